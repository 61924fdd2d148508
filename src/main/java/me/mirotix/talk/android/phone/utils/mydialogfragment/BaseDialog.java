package me.mirotix.talk.android.phone.utils.mydialogfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog built from a layout: the subclass names the layout and fills its views. The dialog
 * is as wide as the screen less a margin on each side; whether a tap outside closes it is set
 * with setOutCancel.
 */
public abstract class BaseDialog extends DialogFragment {
    private int margin;
    private boolean outCancel = true;

    protected abstract int intLayoutId();

    protected abstract void convertView(ViewHolder holder, BaseDialog dialog);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(outCancel);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            int marginPx = (int) (margin * getResources().getDisplayMetrics().density);
            params.width = getResources().getDisplayMetrics().widthPixels - 2 * marginPx;
            window.setAttributes(params);
        }
    }

    /** Margin on the left and right, in dp. */
    public BaseDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseDialog show(FragmentManager manager) {
        show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
