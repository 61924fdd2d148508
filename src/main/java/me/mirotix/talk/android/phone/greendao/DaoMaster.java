/*
 * Creates the SQLite schema for fifteen entity tables and hands out sessions over one database.
 * createAllTables and dropAllTables call each DAO's static createTable or dropTable in the same
 * order. The constructor registers those same fifteen DAO classes, so the inherited daoConfigMap
 * holds one config per DAO, and newSession passes that map to DaoSession. OpenHelper builds every
 * table the first time a database file is opened. DevOpenHelper also handles a version change by
 * dropping every table and rebuilding it, so all stored rows are lost.
 */
package me.mirotix.talk.android.phone.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 12): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helper and to AbstractDaoMaster; raising it makes Android call
     * onUpgrade for any existing file that stores a lower version, which in DevOpenHelper wipes
     * every table.
     */
    public static final int SCHEMA_VERSION = 12;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, each CREATE fails if its table is already present; a new entity
        // has to be added here, in dropAllTables and in the constructor's registrations, or its
        // table or config will be missing.
        HttpDownDao.createTable(db, ifNotExists);
        HttpCookieDao.createTable(db, ifNotExists);
        TableExerciseBookBeanDao.createTable(db, ifNotExists);
        TableExerciseBookDownloadBeanDao.createTable(db, ifNotExists);
        TableExerciseLessonBeanDao.createTable(db, ifNotExists);
        TableExercisePartBeanDao.createTable(db, ifNotExists);
        TableExerciseSentenceBeanDao.createTable(db, ifNotExists);
        TableExerciseUnitBeanDao.createTable(db, ifNotExists);
        TableSearchHistoryBeanDao.createTable(db, ifNotExists);
        TableTaskWorkCatalogBeanDao.createTable(db, ifNotExists);
        TableTaskWorkQuizBeanDao.createTable(db, ifNotExists);
        TableTaskWorkSentenceBeanDao.createTable(db, ifNotExists);
        TableTeacherClassBeanDao.createTable(db, ifNotExists);
        TableTeacherCommentBeanDao.createTable(db, ifNotExists);
        TableWeikeSearchHistoryBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true the drops tolerate tables that were never created; with false the
        // first absent table throws and the remaining drops are not run.
        HttpDownDao.dropTable(db, ifExists);
        HttpCookieDao.dropTable(db, ifExists);
        TableExerciseBookBeanDao.dropTable(db, ifExists);
        TableExerciseBookDownloadBeanDao.dropTable(db, ifExists);
        TableExerciseLessonBeanDao.dropTable(db, ifExists);
        TableExercisePartBeanDao.dropTable(db, ifExists);
        TableExerciseSentenceBeanDao.dropTable(db, ifExists);
        TableExerciseUnitBeanDao.dropTable(db, ifExists);
        TableSearchHistoryBeanDao.dropTable(db, ifExists);
        TableTaskWorkCatalogBeanDao.dropTable(db, ifExists);
        TableTaskWorkQuizBeanDao.dropTable(db, ifExists);
        TableTaskWorkSentenceBeanDao.dropTable(db, ifExists);
        TableTeacherClassBeanDao.dropTable(db, ifExists);
        TableTeacherCommentBeanDao.dropTable(db, ifExists);
        TableWeikeSearchHistoryBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade as needed, so the
        // session returned here already has tables at SCHEMA_VERSION.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // The base class must be set up first, because registerDaoClass stores each DAO's config
        // in the map that newSession later reads.
        super(db, SCHEMA_VERSION);
        registerDaoClass(HttpDownDao.class);
        registerDaoClass(HttpCookieDao.class);
        registerDaoClass(TableExerciseBookBeanDao.class);
        registerDaoClass(TableExerciseBookDownloadBeanDao.class);
        registerDaoClass(TableExerciseLessonBeanDao.class);
        registerDaoClass(TableExercisePartBeanDao.class);
        registerDaoClass(TableExerciseSentenceBeanDao.class);
        registerDaoClass(TableExerciseUnitBeanDao.class);
        registerDaoClass(TableSearchHistoryBeanDao.class);
        registerDaoClass(TableTaskWorkCatalogBeanDao.class);
        registerDaoClass(TableTaskWorkQuizBeanDao.class);
        registerDaoClass(TableTaskWorkSentenceBeanDao.class);
        registerDaoClass(TableTeacherClassBeanDao.class);
        registerDaoClass(TableTeacherCommentBeanDao.class);
        registerDaoClass(TableWeikeSearchHistoryBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // A Session identity scope means that loading the same key twice within one session
        // returns the same object instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets callers pick the caching mode, for example IdentityScopeType.None to get a fresh
        // object on every load.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(Database db) {
            // Runs only when the file has no schema yet, which is why createAllTables can be
            // called with ifNotExists false.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with ifExists true so that tables which are missing in an older schema don't
            // abort the upgrade, then rebuilds every table through onCreate at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
}
