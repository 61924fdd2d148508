/*
 * Both dialogs are built in code, without layout files. The agreement dialog stacks a centred
 * title, a WebView loading the given address at half the screen height, and a row of two
 * equal-width buttons, and it cannot be cancelled. The permission notice is a standard alert
 * dialog whose positive button opens this app's page in the system settings.
 */
package me.mirotix.talk.android.phone.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's own dialogs: the first-run agreement and the notice shown when recording is not
 * allowed.
 */
public class DialogUtils {

    /**
     * Shows the agreement page with "decline" and "agree" buttons and returns the dialog. It can
     * only be left by agreeing, which closes it before onAgree runs; onDecline runs with the
     * dialog still open.
     */
    public static Dialog showFristAgreementDialog(String url, Context context,
                                                  final View.OnClickListener onDecline,
                                                  final View.OnClickListener onAgree) {
        // Declared final so that the agree handler can dismiss it.
        final Dialog dialog = new Dialog(context);
        int pad = ScreenUtil.dp2px(12, context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText("用户协议和隐私政策");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        WebView webView = new WebView(context);
        webView.loadUrl(url);
        // The page takes half the screen height in pixels; a 1920 px screen gives 960 px, whatever
        // the page's own length.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().heightPixels / 2));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button decline = new Button(context);
        decline.setText("不同意");
        decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining neither dismisses nor changes the dialog; the listener receives the
                // decline button as v.
                if (onDecline != null) {
                    onDecline.onClick(v);
                }
            }
        });
        Button agree = new Button(context);
        agree.setText("同意");
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means onAgree already sees the dialog closed.
                dialog.dismiss();
                if (onAgree != null) {
                    onAgree.onClick(v);
                }
            }
        });
        // A width of 0 with weight 1 shares the row equally between the two buttons.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(decline, half);
        // The second button gets its own copy of the same parameters rather than the same object.
        buttons.addView(agree, new LinearLayout.LayoutParams(half));
        root.addView(buttons);

        dialog.setContentView(root);
        // The back key and, on the next line, taps outside are both blocked, so only the agree
        // button can close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Shown before being returned, so the caller receives a visible dialog that it can dismiss
        // itself.
        dialog.show();
        return dialog;
    }

    /** Recording is refused: says so and offers the app's system settings page. */
    public static void userRefusePermissionsDialog(final Context context) {
        // The negative button has no listener, so it just closes the alert.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("使用口语练习需要录音权限，请在设置中允许本应用使用麦克风。")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A "package:" URI naming this app opens its details page in the system
                        // settings.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        // Needed because context may not be an Activity, and starting an activity
                        // from any other context requires a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}
