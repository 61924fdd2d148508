/*
 * Shows a teacher a preview of an exam before it is created, and lets them change its deadline and
 * its students. initView reads a WorkDataBean from the "data" extra, sets a default deadline when
 * the bean has none, and asks the presenter for exam details, which come back through
 * updateExamInfo. Clicks change the same bean in place: the time popup sets its deadline, the
 * student picker's result arrives in onActivityResult, and reset returns the bean to the caller.
 * The create button calls presenter.createExam, and its answer arrives in createExamResult.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.CreateExamPreviewContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamInfoBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDataBean;
import me.mirotix.talk.android.phone.mvp.presenter.CreateExamPreviewPresenter;
import me.mirotix.talk.android.phone.utils.ActivityManager;
import me.mirotix.talk.android.phone.utils.DateUtils;
import me.mirotix.talk.android.phone.utils.PopUtils;

public class CreateExamPreviewActivity extends BaseMvpActivity<CreateExamPreviewContract.IPresenter> implements CreateExamPreviewContract.IView {

    /**
     * onActivityResult uses this request code to recognise the student picker's reply.
     */
    private static final int STUDENTLIST_CODE = 40;

    /**
     * The stored deadline uses this pattern, while formatstr builds the text that is displayed.
     */
    private static final String deadformatstr = "yyyy-MM-dd HH:mm:ss";
    private static final String formatstr = "MM/dd(EEEE)HH点前";
    private static final String CONST_STR_0 = "0";
    private static final String CONST_STR_2 = "2";

    @BindView(R.id.creatwork_finishtime)
    TextView creatwork_finishtime;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_student)
    TextView tv_student;
    @BindView(R.id.tv_exam_name)
    TextView tvExamName;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tv_time_and_score)
    TextView exameDesc;

    private WorkDataBean dataBean;
    /**
     * This is -1 when the intent has no "type_code" extra, and it is passed on unchanged to
     * CreateWorkContentActivity.
     */
    private int type_code;

    @Override
    protected CreateExamPreviewPresenter createPresenter() {
        return new CreateExamPreviewPresenter();
    }

    @Override
    protected void initView() {
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setText(R.string.work_preview);
        dataBean = (WorkDataBean) getIntent().getSerializableExtra("data");
        type_code = getIntent().getIntExtra("type_code", -1);

        if (dataBean != null) {

            // The bean starts in NOMAL status; only the reset button changes it to RESET.
            dataBean.setSTATUS(WorkDataBean.NOMAL);
            setStudentListText(dataBean.getTotal());
            // When the deadline is null or empty, both the display text and the stored deadline
            // are computed with the same offset argument 1, so the two always match.
            if (dataBean.getDeadline() != null && !"".equals(dataBean.getDeadline())) {
                creatwork_finishtime.setText(dataBean.getDeadlinestr());
            } else {
                String time = DateUtils.getNumAfterTimeText(formatstr, 1);
                creatwork_finishtime.setText(time);
                dataBean.setDeadlinestr(time);
                dataBean.setDeadline(DateUtils.getNumAfterDeadline(deadformatstr, 1));
            }
            // Exam details are looked up by unit id, and the reply is shown by updateExamInfo.
            mPresenter.getExamInfo(dataBean.getUnitid());
        }
    }

    /**
     * 更新选择的学生
     *
     * @param total 所有学生数量
     */
    public void setStudentListText(int total) {
        dataBean.setTotal(total);
        // Worked cases: total 0, or no uids, shows the all-selected text; total 30 with 30 uids
        // also shows it; total 30 with 12 uids shows "已选：12/30".
        if (total == 0 || dataBean.getUids() == null || dataBean.getUids().size() == 0) {
            tv_student.setText("默认全选");
        } else if (total == dataBean.getUids().size()) {
            tv_student.setText("默认全选");
        } else {
            tv_student.setText("已选：" + dataBean.getUids().size() + "/" + total);
        }

    }

    @OnClick({R.id.creatwork, R.id.linear_finishtime, R.id.linear_studentlist, R.id.ll_exam_content, R.id.make_sure, R.id.work_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.creatwork:
                // Disabling the button blocks repeated submits; createExamResult enables it again.
                findViewById(R.id.creatwork).setClickable(false);
                // When the book id is missing, isVisbale has already shown the error, so the
                // screen closes and no exam is created.
                if (isVisbale()) {
                    finish();
                } else {
                    mPresenter.createExam(dataBean);
                }
                break;

            case R.id.work_reset:
                dataBean.setSTATUS(WorkDataBean.RESET);
                Intent intent = new Intent();
                intent.putExtra("data", dataBean);
                // -1 is RESULT_OK, so the caller receives the bean with RESET status.
                setResult(-1, intent);
                finish();
                break;

            case R.id.linear_finishtime:
                PopUtils.getInstance().showTimePopou(this, findViewById(R.id.bottom),
                        new PopUtils.OnPopDismissListener() {
                            @Override
                            public void onCommit(String year, String month, String day, String hour) {
                                // The stored deadline follows the deadformatstr layout with
                                // minutes and seconds fixed at 00; for example, hour "18" ends in
                                // " 18:00:00".
                                dataBean.setDeadline(year + "-" + month + "-" + day + " " + hour + ":00:00");
                                // The same timestamp is reformatted with formatstr to produce the
                                // text shown on screen.
                                String deadline = DateUtils.stringToDate(year + "-" + month + "-" + day + " " + hour + ":00:00", formatstr);
                                dataBean.setDeadlinestr(deadline);
                                creatwork_finishtime.setText(deadline);
                            }

                            @Override
                            public void onCommit(String type, int position) {
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;

            case R.id.linear_studentlist:
                Intent intent2 = new Intent(this, CreateWorkSelectStudentActivity.class);
                // The current selection is sent so the picker opens with it; the cast is needed
                // because putExtra takes a Serializable.
                intent2.putExtra("selected", (Serializable) dataBean.getSelects());
                intent2.putExtra("cid", dataBean.getCid());
                intent2.putExtra("uid", dataBean.getUid());
                intent2.putExtra("class_name", dataBean.getClass_name());
                startActivityForResult(intent2, STUDENTLIST_CODE);
                break;

            case R.id.make_sure:
                // This hides the payment notice that updateExamInfo may have shown.
                ll.setVisibility(View.GONE);
                break;

            case R.id.ll_exam_content:
                Intent intent3 = new Intent(mContext, CreateWorkContentActivity.class);
                // The content screen gets the bean and type_code but returns no result to this
                // screen.
                intent3.putExtra("data", dataBean);
                intent3.putExtra("type_code", type_code);
                startActivity(intent3);
                break;

            default:
                break;
        }
    }

    public boolean isVisbale() {
        // A book id that is null, empty or "0" is treated as missing.
        if (dataBean.getBook_id() == null || "".equals(dataBean.getBook_id()) || "0".equals(dataBean.getBook_id())) {
            showToast(getString(R.string.error));
            ActivityManager.getActivityManager().removeActivity();
            // Returning true tells onClick to finish the screen instead of creating the exam.
            return true;
        } else {

            return false;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case STUDENTLIST_CODE:
                // A cancelled picker leaves the earlier selection unchanged.
                if (resultCode == RESULT_OK) {
                    dataBean.setSelects((List) data.getSerializableExtra("list"));
                    // selectToArray runs on the new list before setStudentListText counts getUids.
                    dataBean.selectToArray();
                    // If the "total" extra is missing it defaults to 0, which shows the
                    // all-selected text.
                    setStudentListText(data.getIntExtra("total", 0));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_exam_preview;
    }

    @Override
    public void updateExamInfo(ExamInfoBean.ExamData examData) {

        // Null exam data leaves every label as it was.
        if (examData != null) {
            tvExamName.setText(examData.getName());
            tvNumber.setText(examData.getQuiz_number());
            exameDesc.setText("本次测评总时间为" + examData.getAllow_time() + "分钟，总分为" + examData.getTotal_score() + "分。");
            // Only a pay_need of "2" shows the notice panel with the server's message; any other
            // value leaves the panel as it was.
            if (examData.getPay_need() != null && CONST_STR_2.equals(examData.getPay_need())) {
                ll.setVisibility(View.VISIBLE);
                tv_text.setText(examData.getMsg());
            }
        }
    }

    @Override
    public void createExamResult(BaseBean baseBean) {
        // The button is enabled again whatever the status, so a failed create can be retried.
        findViewById(R.id.creatwork).setClickable(true);
        // Only status 1 counts as success; it closes this screen, and any other status keeps the
        // preview open.
        if (baseBean.getStatus() == 1) {
            ActivityManager.getActivityManager().removeActivity();
            showToast(getString(R.string.commit_success_msg));
            finish();
        }

    }
}
