/*
 * Settings screen that shows the selected voice engine and a cache-size label, and routes taps on
 * its rows through one onClick that switches on view id. Picking an engine opens a bottom popup
 * whose three rows also use this activity as their listener, so the same switch writes the label
 * into the static engineType and an index from 0 to 2 into VoiceEngCreateUtils.ENGINE_CHOOSE. The
 * cache row reuses one lazily built confirm dialog, which deletes the download directory. The exit
 * row logs the user out, and the update row hands screen size and version code to UpdateBandu.
 */
package me.mirotix.talk.android.phone.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.io.File;

import me.mirotix.talk.android.phone.GlobalParams;
import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.mirotix.talk.android.phone.mvp.ui.activity.LoginActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.setting.ModifyPasswordActivity;
import me.mirotix.talk.android.phone.utils.FileUtil;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.SystemApplation;
import me.mirotix.talk.android.phone.utils.UpdateBandu;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngCreateUtils;

public class SettingActivity extends BaseAppCompatActivity implements View.OnClickListener {


	@Bind(R.id.tv_engine_type)
	TextView engineTypeTv;

	@Bind(R.id.tv_size)
	TextView tvSize;

	@Bind(R.id.update_app_layout)
	RelativeLayout update;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting;
	}

	/**
	 * engineType is static, so a choice made earlier in the process is shown again when a new
	 * instance of this activity starts.
	 */
	@Override
	protected void toStart() {
		engineTypeTv.setText(engineType);
	}

	@Override
	@OnClick({R.id.cache_rl,R.id.exit_rl,R.id.modify_pass_rl,R.id.engine_set_rl,R.id.update_app_layout})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.modify_pass_rl:
			    startActivity(new Intent(this, ModifyPasswordActivity.class));
				break;
			case R.id.engine_set_rl:
				chooseEnginePop();
				break;

			case R.id.update_app_layout:
				update();
				break;
			case R.id.exit_rl:
				showDialog();
				break;
			case R.id.cache_rl:
				// The builder and dialog are created on the first tap only and reused after, so
				// repeated taps show the same dialog instance.
				if(builder == null){
					builder = new AlertDialog.Builder(this);
					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// After the recursive delete the label is set to a fixed zero value
							// rather than measured again.
							FileUtil.RecursionDeleteFile(new File(FileUtil.DOWNLOAD_DIR));
							tvSize.setText("0.00M");
							
						}
					}).setMessage("\n确定清除缓存吗？\n");
				}
				if(alertDialog == null){
					alertDialog = builder.create();
					alertDialog.setCanceledOnTouchOutside(true);
				}
				alertDialog.show();
				break;

			// Each popup row keeps three things in step: the label, the static engineType and
			// ENGINE_CHOOSE. The first row sets index 0, the second 1 and the third 2.
			// engineChoosePop is set by then, because these rows exist only inside the popup's
			// view.
			case R.id.ll_choose_net:
				engineType = "智能分配";
				engineTypeTv.setText(engineType);
				VoiceEngCreateUtils.ENGINE_CHOOSE = 0;
				engineChoosePop.dismiss();
				break;
			case R.id.ll_sk_engine:
				engineType = "1号引擎";
				engineTypeTv.setText(engineType);
				VoiceEngCreateUtils.ENGINE_CHOOSE = 1;
				engineChoosePop.dismiss();
				break;
			case R.id.ll_xs_engine:
				engineType = "2号引擎";
				engineTypeTv.setText(engineType);
				VoiceEngCreateUtils.ENGINE_CHOOSE = 2;
				engineChoosePop.dismiss();
				break;
		}
	}

	/**
	 * All four are replaced each time chooseEnginePop runs, so they always refer to the popup most
	 * recently shown.
	 */
	PopupWindow engineChoosePop;
	LinearLayout chooseNetll;
	LinearLayout skEnginell;
	LinearLayout xsEnginell;

	private AlertDialog alertDialog;
	private AlertDialog.Builder builder;
	//选择引擎
	private void chooseEnginePop() {
		// A fresh popup layout is inflated on every call, with no parent.
		View
				view = getLayoutInflater().inflate(R.layout.popup_choose_engine,null);
		chooseNetll = (LinearLayout)view.findViewById(R.id.ll_choose_net);
		skEnginell = (LinearLayout)view.findViewById(R.id.ll_sk_engine);
		xsEnginell = (LinearLayout)view.findViewById(R.id.ll_xs_engine);
		chooseNetll.setOnClickListener(this);
		skEnginell.setOnClickListener(this);
		xsEnginell.setOnClickListener(this);
		// The popup spans the full width and is as tall as its content.
		engineChoosePop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		engineChoosePop.setFocusable(true);
		engineChoosePop.setBackgroundDrawable(new BitmapDrawable());
		//设置动画
		engineChoosePop.setAnimationStyle(R.style.popwin_anim_style);
		//软键盘模式
		engineChoosePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		//显示的位置
		engineChoosePop.showAtLocation(engineTypeTv, Gravity.BOTTOM, 0, 0);
	}

	//退出应用
	public void showDialog() {

		View layout = LayoutInflater.from(this).inflate(R.layout.exit_dialog,null);

		// A new dark-themed dialog is built on every tap of the exit row, and touches outside it
		// do not close it.
		AlertDialog.Builder dialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
		// 创建对话框
		final AlertDialog dialog1 = dialog.create();
		dialog1.setView(layout);
		dialog1.setCanceledOnTouchOutside(false);
		layout.findViewById(R.id.make_sure).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog1.dismiss();

				// The push alias for the current uid is removed while the uid is still stored,
				// before the preference clearing below; the callback only logs the result.
				PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
				mPushAgent.removeAlias(PreferencesUtils.getUid(), "uid", new UTrack.ICallBack() {
					@Override
					public void onMessage(boolean isSuccess, String message) {
						Log.i("message", message);
					}
				});
				getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
				PreferencesUtils.clean();
				//语音引擎配置
				PreferencesUtils.cleanVoice();
				GlobalParams.userInfo = null;
				// getDir prefixes "app_", so the file deleted is <app
				// data>/app_user/user/user.data.
				String path = getApplicationContext().getDir("user", Context.MODE_PRIVATE).getAbsolutePath() + "/user";
				FileUtil.deleteFile(new File(path,"user.data"));
				// The uid is cleared after exit, then the login screen is started from the
				// application context and the cached home fragments are cleared.
				SystemApplation.getInstance().exit(true);
				PreferencesUtils.cleanliveUid();
				startActivity(new Intent(getApplicationContext(), LoginActivity.class));
				HomeFragmentFactory.cleanFragment();
			}
		});
		layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog1.dismiss();
			}
		});
		dialog1.show();
	}


	/**
	 * The screen size in pixels and the installed versionCode are passed to the shared UpdateBandu
	 * instance before update is called.
	 */
	private void update() {
		try {
			UpdateBandu updateBandu = UpdateBandu.getUpdateBandu();
			updateBandu.setShowOff(true);
			Point point = new Point();
			getWindowManager().getDefaultDisplay().getSize(point);
			int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			updateBandu.setWidthAndHeight(point.x, point.y);
			updateBandu.update(this, versionCode, 1);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * This default label is the one the first popup row sets, the row that writes index 0.
	 */
	static String engineType = "智能分配";
}
