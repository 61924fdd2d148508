package me.mirotix.talk.android.phone.mvp.model.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import me.mirotix.talk.android.phone.greendao.DaoMaster;

/**
 * Opens the signed-in user's own database ("<uid>-db", see DbUtil). Like DaoMaster.DevOpenHelper,
 * a newer schema version drops every table and creates them again.
 */
public class PrivateDevOpenHelper extends DaoMaster.DevOpenHelper {

    public PrivateDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
}
