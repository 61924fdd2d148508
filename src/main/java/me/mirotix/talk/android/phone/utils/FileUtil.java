package me.mirotix.talk.android.phone.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.mirotix.talk.android.phone.app.App;

/**
 * Files of the app. Downloaded examples and the user's recordings lie under DOWNLOAD_DIR, one
 * folder a unit, so that clearing the cache removes them all.
 */
public class FileUtil {
    public static final String DOWNLOAD_DIR = new File(App.getInstance().getFilesDir(), "download").getAbsolutePath() + "/";

    /** Folder (ending in "/") of a unit's downloaded example audio and video. */
    public static String getExerciseExamplePath(Context context, long unitId) {
        return unitDir(context, unitId, "example");
    }

    /** Folder of the user's latest recordings in a unit. */
    public static String getExerciseCurrentPath(Context context, long unitId) {
        return unitDir(context, unitId, "current");
    }

    /** Folder of the user's best recordings in a unit. */
    public static String getExerciseBestPath(Context context, long unitId) {
        return unitDir(context, unitId, "best");
    }

    private static String unitDir(Context context, long unitId, String kind) {
        File dir = new File(new File(context.getFilesDir(), "download"), "exercise/" + unitId + "/" + kind);
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    /** Copies a file; 0 on success, -1 on failure. */
    public static int copySdcardFile(String fromFile, String toFile) {
        File to = new File(toFile);
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(fromFile); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public static boolean deleteFile(File file) {
        return file != null && file.isFile() && file.delete();
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void RecursionDeleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                RecursionDeleteFile(child);
            }
        }
        file.delete();
    }

    public static boolean fileIsExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** The last segment of a URL, e.g. "a.mp3" for "http://host/x/a.mp3?v=1". */
    public static String getUrlName(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Deletes every database of the app. */
    public static void cleanDatabases(Context context) {
        for (String name : context.databaseList()) {
            context.deleteDatabase(name);
        }
    }

    /** Empties every preferences file of the app. */
    public static void cleanSharedPreference(Context context) {
        File dir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        String[] names = dir.list();
        if (names == null) {
            return;
        }
        for (String name : names) {
            if (name.endsWith(".xml")) {
                context.getSharedPreferences(name.substring(0, name.length() - 4), Context.MODE_PRIVATE)
                        .edit().clear().commit();
            }
        }
    }
}
