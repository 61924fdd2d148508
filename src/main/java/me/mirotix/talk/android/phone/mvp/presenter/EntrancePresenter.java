/*
 * Drives the entry screen: start shows a splash image, restores a saved login and checks it with
 * the server, while postUpdataAPP looks for a newer app build. start requests the splash URL,
 * reads the saved user file into PreferencesUtils, and runs loginSimulation only when both that
 * file and the stored user info exist. Depending on the reply, the simulated login re-enables the
 * entry buttons, sets the VIP flag for teachers, or wipes the stored login. versionCode must be
 * called before postUpdataAPP, because the update check compares against the value it stores.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.xuexiang.xupdate.XUpdate;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.App;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.EntranceContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.LoginSimulationApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.StartPageApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.setting.UpDataAppApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.AppUpdateBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.StartPageBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.VipVerifyBean;
import me.mirotix.talk.android.phone.updateapp.CustomUpdateParser;
import me.mirotix.talk.android.phone.utils.CacheUtils;
import me.mirotix.talk.android.phone.utils.FileUtil;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.SaveBeanToFile;
import me.mirotix.talk.android.phone.utils.TimeUtil;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class EntrancePresenter extends BaseMvpPresenter<EntranceContract.IView>
    implements EntranceContract.IPresenter {
  /**
   * versionCodes is the installed build number set through versionCode, and it is 0 until then.
   * netVersionCode holds the latest build number from the last update reply.
   */
  private int versionCodes,netVersionCode;

  /**
   * On success the splash URL is cached under the key "start" before it is shown. A later failed
   * request then falls back to that cached URL in onError and also shows a failure toast.
   */
  private void getStartPage() {
    StartPageApi startPageApi = new StartPageApi(new HttpResultListener<StartPageBean>() {
      @Override public void onSuccess(StartPageBean startPageBean) {
        if (startPageBean != null) {
          if (startPageBean != null && startPageBean.getData() != null
              && startPageBean.getData().getContent() != null) {
            String url = startPageBean.getData().getContent();
            CacheUtils.getInstance().putStringCache(mContext, url, "start");
            if (isViewAttached()) {
              getView().showStartPage(url);
            }
          }
        }
      }

      @Override public void onError(Throwable e) {
        super.onError(e);
        if (isViewAttached()) {

          String url = CacheUtils.getInstance().getStringCache(mContext, "start");
          getView().showStartPage(url);
          getView().showToast(mContext.getString(R.string.login_failed_info));
        }
      }
    });
    HttpManager.getInstance().doHttpDeal(startPageApi);
  }

  @Override public void start() {
    getStartPage();
    LoginBean.DataEntity mUserData = null;
    try {
      // The saved login lives in user.data under the private "user" directory; loginSimulation
      // rebuilds the same path to delete it.
      String url = mContext.getDir("user", Context.MODE_PRIVATE).getAbsolutePath() + "/user";
      mUserData = SaveBeanToFile.readFileToBean(LoginBean.DataEntity.class,
          new File(url, "user.data"));//读取本地存储的用户登录信息
      PreferencesUtils.saveUserInfo(mUserData);//把用户信息放进缓存里
      PreferencesUtils.setUid(mUserData.getUid());
    } catch (Exception e) {
      // Any exception while reading the saved user or copying it into preferences leaves mUserData
      // null, so the check below skips the simulated login.
      mUserData = null;
    }
    if (PreferencesUtils.getUserInfo() != null && mUserData != null)//有账号登录过
    {
      if (isViewAttached()) {
        // The buttons are enabled again only from the reply handling in loginSimulation.
        getView().enableButtonEntry(false);//将所有入口暂时禁用
      }
      loginSimulation();
    }
  }
  /**
   * 模拟登录(当进入app的时候（有账号登录过），会执行此方法)
   */
  private void loginSimulation() {
    LoginSimulationApi loginSimulationApi = new LoginSimulationApi(new HttpResultListener<VipVerifyBean>() {
      @Override
      public void onSuccess(VipVerifyBean data) {
        if (data != null && isViewAttached()) {
          if (data.getData() != null) {
            PreferencesUtils.setVipDate(data.getData().getEnd_time());
            // Role 2 is handled as a teacher: VIP is shown when the end time is after today or the
            // teacher bind flag is set. For example, a past end time with no binding gives
            // updateVipFlag(false).
            if (UserUtil.getUerInfo(mContext).getRole() == 2)//老师
            {
              getView().enableButtonEntry(true);//将所有入口启用
              if (data.getData().getEnd_time() != null) {
                if (TimeUtil.dateIsAfterTodayWithDateString(data.getData().getEnd_time()) || PreferencesUtils.isTeacherBindNumber()) {
                  getView().updateVipFlag(true);
                } else {
                  getView().updateVipFlag(false);
                }
              } else getView().showToast("账号出现异常,请联系客服");

            } else if (UserUtil.getUerInfo(mContext).getRole() == 1) {
              // Role 1 only gets its entries enabled; no VIP flag is set.
              getView().enableButtonEntry(true);//将所有入口启用
            }
          } else {
            // With no data and status 0, the stored login is discarded: preferences, voice
            // settings, the global user info, the user.data file, the live uid and the teacher
            // bind flag are all cleared before the entries are enabled.
            if (data.getStatus() == 0)//清除本地登录状态
            {
              PreferencesUtils.clean();
              PreferencesUtils.cleanVoice();
              GlobalParams.userInfo = null;
              File file = new File(App.getInstance()
                  .getDir("user", Context.MODE_PRIVATE)
                  .getAbsolutePath() + "/user", "user.data");
              FileUtil.deleteFile(file);//删除本地的账号登录信息
              PreferencesUtils.cleanliveUid();
              PreferencesUtils.setTeacherBindNumber(false);
              getView().enableButtonEntry(true);//将所有入口启用
            }
          }
        }
      }
    });
    loginSimulationApi.setUid(UserUtil.getUid());
    HttpManager.getInstance().doHttpDeal(loginSimulationApi);//模拟登录请求
  }

  @Override
  public void postUpdataAPP() {
    UpDataAppApi upDataAppApi = new UpDataAppApi(new HttpResultListener<AppUpdateBean>() {
      @Override
      @SuppressLint("NewApi")
      public void onSuccess(AppUpdateBean data) {
        if (isViewAttached() && preParseResult(data)) {
          if (data.getStatus() == 1) {
            netVersionCode = data.getData().getVersion();
            // An update is offered only when the server's build is strictly newer. For example,
            // server 12 against installed 11 launches XUpdate, while 11 against 11 does nothing.
            if (netVersionCode > versionCodes) {
              // The installed version is packed by NetUtils.mapToDESStr into the data query
              // parameter, and CustomUpdateParser reads the update service's reply.
              Map<String, String> map = new HashMap<>(16);//升级app时传入version
              map.put("version", String.valueOf(versionCodes));
              String param = NetUtils.mapToDESStr(map);
              XUpdate.newBuild(mContext)
                  .updateUrl("https://update.example/app/checkupdate?data=" + param)
                  .themeColor(mContext.getResources().getColor(R.color.green))
                  .topResId(R.mipmap.updatehead_student)
                  .updateParser(new CustomUpdateParser())
                  .update();
            }
          }
        }
      }
    });
    // This sends versionCodes as set by versionCode, so calling this before versionCode sends 0.
    upDataAppApi.setVersionCode(versionCodes);//传入版本号
    HttpManager.getInstance().doHttpDeal(upDataAppApi);
  }

  @Override
  public void versionCode(int vCode) {
    versionCodes =vCode;
  }
}
