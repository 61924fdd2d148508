/*
 * Hosts the teacher's two tabs in frame_main: TeacherClassFragment at index 0 and
 * TeacherSettingFragment at index 1. Each fragment is added with its index as its tag, so initView
 * can find instances the fragment manager restored and reuse them instead of stacking duplicates.
 * Tab taps go through onClick to setIndexSelected and updateUI. Leaving with the back key takes
 * two presses within two seconds, using the static isExit flag and mHandler.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity;
import me.mirotix.talk.android.phone.mvp.ui.fragment.TeacherClassFragment;
import me.mirotix.talk.android.phone.mvp.ui.fragment.TeacherSettingFragment;
import me.mirotix.talk.android.phone.utils.SystemApplation;
import me.mirotix.talk.android.phone.utils.UIUtils;

public class TeacherMainActivity extends BaseActivity {

    /**
     * Static but separate from StudentMainActivity's flag, so each main screen tracks its own
     * pending exit.
     */
    private static boolean isExit = false;
    @BindView(R.id.ivMyClass)
    ImageView ivMyClass;
    @BindView(R.id.ivMyInfo)
    ImageView ivMyInfo;
    @BindView(R.id.tvMyClass)
    TextView tvMyClass;
    @BindView(R.id.tvMyInfo)
    TextView tvMyInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_teacher;
    }

    /**
     * Starts at 0 in every new instance, so a recreated activity shows the class tab even if the
     * other tab was visible before.
     */
    private int mCurrentIndex = 0;
    private Fragment[] mFragments;

    @Override
    protected void initView() {
        // Tags "0" and "1" match the String.valueOf(index) used when adding, so a restored
        // fragment is found and reused. A null result means the fragment was never added in this
        // manager.
        Fragment classFragment = getSupportFragmentManager().findFragmentByTag("0");
        Fragment settingFragment = getSupportFragmentManager().findFragmentByTag("1");
        mFragments = new Fragment[]{
                classFragment != null ? classFragment : new TeacherClassFragment(),
                settingFragment != null ? settingFragment : new TeacherSettingFragment()
        };
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // A restored fragment other than the current one may still be visible, so each one already
        // added is hidden before the current tab is shown.
        for (int i = 0; i < mFragments.length; i++) {
            if (i != mCurrentIndex && mFragments[i].isAdded()) {
                ft.hide(mFragments[i]);
            }
        }
        if (!mFragments[mCurrentIndex].isAdded()) {
            // The tag set here is what lets the lookups above find this fragment after recreation.
            ft.add(R.id.frame_main, mFragments[mCurrentIndex], String.valueOf(mCurrentIndex));
        }
        ft.show(mFragments[mCurrentIndex]).commit();
        updateUI(R.id.llMyClass, "我的班级");
    }

    @OnClick({R.id.llMyClass, R.id.li_my_zx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llMyClass:
                setIndexSelected(0);
                updateUI(view.getId(), "我的班级");
                break;
            case R.id.li_my_zx:
                setIndexSelected(1);
                updateUI(view.getId(), "我的");
                break;
        }
    }

    private void updateUI(int viewId, String title) {
        setTitleText(title);
        // The tab matching viewId gets the pressed color and pressed icon, and the other tab gets
        // the defaults; both the text color and the image resource are swapped.
        tvMyClass.setTextColor(UIUtils.getColor(viewId == R.id.llMyClass ? R.color.tv_color_my_pressed : R.color.tv_color_my_default));
        ivMyClass.setImageResource(viewId == R.id.llMyClass ? R.mipmap.icon_myclass_pressed : R.mipmap.icon_myclass);

        tvMyInfo.setTextColor(UIUtils.getColor(viewId == R.id.li_my_zx ? R.color.tv_color_my_pressed : R.color.tv_color_my_default));
        ivMyInfo.setImageResource(viewId == R.id.li_my_zx ? R.mipmap.icon_myinfo_pressed : R.mipmap.icon_myinfo);
    }

    private void setIndexSelected(int index) {
        // Reselecting the visible tab changes nothing.
        if (mCurrentIndex == index) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        //隐藏
        ft.hide(mFragments[mCurrentIndex]);
        //判断fragment是否添加
        if (!mFragments[index].isAdded()) {
            // On first selection the fragment is added with its index tag, so later recreations
            // can find it; after that it is only hidden or shown.
            ft.add(R.id.frame_main, mFragments[index], String.valueOf(index)).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        ft.commit();
        mCurrentIndex = index;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and hands it to exit's two-press check instead of the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击的是返回键
            exit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void exit() {
        // Presses 1 s apart exit; presses 3 s apart do not, because the delayed message has
        // already reset isExit, so the toast appears again.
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
     * Created on the main thread, so isExit is cleared there when the what-0 message from exit
     * arrives.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                isExit = false;
            }
        }
    };


}
