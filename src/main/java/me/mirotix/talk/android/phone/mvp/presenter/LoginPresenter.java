/*
 * Logs the user in and checks for a newer app build, each through one request handed to
 * HttpManager with a listener that reports back to the attached view. A login with status 1 stores
 * the returned user data in GlobalParams, PreferencesUtils, a private SharedPreferences flag and a
 * file, registers the uid as a push alias, then calls loginFinish. The update check depends on
 * versionCode() having been called first: the stored version is both sent with the request and
 * compared with the server's version before XUpdate is started.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.xuexiang.xupdate.XUpdate;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.LoginContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.LoginApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.setting.UpDataAppApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.AppUpdateBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.updateapp.CustomUpdateParser;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.SaveBeanToFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginPresenter extends BaseMvpPresenter<LoginContract.IView>
        implements LoginContract.IPresenter {

    private static final Logger mLogger = LoggerFactory.getLogger(LoginPresenter.class);
    /**
     * Installed version code, set only through versionCode(); it stays 0 if that call never
     * happens, so then any positive server version counts as newer.
     */
    private int versionCodes;
    /**
     * Last version code the server reported; written only when an update check succeeds.
     */
    private int netVersionCode;

    @Override
    public void login(String username, String password, String appinfo) {
        // Each callback checks isViewAttached first, because the response can arrive after the
        // view has gone and getView() would then have nothing to drive.
        LoginApi api = new LoginApi(new HttpResultListener<LoginBean>() {

            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(LoginBean bean) {
                if (isViewAttached()) {
                    if (bean != null) {
                        // Status 1 means the login was accepted; any other status shows the server
                        // message and turns the login button back on so the user can retry.
                        if (bean.getStatus() == 1) {
                            PreferencesUtils.set320First();
                            // Only a bind_state of exactly 1 stores true; 0 or any other value
                            // stores false.
                            if (bean.getData().getBind_state() == 1) {
                                PreferencesUtils.setTeacherBindNumber(true);
                            } else {
                                PreferencesUtils.setTeacherBindNumber(false);
                            }
                            // The typed password is put into the data entity before it is saved,
                            // so every stored copy of the user info carries it.
                            bean.getData().setPassword(password);

                            GlobalParams.userInfo=bean.getData();
                            PreferencesUtils.setUid(bean.getData().getUid());
                            saveUserInfo(bean.getData());
                            PreferencesUtils.saveUserInfo(bean.getData());
                            PreferencesUtils.setVipDate(bean.getData().getEnd_time());
                            // The uid is added as an alias of type "uid"; the callback only logs
                            // the result, and loginFinish does not wait for it.
                            PushAgent.getInstance(mContext).addAlias(bean.getData().getUid(), "uid", new UTrack.ICallBack(){
                                @Override
                                public void onMessage(boolean isSuccess, String message) {
                                    mLogger.debug("PushAgent:"+message);
                                }
                            });
                            // Called last, so the view sees the user info that has already been
                            // stored.
                            getView().loginFinish(bean);
                        } else {
                            // The empty-string concatenation turns a null message into the text
                            // "null" instead of throwing.
                            getView().showToast("" + bean.getMsg());
                            getView().enableButtonLogin(true);
                        }
                    } else {
                        // A null bean only re-enables the button; no toast is shown.
                        getView().enableButtonLogin(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the button is re-enabled and the dialog hidden here, since the
                // success branch never hides it.
                super.onError(e);
                if (isViewAttached()) {
                    getView().enableButtonLogin(true);
                    getView().hideMyprogressDialog();
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }
        });
        api.setUsername(username);
        api.setPassword(password);
        api.setAppinfo(appinfo);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 更新新版本
     */
    @Override
    public void postUpdataAPP() {
        UpDataAppApi api = new UpDataAppApi(new HttpResultListener<AppUpdateBean>() {
            @Override
            @SuppressLint("NewApi")
            public void onSuccess(AppUpdateBean bean) {
                if (isViewAttached()) {
                    // Stops quietly when preParseResult rejects the response.
                    if (!preParseResult(bean)) {
                        return;
                    }
                    if (bean.getStatus() == 1) {
                        netVersionCode = bean.getData().getVersion();
                        // Only a strictly higher server version starts the updater: local 12 and
                        // server 13 does, local 13 and server 13 does not.
                        if (netVersionCode > versionCodes) {
                            // The local version is put in a map and turned by NetUtils.mapToDESStr
                            // into the value of the data query parameter of the check URL.
                            Map<String, String> map = new HashMap<>(16);
                            map.put("version", String.valueOf(versionCodes));
                            String s = NetUtils.mapToDESStr(map);
                            // XUpdate fetches that URL itself, reads the reply with
                            // CustomUpdateParser, and shows its dialog in the green theme with the
                            // student header image.
                            XUpdate.newBuild(mContext)
                                    .updateUrl("https://update.example/app/checkupdate?data=" + s)
                                    .themeColor(mContext.getResources().getColor(R.color.green))
                                    .topResId(R.mipmap.updatehead_student)
                                    .updateParser(new CustomUpdateParser())
                                    .update();
                        }
                    }
                }
            }
        });
        // Sends whatever versionCodes holds at call time, so versionCode() must run before this.
        api.setVersionCode(versionCodes);
        HttpManager.getInstance().doHttpDeal(api);

    }

    @Override
    public void versionCode(int versionCode) {
        versionCodes = versionCode;
    }


    /**
     * Saves the user through PreferencesUtils, sets isLogin to true in the private "userInfo"
     * preferences, and serializes the data entity to user.data in a private directory.
     */
    public void saveUserInfo(LoginBean.DataEntity data) {
        PreferencesUtils.saveUserInfo(data);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("isLogin", true);
        // commit writes synchronously on the calling thread, so the flag is on disk before the
        // file is written.
        edit.commit();
        // getDir creates the private "user" directory if needed; mkdirs then adds the inner "user"
        // folder and simply returns false when it already exists.
        File file = new File(mContext.getDir("user", Context.MODE_PRIVATE).getAbsolutePath() + "/user");
        file.mkdirs();
        SaveBeanToFile.beanToFile(data, new File(file, "user.data"));

    }

}
