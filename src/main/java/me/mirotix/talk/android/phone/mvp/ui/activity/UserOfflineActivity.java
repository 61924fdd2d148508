/*
 * Shows a dialog-styled notice that the password may have leaked, and forces the user to log in
 * again. initView turns part of the notice into a green, non-underlined link to
 * ResetPasswordActivity using NoLineCllikcSpan. It also wires the re-login button to clear user
 * data, call offLineExit, open LoginActivity and finish. The back key is refused with a toast.
 * cleanUserInfo removes the push alias, the preferences, the in-memory user and the stored
 * user.data file.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.io.File;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity;
import me.mirotix.talk.android.phone.utils.FileUtil;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.SystemApplation;
import me.mirotix.talk.android.phone.utils.UIUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserOfflineActivity extends BaseActivity {

    private static final Logger mLogger = LoggerFactory.getLogger(UserOfflineActivity.class);
    @BindView(R.id.tv_inline_password)
    TextView tvInlinePassword;
    @BindView(R.id.tv_re_logged_in)
    TextView tvReLoggedIn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_offline;
    }

    @Override
    protected int getMyTheme() {
        return R.style.NoTitleDialog;
    }

    @Override
    protected void initView() {
        SpannableString spanableInfo = new SpannableString("如果这不是您本人的操作，那么您的密码很可能已经泄漏了。建议您通过重设密码来重置。");
        // The span covers characters 32 to 35, the four characters 重设密码 in the text above, so
        // these indexes must change if the text does. super.onClick is the empty base handler.
        spanableInfo.setSpan(new NoLineCllikcSpan() {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                Intent intent = new Intent(UserOfflineActivity.this, ResetPasswordActivity.class);
                startActivity(intent);
            }

        }, 32, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvInlinePassword.setText(spanableInfo);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvInlinePassword.setMovementMethod(LinkMovementMethod.getInstance());
        tvReLoggedIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // User data is cleared before offLineExit and before LoginActivity starts, so the
                // login screen finds no saved user.
                cleanUserInfo();
                SystemApplation.getInstance().offLineExit(true);
                startActivity(new Intent(UserOfflineActivity.this, LoginActivity.class));
                finish();
            }
        });

    }

    /**
     * An inner class rather than a static one, because updateDrawState reads the activity's
     * resources.
     */
    public class NoLineCllikcSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {//去掉下划线

            // Setting the paint directly, without calling super, replaces the default link color
            // and removes the underline.
            ds.setColor(getResources().getColor(R.color.green));
            ds.setUnderlineText(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called for back, so the default back handling is skipped and
        // only the re-login button leaves this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击的是返回键
            UIUtils.showToastSafe("请重新登录");
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * 清除用户信息
     */
    private void cleanUserInfo() {
        // PushAgent
        PushAgent pushAgent = PushAgent.getInstance(getApplicationContext());
        // The alias is the uid currently in PreferencesUtils, so it has to be read before
        // PreferencesUtils.clean wipes it; the callback only logs the result.
        pushAgent.deleteAlias(PreferencesUtils.getUid(), "uid", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                mLogger.debug("PushAgent message:" + message);
            }
        });

        //清除用户信息
        PreferencesUtils.clean();
        //清除语音设置
        PreferencesUtils.cleanVoice();
        // Drops the in-memory user as well. The user.data file deleted next is the one
        // SplashActivity checks to decide whether a saved login exists.
        GlobalParams.userInfo = null;
        //删除本地登陆信息文件
        FileUtil.deleteFile(new File(getApplicationContext().getDir("user", MODE_PRIVATE).getAbsolutePath() + "/user", "user.data"));
        SystemApplation.getInstance().exit(true);
        //清除用户的广播信息
        PreferencesUtils.cleanliveUid();

    }


}
