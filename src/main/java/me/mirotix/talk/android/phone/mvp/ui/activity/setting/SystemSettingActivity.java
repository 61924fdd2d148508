/*
 * Settings screen: password change, speech engine choice, update check, clearing downloads, wiping
 * all local data with a restart, feedback and account-cancellation pages, and logout. Clicks on
 * the screen reach onViewClicked, while rows of the engine popup reach onClick because
 * chooseEnginePop registers the activity itself as their listener. The chosen engine lives in two
 * static places, engineType for the label and VoiceEngCreateUtils.ENGINE_CHOOSE for the voice
 * code, so the choice outlasts this screen within the process. Logout and the full wipe clear
 * preferences and user files before leaving, the wipe by ending the process.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.io.File;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.SystemSettingContact;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.AppUpdateBean;
import me.mirotix.talk.android.phone.mvp.presenter.setting.SystemSettingPresenter;
import me.mirotix.talk.android.phone.mvp.ui.activity.FeedbackActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.LoginActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.SplashActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.jsinterface.WebTitleActivity;
import me.mirotix.talk.android.phone.utils.CacheUtils;
import me.mirotix.talk.android.phone.utils.FileUtil;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.SystemApplation;
import me.mirotix.talk.android.phone.utils.UserUtil;
import me.mirotix.talk.android.phone.utils.Utils;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngCreateUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 系统设置
 */
