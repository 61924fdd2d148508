/*
 * Lists the lessons of one unit and routes picks between the quiz screen and the caller. initView
 * reads the bean and type code, wires the list and asks the presenter for the unit. updateUnitInfo
 * fills mLessons, and showLessons turns them into mRows; the two lists stay index-aligned, so a
 * tap position finds its lesson. The WorkDataBean is the shared state: it travels to
 * CreateWorkQuizActivity and comes back through onActivityResult, replacing the local copy.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.CreateWorkLessonContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.UnitInfoData;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDataBean;
import me.mirotix.talk.android.phone.mvp.presenter.CreateWorkLessonPresenter;
import me.mirotix.talk.android.phone.utils.ActivityManager;

/**
 * The lessons of the unit chosen for a homework ("data" extra), each saying how many of its
 * quizzes are picked; a tap opens the lesson's quizzes. Leaving returns the homework with its
 * picks (ADDING), or passes a reset on to the unit list.
 */
public class CreateWorkLessonActivity extends BaseMvpActivity<CreateWorkLessonContract.IPresenter>
        implements CreateWorkLessonContract.IView {
    /**
     * Request code for the quiz screen, checked in onActivityResult so that only its replies are
     * handled.
     */
    private static final int QUIZ_CODE = 161;
    @BindView(R.id.capter_recyclerview)
    ListView listView;

    private WorkDataBean dataBean;
    private int typeCode;
    private final List<UnitInfoData.Lesson> mLessons = new ArrayList<>();
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected CreateWorkLessonPresenter createPresenter() {
        return new CreateWorkLessonPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_work_lesson;
    }

    @Override
    protected void initView() {
        // Registers this screen with ActivityManager, as the other steps of this flow do in
        // initView. CreateWorkPreviewActivity works on that registry once a homework is published.
        ActivityManager.getActivityManager().addActivity(this);
        mImageViewBack.setVisibility(View.VISIBLE);
        dataBean = (WorkDataBean) getIntent().getSerializableExtra("data");
        typeCode = getIntent().getIntExtra("type_code", 0);
        mTextViewTitle.setText(dataBean.getUnitname());
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CreateWorkQuizActivity.class);
                intent.putExtra("data", dataBean);
                intent.putExtra("type_code", typeCode);
                intent.putExtra("lesson_id", mLessons.get(position).getLesson_id());
                startActivityForResult(intent, QUIZ_CODE);
            }
        });
        mPresenter.getUnitInfo(dataBean.getUnitid());
    }

    /**
     * Marks the bean ADDING and returns it with RESULT_OK, so the unit list keeps the picks made
     * here. System back goes the same way.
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
        if (requestCode == QUIZ_CODE && resultCode == RESULT_OK) {
            WorkDataBean back = (WorkDataBean) data.getSerializableExtra("data");
            // A reset from the preview is forwarded unchanged, and this screen closes so the unit
            // list receives it. Any other reply replaces dataBean, because the quiz screen returns
            // its own copy, and the counts are redrawn.
            if (back.getSTATUS() == WorkDataBean.RESET) {
                setResult(RESULT_OK, data);
                finish();
            } else {
                dataBean = back;
                showLessons();
            }
        }
    }

    private void showLessons() {
        mRows.clear();
        for (UnitInfoData.Lesson lesson : mLessons) {
            // The picked count is shown only when it is above zero. A lesson with 2 of its 10
            // quizzes picked reads "name  已选2/10题", and one with none shows its name alone.
            int picked = dataBean.countPicked(lesson.getLesson_id(), true);
            mRows.add(lesson.getLesson_name() + (picked > 0 ? "  已选" + picked + "/" + lesson.getQuiz_num() + "题" : ""));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateUnitInfo(UnitInfoData data) {
        if (data != null && data.getLesson_list() != null) {
            mLessons.clear();
            mLessons.addAll(data.getLesson_list());
            showLessons();
        }
    }
}
