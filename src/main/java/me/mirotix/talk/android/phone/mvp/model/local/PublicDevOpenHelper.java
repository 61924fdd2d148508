package me.mirotix.talk.android.phone.mvp.model.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import me.mirotix.talk.android.phone.greendao.DaoMaster;

/**
 * Opens the database shared by every user of the device (DbUtil.PUBLIC_DB_NAME). Like
 * DaoMaster.DevOpenHelper, a newer schema version drops every table and creates them again.
 */
public class PublicDevOpenHelper extends DaoMaster.DevOpenHelper {

    public PublicDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
}
