/*
 * Maps TableTeacherCommentBean objects to a two-column SQLite table for greenDAO. createTable and
 * dropTable manage the schema, the two bindValues methods write an entity into a prepared
 * statement, and readKey and both readEntity methods turn a cursor row back into an entity. All of
 * them share one column layout: _id at index 0 and COMMENT at 1 in the cursor, with statement
 * parameters one higher (1 and 2). A change to the column list must therefore touch every method
 * and the Properties ordinals together.
 */
package me.mirotix.talk.android.phone.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTeacherCommentBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TABLE_TEACHER_COMMENT_BEAN".
 */
public class TableTeacherCommentBeanDao extends AbstractDao<TableTeacherCommentBean, Long> {

    public static final String TABLENAME = "TABLE_TEACHER_COMMENT_BEAN";

    /**
     * Properties of entity TableTeacherCommentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 must match the cursor index offset + 0 used by readKey and readEntity; the
         * true flag marks _id as the primary key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Comment = new Property(1, String.class, "comment", false, "COMMENT");
    }

    public TableTeacherCommentBeanDao(DaoConfig config) {
        super(config);
    }

    public TableTeacherCommentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true this runs CREATE TABLE IF NOT EXISTS, so it can run on an existing
        // schema; with false, an existing table makes execSQL fail. An INTEGER PRIMARY KEY lets
        // SQLite assign the row id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_TEACHER_COMMENT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"COMMENT\" TEXT);"); // 1: comment
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_TEACHER_COMMENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableTeacherCommentBean entity) {
        // The statement may be reused, and a null id or comment is skipped rather than bound, so
        // without this clear the previous entity's value would stay in that slot. A cleared slot
        // binds as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(2, comment);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableTeacherCommentBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(2, comment);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the row; a NULL _id gives null
        // instead of the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TableTeacherCommentBean readEntity(Cursor cursor, int offset) {
        TableTeacherCommentBean entity = new TableTeacherCommentBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // comment
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TableTeacherCommentBean entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the readEntity
        // above, keeping null for NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setComment(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(TableTeacherCommentBean entity, long rowId) {
        // rowId is the id SQLite returned for the insert; writing it back lets later updates or
        // deletes of the same object find their row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TableTeacherCommentBean entity) {
        // A null entity yields a null key here; hasKey below has no such check.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableTeacherCommentBean entity) {
        // false means the entity has no row id yet, for example before its first insert when the
        // id was left null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
