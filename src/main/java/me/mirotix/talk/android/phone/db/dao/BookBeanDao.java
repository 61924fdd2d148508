/*
 * Maps BookBean objects to the BOOK_BEAN table for greenDAO. createTable and dropTable build or
 * remove the table, bindValues writes an object's four fields into a prepared statement, and
 * readKey and readEntity turn a cursor row back into a key or an object. Column order 0 to 3 is
 * shared by the table definition, the Properties indexes and the bind and read code, so all of
 * them must change together. The key column is _id, and after an insert it is filled from the row
 * id.
 */
package me.mirotix.talk.android.phone.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import me.mirotix.talk.android.phone.db.bean.BookBean;

/**
 * DAO for table "BOOK_BEAN".
 */
public class BookBeanDao extends AbstractDao<BookBean, Long> {

    public static final String TABLENAME = "BOOK_BEAN";

    /**
     * Properties of entity BookBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true argument marks book_key as the primary key, stored in the _id column.
         */
        public final static Property Book_key = new Property(0, Long.class, "book_key", true, "_id");
        public final static Property Book_id = new Property(1, String.class, "book_id", false, "BOOK_ID");
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
    }

    public BookBeanDao(DaoConfig config) {
        super(config);
    }

    public BookBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: book_key
                "\"BOOK_ID\" TEXT," + // 1: book_id
                "\"ID\" TEXT," + // 2: id
                "\"NAME\" TEXT);"); // 3: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookBean entity) {
        // Clearing first means a field skipped below as null is bound as NULL, rather than keeping
        // a value bound earlier on the same statement.
        stmt.clearBindings();
 
        Long book_key = entity.getBook_key();
        if (book_key != null) {
            // Bind indexes start at 1, one above the Properties ordinal. A null key is left
            // unbound, so SQLite assigns the row id for the INTEGER PRIMARY KEY.
            stmt.bindLong(1, book_key);
        }
 
        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(2, book_id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor, and column offset+0 is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BookBean readEntity(Cursor cursor, int offset) {
        BookBean entity = new BookBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // book_key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // book_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookBean entity, int offset) {
        // Fills an existing object using the same column order; every field is overwritten,
        // including with nulls.
        entity.setBook_key(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBook_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(BookBean entity, long rowId) {
        // Copies SQLite's row id into the object; for an INTEGER PRIMARY KEY table, that id is the
        // _id value.
        entity.setBook_key(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BookBean entity) {
        if (entity != null) {
            return entity.getBook_key();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the framework update existing rows by their key.
        return true;
    }
}
