/*
 * Shows a ranked list of students whose rank comes only from row position. The first three rows
 * get a bordered avatar in a rank colour, a medal image and highlighted text. Later rows show a
 * position number in default colours. MyViewHolder fields are filled by ButterKnife when the
 * holder is built, so convert uses them directly. The avatar, name, school and count are set on
 * every row.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.DiligentStudyListBean;
import me.mirotix.talk.android.phone.mvp.ui.view.CircularImageView;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

/**
 * 勤奋学生列表
 */

public class DiligentStudentListAdapter extends BaseQuickAdapter<DiligentStudyListBean.DataBean.ListBean,DiligentStudentListAdapter.MyViewHolder> {
    /**
     * The rank constants are zero-based layout positions, so RANK_ONE matches the first row.
     */
    private static final int RANK_ONE = 0;
    private static final int RANK_TWO = 1;
    private static final int RANK_THREE = 2;

    public DiligentStudentListAdapter(int layoutResId, @Nullable List<DiligentStudyListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, DiligentStudyListBean.DataBean.ListBean item) {
        // The item itself carries no rank; the order of the data list is the displayed ranking.
        final int layoutPosition = helper.getLayoutPosition();
        switch (layoutPosition){
            case RANK_ONE:{
                // The three top-rank branches differ only in border colour and medal image. Each
                // hides the number label and shows the medal.
                helper.ivrankuserimag.setHasBorder(true);
                helper.ivrank1.setVisibility(View.VISIBLE);
                helper.tvnumber.setVisibility(View.GONE);
                helper.ivrankuserimag.setBorderColor(mContext.getResources().getColor(R.color.rank_one));
                helper.ivrank1.setBackgroundResource(R.mipmap.rank_1);
                helper.tvstudynum.setTextColor(mContext.getResources().getColor(R.color.rank_text_color));
                helper.tvranktime.setTextColor(mContext.getResources().getColor(R.color.rank_text_color));
            }break;
            case RANK_TWO:{
                helper.ivrankuserimag.setHasBorder(true);
                helper.ivrank1.setVisibility(View.VISIBLE);
                helper.tvnumber.setVisibility(View.GONE);
                helper.ivrankuserimag.setBorderColor(mContext.getResources().getColor(R.color.rank_two));
                helper.ivrank1.setBackgroundResource(R.mipmap.rank_2);
                helper.tvstudynum.setTextColor(mContext.getResources().getColor(R.color.rank_text_color));
                helper.tvranktime.setTextColor(mContext.getResources().getColor(R.color.rank_text_color));
            }break;
            case RANK_THREE:{
                helper.ivrankuserimag.setHasBorder(true);
                helper.ivrank1.setVisibility(View.VISIBLE);
                helper.tvnumber.setVisibility(View.GONE);
                helper.ivrankuserimag.setBorderColor(mContext.getResources().getColor(R.color.rank_three));
                helper.ivrank1.setBackgroundResource(R.mipmap.rank_3);
                helper.tvstudynum.setTextColor(mContext.getResources().getColor(R.color.rank_text_color));
                helper.tvranktime.setTextColor(mContext.getResources().getColor(R.color.rank_text_color));
            }break;
            // Every branch sets the border flag, medal and number visibility, and both text
            // colours, because a reused holder keeps the previous row's state.
            default:{
                helper.ivrankuserimag.setHasBorder(false);
                helper.ivrank1.setVisibility(View.GONE);
                helper.tvnumber.setVisibility(View.VISIBLE);
                // The shown number is position plus one, so position 3 shows "4".
                helper.tvnumber.setText((layoutPosition + 1)+"");
                helper.tvstudynum.setTextColor(mContext.getResources().getColor(R.color.info_font_deep));
                helper.tvranktime.setTextColor(mContext.getResources().getColor(R.color.info_font_deep));
            }
        }
        // The avatar goes into the circular image view, with default_avatar passed to
        // GlideUtils.shwoYYK.
        GlideUtils.shwoYYK(mContext,item.getAvatar(),R.mipmap.default_avatar,helper.ivrankuserimag);
        helper.tvrankusername.setText(item.getName());
        helper.tvrankschool.setText(item.getSchool());
        // The count gets the suffix 次, so a count of 12 shows "12次".
        helper.tvstudynum.setText(item.getCount()+"次");
    }
     /**
      * This is the adapter's holder type, so every row's holder is an instance of this class. Its
      * fields stay package-visible so the generated binding can assign them.
      */
     public static class MyViewHolder extends BaseViewHolder{

        @BindView(R.id.tv_item_number_diligentstudentlist)
        TextView tvnumber;
        @BindView(R.id.tv_item_rank_school_diligentstudentlist)
        TextView tvrankschool;
        @BindView(R.id.tv_item_rank_username_diligentstudentlist)
        TextView tvrankusername;
        @BindView(R.id.tv_item_study_num_diligentstudentlist)
        TextView tvstudynum;
        @BindView(R.id.tv_itme_rank_time_diligentstudentlist)
        TextView tvranktime;
        @BindView(R.id.iv_item_rank_userimg_diligentstudentlist)
        CircularImageView ivrankuserimag;
        @BindView(R.id.iv_item_rank1_diligentstudentlist)
        ImageView ivrank1;


        public MyViewHolder(View view) {
            super(view);
            // Runs the generated DiligentStudentListAdapter$MyViewHolder_ViewBinding, which fills
            // every @BindView field from this row view. This throws if a required view is absent.
            ButterKnife.bind(this,view);
        }
    }
}
