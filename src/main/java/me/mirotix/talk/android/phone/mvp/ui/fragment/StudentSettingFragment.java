package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpFragment;
import me.mirotix.talk.android.phone.mvp.contract.StudentSettingMsgContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.SysMsgBean;
import me.mirotix.talk.android.phone.mvp.presenter.setting.StudentSettingMsgPresenter;
import me.mirotix.talk.android.phone.mvp.ui.activity.setting.BindParentActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.setting.DiligentStudyListActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.setting.StudentVIPCenterActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.setting.SwitchRoleActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.setting.SystemMessageActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.setting.SystemSettingActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.setting.UserDetailActivity;
import me.mirotix.talk.android.phone.mvp.ui.view.CircleImageView;
import me.mirotix.talk.android.phone.utils.CacheUtils;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

/**
 * @文件名 : StudentSettingFragment
 * @功能描述 : 学生端的设置页面
 */
public class StudentSettingFragment extends BaseMvpFragment<StudentSettingMsgContract.IPresenter> implements StudentSettingMsgContract.IView {

    /**
     * The avatar, name and unread-count views are bound by id. The layout must contain every id
     * bound here.
     */
    @BindView(R.id.iv_my_photohead_studentsetting)
    CircleImageView ivMyPhotoheadStudentsetting;//显示头像
    @BindView(R.id.tv_my_name_studentsetting)
    TextView tvMyNameStudentsetting;//显示姓名

    @BindView(R.id.tv_msg_number_label_studentsetting)
    TextView tvMsgNumberLabelStudentsetting;//设置未读消息

    @BindView(R.id.ll_myselfinfo)
    LinearLayout LlSeeMyMsgStudentsetting;
    @BindView(R.id.li_message_notification_studentsetting)
    LinearLayout liMessageNotificationStudentsetting;//消息通知
    @BindView(R.id.li_monthly_rank_studentsetting)
    LinearLayout liMonthlyRankStudentsetting;//勤学榜
    @BindView(R.id.li_vip_centrality_studentsetting)
    LinearLayout liVipCentralityStudentsetting;//VIP中心
    @BindView(R.id.li_parent_binder_studentsetting)
    LinearLayout liParentBinderStudentsetting;//绑定家长
    @BindView(R.id.li_switch_role_studentsetting)
    LinearLayout liSwitchRoleStudentsetting;//切换角色

    @BindView(R.id.iv_switch_btn_studentsetting)
    ImageView ivSwitchBtnStudentsetting;//切换按钮
    @BindView(R.id.tv_switch_button_studentsetting)
    TextView tvSwitchButtonStudentsetting;//修改显示文字
    @BindView(R.id.li_set_up_studentsetting)
    LinearLayout liSetUpStudentsetting;

    private int sysMegReadedNumber;
    /**
     * Starts as an empty list in initView, so tapping the message row before the reply arrives
     * still passes a list. On success it is replaced by the server's list.
     */
    private List<SysMsgBean.DataEntity.ListEntity> listEntities;

