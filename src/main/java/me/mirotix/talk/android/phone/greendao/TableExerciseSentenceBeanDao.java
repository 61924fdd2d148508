/*
 * Maps TableExerciseSentenceBean objects to and from a 25-column SQLite table keyed by
 * sentence_id, which is stored in _id. The columns hold Long ids, text fields, Integer fields and
 * one Boolean. One column order ties together the Properties ordinals 0 to 24, the CREATE TABLE
 * list, the bind indexes 1 to 25 and the cursor positions offset + 0 to offset + 24. Both
 * bindValues overloads and both readEntity methods repeat that order by hand, so a column change
 * must be made in all six places at once. A null field is stored as SQL NULL and comes back as
 * null.
 */
package me.mirotix.talk.android.phone.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseSentenceBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TABLE_EXERCISE_SENTENCE_BEAN".
 */
public class TableExerciseSentenceBeanDao extends AbstractDao<TableExerciseSentenceBean, Long> {

    /**
     * This constant must match the table name written out literally in createTable and dropTable.
     */
    public static final String TABLENAME = "TABLE_EXERCISE_SENTENCE_BEAN";

    /**
     * Properties of entity TableExerciseSentenceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * sentence_id has ordinal 0 and the primary-key flag, so it is the entity key and lives in
         * the _id column. Every later ordinal equals that field's zero-based column position.
         */
        public final static Property Sentence_id = new Property(0, Long.class, "sentence_id", true, "_id");
        public final static Property Part_id = new Property(1, Long.class, "part_id", false, "PART_ID");
        public final static Property English = new Property(2, String.class, "english", false, "ENGLISH");
        public final static Property Chines = new Property(3, String.class, "chines", false, "CHINES");
        public final static Property Url_exemple = new Property(4, String.class, "url_exemple", false, "URL_EXEMPLE");
        public final static Property Answer = new Property(5, String.class, "answer", false, "ANSWER");
        public final static Property Keyword = new Property(6, String.class, "keyword", false, "KEYWORD");
        /**
         * Integer properties such as this one use INTEGER columns. Values are widened to long when
         * bound and read back with getInt.
         */
        public final static Property Answer_time = new Property(7, Integer.class, "answer_time", false, "ANSWER_TIME");
        public final static Property MokeTime = new Property(8, Integer.class, "mokeTime", false, "MOKE_TIME");
        public final static Property Video_time = new Property(9, Integer.class, "video_time", false, "VIDEO_TIME");
        public final static Property Video_start = new Property(10, Integer.class, "video_start", false, "VIDEO_START");
        public final static Property Video_end = new Property(11, Integer.class, "video_end", false, "VIDEO_END");
        public final static Property Seconds = new Property(12, Integer.class, "seconds", false, "SECONDS");
        /**
         * done is the only Boolean here. It is stored in an INTEGER column as 1 or 0, with NULL
         * kept for a missing value.
         */
        public final static Property Done = new Property(13, Boolean.class, "done", false, "DONE");
        public final static Property Sorce_current = new Property(14, Integer.class, "sorce_current", false, "SORCE_CURRENT");
        public final static Property Sorce_best = new Property(15, Integer.class, "sorce_best", false, "SORCE_BEST");
        public final static Property Accuracy = new Property(16, Integer.class, "accuracy", false, "ACCURACY");
        public final static Property Fluency = new Property(17, Integer.class, "fluency", false, "FLUENCY");
        public final static Property Integrity = new Property(18, Integer.class, "integrity", false, "INTEGRITY");
        public final static Property Details = new Property(19, String.class, "details", false, "DETAILS");
        public final static Property Url_current = new Property(20, String.class, "url_current", false, "URL_CURRENT");
        public final static Property Url_best = new Property(21, String.class, "url_best", false, "URL_BEST");
        public final static Property Mp3_url = new Property(22, String.class, "mp3_url", false, "MP3_URL");
        public final static Property Img_path = new Property(23, String.class, "img_path", false, "IMG_PATH");
        /**
         * role has the last ordinal, 24, so there are 25 columns. Its bind index is 25 and its
         * cursor position is offset + 24.
         */
        public final static Property Role = new Property(24, String.class, "role", false, "ROLE");
    }

    public TableExerciseSentenceBeanDao(DaoConfig config) {
        super(config);
    }

    public TableExerciseSentenceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement does nothing on an existing table instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY aliases SQLite's rowid, so inserting with sentence_id null
        // gets a fresh key. No column has NOT NULL or a default, so a partly filled entity stores
        // NULL in every unset column.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_EXERCISE_SENTENCE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: sentence_id
                "\"PART_ID\" INTEGER," + // 1: part_id
                "\"ENGLISH\" TEXT," + // 2: english
                "\"CHINES\" TEXT," + // 3: chines
                "\"URL_EXEMPLE\" TEXT," + // 4: url_exemple
                "\"ANSWER\" TEXT," + // 5: answer
                "\"KEYWORD\" TEXT," + // 6: keyword
                "\"ANSWER_TIME\" INTEGER," + // 7: answer_time
                "\"MOKE_TIME\" INTEGER," + // 8: mokeTime
                "\"VIDEO_TIME\" INTEGER," + // 9: video_time
                "\"VIDEO_START\" INTEGER," + // 10: video_start
                "\"VIDEO_END\" INTEGER," + // 11: video_end
                "\"SECONDS\" INTEGER," + // 12: seconds
                "\"DONE\" INTEGER," + // 13: done
                "\"SORCE_CURRENT\" INTEGER," + // 14: sorce_current
                "\"SORCE_BEST\" INTEGER," + // 15: sorce_best
                "\"ACCURACY\" INTEGER," + // 16: accuracy
                "\"FLUENCY\" INTEGER," + // 17: fluency
                "\"INTEGRITY\" INTEGER," + // 18: integrity
                "\"DETAILS\" TEXT," + // 19: details
                "\"URL_CURRENT\" TEXT," + // 20: url_current
                "\"URL_BEST\" TEXT," + // 21: url_best
                "\"MP3_URL\" TEXT," + // 22: mp3_url
                "\"IMG_PATH\" TEXT," + // 23: img_path
                "\"ROLE\" TEXT);"); // 24: role
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false and the table does not exist, SQLite rejects the statement and
        // execSQL throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_EXERCISE_SENTENCE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableExerciseSentenceBean entity) {
        // Clearing first sets all 25 parameters to NULL, so every null field skipped below is
        // stored as NULL and no value leaks from the previous entity bound to this statement.
        stmt.clearBindings();
 
        Long sentence_id = entity.getSentence_id();
        if (sentence_id != null) {
            // SQLite parameters count from 1 while ordinals count from 0, so each bind index is
            // the ordinal plus one. Here sentence_id has ordinal 0 and index 1. A null key is left
            // unbound so SQLite assigns one.
            stmt.bindLong(1, sentence_id);
        }
 
        Long part_id = entity.getPart_id();
        if (part_id != null) {
            stmt.bindLong(2, part_id);
        }
 
        String english = entity.getEnglish();
        if (english != null) {
            // Text fields are bound as they are, so an empty string is stored as empty TEXT,
            // distinct from NULL.
            stmt.bindString(3, english);
        }
 
        String chines = entity.getChines();
        if (chines != null) {
            stmt.bindString(4, chines);
        }
 
        String url_exemple = entity.getUrl_exemple();
        if (url_exemple != null) {
            stmt.bindString(5, url_exemple);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(6, answer);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(7, keyword);
        }
 
        Integer answer_time = entity.getAnswer_time();
        if (answer_time != null) {
            // The Integer is unboxed and widened to long for bindLong. For example, answer_time
            // 1500 binds as 1500L at index 8, which is ordinal 7 plus one.
            stmt.bindLong(8, answer_time);
        }
 
        Integer mokeTime = entity.getMokeTime();
        if (mokeTime != null) {
            stmt.bindLong(9, mokeTime);
        }
 
        Integer video_time = entity.getVideo_time();
        if (video_time != null) {
            stmt.bindLong(10, video_time);
        }
 
        Integer video_start = entity.getVideo_start();
        if (video_start != null) {
            stmt.bindLong(11, video_start);
        }
 
        Integer video_end = entity.getVideo_end();
        if (video_end != null) {
            stmt.bindLong(12, video_end);
        }
 
        Integer seconds = entity.getSeconds();
        if (seconds != null) {
            stmt.bindLong(13, seconds);
        }
 
        Boolean done = entity.getDone();
        if (done != null) {
            // done binds 1 for true and 0 for false. When it is null, index 14 stays unbound, so
            // the column holds NULL.
            stmt.bindLong(14, done ? 1L: 0L);
        }
 
        Integer sorce_current = entity.getSorce_current();
        if (sorce_current != null) {
            stmt.bindLong(15, sorce_current);
        }
 
        Integer sorce_best = entity.getSorce_best();
        if (sorce_best != null) {
            stmt.bindLong(16, sorce_best);
        }
 
        Integer accuracy = entity.getAccuracy();
        if (accuracy != null) {
            stmt.bindLong(17, accuracy);
        }
 
        Integer fluency = entity.getFluency();
        if (fluency != null) {
            stmt.bindLong(18, fluency);
        }
 
        Integer integrity = entity.getIntegrity();
        if (integrity != null) {
            stmt.bindLong(19, integrity);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            // details has ordinal 19, so it binds at index 20. The text columns after it follow on
            // up to role at 25.
            stmt.bindString(20, details);
        }
 
        String url_current = entity.getUrl_current();
        if (url_current != null) {
            stmt.bindString(21, url_current);
        }
 
        String url_best = entity.getUrl_best();
        if (url_best != null) {
            stmt.bindString(22, url_best);
        }
 
        String mp3_url = entity.getMp3_url();
        if (mp3_url != null) {
            stmt.bindString(23, mp3_url);
        }
 
        String img_path = entity.getImg_path();
        if (img_path != null) {
            stmt.bindString(24, img_path);
        }
 
        String role = entity.getRole();
        if (role != null) {
            // role is the last parameter. A new column added after it would take index 26 and
            // cursor position offset + 25.
            stmt.bindString(25, role);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableExerciseSentenceBean entity) {
        // This overload takes Android's SQLiteStatement rather than greenDAO's DatabaseStatement.
        // It must bind every field at the same index as the other overload, or reads would put
        // values into the wrong fields.
        stmt.clearBindings();
 
        Long sentence_id = entity.getSentence_id();
        if (sentence_id != null) {
            stmt.bindLong(1, sentence_id);
        }
 
        Long part_id = entity.getPart_id();
        if (part_id != null) {
            stmt.bindLong(2, part_id);
        }
 
        String english = entity.getEnglish();
        if (english != null) {
            stmt.bindString(3, english);
        }
 
        String chines = entity.getChines();
        if (chines != null) {
            stmt.bindString(4, chines);
        }
 
        String url_exemple = entity.getUrl_exemple();
        if (url_exemple != null) {
            stmt.bindString(5, url_exemple);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(6, answer);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(7, keyword);
        }
 
        Integer answer_time = entity.getAnswer_time();
        if (answer_time != null) {
            stmt.bindLong(8, answer_time);
        }
 
        Integer mokeTime = entity.getMokeTime();
        if (mokeTime != null) {
            stmt.bindLong(9, mokeTime);
        }
 
        Integer video_time = entity.getVideo_time();
        if (video_time != null) {
            stmt.bindLong(10, video_time);
        }
 
        Integer video_start = entity.getVideo_start();
        if (video_start != null) {
            stmt.bindLong(11, video_start);
        }
 
        Integer video_end = entity.getVideo_end();
        if (video_end != null) {
            stmt.bindLong(12, video_end);
        }
 
        Integer seconds = entity.getSeconds();
        if (seconds != null) {
            stmt.bindLong(13, seconds);
        }
 
        Boolean done = entity.getDone();
        if (done != null) {
            // This uses the same 1/0 encoding for done as the other overload, so readEntity
            // decodes rows the same way whichever statement type wrote them.
            stmt.bindLong(14, done ? 1L: 0L);
        }
 
        Integer sorce_current = entity.getSorce_current();
        if (sorce_current != null) {
            stmt.bindLong(15, sorce_current);
        }
 
        Integer sorce_best = entity.getSorce_best();
        if (sorce_best != null) {
            stmt.bindLong(16, sorce_best);
        }
 
        Integer accuracy = entity.getAccuracy();
        if (accuracy != null) {
            stmt.bindLong(17, accuracy);
        }
 
        Integer fluency = entity.getFluency();
        if (fluency != null) {
            stmt.bindLong(18, fluency);
        }
 
        Integer integrity = entity.getIntegrity();
        if (integrity != null) {
            stmt.bindLong(19, integrity);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(20, details);
        }
 
        String url_current = entity.getUrl_current();
        if (url_current != null) {
            stmt.bindString(21, url_current);
        }
 
        String url_best = entity.getUrl_best();
        if (url_best != null) {
            stmt.bindString(22, url_best);
        }
 
        String mp3_url = entity.getMp3_url();
        if (mp3_url != null) {
            stmt.bindString(23, mp3_url);
        }
 
        String img_path = entity.getImg_path();
        if (img_path != null) {
            stmt.bindString(24, img_path);
        }
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(25, role);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice, so offset + 0. A NULL there returns
        // null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TableExerciseSentenceBean readEntity(Cursor cursor, int offset) {
        // offset shifts all 25 reads together. At offset 0, sentence_id comes from column 0 and
        // role from column 24; at offset 5 they come from columns 5 and 29. The arguments must
        // appear in the constructor's parameter order, which follows the column order.
        TableExerciseSentenceBean entity = new TableExerciseSentenceBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sentence_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // part_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // english
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // chines
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url_exemple
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // answer
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // keyword
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // answer_time
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // mokeTime
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // video_time
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // video_start
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // video_end
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // seconds
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // done
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // sorce_current
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // sorce_best
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // accuracy
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // fluency
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // integrity
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // details
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // url_current
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // url_best
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // mp3_url
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // img_path
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // role
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TableExerciseSentenceBean entity, int offset) {
        // Every field of the given entity is overwritten from the row, including null for NULL
        // columns, so no earlier value remains.
        entity.setSentence_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPart_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEnglish(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChines(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl_exemple(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnswer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setKeyword(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Integer columns are read with getInt after the isNull check, so a stored NULL becomes
        // null rather than 0.
        entity.setAnswer_time(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setMokeTime(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setVideo_time(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setVideo_start(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setVideo_end(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setSeconds(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        // done is decoded as getShort != 0: 1 gives true, 0 gives false, any other non-zero value
        // gives true, and NULL gives null.
        entity.setDone(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setSorce_current(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setSorce_best(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setAccuracy(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setFluency(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setIntegrity(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setDetails(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUrl_current(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setUrl_best(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setMp3_url(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setImg_path(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // role at offset + 24 is the last column read. A new column must be added here, in the
        // constructor path, and in both bind overloads.
        entity.setRole(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
    }

    @Override
    protected final Long updateKeyAfterInsert(TableExerciseSentenceBean entity, long rowId) {
        // The row id from the insert is written into sentence_id, so later updates and deletes can
        // address this row by key.
        entity.setSentence_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TableExerciseSentenceBean entity) {
        // A null entity returns a null key instead of throwing.
        if (entity != null) {
            return entity.getSentence_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableExerciseSentenceBean entity) {
        // entity is dereferenced directly, so it must not be null, unlike in getKey. A null
        // sentence_id reports no key.
        return entity.getSentence_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao issue UPDATE statements for sentence entities.
        return true;
    }
}
