/*
 * Maps ErrorBean objects to the ERROR_BEAN table, whose only column is the _id key, so binding,
 * reading and the post-insert key update all deal with that single Long.
 */
package me.mirotix.talk.android.phone.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import me.mirotix.talk.android.phone.db.bean.ErrorBean;

/**
 * DAO for table "ERROR_BEAN".
 */
public class ErrorBeanDao extends AbstractDao<ErrorBean, Long> {

    public static final String TABLENAME = "ERROR_BEAN";

    /**
     * Properties of entity ErrorBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public ErrorBeanDao(DaoConfig config) {
        super(config);
    }

    public ErrorBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The table's only column is an INTEGER PRIMARY KEY, which SQLite uses as the row id, so
        // inserting an entity with a null id simply creates a row with a new id.
        db.execSQL("CREATE TABLE " + constraint + "\"ERROR_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ERROR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ErrorBean entity) {
        // Clearing first makes a null id insert as NULL rather than the id bound for the previous
        // entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so SQLite picks the row id that
            // updateKeyAfterInsert then copies back.
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ErrorBean readEntity(Cursor cursor, int offset) {
        // Reads the single column at offset, keeping NULL as a null Long.
        ErrorBean entity = new ErrorBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ErrorBean entity, int offset) {
        // Resets the id to null when the column is NULL, so a reused entity keeps no earlier key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(ErrorBean entity, long rowId) {
        // Copies the id SQLite assigned into the entity so later deletes or updates find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ErrorBean entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
