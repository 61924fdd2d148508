/*
 * Launch screen that shows a version label, starts an app update check and, on the entry tap,
 * routes the user from a login record saved on disk. The presenter calls back through
 * showStartPage, enableButtonEntry and updateVipFlag. updateVipFlag sets mIsStillVip, which
 * onClick reads, so student routing depends on whether that callback arrived before the tap. Entry
 * also requires audio permission.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.io.File;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.EntranceContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.mvp.presenter.EntrancePresenter;
import me.mirotix.talk.android.phone.mvp.ui.activity.setting.StudentVIPCenterActivity;
import me.mirotix.talk.android.phone.utils.AudioPermissionCheckUtils;
import me.mirotix.talk.android.phone.utils.DialogUtils;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.SaveBeanToFile;
import me.mirotix.talk.android.phone.utils.Utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EntranceActivity extends BaseMvpActivity<EntranceContract.IPresenter> implements EntranceContract.IView {
    private static final Logger mLogger = LoggerFactory.getLogger(EntranceActivity.class);

    @BindView(R.id.button_entry)
    Button mButtonEntry;
    @BindView(R.id.webview)
    WebView mWebView;

    @BindView(R.id.tv_domain_name)
    TextView tvDomainName;

    private int versionCode;
    /**
     * Stays false until the presenter reports VIP status; only the student branch of onClick reads
     * it.
     */
    boolean mIsStillVip = false;

    @Override
    protected int getMyTheme() {
        return R.style.AppTheme1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrance;
    }

    @Override
    protected EntrancePresenter createPresenter() {
        return new EntrancePresenter();
    }

    @Override
    protected void initView() {
        // server address this build was made for
        String baseUrl = "https://www.app.example/";
        // Picks the label prefix from the server address; with the value assigned above, only the
        // first case matches, and an unknown address leaves the layout's text.
        switch (baseUrl) {
            case "https://www.app.example/":
                tvDomainName.setText("v" + Utils.getAppVersionName(this));
                break;
            case "http://dev.app.example/":
                tvDomainName.setText("内网" + Utils.getAppVersionName(this));
                break;
            case "http://test.app.example/":
                tvDomainName.setText("灰度" + Utils.getAppVersionName(this));
                break;
            default:
                break;
        }
        upDateAPP();
    }

    private void upDateAPP() {
        PackageInfo info;
        try {
            // Flag 0 asks only for the basic package info, which is enough to read versionCode.
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = info.versionCode;
            // If the package lookup fails, neither presenter call is made and only the stack trace
            // is printed.
            mPresenter.versionCode(versionCode);
            mPresenter.postUpdataAPP();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.button_entry)
    public void onClick() {
        // Without audio permission nothing is read, and a dialog is shown instead.
        if (AudioPermissionCheckUtils.checkAudioPermission(mContext)) {
            LoginBean.DataEntity entity = null;
            try {
                // The record lives in the private "user" directory under a further "user" folder,
                // in user.data.
                String filesDir = mContext.getDir("user", Context.MODE_PRIVATE).getAbsolutePath();
                entity = SaveBeanToFile.readFileToBean(LoginBean.DataEntity.class, new File(filesDir + "/user", "user.data"));
                PreferencesUtils.saveUserInfo(entity);
                PreferencesUtils.setUid(entity.getUid());//保存uid到本地
            } catch (Exception e) {
                entity = null;
            }

            // Both the saved preference record and the file record must exist; otherwise the login
            // screen opens.
            if (PreferencesUtils.getUserInfo() == null || entity == null) {
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
            } else {
                GlobalParams.userInfo = entity;
                Intent intent;
                // Role 1 goes to the teacher home. Role 2 goes to the student home if VIP or bound
                // to a teacher, and to the VIP centre otherwise. Any other role, or get320First
                // false, goes to login; for example, role 2 and not VIP and not bound leads to
                // StudentVIPCenterActivity.
                if (entity.getRole() == 1 && PreferencesUtils.get320First())//1老师
                    intent = new Intent(mContext, TeacherMainActivity.class);
                else if (entity.getRole() == 2 && PreferencesUtils.get320First())//2学生
                    if (mIsStillVip || PreferencesUtils.isTeacherBindNumber())
                        intent = new Intent(mContext, StudentMainActivity.class);
                    else
                        intent = new Intent(mContext, StudentVIPCenterActivity.class);
                else
                    intent = new Intent(mContext, LoginActivity.class);

                // Registers the uid as a push alias of type "uid" before leaving; the callback
                // only logs the result.
                PushAgent.getInstance(this).addAlias(entity.getUid(), "uid", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        mLogger.debug("PushAgent message:" + s);
                    }
                });
                startActivity(intent);
                finish();
            }
        } else {
            DialogUtils.userRefusePermissionsDialog(mContext);
        }
    }

    @Override
    public void showStartPage(String url) {
        // loadData renders its first argument as HTML content, not as an address to fetch.
        mWebView.loadData(url, "text/html;charset=UTF-8", null);
    }

    @Override
    public void enableButtonEntry(boolean isEnable) {
        // Passing false blocks taps on the entry button until the presenter enables it again.
        mButtonEntry.setClickable(isEnable);
    }

    @Override
    public void updateVipFlag(boolean isVip) {
        mIsStillVip = isVip;
    }
}
