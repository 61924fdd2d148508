/*
 * Hosts the student home screen: a title bar, a content container and four bottom tabs that each
 * swap a fragment into the container. toStart shows the first tab on launch, and checkBottom does
 * the same for the tapped tab, pairing a fragment from HomeFragmentFactory with a title and the
 * tab highlight from changedIcon. Focus changes start a one-shot update check through the shared
 * UpdateBandu object, whose showOff flag is reset only when the user quits with a double back
 * press.
 */
package me.mirotix.talk.android.phone.activity;

import android.support.v4.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.DFHT.utils.UIUtils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.fragment.StudentHomeFragment;
import me.mirotix.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.mirotix.talk.android.phone.impl.FragmentChangeLisener;
import me.mirotix.talk.android.phone.utils.SystemApplation;
import me.mirotix.talk.android.phone.utils.UpdateBandu;

public class StudentHomeActivity extends BaseStudentActivity implements FragmentChangeLisener {
    @Bind(R.id.title_tv)
    TextView titleTv;

    @Bind(R.id.rlStudentExercise)
    LinearLayout rlStudentExercise;
    @Bind(R.id.rlStudentWork)
    LinearLayout rlStudentWork;
    @Bind(R.id.rlWeiKe)
    LinearLayout rlWeiKe;
    @Bind(R.id.rlMyInfo)
    LinearLayout myInfoRl;
    @Bind(R.id.tvMyInfo)
    TextView tvMyInfo;
    @Bind(R.id.ivStudentExercise)
    ImageView ivStudentExercise;
    @Bind(R.id.ivStudentWork)
    ImageView ivStudentWork;
    @Bind(R.id.ivMyInfo)
    ImageView ivMyInfo;
    @Bind(R.id.tvBDDoctor)
    TextView tvBDDoctor;
    @Bind(R.id.ivBDDoctor)
    ImageView ivBDDoctor;
    @Bind(R.id.tvStudentExercise)
    TextView tvStudentExercise;
    @Bind(R.id.tvStudentWork)
    TextView tvStudentWork;
    StudentHomeFragment studentExerciseFragment;
    UpdateBandu updateBandu;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_home;
    }

    @Override
    protected void toStart() {
        // The factory's entry for this id is destroyed before creating, so each launch asks it for
        // a new fragment; checkBottom repeats this destroy-then-create pattern for every tab.
        HomeFragmentFactory.destroyFragment(R.id.rlStudentExercise);
        studentExerciseFragment = (StudentHomeFragment) HomeFragmentFactory.createFragment(R.id.rlStudentExercise);
        replaceFragment(studentExerciseFragment);
        titleTv.setText("首页");
        changedIcon(rlStudentExercise);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setData() {

    }

    @Override
    public void onCheckChanged(int id) {

    }

    @OnClick({R.id.rlStudentExercise, R.id.rlStudentWork, R.id.rlWeiKe, R.id.rlMyInfo})
    public void checkBottom(View v) {
        Fragment fragment;
        // Each case rebuilds a fragment, sets the title and highlights the tapped view; an id
        // matching none of the four cases does nothing.
        switch (v.getId()) {
            case R.id.rlStudentExercise:
                HomeFragmentFactory.destroyFragment(R.id.rlStudentExercise);
                studentExerciseFragment = (StudentHomeFragment) HomeFragmentFactory.createFragment(R.id.rlStudentExercise);
                replaceFragment(studentExerciseFragment);
                titleTv.setText("首页");
                changedIcon(v);
                break;
            case R.id.rlStudentWork:
                HomeFragmentFactory.destroyFragment(R.id.rlStudentWork);
                fragment = HomeFragmentFactory.createFragment(R.id.rlStudentWork);
                replaceFragment(fragment);
                titleTv.setText("学习");
                changedIcon(v);
                break;
            case R.id.rlWeiKe:
                HomeFragmentFactory.destroyFragment(R.id.rlMyInfo);
                fragment = HomeFragmentFactory.createFragment(R.id.rlMyInfo);
                replaceFragment(fragment);
                titleTv.setText("微课");
                changedIcon(v);
                break;
            case R.id.rlMyInfo:
                HomeFragmentFactory.destroyFragment(R.id.rlWeiKe);

                fragment = HomeFragmentFactory.createFragment(R.id.rlWeiKe);
                replaceFragment(fragment);
                titleTv.setText("我的");
                changedIcon(v);
                break;
        }
    }

    /**
     * The transaction runs 100 ms after the call, so the old fragment stays visible until then.
     * commitAllowingStateLoss lets it go through even after the activity has saved its state,
     * though that change may then not be restored.
     */
    private void replaceFragment(final Fragment fragment) {

        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_setudentmain, fragment).addToBackStack(null).commitAllowingStateLoss();
            }
        }, 100);
    }

    /**
     * When v is one of the four tab containers, only that tab's label turns green and its icon is
     * marked selected, while the other three revert to the default color and unselected state. The
     * tvBDDoctor and ivBDDoctor pair belongs to the rlWeiKe tab.
     */
    private void changedIcon(View v) {
        tvMyInfo.setTextColor(UIUtils.getColor(v.getId() == R.id.rlMyInfo ? R.color.green : R.color.tv_color_my_default));
        tvStudentExercise.setTextColor(UIUtils.getColor(v.getId() == R.id.rlStudentExercise ? R.color.green : R.color.tv_color_my_default));
        tvStudentWork.setTextColor(UIUtils.getColor(v.getId() == R.id.rlStudentWork ? R.color.green : R.color.tv_color_my_default));
        tvBDDoctor.setTextColor(UIUtils.getColor(v.getId() == R.id.rlWeiKe ? R.color.green : R.color.tv_color_my_default));

        ivStudentExercise.setSelected(v.getId() == R.id.rlStudentExercise);
        ivStudentWork.setSelected(v.getId() == R.id.rlStudentWork);
        ivMyInfo.setSelected(v.getId() == R.id.rlMyInfo);
        ivBDDoctor.setSelected(v.getId() == R.id.rlWeiKe);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the factory's fragments when the activity goes away, matching the
        // destroy-then-create calls above.
        HomeFragmentFactory.cleanFragment();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, but the showOff flag on the shared UpdateBandu lets only the
        // first one through; it passes the screen size in pixels and this app's versionCode, using
        // the inherited context when set and the activity otherwise.
        try {
            updateBandu = UpdateBandu.getUpdateBandu();
            if (!updateBandu.isShowOff()) {
                updateBandu.setShowOff(true);
                Point size = new Point();
                getWindowManager().getDefaultDisplay().getSize(size);

                int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                updateBandu.setWidthAndHeight(size.x, size.y);
                updateBandu.update(context != null ? context : this, versionCode, 2);
            }


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    // Set on the first back press; cleared again after two seconds
    private static boolean isExit = false;

    /**
     * Every back press is consumed and handed to exit(), so the default back behavior, including
     * popping the fragments added to the back stack, never happens on this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Message 0 is the timeout posted by exit(); receiving it clears isExit and closes the window
     * for a second press.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                isExit = false;
            }
        }
    };

    /**
     * A first press at time t sets isExit, shows a toast and schedules message 0 at t+2000 ms. A
     * second press before then resets showOff, so the update check runs again next launch, and
     * exits through SystemApplation. A press after t+2000 ms counts as a new first press.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            UIUtils.showToastSafe(getString(R.string.press_again));
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            UpdateBandu updateBandu = UpdateBandu.getUpdateBandu();
            updateBandu.setShowOff(false);
            SystemApplation.getInstance().exit(true);
        }
    }
}
