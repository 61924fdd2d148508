/*
 * Backs an AdapterView with a raw list whose elements are cast to GradeBean.DataEntity.ListEntity.
 * getView inflates item_data only when no recycled view is passed, stores the found TextView in a
 * ViewHolder set as the row's tag, and on reuse reads that holder back. Each row shows the grade
 * name and carries the grade code as the text view's tag.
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
import me.mirotix.talk.android.phone.mvp.model.remote.bean.GradeBean;

public class GradeChoolseAdapter extends BaseAdapter {

    private Context	context;	//运行上下文
    /**
     * Untyped list; any element that is not a GradeBean ListEntity makes getView throw
     * ClassCastException.
     */
    private List mList;


    public GradeChoolseAdapter(Context context, List mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GradeBean.DataEntity.ListEntity listEntity= (GradeBean.DataEntity.ListEntity) mList.get(position);

        ViewHolder viewHolder = null;
        View rowView=convertView;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            rowView = LayoutInflater.from(context).inflate(R.layout.item_data, null);
            viewHolder.data_tv = (TextView)rowView.findViewById(R.id.data_tv);

            rowView.setTag(viewHolder);//绑定ViewHolder对象

        } else {
            // A recycled row already carries its ViewHolder as tag, so findViewById is not
            // repeated.
            viewHolder = (ViewHolder)convertView.getTag();
        }


        if (listEntity!=null){
            viewHolder.data_tv.setText(listEntity.getName());
            // A null entry leaves both the old name and the old code tag on a recycled row.
            viewHolder.data_tv.setTag(listEntity.getCode());
        }

        return rowView;
    }

    /** 存放控件 */
    public class ViewHolder {
        private TextView data_tv;
    }
}
