/*
 * Binds one competition per row: its name, the current stage name, the stage start and end joined
 * by "/", and a cover image that GlideUtils loads into the logo view.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.CompetitionPaperInfoBean;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

public class CompetitionBarAdapter extends BaseQuickAdapter<CompetitionPaperInfoBean.DataBean.ConpetitionBean,BaseViewHolder>{

    /**
     * Holds only the logo view of the row bound last; each convert call replaces it.
     */
    private ImageView imageLogo;

    public CompetitionBarAdapter(int layoutResId, @Nullable List<CompetitionPaperInfoBean.DataBean.ConpetitionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompetitionPaperInfoBean.DataBean.ConpetitionBean item) {
       if(item != null){
           imageLogo = helper.getView(R.id.iv_item_competitionbar_logo);
           helper.setText(R.id.tv_item_competitionbar_title,item.getCp_name());
           // Both stage lines dereference getNowstatement() directly, so every item must carry a
           // current stage.
           helper.setText(R.id.tv_item_competitionbar_curent,"当前阶段："+ item.getNowstatement().getSt_name());
           helper.setText(R.id.tv_item_competitionbar_time,"时间："+item.getNowstatement().getSt_start()+ "/"+item.getNowstatement().getSt_end());
           GlideUtils.show(mContext,item.getCp_con_img(),imageLogo);

       }
    }
}
