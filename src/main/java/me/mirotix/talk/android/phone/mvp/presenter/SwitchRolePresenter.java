/*
 * Switches the logged-in account's role with a request keyed by the stored uid, then treats the
 * returned LoginBean as the new session. On an accepted response it records the bind state and
 * keeps the locally stored password. It updates the global user info and the uid, and persists the
 * user to preferences, a login flag and a private file. Only then does it tell the view the switch
 * is finished.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.SwitchRoleContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.SwitchRoleApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.SaveBeanToFile;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class SwitchRolePresenter extends BaseMvpPresenter<SwitchRoleContract.IView> implements SwitchRoleContract.IPresenter {

    @Override
    public void switchRole() {
        HttpResultListener<LoginBean> mListener = new HttpResultListener<LoginBean>() {


            @Override
            public void onSuccess(LoginBean loginResultBean) {

                if (isViewAttached()) {
                    if (preParseResult(loginResultBean)) {
                        // Any bind_state other than 1 stores false.
                        if (loginResultBean.getData().getBind_state() == 1) {
                            PreferencesUtils.setTeacherBindNumber(true);
                        } else {
                            PreferencesUtils.setTeacherBindNumber(false);
                        }
                        // The password is read from the previously stored user info and copied
                        // onto the new data, so every store below keeps it.
                        String password = UserUtil.getUerInfo(mContext).getPassword();

                        loginResultBean.getData().setPassword(password);
                        GlobalParams.userInfo = loginResultBean.getData();
                        PreferencesUtils.setUid(loginResultBean.getData().getUid());
                        saveUserInfo(loginResultBean.getData());
                        PreferencesUtils.saveUserInfo(loginResultBean.getData());
                        PreferencesUtils.setVipDate(loginResultBean.getData().getEnd_time());
                        // Called last, so the view learns of the switch only after all stores are
                        // written.
                        getView().switchFinish(loginResultBean);
                    }
                }
            }
        };
        SwitchRoleApi mApi = new SwitchRoleApi(mListener);
        mApi.setUid(PreferencesUtils.getUid());
        HttpManager.getInstance().doHttpDeal(mApi);
    }

    public void saveUserInfo(LoginBean.DataEntity userInfo) {
        PreferencesUtils.saveUserInfo(userInfo);
        // Mode 0 is Context.MODE_PRIVATE; commit writes synchronously, before the user file is
        // written.
        SharedPreferences sp = mContext.getSharedPreferences("userInfo", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isLogin", true);
        editor.commit();

        // getDir creates the app_user directory, and mkdirs adds the user subfolder and does
        // nothing if it already exists. The bean is then written to user.data inside it.
        File f = new File(mContext.getDir("user", Context.MODE_PRIVATE).getAbsolutePath() + "/user");
        f.mkdirs();
        SaveBeanToFile.beanToFile(userInfo, new File(f, "user.data"));
    }

}
