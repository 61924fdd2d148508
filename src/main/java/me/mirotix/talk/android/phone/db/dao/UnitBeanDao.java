/*
 * Maps UnitBean objects to rows of the UNIT_BEAN SQLite table for greenDAO's AbstractDao, which
 * calls these hooks when it inserts, updates, loads and refreshes. bindValues copies the ten
 * fields into statement parameters 1 to 10, and readKey and the readEntity pair read cursor
 * columns offset+0 to offset+9 back. The Properties ordinals, the CREATE TABLE column order, the
 * bind indices and the cursor offsets must stay in the same order, or values land in the wrong
 * fields. The nullable Long unit_id is the key, filled in after insert by updateKeyAfterInsert.
 */
package me.mirotix.talk.android.phone.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import me.mirotix.talk.android.phone.db.bean.UnitBean;

/**
 * DAO for table "UNIT_BEAN".
 */
public class UnitBeanDao extends AbstractDao<UnitBean, Long> {

    public static final String TABLENAME = "UNIT_BEAN";

    /**
     * Properties of entity UnitBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag mark unit_id as the key; it is stored in the column
         * _id rather than a column named after the field.
         */
        public final static Property Unit_id = new Property(0, Long.class, "unit_id", true, "_id");
        public final static Property Unit_name = new Property(1, String.class, "unit_name", false, "UNIT_NAME");
        public final static Property Textbook_id = new Property(2, Integer.class, "textbook_id", false, "TEXTBOOK_ID");
        /**
         * Unlike the other time values, allow_time is kept as text: a TEXT column, bound with
         * bindString and read with getString.
         */
        public final static Property Allow_time = new Property(3, String.class, "allow_time", false, "ALLOW_TIME");
        public final static Property Preview_time_user = new Property(4, Integer.class, "preview_time_user", false, "PREVIEW_TIME_USER");
        public final static Property Listening_num = new Property(5, Integer.class, "listening_num", false, "LISTENING_NUM");
        public final static Property Time_unlimited = new Property(6, Integer.class, "time_unlimited", false, "TIME_UNLIMITED");
        public final static Property Num_unlimited = new Property(7, Integer.class, "num_unlimited", false, "NUM_UNLIMITED");
        public final static Property Total_time = new Property(8, Integer.class, "total_time", false, "TOTAL_TIME");
        public final static Property Isdone = new Property(9, Integer.class, "isdone", false, "ISDONE");
    }

    public UnitBeanDao(DaoConfig config) {
        super(config);
    }

    public UnitBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so calling this on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY makes _id SQLite's row id, so a row inserted with a null key
        // gets a new id; no other column is NOT NULL, matching the nullable wrapper fields.
        db.execSQL("CREATE TABLE " + constraint + "\"UNIT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: unit_id
                "\"UNIT_NAME\" TEXT," + // 1: unit_name
                "\"TEXTBOOK_ID\" INTEGER," + // 2: textbook_id
                "\"ALLOW_TIME\" TEXT," + // 3: allow_time
                "\"PREVIEW_TIME_USER\" INTEGER," + // 4: preview_time_user
                "\"LISTENING_NUM\" INTEGER," + // 5: listening_num
                "\"TIME_UNLIMITED\" INTEGER," + // 6: time_unlimited
                "\"NUM_UNLIMITED\" INTEGER," + // 7: num_unlimited
                "\"TOTAL_TIME\" INTEGER," + // 8: total_time
                "\"ISDONE\" INTEGER);"); // 9: isdone
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UNIT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UnitBean entity) {
        // The statement may be reused between entities, so old bindings are cleared first; a field
        // skipped below because it is null is then written as NULL rather than keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long unit_id = entity.getUnit_id();
        if (unit_id != null) {
            // Bind indices are 1-based, one more than the property ordinal; a null unit_id leaves
            // _id NULL, so SQLite assigns the id on insert.
            stmt.bindLong(1, unit_id);
        }
 
        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(2, unit_name);
        }
 
        Integer textbook_id = entity.getTextbook_id();
        if (textbook_id != null) {
            stmt.bindLong(3, textbook_id);
        }
 
        String allow_time = entity.getAllow_time();
        if (allow_time != null) {
            stmt.bindString(4, allow_time);
        }
 
        Integer preview_time_user = entity.getPreview_time_user();
        if (preview_time_user != null) {
            stmt.bindLong(5, preview_time_user);
        }
 
        Integer listening_num = entity.getListening_num();
        if (listening_num != null) {
            stmt.bindLong(6, listening_num);
        }
 
        Integer time_unlimited = entity.getTime_unlimited();
        if (time_unlimited != null) {
            stmt.bindLong(7, time_unlimited);
        }
 
        Integer num_unlimited = entity.getNum_unlimited();
        if (num_unlimited != null) {
            stmt.bindLong(8, num_unlimited);
        }
 
        Integer total_time = entity.getTotal_time();
        if (total_time != null) {
            stmt.bindLong(9, total_time);
        }
 
        Integer isdone = entity.getIsdone();
        if (isdone != null) {
            stmt.bindLong(10, isdone);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the key is the
        // column at offset+0; a NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UnitBean readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so SQL NULL becomes a null field instead of
        // whatever getInt or getLong returns for NULL; arguments follow the constructor order,
        // ordinal 0 to 9.
        UnitBean entity = new UnitBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // unit_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // unit_name
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // textbook_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // allow_time
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // preview_time_user
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // listening_num
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // time_unlimited
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // num_unlimited
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // total_time
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // isdone
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UnitBean entity, int offset) {
        // Refresh variant: overwrites every field of an existing instance, key included, from the
        // same columns.
        entity.setUnit_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUnit_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTextbook_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setAllow_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPreview_time_user(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setListening_num(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTime_unlimited(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setNum_unlimited(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setTotal_time(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIsdone(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(UnitBean entity, long rowId) {
        // Called after an insert: the row id SQLite returned becomes the entity's unit_id, e.g. an
        // entity inserted with a null id that gets row 7 now holds 7, so later updates and deletes
        // find its row.
        entity.setUnit_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UnitBean entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getUnit_id();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh on UnitBean rows.
        return true;
    }
}
