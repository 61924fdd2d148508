/*
 * Stand-in for the XUpdate library's entry point. update() fetches the update URL (sent through
 * the app's base-URL setting, App.toBaseUrl) on a background thread, hands the reply to the
 * parser, and when the parser offers an update shows a dialog on the main thread whose "升级"
 * button opens the download address; a forced update can't be put off.
 */
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import me.mirotix.talk.android.phone.app.App;

/**
 * The update check is fetched here with a plain HttpURLConnection GET rather than through a
 * configured IUpdateHttpService, and the 升级 button only hands the download address to an
 * ACTION_VIEW intent, unlike XUpdate, whose own update dialog downloads the APK itself and then
 * starts installing it.
 */
public class XUpdate {
    private static final String TAG = "XUpdate";

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private int themeColor;
        private int topResId;
        private IUpdateParser parser;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** Colour of the dialog's buttons. */
        public Builder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        /** Picture at the top of the dialog. */
        public Builder topResId(int topResId) {
            this.topResId = topResId;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public void update() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final UpdateEntity entity = parser.parseJson(fetch(App.toBaseUrl(updateUrl)));
                        if (entity != null && entity.isHasUpdate()) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    prompt(entity);
                                }
                            });
                        }
                    } catch (Exception e) {
                        Log.w(TAG, "update check failed: " + e);
                    }
                }
            }, "xupdate").start();
        }

        private static String fetch(String url) throws Exception {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            try {
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new Exception("HTTP " + conn.getResponseCode());
                }
                InputStream in = conn.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                for (int r; (r = in.read(b)) > 0; ) {
                    out.write(b, 0, r);
                }
                return out.toString("UTF-8");
            } finally {
                conn.disconnect();
            }
        }

        private void prompt(final UpdateEntity entity) {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            StringBuilder message = new StringBuilder();
            if (entity.getSize() > 0) {
                message.append("新版本大小：").append(entity.getSize() >= 1024
                        ? String.format("%.1fM", entity.getSize() / 1024.0) : entity.getSize() + "K").append("\n\n");
            }
            if (entity.getUpdateContent() != null) {
                message.append(entity.getUpdateContent());
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle("是否升级到" + (entity.getVersionName() == null ? "新" : entity.getVersionName()) + "版本？")
                    .setMessage(message)
                    .setCancelable(!entity.isForce())
                    .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (entity.getDownloadUrl() != null) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }
                    });
            if (topResId != 0) {
                builder.setIcon(topResId);
            }
            if (!entity.isForce()) {
                builder.setNegativeButton("以后再说", null);
            }
            AlertDialog dialog = builder.show();
            if (themeColor != 0) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(themeColor);
                if (!entity.isForce()) {
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(themeColor);
                }
            }
        }
    }
}
