/*
 * Builds the dialog through its nested Builder. The setters only store values; create() lays out,
 * in code, a padded vertical column of three centred lines and one button. The title bar is
 * removed in the constructor, before create() adds any content. The button calls the positive
 * listener with the dialog and BUTTON_POSITIVE, or closes the dialog when no listener was set.
 */
package me.mirotix.talk.android.phone.mvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "class created" dialog: the new class's name and number and one button.
 */
public class CreateClassDialog extends Dialog {

    public CreateClassDialog(Context context) {
        super(context);
        // This must come before setContentView, which create() calls later; the platform rejects a
        // window feature requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private String className;
        private String numStr;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setClassName(String className) {
            this.className = className;
            return this;
        }

        public Builder setNumStr(String numStr) {
            this.numStr = numStr;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Values that were never set appear as the text null, e.g. 班级号：null when setNumStr was not
         * called. A button with no text is still shown.
         */
        public CreateClassDialog create() {
            final CreateClassDialog dialog = new CreateClassDialog(context);
            int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            root.setBackgroundColor(Color.WHITE);
            root.addView(line("创建成功", 18));
            root.addView(line("班级名称：" + className, 15));
            root.addView(line("班级号：" + numStr, 15));
            Button button = new Button(context);
            button.setText(positiveText);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener that is supplied has to dismiss the dialog itself; only the
                    // no-listener path closes it here.
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            root.addView(button);
            dialog.setContentView(root);
            return dialog;
        }

        private TextView line(String text, int sp) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextSize(sp);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            // Bottom padding of 10 density units under each line spaces the lines apart.
            tv.setPadding(0, 0, 0, (int) (10 * context.getResources().getDisplayMetrics().density));
            return tv;
        }
    }
}
