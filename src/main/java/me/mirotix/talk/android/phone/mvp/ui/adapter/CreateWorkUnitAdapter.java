/*
 * Lists a book's units with their names, each with a second line counting the quizzes picked from
 * that unit in the current WorkDataBean. The count is recomputed in every getView call.
 * setDataBean swaps the selection data and redraws, so the counts follow the new selection.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.model.remote.bean.BookInfoEntity;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDataBean;

/**
 * The units of a book; a unit from which quizzes are picked for the homework says how many.
 */
public class CreateWorkUnitAdapter extends BaseAdapter {
    private final Context context;
    private final List<BookInfoEntity> units;
    /**
     * Replaced by setDataBean. It must be non-null before any row is drawn, since getView calls it
     * directly.
     */
    private WorkDataBean dataBean;

    public CreateWorkUnitAdapter(Context context, List<BookInfoEntity> units, WorkDataBean dataBean) {
        this.context = context;
        this.units = units;
        this.dataBean = dataBean;
    }

    public void setDataBean(WorkDataBean dataBean) {
        this.dataBean = dataBean;
        // Redraws so every visible count is taken from the new bean.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return units.size();
    }

    @Override
    public Object getItem(int position) {
        return units.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : View.inflate(context, android.R.layout.simple_list_item_2, null);
        BookInfoEntity unit = units.get(position);
        // Example: three picked quizzes show "已选3题". Zero sets an empty line, which also clears
        // text left by a recycled row.
        int picked = dataBean.countPicked(unit.getUnit_id(), false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(unit.getUnit_name());
        ((TextView) view.findViewById(android.R.id.text2)).setText(picked > 0 ? "已选" + picked + "题" : "");
        return view;
    }
}
