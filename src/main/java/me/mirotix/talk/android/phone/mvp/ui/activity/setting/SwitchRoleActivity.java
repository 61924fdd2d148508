/*
 * Lets a logged-in user switch between teacher and student role. initView chooses images and
 * wording from the stored role: role 1 is shown as teacher, any other value as student. The button
 * asks the presenter to switch, and switchFinish opens the next screen based on the role and
 * membership end date it gets back.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.SwitchRoleContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.mvp.presenter.SwitchRolePresenter;
import me.mirotix.talk.android.phone.mvp.ui.activity.StudentMainActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.TeacherMainActivity;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.TimeUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 类描述：用户身份切换
 */
public class SwitchRoleActivity extends BaseMvpActivity<SwitchRoleContract.IPresenter> implements SwitchRoleContract.IView {
    private static final Logger mLogger = LoggerFactory.getLogger(SwitchRoleActivity.class);

    @BindView(R.id.img_switch_bg)
    ImageView mImageViewSwitchBg;
    @BindView(R.id.img_user_head_portrait)
    ImageView mImageViewUserHead;
    @BindView(R.id.btn_switch_identity)
    Button mButtonSwitch;
    @BindView(R.id.tv_switch_explain)
    TextView mTextViewExplain;

    @Override
    protected SwitchRoleContract.IPresenter createPresenter() {
        return new SwitchRolePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_role;
    }

    @Override
    protected void initView() {
        // Role 1 gets the teacher layout; 2 or any other value gets the student layout.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            mImageViewSwitchBg.setBackgroundResource(R.mipmap.bg_switch_role);
            mImageViewUserHead.setBackgroundResource(R.mipmap.yy_student_icon);
            mButtonSwitch.setBackgroundResource(R.drawable.button_switch_role_s);
            mButtonSwitch.setText("切换为学生身份");
            mTextViewExplain.setTextColor(getResources().getColor(R.color.switch_blue));
            mTextViewExplain.setText("当前为教师身份，点击切换为学生身份");
        } else {
            mImageViewSwitchBg.setBackgroundResource(R.mipmap.bg_switch_role2);
            mImageViewUserHead.setBackgroundResource(R.mipmap.yy_teacher_icon);
            mButtonSwitch.setText("切换为老师身份");
            mButtonSwitch.setBackgroundResource(R.drawable.button_switch_role_t);
            mTextViewExplain.setTextColor(getResources().getColor(R.color.student_title_bg));
            mTextViewExplain.setText("当前为学生身份，点击切换为教师身份");
        }
    }

    /**
     * 切换身份按钮点击事件
     */
    @OnClick(R.id.btn_switch_identity)
    public void onClickSwitch() {
        // The presenter reports back through switchFinish.
        mPresenter.switchRole();
    }

    /**
     * 返回按钮点击事件
     */
    @OnClick(R.id.img_back_icon)
    public void onClickBack() {
        finish();
    }

    @Override
    public void switchFinish(LoginBean bean) {
        if (bean != null) {
            // The push alias is bound to the returned uid whenever a response arrives, before its
            // status is checked.
            PushAgent.getInstance(this).addAlias(bean.getData().getUid(), "uid", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    mLogger.info("PushAgent message:" + s);
                }
            });
            if (bean.getStatus() == 1) {
                // True only when the membership end date lies after today, as judged by TimeUtil.
                boolean vip = TimeUtil.dateIsAfterTodayWithDateString(bean.getData().getEnd_time());
                // Role 1 always opens the teacher home. Role 2 with a current membership opens the
                // student home. Anything else goes to the membership page, e.g. role 2 whose end
                // date was yesterday. Each route closes this screen, while a status other than 1
                // keeps the user here.
                if (bean.getData().getRole() == 1) {
                    startActivity(new Intent(SwitchRoleActivity.this, TeacherMainActivity.class));
                    finish();
                } else if (bean.getData().getRole() == 2 && vip) {
                    startActivity(new Intent(SwitchRoleActivity.this, StudentMainActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(SwitchRoleActivity.this, StudentVIPCenterActivity.class));
                    finish();
                }
            }
        }
    }
}
