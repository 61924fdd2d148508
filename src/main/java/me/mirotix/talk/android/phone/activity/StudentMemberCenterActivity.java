/*
 * Shows the student member-center screen: on start it sets the title, shows a toast saying no VIP
 * information is available, and fills the name view from the user info saved in preferences.
 */
package me.mirotix.talk.android.phone.activity;

import android.widget.TextView;

import butterknife.Bind;

import com.DFHT.utils.UIUtils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;

public class StudentMemberCenterActivity extends BaseStudentActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.tv_my_name)
    TextView tvMyName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_member_center;
    }

    @Override
    protected void toStart() {
        titleTv.setText("会员中心");
        UIUtils.showToastSafe("暂无VIP信息");
        // getName is called directly on the stored user info, so this screen expects that info to
        // be saved before it opens.
        tvMyName.setText(PreferencesUtils.getUserInfo().getName());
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
    public void onSuccess(Object result, int requestCode) {
        super.onSuccess(result, requestCode);
    }

    @Override
    public void onFailed(int requestCode) {
        super.onFailed(requestCode);
    }
}
