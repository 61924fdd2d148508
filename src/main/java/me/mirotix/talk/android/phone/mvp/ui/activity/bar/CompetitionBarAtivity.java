/*
 * Shows a pull-to-refresh list of competitions, lets the user enter a competition or open its
 * sign-up form, and after a successful sign-up offers a popup for sharing to the WeChat timeline.
 * initView sets up the title bar, registers with the WeChat API, builds the list and layout
 * manager, attaches the adapter and asks the presenter for data. The presenter answers through
 * onSuccessCompetitionBar, which refills the list and stores the share info. The sign-up form
 * returns through onActivityResult, which reloads and calls showDiag with that share info, and the
 * popup's button calls shareWx for the last clicked position.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.bar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.CompetitionBarContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.CompetitionPaperInfoBean;
import me.mirotix.talk.android.phone.mvp.presenter.bar.CompetitionBarPresent;
import me.mirotix.talk.android.phone.mvp.ui.activity.CompetitionActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.CompetitionHistoryActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.SkipWebView;
import me.mirotix.talk.android.phone.mvp.ui.adapter.CompetitionBarAdapter;
import me.mirotix.talk.android.phone.utils.BitmapUtil;
import me.mirotix.talk.android.phone.utils.CustomLinearLayoutManager;
import me.mirotix.talk.android.phone.utils.Utils;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

/**
 * Describe ${竞赛吧}
 */
public class CompetitionBarAtivity extends BaseMvpActivity<CompetitionBarContract.IPresenter> implements CompetitionBarContract.IView {
    @BindView(R.id.rec_comptitionbar)
    RecyclerView recComptitionbar;
    @BindView(R.id.refres_competitionbar)
    SmartRefreshLayout refresCompetitionbar;
    /**
     * Statement type for which the sign-up form is not opened; item clicks compare it with the
     * current statement's st_type.
     */
    private static final String STATEMENT_TYPE_2 ="2";
    /**
     * Value of the "competition" result extra that marks a finished sign-up in onActivityResult.
     */
    private static final String CONST_STR_APPLY_SUCCESS = "apply_success";
    private CompetitionBarAdapter competitionBarAdapter;
    private List<CompetitionPaperInfoBean.DataBean.ConpetitionBean> conpetitionBeanList;
    private CustomLinearLayoutManager customLinearLayoutManager;
    private IWXAPI API;
    /**
     * Share info from the latest successful load; while it is still null, showDiag shows nothing.
     */
    private CompetitionPaperInfoBean.DataBean.Share share;
    /**
     * Index of the last clicked item, which shareWx later uses to pick the link to share.
     */
    private int pos;

    @Override
    protected CompetitionBarContract.IPresenter createPresenter() {
        return new CompetitionBarPresent();
    }

