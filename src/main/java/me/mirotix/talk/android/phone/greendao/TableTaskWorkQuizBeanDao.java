/*
 * Maps TableTaskWorkQuizBean objects to rows of a seventeen-column SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long id that doubles as the SQLite rowid. The static
 * createTable and dropTable build and remove the schema. The base DAO calls bindValues to copy
 * entity fields into a reused insert or update statement, and calls readKey and the two readEntity
 * methods to turn cursor rows back into entities. Every member depends on one column order: the
 * field with property ordinal n is bind index n + 1 and cursor column offset + n, so adding or
 * moving a column means changing all of these together.
 */
package me.mirotix.talk.android.phone.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkQuizBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TABLE_TASK_WORK_QUIZ_BEAN".
 */
public class TableTaskWorkQuizBeanDao extends AbstractDao<TableTaskWorkQuizBean, Long> {

    /**
     * Must stay equal to the quoted table name in createTable and dropTable, which spell the name
     * out instead of using this constant.
     */
    public static final String TABLENAME = "TABLE_TASK_WORK_QUIZ_BEAN";

    /**
     * Properties of entity TableTaskWorkQuizBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal has to equal the column's position in createTable, because binding and
         * cursor reads use it as their index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Stu_job_id = new Property(1, Long.class, "stu_job_id", false, "STU_JOB_ID");
        public final static Property Quiz_id = new Property(2, Long.class, "quiz_id", false, "QUIZ_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property Click_number = new Property(5, String.class, "click_number", false, "CLICK_NUMBER");
        public final static Property Quiz_type = new Property(6, String.class, "quiz_type", false, "QUIZ_TYPE");
        public final static Property Score_proportion = new Property(7, String.class, "score_proportion", false, "SCORE_PROPORTION");
        public final static Property Reading_hw_quiz_id = new Property(8, Long.class, "reading_hw_quiz_id", false, "READING_HW_QUIZ_ID");
        /**
         * The three Boolean properties are declared INTEGER in the table; bindValues writes 1 or 0
         * and readEntity turns the stored number back into a Boolean.
         */
        public final static Property Reading_is_done = new Property(9, Boolean.class, "reading_is_done", false, "READING_IS_DONE");
        public final static Property Reading_times = new Property(10, String.class, "reading_times", false, "READING_TIMES");
        public final static Property Repeat_hw_quiz_id = new Property(11, Long.class, "repeat_hw_quiz_id", false, "REPEAT_HW_QUIZ_ID");
        public final static Property Repeat_is_done = new Property(12, Boolean.class, "repeat_is_done", false, "REPEAT_IS_DONE");
        public final static Property Repeat_times = new Property(13, String.class, "repeat_times", false, "REPEAT_TIMES");
        public final static Property Recite_hw_quiz_id = new Property(14, Long.class, "recite_hw_quiz_id", false, "RECITE_HW_QUIZ_ID");
        public final static Property Recite_is_done = new Property(15, Boolean.class, "recite_is_done", false, "RECITE_IS_DONE");
        public final static Property Recite_times = new Property(16, String.class, "recite_times", false, "RECITE_TIMES");
    }

    /**
     * The one-argument form builds the DAO without a session; the two-argument form also passes
     * the DaoSession to the base DAO.
     */
    public TableTaskWorkQuizBeanDao(DaoConfig config) {
        super(config);
    }

    public TableTaskWorkQuizBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run
        // against a database that already has the table without failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY column is an alias for SQLite's rowid, so a row inserted with no
        // id gets one assigned, which updateKeyAfterInsert then copies back into the entity; all
        // other columns accept NULL, matching the nullable wrapper types of the fields.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_TASK_WORK_QUIZ_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STU_JOB_ID\" INTEGER," + // 1: stu_job_id
                "\"QUIZ_ID\" INTEGER," + // 2: quiz_id
                "\"NAME\" TEXT," + // 3: name
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"CLICK_NUMBER\" TEXT," + // 5: click_number
                "\"QUIZ_TYPE\" TEXT," + // 6: quiz_type
                "\"SCORE_PROPORTION\" TEXT," + // 7: score_proportion
                "\"READING_HW_QUIZ_ID\" INTEGER," + // 8: reading_hw_quiz_id
                "\"READING_IS_DONE\" INTEGER," + // 9: reading_is_done
                "\"READING_TIMES\" TEXT," + // 10: reading_times
                "\"REPEAT_HW_QUIZ_ID\" INTEGER," + // 11: repeat_hw_quiz_id
                "\"REPEAT_IS_DONE\" INTEGER," + // 12: repeat_is_done
                "\"REPEAT_TIMES\" TEXT," + // 13: repeat_times
                "\"RECITE_HW_QUIZ_ID\" INTEGER," + // 14: recite_hw_quiz_id
                "\"RECITE_IS_DONE\" INTEGER," + // 15: recite_is_done
                "\"RECITE_TIMES\" TEXT);"); // 16: recite_times
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_TASK_WORK_QUIZ_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableTaskWorkQuizBean entity) {
        // Statements are compiled once and reused, so clearing first resets every parameter to
        // NULL; a null field is then simply left unbound and stored as NULL instead of keeping the
        // value bound for the previous entity.
        stmt.clearBindings();
 
        // SQLite parameters start at 1, hence ordinal 0 binds to index 1; a null id stays NULL,
        // which lets SQLite choose the rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long stu_job_id = entity.getStu_job_id();
        if (stu_job_id != null) {
            stmt.bindLong(2, stu_job_id);
        }
 
        Long quiz_id = entity.getQuiz_id();
        if (quiz_id != null) {
            stmt.bindLong(3, quiz_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        String click_number = entity.getClick_number();
        if (click_number != null) {
            stmt.bindString(6, click_number);
        }
 
        String quiz_type = entity.getQuiz_type();
        if (quiz_type != null) {
            stmt.bindString(7, quiz_type);
        }
 
        String score_proportion = entity.getScore_proportion();
        if (score_proportion != null) {
            stmt.bindString(8, score_proportion);
        }
 
        Long reading_hw_quiz_id = entity.getReading_hw_quiz_id();
        if (reading_hw_quiz_id != null) {
            stmt.bindLong(9, reading_hw_quiz_id);
        }
 
        Boolean reading_is_done = entity.getReading_is_done();
        if (reading_is_done != null) {
            // True is stored as 1 and false as 0; readEntity reads any nonzero value back as true.
            stmt.bindLong(10, reading_is_done ? 1L: 0L);
        }
 
        String reading_times = entity.getReading_times();
        if (reading_times != null) {
            stmt.bindString(11, reading_times);
        }
 
        Long repeat_hw_quiz_id = entity.getRepeat_hw_quiz_id();
        if (repeat_hw_quiz_id != null) {
            stmt.bindLong(12, repeat_hw_quiz_id);
        }
 
        Boolean repeat_is_done = entity.getRepeat_is_done();
        if (repeat_is_done != null) {
            stmt.bindLong(13, repeat_is_done ? 1L: 0L);
        }
 
        String repeat_times = entity.getRepeat_times();
        if (repeat_times != null) {
            stmt.bindString(14, repeat_times);
        }
 
        Long recite_hw_quiz_id = entity.getRecite_hw_quiz_id();
        if (recite_hw_quiz_id != null) {
            stmt.bindLong(15, recite_hw_quiz_id);
        }
 
        Boolean recite_is_done = entity.getRecite_is_done();
        if (recite_is_done != null) {
            stmt.bindLong(16, recite_is_done ? 1L: 0L);
        }
 
        String recite_times = entity.getRecite_times();
        if (recite_times != null) {
            stmt.bindString(17, recite_times);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but on a plain Android
     * SQLiteStatement; the two bodies have to change together, or rows written through the two
     * statement types would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableTaskWorkQuizBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long stu_job_id = entity.getStu_job_id();
        if (stu_job_id != null) {
            stmt.bindLong(2, stu_job_id);
        }
 
        Long quiz_id = entity.getQuiz_id();
        if (quiz_id != null) {
            stmt.bindLong(3, quiz_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        String click_number = entity.getClick_number();
        if (click_number != null) {
            stmt.bindString(6, click_number);
        }
 
        String quiz_type = entity.getQuiz_type();
        if (quiz_type != null) {
            stmt.bindString(7, quiz_type);
        }
 
        String score_proportion = entity.getScore_proportion();
        if (score_proportion != null) {
            stmt.bindString(8, score_proportion);
        }
 
        Long reading_hw_quiz_id = entity.getReading_hw_quiz_id();
        if (reading_hw_quiz_id != null) {
            stmt.bindLong(9, reading_hw_quiz_id);
        }
 
        Boolean reading_is_done = entity.getReading_is_done();
        if (reading_is_done != null) {
            stmt.bindLong(10, reading_is_done ? 1L: 0L);
        }
 
        String reading_times = entity.getReading_times();
        if (reading_times != null) {
            stmt.bindString(11, reading_times);
        }
 
        Long repeat_hw_quiz_id = entity.getRepeat_hw_quiz_id();
        if (repeat_hw_quiz_id != null) {
            stmt.bindLong(12, repeat_hw_quiz_id);
        }
 
        Boolean repeat_is_done = entity.getRepeat_is_done();
        if (repeat_is_done != null) {
            stmt.bindLong(13, repeat_is_done ? 1L: 0L);
        }
 
        String repeat_times = entity.getRepeat_times();
        if (repeat_times != null) {
            stmt.bindString(14, repeat_times);
        }
 
        Long recite_hw_quiz_id = entity.getRecite_hw_quiz_id();
        if (recite_hw_quiz_id != null) {
            stmt.bindLong(15, recite_hw_quiz_id);
        }
 
        Boolean recite_is_done = entity.getRecite_is_done();
        if (recite_is_done != null) {
            stmt.bindLong(16, recite_is_done ? 1L: 0L);
        }
 
        String recite_times = entity.getRecite_times();
        if (recite_times != null) {
            stmt.bindString(17, recite_times);
        }
    }

    /**
     * Reads only the key column, so the base DAO can look up an entity it already holds before
     * building a new one; offset is where this entity's columns begin in the cursor row, 0 for a
     * plain query on this table.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Passes the columns to the constructor by position, so the constructor's parameter order must
     * match the ordinals; with offset 3, for example, quiz_type is read from cursor column 9. Each
     * isNull check keeps a SQL NULL as Java null, not a numeric default.
     */
    @Override
    public TableTaskWorkQuizBean readEntity(Cursor cursor, int offset) {
        TableTaskWorkQuizBean entity = new TableTaskWorkQuizBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // stu_job_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // quiz_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // click_number
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // quiz_type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // score_proportion
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // reading_hw_quiz_id
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // reading_is_done
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // reading_times
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // repeat_hw_quiz_id
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // repeat_is_done
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // repeat_times
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // recite_hw_quiz_id
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // recite_is_done
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // recite_times
        );
        return entity;
    }

    /**
     * Refills an existing instance through its setters, using the same column mapping as the
     * constructor-based readEntity, so an object already in use picks up the row's current values
     * without a new object being created.
     */
    @Override
    public void readEntity(Cursor cursor, TableTaskWorkQuizBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStu_job_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setQuiz_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClick_number(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuiz_type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setScore_proportion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReading_hw_quiz_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setReading_is_done(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setReading_times(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRepeat_hw_quiz_id(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setRepeat_is_done(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setRepeat_times(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRecite_hw_quiz_id(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setRecite_is_done(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setRecite_times(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    /**
     * Receives the rowid SQLite reported for the insert; because _id aliases the rowid, that
     * number is the row's key, so it is written into the entity and returned. For example,
     * inserting an entity with a null id into a table whose largest _id is 41 normally gives rowId
     * 42, and the entity's id becomes 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(TableTaskWorkQuizBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one whose id has not been set, so callers need
     * no separate null check.
     */
    @Override
    public Long getKey(TableTaskWorkQuizBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey this dereferences entity, so a null entity throws NullPointerException; false
     * means the entity has no id yet.
     */
    @Override
    public boolean hasKey(TableTaskWorkQuizBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true declares the entity mutable, which the base DAO needs before it changes an
     * existing instance, as updateKeyAfterInsert and the setter-based readEntity do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
