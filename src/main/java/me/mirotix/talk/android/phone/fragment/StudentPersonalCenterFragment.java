/*
 * Student personal center that shows the stored user's name and avatar, plus five entries that
 * open the profile editing, membership, message, ranking and settings screens. The name and avatar
 * are read from PreferencesUtils when the view is created. onResume reloads them only when
 * GlobalParams.isModify is set, then clears the flag, so each raised flag causes one reload.
 */
package me.mirotix.talk.android.phone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import me.mirotix.talk.android.phone.GlobalParams;
import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.activity.DiligentlyStudyRankActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.setting.UserDetailActivity;
import me.mirotix.talk.android.phone.activity.SettingActivity;
import me.mirotix.talk.android.phone.activity.StudentMemberCenterActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.setting.SystemMessageActivity;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.mvp.ui.view.CircleImageView;

public class StudentPersonalCenterFragment extends BaseFragment {
    @Bind(R.id.tv_see_msg)
    TextView tvSeeMsg;
    @Bind(R.id.tv_my_name)
    TextView tvMyName;
    @Bind(R.id.cim_my_photo)
    CircleImageView cimMyPhoto;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.student_personal_center, null);
        ButterKnife.bind(this, view);
        toStart();
        return view;
    }

    /**
     * 初始化
     */
    private void toStart() {
        tvMyName.setText(PreferencesUtils.getUserInfo().getName());

        // An empty or null avatar skips the load, so the layout's image stays. During loading, and
        // if the load fails, the default avatar is shown.
        if (!TextUtils.isEmpty(PreferencesUtils.getUserInfo().getAvatar())) {
            Picasso.with(getActivity()).load(PreferencesUtils.getUserInfo().getAvatar()).error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar).into(cimMyPhoto);
        }
    }

    @OnClick({R.id.tv_see_msg, R.id.li_vip_centrality, R.id.li_message_notification, R.id.li_monthly_rank, R.id.li_set_up})
    void onclick(View v) {
        // Branches on the clicked id. Each case starts its screen with a plain intent that carries
        // no extras.
        switch (v.getId()) {
            case R.id.tv_see_msg://修改用户信息
                startActivity(new Intent(getActivity(), UserDetailActivity.class));
                break;
            case R.id.li_vip_centrality://会员中心
                startActivity(new Intent(getActivity(), StudentMemberCenterActivity.class));
                break;
            case R.id.li_message_notification://消息通知
                startActivity(new Intent(getActivity(), SystemMessageActivity.class));
                break;
            case R.id.li_monthly_rank://月勤学排名
                startActivity(new Intent(getActivity(), DiligentlyStudyRankActivity.class));
                break;
            case R.id.li_set_up://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }

    }

    /**
     * 资料被修改后刷新头像和姓名
     */
    @Override
    public void onResume() {
        super.onResume();
        // While the flag is false, the name and avatar keep the values loaded in toStart.
        if (GlobalParams.isModify) {
            if (!TextUtils.isEmpty(PreferencesUtils.getUserInfo().getAvatar())) {
                Picasso.with(getActivity()).load(PreferencesUtils.getUserInfo().getAvatar()).error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar).into(cimMyPhoto);
            }
            // The flag is cleared before the name is set, so later resumes skip the reload until
            // the flag is raised again.
            GlobalParams.isModify = false;
            tvMyName.setText(PreferencesUtils.getUserInfo().getName());
        }
    }
}