    @Override
    protected void initView() {
        setTitleText("竞赛吧");
        mTextViewTitleRight.setText("大赛记录");
        mTextViewTitleRight.setVisibility(View.VISIBLE);
        mTextViewTitleRight.setTextColor(getResources().getColor(R.color.white));
        mImageViewBack.setVisibility(View.VISIBLE);
        regToWx();
        // initData must run before initAdapter, which passes the list and layout manager created
        // there to the adapter and the RecyclerView; in the other order both would receive null.
        initData();
        initAdapter();
        mPresenter.postCompetitionBarInfo();
        // A pull to refresh repeats the request and clears the no-more-data state that the failure
        // branch of onSuccessCompetitionBar sets.
        refresCompetitionbar.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            mPresenter.postCompetitionBarInfo();
            hideMyprogressDialog();
            refresCompetitionbar.setNoMoreData(false);
        });

        // Load more stays off because each response replaces the whole list.
        refresCompetitionbar.setEnableLoadMore(false);

    }


    /**
     * 微信分享Api
     */
    public void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        API = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);

        //将该app注册到微信
        API.registerApp("YOUR_WX_APP_ID");
    }

    private void initAdapter() {
        competitionBarAdapter = new CompetitionBarAdapter(R.layout.item_competitionbar, conpetitionBeanList);
        // Clicks branch in order. An applied item (is_apply 1) opens the answer screen with its
        // cp_id. Otherwise an item with status 1, a non-null apply_url and a current statement
        // type that is null or not "2" opens the form page for request code 100. Any other item,
        // for example status 1 with st_type "2", does nothing.
        competitionBarAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            pos = position;
            CompetitionPaperInfoBean.DataBean.ConpetitionBean bean = conpetitionBeanList.get(position);
            //已参赛的跳转答卷
            if (bean.getIs_apply() == 1) {
                Intent intent = new Intent(mContext, CompetitionActivity.class);
                intent.putExtra("cp_id", bean.getApply().getCp_id());
                startActivity(intent);
            } else if (bean.getStatus() == 1 && bean.getApply_url() != null && (bean.getNowstatement().getSt_type() == null || !STATEMENT_TYPE_2.equals(bean.getNowstatement().getSt_type()))) {
                //type=2时不能跳转H5页，否则跳转填写报名表单
                Intent intent = new Intent(mContext, SkipWebView.class);
                intent.putExtra("url", bean.getApply_url());
                intent.putExtra("title", "填写报名表单");
                intent.putExtra("souce", 1);
                intent.putExtra("right", bean.getCompetition_url());
                startActivityForResult(intent, 100);
            }
        });
        competitionBarAdapter.openLoadAnimation(2);
        competitionBarAdapter.isFirstOnly(false);//动画不只在第一次加载时显示
        recComptitionbar.setLayoutManager(customLinearLayoutManager);
        recComptitionbar.setAdapter(competitionBarAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_competition_bar_ativity;
    }

    private void initData() {
        // This list object is the one handed to the adapter and later cleared and refilled, so it
        // keeps the same identity for the activity's lifetime.
        conpetitionBeanList = new ArrayList<CompetitionPaperInfoBean.DataBean.ConpetitionBean>();
        customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setScrollEnabled(true);
    }

    @Override
    public void onSuccessCompetitionBar(CompetitionPaperInfoBean competitionPaperInfoBean) {
//数据为空显示加载尽
        if (competitionPaperInfoBean != null && competitionPaperInfoBean.getStatus() == 1 && competitionPaperInfoBean.getData() != null) {
            share = competitionPaperInfoBean.getData().getShare();
            refresCompetitionbar.finishRefresh();
            // The list is cleared and refilled in place, and then the adapter is told that the
            // whole data set changed.
            conpetitionBeanList.clear();
            conpetitionBeanList.addAll(competitionPaperInfoBean.getData().getConpetition());
            competitionBarAdapter.notifyDataSetChanged();
            refresCompetitionbar.finishLoadMore();
        } else {
            refresCompetitionbar.finishRefresh();
            refresCompetitionbar.finishLoadMoreWithNoMoreData();
        }
    }

    @OnClick({R.id.text_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.text_right) {
            startActivity(new Intent(mContext, CompetitionHistoryActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any activity that returns RESULT_OK with
        // "competition" set to "apply_success" triggers a reload and the share popup.
        if (resultCode == RESULT_OK && CONST_STR_APPLY_SUCCESS.equals(data.getStringExtra("competition"))) {
            mPresenter.postCompetitionBarInfo();
            showDiag(share);
        }

    }

    /**
     * 显示内容
     * <p>
     * 参数说明{@link CompetitionPaperInfoBean.DataBean.Share}：背景图{@link CompetitionPaperInfoBean.DataBean.Share#getImg()}，
     * 按钮图{@link CompetitionPaperInfoBean.DataBean.Share#getBtn_img()}，
     * 标题{@link CompetitionPaperInfoBean.DataBean.Share#getTitle()}，
     * 内容{@link CompetitionPaperInfoBean.DataBean.Share#getNotifyContent()}
     *
     * @param share 分享信息
     */
    private void showDiag(CompetitionPaperInfoBean.DataBean.Share share) {
        // A null share, such as before any successful load, skips the popup entirely.
        if (share != null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.pop_deman_play, null);
            // A full-screen popup shown centred over the list's window; it is focusable so it
            // takes input. The close image dismisses it, and the share image calls shareWx.
            PopupWindow sucessPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            sucessPop.setFocusable(true);
            sucessPop.setBackgroundDrawable(new BitmapDrawable());
            sucessPop.setAnimationStyle(R.style.popwin_anim_style);
            sucessPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            sucessPop.showAtLocation(recComptitionbar, Gravity.CENTER, 0, 0);
            ImageView scoreTop = view.findViewById(R.id.view_score_top);
            TextView title = view.findViewById(R.id.title);
            TextView tvContent = view.findViewById(R.id.tv_content);
            ImageView img_popup_fork = view.findViewById(R.id.img_popup_fork);
            ImageView btn_share_contest = view.findViewById(R.id.btn_share_contest);
            GlideUtils.show(mContext, share.getImg(), scoreTop, R.mipmap.pic_no);
            GlideUtils.show(mContext, share.getBtn_img(), btn_share_contest);
            title.setText(share.getTitle());
            tvContent.setText(share.getNotifyContent());
            img_popup_fork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sucessPop.dismiss();
                }
            });
            btn_share_contest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareWx();
                }
            });
        }
    }

    public void shareWx() {
        // The link comes from the item at pos, which is the last item the user clicked in the
        // list.
        String url = conpetitionBeanList.get(pos).getApply_share_url();
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpageObject = new WXWebpageObject();
        //填写网页的url
        webpageObject.webpageUrl = url;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = "我在星河学堂参加了口语大赛，你也快来吧";
        msg.description = "";

        //更换分享缩率
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.yyky_icon);
        // Thumbnails with more than 32768 pixels are scaled to 64 by 64. A 200×200 icon has 40000
        // pixels and is scaled, while a 128×128 icon has 16384 pixels and is kept as it is.
        if (thumb.getWidth() * thumb.getHeight() > 1024 * 32) {
            thumb = BitmapUtil.zoomImage(mContext, thumb, 64f, 64f);
        }
        msg.thumbData = Utils.bmpToByteArray(thumb, true);
        msg.setThumbImage(thumb);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as this request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneTimeline posts to the WeChat timeline rather than to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口发送数据到微信
        API.sendReq(req);
    }
}
