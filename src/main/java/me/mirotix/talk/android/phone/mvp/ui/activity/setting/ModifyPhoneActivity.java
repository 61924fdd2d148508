/*
 * Changes the account phone number in two steps on one screen. First the current password goes to
 * the presenter, and only a true result swaps the password layout for the phone layout. There the
 * user requests an SMS code for a number that passes the mobile check, which starts a 60-second
 * countdown on the code button, then submits the code. On success the new phone is written into
 * GlobalParams.userInfo, the SharedPreferences copy and the private user.data file, and RESULT_OK
 * goes back to the caller.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.ModifyPhoneContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.mvp.presenter.setting.ModifyPhonePresenter;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.SaveBeanToFile;
import me.mirotix.talk.android.phone.utils.Utils;

/**
 * 修改手机号码的界面
 */
public class ModifyPhoneActivity extends BaseMvpActivity<ModifyPhoneContract.IPresenter> implements ModifyPhoneContract.IView {

    @BindView(R.id.pass_edt)
    EditText passEdt;
    @BindView(R.id.pass_img)
    ImageView passImg;
    @BindView(R.id.layout_verify_password)
    LinearLayout mLayoutVerifyPassword;
    @BindView(R.id.layout_modify_phone)
    LinearLayout mLayoutModifyPhone;
    @BindView(R.id.ok)
    Button mBtnOk;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.code_edt)
    EditText codeEdt;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.modify)
    Button mBtnModify;
    /**
     * Whether the password field currently shows plain text; the eye icon toggles it.
     */
    private boolean visiable = false;//是否可见
    /**
     * Holds the running countdown, during which the code button stays disabled.
     */
    CountDownTimer countDownTimer;
    /**
     * phone is captured when a code is requested, not at submit. Editing the phone field after
     * requesting a code therefore does not change the number sent with modifyPhone.
     */
    private String phone, code;

    /**
     * 创建手机页面的presenter
     */
    @Override
    protected ModifyPhonePresenter createPresenter() {
        return new ModifyPhonePresenter();
    }

    /**
     * 设置界面的内容
     */
    @Override
    protected void initView() {

        /**
         * 根据用户角色设置按钮颜色
         */
        mTextViewTitle.setText(R.string.modify_phone);
        mImageViewBack.setVisibility(View.VISIBLE);
        // Role 1 gets blue buttons and every other role gets green, so both buttons always receive
        // an explicit background.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            mBtnOk.setBackgroundResource(R.color.blue);
            mBtnModify.setBackgroundResource(R.color.blue);
        } else {
            mBtnOk.setBackgroundResource(R.color.green);
            mBtnModify.setBackgroundResource(R.color.green);
        }
    }

    /**
     * 界面点击事件
     */
    @OnClick({R.id.pass_img, R.id.ok, R.id.code_tv, R.id.modify})
    void click(View view) {
        switch (view.getId()) {
            case R.id.pass_img:
                if (!visiable) {
                    passEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passImg.setImageResource(R.mipmap.visiable);
                    visiable = true;
                } else {
                    passEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passImg.setImageResource(R.mipmap.invisiable);
                    visiable = false;
                }
                break;
            case R.id.ok:
                String password = passEdt.getText().toString().trim();
                // Only empty or whitespace-only input is rejected here. The real password check is
                // done by the presenter, which reports back through verifyResult.
                if (password.isEmpty()) {
                    showToast(getString(R.string.input_old_pass));
                } else {
                    mPresenter.verifyPassword(password);
                }
                break;
            case R.id.code_tv:
                phone = phoneEdt.getText().toString().trim();
                // The number must pass Utils.isMobile before a code is requested. Otherwise a
                // toast shows and the countdown never starts.
                if (Utils.isMobile(phone)) {
                    /**
                     * 请求发送验证码
                     */
                    mPresenter.getVerifyCode(phone);
                } else {
                    showToast(getString(R.string.wrong_phone));
                }
                break;
            case R.id.modify:
                code = codeEdt.getText().toString().trim();
                // An empty code is ignored with no toast.
                if (!TextUtils.isEmpty(code)) {
                    /**
                     * 请求修改手机号码
                     */
                    mPresenter.modifyPhone(phone, code);
                }
                break;
        }
    }

    /**
     * 验证密码是否正确
     */
    @Override
    public void verifyResult(boolean result) {
        // A true result hides the password step and reveals the phone step. Nothing on this screen
        // switches the layouts back.
        if (result) {
            mLayoutVerifyPassword.setVisibility(View.GONE);
            mLayoutModifyPhone.setVisibility(View.VISIBLE);
        } else {
            showToast(getString(R.string.wrong_pass));
        }
    }

    /**
     * 获取验证码的完成之后回调。
     */
    @Override
    public void getVerifyCodeFinish() {
        // Disabling the code text before starting the timer blocks repeated code requests until
        // MyTimer.onFinish re-enables it.
        codeTv.setClickable(false);
        // 60000 ms in total with 1000 ms ticks makes the label count down in seconds before it
        // shows the retry text.
        countDownTimer = new MyTimer(60000, 1000);
        countDownTimer.start();
        showToast(getString(R.string.send_succ));
    }

    /**
     * 修改手机号码的完成之后
     * 保存到SharedPreferences和本地文件
     */
    @Override
    public void modifyFinish(BaseBean bean) {
        // The bean is not inspected; reaching this callback is treated as success.
        showToast(getString(R.string.modify_succ));
        // The phone is updated in three places: the in-memory global user, the SharedPreferences
        // record and the user.data file. Later readers of any of them see the new number.
        GlobalParams.userInfo.setPhone(phone);
        LoginBean.DataEntity dataEntity = PreferencesUtils.getUserInfo();
        dataEntity.setPhone(phone);
        PreferencesUtils.saveUserInfo(dataEntity);
        File file = new File(getDir("user", MODE_PRIVATE).getAbsolutePath() + "/user");
        file.mkdirs();
        // Writes GlobalParams.userInfo, not dataEntity, so the file mirrors the global object.
        SaveBeanToFile.beanToFile(GlobalParams.userInfo, new File(file, "user.data"));
        // RESULT_OK tells the launching screen that the number changed.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 返回布局的id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    /**
     * 获取验证码后的倒计时
     */
    class MyTimer extends CountDownTimer {

        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the remaining whole seconds, using integer division. For example, 59400 ms
            // remaining displays as 59.
            codeTv.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            // Restores the retry label and makes codeTv clickable again, ending the block set in
            // getVerifyCodeFinish.
            codeTv.setText(R.string.get_again);
            codeTv.setClickable(true);
        }
    }
}
