/*
 * Binds one class's homework statistics per row: total count, average score, the class name, and
 * an average time that WorkCatalogUtils formats. The class icon background alternates between two
 * drawables by row position.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassStatisticsBean;
import me.mirotix.talk.android.phone.utils.WorkCatalogUtils;

public class ClassStatisticsAdapter extends BaseQuickAdapter<ClassStatisticsBean.DataBean.ListBean,BaseViewHolder> {
    public ClassStatisticsAdapter(int layoutResId, @Nullable List<ClassStatisticsBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassStatisticsBean.DataBean.ListBean item) {
        if(item!=null){
            helper.setText(R.id.tv_work_count,""+item.getTotal());
            helper.setText(R.id.tv_work_score_avg,""+item.getAvg_score());
            // The average time is handed over as a string; when the formatter returns null or
            // empty, the cell shows "0".
            String speendTimeStr = WorkCatalogUtils.getSpeendTimeStr(String.valueOf(item.getAvg_spend()));
            helper.setText(R.id.tv_work_time_avg,  TextUtils.isEmpty(speendTimeStr)?"0":speendTimeStr);
            helper.setText(R.id.tv_circle_text,  item.getName());
            // Even layout positions (0, 2, 4) get class_bg_1 and odd ones get class_bg_2, so
            // neighbouring rows differ.
            if(helper.getLayoutPosition()%2==0){
                helper.setBackgroundRes(R.id.class_icon, R.drawable.class_bg_1);
            }else{
                helper.setBackgroundRes(R.id.class_icon, R.drawable.class_bg_2);
            }
        }

    }
}
