/*
 * Builds and shows AlertDialogs whose two buttons each dismiss the dialog and then call one method
 * of a DialogLestener; nothing is returned and no dialog is kept.
 */
package me.mirotix.talk.android.phone.mvp.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Confirmation dialogs. init shows "确定" (ok) and "取消" (cancel); showTimeOverDialog names both
 * buttons, the first calling ok() and the second cancel(), and cannot be dismissed otherwise.
 */
public class AlertDialogUtils {
    /**
     * Created lazily by getInstance; it has no fields, so sharing one instance across callers
     * carries no state.
     */
    private static AlertDialogUtils instance;

    public interface DialogLestener {
        void ok();

        void cancel();
    }

    public static synchronized AlertDialogUtils getInstance() {
        if (instance == null) {
            instance = new AlertDialogUtils();
        }
        return instance;
    }

    public void init(Context context, String title, DialogLestener lestener) {
        init(context, title, null, lestener);
    }

    public void init(Context context, String title, String msg, final DialogLestener lestener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
        // A null or empty msg leaves the dialog with a title only.
        if (!TextUtils.isEmpty(msg)) {
            builder.setMessage(msg);
        }
        // This dialog stays cancelable, so the back key closes it without calling either method.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // lestener must be non-null; it is first used only when a button is tapped.
                lestener.ok();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                lestener.cancel();
            }
        }).show();
    }

    public static void showTimeOverDialog(Context context, String title, String msg, String btn1, String btn2,
                                          final DialogLestener lestener) {
        // btn1 goes in the negative slot yet calls ok(), and btn2 goes in the positive slot and
        // calls cancel(); where each appears depends on the platform's button layout.
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(false)
                .setNegativeButton(btn1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        lestener.ok();
                    }
                })
                .setPositiveButton(btn2, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        lestener.cancel();
                    }
                }).show();
    }
}
