/*
 * Runs the login screen: it reads phone and password, checks audio permission, and hands the
 * credentials plus device and app info to LoginPresenter, which answers through loginFinish or
 * enableButtonLogin. On start it pre-fills the phone from the Intent, builds a tappable
 * reset-password link and passes the app version code to the presenter before asking it for an
 * update check. The login button stays unclickable while a request is pending. Leaving requires
 * two back presses within two seconds, tracked by the static isExit and a delayed Handler message
 * that clears it.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.DFHT.utils.UIUtils;
import com.chivox.ChivoxConstants;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.LoginContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.mvp.presenter.LoginPresenter;
import me.mirotix.talk.android.phone.mvp.ui.activity.setting.StudentVIPCenterActivity;
import me.mirotix.talk.android.phone.utils.AudioPermissionCheckUtils;
import me.mirotix.talk.android.phone.utils.DialogUtils;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.SystemApplation;
import me.mirotix.talk.android.phone.utils.Utils;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.IView, View.OnClickListener {
    // 再按一次退出：第一次按返回键后置为 true，2 秒后复位
    private static boolean isExit = false;
    @BindView(R.id.no_pass)
    TextView noPass;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.pass_edt)
    EditText passEdt;
    @BindView(R.id.btn_login)
    Button loginBtn;
    @BindView(R.id.pass_img)
    ImageView passImg;
    /**
     * False means the password is masked; each pass_img tap flips it along with the transformation
     * and icon.
     */
    boolean visiable;
    String password;
    /**
     * Built with the default constructor, so it runs on the thread that creates the activity;
     * message 0 closes the two-second exit window.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                isExit = false;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        toStart();
    }

    protected void toStart() {
        // 注册成功后带回的手机号
        phoneEdt.setText(getIntent().getStringExtra("user"));
        loginBtn.setOnClickListener(this);
        passImg.setOnClickListener(this);
        final String message = "如果忘记密码，请点击修改密码";
        SpannableString spannableString = new SpannableString(message);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, ResetPasswordActivity.class));
            }
        };
        // The link and its color cover the last four characters of message, "修改密码"; rewording
        // message must keep those words at the end or change both offsets.
        spannableString.setSpan(clickableSpan, message.length() - 4, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_nopass))
                , message.length() - 4, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight hides the tint the link would otherwise show while pressed.
        noPass.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // 设置该行，并给该 TextView 设置 MovementMethod 对象
        noPass.setMovementMethod(LinkMovementMethod.getInstance());
        noPass.setText(spannableString);
        upDateAPP();
    }

    // 检查更新
    private void upDateAPP() {
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The version code is handed over before the update request is posted.
            mPresenter.versionCode(pinfo.versionCode);
            mPresenter.postUpdataAPP();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
            case R.id.btn_login:
                // Without audio permission only a dialog is shown; no request is sent and the
                // button stays clickable.
                if (!AudioPermissionCheckUtils.checkAudioPermission(this)) {
                    DialogUtils.userRefusePermissionsDialog(this);
                    break;
                }
                showMyprogressDialog();
                // Made unclickable so repeated taps cannot send duplicate logins until the
                // presenter re-enables it.
                loginBtn.setClickable(false);
                String phone = phoneEdt.getText().toString().trim();
                // Trimmed, so leading and trailing spaces are never sent as part of the password.
                password = passEdt.getText().toString().trim();
                // 设备型号与应用版本号
                String app_info = "手机型号:" + android.os.Build.MODEL
                        + ",应用版本号:" + Utils.getAppVersionName(LoginActivity.this);
                mPresenter.login(phone, password, app_info);
                break;
            default:
                break;
        }

    }

    // 登录成功：用户信息、uid 与推送别名已由 LoginPresenter 保存，这里按角色进入首页
    @Override
    public void loginFinish(LoginBean bean) {
        // The uid is stored as a string before routing.
        ChivoxConstants.userId = bean.getData().getUid() + "";
        Intent intent = null;
        // Role 1 opens the teacher home; for any role other than 1 or 2 the intent stays null, so
        // the button is re-enabled and the user remains on this screen.
        if (bean.getData().getRole() == 1) {
            intent = new Intent(this, TeacherMainActivity.class);
        } else if (bean.getData().getRole() == 2) {
            // 学生须为VIP或已绑定老师，否则进入VIP中心
            if (PreferencesUtils.isStillVip() || PreferencesUtils.isTeacherBindNumber())
                intent = new Intent(this, StudentMainActivity.class);
            else
                intent = new Intent(this, StudentVIPCenterActivity.class);
        }
        loginBtn.setClickable(true);
        if (intent != null) {
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void enableButtonLogin(boolean enable) {
        loginBtn.setClickable(enable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean fromBaseActivity;
        // Back is consumed by returning true, so the default back handling never closes this
        // screen; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            fromBaseActivity = true;
        } else {
            fromBaseActivity = super.onKeyDown(keyCode, event);
        }
        return fromBaseActivity;
    }

    private void exit() {
        // A first press sets the flag, shows a toast and schedules its reset in 2000 ms; a second
        // press before the reset exits the application through SystemApplation. Being static, the
        // flag is shared by every LoginActivity instance.
        if (!isExit) {
            isExit = true;
            UIUtils.showToastSafe(getString(R.string.press_again));
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            SystemApplation.getInstance().exit(true);
        }
    }
}
