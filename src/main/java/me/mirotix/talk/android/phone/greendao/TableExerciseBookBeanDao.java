/*
 * Maps TableExerciseBookBean to a two-column table: book_id is stored in _id, declared INTEGER
 * PRIMARY KEY, and book_name in BOOK_NAME TEXT. The indices in Properties tie the two directions
 * together. The bindValues methods write the fields to statement positions 1 and 2, and the
 * readEntity methods read cursor columns offset+0 and offset+1. book_id is the key. When an insert
 * leaves it null, SQLite picks the row id and updateKeyAfterInsert writes it back onto the bean.
 */
package me.mirotix.talk.android.phone.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseBookBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TableExerciseBookBeanDao extends AbstractDao<TableExerciseBookBean, Long> {
    
    public static final String TABLENAME = "TABLE_EXERCISE_BOOK_BEAN";
    
    /**
     * Properties of entity TableExerciseBookBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 corresponds to statement position 1 and cursor column offset+0; true marks it as
         * the primary key, stored in the column named _id.
         */
        public final static Property Book_id = new Property(0, Long.class, "book_id", true, "_id");
        public final static Property Book_name = new Property(1, String.class, "book_name", false, "BOOK_NAME");
    }
    
    public TableExerciseBookBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TableExerciseBookBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes the CREATE fail if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so a row inserted with a null
        // id gets the next free rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_EXERCISE_BOOK_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: book_id
                "\"BOOK_NAME\" TEXT);"); // 1: book_name
    }
    
    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_EXERCISE_BOOK_BEAN\"";
        db.execSQL(sql);
    }
    
    @Override
    protected final void bindValues(DatabaseStatement stmt, TableExerciseBookBean entity) {
        // Statements are reused between rows, so without clearing, a null field skipped below
        // would keep the previous bean's value instead of binding NULL.
        stmt.clearBindings();
        
        Long book_id = entity.getBook_id();
        if (book_id != null) {
            // A null book_id leaves position 1 unbound and therefore NULL, letting SQLite assign
            // the key; for example, the first row in an empty table gets 1.
            stmt.bindLong(1, book_id);
        }
        
        String book_name = entity.getBook_name();
        if (book_name != null) {
            stmt.bindString(2, book_name);
        }
    }
    
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableExerciseBookBean entity) {
        // Does the same binding for the raw Android statement; the two overloads must list columns
        // in the same order.
        stmt.clearBindings();
        
        Long book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindLong(1, book_id);
        }
        
        String book_name = entity.getBook_name();
        if (book_name != null) {
            stmt.bindString(2, book_name);
        }
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this bean's columns start partway through a row; with offset 3, the key
        // is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    @Override
    public TableExerciseBookBean readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the Properties order, and a SQL NULL becomes a Java
        // null rather than 0 or an empty string.
        TableExerciseBookBean entity = new TableExerciseBookBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // book_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // book_name
        );
        return entity;
    }
    
    @Override
    public void readEntity(Cursor cursor, TableExerciseBookBean entity, int offset) {
        // Refills an existing instance in place, so an object already held in the identity scope
        // stays the same object.
        entity.setBook_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBook_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }
    
    @Override
    protected final Long updateKeyAfterInsert(TableExerciseBookBean entity, long rowId) {
        // rowId comes from the insert; for example, inserting with a null id into a table whose
        // largest _id is 7 returns 8, and 8 is stored on the bean.
        entity.setBook_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TableExerciseBookBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getBook_id();
        } else {
            return null;
        }
    }
    
    @Override
    public boolean hasKey(TableExerciseBookBean entity) {
        // True only when the bean already carries an id; the entity itself must be non-null here.
        return entity.getBook_id() != null;
    }
    
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
