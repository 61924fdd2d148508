/*
 * Maps TableExerciseBookDownloadBean objects to and from rows of a nine-column SQLite table, using
 * greenDAO's AbstractDao for the statement and cursor handling. One column order runs through all
 * the code: the Properties ordinals, the CREATE TABLE list, the bind indexes (ordinal + 1) and the
 * cursor positions (offset + ordinal). Adding, removing or moving a column therefore means
 * changing every one of those places together. Writes go through the two bindValues overloads and
 * reads go through readKey and the two readEntity methods. After an insert, updateKeyAfterInsert
 * copies the new row id back into the entity's id.
 */
package me.mirotix.talk.android.phone.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseBookDownloadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TABLE_EXERCISE_BOOK_DOWNLOAD_BEAN".
 */
public class TableExerciseBookDownloadBeanDao extends AbstractDao<TableExerciseBookDownloadBean, Long> {

    /**
     * This constant must match the table name written out literally in createTable and dropTable,
     * since those methods do not read it.
     */
    public static final String TABLENAME = "TABLE_EXERCISE_BOOK_DOWNLOAD_BEAN";

    /**
     * Properties of entity TableExerciseBookDownloadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set makes id the entity key, stored in the column
         * named _id. The other ordinals 1 to 8 must match the CREATE TABLE column order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Book_id = new Property(1, Long.class, "book_id", false, "BOOK_ID");
        public final static Property Unit_id = new Property(2, Long.class, "unit_id", false, "UNIT_ID");
        public final static Property Lesson_id = new Property(3, Long.class, "lesson_id", false, "LESSON_ID");
        public final static Property Part_id = new Property(4, Long.class, "part_id", false, "PART_ID");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property File_path = new Property(6, String.class, "file_path", false, "FILE_PATH");
        public final static Property File_name = new Property(7, String.class, "file_name", false, "FILE_NAME");
        /**
         * Fullpath has the last ordinal, 8, so the table has nine columns and readEntity reads
         * positions offset + 0 through offset + 8.
         */
        public final static Property Fullpath = new Property(8, String.class, "fullpath", false, "FULLPATH");
    }

    public TableExerciseBookDownloadBeanDao(DaoConfig config) {
        super(config);
    }

    public TableExerciseBookDownloadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, calling this on an existing table does nothing instead of
        // failing, so it can run on every schema setup.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id declared INTEGER PRIMARY KEY is SQLite's rowid alias, so an insert that leaves it
        // unbound gets the next row id. No column has NOT NULL or a default, so every field may be
        // stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_EXERCISE_BOOK_DOWNLOAD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BOOK_ID\" INTEGER," + // 1: book_id
                "\"UNIT_ID\" INTEGER," + // 2: unit_id
                "\"LESSON_ID\" INTEGER," + // 3: lesson_id
                "\"PART_ID\" INTEGER," + // 4: part_id
                "\"URL\" TEXT," + // 5: url
                "\"FILE_PATH\" TEXT," + // 6: file_path
                "\"FILE_NAME\" TEXT," + // 7: file_name
                "\"FULLPATH\" TEXT);"); // 8: fullpath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false and the table is absent, SQLite rejects the statement and execSQL
        // throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_EXERCISE_BOOK_DOWNLOAD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableExerciseBookDownloadBean entity) {
        // Clearing first resets every parameter to NULL, so a reused statement keeps no values
        // from the previous entity. Fields skipped below because they are null are then stored as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Index 1 is id. Leaving it unbound when id is null inserts NULL into the rowid alias,
            // which makes SQLite assign a new key.
            stmt.bindLong(1, id);
        }
 
        Long book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindLong(2, book_id);
        }
 
        Long unit_id = entity.getUnit_id();
        if (unit_id != null) {
            stmt.bindLong(3, unit_id);
        }
 
        Long lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            stmt.bindLong(4, lesson_id);
        }
 
        Long part_id = entity.getPart_id();
        if (part_id != null) {
            stmt.bindLong(5, part_id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            // Strings are bound as they are, so an empty url is stored as an empty TEXT value and
            // stays distinct from NULL.
            stmt.bindString(6, url);
        }
 
        String file_path = entity.getFile_path();
        if (file_path != null) {
            stmt.bindString(7, file_path);
        }
 
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(8, file_name);
        }
 
        String fullpath = entity.getFullpath();
        if (fullpath != null) {
            stmt.bindString(9, fullpath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableExerciseBookDownloadBean entity) {
        // This overload takes Android's SQLiteStatement instead of greenDAO's DatabaseStatement.
        // It must bind the same fields at the same indexes as the other overload, or rows written
        // one way would be read back with fields in the wrong places.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindLong(2, book_id);
        }
 
        Long unit_id = entity.getUnit_id();
        if (unit_id != null) {
            stmt.bindLong(3, unit_id);
        }
 
        Long lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            stmt.bindLong(4, lesson_id);
        }
 
        Long part_id = entity.getPart_id();
        if (part_id != null) {
            stmt.bindLong(5, part_id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
 
        String file_path = entity.getFile_path();
        if (file_path != null) {
            stmt.bindString(7, file_path);
        }
 
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(8, file_name);
        }
 
        String fullpath = entity.getFullpath();
        if (fullpath != null) {
            stmt.bindString(9, fullpath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the row, hence offset + 0. The
        // isNull check returns null for a NULL key rather than a number, keeping it distinct from
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TableExerciseBookDownloadBean readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in a possibly wider row. For example,
        // offset 3 reads id from column 3 and fullpath from column 11. The constructor arguments
        // must follow the column order exactly.
        TableExerciseBookDownloadBean entity = new TableExerciseBookDownloadBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // book_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // unit_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // lesson_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // part_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // file_path
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // file_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // fullpath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TableExerciseBookDownloadBean entity, int offset) {
        // Every field of the existing entity is overwritten, and NULL columns set fields back to
        // null, so no earlier value survives the refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBook_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUnit_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLesson_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPart_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFile_path(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFile_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFullpath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(TableExerciseBookDownloadBean entity, long rowId) {
        // rowId is the _id value the insert produced. Writing it into the entity lets later
        // updates and deletes find this row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TableExerciseBookDownloadBean entity) {
        // A null entity yields a null key here instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableExerciseBookDownloadBean entity) {
        // Unlike getKey, this dereferences entity directly, so it must not be null. An entity
        // whose id is null reports no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run UPDATE statements for this entity type.
        return true;
    }
}
