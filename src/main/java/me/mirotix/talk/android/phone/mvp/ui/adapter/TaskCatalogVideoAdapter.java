package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TaskCatalogVideoBean.TaskCatalogVideoData.SentenceList;

/**
 * The sentences of a dubbing video, one row each; the sentence playing is highlighted. A row tap
 * goes to the listener with the row's index (an Integer) as the view's tag.
 */
public class TaskCatalogVideoAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<SentenceList> list;
    private final View.OnClickListener listener;
    private int position = -1;

    public TaskCatalogVideoAdapter(Context context, ArrayList<SentenceList> list, View.OnClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /** The sentence now playing. */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setText(list.get(i).getEn());
        row.setTextColor(context.getResources().getColor(i == position ? R.color.green : R.color.black));
        row.setTag(i);
        row.setOnClickListener(listener);
        return row;
    }
}
