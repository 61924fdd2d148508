/*
 * Maps PartBean objects to the ten-column PART_BEAN table through greenDAO's AbstractDao, which
 * calls these overrides to insert, update and load rows. The Properties ordinals, the createTable
 * column order, the bind indexes and the cursor positions in both readEntity methods all list the
 * same columns in the same order, so a change to one column must be made in all four. The key is
 * the nullable Long part_id in _id. After an insert, updateKeyAfterInsert stores the row id SQLite
 * assigned, and attachEntity gives each loaded or inserted entity the owning DaoSession.
 */
package me.mirotix.talk.android.phone.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import me.mirotix.talk.android.phone.db.bean.PartBean;

/**
 * DAO for table "PART_BEAN".
 */
public class PartBeanDao extends AbstractDao<PartBean, Long> {

    public static final String TABLENAME = "PART_BEAN";

    /**
     * Properties of entity PartBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position from the read offset and one less than its bind
         * index, so ordinal 0 binds at index 1 and ordinal 9 at index 10.
         */
        public final static Property Part_id = new Property(0, Long.class, "part_id", true, "_id");
        public final static Property Lesson_id = new Property(1, Long.class, "lesson_id", false, "LESSON_ID");
        public final static Property Part_name = new Property(2, String.class, "part_name", false, "PART_NAME");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property Homework_type = new Property(4, String.class, "homework_type", false, "HOMEWORK_TYPE");
        public final static Property Quiz_type = new Property(5, String.class, "quiz_type", false, "QUIZ_TYPE");
        /**
         * click_number and score_proportion are Integer fields in INTEGER columns, read with
         * getInt and bound with bindLong.
         */
        public final static Property Click_number = new Property(6, Integer.class, "click_number", false, "CLICK_NUMBER");
        public final static Property Score_proportion = new Property(7, Integer.class, "score_proportion", false, "SCORE_PROPORTION");
        /**
         * fractions_proportion is the only REAL column here, so it alone goes through getDouble
         * and bindDouble.
         */
        public final static Property Fractions_proportion = new Property(8, Double.class, "fractions_proportion", false, "FRACTIONS_PROPORTION");
        public final static Property Video_path = new Property(9, String.class, "video_path", false, "VIDEO_PATH");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and entities receive a null session.
     */
    private DaoSession daoSession;

    public PartBeanDao(DaoConfig config) {
        super(config);
    }

    public PartBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, the CREATE fails on an existing table. Because _id is an INTEGER
        // PRIMARY KEY, SQLite makes it the row id and fills it when an insert leaves it NULL.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PART_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: part_id
                "\"LESSON_ID\" INTEGER," + // 1: lesson_id
                "\"PART_NAME\" TEXT," + // 2: part_name
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"HOMEWORK_TYPE\" TEXT," + // 4: homework_type
                "\"QUIZ_TYPE\" TEXT," + // 5: quiz_type
                "\"CLICK_NUMBER\" INTEGER," + // 6: click_number
                "\"SCORE_PROPORTION\" INTEGER," + // 7: score_proportion
                "\"FRACTIONS_PROPORTION\" REAL," + // 8: fractions_proportion
                "\"VIDEO_PATH\" TEXT);"); // 9: video_path
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PART_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartBean entity) {
        // The statement can be reused across entities, and a null field below binds nothing.
        // Clearing first turns every skipped index into NULL rather than the previous entity's
        // value.
        stmt.clearBindings();
 
        // A null part_id leaves index 1 unbound, so SQLite picks the row id that
        // updateKeyAfterInsert copies back.
        Long part_id = entity.getPart_id();
        if (part_id != null) {
            stmt.bindLong(1, part_id);
        }
 
        Long lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            stmt.bindLong(2, lesson_id);
        }
 
        String part_name = entity.getPart_name();
        if (part_name != null) {
            stmt.bindString(3, part_name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String homework_type = entity.getHomework_type();
        if (homework_type != null) {
            stmt.bindString(5, homework_type);
        }
 
        String quiz_type = entity.getQuiz_type();
        if (quiz_type != null) {
            stmt.bindString(6, quiz_type);
        }
 
        Integer click_number = entity.getClick_number();
        if (click_number != null) {
            // The Integer is widened to long for bindLong; SQLite stores it as an INTEGER either
            // way.
            stmt.bindLong(7, click_number);
        }
 
        Integer score_proportion = entity.getScore_proportion();
        if (score_proportion != null) {
            stmt.bindLong(8, score_proportion);
        }
 
        Double fractions_proportion = entity.getFractions_proportion();
        if (fractions_proportion != null) {
            stmt.bindDouble(9, fractions_proportion);
        }
 
        String video_path = entity.getVideo_path();
        if (video_path != null) {
            // video_path has ordinal 9 and binds at index 10, the last parameter.
            stmt.bindString(10, video_path);
        }
    }

    @Override
    protected final void attachEntity(PartBean entity) {
        // The base registration runs first, then the entity receives this DAO's session so it can
        // reach other DAOs of the same session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; a NULL _id gives a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PartBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from ten consecutive columns starting at offset. With offset 2,
        // part_id comes from column 2 and video_path from column 11. The isNull checks keep SQL
        // NULL as Java null.
        PartBean entity = new PartBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // part_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // lesson_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // part_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // homework_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // quiz_type
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // click_number
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // score_proportion
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // fractions_proportion
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // video_path
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PartBean entity, int offset) {
        // Overwrites all ten fields of an existing entity, setting each back to null where its
        // column is NULL, so no value from an earlier load survives.
        entity.setPart_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLesson_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPart_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHomework_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuiz_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClick_number(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setScore_proportion(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setFractions_proportion(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setVideo_path(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(PartBean entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it in part_id lets later updates and
        // deletes find the row by key.
        entity.setPart_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PartBean entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getPart_id();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates for this entity type.
        return true;
    }
}