    public StudentSettingFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_setting;
    }

    @Override
    protected StudentSettingMsgContract.IPresenter createPresenter() {
        return new StudentSettingMsgPresenter();
    }

    @Override
    protected void initView(View view) {
        initData();
        // initData must run before this request, so listEntities is not null if the message row is
        // tapped before onSuccessStudentSettingMsg is called.
        mPresenter.postStudentSettingMsg("1","100000");
        tvMyNameStudentsetting.setText(PreferencesUtils.getUserInfo().getName());//显示姓名
        // When the stored avatar is empty, the image from the layout stays as it is.
        if (!TextUtils.isEmpty(PreferencesUtils.getUserInfo().getAvatar())) {//有头像就显示头像
            GlideUtils.show(getActivity(), PreferencesUtils.getUserInfo().getAvatar(), ivMyPhotoheadStudentsetting, R.mipmap.default_avatar);
        }
        // The same flag decides the click target in onViewClicked, so the two must stay in step.
        // When the flag is false, the switch row becomes the settings entry. The settings row is
        // made INVISIBLE, so it still takes its space in the layout.
        if (PreferencesUtils.isTeacherBindNumber()) {//教师--“绑定手机号为true”
            tvSwitchButtonStudentsetting.setText("切换角色");
            ivSwitchBtnStudentsetting.setBackgroundResource(R.mipmap.switch_role_icon);//切换角色的icon
            liSetUpStudentsetting.setVisibility(View.VISIBLE);//设置中心
        } else {//教师--“绑定手机号为false”
            tvSwitchButtonStudentsetting.setText("设置中心");
            ivSwitchBtnStudentsetting.setBackgroundResource(R.mipmap.myself_setting_icon);//设置按钮
            liSetUpStudentsetting.setVisibility(View.INVISIBLE);//设置中心隐藏
        }


    }

    private void initData() {

        listEntities=new ArrayList<>();
    }

    @Override
    public void onSuccessStudentSettingMsg(SysMsgBean studentSettingBean) {
        // Only status 1 is handled. Any other status, or a null bean, leaves the badge, the cache
        // and listEntities as they were.
        if (studentSettingBean != null && studentSettingBean.getStatus() == 1) {
            listEntities=studentSettingBean.getData().getList();
            List<SysMsgBean.DataEntity.ListEntity> sysMsgBean_list=studentSettingBean.getData().getList();
            // The loop runs to the server's total, not to the list size. So the list is expected
            // to hold at least total entries. Entries whose is_read is 0 are counted.
            for (int i = 0; i < studentSettingBean.getData().getTotal(); i++) {
                int isRead=sysMsgBean_list.get(i).getIs_read();
                if (isRead==0)
                    sysMegReadedNumber++;
            }
            tvMsgNumberLabelStudentsetting.setText(sysMegReadedNumber+"");
            // The count is stored as a string under the key "SysMsgReadedNumber". Note that the
            // value comes before the key. onResume reads it back from here.
            CacheUtils.getInstance().putStringCache(getActivity(),String.valueOf(sysMegReadedNumber),"SysMsgReadedNumber");
        }
    }

    @OnClick({R.id.li_message_notification_studentsetting, R.id.li_monthly_rank_studentsetting, R.id.li_parent_binder_studentsetting,
            R.id.li_set_up_studentsetting, R.id.li_switch_role_studentsetting, R.id.li_vip_centrality_studentsetting,
            R.id.ll_myselfinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.li_message_notification_studentsetting://消息通知
                Intent intent=new Intent(getContext(),SystemMessageActivity.class);
                Bundle bundle=new Bundle();
                // The cast needs the list instance to be Serializable. The ArrayList made in
                // initData is Serializable.
                bundle.putSerializable("listEntities", (Serializable) listEntities);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.li_monthly_rank_studentsetting://勤奋榜单
                startActivity(new Intent(getContext(), DiligentStudyListActivity.class));
                break;
            case R.id.li_vip_centrality_studentsetting://VIP中心
                startActivity(new Intent(getContext(), StudentVIPCenterActivity.class));
                break;
            case R.id.li_parent_binder_studentsetting://绑定家长
                startActivity(new Intent(getContext(), BindParentActivity.class));
                break;
            // The branch follows the same isTeacherBindNumber test that set this row's label and
            // icon in initView.
            case R.id.li_switch_role_studentsetting://切换角色/设置中心
                if (PreferencesUtils.isTeacherBindNumber()){//能切换角色
                    startActivity(new Intent(getActivity(), SwitchRoleActivity.class));
                }else {//设置中心
                    startActivity(new Intent(getContext(), SystemSettingActivity.class));
                }
                break;
            case R.id.li_set_up_studentsetting://系统设置
                startActivity(new Intent(getContext(), SystemSettingActivity.class));

                break;
            case R.id.ll_myselfinfo://个人信息
                startActivity(new Intent(getContext(), UserDetailActivity.class));
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the last cached count whenever the page comes back to the front, not only after a
        // new reply.
        if (CacheUtils.getInstance().getStringCache(getActivity(),"SysMsgReadedNumber")!=null){
            tvMsgNumberLabelStudentsetting.setText(CacheUtils.getInstance().getStringCache(getActivity(),"SysMsgReadedNumber"));
        }
        // Reloads the avatar and name once per change, because the flag is cleared here. Unlike
        // initView, this avatar load passes no default image.
        if (GlobalParams.isModify) {
            if (!TextUtils.isEmpty(PreferencesUtils.getUserInfo().getAvatar())) {//有头像就显示头像
                GlideUtils.show(getActivity(), PreferencesUtils.getUserInfo().getAvatar(), ivMyPhotoheadStudentsetting);
            }
            GlobalParams.isModify = false;
            tvMyNameStudentsetting.setText(PreferencesUtils.getUserInfo().getName());
        }
    }
}
