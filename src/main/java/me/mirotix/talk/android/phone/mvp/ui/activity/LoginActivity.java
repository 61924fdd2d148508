package me.mirotix.talk.android.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.DFHT.utils.UIUtils;
import com.chivox.ChivoxConstants;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.io.File;

import me.mirotix.talk.android.phone.GlobalParams;
import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.bean.LoginBean;
import me.mirotix.talk.android.phone.middle.LoginMiddle;
import me.mirotix.talk.android.phone.utils.AudioPermissionCheckUtils;
import me.mirotix.talk.android.phone.utils.DialogUtils;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.SaveBeanToFile;
import me.mirotix.talk.android.phone.utils.SystemApplation;
import me.mirotix.talk.android.phone.utils.UpdateBandu;
import me.mirotix.talk.android.phone.utils.Utils;

public class LoginActivity extends BaseAppCompatActivity implements View.OnClickListener {
    // 再按一次退出：第一次按返回键后置为 true，2 秒后复位
    private static boolean isExit = false;
    @Bind(R.id.no_pass)
    TextView noPass;
    @Bind(R.id.phone_edt)
    EditText phoneEdt;
    @Bind(R.id.pass_edt)
    EditText passEdt;
    @Bind(R.id.btn_login)
    Button loginBtn;
    @Bind(R.id.pass_img)
    ImageView passImg;
    boolean visiable;
    LoginBean bean;
    String password;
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
    protected void toStart() {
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
        spannableString.setSpan(clickableSpan, message.length() - 4, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_nopass))
                , message.length() - 4, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        noPass.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // 设置该行，并给该 TextView 设置 MovementMethod 对象
        noPass.setMovementMethod(LinkMovementMethod.getInstance());
        noPass.setText(spannableString);
    }

    private UpdateBandu updateBandu;

    @Override
    protected void onPause() {
        super.onPause();
        if (updateBandu != null)
            updateBandu.myUpdateDialogDismiss();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        try {
            Log.i("onWindowFocusChanged", "onWindowFocusChanged");
            // 检查更新
            updateBandu = UpdateBandu.getUpdateBandu();
            if (!updateBandu.isShowOff()) {
                updateBandu.setShowOff(true);
                Point size = new Point();
                getWindowManager().getDefaultDisplay().getSize(size);
                PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                int vc = pinfo.versionCode;
                updateBandu.setWidthAndHeight(size.x, size.y);
                updateBandu.update(context == null ? this : context, vc, 2);
            }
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
                if (!AudioPermissionCheckUtils.checkAudioPermission(this)) {
                    DialogUtils.userRefusePermissionsDialog(this);
                    break;
                }
                showMyprogressDialog();
                loginBtn.setClickable(false);
                String phone = phoneEdt.getText().toString().trim();
                password = passEdt.getText().toString().trim();
                // 设备型号与应用版本号
                String app_info = "手机型号:" + android.os.Build.MODEL
                        + ",应用版本号:" + Utils.getAppVersionName(LoginActivity.this);
                LoginMiddle loginMiddle = new LoginMiddle(this, this);
                loginMiddle.login(phone, password, app_info, new LoginBean());
                break;
            default:
                break;
        }

    }

    @Override
    public void onSuccess(Object result, int requestCode) {
        hideMyprogressDialog();
        bean = (LoginBean) result;
        if (bean == null || bean.getStatus() != 1) {
            loginBtn.setClickable(true);
            UIUtils.showToastSafe(bean.getMsg());
            return;
        }
        // 仅支持学生端登录（role 为 2）
        if (bean.getData().getRole() == 2) {
            // 成功跳转
            // 保存信息到本地 防止被回收
            GlobalParams.userInfo = bean.getData();
            ChivoxConstants.userId = bean.getData().getUid() + "";
            PreferencesUtils.setUid(ChivoxConstants.userId);
            GlobalParams.userInfo.setPassword(password);
            saveUserInfo(bean.getData());
            PreferencesUtils.saveUserInfo(bean.getData());
            PushAgent mPushAgent = PushAgent.getInstance(this);
            mPushAgent.addAlias(bean.getData().getUid(), "uid", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    Log.i("message", s);
                }
            });
            mPushAgent.addExclusiveAlias(bean.getData().getUid(), "uid", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    Log.i("message", s);
                }
            });
            Intent intent = null;
            if (bean.getData().getRole() == 2) {
                intent = new Intent(this, StudentHomeActivity.class);
            }
            hideMyprogressDialog();
            loginBtn.setClickable(true);
            startActivity(intent);
            finish();
        } else {
            loginBtn.setClickable(true);
            UIUtils.showToastSafe("暂不支持老师端登录");
        }
    }

    public void saveUserInfo(LoginBean.DataEntity bean) {
        PreferencesUtils.saveUserInfo(bean);
        SharedPreferences sp = this.getSharedPreferences("userInfo",
                this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isLogin", true);
        editor.commit();

        File f = new File(getDir("user", Context.MODE_PRIVATE).getAbsolutePath()
                + "/user");
        if (!f.exists()) {
            f.mkdirs();
        }
        SaveBeanToFile.beanToFile(bean, new File(f, "user.data"));
    }

    @Override
    public void onFailed(int requestCode) {
        UIUtils.showToastSafe(getString(R.string.login_failed_info));
        loginBtn.setClickable(true);
        hideMyprogressDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean fromBaseActivity;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            fromBaseActivity = true;
        } else {
            fromBaseActivity = super.onKeyDown(keyCode, event);
        }
        return fromBaseActivity;
    }

    private void exit() {
        if (!isExit) {
            isExit = true;
            UIUtils.showToastSafe(getString(R.string.press_again));
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            UpdateBandu updateBandu = UpdateBandu.getUpdateBandu();
            updateBandu.setShowOff(false);
            SystemApplation.getInstance().exit(true);
        }
    }
}
