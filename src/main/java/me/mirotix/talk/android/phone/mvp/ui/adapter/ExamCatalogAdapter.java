/*
 * Shows one catalog row per Item by copying its five public string fields into five text views of
 * the given layout. Item is a plain holder that the caller fills before passing the list in, and
 * convert reads nothing else.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;

public class ExamCatalogAdapter extends BaseQuickAdapter<ExamCatalogAdapter.Item, BaseViewHolder> {


    public ExamCatalogAdapter(int layoutResId, @Nullable List<Item> data) {
        super(layoutResId, data);
    }

    public static class Item {
        public String tilte;
        /**
         * The four column fields start as empty strings, so any column the caller leaves unset
         * shows blank, while tilte starts as null.
         */
        public String repeat = "";
        public String read = "";
        public String hearing = "";
        public String writing = "";
    }

    @Override
    protected void convert(BaseViewHolder holder, Item item) {
     if (item!=null){
         holder.setText(R.id.tv_partname,item.tilte);
         holder.setText(R.id.tv_repead,item.repeat);
         holder.setText(R.id.tv_read,item.read);
         holder.setText(R.id.tv_hearing,item.hearing);
         holder.setText(R.id.tv_writing,item.writing);
     }
    }
}
