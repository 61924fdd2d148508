/*
 * Final registration step: it collects a phone number, SMS code and password, merges them with
 * profile values passed in the launching Intent, and hands everything to the presenter. initView
 * reads the extras and attaches one TextWatcher to the three input fields, so the register button
 * is clickable only once all three are non-empty. Tapping the code label checks the phone and asks
 * the presenter for an SMS. A successful reply in smsCodeFinish starts a 60-second countdown that
 * locks the code label and the phone field until it ends. registFinish stops any countdown; on
 * status 1 it opens LoginActivity with the phone and closes this screen.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.RegistSecondContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.RegistBean;
import me.mirotix.talk.android.phone.mvp.presenter.RegistSecondPresenter;
import me.mirotix.talk.android.phone.utils.UIUtils;
import me.mirotix.talk.android.phone.utils.Utils;

public class RegisterSecondActivity extends BaseMvpActivity<RegistSecondContract.IPresenter> implements RegistSecondContract.IView{
    @BindView(R.id.text_title)
    TextView titleTv;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.code_edt)
    EditText codeEdt;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.pass_edt)
    EditText passEdt;
    @BindView(R.id.pass_img)
    ImageView passImg;

    @BindView(R.id.regist_btn)
    Button registBtn;
    @BindView(R.id.image_back)
    ImageView goback;
    /**
     * Filled from Intent extras in initView and passed unchanged to the presenter's regist call.
     */
    private String adress,adress_code,class_id,grade_code;
    /**
     * Whether the password is currently shown as plain text; pass_img flips it.
     */
    private boolean visiable;
    private boolean isCheck = true;
    private String name;
    private int role;
    /**
     * Defaults to -1 when the "school" extra is missing; it is sent as its decimal string, so a
     * missing value becomes "-1".
     */
    private int school;

    RegistBean bean;
    /**
     * Created only after a successful SMS request, so it is null before that and every user checks
     * for null first.
     */
    CountDownTimer countDownTimer;
    /**
     * phone is overwritten on both the code tap and the register tap; registFinish forwards the
     * value from the last register tap to LoginActivity.
     */
    String code,password,phone;

    @Override
    protected RegistSecondContract.IPresenter createPresenter() {
        return new RegistSecondPresenter();
    }


    @Override
    protected int getLayoutId(){
        return R.layout.activity_register_second;
    }



    @OnClick(R.id.image_back)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.image_back){
            finish();
        }
    }

    @Override
    protected void initView() {
        titleTv.setText("注册绑定手机");
        Intent intent = getIntent();
        goback.setVisibility(View.VISIBLE);
        adress = intent.getStringExtra("area_tv");
        name = intent.getStringExtra("name");
        // Role is fixed at 2 on this screen rather than read from the Intent.
        role = 2;
        school = intent.getIntExtra("school", -1);
        adress_code = intent.getStringExtra("adress_code");
        class_id = intent.getStringExtra("class_id");
        grade_code = intent.getStringExtra("grade_code");

        // The button starts unclickable; only the shared textWatcher or enableButtonRegist turns
        // it on.
        registBtn.setClickable(false);
        phoneEdt.addTextChangedListener(textWatcher);
        codeEdt.addTextChangedListener(textWatcher);
        passEdt.addTextChangedListener(textWatcher);

        // Makes the code label tappable (and selected) from the start, before any SMS has been
        // sent.
        smsClickable(true);
    }

    @OnClick({R.id.code_tv, R.id.pass_img, R.id.regist_btn})
    void click(View view) {
        switch (view.getId()) {
            case R.id.code_tv:
                phone = phoneEdt.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    //判断输入是否为电话号码格式
                    if (Utils.isMobile(phone)) {
                        //获取验证码后按钮不可重复点击
                        smsClickable(false);
                        // This progress dialog is dismissed in smsCodeFinish, whatever the result.
                        showMyprogressDialog();
                        mPresenter.sendSmsCode(phone);
                    } else {
                        UIUtils.showToastSafe(getString(R.string.wrong_phone));
                    }
                } else {
                    UIUtils.showToastSafe("手机号不能为空！");
                }
                break;
            // Switches the password field between plain and masked display and swaps the eye icon
            // to match.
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
            case R.id.regist_btn:
                phone = phoneEdt.getText().toString().trim();
                code = codeEdt.getText().toString().trim();
                password = passEdt.getText().toString().trim();
                // name comes from the Intent, not from a field, so if the extra is missing every
                // attempt ends in the input_all toast.
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(password)&&!TextUtils.isEmpty(name)) {
                    // Registration goes ahead only when Utils.isIllegal returns true; false shows
                    // the special-character toast.
                    if (Utils.isIllegal(name)){
                        if (Utils.isMobile(phone)) {
                            showMyprogressDialog();
                            Log.e("====", name + role + phone + code + adress + adress_code + "===" + school);
                            // Device model and app version are sent as the first argument of the
                            // registration call.
                            String info = "手机型号:" + Build.MODEL + ",应用版本号:" + Utils.getAppVersionName(this);
                            mPresenter.regist(info, name, role, phone, code, password, adress, adress_code, "" + school,grade_code,class_id);
                        } else {
                            UIUtils.showToastSafe(getString(R.string.wrong_phone));
                        }
                    }else {
                        UIUtils.showToastSafe(getString(R.string.name_special_char));
                    }
                } else {
                    UIUtils.showToastSafe(getString(R.string.input_all));
                }
                break;
            default:
                break;
        }
    }

    /**
     * One watcher shared by the phone, code and password fields; only onTextChanged changes
     * anything.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            Log.d("TAG", "afterTextChanged--------------->");
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.d("TAG", "beforeTextChanged--------------->");
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.d("TAG", "onTextChanged--------------->");
            // Reads all three fields rather than the changed text, because an edit to any one of
            // them must re-check the other two. Length is checked without trim, so "  " counts as
            // filled here but is empty after the trim in click.
            if (phoneEdt.getText().toString().length() > 0 && codeEdt.getText().toString().length() > 0 && passEdt.getText().toString().length() > 0) {
                registBtn.setBackgroundResource(R.drawable.next_btn);
                registBtn.setClickable(true);
            } else {
                registBtn.setBackgroundResource(R.drawable.regist_btn);
                registBtn.setClickable(false);
            }
        }
    };

    /**
     * Same two button states as the watcher, for the presenter to set.
     */
    @Override
    public void enableButtonRegist(boolean enabled) {
        if (enabled) {
            registBtn.setBackgroundResource(R.drawable.next_btn);
            registBtn.setClickable(true);
        } else {
            registBtn.setBackgroundResource(R.drawable.regist_btn);
            registBtn.setClickable(false);
        }
    }


    @Override
    public void registFinish(RegistBean bean) {
        hideMyprogressDialog();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            codeTv.setText(R.string.get_again);
            isEdit(true,phoneEdt);
            smsClickable(true);
        }
        // Status 1 means success; any other bean shows its message, and a null bean only closes
        // the dialog.
        if (bean != null && bean.getStatus() == 1) {
            Intent intent = new Intent(this, LoginActivity.class);
            // The "user" extra passes the registered phone to the login screen.
            intent.putExtra("user",phone);
            startActivity(intent);
            finish();
            UIUtils.showLongToastSafe("注册成功，请登录新账号");
        } else if (bean != null) {
            UIUtils.showToastSafe(bean.getMsg());
        }

    }

    @Override
    public void smsCodeFinish(BaseBean bean) {
        hideMyprogressDialog();
        if (bean != null && bean.getStatus() == 1) {
            smsClickable(false);
            isEdit(false,phoneEdt);
            // 60000 ms total with 1000 ms ticks, so the label counts down like "59秒后重发" (59 =
            // 59000/1000, integer division) to 1.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    codeTv.setText(millisUntilFinished/1000 + "秒后重发");
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the label and the phone field are unlocked again.
                    codeTv.setText(R.string.get_again);
                    isEdit(true,phoneEdt);
                    smsClickable(true);
                }
            }.start();
        } else {//发送验证码失败才改为true
            smsClickable(true);
        }
        // The server message is shown on both success and failure.
        if (bean != null) {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so onTick does not touch views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Sets clickable and selected to the same value on the code label.
     */
    public void smsClickable(boolean able){
        codeTv.setClickable(able);
        codeTv.setSelected(able);
    }

    //电话输入框：设置是否可编辑，不可编辑时丢弃新输入
    private void isEdit(boolean edit,EditText editText) {
        if ( edit) {//设置EditText是否可以输入
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            // A filter that returns null accepts input unchanged; replacing the filter array also
            // drops the locking filter set below.
            editText.setFilters(new InputFilter[]{
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            return null;
                        }
                    }
            });
        } else {
            // The phone field also loses focus ability, so it cannot be tapped into while locked.
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setFilters(new InputFilter[]{
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            // An empty source means a deletion, and returning the deleted slice
                            // keeps it; inserted text is replaced with "". Deleting the last
                            // character of "138" passes dstart 2 and dend 3, returns "8", and the
                            // text stays "138".
                            if (source.length() < 1)
                                return dest.subSequence(dstart, dend);
                            return "";
                        }
                    }
            });
        }
    }
}
