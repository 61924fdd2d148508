/*
 * Lists the lessons of a course and highlights the one whose row matches a position set from
 * outside. The highlighted row gets a different play icon and green text, the others a plain play
 * icon and black text. The icon set depends on whether the user's role is 1. A click listener on
 * each row's container lets the owner react to a lesson tap.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.weike;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikePlayBean;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;

public class WeikePlayCourseContentAdapter extends BaseQuickAdapter<WeikePlayBean.DataBean.CourseContentBean.CoursesBean, BaseViewHolder> {


    /**
     * Starts at row 1 and is compared with the holder's layout position. After setPosition the
     * list must be rebound, for example with notifyDataSetChanged, before the highlight moves.
     */
    private int position = 1;
    private TextView tv_detail;
    private ImageView iv_play;

    public WeikePlayCourseContentAdapter(int layoutResId, @Nullable List<WeikePlayBean.DataBean.CourseContentBean.CoursesBean> data) {
        super(layoutResId, data);
    }
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeikePlayBean.DataBean.CourseContentBean.CoursesBean item) {
        int Position=helper.getLayoutPosition();
        iv_play = helper.getView(R.id.iv_item_content_play);
        tv_detail = helper.getView(R.id.tv_item_content_detail);
        if (position==Position){
            if (PreferencesUtils.getUserInfo().getRole()==1){
                iv_play.setImageResource(R.mipmap.bofang_blue);
            }else {
                iv_play.setImageResource(R.mipmap.bofang);
            }
            tv_detail.setTextColor(tv_detail.getResources().getColor(R.color.green));
        }else {
            if (PreferencesUtils.getUserInfo().getRole()==1){
                iv_play.setImageResource(R.mipmap.play_blue);
            }else {
                iv_play.setImageResource(R.mipmap.play_green);
            }
            tv_detail.setTextColor(tv_detail.getResources().getColor(R.color.black));
        }
        helper.setText(R.id.tv_item_content_detail,item.getName());
        helper.addOnClickListener(R.id.ll_item_weikeplay_content);
    }
}
