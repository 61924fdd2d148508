/*
 * Shows the signed-in teacher's name and avatar from stored user info and opens the profile,
 * role-switch and system settings screens from three rows. The name is set once when the view is
 * built, while the avatar is reloaded on every resume.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseFragment;
import me.mirotix.talk.android.phone.mvp.ui.activity.setting.SwitchRoleActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.setting.SystemSettingActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.setting.UserDetailActivity;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

public class TeacherSettingFragment extends BaseFragment {

    @BindView(R.id.head)
    ImageView headImg;
    @BindView(R.id.name)
    TextView nameTv;

    public TeacherSettingFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_setting;
    }

    @Override
    protected void initView(View view) {
        // Read only here, so a name changed elsewhere appears only after the view is rebuilt.
        nameTv.setText(PreferencesUtils.getUserInfo().getName());
    }

    @OnClick(R.id.head_rl)
    public void onClickHead() {
        startActivity(new Intent(getActivity(), UserDetailActivity.class));
    }

    @OnClick(R.id.switch_role_info_rl)
    public void onClickSwitch() {
        startActivity(new Intent(mContext, SwitchRoleActivity.class));
    }

    @OnClick(R.id.setting_rl)
    public void onClickSetting() {
        startActivity(new Intent(getActivity(), SystemSettingActivity.class));
    }


    @Override
    public void onResume() {
        // Reloading the avatar on each resume picks up a new picture saved while another screen
        // was on top.
        super.onResume();
        // 刷新头像
        GlideUtils.show(mContext, PreferencesUtils.getUserInfo().getAvatar(), headImg, R.mipmap.default_avatar, R.mipmap.default_avatar);
    }
}
