/*
 * Lays out, in code, an EditText that takes the free width by weight and a padded TextView beside
 * it. getText reads straight from the text box. The two overridden listener setters each hand
 * their listener to one child and never call super, so the LinearLayout itself receives neither
 * listener.
 */
package me.mirotix.talk.android.phone.mvp.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search field: the text box and a "搜索" button on its right. Key listeners go to the text
 * box, click listeners to the button.
 */
public class SearchEditText extends LinearLayout {
    private final EditText editText;
    private final TextView iv_searchRight;

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        editText = new EditText(context);
        editText.setHint("请输入关键词");
        editText.setSingleLine(true);
        // Shows a search action key on the soft keyboard; the single-line setting keeps the field
        // to one line of text.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Removing the background drops the field's own underline and box, so the parent's
        // background shows through.
        editText.setBackground(null);
        editText.setTextSize(14);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        iv_searchRight = new TextView(context);
        iv_searchRight.setText("搜索");
        iv_searchRight.setTextSize(14);
        iv_searchRight.setTextColor(Color.GRAY);
        iv_searchRight.setPadding(pad, pad, pad, pad);
        addView(iv_searchRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getIv_searchRight() {
        return iv_searchRight;
    }

    public Editable getText() {
        return editText.getText();
    }

    @Override
    public void setOnKeyListener(OnKeyListener l) {
        editText.setOnKeyListener(l);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Only the button gets the click listener; a tap on the text box or the rest of the layout
        // does not trigger it.
        iv_searchRight.setOnClickListener(l);
    }
}
