package me.mirotix.talk.android.phone.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;

/**
 * A drop-down chooser on AutoCompleteTextView: not typed into, a tap opens the whole list and a
 * pick puts the item's text in the field.
 */
public class BetterSpinner extends AutoCompleteTextView {

    public BetterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeyListener(null);
        setCursorVisible(false);
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled() && getAdapter() != null
                && getAdapter().getCount() > 0) {
            if (isPopupShowing()) {
                dismissDropDown();
            } else {
                performFiltering("", 0);
                showDropDown();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // Always list every item, whatever is in the field.
        super.performFiltering("", keyCode);
    }
}
