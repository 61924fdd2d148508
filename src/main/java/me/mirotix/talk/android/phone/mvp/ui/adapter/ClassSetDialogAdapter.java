package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The choices of the class settings dialog, one label a row.
 */
public class ClassSetDialogAdapter extends ArrayAdapter<String> {
    public ClassSetDialogAdapter(Context context, String[] labels) {
        super(context, android.R.layout.simple_list_item_1, labels);
    }
}
