/*
 * Resets a password from a phone number, SMS code and new password. Tapping the code label checks
 * the phone, asks the presenter for a code and starts a 60-second countdown that keeps the label
 * unclickable. Confirm sends the phone stored by that tap together with the typed code and
 * password. When the presenter calls finishResetPassword, the screen closes.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.ResetPasswordContract;
import me.mirotix.talk.android.phone.mvp.presenter.ResetPasswordPresenter;
import me.mirotix.talk.android.phone.utils.Utils;

public class ResetPasswordActivity extends BaseMvpActivity<ResetPasswordContract.IPresenter> implements ResetPasswordContract.IView{
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.code_edt)
    EditText codeEdt;
    @BindView(R.id.pass1_edt)
    EditText pass1Edt;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.pass_img)
    ImageView passImg;
    private String pass1;
    /**
     * Set only in onClickCodeGet, so pressing confirm before asking for a code leaves it null and
     * shows the input_all toast.
     */
    private String phone;
    private String code;
    private boolean visiable;
    /**
     * Non-null only after a code request; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;


    /**
     * Returns the concrete presenter type, which the covariant override permits.
     */
    @Override
    protected ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter();
    }
    @Override
    protected int getMyTheme() {
        return R.style.AppTheme1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initView() {
        // The title and back views come from the base activity, not from this class's bindings.
        mTextViewTitle.setText(R.string.reset_pass);
        mImageViewBack.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.pass_img)
    public void onClickPassImg(){
        if (!visiable){
            pass1Edt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passImg.setImageResource(R.mipmap.visiable);
            visiable = true;
        }else{
            pass1Edt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passImg.setImageResource(R.mipmap.invisiable);
            visiable = false;
        }
    }

    @OnClick(R.id.code_tv)
    public void onClickCodeGet(){
        phone = phoneEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)){
            //判断输入是否为电话号码格式
            if (Utils.isMobile(phone)) {
                // The countdown starts right after the request is issued, without waiting for any
                // reply.
                mPresenter.getVerifyCode(phone);
                codeTv.setClickable(false);
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Only the remaining seconds are shown, e.g. "59" for 59000 ms left.
                        codeTv.setText(""+millisUntilFinished / 1000);
                    }

                    @Override
                    public void onFinish() {
                        codeTv.setText(R.string.get_again);
                        codeTv.setClickable(true);
                    }
                }.start();
            } else {
                showToast(getString(R.string.wrong_phone));
            }
        }else{
            showToast("手机号不能为空！");
        }
    }

    @OnClick(R.id.confirm)
    public void onClickConfirm(){
        code = codeEdt.getText().toString().trim();
        pass1 = pass1Edt.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(pass1)){
            mPresenter.resetPassword(phone,code,pass1);
        }
        else {
            showToast(getString(R.string.input_all));
        }
    }
    @Override
    public void finishGetVerifyCode() {
    }

    @Override
    public void finishResetPassword() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so onTick does not update codeTv after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
