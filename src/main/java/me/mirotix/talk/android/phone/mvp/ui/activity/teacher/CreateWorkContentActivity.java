/*
 * Loads and shows the contents of a homework in an expandable list. initView chooses one of two
 * presenter requests from the intent extras. The presenter answers through updateExamContent or
 * updateSentenceList, and both pass their quiz list to show, which builds the adapter and opens
 * the groups. The exam reply also replaces the title with the exam's name.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.CreateWorkContentContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.CreatWorkContentsBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamContentBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDataBean;
import me.mirotix.talk.android.phone.mvp.presenter.CreateWorkContentPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.CreateWorkContentAdapter;

/**
 * The content of the homework being put together ("data" extra): for an exam (type_code 2, 3 or
 * 4) the paper of its unit, otherwise the sentences of the picked quizzes.
 */
public class CreateWorkContentActivity extends BaseMvpActivity<CreateWorkContentContract.IPresenter>
        implements CreateWorkContentContract.IView {
    @BindView(R.id.creatwork_content_expand)
    ExpandableListView expandableListView;

    @Override
    protected CreateWorkContentPresenter createPresenter() {
        return new CreateWorkContentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_work_content;
    }

    @Override
    protected void initView() {
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setText("作业内容");
        WorkDataBean dataBean = (WorkDataBean) getIntent().getSerializableExtra("data");
        // A missing type_code falls back to -1, which takes the sentence-list branch.
        // CreateWorkPreviewActivity opens this screen without that extra, so its taps always load
        // sentences.
        int typeCode = getIntent().getIntExtra("type_code", -1);
        if (typeCode == 2 || typeCode == 3 || typeCode == 4) {
            mPresenter.getExamContent(dataBean.getUnitid());
        } else {
            mPresenter.getSentenceList(dataBean.getQuizIds());
        }
    }

    /**
     * A null list returns early and leaves any adapter set by an earlier reply in place.
     */
    private void show(List<CreatWorkContentsBean.Quiz> quizzes) {
        if (quizzes == null) {
            return;
        }
        // A new adapter is built for each reply. Then every group from 0 to size-1 is expanded, so
        // all sentences show without taps: for 3 quizzes, groups 0, 1 and 2 open.
        expandableListView.setAdapter(new CreateWorkContentAdapter(this, quizzes));
        for (int i = 0; i < quizzes.size(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    @Override
    public void updateSentenceList(CreatWorkContentsBean.DataBean data) {
        if (data != null) {
            show(data.getList());
        }
    }

    @Override
    public void updateExamContent(ExamContentBean.ExamContentData data) {
        if (data != null) {
            // Only the exam reply carries a name, so the sentence path keeps the fixed title set
            // in initView.
            mTextViewTitle.setText(data.getName());
            show(data.getList());
        }
    }
}
