/*
 * Maps CentenceBean objects to rows of the CENTENCE_BEAN SQLite table through greenDAO's
 * AbstractDao, which calls these overrides when it inserts, updates and loads rows. The Properties
 * ordinals, the column order in createTable, the 1-based bind indexes in bindValues and the cursor
 * positions in both readEntity methods all describe the same fourteen columns in the same order. A
 * column that is added or moved must therefore change in all four places. The key is the nullable
 * Long centence_id stored in _id; after an insert the base class writes the new row id back
 * through updateKeyAfterInsert, and attachEntity hands each loaded or inserted entity the owning
 * DaoSession.
 */
package me.mirotix.talk.android.phone.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import me.mirotix.talk.android.phone.db.bean.CentenceBean;

/**
 * DAO for table "CENTENCE_BEAN".
 */
public class CentenceBeanDao extends AbstractDao<CentenceBean, Long> {

    public static final String TABLENAME = "CENTENCE_BEAN";

    /**
     * Properties of entity CentenceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, whether it is the primary key,
         * and the column name. The ordinal is the column's position counted from the read offset
         * and is one less than its bind index, so ordinal 0 binds at index 1.
         */
        public final static Property Centence_id = new Property(0, Long.class, "centence_id", true, "_id");
        public final static Property Part_id = new Property(1, Long.class, "part_id", false, "PART_ID");
        public final static Property English = new Property(2, String.class, "english", false, "ENGLISH");
        public final static Property Answer = new Property(3, String.class, "answer", false, "ANSWER");
        public final static Property Keyword = new Property(4, String.class, "keyword", false, "KEYWORD");
        public final static Property Img_path = new Property(5, String.class, "img_path", false, "IMG_PATH");
        public final static Property Url_exemple = new Property(6, String.class, "url_exemple", false, "URL_EXEMPLE");
        public final static Property Video_start = new Property(7, Integer.class, "video_start", false, "VIDEO_START");
        public final static Property Video_end = new Property(8, Integer.class, "video_end", false, "VIDEO_END");
        public final static Property Seconds = new Property(9, Integer.class, "seconds", false, "SECONDS");
        /**
         * stu_score is the only REAL column here, so it is read with getDouble and bound with
         * bindDouble; the three Integer columns use getInt and bindLong.
         */
        public final static Property Stu_score = new Property(10, Double.class, "stu_score", false, "STU_SCORE");
        public final static Property Stu_answer = new Property(11, String.class, "stu_answer", false, "STU_ANSWER");
        public final static Property Url_current = new Property(12, String.class, "url_current", false, "URL_CURRENT");
        public final static Property Mp3_url = new Property(13, String.class, "mp3_url", false, "MP3_URL");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and attachEntity hands null to each entity.
     */
    private DaoSession daoSession;

    public CentenceBeanDao(DaoConfig config) {
        super(config);
    }

    public CentenceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, the CREATE fails if the table already exists. Because _id is an
        // INTEGER PRIMARY KEY, SQLite treats it as the row id, and an insert that leaves it NULL
        // gets a fresh value.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CENTENCE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: centence_id
                "\"PART_ID\" INTEGER," + // 1: part_id
                "\"ENGLISH\" TEXT," + // 2: english
                "\"ANSWER\" TEXT," + // 3: answer
                "\"KEYWORD\" TEXT," + // 4: keyword
                "\"IMG_PATH\" TEXT," + // 5: img_path
                "\"URL_EXEMPLE\" TEXT," + // 6: url_exemple
                "\"VIDEO_START\" INTEGER," + // 7: video_start
                "\"VIDEO_END\" INTEGER," + // 8: video_end
                "\"SECONDS\" INTEGER," + // 9: seconds
                "\"STU_SCORE\" REAL," + // 10: stu_score
                "\"STU_ANSWER\" TEXT," + // 11: stu_answer
                "\"URL_CURRENT\" TEXT," + // 12: url_current
                "\"MP3_URL\" TEXT);"); // 13: mp3_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CENTENCE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CentenceBean entity) {
        // The statement can be reused from one entity to the next, and a null field below binds
        // nothing. Clearing first makes every skipped parameter NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null centence_id leaves parameter 1 unbound, so NULL goes into _id and SQLite picks
        // the row id that updateKeyAfterInsert copies back.
        Long centence_id = entity.getCentence_id();
        if (centence_id != null) {
            stmt.bindLong(1, centence_id);
        }
 
        Long part_id = entity.getPart_id();
        if (part_id != null) {
            stmt.bindLong(2, part_id);
        }
 
        String english = entity.getEnglish();
        if (english != null) {
            stmt.bindString(3, english);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(5, keyword);
        }
 
        String img_path = entity.getImg_path();
        if (img_path != null) {
            stmt.bindString(6, img_path);
        }
 
        String url_exemple = entity.getUrl_exemple();
        if (url_exemple != null) {
            stmt.bindString(7, url_exemple);
        }
 
        Integer video_start = entity.getVideo_start();
        if (video_start != null) {
            stmt.bindLong(8, video_start);
        }
 
        Integer video_end = entity.getVideo_end();
        if (video_end != null) {
            stmt.bindLong(9, video_end);
        }
 
        Integer seconds = entity.getSeconds();
        if (seconds != null) {
            stmt.bindLong(10, seconds);
        }
 
        Double stu_score = entity.getStu_score();
        if (stu_score != null) {
            stmt.bindDouble(11, stu_score);
        }
 
        String stu_answer = entity.getStu_answer();
        if (stu_answer != null) {
            stmt.bindString(12, stu_answer);
        }
 
        String url_current = entity.getUrl_current();
        if (url_current != null) {
            stmt.bindString(13, url_current);
        }
 
        // mp3_url has ordinal 13 and so binds at index 14; every bind index in this method is its
        // Property ordinal plus one.
        String mp3_url = entity.getMp3_url();
        if (mp3_url != null) {
            stmt.bindString(14, mp3_url);
        }
    }

    @Override
    protected final void attachEntity(CentenceBean entity) {
        // The base registration runs first, then the entity gets this DAO's session so it can
        // reach the other DAOs of the same session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset plus 0; a NULL _id becomes a
        // null Long rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CentenceBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from fourteen consecutive columns starting at offset. With offset 5,
        // centence_id comes from column 5 and mp3_url from column 18. Each isNull check keeps a
        // SQL NULL as Java null instead of a converted value.
        CentenceBean entity = new CentenceBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // centence_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // part_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // english
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // answer
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // keyword
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // img_path
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // url_exemple
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // video_start
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // video_end
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // seconds
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // stu_score
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // stu_answer
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // url_current
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // mp3_url
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CentenceBean entity, int offset) {
        // Overwrites every field of an existing entity from the same fourteen columns, setting a
        // field back to null where its column is NULL, so no earlier value survives a reload.
        entity.setCentence_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPart_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEnglish(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnswer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKeyword(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImg_path(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrl_exemple(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVideo_start(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setVideo_end(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setSeconds(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setStu_score(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setStu_answer(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUrl_current(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMp3_url(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(CentenceBean entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it in centence_id lets later updates
        // and deletes find the row by key.
        entity.setCentence_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CentenceBean entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getCentence_id();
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