public class SystemSettingActivity extends BaseMvpActivity<SystemSettingContact.IPresenter>
        implements SystemSettingContact.IView, View.OnClickListener {
    private static final Logger mLogger = LoggerFactory.getLogger(SystemSettingActivity.class);

    @BindView(R.id.rl_modify_pass_studentsetting)
    RelativeLayout layoutModifyPassword; // 修改密码
    @BindView(R.id.tv_engine_type_studentsetting)
    TextView tvEngineTypeStudentsetting; // 选择引擎的显示
    @BindView(R.id.tv_version_studentsetting)
    TextView tvVersionStudentsetting;
    @BindView(R.id.tv_clean_size_studentsetting)
    TextView tvCleanSizeStudentsetting;

    private PopupWindow engineChoosePop;
    /**
     * Static, so a new instance of this screen shows the last engine picked in this process;
     * starts as the smart-allocation label.
     */
    private static String engineType = "智能分配";

    @Override
    protected SystemSettingPresenter createPresenter() {
        return new SystemSettingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @SuppressLint("InflateParams")
    @Override
    protected void initView() {
        mTextViewTitle.setText("设置");
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setVisibility(View.VISIBLE);
        // 引擎
        tvEngineTypeStudentsetting.setText(engineType);
        // 设置版本号
        tvVersionStudentsetting.setText(Utils.getAppVersionName(this));
        // Role 2 together with a bound number hides password change; any other role, or no bound
        // number, keeps the row visible.
        if (UserUtil.getUerInfo(mContext).getRole() ==2 && PreferencesUtils.isTeacherBindNumber()) {
            layoutModifyPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Each popup row sets the label, the global engine code (1, 2, or 0 for smart allocation)
        // and closes the popup; engineChoosePop is always set by chooseEnginePop before a row can
        // be clicked.
        switch (view.getId()) {
            //切换引擎
            case R.id.ll_popup_qmz_engine:
                engineType = "1号引擎";
                tvEngineTypeStudentsetting.setText(engineType);
                VoiceEngCreateUtils.ENGINE_CHOOSE = 1;
                engineChoosePop.dismiss();
                break;
            case R.id.ll_popup_dsy_engine:
                engineType = "2号引擎";
                tvEngineTypeStudentsetting.setText(engineType);
                VoiceEngCreateUtils.ENGINE_CHOOSE = 2;
                engineChoosePop.dismiss();
                break;
            case R.id.ll_popup_choose_ai:
                engineType = "智能分配";
                tvEngineTypeStudentsetting.setText(engineType);
                VoiceEngCreateUtils.ENGINE_CHOOSE = 0;
                engineChoosePop.dismiss();
                break;
        }
    }

    @Override
    public void onScuccessUpdataAPP(AppUpdateBean info) {
    }

    /**点击监听*/
    @OnClick({R.id.rl_modify_pass_studentsetting, R.id.rl_exit_studentsetting,
            R.id.rl_engine_setting_studentsetting, R.id.rl_update_app_studentsetting,
            R.id.text_left, R.id.rl_clean, R.id.rl_cachdata, R.id.rl_cancellation})
    public void onViewClicked(View view) {
        // Ids not listed in the annotation never reach here; text_left closes the screen.
        switch (view.getId()) {
            // 修改密码
            case R.id.rl_modify_pass_studentsetting:
                startActivity(new Intent(this, ModifyPasswordActivity.class));
                break;
            // 退出登录
            case R.id.rl_exit_studentsetting:
                showExitDialog();
                break;
            //选择引擎
            case R.id.rl_engine_setting_studentsetting:
                chooseEnginePop();
                break;
            case R.id.rl_update_app_studentsetting:
                update();
                break;
            case R.id.text_left:
                finish();
                break;
            case R.id.rl_clean:  // 清除
                showCleanDialog();
                break;
            case R.id.rl_cachdata: // 清除数据
                // The full wipe asks for confirmation first: cancel only dismisses, confirm clears
                // everything and restarts.
                AlertDialog.Builder builder = new AlertDialog.Builder(SystemSettingActivity.this);
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Caches and downloads are removed first, then databases and
                                // preferences, and only then the restart, since reStartApp ends
                                // the process and no later line would run.
                                CacheUtils.getInstance().removeAll(SystemSettingActivity.this);
                                FileUtil.RecursionDeleteFile(new File(FileUtil.DOWNLOAD_DIR));
                                tvCleanSizeStudentsetting.setText("0.00MB");
                                // 清理缓存文件数据库
                                FileUtil.cleanDatabases(SystemSettingActivity.this);
                                // 清理缓存文件sharedPreference
                                FileUtil.cleanSharedPreference(SystemSettingActivity.this);
                                reStartApp();
                            }
                        })
                        .setMessage("即将清除用户登录信息和使用痕迹回到初始状态，（清除完毕后将关闭app），确定要继续清除数据吗？")
                        .setTitle("警告");
                AlertDialog dialog = builder.create();
                // Unlike the other dialogs on this screen, this one can be dismissed by touching
                // outside it.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            case R.id.rl_cancellation:
                // Opens the web page screen with no extras.
                Intent intent = new Intent(this, WebTitleActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    // 重启
    public void reStartApp() {
        // The start request is handed to the system before killProcess ends this process, so the
        // splash screen comes back in a fresh process; FLAG_ACTIVITY_NEW_TASK gives it its own
        // task.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @OnClick(2131297004)
    public void onClickFeedback() {
        Intent intentFeedback = new Intent(this, FeedbackActivity.class);
        startActivity(intentFeedback);
    }

    /**
     * 退出登录
     */
    private void showExitDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_exit, null);
        // A new dialog is built on each tap; with outside touch disabled, only the two buttons
        // close it.
        final AlertDialog dialogExit = new AlertDialog.Builder(this, R.style.BDAlertDialog).create();
        dialogExit.setView(view);
        dialogExit.setCanceledOnTouchOutside(false);
        // 确定退出
        view.findViewById(R.id.tv_popup_make_sure_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
                // The push alias is removed for the uid read here, before PreferencesUtils.clean()
                // runs below; the callback only logs the result.
                mPushAgent.deleteAlias(PreferencesUtils.getUid(), "uid", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        mLogger.debug("PushAgent message:" + message);
                    }
                });

                // The local session is cleared at once, without waiting for the alias callback.
                PreferencesUtils.clean();
                // 清除语音信息
                PreferencesUtils.cleanVoice();
                GlobalParams.userInfo = null;
                // Deletes user.data inside the "user" folder of the app's private "user"
                // directory.
                FileUtil.deleteFile(
                        new File(getApplicationContext().getDir("user", Context.MODE_PRIVATE)
                                .getAbsolutePath() + "/" + "user", "user.data"));
                SystemApplation.getInstance().exit(true);
                PreferencesUtils.cleanliveUid();
                PreferencesUtils.setTeacherBindNumber(false);
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            }
        });
        // 取消
        view.findViewById(R.id.tv_popup_cancel_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
            }
        });
        dialogExit.show();
    }

    /**
     * 清理缓存的提示框
     */
    private void showCleanDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_clean, null);
        final AlertDialog dialogClean = new AlertDialog.Builder(this, R.style.BDAlertDialog).create();
        dialogClean.setView(view);
        dialogClean.setCanceledOnTouchOutside(false);
        // 取消
        view.findViewById(R.id.tv_popup_make_sure_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClean.dismiss();
            }
        });
        //清除
        view.findViewById(R.id.tv_popup_cancel_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClean.dismiss();
                // Deletes files under FileUtil.DOWNLOAD_DIR recursively; the size label is then
                // set to 0.00MB directly rather than measured.
                FileUtil.RecursionDeleteFile(new File(FileUtil.DOWNLOAD_DIR));
                tvCleanSizeStudentsetting.setText("0.00MB");
            }
        });
        dialogClean.show();
    }

    /**
     * 选择引擎的PopupWindow
     */
    private LinearLayout llChooseAI;
    /**
     * Row views of the latest engine popup, replaced each time chooseEnginePop runs.
     */
    private LinearLayout llQmzEngine;
    private LinearLayout llDsyEngine;

    @SuppressLint("InflateParams")
    private void chooseEnginePop() {
        // A new view and popup are inflated on each call, so engineChoosePop always points at the
        // popup shown last.
        View chooseEnginePopView = getLayoutInflater().inflate(R.layout.popup_choose_engine, null);
        llChooseAI = (LinearLayout) chooseEnginePopView.findViewById(R.id.ll_popup_choose_ai);
        llQmzEngine = (LinearLayout) chooseEnginePopView.findViewById(R.id.ll_popup_qmz_engine);
        llDsyEngine = (LinearLayout) chooseEnginePopView.findViewById(R.id.ll_popup_dsy_engine);
        llChooseAI.setOnClickListener(this);
        llQmzEngine.setOnClickListener(this);
        llDsyEngine.setOnClickListener(this);
        engineChoosePop = new PopupWindow(chooseEnginePopView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        engineChoosePop.setFocusable(true);
        // A background drawable is set so the focusable popup closes on an outside touch or the
        // back key.
        engineChoosePop.setBackgroundDrawable(new BitmapDrawable());
        engineChoosePop.setAnimationStyle(R.style.popwin_anim_style);
        engineChoosePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The label only supplies the window token; Gravity.BOTTOM with zero offsets puts the
        // full-width popup at the bottom of the screen.
        engineChoosePop.showAtLocation(tvEngineTypeStudentsetting, Gravity.BOTTOM, 0, 0);
    }

    private int versionCode;  // 当前版本号

    /**
     * 更新版本
     */
    private void update() {
        // versionCode reaches the presenter before postUpdataAPP sends the request; if the package
        // lookup fails, the exception is only printed and no request is sent.
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionCode = info.versionCode;
            mPresenter.versionCode(versionCode);
            mPresenter.postUpdataAPP();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
