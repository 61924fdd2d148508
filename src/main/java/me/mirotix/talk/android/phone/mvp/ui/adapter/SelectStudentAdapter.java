package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TStudentBean;

/**
 * The students of a class under their index letters, each with a check box; a tap on a row checks
 * or unchecks it. Students picked before (selects, by uid) start checked; with no earlier pick
 * every student does, as the homework goes to the whole class by default.
 */
public class SelectStudentAdapter extends BaseAdapter {
    private final Context context;
    private final List<TStudentBean> list;

    public SelectStudentAdapter(Context context, List<TStudentBean> list, List<TStudentBean> selects) {
        this.context = context;
        this.list = list;
        for (TStudentBean student : list) {
            boolean picked = selects == null;
            for (int i = 0; selects != null && i < selects.size() && !picked; i++) {
                picked = selects.get(i).isSelected() && String.valueOf(selects.get(i).getUid()).equals(student.getUid());
            }
            student.setSelected(picked);
        }
    }

    /** The row of the first student under the letter, or -1. */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < list.size(); i++) {
            if (letter.equals(list.get(i).getAlpha())) {
                return i;
            }
        }
        return -1;
    }

    public void selectAll() {
        setAll(true);
    }

    public void selectNone() {
        setAll(false);
    }

    private void setAll(boolean selected) {
        for (TStudentBean student : list) {
            student.setSelected(selected);
        }
        notifyDataSetChanged();
    }

    /**
     * Every student of the class with its check state: the callers keep it as the pick and count
     * the checked ones (WorkDataBean and HomeWorkClassData.ClassInfo selectToArray).
     */
    public List<TStudentBean> getSelected() {
        return new ArrayList<>(list);
    }

    /** Whether at least one student is checked. */
    public boolean isOK() {
        for (TStudentBean student : list) {
            if (student.isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public TStudentBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_select_student, null);
        final TStudentBean student = list.get(position);
        TextView letter = view.findViewById(R.id.tv_letter);
        letter.setText(student.getAlpha());
        letter.setVisibility(position == getLetterPosition(student.getAlpha()) ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tv_name)).setText(student.getName());
        ((CheckBox) view.findViewById(R.id.cb_select)).setChecked(student.isSelected());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                student.setSelected(!student.isSelected());
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
