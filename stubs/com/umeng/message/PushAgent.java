/*
 * Stand-in for the Umeng push SDK's agent. There is no push server: the aliases of the device are
 * kept in its preferences ("umeng_push_alias", one string set per alias type), and each call
 * answers its callback on the main thread (it fails only for an empty alias or type).
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class PushAgent {
    private static PushAgent instance;

    private final SharedPreferences prefs;
    private final Handler main = new Handler(Looper.getMainLooper());

    private PushAgent(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("umeng_push_alias", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** Adds the alias to those of its type. */
    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        change(alias, type, true, callBack);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        change(alias, type, false, callBack);
    }

    public void removeAlias(String alias, String type, UTrack.ICallBack callBack) {
        change(alias, type, false, callBack);
    }

    private synchronized void change(String alias, String type, boolean add, UTrack.ICallBack callBack) {
        final boolean ok;
        final String message;
        if (alias == null || alias.isEmpty() || type == null || type.isEmpty()) {
            ok = false;
            message = "alias and type must not be empty";
        } else {
            Set<String> aliases = new HashSet<String>(prefs.getStringSet(type, new HashSet<String>()));
            if (add) {
                aliases.add(alias);
            } else {
                aliases.remove(alias);
            }
            prefs.edit().putStringSet(type, aliases).apply();
            ok = true;
            message = add ? "alias set" : "alias removed";
        }
        if (callBack != null) {
            final UTrack.ICallBack cb = callBack;
            main.post(new Runnable() {
                @Override
                public void run() {
                    cb.onMessage(ok, message);
                }
            });
        }
    }
}
