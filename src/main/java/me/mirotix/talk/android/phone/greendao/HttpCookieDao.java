/*
 * Maps HttpCookie objects (an id, a URL and a cookie string) to the HTTP_COOKIE table for
 * greenDAO's AbstractDao, using the org.greenrobot.greendao Database wrapper for schema calls.
 * greenDAO binds through either bindValues overload depending on the statement type it holds, so
 * the two must bind the same fields to the same indices; readKey and readEntity read the columns
 * back from offset+0 to offset+2. The nullable Long id lives in _id and is set after insert.
 */
package me.mirotix.talk.android.phone.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import me.mirotix.talk.android.phone.httpbase.http.cookie.HttpCookie;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HTTP_COOKIE".
 */
public class HttpCookieDao extends AbstractDao<HttpCookie, Long> {

    public static final String TABLENAME = "HTTP_COOKIE";

    /**
     * Properties of entity HttpCookie.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key, stored in _id; ordinals 0 to 2 are the cursor offsets used when reading.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Cookie = new Property(2, String.class, "cookie", false, "COOKIE");
    }

    public HttpCookieDao(DaoConfig config) {
        super(config);
    }

    public HttpCookieDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id is the key; URL and COOKIE are plain TEXT columns that may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HTTP_COOKIE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"COOKIE\" TEXT);"); // 2: cookie
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HTTP_COOKIE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HttpCookie entity) {
        // Clearing first makes a null url or cookie bind as NULL instead of leaving the previous
        // entity's value in a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String cookie = entity.getCookie();
        if (cookie != null) {
            stmt.bindString(3, cookie);
        }
    }

    /**
     * Same bindings for the framework SQLiteStatement; a change to one overload must be made to
     * the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HttpCookie entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String cookie = entity.getCookie();
        if (cookie != null) {
            stmt.bindString(3, cookie);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from this entity's first column in the cursor; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HttpCookie readEntity(Cursor cursor, int offset) {
        HttpCookie entity = new HttpCookie( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // cookie
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HttpCookie entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCookie(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(HttpCookie entity, long rowId) {
        // The row id from the insert becomes the entity's id, so it can be updated or deleted by
        // key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HttpCookie entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HttpCookie entity) {
        // Unlike getKey, this dereferences entity and throws NullPointerException on null; it
        // reports whether the entity has an id yet, not whether a row exists.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
