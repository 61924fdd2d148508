/*
 * Pays the entry fee for one competition stage through Alipay or WeChat Pay. initView registers
 * the WeChat API and asks the presenter for the price and notes of the "st_id" stage, which
 * updateKYDSPayList shows. Tapping a payment row picks the method; confirm asks the presenter to
 * create an order, and the answer comes back through resultZhifubaoPay or resultWeixinPay, which
 * start the matching SDK. Alipay results return through mPayHandler.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.CompetitionPayContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.CompetitionPayBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.paybean.AliPayBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.paybean.AliPayResult;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.paybean.WeiXinPayBean;
import me.mirotix.talk.android.phone.mvp.presenter.CompetitionPayPresenter;

public class CompetitionPayActivity extends BaseMvpActivity<CompetitionPayContract.IPresenter>  implements CompetitionPayContract.IView{

    /**
     * Current payment method; it starts at 2, so Alipay is used until the WeChat row is tapped.
     */
    private int typeCode = 2;  //1 微信     2 支付宝
    @BindView(R.id.rb_wx)
    RadioButton rbWx;
    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    @BindView(R.id.tv_rmb_number)
    TextView tvRmbNumber;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;

    private String st_id;

    // 接收支付宝支付结果
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is built in a field initializer, so it runs on the thread that creates
            // the activity and the toasts are shown there; 666 must match the value set in
            // resultZhifubaoPay.
            if (msg.what == 666) {
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    showToast("取消支付");
                } else {
                    Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    protected void initView() {
        setTitleText("大赛支付");

        // regToWx has to run before resultWeixinPay, which sends its request through api.
        regToWx();
        st_id = getIntent().getStringExtra("st_id");
        mPresenter.getKYDSPayList(st_id);
    }

    @Override
    protected CompetitionPayPresenter createPresenter() {
        return new CompetitionPayPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_competition_pay;
    }

    //向微信注册
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // 将该app注册到微信
        api.registerApp("YOUR_WX_APP_ID");
    }

    private IWXAPI api;
    /**
     * Row taps only switch typeCode and the radio buttons; only the confirm row contacts the
     * presenter, with the same st_id for both methods.
     */
    @OnClick({R.id.rl_pay_ali, R.id.li_confirm_pay, R.id.rl_pay_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_pay_ali:
                typeCode = 2;
                rbAli.setChecked(true);
                rbWx.setChecked(false);
                break;
            case R.id.rl_pay_wx:
                typeCode = 1;
                rbAli.setChecked(false);
                rbWx.setChecked(true);
                break;
            case R.id.li_confirm_pay:
                if(typeCode == 2){
                    mPresenter.startKYDSPayZhifubao(st_id);
                }else{
                    mPresenter.startKYDSPayWeixin(st_id);
                }
                break;
        }
    }

    @Override
    public void updateKYDSPayList(CompetitionPayBean.DataBean data) {
        if(data!=null){
            tvRmbNumber.setText(data.getMoney().getRMB()+"元");
            tvExplain.setText(data.getTip().getTitle());
            // The tip content holds literal backslash-n pairs; each becomes a real line break, so
            // the four characters a, \, n, b show as two lines.
            tvIntroduce.setText(data.getTip().getContent().replace("\\n","\n"));
        }
    }

    @Override
    public void resultZhifubaoPay(final AliPayBean data) {
        if(data!=null && data.getMsg()!=null){
            // payV2 waits for the Alipay flow to finish, so it runs on a new thread and its result
            // map is posted back through mPayHandler.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // The order string arrives with "&amp;" escapes. They are turned back into
                    // plain "&" separators before the string is passed to the SDK.
                    String orderInfo = data.getMsg().replace("&amp;", "&");
                    PayTask payTask = new PayTask(CompetitionPayActivity.this);
                    Map<String, String> result = payTask.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = 666;
                    msg.obj = result;
                    mPayHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void resultWeixinPay(WeiXinPayBean data) {
        if(data!=null && data.getData()!=null){
            WeiXinPayBean.DataBean dataBean = data.getData();
            PayReq payReq = new PayReq();
            // The prepay id, nonce, timestamp and sign come from the server response; appId,
            // partnerId and packageValue are fixed in code.
            payReq.appId = "YOUR_WX_APP_ID";
            payReq.partnerId = "YOUR_WX_PARTNER_ID"; //商户号
            payReq.prepayId = dataBean.getPrepay_id();//服务器返回具体的预支付ID
            payReq.packageValue = "Sign=WXPay";
            payReq.nonceStr = dataBean.getNonce_str();  //随机字符串
            payReq.timeStamp = dataBean.getTimeStamp()+""; //时间戳
            payReq.sign = dataBean.getSign();
            //标记是大赛报名支付
            GlobalParams.payType = 2;
            api.sendReq(payReq);//发起微信支付请求
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
