/*
 * Checks for a newer app version. versionCode stores the installed version, postUpdataAPP sends
 * it, and a higher server version hands off to XUpdate for the download dialog. versionCode must
 * be called first: the field starts at 0, and 0 makes any positive server version look newer.
 */
package me.mirotix.talk.android.phone.mvp.presenter.setting;

import android.annotation.SuppressLint;

import com.xuexiang.xupdate.XUpdate;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.SystemSettingContact;
import me.mirotix.talk.android.phone.mvp.model.remote.api.setting.UpDataAppApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.AppUpdateBean;
import me.mirotix.talk.android.phone.updateapp.CustomUpdateParser;

/**
 * 系统设置: the update check, as the login screen does it. A server version above the installed
 * one opens the update dialog.
 */
public class SystemSettingPresenter extends BaseMvpPresenter<SystemSettingContact.IView>
        implements SystemSettingContact.IPresenter {
    /**
     * The installed version as last set by versionCode, or 0 until then.
     */
    private int versionCodes;

    @Override
    public void postUpdataAPP() {
        UpDataAppApi api = new UpDataAppApi(new HttpResultListener<AppUpdateBean>() {
            @Override
            @SuppressLint("NewApi")
            public void onSuccess(AppUpdateBean bean) {
                if (!isViewAttached() || !preParseResult(bean)) {
                    return;
                }
                // Example: with installed 12, server 13 starts XUpdate, while server 12 or lower
                // does not; the view is told in both cases.
                if (bean.getData().getVersion() > versionCodes) {
                    Map<String, String> map = new HashMap<>(16);
                    map.put("version", String.valueOf(versionCodes));
                    // The installed version is put in a map as {"version": "12"}, turned into a
                    // string by NetUtils.mapToDESStr and appended to XUpdate's check address.
                    // XUpdate then runs its own check and reads the reply with CustomUpdateParser.
                    String s = NetUtils.mapToDESStr(map);
                    XUpdate.newBuild(mContext)
                            .updateUrl("https://update.example/app/checkupdate?data=" + s)
                            .themeColor(mContext.getResources().getColor(R.color.green))
                            .topResId(R.mipmap.updatehead_student)
                            .updateParser(new CustomUpdateParser())
                            .update();
                }
                // Reached for every reply that preParseResult accepts, newer version or not.
                getView().onScuccessUpdataAPP(bean);
            }
        });
        api.setVersionCode(versionCodes);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void versionCode(int versionCode) {
        versionCodes = versionCode;
    }
}
