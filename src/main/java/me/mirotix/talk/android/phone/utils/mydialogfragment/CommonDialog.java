/*
 * Lets a caller set up a BaseDialog through chained setters instead of subclassing it. BaseDialog
 * takes the layout id from intLayoutId when it inflates and then hands the views to the listener.
 * Both values must be set before the dialog is shown.
 */
package me.mirotix.talk.android.phone.utils.mydialogfragment;

/**
 * A BaseDialog whose layout and filling are given by the caller.
 */
public class CommonDialog extends BaseDialog {
    private int layoutId;
    private ViewConvertListener convertListener;

    public static CommonDialog newInstance() {
        return new CommonDialog();
    }

    public CommonDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public CommonDialog setConvertListener(ViewConvertListener listener) {
        this.convertListener = listener;
        return this;
    }

    @Override
    protected int intLayoutId() {
        return layoutId;
    }

    @Override
    protected void convertView(ViewHolder holder, BaseDialog dialog) {
        // With no listener the inflated layout is shown as it is, unfilled.
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }
}
