/*
 * Maps TableExercisePartBean objects to and from one SQLite table with nineteen columns, using
 * greenDAO's AbstractDao with a Long key. The static createTable and dropTable methods manage the
 * table's schema. The bindValues methods write an entity's fields into statement parameters 1 to
 * 19, and the readEntity methods read cursor columns offset+0 to offset+18 back into an entity.
 * The key is part_id, stored in the "_id" column and filled in from the row id after an insert.
 * The Properties ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets
 * all use the same order, so a change to one must be made to all of them.
 */
package me.mirotix.talk.android.phone.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExercisePartBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_EXERCISE_PART_BEAN".
*/
public class TableExercisePartBeanDao extends AbstractDao<TableExercisePartBean, Long> {

    /**
     * The SQL literals in createTable and dropTable spell this name out again instead of using the
     * constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "TABLE_EXERCISE_PART_BEAN";

    /**
     * Properties of entity TableExercisePartBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal, which equals the cursor offset used in
         * readEntity and is one less than the bind index. The fourth argument marks the primary
         * key, and only Part_id sets it; that key maps to the column "_id", while every other
         * property maps to an upper-case column name.
         */
        public final static Property Part_id = new Property(0, Long.class, "part_id", true, "_id");
        public final static Property Part_name = new Property(1, String.class, "part_name", false, "PART_NAME");
        public final static Property Lesson_id = new Property(2, Long.class, "lesson_id", false, "LESSON_ID");
        public final static Property Sentence_start = new Property(3, Integer.class, "sentence_start", false, "SENTENCE_START");
        public final static Property Video_path = new Property(4, String.class, "video_path", false, "VIDEO_PATH");
        public final static Property Mp4 = new Property(5, String.class, "mp4", false, "MP4");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property Click_number = new Property(7, Integer.class, "click_number", false, "CLICK_NUMBER");
        public final static Property Score_proportion = new Property(8, Integer.class, "score_proportion", false, "SCORE_PROPORTION");
        public final static Property Practice_quizs_id = new Property(9, Long.class, "practice_quizs_id", false, "PRACTICE_QUIZS_ID");
        public final static Property Paly_times = new Property(10, Integer.class, "paly_times", false, "PALY_TIMES");
        public final static Property Mp4_star = new Property(11, String.class, "mp4_star", false, "MP4_STAR");
        public final static Property Type_code = new Property(12, String.class, "type_code", false, "TYPE_CODE");
        public final static Property Description = new Property(13, String.class, "description", false, "DESCRIPTION");
        public final static Property Homework_type = new Property(14, String.class, "homework_type", false, "HOMEWORK_TYPE");
        public final static Property Score = new Property(15, String.class, "score", false, "SCORE");
        public final static Property Quiz_type = new Property(16, String.class, "quiz_type", false, "QUIZ_TYPE");
        public final static Property Sort = new Property(17, Integer.class, "sort", false, "SORT");
        /**
         * This is the only floating-point property: it is declared REAL in createTable, written
         * with bindDouble and read with getDouble.
         */
        public final static Property Fractions_proportion = new Property(18, Double.class, "fractions_proportion", false, "FRACTIONS_PROPORTION");
    }


    /**
     * Builds a DAO from the table configuration alone, without a session.
     */
    public TableExercisePartBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds a DAO attached to a DaoSession, which the base class keeps alongside the
     * configuration.
     */
    public TableExercisePartBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads "CREATE TABLE IF NOT EXISTS ...", so
        // running it against an existing table does nothing; when it is false, SQLite reports an
        // error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it an alias of SQLite's rowid. An insert
        // that leaves it NULL therefore gets a new id, which updateKeyAfterInsert then copies into
        // the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_EXERCISE_PART_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: part_id
                "\"PART_NAME\" TEXT," + // 1: part_name
                "\"LESSON_ID\" INTEGER," + // 2: lesson_id
                "\"SENTENCE_START\" INTEGER," + // 3: sentence_start
                "\"VIDEO_PATH\" TEXT," + // 4: video_path
                "\"MP4\" TEXT," + // 5: mp4
                "\"TYPE\" TEXT," + // 6: type
                "\"CLICK_NUMBER\" INTEGER," + // 7: click_number
                "\"SCORE_PROPORTION\" INTEGER," + // 8: score_proportion
                "\"PRACTICE_QUIZS_ID\" INTEGER," + // 9: practice_quizs_id
                "\"PALY_TIMES\" INTEGER," + // 10: paly_times
                "\"MP4_STAR\" TEXT," + // 11: mp4_star
                "\"TYPE_CODE\" TEXT," + // 12: type_code
                "\"DESCRIPTION\" TEXT," + // 13: description
                "\"HOMEWORK_TYPE\" TEXT," + // 14: homework_type
                "\"SCORE\" TEXT," + // 15: score
                "\"QUIZ_TYPE\" TEXT," + // 16: quiz_type
                "\"SORT\" INTEGER," + // 17: sort
                "\"FRACTIONS_PROPORTION\" REAL);"); // 18: fractions_proportion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The ifExists flag mirrors createTable: with true, dropping a table that does not exist
        // is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_EXERCISE_PART_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableExercisePartBean entity) {
        // Null fields are skipped rather than bound, so clearing first is what makes them NULL. A
        // reused statement would otherwise keep the previous entity's value in those parameters.
        stmt.clearBindings();

        Long part_id = entity.getPart_id();
        // When part_id is null, parameter 1 stays NULL, and an INSERT then lets SQLite pick the
        // rowid for "_id".
        if (part_id != null) {
            stmt.bindLong(1, part_id);
        }
 
        String part_name = entity.getPart_name();
        if (part_name != null) {
            stmt.bindString(2, part_name);
        }
 
        Long lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            stmt.bindLong(3, lesson_id);
        }
 
        Integer sentence_start = entity.getSentence_start();
        if (sentence_start != null) {
            // Integer fields are widened to long for bindLong, since the statement has no int
            // binder; the INTEGER column stores them unchanged.
            stmt.bindLong(4, sentence_start);
        }
 
        String video_path = entity.getVideo_path();
        if (video_path != null) {
            stmt.bindString(5, video_path);
        }
 
        String mp4 = entity.getMp4();
        if (mp4 != null) {
            stmt.bindString(6, mp4);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        Integer click_number = entity.getClick_number();
        if (click_number != null) {
            stmt.bindLong(8, click_number);
        }
 
        Integer score_proportion = entity.getScore_proportion();
        if (score_proportion != null) {
            stmt.bindLong(9, score_proportion);
        }
 
        Long practice_quizs_id = entity.getPractice_quizs_id();
        if (practice_quizs_id != null) {
            stmt.bindLong(10, practice_quizs_id);
        }
 
        Integer paly_times = entity.getPaly_times();
        if (paly_times != null) {
            stmt.bindLong(11, paly_times);
        }
 
        String mp4_star = entity.getMp4_star();
        if (mp4_star != null) {
            stmt.bindString(12, mp4_star);
        }
 
        String type_code = entity.getType_code();
        if (type_code != null) {
            stmt.bindString(13, type_code);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(14, description);
        }
 
        String homework_type = entity.getHomework_type();
        if (homework_type != null) {
            stmt.bindString(15, homework_type);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(16, score);
        }
 
        String quiz_type = entity.getQuiz_type();
        if (quiz_type != null) {
            stmt.bindString(17, quiz_type);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(18, sort);
        }
 
        Double fractions_proportion = entity.getFractions_proportion();
        if (fractions_proportion != null) {
            // Index 19 is the last parameter and matches the last column, FRACTIONS_PROPORTION.
            stmt.bindDouble(19, fractions_proportion);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableExercisePartBean entity) {
        // Clearing is needed here for the same reason as in the other overload: skipped null
        // fields must end up NULL, not keep a value from a previous bind.
        stmt.clearBindings();

        Long part_id = entity.getPart_id();
        if (part_id != null) {
            stmt.bindLong(1, part_id);
        }
 
        String part_name = entity.getPart_name();
        if (part_name != null) {
            stmt.bindString(2, part_name);
        }
 
        Long lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            stmt.bindLong(3, lesson_id);
        }
 
        Integer sentence_start = entity.getSentence_start();
        if (sentence_start != null) {
            stmt.bindLong(4, sentence_start);
        }
 
        String video_path = entity.getVideo_path();
        if (video_path != null) {
            stmt.bindString(5, video_path);
        }
 
        String mp4 = entity.getMp4();
        if (mp4 != null) {
            stmt.bindString(6, mp4);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        Integer click_number = entity.getClick_number();
        if (click_number != null) {
            stmt.bindLong(8, click_number);
        }
 
        Integer score_proportion = entity.getScore_proportion();
        if (score_proportion != null) {
            stmt.bindLong(9, score_proportion);
        }
 
        Long practice_quizs_id = entity.getPractice_quizs_id();
        if (practice_quizs_id != null) {
            stmt.bindLong(10, practice_quizs_id);
        }
 
        Integer paly_times = entity.getPaly_times();
        if (paly_times != null) {
            stmt.bindLong(11, paly_times);
        }
 
        String mp4_star = entity.getMp4_star();
        if (mp4_star != null) {
            stmt.bindString(12, mp4_star);
        }
 
        String type_code = entity.getType_code();
        if (type_code != null) {
            stmt.bindString(13, type_code);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(14, description);
        }
 
        String homework_type = entity.getHomework_type();
        if (homework_type != null) {
            stmt.bindString(15, homework_type);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(16, score);
        }
 
        String quiz_type = entity.getQuiz_type();
        if (quiz_type != null) {
            stmt.bindString(17, quiz_type);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(18, sort);
        }
 
        Double fractions_proportion = entity.getFractions_proportion();
        if (fractions_proportion != null) {
            stmt.bindDouble(19, fractions_proportion);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of this entity's columns, so it is read at offset + 0. A NULL
        // "_id" gives a null key rather than the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TableExercisePartBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the bean constructor's parameter order, and each reads the column at
        // offset plus its ordinal. With offset 0, part_name comes from column 1; if this entity's
        // columns start at offset 5 in a wider cursor, it comes from column 6. Each isNull check
        // keeps SQL NULL as Java null instead of 0 or 0.0.
        TableExercisePartBean entity = new TableExercisePartBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // part_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // part_name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // lesson_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // sentence_start
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // video_path
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mp4
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // click_number
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // score_proportion
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // practice_quizs_id
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // paly_times
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mp4_star
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // type_code
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // description
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // homework_type
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // score
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // quiz_type
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // sort
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18) // fractions_proportion
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableExercisePartBean entity, int offset) {
        // Overwrites every field of an existing instance instead of creating a new one, using the
        // same offsets as the constructor-based readEntity; columns that are NULL set the field to
        // null.
        entity.setPart_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPart_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLesson_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSentence_start(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setVideo_path(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMp4(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setClick_number(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setScore_proportion(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setPractice_quizs_id(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setPaly_times(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setMp4_star(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setType_code(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDescription(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHomework_type(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setScore(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setQuiz_type(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSort(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setFractions_proportion(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TableExercisePartBean entity, long rowId) {
        // Because "_id" aliases the rowid, the row id returned by the insert is the new key, so it
        // is written into the entity and also returned to the base class.
        entity.setPart_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TableExercisePartBean entity) {
        // A null entity yields a null key here instead of throwing.
        if(entity != null) {
            return entity.getPart_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableExercisePartBean entity) {
        // Unlike getKey, this calls the getter directly, so callers must pass a non-null entity. A
        // key of 0 still counts as present; only null means the entity has no key.
        return entity.getPart_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type can be changed in place.
        // This DAO changes them in place in updateKeyAfterInsert and in the readEntity that
        // refills an existing instance.
        return true;
    }
    
}
