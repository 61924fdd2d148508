/*
 * Collects the app's log files into one upload file and sends it as feedback. uploadLog finds
 * today's highest-numbered log in LOG_DIR, clears PATH_UPLOAD, and appends that log and then
 * mylog.txt to it through filecopy. It then passes the result to uploadLogfile, which posts it
 * with the user's phone number. Any exception while merging ends in a "反馈失败" toast. If LOG_DIR is
 * not a directory, nothing is uploaded and no message is shown.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.FeedbackContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.UploadLogfileApi;
import me.mirotix.talk.android.phone.utils.UserUtil;

/**
 * 反馈界面
 */
public class FeedbackPresenter extends BaseMvpPresenter<FeedbackContract.IView>
    implements FeedbackContract.IPresenter {

  // /sdcard is the external storage; taken from Environment so it holds wherever that is mounted.
  private final String LOG_DIR = Environment.getExternalStorageDirectory() + "/yyky/";
  /**
   * The merge target, rebuilt on every uploadLog call.
   */
  private final String PATH_UPLOAD = LOG_DIR + "logupload.txt";

  @Override public void uploadLog() {
    // 合并所有日志
    try {
      Date date = new Date();
      SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
      String match = fmt.format(date);
      // Matches today's numbered logs: mylog, then the yyyyMMdd date, then a numeric suffix. For
      // example, with suffixes 1, 2 and 10 present, 10 is picked because the suffixes are compared
      // as numbers, not as names.
      Pattern pattern = Pattern.compile(String.format("^mylog%s(\\d+)\\.txt$", match));
      File dir_logs = new File(LOG_DIR);
      String final_name = "";
      // Starting below zero lets a suffix of 0 win when it is the only match. final_name stays
      // empty when nothing matches.
      int final_id = -1;
      if (dir_logs.isDirectory()) {
        String[] file_list = dir_logs.list();
        for (String name : file_list) {
          Matcher m = pattern.matcher(name);
          if (m.find()) {
            // A suffix too long for an int throws here, and the outer catch then reports the
            // upload as failed.
            int now_id = Integer.parseInt(m.group(1));
            if (now_id > final_id) {
              final_name = name;
              final_id = now_id;
            }
          }
        }
        // 删除上传文件
        File f = new File(PATH_UPLOAD);
        // filecopy appends, so the old upload file must be removed first, or its earlier contents
        // would be sent again.
        if (f.exists()) {
          f.delete();
        }
        // 复制当天
        if (final_name.contains("txt") &&  new File(LOG_DIR + final_name).exists()) {
          filecopy(LOG_DIR + final_name, PATH_UPLOAD);
        }
        // Copied second, so the contents of mylog.txt follow the dated log's contents in the
        // upload file.
        if (new File(LOG_DIR + "mylog.txt").exists()) {
          filecopy(LOG_DIR + "mylog.txt", PATH_UPLOAD);
        }
        // 上传
        uploadLogfile(PATH_UPLOAD);
      }
    } catch (Exception e) {
      e.printStackTrace();
      if (isViewAttached()) {
        getView().showToast("反馈失败");
      }
    }
  }

  /**
   * Appends the whole of path_from to path_to in 8 KB chunks. Errors are printed and swallowed, so
   * uploadLog carries on with whatever was copied.
   */
  private void filecopy(String path_from, String path_to) {
    try {
      FileInputStream in = new FileInputStream(path_from);
      FileOutputStream out = new FileOutputStream(path_to, true);
      byte[] buf = new byte[8*1024];
      int len;
      while ((len = in.read(buf)) != -1) {
        out.write(buf, 0, len);
      }
      in.close();
      out.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void uploadLogfile(String path) {
    UploadLogfileApi api = new UploadLogfileApi(new HttpResultListener<BaseBean>() {
      @Override public void onStart() {
        if (isViewAttached()) {
          getView().showMyprogressDialog();
        }
      }

      @Override public void onSuccess(BaseBean baseBean) {
        if (isViewAttached() && preParseResult(baseBean)) {
          getView().showToast("反馈成功");
          getView().finishUploadLog();
        }
      }

      @Override public void onError(Throwable e) {
        super.onError(e);
        if (isViewAttached()) {
          getView().showToast("反馈失败");
          getView().hideMyprogressDialog();
        }
      }

      @Override public void onComplete() {
        if (isViewAttached()) {
          getView().hideMyprogressDialog();
        }
      }
    });
    // The user's phone number is sent as the upload's name.
    api.setName(UserUtil.getUerInfo(mContext).getPhone());
    api.setFile(new File(path));
    HttpManager.getInstance().doHttpDeal(api);
  }
}
