/*
 * Puts the current version code in a map, encodes it with NetUtils.mapToDESStr, appends it to the
 * check address, and fetches and parses the reply on a pool thread. The parsed entity goes back to
 * the main thread, where show either toasts (on a manual check) or opens an offer dialog. The
 * single instance holds the one open dialog, so each new offer first closes the previous one. The
 * width set through setWidthAndHeight sizes that dialog.
 */
package me.mirotix.talk.android.phone.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.app.App;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.updateapp.CustomUpdateParser;

/**
 * The older screens' update check: asks the update server (the same app/checkupdate as the
 * current screens, read by CustomUpdateParser) and offers a newer version in a dialog. The
 * "shown" flag keeps the automatic check to once a run.
 */
public class UpdateBandu {
    /** update(..., TYPE_MANUAL) also says when the app is up to date. */
    private static final int TYPE_MANUAL = 1;
    /**
     * The encoded parameters are appended after "data=", and update passes the whole string
     * through App.toBaseUrl before fetching.
     */
    private static final String UPDATE_URL = "https://update.example/app/checkupdate?data=";
    /**
     * One shared instance, so the open dialog and the stored width carry over between the screens
     * that start a check.
     */
    private static final UpdateBandu INSTANCE = new UpdateBandu();
    private boolean showOff;
    /**
     * Zero until setWidthAndHeight is called; while zero, show leaves the dialog at its default
     * width.
     */
    private int width;
    /**
     * The offer currently on screen, or null; kept so that myUpdateDialogDismiss and the next show
     * can close it.
     */
    private AlertDialog dialog;

    public static UpdateBandu getUpdateBandu() {
        return INSTANCE;
    }

    public boolean isShowOff() {
        return showOff;
    }

    public void setShowOff(boolean showOff) {
        this.showOff = showOff;
    }

    /** The screen size; the dialog takes 4/5 of the width. */
    public void setWidthAndHeight(int width, int height) {
        this.width = width;
    }

    /** Checks for a version newer than versionCode; type 1 is a check the user asked for. */
    public void update(final Context context, int versionCode, final int type) {
        // The version code is sent only in encoded form, inside the string that mapToDESStr builds
        // from this map.
        Map<String, String> map = new HashMap<>();
        map.put("version", String.valueOf(versionCode));
        final String url = App.toBaseUrl(UPDATE_URL + NetUtils.mapToDESStr(map));
        // Fetching and parsing run off the main thread; each UI step is posted back through
        // runInMainThread.
        UIUtils.startTaskInThreadPool(new Runnable() {
            @Override
            public void run() {
                UpdateEntity entity;
                try {
                    // A failed connection, a non-200 status or a parser exception all land in the
                    // catch below.
                    entity = new CustomUpdateParser().parseJson(fetch(url));
                } catch (Exception e) {
                    if (type == TYPE_MANUAL) {
                        UIUtils.runInMainThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.showToastSafe("检查更新失败");
                            }
                        });
                    }
                    // Returns without posting show, so a failed automatic check stays silent and
                    // only a manual one reports it.
                    return;
                }
                // The entity is assigned inside the try, so it is copied to a final local that the
                // Runnable can capture.
                final UpdateEntity offered = entity;
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        show(context, offered, type);
                    }
                });
            }
        });
    }

    public void myUpdateDialogDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private void show(final Context context, final UpdateEntity entity, int type) {
        // The reply can arrive after the user has left the screen; a finishing Activity cannot
        // host a dialog, so the result is dropped.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // A null entity from the parser counts the same as "no update".
        if (entity == null || !entity.isHasUpdate()) {
            if (type == TYPE_MANUAL) {
                UIUtils.showToastSafe("已经是最新版本");
            }
            return;
        }
        // Closes any earlier offer so that two update dialogs never stack.
        myUpdateDialogDismiss();
        // A forced update cannot be cancelled with back and gets no negative button below, which
        // leaves only the update button.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本" + (entity.getVersionName() == null ? "" : entity.getVersionName()))
                .setMessage(entity.getUpdateContent())
                .setCancelable(!entity.isForce())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Opens the download address in whichever app handles ACTION_VIEW; with no
                        // address the click only closes the dialog.
                        if (entity.getDownloadUrl() != null) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl()));
                            // NEW_TASK lets the start succeed when the context is not an Activity,
                            // such as the application context.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                });
        if (!entity.isForce()) {
            builder.setNegativeButton("以后再说", null);
        }
        // The window size is changed after show; for example, a stored width of 1080 gives a
        // dialog 864 wide.
        dialog = builder.show();
        if (width > 0 && dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = width * 4 / 5;
            dialog.getWindow().setAttributes(params);
        }
    }

    /**
     * Reads the whole body as UTF-8 text with 15-second connect and read timeouts, and disconnects
     * in finally whether reading succeeds or throws.
     */
    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream()) {
            // A status other than 200 becomes an exception, which update treats as a failed check.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies the body in 4096-byte chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
