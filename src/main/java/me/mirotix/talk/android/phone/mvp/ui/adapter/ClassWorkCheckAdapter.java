/*
 * Draws one homework-check entry per row of a draggable list: a status image, the title, a short
 * date, the weekday text, and either a done/total counter or an alternate icon.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.CheckWorkBean1;
import me.mirotix.talk.android.phone.utils.TimeUtil;

public class ClassWorkCheckAdapter extends BaseItemDraggableAdapter<CheckWorkBean1.DataBean.ListBean,BaseViewHolder> {
    public ClassWorkCheckAdapter(int layoutResId, @Nullable List<CheckWorkBean1.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckWorkBean1.DataBean.ListBean item) {
        if(item!=null){
            // An is_over value of 1 selects the end image; any other value shows the in-progress
            // image.
            helper.setImageResource(R.id.status_img,item.getIs_over()==1?R.mipmap.end:R.mipmap.doing);
            helper.setText(R.id.title,item.getTitle());
            helper.setText(R.id.date, TimeUtil.getShortDate(item.getCdate()));
            helper.setText(R.id.week,item.getCday());
            // When done_total differs from total, for example 3 of 5, the row shows "3/5" with
            // iv_icon1 and hides iv_icon2. Otherwise the counter and iv_icon1 are hidden and
            // iv_icon2 is shown. Both branches set all three views because rows are reused.
            if( item.getDone_total()!=item.getTotal()){
                helper.setText(R.id.num_tv,item.getDone_total()+"/"+item.getTotal());
                helper.setGone(R.id.num_tv,true);
                helper.setGone(R.id.iv_icon1,true);
                helper.setGone(R.id.iv_icon2,false);
            }else{
                helper.setGone(R.id.num_tv,false);
                helper.setGone(R.id.iv_icon1,false);
                helper.setGone(R.id.iv_icon2,true);
            }
        }

    }

}
