/*
 * Shows one student's submitted work to a teacher as an always-expanded list, and lets the teacher
 * play the recordings and leave a comment. initView reads the job and student ids from the
 * launching intent. It then restores the saved lock state of the read-along toggle into
 * GlobalParams.isChecked and asks the presenter for the work details. updateDetailStudent stores
 * the result in mBean, which the play, previous and next buttons need before they act. Playback
 * position and state are shared through GlobalParams and New_VoiceUtils, and playback stops
 * whenever the screen pauses.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.SeeStudentWorkContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.DetailOfStudentBean;
import me.mirotix.talk.android.phone.mvp.presenter.SeeStudentWorkPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.SeeStudentWorkELVAdapter;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;

public class SeeStudentWorkActivity extends BaseMvpActivity<SeeStudentWorkContract.IPresenter> implements SeeStudentWorkContract.IView {
    private String job_id;
    private String stu_job_id;
    /**
     * Set by the caller. When true, the comment entry in the title bar stays hidden.
     */
    private boolean isEvaluated;//是否被评论，
    private SeeStudentWorkELVAdapter adapter;
    private DetailOfStudentBean mBean;
    @BindView(R.id.even_read_btn)
    ToggleButton even_read_btn;
    private String status;
    private SharedPreferences sp;
    @BindView(R.id.elv)
    ExpandableListView elv;

    @Override
    protected SeeStudentWorkPresenter createPresenter() {
        return new SeeStudentWorkPresenter();
    }

    @Override
    protected void initView() {
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setText(R.string.student_work_info);
        mTextViewTitleRight.setText(R.string.write_comment);
        mTextViewTitleRight.setTextColor(getResources().getColor(R.color.white));
        job_id = getIntent().getStringExtra("job_id");
        stu_job_id = getIntent().getStringExtra("stu_job_id");
        isEvaluated = getIntent().getBooleanExtra("isEvaluated", false);
        status = getIntent().getStringExtra("status");
        //刚进来时要按照缓存里面的锁定情况改变边读边译按钮的样式
        sp = getSharedPreferences("btnState", MODE_PRIVATE);
        // The toggle's lock state is kept between visits in the "btnState" preferences.
        // GlobalParams.isChecked mirrors it as 1 for locked and 2 for unlocked.
        boolean isChecked = sp.getBoolean("isChecked", false);
        if (even_read_btn != null) {
            if (isChecked) {
                even_read_btn.setChecked(true);
                GlobalParams.isChecked = 1;
            } else {
                even_read_btn.setChecked(false);
                GlobalParams.isChecked = 2;
            }
        }
        //刚进来时GlobalParams.isUpdateSort的状态是false
        GlobalParams.isUpdateSort = false;
        New_VoiceUtils.getInstance().setIsClickForEx(false);
        if (isEvaluated) {
            mTextViewTitleRight.setVisibility(View.INVISIBLE);
        } else {
            mTextViewTitleRight.setVisibility(View.VISIBLE);
            mTextViewTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SeeStudentWorkActivity.this, ClassWorkCommentActivity.class);
                    intent.putExtra("job_id", job_id);
                    // Integer.parseInt throws NumberFormatException if stu_job_id is null or not
                    // numeric. Request code 0 is the one matched in onActivityResult.
                    intent.putExtra("stu_job_id", Integer.parseInt(stu_job_id));
                    startActivityForResult(intent, 0);
                }
            });
        }
        // Statuses "0" and "1" hide the comment entry even when the work has not been evaluated
        // yet.
        if ("0".equals(status) || "1".equals(status)) {
            mTextViewTitleRight.setVisibility(View.INVISIBLE);
        }
        GlobalParams.HOME_CHANGED = true;
        // The details load asynchronously, and onClick ignores every tap until updateDetailStudent
        // has stored them.
        mPresenter.detailStudent(job_id, stu_job_id);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any recording so audio does not keep playing once the screen leaves the
        // foreground.
        New_VoiceUtils.stopVoice();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_student_work;
    }

    @OnClick({R.id.see_work_play, R.id.see_work_up, R.id.see_work_dowm})
    public void onClick(View view) {
        if (mBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.see_work_play://播放
                // A read_state of 0 starts playing from GlobalParams.location_id and 1 stops
                // playback; any other value does nothing.
                if (GlobalParams.read_state == 0) {
                    new New_VoiceUtils().clickPlay(GlobalParams.location_id, this, mBean.getData().getList());
                } else if (GlobalParams.read_state == 1) {
                    new New_VoiceUtils().stopData(this);
                }
                break;
            case R.id.see_work_up://   上一个
                // Previous and next both step from the shared GlobalParams.location_id over the
                // loaded list.
                new New_VoiceUtils().last(this, mBean.getData().getList(), GlobalParams.location_id);
                break;
            case R.id.see_work_dowm://下一个
                new New_VoiceUtils().next(this, mBean.getData().getList(), GlobalParams.location_id);
                break;
            default:
                break;
        }
    }

    /**
     * 边读边译按钮的锁定状态的改变
     */
    @OnCheckedChanged(R.id.even_read_btn)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //  缓存里面的文件名字叫btnState 文件的类型也是MODE_PRIVATE   打开文件
        SharedPreferences.Editor edit = sp.edit();
        if (isChecked) {
            GlobalParams.isChecked = 1;//锁定状态
            edit.putBoolean("isChecked", true);
        } else {//非锁定状态
            GlobalParams.isChecked = 2;
            edit.putBoolean("isChecked", false);
        }
        // commit writes synchronously, so the state is saved before the next visit reads it.
        edit.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful comment returns RESULT_OK, and the entry is then hidden so the same work is
        // not commented on twice.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            mTextViewTitleRight.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updateDetailStudent(DetailOfStudentBean datas) {
        // Without data nothing is stored, so mBean stays null and the buttons stay inactive.
        if (datas.getData() != null) {
            this.mBean = datas;
            adapter = new SeeStudentWorkELVAdapter(this, mBean);
            elv.setAdapter(adapter);
            // Every group is expanded at once. The group click listener returns true to consume
            // taps, so no group can be collapsed.
            for (int i = 0; i < datas.getData().getList().size(); i++) {
                elv.expandGroup(i);
            }
            elv.setGroupIndicator(null);//去箭头的东西
            elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
        }
    }
}
