/*
 * Maps TableExerciseLessonBean objects to and from a four-column SQLite table whose key,
 * lesson_id, is stored in the _id column. The Properties ordinals, the CREATE TABLE order, the
 * bind indexes (ordinal + 1) and the cursor positions (offset + ordinal) share one column order
 * and must change together. The Boolean isadd is written as 1 or 0 in an INTEGER column and read
 * back as true for any non-zero value, while NULL stays null.
 */
package me.mirotix.talk.android.phone.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseLessonBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TABLE_EXERCISE_LESSON_BEAN".
 */
public class TableExerciseLessonBeanDao extends AbstractDao<TableExerciseLessonBean, Long> {

    /**
     * This constant must match the table name written out literally in createTable and dropTable.
     */
    public static final String TABLENAME = "TABLE_EXERCISE_LESSON_BEAN";

    /**
     * Properties of entity TableExerciseLessonBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * lesson_id is the key, so updateKeyAfterInsert, getKey and hasKey all work through it.
         */
        public final static Property Lesson_id = new Property(0, Long.class, "lesson_id", true, "_id");
        public final static Property Unit_id = new Property(1, Long.class, "unit_id", false, "UNIT_ID");
        public final static Property Lesson_name = new Property(2, String.class, "lesson_name", false, "LESSON_NAME");
        /**
         * The Boolean isadd maps to the INTEGER column ISADD, because SQLite has no separate
         * boolean type.
         */
        public final static Property Isadd = new Property(3, Boolean.class, "isadd", false, "ISADD");
    }

    public TableExerciseLessonBeanDao(DaoConfig config) {
        super(config);
    }

    public TableExerciseLessonBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY aliases SQLite's rowid, so inserting with lesson_id null lets
        // SQLite choose the key. ISADD is INTEGER to hold the 1/0 encoding.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_EXERCISE_LESSON_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: lesson_id
                "\"UNIT_ID\" INTEGER," + // 1: unit_id
                "\"LESSON_NAME\" TEXT," + // 2: lesson_name
                "\"ISADD\" INTEGER);"); // 3: isadd
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_EXERCISE_LESSON_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableExerciseLessonBean entity) {
        // Clearing resets all four parameters to NULL, so null fields skipped below are stored as
        // NULL and nothing carries over from an earlier bind.
        stmt.clearBindings();
 
        Long lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            stmt.bindLong(1, lesson_id);
        }
 
        Long unit_id = entity.getUnit_id();
        if (unit_id != null) {
            stmt.bindLong(2, unit_id);
        }
 
        String lesson_name = entity.getLesson_name();
        if (lesson_name != null) {
            stmt.bindString(3, lesson_name);
        }
 
        Boolean isadd = entity.getIsadd();
        if (isadd != null) {
            // true binds 1 and false binds 0. A null isadd leaves parameter 4 unbound, so the
            // column holds NULL and all three states survive a round trip.
            stmt.bindLong(4, isadd ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableExerciseLessonBean entity) {
        // This must mirror the DatabaseStatement overload index for index, including the 1/0
        // mapping for isadd.
        stmt.clearBindings();
 
        Long lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            stmt.bindLong(1, lesson_id);
        }
 
        Long unit_id = entity.getUnit_id();
        if (unit_id != null) {
            stmt.bindLong(2, unit_id);
        }
 
        String lesson_name = entity.getLesson_name();
        if (lesson_name != null) {
            stmt.bindString(3, lesson_name);
        }
 
        Boolean isadd = entity.getIsadd();
        if (isadd != null) {
            stmt.bindLong(4, isadd ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TableExerciseLessonBean readEntity(Cursor cursor, int offset) {
        // isadd is decoded as getShort != 0. A stored 1 gives true, 0 gives false, any other
        // non-zero value such as 2 also gives true, and NULL gives null.
        TableExerciseLessonBean entity = new TableExerciseLessonBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // lesson_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // unit_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lesson_name
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0 // isadd
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TableExerciseLessonBean entity, int offset) {
        entity.setLesson_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUnit_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLesson_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // This uses the same decoding as the constructor path, so a refreshed entity and a newly
        // read one agree on isadd.
        entity.setIsadd(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(TableExerciseLessonBean entity, long rowId) {
        // The row id from the insert becomes lesson_id, so the entity can be updated or deleted by
        // key afterwards.
        entity.setLesson_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TableExerciseLessonBean entity) {
        if (entity != null) {
            return entity.getLesson_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableExerciseLessonBean entity) {
        // entity must be non-null here, unlike in getKey. A null lesson_id reports no key.
        return entity.getLesson_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
