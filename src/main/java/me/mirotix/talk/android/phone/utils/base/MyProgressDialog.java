/*
 * Builds its layout in code rather than from a resource: a vertical, centred LinearLayout holding
 * a ProgressBar above a TextView. The factory sets the message and hides the text view when there
 * is none. Callers show and dismiss the dialog themselves.
 */
package me.mirotix.talk.android.phone.utils.base;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The waiting dialog: a spinner with an optional message underneath.
 */
public class MyProgressDialog extends Dialog {
    private final TextView messageView;

    private MyProgressDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels with the screen density; at density 3 this gives 48 px on each
        // side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        root.addView(messageView);
        setContentView(root);
    }

    /** A new dialog showing msg ("" or null: the spinner alone); not shown yet. */
    public static MyProgressDialog createProgressDialog(Context context, String msg) {
        MyProgressDialog dialog = new MyProgressDialog(context);
        dialog.setMessage(msg);
        return dialog;
    }

    private void setMessage(String msg) {
        messageView.setText(msg);
        // GONE rather than INVISIBLE, so an empty message takes no room and the spinner stays
        // centred on its own.
        messageView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }
}
