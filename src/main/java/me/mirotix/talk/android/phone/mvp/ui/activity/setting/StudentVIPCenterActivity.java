/*
 * Shows the student's membership plans and takes payment for one through Alipay or WeChat.
 * initView fills the header from stored user data, builds the plan list and asks the presenter for
 * plans, which come back in onSuccessStudentVipCenter; onResume asks again each time the screen
 * returns. Tapping a plan stores its id in vipType and opens a payment popup whose rows reach
 * onClick, which asks the presenter for an order. The order callbacks either run Alipay on a
 * worker thread, whose result returns through mPayHandler, or send a WeChat request, whose outcome
 * arrives as a Bundle event in onEventMainThread. The popup row fields and payPop are set only
 * once showPopPay has run, and both successful payment paths reload the plan list.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.StudentVipCenterCoutract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.VipCenterBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.paybean.AliPayBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.paybean.AliPayResult;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.paybean.WeiXinPayBean;
import me.mirotix.talk.android.phone.mvp.presenter.setting.StudentVipCenterPresenter;
import me.mirotix.talk.android.phone.mvp.ui.activity.LoginActivity;
import me.mirotix.talk.android.phone.mvp.ui.adapter.StudentVIPCenterAdapter;
import me.mirotix.talk.android.phone.mvp.ui.view.CircleImageView;
import me.mirotix.talk.android.phone.utils.CustomLinearLayoutManager;
import me.mirotix.talk.android.phone.utils.FileUtil;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.SystemApplation;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 类描述：学生VIP中心页面
 */
public class StudentVIPCenterActivity extends BaseMvpActivity<StudentVipCenterCoutract.IPresenter> implements StudentVipCenterCoutract.IView, View.OnClickListener {
    private static final Logger mLogger = LoggerFactory.getLogger(StudentVIPCenterActivity.class);

