/*
 * Backs a list-style AdapterView with a raw List whose entries are cast to
 * ClassesBean.DataEntity.ListEntity when drawn. Each new row inflates item_data once, caches its
 * TextView in a ViewHolder kept as the row's tag, and shows the entry's name while storing its
 * class id as that TextView's tag.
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
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassesBean;

/**
 * Description:<班级选择><br>
 */

public class ClassChoolseAdapter extends BaseAdapter{

    private Context context;
    private List mList;
    public ClassChoolseAdapter(Context context, List mList){
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so callers must identify an entry by position or by the class id
        // tag on the row's TextView.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Assumes every list element is a ListEntity; any other element type makes this cast throw
        // ClassCastException.
        ClassesBean.DataEntity.ListEntity model = (ClassesBean.DataEntity.ListEntity) mList.get(i);

        // A null view means a fresh row, so it is inflated and its holder attached; a recycled row
        // reuses the holder from its tag.
        if (view == null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_data,null);
            viewHolder.data_tv = view.findViewById(R.id.data_tv);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        if (model != null){
            viewHolder.data_tv.setText(model.getName());
            viewHolder.data_tv.setTag(model.getClass_id());

        }
        return view;
    }
    public  class ViewHolder{
        private TextView data_tv;
    }
}
