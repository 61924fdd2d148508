/*
 * Shows the class names in a ListView, one row per class. It inflates item_personalinformation
 * when no recycled row is offered and sets the name text on every call.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.UserClassListBean;

/**
 * The classes of the student on the profile screen, one name a row. It shows the caller's list
 * itself, so changes to it appear after notifyDataSetChanged.
 */
public class PersonalinformationAdapter extends BaseAdapter {
    private final Context context;
    private final List<UserClassListBean.DataBean.ClassListBean> list;

    public PersonalinformationAdapter(Context context, List<UserClassListBean.DataBean.ClassListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing, so getItem and getView are never asked
        // for a position.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates with the parent for its layout params but without attaching, as the list
            // adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_personalinformation, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_class_personalinfo)).setText(list.get(position).getClass_name());
        return convertView;
    }
}
