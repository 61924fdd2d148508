/*
 * Hands out greenDAO sessions for two SQLite databases: a shared one named by PUBLIC_DB_NAME and a
 * per-user one named from the logged-in uid. getInstance creates the singleton and public helper
 * once, then on every call works out the private database name from GlobalParams.userInfo and, if
 * it changed, closes the old private helper and opens a new one. The session getters wrap the
 * helper's readable or writable database in a new DaoMaster, so the private name is only refreshed
 * when getInstance runs before them.
 */
package me.mirotix.talk.android.phone.mvp.model.local;

import android.database.sqlite.SQLiteDatabase;

import me.mirotix.talk.android.phone.app.App;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.greendao.DaoMaster;
import me.mirotix.talk.android.phone.greendao.DaoSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/****************************************
 * 功能说明：
 *  1.提供获取单例DbUtil的方法
 *  2.提供获取公共readDao,writeDao的方法
 *  3.提供获取私人readDao,writeDao的方法
 ****************************************/

public class DbUtil {

    private static final Logger mLogger = LoggerFactory.getLogger(DbUtil.class);
    private static final String PUBLIC_DB_NAME = "yyky";//公共
    /**
     * Starts empty, so the first getInstance call never matches a computed name ("<uid>-db" or
     * "default-db") and always opens a private helper.
     */
    private String mPrivateDbName = "";//私人 比如 uid-db

    private static DbUtil mInstance;//单例
    private PrivateDevOpenHelper mPrivateDevOpenHelper;
    private PublicDevOpenHelper mPublicDevOpenHelper;


    /**
     * 方法描述：获取单例
     */
    public static DbUtil getInstance() {
        //二次检查锁定
        if (mInstance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance and a public helper.
            synchronized (DbUtil.class) {
                if (mInstance == null) {
                    mInstance = new DbUtil();
                    //初始化DB
                    mInstance.mPublicDevOpenHelper = new PublicDevOpenHelper(App.getInstance(), PUBLIC_DB_NAME, null);
                }
            }
        }
        //私人dbname
        String dbName;
        // Example: a uid of 1024 gives "1024-db"; with no user info or a null uid, every caller
        // shares "default-db".
        if (GlobalParams.userInfo != null && GlobalParams.userInfo.getUid() != null) {
            dbName = GlobalParams.userInfo.getUid() + "-db";
        } else {
            dbName = "default-db";
        }
        mLogger.debug("dbname：" + dbName);
        //如果库更改，则需要创建新的私人数据库
        synchronized (DbUtil.class) {
        // This runs on every call, not just the first, so a login or logout is picked up the next
        // time getInstance is called; an unchanged name keeps the open helper.
        if (!mInstance.mPrivateDbName.equals(dbName)) {
            //如果已有打开关闭reDb
            if (mInstance.mPrivateDevOpenHelper != null) {
                // The previous user's database is closed before the helper for the new name is
                // created.
                mInstance.mPrivateDevOpenHelper.close();
                mInstance.mPrivateDevOpenHelper = null;
            }
            //更新dbName
            mInstance.mPrivateDbName = dbName;
            //创建新的数据库
            mInstance.mPrivateDevOpenHelper = new PrivateDevOpenHelper(App.getInstance(), mInstance.mPrivateDbName, null);
        }
        }
        return mInstance;
    }


    /**
     * 方法描述：获取数据操作实例SQLiteDatabase 公有读
     */
    private SQLiteDatabase getPublicReadDB() {
        // Only reached when the field is null, as for an instance not made through getInstance;
        // otherwise the helper built there is reused.
        if (mPublicDevOpenHelper == null) {
            mPublicDevOpenHelper = new PublicDevOpenHelper(App.getInstance(), PUBLIC_DB_NAME, null);
        }
        return mPublicDevOpenHelper.getReadableDatabase();
    }

    /**
     * 方法描述：获取数据操作实例SQLiteDatabase 公有写
     */
    private SQLiteDatabase getPublicWriteDB() {
        if (mPublicDevOpenHelper == null) {
            mPublicDevOpenHelper = new PublicDevOpenHelper(App.getInstance(), PUBLIC_DB_NAME, null);
        }
        return mPublicDevOpenHelper.getWritableDatabase();
    }

    /**
     * 方法描述：获取数据实例DaoSession 公有读
     */
    public DaoSession getPublicReadSession() {
        // Each call wraps the database in a new DaoMaster and returns a new session, so no session
        // is shared between calls.
        return new DaoMaster(getPublicReadDB()).newSession();
    }

    /**
     * 方法描述：获取数据实例DaoSession 公有写
     */
    public DaoSession getPublicWriteSession() {
        return new DaoMaster(getPublicWriteDB()).newSession();
    }

    /**
     * 方法描述：获取数据操作实例SQLiteDatabase 私有读
     */
    private SQLiteDatabase getPrivateReadDB() {
        // The fallback reads the name from the singleton, not from this object, so it opens
        // whichever private database getInstance last selected.
        if (mPrivateDevOpenHelper == null) {
            mPrivateDevOpenHelper = new PrivateDevOpenHelper(App.getInstance(), mInstance.mPrivateDbName, null);
        }
        return mPrivateDevOpenHelper.getReadableDatabase();
    }

    /**
     * 方法描述：获取数据操作实例SQLiteDatabase 私有写
     */
    private SQLiteDatabase getPrivateWriteDB() {
        if (mPrivateDevOpenHelper == null) {
            mPrivateDevOpenHelper = new PrivateDevOpenHelper(App.getInstance(), mInstance.mPrivateDbName, null);
        }
        return mPrivateDevOpenHelper.getWritableDatabase();
    }

    /**
     * 方法描述：获取数据实例DaoSession 私有读
     */
    public DaoSession getPrivateReadSession() {
        return new DaoMaster(getPrivateReadDB()).newSession();
    }

    /**
     * 方法描述：获取数据实例DaoSession 私有写
     */
    public DaoSession getPrivateWriteSession() {
        return new DaoMaster(getPrivateWriteDB()).newSession();
    }
}
