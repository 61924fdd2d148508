/*
 * Builds each practice row in code as a padded TextView, with no layout file. Three values set
 * from outside decide how rows look and act: the selected index highlights a row, the pre-read
 * index adds a play marker, and the work state blocks taps. Row taps are passed on to the screen's
 * listener after the adapter's own handling.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseSentenceBean;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;
import me.mirotix.talk.android.phone.utils.StringUtil;

/**
 * The sentences of the audio practice: English, Chinese and the last score. A row tap goes to the
 * screen's listener (the row's tag is its index); a tap on the selected row plays its model
 * recording (the pre-read row). Taps are ignored while a recording runs (setWorkState).
 */
public class DoExerciseAudioAdapter extends BaseAdapter {
    private final Context context;
    private final List<TableExerciseSentenceBean> list;
    private final View.OnClickListener listener;
    /**
     * True while a recording runs. It is read at tap time, so its setter needs no redraw.
     */
    private boolean workState;
    /**
     * The selected row, drawn on a white background. It starts at 0, so the first row is
     * highlighted before any call.
     */
    private int position;
    /**
     * -1 means no row is marked; the row at this index gets a play-symbol prefix.
     */
    private int preReadposition = -1;

    public DoExerciseAudioAdapter(Context context, List<TableExerciseSentenceBean> list, View.OnClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public void setWorkState(boolean workState) {
        this.workState = workState;
    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public void setPreReadposition(int preReadposition) {
        this.preReadposition = preReadposition;
        notifyDataSetChanged();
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
    public View getView(final int i, View convertView, ViewGroup parent) {
        // Reuses a recycled view only if it is a TextView; otherwise it creates a new one.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        TableExerciseSentenceBean bean = list.get(i);
        view.setPadding(32, 24, 32, 24);
        // A null score adds nothing; otherwise three spaces and the score are appended after the
        // Chinese line.
        view.setText((i == preReadposition ? "\u25B6 " : "") + StringUtil.getShowText(bean.getEnglish()) + "\n"
                + StringUtil.getShowText(bean.getChines()) + (bean.getSorce_current() == null ? "" : "   " + bean.getSorce_current()));
        // The background is set in both cases so a recycled row loses an old highlight.
        view.setBackgroundColor(i == position ? context.getResources().getColor(R.color.white) : Color.TRANSPARENT);
        view.setTag(i);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (workState) {
                    return;
                }
                // A tap on any other row only reaches the listener; the adapter does not change
                // the selection itself.
                if (i == position) {
                    New_VoiceUtils.getInstance().startVoiceNet(list.get(i).getUrl_exemple());
                    // This call redraws the list, so the play marker moves before the listener
                    // runs.
                    setPreReadposition(i);
                }
                // The listener receives the row view, whose tag holds the index i.
                listener.onClick(v);
            }
        });
        return view;
    }
}
