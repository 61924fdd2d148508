/*
 * Persists TableTeacherClassBean as a two-column table whose primary key is the String cid rather
 * than a generated number, next to a non-null int show_time_index. Binding and reading follow the
 * same ordinal-based column order as the other DAOs, but the key always comes from the entity and
 * never from SQLite.
 */
package me.mirotix.talk.android.phone.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTeacherClassBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TABLE_TEACHER_CLASS_BEAN".
 * The key is the class id, so saving a class again overwrites its row.
 */
public class TableTeacherClassBeanDao extends AbstractDao<TableTeacherClassBean, String> {

    public static final String TABLENAME = "TABLE_TEACHER_CLASS_BEAN";

    /**
     * Properties of entity TableTeacherClassBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Cid = new Property(0, String.class, "cid", true, "CID");
        public final static Property Show_time_index = new Property(1, int.class, "show_time_index", false, "SHOW_TIME_INDEX");
    }

    public TableTeacherClassBeanDao(DaoConfig config) {
        super(config);
    }

    public TableTeacherClassBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // A TEXT primary key does not alias the rowid, and both columns are NOT NULL, so an entity
        // with a null cid is left unbound by bindValues and its insert fails on the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_TEACHER_CLASS_BEAN\" (" +
                "\"CID\" TEXT PRIMARY KEY NOT NULL ," + // 0: cid
                "\"SHOW_TIME_INDEX\" INTEGER NOT NULL);"); // 1: show_time_index
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_TEACHER_CLASS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableTeacherClassBean entity) {
        stmt.clearBindings();
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(1, cid);
        }
 
        // show_time_index is a primitive int, so it is always bound and needs no null check;
        // readEntity likewise reads it with getInt and no isNull test.
        stmt.bindLong(2, entity.getShow_time_index());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableTeacherClassBean entity) {
        stmt.clearBindings();
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(1, cid);
        }
 
        stmt.bindLong(2, entity.getShow_time_index());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public TableTeacherClassBean readEntity(Cursor cursor, int offset) {
        TableTeacherClassBean entity = new TableTeacherClassBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // cid
            cursor.getInt(offset + 1) // show_time_index
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TableTeacherClassBean entity, int offset) {
        entity.setCid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setShow_time_index(cursor.getInt(offset + 1));
    }

    /**
     * rowId is ignored: the key is the cid the entity already carries, because a TEXT key is not
     * the rowid.
     */
    @Override
    protected final String updateKeyAfterInsert(TableTeacherClassBean entity, long rowId) {
        return entity.getCid();
    }

    @Override
    public String getKey(TableTeacherClassBean entity) {
        if (entity != null) {
            return entity.getCid();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity, so a null argument throws; the result is true whenever cid is set, even
     * if no row with that cid has been stored yet.
     */
    @Override
    public boolean hasKey(TableTeacherClassBean entity) {
        return entity.getCid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
