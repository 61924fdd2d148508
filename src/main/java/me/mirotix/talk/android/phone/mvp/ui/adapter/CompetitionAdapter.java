/*
 * Renders one competition stage per row. It sets the text fields and cover image, stores the item
 * on the clickable views, and resets button backgrounds and the score. It then picks a logo image,
 * button label, clickability and visible views from the fields in this order: black, lock_status,
 * result, stage_status, homework_status, and the homework's is_done or prize. setVisibleState
 * switches five views between VISIBLE and GONE in one call.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.StateListBean;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

public class CompetitionAdapter extends BaseQuickAdapter<StateListBean.DataBean.ListBean,BaseViewHolder> {
    public CompetitionAdapter(int layoutResId, @Nullable List<StateListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StateListBean.DataBean.ListBean item) {
        if (item != null) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_time, "考试时间：" + item.getStart() + " - " + item.getEnd());
            // Rule lines become the condition text. A null or empty list gives ""; one rule is
            // used as is; several rules each end with a newline, so ["A","B"] becomes "A\nB\n".
            String conitionStr = "";
            if(item.getRule()==null||item.getRule().size()==0){
                conitionStr = "";
            }else
            if(item.getRule().size()>1){
                for(String condition :item.getRule()){
                    conitionStr = conitionStr+condition+"\n";
                }
            }else{
                conitionStr = item.getRule().get(0);
            }
            helper.setText(R.id.tv_condition, conitionStr);
            // With no image URL, a fixed URL is loaded along with a colour resource.
            if (TextUtils.isEmpty(item.getImg())) {
                GlideUtils.show(mContext, "http:xxx", (RoundedImageView) helper.getView(R.id.riv_bg), R.color.dialog_but_selected_background);
            } else {
                GlideUtils.show(mContext, item.getImg(), (RoundedImageView) helper.getView(R.id.riv_bg));
            }
            // The item is kept as the tag on both buttons and the row container, so a click
            // handler can read the bean straight from the clicked view.
            helper.setTag(R.id.btn_start_answer, item);
            helper.setTag(R.id.btn_cans, item);
            helper.setTag(R.id.ll_item, item);
            // These registrations send taps on the three views to the adapter's child-click
            // listener, not to the item click listener.
            helper.addOnClickListener(R.id.btn_start_answer);
            helper.addOnClickListener(R.id.btn_cans);
            helper.addOnClickListener(R.id.ll_item);

           Button  startanwButton = helper.getView(R.id.btn_start_answer);
            // Backgrounds and the score are reset before branching because rows are reused; later
            // branches change only what differs.
            helper.setBackgroundRes(R.id.btn_start_answer, R.drawable.bg_exam_catalog_start_shap);
            helper.setBackgroundRes(R.id.btn_cans, R.drawable.bg_exam_catalog_start_shap);
            helper.setGone(R.id.tv_score,false);
            // A black value of 0 means the contest is listed; any other value takes the delisted
            // branch at the end.
            if (item.getBlack() == 0) {
                // For listed contests the image is loaded again, this time always passing the
                // colour resource.
                if (TextUtils.isEmpty(item.getImg())) {
                    GlideUtils.show(mContext, "http:xxx", (RoundedImageView) helper.getView(R.id.riv_bg), R.color.dialog_but_selected_background);
                } else {
                    GlideUtils.show(mContext, item.getImg(), (RoundedImageView) helper.getView(R.id.riv_bg), R.color.dialog_but_selected_background);
                }

                // A locked contest hides the answer button and shows the condition, the logo and
                // the pay button.
                if (item.getLock_status() == 1) {//赛事已经锁定
                    helper.setImageResource(R.id.iv_logo, R.mipmap.bss);
                    setVisibleState(helper, false, false, true,true,true);
                    // Compares through the field's own equals, so getIsCharge() must not be null
                    // here. A charged contest the user cannot pay for gets a grey pay button.
                    if(item.getIsCharge().equals("1")&&item.getCan_pay()!=1){
                        helper.setBackgroundRes(R.id.btn_cans, R.drawable.bg_exam_catalog_look_gay_shap);
                    }
                } else {
                    // A result of "1" means the outcome is known. In that case the stage_status
                    // checks below are skipped.
                    if(item.getResult().equals("1")){
                        // On the last stage the prize code picks the medal: "1" gold, "2" silver,
                        // "4" bronze. Any other code or a null prize shows the eliminated image. A
                        // null homework leaves the logo as it was.
                        if (item.getLastStage()==1){//最后一关了
                            if(item.getHomework() != null){
                                if (item.getHomework().getPrize() != null) {
                                    if (item.getHomework().getPrize().equals(PRIZE_GOLD)) {//金(ydj)
                                        helper.setImageResource(R.id.iv_logo, R.mipmap.ydj);
                                    } else if (item.getHomework().getPrize().equals(PRIZE_SILVER)) {//银(sdj)
                                        helper.setImageResource(R.id.iv_logo, R.mipmap.sdj);
                                    } else if (item.getHomework().getPrize().equals(PRIZE_BRONZE)) {//铜(ccj)
                                        helper.setImageResource(R.id.iv_logo, R.mipmap.ccj);
                                    } else {//淘汰
                                        helper.setImageResource(R.id.iv_logo, R.mipmap.taot);
                                    }
                                } else {//淘汰
                                    helper.setImageResource(R.id.iv_logo, R.mipmap.taot);
                                }
                            }
                        }else {//不是最后一关
                        // Before the last stage, "1" shows the promoted image and "0" shows the
                        // eliminated image; any other value leaves the logo unchanged.
                        if (item.getBe_promoted().equals("1")) {//是否晋级 1晋级 0淘汰
                            helper.setImageResource(R.id.iv_logo, R.mipmap.jinjj);//进级(使用进级)
                        } else if (item.getBe_promoted().equals("0")) {
                            helper.setImageResource(R.id.iv_logo, R.mipmap.taot);//淘汰
                        }
                        }

                        helper.setText(R.id.btn_start_answer, "查看结果");
                        setVisibleState(helper, true, false, false,true,false);
                    }
                    else if (item.getStage_status() == 0) {//不可作答
                        helper.setText(R.id.btn_start_answer, "开始答题");
                        helper.setImageResource(R.id.iv_logo, R.mipmap.wd);
                        startanwButton.setClickable(false);
                        helper.setBackgroundRes(R.id.btn_start_answer, R.drawable.bg_exam_catalog_look_gay_shap);
                    } else if (item.getStage_status() == 1) {
                        // On an open stage, answering is allowed only when homework_status is 1. A
                        // finished homework offers a retry and shows the best score, for example a
                        // max score of 95 shows "95分".
                        if(item.getHomework_status()==1){
                            if(item.getHomework()!=null){
                                if(item.getHomework().getIs_done().equals("1")){                                //已作答
                                    helper.setText(R.id.btn_start_answer, "再来一次，把分数刷到爆");
                                    helper.setImageResource(R.id.iv_logo, R.mipmap.xsfs);
                                    helper.setGone(R.id.tv_score,true);
                                    helper.setText(R.id.tv_score,item.getHomework().getMax_score()+"分");
                                }else{
                                    helper.setText(R.id.btn_start_answer, "开始答题");
                                    helper.setImageResource(R.id.iv_logo, R.mipmap.wd);
                                    helper.setGone(R.id.tv_score,false);
                                }
                            }else{
                                helper.setText(R.id.btn_start_answer, "开始答题");
                                helper.setImageResource(R.id.iv_logo, R.mipmap.wd);
                                helper.setGone(R.id.tv_score,false);
                            }
                        }else{
                            helper.setText(R.id.btn_start_answer, "开始答题");
                            helper.setImageResource(R.id.iv_logo, R.mipmap.wd);
                            startanwButton.setClickable(false);
                            helper.setBackgroundRes(R.id.btn_start_answer, R.drawable.bg_exam_catalog_look_gay_shap);
                        }
                    } else if (item.getStage_status() == 2) {//已封闭
                        if(item.getHomework()!=null){
                            if(item.getHomework().getIs_done().equals("1")){//已作答
                                helper.setImageResource(R.id.iv_logo, R.mipmap.xsfs);
                                helper.setGone(R.id.tv_score,true);
                                helper.setText(R.id.tv_score,item.getHomework().getMax_score()+"分");
                            }else{
                                helper.setGone(R.id.tv_score,false);
                                helper.setImageResource(R.id.iv_logo, R.mipmap.wd);
                            }
                        }else{
                            helper.setGone(R.id.tv_score,false);
                            helper.setImageResource(R.id.iv_logo, R.mipmap.wd);
                        }

                        helper.setText(R.id.btn_start_answer, "等待结果");
                        startanwButton.setClickable(false);
                        helper.setBackgroundRes(R.id.btn_start_answer, R.drawable.bg_exam_catalog_look_gay_shap);
                    }
                    // Every listed, unlocked contest ends with the answer button and the logo
                    // shown, and the state badge, condition and pay button hidden.
                    setVisibleState(helper, true, false, false,true,false);
                }
            } else {//已下架
                GlideUtils.show(mContext, "http:xxx", (RoundedImageView) helper.getView(R.id.riv_bg), R.color.dialog_but_selected_background);
                helper.setImageResource(R.id.iv_state, R.mipmap.hss);
                setVisibleState(helper, false, true, true,false,false);
            }
        }

    }

    /**
     * Each flag goes to setGone, where true means VISIBLE and false means GONE. The argument order
     * is answer button, state badge, condition, logo, pay button.
     */
    private void setVisibleState(BaseViewHolder helper, boolean showAnswer, boolean showState, boolean showCondition,boolean showLogo,boolean showPay) {
        helper.setGone(R.id.btn_start_answer, showAnswer);
        helper.setGone(R.id.iv_state, showState);
        helper.setGone(R.id.tv_condition, showCondition);
        helper.setGone(R.id.iv_logo, showLogo);
        helper.setGone(R.id.btn_cans, showPay);

    }

    /**
     * Prize codes compared against homework.getPrize(); they are strings because the field is
     * compared with equals.
     */
    private static final String PRIZE_BRONZE="4";//铜奖
    private static final String PRIZE_SILVER="2";//银奖
    private static final String PRIZE_GOLD="1";//金奖
    private static final String PRIZE_NONE="0";//淘汰

}
