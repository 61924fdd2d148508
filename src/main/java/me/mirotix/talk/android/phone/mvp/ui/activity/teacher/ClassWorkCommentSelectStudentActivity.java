/*
 * Lists the students of one homework with multiple choice and sends the chosen ones to
 * ClassWorkCommentActivity. The presenter fills two parallel lists, the student objects and their
 * row texts, so a checked position maps straight to a student. The title's right text runs next,
 * which gathers the checked students' job ids; a RESULT_OK from the comment screen reloads the
 * list so new comments show.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.ClassWorkCommentSelectStudentContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ChoseStudentListData;
import me.mirotix.talk.android.phone.mvp.presenter.teacher.ClassWorkCommentSelectStudentPresenter;

/**
 * The students who handed in the homework "job_id", to pick those to comment on together; the
 * title's right text goes on to the comment screen. The list reloads after a comment is saved.
 */
public class ClassWorkCommentSelectStudentActivity extends BaseMvpActivity<ClassWorkCommentSelectStudentContract.IPresenter>
        implements ClassWorkCommentSelectStudentContract.IView {
    /**
     * Request code matched in onActivityResult to recognise the return from the comment screen.
     */
    private static final int COMMENT_CODE = 0;
    private ListView mListView;
    /**
     * Row i of mRows describes student i of this list; both are rebuilt together.
     */
    private final List<ChoseStudentListData.Student> mStudents = new ArrayList<>();
    private final List<String> mRows = new ArrayList<>();
    private String mJobId;

    @Override
    protected ClassWorkCommentSelectStudentPresenter createPresenter() {
        return new ClassWorkCommentSelectStudentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_work_lesson;
    }

    @Override
    protected void initView() {
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setText(R.string.select_student);
        mTextViewTitleRight.setVisibility(View.VISIBLE);
        mTextViewTitleRight.setText("下一步");
        mTextViewTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        mJobId = getIntent().getStringExtra("job_id");
        mListView = findViewById(R.id.capter_recyclerview);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, mRows));
        mPresenter.getStudentList(mJobId);
    }

    private void next() {
        ArrayList<Integer> ids = new ArrayList<>();
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        // Positions are checked against mStudents, so with rows 0 and 2 checked the list holds the
        // job ids of students 0 and 2, in that order.
        for (int i = 0; i < mStudents.size(); i++) {
            if (checked.get(i)) {
                ids.add(mStudents.get(i).getStu_job_id());
            }
        }
        // With no student checked, nothing is opened and a hint is shown.
        if (ids.isEmpty()) {
            showToast(getString(R.string.select_student_info));
            return;
        }
        Intent intent = new Intent(mContext, ClassWorkCommentActivity.class);
        intent.putExtra("job_id", mJobId);
        intent.putIntegerArrayListExtra("stu_job_ids", ids);
        startActivityForResult(intent, COMMENT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == COMMENT_CODE && resultCode == RESULT_OK) {
            // Only a saved comment reloads; going back without saving keeps the current choices.
            mPresenter.getStudentList(mJobId);
        }
    }

    @Override
    public void updateStundetList(ChoseStudentListData data) {
        // A null answer leaves the previous rows and choices as they are.
        if (data == null || data.getList() == null) {
            return;
        }
        mStudents.clear();
        mStudents.addAll(data.getList());
        mRows.clear();
        // Old checks are cleared because the same positions may now hold different students.
        mListView.clearChoices();
        for (ChoseStudentListData.Student s : mStudents) {
            // Each row reads name, score with 分, and 已评 only when evaluated is 1, e.g. "name  85分
            // 已评".
            mRows.add(s.getName() + "  " + s.getScore() + "分" + (s.getEvaluated() == 1 ? "  已评" : ""));
        }
        ((ArrayAdapter) mListView.getAdapter()).notifyDataSetChanged();
    }
}
