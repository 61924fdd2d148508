/*
 * Hosts the student's three tabs in frame_main and switches between them by hiding and showing
 * fragments. The array indexes are StudentIndexFragment at 0, StudentWeiKeFragment at 1 and
 * StudentSettingFragment at 2. onClick maps each tab layout to an index and a title,
 * setIndexSelected swaps the fragments, and updateUI recolors the tab bar. Leaving with the back
 * key takes two presses within two seconds: exit sets the static isExit flag, and mHandler clears
 * it after the delay.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity;
import me.mirotix.talk.android.phone.mvp.ui.fragment.StudentIndexFragment;
import me.mirotix.talk.android.phone.mvp.ui.fragment.StudentSettingFragment;
import me.mirotix.talk.android.phone.mvp.ui.fragment.weike.StudentWeiKeFragment;
import me.mirotix.talk.android.phone.utils.SystemApplation;
import me.mirotix.talk.android.phone.utils.UIUtils;

public class StudentMainActivity extends BaseActivity {

    /**
     * Static, so the pending-exit state is shared by every instance of this class in the process
     * rather than reset when the activity is recreated.
     */
    private static boolean isExit = false;
    @BindView(R.id.ivStudentWork)
    ImageView ivStudentWork;
    @BindView(R.id.ivMyInfo)
    ImageView ivMyInfo;

    @BindView(R.id.ivWeiKe)
    ImageView ivWeiKe;

    @BindView(R.id.tvStudentWork)
    TextView tvStudentWork;
    @BindView(R.id.tvMyInfo)
    TextView tvMyInfo;

    @BindView(R.id.tvWeiKe)
    TextView tvWeiKe;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_student;
    }


    @BindView(R.id.rlStudentWork)
    LinearLayout rlStudentWork;
    @BindView(R.id.rlWeiKe)
    LinearLayout rlWeiKe;
    @BindView(R.id.rlMyInfo)
    LinearLayout rlMyInfo;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;

    /**
     * Index into mFragments of the visible fragment. It starts at 0 to match the fragment initView
     * adds.
     */
    private int mCurrentIndex = 0;
    private Fragment[] mFragments;
    @Override
    protected void initView() {
        mFragments = new Fragment[]{
                new StudentIndexFragment(),
                new StudentWeiKeFragment(),
                new StudentSettingFragment()};
        // Only the first tab's fragment is added here; the others are added the first time they
        // are selected. Tab fragments restored from a saved state are removed first.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.frame_main) {
                ft.remove(fragment);
            }
        }
        ft.add(R.id.frame_main, mFragments[mCurrentIndex]).commit();
        // Highlights the home tab so the bar matches mCurrentIndex 0.
        updateUI(R.id.rlStudentWork, "首页");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so super's default back handling never runs and
        // leaving goes through exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击的是返回键
            exit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void exit() {
        // The first press shows a toast and arms the flag; a second press before the delayed
        // message clears it exits the app. For example, presses at 0 s and 1.5 s exit, while a
        // second press at 2.5 s only shows the toast again.
        if (!isExit) {
            isExit = true;
            UIUtils.showToastSafe("再按一次退出程序");
            // 利用Handler延迟发送更改状态信息
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            SystemApplation.getInstance().exit(true);
        }
    }

    /**
     * Created on the main thread, so messages are handled there; what 0 is the delayed reset that
     * exit sends.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                isExit = false;
            }
        }
    };

    @OnClick({R.id.rlMyInfo, R.id.rlStudentWork, R.id.rlWeiKe})
    public void onClick(View view) {
        // Each branch switches the fragment first, then passes the view id to updateUI, which uses
        // it to choose the highlighted tab.
        switch (view.getId()) {
            case R.id.rlMyInfo:
                setIndexSelected(2);
                updateUI(view.getId(), "我的");
                break;
            case R.id.rlStudentWork:
                setIndexSelected(0);
                updateUI(view.getId(), "首页");
                break;
            case R.id.rlWeiKe:
                setIndexSelected(1);
                updateUI(view.getId(), "微课");
                break;
        }
    }

    /**
     * The tab whose id equals viewId gets green text and the selected icon state, and the other
     * two get the default color. An id matching none of the three tabs leaves no tab highlighted.
     */
    private void updateUI(int viewId, String title) {
        setTitleText(title);
        tvMyInfo.setTextColor(UIUtils.getColor(viewId == R.id.rlMyInfo ? R.color.green : R.color.tv_color_my_default));
        ivMyInfo.setSelected(viewId == R.id.rlMyInfo);


        tvStudentWork.setTextColor(UIUtils.getColor(viewId == R.id.rlStudentWork ? R.color.green : R.color.tv_color_my_default));
        ivStudentWork.setSelected(viewId == R.id.rlStudentWork);

        tvWeiKe.setTextColor(UIUtils.getColor(viewId == R.id.rlWeiKe ? R.color.green : R.color.tv_color_my_default));
        ivWeiKe.setSelected(viewId == R.id.rlWeiKe);
    }

    private void setIndexSelected(int index) {
        // Tapping the tab already shown does nothing, so the fragment is not hidden and shown
        // again.
        if (mCurrentIndex == index) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        //隐藏
        ft.hide(mFragments[mCurrentIndex]);
        //判断fragment是否添加
        if (!mFragments[index].isAdded()) {
            // A fragment is added to frame_main the first time its tab is selected. After that it
            // is only hidden or shown, so its view and state survive tab switches.
            ft.add(R.id.frame_main, mFragments[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        ft.commit();
        mCurrentIndex = index;
    }
}
