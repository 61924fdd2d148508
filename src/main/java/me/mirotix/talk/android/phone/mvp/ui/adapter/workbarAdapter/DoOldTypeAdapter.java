/*
 * Binds one sentence-practice row for each TableTaskWorkSentenceBean, colouring the English text
 * by its word scores and, when the row has a recording, showing a padded duration label and a
 * score view. The owning screen sets the article type, highlighted position and evaluated and
 * overdue flags through the setters. These only store values, so rows pick them up on their next
 * convert. Clicks on the result, duration and horn children go to the adapter's child-click
 * listener.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.workbarAdapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkSentenceBean;
import me.mirotix.talk.android.phone.mvp.ui.view.ReversalView;
import me.mirotix.talk.android.phone.utils.TextColorUtils;

/**
 * Item是两种状态的RecyclertviewView
 * 会选中变色的,有时长信息的都用这个适配器
 * 主要针对老样式
 */
public class DoOldTypeAdapter extends BaseQuickAdapter<TableTaskWorkSentenceBean, BaseViewHolder> {
    /**
     * Layout position of the row to highlight, compared with getLayoutPosition only while
     * isevaluated and isoverdue are both true.
     */
    private int mPosition=0;
    private int currentType;//当前文章类型,是句子还是段落
    private boolean isoverdue;
    private int maxPosition;
    private boolean isevaluated;
    /**
     * Holds the score view of the most recently bound row, since convert reassigns it on every
     * call.
     */
    private ReversalView reversalViewScore;
    public DoOldTypeAdapter(int resId, @Nullable List<TableTaskWorkSentenceBean> data) {
        super(resId, data);
    }

    public void setIsoverdue(boolean isoverdue) {
        this.isoverdue = isoverdue;
    }
    public void setIsevaluated(boolean isevaluated) {
        this.isevaluated = isevaluated;
    }
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    @SuppressLint({"NewApi", "ResourceType"})
    @Override
    protected void convert(BaseViewHolder helper, TableTaskWorkSentenceBean item) {
        final int position=helper.getLayoutPosition();
        reversalViewScore = helper.getView(R.id.rlv_item_score_dooldtype);
        // Types 1 and 2 hide the horn icon, because setGone with false means GONE; type 3 and any
        // other value leave it as the layout or an earlier bind set it.
        switch (currentType)
        {
            case 1://句子
            helper.setGone(R.id.iv_item_horn_dooldtype,false);
            break;
            case 2://段落
            helper.setGone(R.id.iv_item_horn_dooldtype,false);
            break;
            case 3://整文
            break;
        }

        //如果任务评价了,而且是过期任务的情况下,进行特殊处理
        if (isevaluated&&isoverdue)
        {
            if (mPosition == position) {
                helper.setBackgroundColor(R.id.rlItem, mContext.getResources().getColor(R.color.do_work_item_doing_bg));//变色
                helper.setVisible(R.id.ll_item_des_dooldtype, true);
            } else {
                helper.setVisible(R.id.ll_item_des_dooldtype, false);
                helper.setBackgroundColor(R.id.rlItem, mContext.getResources().getColor(R.color.white));//变色
            }
        }
        helper.setText(R.id.tv_item_content_dooldtype,TextColorUtils.changTextColor(item.getEn(),item.getWords_score()));
        //是0秒或者不是本地录音的item,则屏蔽
        if (item.getSeconds()!=0&&item.getStu_mp3()!=null) {
            StringBuilder temp = new StringBuilder();
            temp.append("    ");
            // The loop caps the padding at five full-width-space pairs, so the label grows with
            // the duration only up to five seconds; for 3 seconds the text is four spaces, three
            // pairs, then 3".
            for (int i = 0; i < item.getSeconds() && i < 5; i++) {
                temp.append("\u3000 ");
            }
            helper.setGone(R.id.ll_item_workcontent_dooldtype, true);
            helper.setText(R.id.tv_item_duration_dooldtype, (temp.toString() + item.getSeconds() + "\""));
            // The score reaches an Integer through its text form, so it must print as a plain
            // whole number such as 85.
            reversalViewScore.setScore(Integer.valueOf(String.valueOf(item.getStu_score())));
        }
        else
        helper.setGone(R.id.ll_item_workcontent_dooldtype, false);



        helper.addOnClickListener(R.id.ll_item_seeresult_dooldtype);//查看结果
        helper.addOnClickListener(R.id.tv_item_duration_dooldtype);//时长
        helper.addOnClickListener(R.id.iv_item_horn_dooldtype);//录音

    }
}
