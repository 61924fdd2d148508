/*
 * Renders one teacher row for the introduction page: name, introduction text and avatar. The
 * avatar address is loaded through GlideUtils into a rounded image, with default_avatar given for
 * both fallback images. WeikePlayIntroduceAdapter supplies the list and attaches this adapter to
 * its nested RecyclerView.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.weike;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikePlayBean;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

public class WeikePlayIntroduceThirdListAdapter extends BaseQuickAdapter<WeikePlayBean.DataBean.CourseIntroduceBean.TeacherIntroduceBean, BaseViewHolder> {

    public WeikePlayIntroduceThirdListAdapter(int layoutResId, @Nullable List<WeikePlayBean.DataBean.CourseIntroduceBean.TeacherIntroduceBean> data) {
        super(layoutResId, data);
    }

    /**
     * Refers only to the avatar view of the last bound row, because convert fetches it again on
     * each bind.
     */
    private RoundedImageView  ivhead;
    @Override
    protected void convert(BaseViewHolder helper, WeikePlayBean.DataBean.CourseIntroduceBean.TeacherIntroduceBean item) {
        ivhead = helper.getView(R.id.iv_item_head_weikeplay_third);
        helper.setText(R.id.tv_item_teachername_weikeplay_third, item.getName());
        helper.setText(R.id.tv_item_teacher_introduce_weikeplay_third, item.getIntroduce());
        GlideUtils.show(mContext,item.getAvatar(),ivhead,R.mipmap.default_avatar,R.mipmap.default_avatar);
    }
}
