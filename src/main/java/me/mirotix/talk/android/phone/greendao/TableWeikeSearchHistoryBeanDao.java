/*
 * Maps TableWeikeSearchHistoryBean objects, each holding one keyword, to a two-column SQLite table
 * for greenDAO. createTable and dropTable manage the schema, the bindValues pair copies an entity
 * into a statement, and readKey and both readEntity methods rebuild one from a cursor row. Every
 * method relies on the same positions: _id at cursor index 0, KEYWORD at 1, and statement
 * parameters 1 and 2. After an insert, updateKeyAfterInsert stores the new row id on the entity,
 * so later updates and deletes can address that row.
 */
package me.mirotix.talk.android.phone.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import me.mirotix.talk.android.phone.mvp.model.local.bean.TableWeikeSearchHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TABLE_WEIKE_SEARCH_HISTORY_BEAN".
 */
public class TableWeikeSearchHistoryBeanDao extends AbstractDao<TableWeikeSearchHistoryBean, Long> {

    public static final String TABLENAME = "TABLE_WEIKE_SEARCH_HISTORY_BEAN";

    /**
     * Properties of entity TableWeikeSearchHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Java property is named "Id" while the column is "_id"; ordinal 0 is the cursor index
         * the read methods use.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
    }

    public TableWeikeSearchHistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public TableWeikeSearchHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ifNotExists true adds IF NOT EXISTS, so startup can call this on an existing table;
        // false makes execSQL fail on an existing table. No UNIQUE constraint is declared, so the
        // same keyword can be stored in more than one row.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_WEIKE_SEARCH_HISTORY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"KEYWORD\" TEXT);"); // 1: keyword
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_WEIKE_SEARCH_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableWeikeSearchHistoryBean entity) {
        // Needed because null fields are skipped below; without clearing, a reused statement would
        // keep the last entity's Id or keyword. Cleared slots bind as NULL, so a null Id lets
        // SQLite pick the key.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableWeikeSearchHistoryBean entity) {
        stmt.clearBindings();
 
        // Same binding as the DatabaseStatement version above; parameter 1 is _id and 2 is
        // KEYWORD, one above the cursor indexes.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; a NULL yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TableWeikeSearchHistoryBean readEntity(Cursor cursor, int offset) {
        // The constructor takes the columns in table order, Id then keyword; for example, a row
        // (7, NULL) gives an entity with Id 7 and a null keyword.
        TableWeikeSearchHistoryBean entity = new TableWeikeSearchHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // keyword
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TableWeikeSearchHistoryBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(TableWeikeSearchHistoryBean entity, long rowId) {
        // Gives the inserted entity the row id SQLite returned, so its key matches the stored row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TableWeikeSearchHistoryBean entity) {
        // Null-safe: a null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableWeikeSearchHistoryBean entity) {
        // Throws NullPointerException for a null entity; true only once an Id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
