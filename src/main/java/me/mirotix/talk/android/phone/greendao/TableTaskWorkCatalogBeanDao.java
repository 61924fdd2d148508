/*
 * Maps TableTaskWorkCatalogBean objects to a 15-column SQLite table, covering DDL creation and
 * removal, binding entity fields to statement parameters 1 to 15, and rebuilding entities from
 * cursor columns offset+0 to offset+14. The "_id" key is assigned by SQLite on insert when null
 * and is copied back by updateKeyAfterInsert. Workstate is the one primitive field: its column is
 * NOT NULL, it is bound with no null check, and it is read with no isNull test. Every other column
 * is nullable and round-trips null. Column order must match across Properties, createTable, both
 * bindValues and both readEntity methods.
 */
package me.mirotix.talk.android.phone.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkCatalogBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TABLE_TASK_WORK_CATALOG_BEAN".
 */
public class TableTaskWorkCatalogBeanDao extends AbstractDao<TableTaskWorkCatalogBean, Long> {

    /**
     * The quoted name in createTable and dropTable is a separate copy of this string, so a rename
     * must touch all three.
     */
    public static final String TABLENAME = "TABLE_TASK_WORK_CATALOG_BEAN";

    /**
     * Properties of entity TableTaskWorkCatalogBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The "id" field lives in the "_id" INTEGER PRIMARY KEY column, which SQLite treats as the
         * rowid and assigns when inserted NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Class_id = new Property(1, Long.class, "class_id", false, "CLASS_ID");
        public final static Property Stu_job_id = new Property(2, Long.class, "stu_job_id", false, "STU_JOB_ID");
        /**
         * Typed int.class rather than Integer, so the field cannot be null. This is why the
         * WORKSTATE column is NOT NULL and why its bind and read paths skip null handling.
         */
        public final static Property Workstate = new Property(3, int.class, "workstate", false, "WORKSTATE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        public final static Property Level = new Property(6, String.class, "level", false, "LEVEL");
        public final static Property Book_id = new Property(7, Long.class, "book_id", false, "BOOK_ID");
        public final static Property Pay_need = new Property(8, String.class, "pay_need", false, "PAY_NEED");
        /**
         * Pay_state is a Long stored as INTEGER, read back with getLong, while Score at ordinal 13
         * is an Integer read with getInt.
         */
        public final static Property Pay_state = new Property(9, Long.class, "pay_state", false, "PAY_STATE");
        public final static Property Msg = new Property(10, String.class, "msg", false, "MSG");
        public final static Property Commit_time = new Property(11, String.class, "commit_time", false, "COMMIT_TIME");
        public final static Property Spend_time = new Property(12, Long.class, "spend_time", false, "SPEND_TIME");
        public final static Property Score = new Property(13, Integer.class, "score", false, "SCORE");
        public final static Property Comment = new Property(14, String.class, "comment", false, "COMMENT");
    }

    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession.
     */
    public TableTaskWorkCatalogBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO with a DaoSession in addition to the config.
     */
    public TableTaskWorkCatalogBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True adds IF NOT EXISTS, so the call is harmless when the table exists. False makes
        // SQLite raise an error in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Apart from the primary key, WORKSTATE is the only constrained column; an insert that
        // left it NULL would fail the NOT NULL check.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_TASK_WORK_CATALOG_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLASS_ID\" INTEGER," + // 1: class_id
                "\"STU_JOB_ID\" INTEGER," + // 2: stu_job_id
                "\"WORKSTATE\" INTEGER NOT NULL," + // 3: workstate
                "\"TITLE\" TEXT," + // 4: title
                "\"DESCRIPTION\" TEXT," + // 5: description
                "\"LEVEL\" TEXT," + // 6: level
                "\"BOOK_ID\" INTEGER," + // 7: book_id
                "\"PAY_NEED\" TEXT," + // 8: pay_need
                "\"PAY_STATE\" INTEGER," + // 9: pay_state
                "\"MSG\" TEXT," + // 10: msg
                "\"COMMIT_TIME\" TEXT," + // 11: commit_time
                "\"SPEND_TIME\" INTEGER," + // 12: spend_time
                "\"SCORE\" INTEGER," + // 13: score
                "\"COMMENT\" TEXT);"); // 14: comment
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // True adds IF EXISTS, so dropping a missing table is not an error. Either way, all stored
        // rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_TASK_WORK_CATALOG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableTaskWorkCatalogBean entity) {
        // Clearing first means skipped null fields bind as NULL rather than as values left from a
        // previous entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so an insert lets SQLite pick the row id.
            stmt.bindLong(1, id);
        }
 
        Long class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindLong(2, class_id);
        }
 
        Long stu_job_id = entity.getStu_job_id();
        if (stu_job_id != null) {
            stmt.bindLong(3, stu_job_id);
        }
 
        // Bound on every call with no null check, because getWorkstate returns an int. Every
        // insert from this DAO therefore supplies a value for the NOT NULL column.
        stmt.bindLong(4, entity.getWorkstate());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(7, level);
        }
 
        Long book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindLong(8, book_id);
        }
 
        String pay_need = entity.getPay_need();
        if (pay_need != null) {
            stmt.bindString(9, pay_need);
        }
 
        Long pay_state = entity.getPay_state();
        if (pay_state != null) {
            stmt.bindLong(10, pay_state);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(11, msg);
        }
 
        String commit_time = entity.getCommit_time();
        if (commit_time != null) {
            stmt.bindString(12, commit_time);
        }
 
        Long spend_time = entity.getSpend_time();
        if (spend_time != null) {
            stmt.bindLong(13, spend_time);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            // The Integer score is unboxed and widened to long for bindLong; a null score leaves
            // parameter 14 NULL.
            stmt.bindLong(14, score);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            // Comment is the last column, parameter 15, matching the 15 columns of createTable.
            stmt.bindString(15, comment);
        }
    }

    /**
     * This is the same mapping as the DatabaseStatement overload, but for Android's
     * SQLiteStatement. The two bodies must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableTaskWorkCatalogBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindLong(2, class_id);
        }
 
        Long stu_job_id = entity.getStu_job_id();
        if (stu_job_id != null) {
            stmt.bindLong(3, stu_job_id);
        }
 
        stmt.bindLong(4, entity.getWorkstate());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(7, level);
        }
 
        Long book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindLong(8, book_id);
        }
 
        String pay_need = entity.getPay_need();
        if (pay_need != null) {
            stmt.bindString(9, pay_need);
        }
 
        Long pay_state = entity.getPay_state();
        if (pay_state != null) {
            stmt.bindLong(10, pay_state);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(11, msg);
        }
 
        String commit_time = entity.getCommit_time();
        if (commit_time != null) {
            stmt.bindString(12, commit_time);
        }
 
        Long spend_time = entity.getSpend_time();
        if (spend_time != null) {
            stmt.bindLong(13, spend_time);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(14, score);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(15, comment);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity at offset. A NULL "_id" gives null
        // rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TableTaskWorkCatalogBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's field order, with cursor column offset+i
        // giving field i. For example, with offset 0, workstate is column 3 and comment is column
        // 14.
        TableTaskWorkCatalogBean entity = new TableTaskWorkCatalogBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // class_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // stu_job_id
            cursor.getInt(offset + 3), // workstate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // level
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // book_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pay_need
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // pay_state
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // msg
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // commit_time
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // spend_time
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // score
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // comment
        );
        // A new entity is built on each call; the overload below refills an existing one.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TableTaskWorkCatalogBean entity, int offset) {
        // Overwrites every field of the given entity from the row, setting nullable fields to null
        // where the column is NULL, so no stale values remain.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClass_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStu_job_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        // Like the constructor path, this reads workstate without an isNull test because the
        // column cannot hold NULL.
        entity.setWorkstate(cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLevel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBook_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setPay_need(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPay_state(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setMsg(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCommit_time(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSpend_time(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setScore(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setComment(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(TableTaskWorkCatalogBean entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Storing it in id makes later getKey and
        // hasKey calls see the saved row's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TableTaskWorkCatalogBean entity) {
        if (entity != null) {
            // Returns the entity's id, or null when the entity itself is null or has not been
            // inserted yet.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableTaskWorkCatalogBean entity) {
        // entity must be non-null here, since it is dereferenced without a check. It returns false
        // while id is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares these entities mutable, matching the setters used by the
        // in-place readEntity and updateKeyAfterInsert.
        return true;
    }
}