    @BindView(R.id.iv_my_head_portrait_studentvipcenter)
    CircleImageView ivMyHeadPortraitStudentvipcenter;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_vip_msg_studentvipcenter)
    TextView tvVipMsgStudentvipcenter;
    @BindView(R.id.rec_member_center_studentvipcenter)
    RecyclerView recMemberCenterStudentvipcenter;
    private CustomLinearLayoutManager customLinearLayoutManager;

    /**
     * The single list instance shared with the adapter. It is refilled in place with clear and
     * addAll so the adapter keeps seeing it; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<VipCenterBean.DataBean.ListBean> listBeans;
    private StudentVIPCenterAdapter studentVIPCenterAdapter;
    private PopupWindow payPop;

    private LinearLayout ll_membert_center_container;/*支付弹窗的根布局*/
    private LinearLayout ll_member_center_wx_pay;/*微信支付*/
    private LinearLayout ll_member_center_ali_pay;/*支付宝支付*/
    private LinearLayout ll_member_center_pay_cancle;/*取消支付*/
    /**
     * Sent to the presenter as text, so 2 becomes "2".
     */
    private int paysourceFlag = 0;//1:微信 2:支付宝
    /**
     * Id of the plan last tapped; -1 means no plan was chosen yet, and both pay rows stop before
     * ordering while it is still -1.
     */
    int vipType = -1;

    @Override
    protected StudentVipCenterCoutract.IPresenter createPresenter() {
        return new StudentVipCenterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_vipcenter;
    }

    @Override
    protected void initView() {

        // Registration lets onEventMainThread receive the Bundle posted after a WeChat payment;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        initData();

        mTextViewTitle.setText("会员中心");

        //显示文本
        mTextViewTitleRight.setText("消费记录");
        mTextViewTitleRight.setTextColor(getResources().getColor(R.color.white));
        mTextViewTitleRight.setVisibility(View.VISIBLE);
        // With a lapsed membership the back arrow is hidden and the left title text becomes a
        // switch-account action, which onViewClicked handles as a full logout.
        if (!PreferencesUtils.isStillVip()) {
            mImageViewBack.setVisibility(View.GONE);
            mTextViewTitleLeft.setText("切换账号");
            mTextViewTitleLeft.setTextColor(getResources().getColor(R.color.white));
            mTextViewTitleLeft.setVisibility(View.VISIBLE);
            showToast("您的会员已过期,请先续费后再使用");
        } else {
            mImageViewBack.setVisibility(View.VISIBLE);
        }
        tvMyName.setText(PreferencesUtils.getUserInfo().getName());
        GlideUtils.show(this, PreferencesUtils.getUserInfo().getAvatar(), ivMyHeadPortraitStudentvipcenter);
        initAdapter();
        // The plan list arrives asynchronously in onSuccessStudentVipCenter.
        mPresenter.postStudentVipCenter();
        // Must run before any WeChat order succeeds, because onSuccessWeiXinPayVip sends through
        // the WeiXinApi created here.
        regToWx();
    }

    private void initData() {
        listBeans = new ArrayList<>();
    }

    private void initAdapter() {
        customLinearLayoutManager = new CustomLinearLayoutManager(getContext());
        customLinearLayoutManager.setScrollEnabled(true);
        studentVIPCenterAdapter = new StudentVIPCenterAdapter(R.layout.item_studentvipcenter, listBeans);
        studentVIPCenterAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // With isFirstOnly(true), the scale-in animation plays only the first time each row
        // appears, not again when it scrolls back into view.
        studentVIPCenterAdapter.isFirstOnly(true);

        studentVIPCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both steps run on the UI thread before any tap on the new popup can be handled,
                // so onClick always sees the id of the plan just tapped.
                showPopPay();
                vipType = listBeans.get(position).getId();
            }
        });

        recMemberCenterStudentvipcenter.setLayoutManager(customLinearLayoutManager);
        recMemberCenterStudentvipcenter.setAdapter(studentVIPCenterAdapter);
    }

    @Override
    public void onSuccessStudentVipCenter(VipCenterBean bean) {
        // Only status 1 is used; a null bean or any other status leaves the message and the list
        // as they were.
        if (bean != null && bean.getStatus() == 1) {
            // The header message depends on the locally stored membership state: the server
            // message is shown only while still a member.
            if (PreferencesUtils.isStillVip()) {
                tvVipMsgStudentvipcenter.setText(bean.getData().getMsg());
            } else {
                tvVipMsgStudentvipcenter.setText("你的会员已过期，请先续费后再使用！");
            }
            if (listBeans != null) {
                listBeans.clear();
            }
            // Example: three plans are shown and the response carries two, so the list is cleared
            // and then holds two, and notifyDataSetChanged redraws two rows.
            listBeans.addAll(bean.getData().getList());
            studentVIPCenterAdapter.notifyDataSetChanged();
        }
    }

    //支付宝支付
    @Override
    public void onSuccessAliPayVip(AliPayBean bean) {
        // A failed or missing order re-enables both pay rows so the user can try again.
        if (bean != null && bean.getStatus() == 1) {
            hideMyprogressDialog();
            final String orderInfo = bean.getData();
            // Ampersands arrive HTML-escaped and are turned back into plain ones, e.g.
            // "a=1&amp;b=2" becomes "a=1&b=2".
            final String orderString = orderInfo.replace("&amp;", "&");

            // 必须异步调用
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow ends, so it runs on its own thread; its
                    // result map is handed to mPayHandler, whose handleMessage runs on the main
                    // thread.
                    PayTask alipay = new PayTask(StudentVIPCenterActivity.this);
                    Map<String, String> result = alipay.payV2(orderString, true);
                    mLogger.debug("sc run: pay-->{}", result.toString());
                    Message msg = new Message();
                    // 123 is the only message code mPayHandler acts on; any other code is ignored.
                    msg.what = 123;
                    msg.obj = result;
                    mPayHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            hideMyprogressDialog();
            ll_member_center_ali_pay.setEnabled(true);
            ll_member_center_wx_pay.setEnabled(true);
        }
    }


    @Override
    public void onSuccessWeiXinPayVip(WeiXinPayBean bean) {
        // Builds the WeChat request from the server-signed order fields, with a fixed package
        // value and the timestamp turned into text. The payment outcome does not return here; it
        // arrives later as a Bundle event in onEventMainThread.
        if (bean != null && bean.getStatus() == 1) {
            hideMyprogressDialog();
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = "YOUR_WECHAT_PARTNER_ID";

            request.prepayId = bean.getData().getPrepay_id();
            request.packageValue = "Sign=WXPay";

            request.nonceStr = bean.getData().getNonce_str();
            request.timeStamp = bean.getData().getTimeStamp() + "";

            request.sign = bean.getData().getSign();
            // The request goes out through the API object created and registered in regToWx.
            WeiXinApi.sendReq(request);
        } else {
            hideMyprogressDialog();
            ll_member_center_ali_pay.setEnabled(true);
            ll_member_center_wx_pay.setEnabled(true);
        }
    }

    @OnClick({R.id.text_left, R.id.text_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_left:
                // Logging out removes the push alias bound to this uid, whose result is only
                // logged, then clears stored preferences, voice settings, the global user info and
                // the saved user file before opening LoginActivity.
                PushAgent.getInstance(getApplicationContext()).deleteAlias(PreferencesUtils.getUid(), "uid", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String msg) {
                        mLogger.debug("PushAgent message:" + msg);
                    }
                });
                PreferencesUtils.clean();
                PreferencesUtils.cleanVoice();
                GlobalParams.userInfo = null;
                // The deleted file is user.data inside a "user" folder under the app's private
                // "user" directory.
                FileUtil.deleteFile(new File(getApplicationContext().getDir("user", MODE_PRIVATE).getAbsolutePath() + "/user", "user.data"));
                SystemApplation.getInstance().exit(true);
                PreferencesUtils.cleanliveUid();
                PreferencesUtils.setTeacherBindNumber(false);
                startActivity(new Intent(StudentVIPCenterActivity.this, LoginActivity.class));
                break;

            case R.id.text_right:
                startActivity(new Intent(StudentVIPCenterActivity.this, PayHistoricalRecordActivity.class));

                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Handles only the three rows of the payment popup, whose listeners are set in showPopPay.
        switch (view.getId()) {
            case R.id.ll_member_center_ali_pay:
                showMyprogressDialog();/*支付宝支付*/
                if (vipType == -1) {
                    return;
                }
                paysourceFlag = 2;
                mPresenter.postAliPayVIP(paysourceFlag + "", vipType);
                // Both pay rows stay disabled while a request is out, so a second order cannot be
                // placed. They are re-enabled on cancel, on a non-success order response or Alipay
                // result, or when a "wpresult" event arrives.
                ll_member_center_ali_pay.setEnabled(false);
                ll_member_center_wx_pay.setEnabled(false);
                break;
            case R.id.ll_member_center_wx_pay:
                showMyprogressDialog();/*微信支付*/
                if (vipType == -1) {
                    return;
                }
                // WeChat is sent as "1", Alipay as "2".
                paysourceFlag = 1;
                mPresenter.postWeiXinPayVIP(paysourceFlag + "", vipType);
                ll_member_center_ali_pay.setEnabled(false);
                ll_member_center_wx_pay.setEnabled(false);
                break;
            // Dismissing fires the popup's dismiss listener, which brings the window back to full
            // brightness.
            case R.id.ll_member_center_pay_cancle:
                ll_member_center_ali_pay.setEnabled(true);
                ll_member_center_wx_pay.setEnabled(true);
                payPop.dismiss();
                break;
            default:
                break;
        }
    }

    //------------------------------------------------------支付操作开始------------------------------------------------------//
    public void showPopPay() {
        // Each call inflates a fresh view and a new PopupWindow and points the row fields at the
        // new rows, so later enable and disable calls affect only the latest popup.
        View inflate = getLayoutInflater().inflate(R.layout.popup_vip_pay, null);
        ll_membert_center_container = (LinearLayout) inflate.findViewById(R.id.ll_membert_center_container);
        ll_member_center_ali_pay = (LinearLayout) inflate.findViewById(R.id.ll_member_center_ali_pay);
        ll_member_center_wx_pay = (LinearLayout) inflate.findViewById(R.id.ll_member_center_wx_pay);
        ll_member_center_pay_cancle = (LinearLayout) inflate.findViewById(R.id.ll_member_center_pay_cancle);

        ll_member_center_ali_pay.setOnClickListener(this);
        ll_member_center_wx_pay.setOnClickListener(this);
        ll_member_center_pay_cancle.setOnClickListener(this);

        payPop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        payPop.setFocusable(true);
        // A non-null background together with outside touch lets a tap outside the content close
        // the popup.
        payPop.setBackgroundDrawable(new BitmapDrawable());
        payPop.setOutsideTouchable(true);
        payPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        payPop.showAtLocation(ll_membert_center_container, Gravity.BOTTOM, 0, 0);

        // Fades the activity window to 40% alpha while the popup is up; the dismiss listener sets
        // it back to 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        payPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }

    private IWXAPI WeiXinApi;

    /**
     * @Description：注册微信APPID
     */
    private void regToWx() {
        // The third argument asks the WeChat SDK to check the app signature; registerApp then
        // makes this app id known to WeChat before any request is sent.
        WeiXinApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        WeiXinApi.registerApp("YOUR_WECHAT_APP_ID");
    }


    //------------------------------------------------------支付操作结束------------------------------------------------------//

    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mLogger.debug("Message\n{}", String.valueOf(msg));
            hideMyprogressDialog();
            switch (msg.what) {
                case 123:
                    // The popup closes on every Alipay result, whether it succeeded or not.
                    payPop.dismiss();
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);

                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        //完成支付流程
                        mPresenter.postStudentVipCenter();
                        hideMyprogressDialog();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        ll_member_center_wx_pay.setEnabled(true);
                        ll_member_center_ali_pay.setEnabled(true);
                        GlobalParams.have_to_pay = 2;
                        hideMyprogressDialog();
                    } else {
                        // 其他值判断为支付失败
                        ll_member_center_wx_pay.setEnabled(true);
                        ll_member_center_ali_pay.setEnabled(true);
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the plans whenever the screen comes back, for example from the payment history
        // screen.
        mPresenter.postStudentVipCenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //onDestroy解除注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * @Description：切换到主线程中
     */
    public void onEventMainThread(Bundle bundle) {
        if (bundle != null) {
            if (bundle.getString("wpresult") == null) {
                payPop.dismiss();
                hideMyprogressDialog();
            }
            if (bundle.getString("wpresult") != null) {
                payPop.dismiss();
                ll_member_center_ali_pay.setEnabled(true);
                ll_member_center_wx_pay.setEnabled(true);
                if ("success".equals(bundle.getString("wpresult"))) {
                    hideMyprogressDialog();
                    Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    mPresenter.postStudentVipCenter();
                } else if ("fail".equals(bundle.getString("wpresult"))) {
                    hideMyprogressDialog();
                }
            }
        }
    }
}
