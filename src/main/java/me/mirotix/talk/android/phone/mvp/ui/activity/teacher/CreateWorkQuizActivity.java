/*
 * Lets the teacher pick quizzes of one lesson into the shared WorkDataBean and moves on to the
 * preview. initView sets up a multiple-choice list and requests the lesson. updateLessonInfo fills
 * mQuizzes and mRows, which stay index-aligned, and restores the check marks from the bean, so
 * earlier picks show when a lesson is reopened. Leaving by back returns the bean to the lesson
 * list; a RESULT_OK reply from the preview is forwarded instead.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.CreateWorkQuizContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LessonInfoData;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDataBean;
import me.mirotix.talk.android.phone.mvp.presenter.CreateWorkQuizPresenter;
import me.mirotix.talk.android.phone.utils.ActivityManager;

/**
 * The quizzes of one lesson ("lesson_id" extra) with check marks; a tap picks or drops a quiz for
 * the homework ("data" extra). The title's right text goes on to the preview once a quiz is
 * picked; leaving returns the picks to the lesson list.
 */
public class CreateWorkQuizActivity extends BaseMvpActivity<CreateWorkQuizContract.IPresenter>
        implements CreateWorkQuizContract.IView {
    /**
     * Request code of the preview, matched in onActivityResult.
     */
    private static final int PREVIEW_CODE = 162;
    @BindView(R.id.text_right)
    TextView mTextViewTitleRight;
    @BindView(R.id.capter_recyclerview)
    ListView listView;

    private WorkDataBean dataBean;
    private final List<LessonInfoData.Quiz> mQuizzes = new ArrayList<>();
    private final List<String> mRows = new ArrayList<>();
    private String mLessonId;

    @Override
    protected CreateWorkQuizPresenter createPresenter() {
        return new CreateWorkQuizPresenter();
    }

    @Override
    protected int getLayoutId() {
        // Shares the lesson list's layout, since both screens bind capter_recyclerview.
        return R.layout.activity_create_work_lesson;
    }

    @Override
    protected void initView() {
        ActivityManager.getActivityManager().addActivity(this);
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitleRight.setVisibility(View.VISIBLE);
        mTextViewTitleRight.setText("下一步");
        dataBean = (WorkDataBean) getIntent().getSerializableExtra("data");
        mLessonId = getIntent().getStringExtra("lesson_id");
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, mRows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LessonInfoData.Quiz quiz = mQuizzes.get(position);
                // The bean decides the pick: togglePick adds or removes the quiz tagged with this
                // unit and lesson. The check mark is then set from isPicked instead of the
                // ListView's own toggle, so the view and the bean stay in step.
                dataBean.togglePick(new WorkDataBean.Quiz(quiz.getQuiz_id(), quiz.getQuiz_name(), dataBean.getUnitid(), mLessonId));
                listView.setItemChecked(position, dataBean.isPicked(quiz.getQuiz_id()));
            }
        });
        mPresenter.getLessonInfo(mLessonId);
    }

    public void onClickRight() {
        // Moving on needs at least one quiz in the bean. type_code is passed through unchanged, as
        // 0 if it was missing.
        if (dataBean.getQuizs().isEmpty()) {
            showToast("请选择题目");
            return;
        }
        Intent intent = new Intent(mContext, CreateWorkPreviewActivity.class);
        intent.putExtra("data", dataBean);
        intent.putExtra("type_code", getIntent().getIntExtra("type_code", 0));
        startActivityForResult(intent, PREVIEW_CODE);
    }

    /**
     * ADDING with RESULT_OK lets the lesson list take the picks and recount them. System back
     * takes the same path.
     */
    public void OnClickTitleImageBack() {
        dataBean.setSTATUS(WorkDataBean.ADDING);
        setResult(RESULT_OK, new Intent().putExtra("data", dataBean));
        finish();
    }

    @Override
    public void onBackPressed() {
        OnClickTitleImageBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PREVIEW_CODE && resultCode == RESULT_OK) {
            // Only a RESULT_OK reply from the preview, which is its reset, is forwarded, and this
            // screen then closes so the lesson list sees it. A preview closed by back sets no
            // result and leaves this screen open.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void updateLessonInfo(LessonInfoData data) {
        if (data == null || data.getQuiz_list() == null) {
            return;
        }
        mTextViewTitle.setText(data.getLesson_name());
        mQuizzes.clear();
        mQuizzes.addAll(data.getQuiz_list());
        mRows.clear();
        for (LessonInfoData.Quiz quiz : mQuizzes) {
            mRows.add(quiz.getQuiz_name());
        }
        ((ArrayAdapter) listView.getAdapter()).notifyDataSetChanged();
        // The rows are rebuilt and notified first, so every position exists before its check mark
        // is set from the bean.
        for (int i = 0; i < mQuizzes.size(); i++) {
            listView.setItemChecked(i, dataBean.isPicked(mQuizzes.get(i).getQuiz_id()));
        }
    }
}
