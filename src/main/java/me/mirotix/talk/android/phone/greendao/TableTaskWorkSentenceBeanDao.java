/*
 * Stores TableTaskWorkSentenceBean objects in a seventeen-column SQLite table through greenDAO's
 * AbstractDao, using a nullable Long id that aliases the SQLite rowid as the key. The static
 * methods create and drop the table. The base DAO fills its cached statements through bindValues
 * and rebuilds entities from cursor rows through readKey and the two readEntity methods. All of
 * these share one fixed column order taken from the property ordinals: ordinal n is bind index n +
 * 1 and cursor column offset + n. Boolean fields are kept as 1 or 0 and Integer fields as SQLite
 * integers.
 */
package me.mirotix.talk.android.phone.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkSentenceBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TABLE_TASK_WORK_SENTENCE_BEAN".
 */
public class TableTaskWorkSentenceBeanDao extends AbstractDao<TableTaskWorkSentenceBean, Long> {

    /**
     * Has to match the literal table name written into createTable and dropTable; nothing ties
     * them together automatically.
     */
    public static final String TABLENAME = "TABLE_TASK_WORK_SENTENCE_BEAN";

    /**
     * Properties of entity TableTaskWorkSentenceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal, which must equal the column's position in
         * createTable, because bindValues and readEntity index by it; the flag set to true marks
         * id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Stu_job_id = new Property(1, Long.class, "stu_job_id", false, "STU_JOB_ID");
        public final static Property Hw_quiz_id = new Property(2, Long.class, "hw_quiz_id", false, "HW_QUIZ_ID");
        public final static Property Sentence_id = new Property(3, Long.class, "sentence_id", false, "SENTENCE_ID");
        public final static Property En = new Property(4, String.class, "en", false, "EN");
        public final static Property Mp3 = new Property(5, String.class, "mp3", false, "MP3");
        /**
         * stu_done and iscommite are Boolean fields stored in INTEGER columns as 1 or 0.
         */
        public final static Property Stu_done = new Property(6, Boolean.class, "stu_done", false, "STU_DONE");
        public final static Property Iscommite = new Property(7, Boolean.class, "iscommite", false, "ISCOMMITE");
        public final static Property Stu_mp3 = new Property(8, String.class, "stu_mp3", false, "STU_MP3");
        /**
         * The Integer properties map to INTEGER columns; they are bound as long values and read
         * back with getInt.
         */
        public final static Property Stu_score = new Property(9, Integer.class, "stu_score", false, "STU_SCORE");
        public final static Property Words_score = new Property(10, String.class, "words_score", false, "WORDS_SCORE");
        public final static Property Seconds = new Property(11, Integer.class, "seconds", false, "SECONDS");
        public final static Property Answer = new Property(12, String.class, "answer", false, "ANSWER");
        public final static Property Answer_keywords = new Property(13, String.class, "answer_keywords", false, "ANSWER_KEYWORDS");
        public final static Property Accuracy = new Property(14, Integer.class, "accuracy", false, "ACCURACY");
        public final static Property Fluency = new Property(15, Integer.class, "fluency", false, "FLUENCY");
        public final static Property Integrity = new Property(16, Integer.class, "integrity", false, "INTEGRITY");
    }

    /**
     * The one-argument form creates the DAO without a session; the two-argument form also hands
     * the DaoSession to the base DAO.
     */
    public TableTaskWorkSentenceBeanDao(DaoConfig config) {
        super(config);
    }

    public TableTaskWorkSentenceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so the call does not fail when the table is already
        // present.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY aliases the rowid, so an insert with no id lets SQLite assign
        // the key; every other column accepts NULL, in line with the nullable field types.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_TASK_WORK_SENTENCE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STU_JOB_ID\" INTEGER," + // 1: stu_job_id
                "\"HW_QUIZ_ID\" INTEGER," + // 2: hw_quiz_id
                "\"SENTENCE_ID\" INTEGER," + // 3: sentence_id
                "\"EN\" TEXT," + // 4: en
                "\"MP3\" TEXT," + // 5: mp3
                "\"STU_DONE\" INTEGER," + // 6: stu_done
                "\"ISCOMMITE\" INTEGER," + // 7: iscommite
                "\"STU_MP3\" TEXT," + // 8: stu_mp3
                "\"STU_SCORE\" INTEGER," + // 9: stu_score
                "\"WORDS_SCORE\" TEXT," + // 10: words_score
                "\"SECONDS\" INTEGER," + // 11: seconds
                "\"ANSWER\" TEXT," + // 12: answer
                "\"ANSWER_KEYWORDS\" TEXT," + // 13: answer_keywords
                "\"ACCURACY\" INTEGER," + // 14: accuracy
                "\"FLUENCY\" INTEGER," + // 15: fluency
                "\"INTEGRITY\" INTEGER);"); // 16: integrity
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing false omits IF EXISTS, so execSQL throws if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_TASK_WORK_SENTENCE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableTaskWorkSentenceBean entity) {
        // The base DAO reuses each compiled statement, so bindings are cleared to NULL first;
        // fields that are null are then just skipped and end up as NULL, instead of carrying over
        // the previous entity's values.
        stmt.clearBindings();
 
        // Index 1 holds the id, and a null id stays NULL so SQLite generates the rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long stu_job_id = entity.getStu_job_id();
        if (stu_job_id != null) {
            stmt.bindLong(2, stu_job_id);
        }
 
        Long hw_quiz_id = entity.getHw_quiz_id();
        if (hw_quiz_id != null) {
            stmt.bindLong(3, hw_quiz_id);
        }
 
        Long sentence_id = entity.getSentence_id();
        if (sentence_id != null) {
            stmt.bindLong(4, sentence_id);
        }
 
        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(5, en);
        }
 
        String mp3 = entity.getMp3();
        if (mp3 != null) {
            stmt.bindString(6, mp3);
        }
 
        Boolean stu_done = entity.getStu_done();
        if (stu_done != null) {
            // The Boolean is written as 1L or 0L; any nonzero stored value later reads back as
            // true.
            stmt.bindLong(7, stu_done ? 1L: 0L);
        }
 
        Boolean iscommite = entity.getIscommite();
        if (iscommite != null) {
            stmt.bindLong(8, iscommite ? 1L: 0L);
        }
 
        String stu_mp3 = entity.getStu_mp3();
        if (stu_mp3 != null) {
            stmt.bindString(9, stu_mp3);
        }
 
        Integer stu_score = entity.getStu_score();
        if (stu_score != null) {
            // The Integer is unboxed and widened to long, since bindLong is the only integer
            // binder.
            stmt.bindLong(10, stu_score);
        }
 
        String words_score = entity.getWords_score();
        if (words_score != null) {
            stmt.bindString(11, words_score);
        }
 
        Integer seconds = entity.getSeconds();
        if (seconds != null) {
            stmt.bindLong(12, seconds);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(13, answer);
        }
 
        String answer_keywords = entity.getAnswer_keywords();
        if (answer_keywords != null) {
            stmt.bindString(14, answer_keywords);
        }
 
        Integer accuracy = entity.getAccuracy();
        if (accuracy != null) {
            stmt.bindLong(15, accuracy);
        }
 
        Integer fluency = entity.getFluency();
        if (fluency != null) {
            stmt.bindLong(16, fluency);
        }
 
        Integer integrity = entity.getIntegrity();
        if (integrity != null) {
            stmt.bindLong(17, integrity);
        }
    }

    /**
     * Same parameter layout as the DatabaseStatement overload, applied to an Android
     * SQLiteStatement; both bodies must change together, or inserts through the two statement
     * types would write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableTaskWorkSentenceBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long stu_job_id = entity.getStu_job_id();
        if (stu_job_id != null) {
            stmt.bindLong(2, stu_job_id);
        }
 
        Long hw_quiz_id = entity.getHw_quiz_id();
        if (hw_quiz_id != null) {
            stmt.bindLong(3, hw_quiz_id);
        }
 
        Long sentence_id = entity.getSentence_id();
        if (sentence_id != null) {
            stmt.bindLong(4, sentence_id);
        }
 
        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(5, en);
        }
 
        String mp3 = entity.getMp3();
        if (mp3 != null) {
            stmt.bindString(6, mp3);
        }
 
        Boolean stu_done = entity.getStu_done();
        if (stu_done != null) {
            stmt.bindLong(7, stu_done ? 1L: 0L);
        }
 
        Boolean iscommite = entity.getIscommite();
        if (iscommite != null) {
            stmt.bindLong(8, iscommite ? 1L: 0L);
        }
 
        String stu_mp3 = entity.getStu_mp3();
        if (stu_mp3 != null) {
            stmt.bindString(9, stu_mp3);
        }
 
        Integer stu_score = entity.getStu_score();
        if (stu_score != null) {
            stmt.bindLong(10, stu_score);
        }
 
        String words_score = entity.getWords_score();
        if (words_score != null) {
            stmt.bindString(11, words_score);
        }
 
        Integer seconds = entity.getSeconds();
        if (seconds != null) {
            stmt.bindLong(12, seconds);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(13, answer);
        }
 
        String answer_keywords = entity.getAnswer_keywords();
        if (answer_keywords != null) {
            stmt.bindString(14, answer_keywords);
        }
 
        Integer accuracy = entity.getAccuracy();
        if (accuracy != null) {
            stmt.bindLong(15, accuracy);
        }
 
        Integer fluency = entity.getFluency();
        if (fluency != null) {
            stmt.bindLong(16, fluency);
        }
 
        Integer integrity = entity.getIntegrity();
        if (integrity != null) {
            stmt.bindLong(17, integrity);
        }
    }

    /**
     * Reads the id alone, so the base DAO can match a row to an entity it already holds before
     * creating another; offset is where this entity's columns start, which is 0 unless other
     * columns come first in the row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Column values go to the constructor by position, so its parameter order must follow the
     * ordinals; with offset 2, for example, stu_score is read from cursor column 11. The isNull
     * checks keep SQL NULL as Java null instead of a numeric default.
     */
    @Override
    public TableTaskWorkSentenceBean readEntity(Cursor cursor, int offset) {
        TableTaskWorkSentenceBean entity = new TableTaskWorkSentenceBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // stu_job_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // hw_quiz_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // sentence_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // en
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mp3
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // stu_done
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // iscommite
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // stu_mp3
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // stu_score
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // words_score
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // seconds
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // answer
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // answer_keywords
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // accuracy
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // fluency
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16) // integrity
        );
        return entity;
    }

    /**
     * Refreshes an existing object through its setters with the same mapping, so code already
     * holding the instance sees the stored values without a new object being created.
     */
    @Override
    public void readEntity(Cursor cursor, TableTaskWorkSentenceBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStu_job_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setHw_quiz_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSentence_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setEn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMp3(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStu_done(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setIscommite(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setStu_mp3(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStu_score(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setWords_score(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSeconds(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setAnswer(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAnswer_keywords(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAccuracy(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setFluency(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIntegrity(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
    }

    /**
     * Gets the rowid that SQLite returned for the insert; since _id aliases the rowid, this is the
     * new key, so it is stored into the entity and returned. For example, when the largest
     * existing _id is 9, inserting with a null id normally gives rowId 10 and sets the entity's id
     * to 10.
     */
    @Override
    protected final Long updateKeyAfterInsert(TableTaskWorkSentenceBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity and an entity without an id both yield null here.
     */
    @Override
    public Long getKey(TableTaskWorkSentenceBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Calls getId on the entity directly, so passing null throws NullPointerException; false means
     * no id has been assigned yet.
     */
    @Override
    public boolean hasKey(TableTaskWorkSentenceBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true because the entity is changed in place after creation, by updateKeyAfterInsert
     * and by the setter-based readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
