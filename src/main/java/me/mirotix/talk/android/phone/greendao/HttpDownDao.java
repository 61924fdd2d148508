/*
 * Maps HttpDown download records to the HTTP_DOWN table for greenDAO's AbstractDao: id, URL, save
 * path, and the total, read and state numbers. The id, URL and save path are nullable objects,
 * while total, read and state are primitives stored in NOT NULL columns, so they are bound and
 * read without null checks. Both bindValues overloads must bind the same fields to indices 1 to 6,
 * matching the property ordinals plus one and the cursor offsets used by the readEntity pair. The
 * id in _id is filled in from the row id after insert.
 */
package me.mirotix.talk.android.phone.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import me.mirotix.talk.android.phone.httpbase.download.HttpDown;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HTTP_DOWN".
 */
public class HttpDownDao extends AbstractDao<HttpDown, Long> {

    public static final String TABLENAME = "HTTP_DOWN";

    /**
     * Properties of entity HttpDown.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property SavePath = new Property(2, String.class, "savePath", false, "SAVE_PATH");
        /**
         * Primitive long.class properties: these columns have no null state, unlike the
         * wrapper-typed ones above.
         */
        public final static Property Total = new Property(3, long.class, "total", false, "TOTAL");
        public final static Property Read = new Property(4, long.class, "read", false, "READ");
        public final static Property State = new Property(5, int.class, "state", false, "STATE");
    }

    public HttpDownDao(DaoConfig config) {
        super(config);
    }

    public HttpDownDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NOT NULL on TOTAL, READ and STATE matches the primitive fields; an insert that left them
        // unbound would fail the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"HTTP_DOWN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"SAVE_PATH\" TEXT," + // 2: savePath
                "\"TOTAL\" INTEGER NOT NULL," + // 3: total
                "\"READ\" INTEGER NOT NULL," + // 4: read
                "\"STATE\" INTEGER NOT NULL);"); // 5: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HTTP_DOWN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HttpDown entity) {
        // Clearing old bindings lets a null id, url or savePath bind as NULL in a reused
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String savePath = entity.getSavePath();
        if (savePath != null) {
            stmt.bindString(3, savePath);
        }
 
        // Primitives are bound unconditionally; a total of 0 is stored as 0, not NULL.
        stmt.bindLong(4, entity.getTotal());
 
        stmt.bindLong(5, entity.getRead());
 
        stmt.bindLong(6, entity.getState());
    }

    /**
     * Same bindings for the framework SQLiteStatement type; keep it in step with the overload
     * above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HttpDown entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String savePath = entity.getSavePath();
        if (savePath != null) {
            stmt.bindString(3, savePath);
        }
 
        stmt.bindLong(4, entity.getTotal());
 
        stmt.bindLong(5, entity.getRead());
 
        stmt.bindLong(6, entity.getState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HttpDown readEntity(Cursor cursor, int offset) {
        // Columns 3 to 5 skip the isNull check because the schema forbids NULL there; columns 0 to
        // 2 map NULL to null.
        HttpDown entity = new HttpDown( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // savePath
            cursor.getLong(offset + 3), // total
            cursor.getLong(offset + 4), // read
            cursor.getInt(offset + 5) // state
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HttpDown entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSavePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Refresh variant: writes every column back into the existing instance, including the key.
        entity.setTotal(cursor.getLong(offset + 3));
        entity.setRead(cursor.getLong(offset + 4));
        entity.setState(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(HttpDown entity, long rowId) {
        // The inserted row's id is written back, e.g. row 12 sets id 12, so later updates by key
        // reach that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HttpDown entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HttpDown entity) {
        // Throws NullPointerException on a null entity; true means the record already has an id,
        // such as after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
