/*
 * Shows one row per string through BaseQuickAdapter, which calls convert with each holder and its
 * string; the holder fills its two text fields with ButterKnife when it is constructed.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;

public class ExerciseCatalogAdapter extends BaseQuickAdapter<String, ExerciseCatalogAdapter.MyViewHolder> {
    public ExerciseCatalogAdapter(int layoutResId, List<String> list){
        super(layoutResId, list);
    }

    @Override
    protected void convert(MyViewHolder holder, String item) {
        holder.tvUnitName.setText(item);
        // The progress text is the same fixed string for every row and does not depend on the
        // item.
        holder.tvUnitProgress.setText("已练习：0/16");
    }

    public static class MyViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_unit_name)
        TextView  tvUnitName;
        @Bind(R.id.tv_unit_progress)    TextView tvUnitProgress;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
