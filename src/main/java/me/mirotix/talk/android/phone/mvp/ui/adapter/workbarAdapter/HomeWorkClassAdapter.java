/*
 * Backs the class-picker list as a plain BaseAdapter: each row shows a class name and a count
 * text, and tapping a row flips that ClassInfo's select flag and redraws. Selection lives in the
 * ClassInfo objects themselves, so the current choice can be read back from getItemlists.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.workbarAdapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkClassData.ClassInfo;

/**
 * Description:发布作业，选择班级 适配器
 */

public class HomeWorkClassAdapter extends BaseAdapter {

    Activity mactivity;
    ArrayList<ClassInfo> itemlists = new ArrayList<>();

    public HomeWorkClassAdapter(Activity activity) {
        this.mactivity = activity;
    }

    public ArrayList<ClassInfo> getItemlists() {
        return itemlists;
    }

    @Override
    public int getCount() {
        return itemlists.size();
    }

    /**
     * A null list is ignored and the old one kept; otherwise the given list object becomes the
     * backing list, so later toggles change the caller's ClassInfo objects.
     */
    public void setItemlists(ArrayList<ClassInfo> itemlists) {
        if (itemlists == null) return;
        this.itemlists = itemlists;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current backing list, which may be a list handed in through setItemlists.
     */
    public void addItemlists(List<ClassInfo> subclasslists) {
        if (subclasslists == null) return;
        this.itemlists.addAll(subclasslists);
        notifyDataSetChanged();
    }


    public void setItem(ClassInfo oneclass) {
        if (oneclass == null)
            return;
        this.itemlists.add(oneclass);
        notifyDataSetChanged();
    }

    @Override
    public ClassInfo getItem(int i) {
        return itemlists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public class ViewHodler {
        TextView classname, classnum;
        CheckBox checkBox;
        View itemview;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh holder is built on each call but replaced by the tagged one when a recycled view
        // is passed in.
        ViewHodler viewHodler = new ViewHodler();
        if (view == null) {
            view = View.inflate(mactivity, R.layout.item_createworkclass, null);
            viewHodler.classname = view.findViewById(R.id.tv_item_classname);
            viewHodler.checkBox = view.findViewById(R.id.checkbox_item_select);
            viewHodler.itemview = view.findViewById(R.id.ll_item);
            viewHodler.classnum = view.findViewById(R.id.tv_item_classnum);
            view.setTag(viewHodler);
        } else
            viewHodler = (ViewHodler) view.getTag();

        ClassInfo c = getItem(i);
        viewHodler.classname.setText(c.getClass_name()==null?"":c.getClass_name());
        viewHodler.classnum.setText(c.getShowtext()==null?"":c.getShowtext());
        // Uses setSelected rather than setChecked, so the row shows selection through the selected
        // drawable state, not the checked state.
        viewHodler.checkBox.setSelected(c.isSelect());
        // The row's position is stored as its tag so the listener below can find which item was
        // tapped; for example, row 2 toggles itemlists.get(2).
        viewHodler.itemview.setTag(i);
        viewHodler.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int ii = Integer.parseInt(view.getTag().toString());
                itemlists.get(ii).setSelect(!itemlists.get(ii).isSelect());
                notifyDataSetChanged();
            }
        });

        return view;
    }
}
