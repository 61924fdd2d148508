/*
 * Hosts two fragments for one homework in the same container and switches between them as tabs.
 * initView passes "job_id" to both, adds them in one immediate transaction and shows the summary.
 * show() then makes one fragment visible, hides the other and recolors the tab labels and markers.
 * showWeakSentence switches to the name list before handing it a sentence, and onClickComment
 * opens the student pick for the same homework.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.ClassWorkStatisticsContract;
import me.mirotix.talk.android.phone.mvp.presenter.teacher.ClassWorkStatisticsPresenter;
import me.mirotix.talk.android.phone.mvp.ui.fragment.WorkStatisticsSortFragment;
import me.mirotix.talk.android.phone.mvp.ui.fragment.WorkStatisticsSummaryFragment;

/**
 * Statistics of the homework named by the "job_id" extra: a summary tab and a name list tab; the
 * title's right text opens the pick of students to comment on.
 */
public class ClassWorkStatisticsActivity extends BaseMvpActivity<ClassWorkStatisticsContract.IPresenter>
        implements ClassWorkStatisticsContract.IView {
    @BindView(R.id.tv_statistics)
    TextView tv_statistics;
    @BindView(R.id.tv_namelist)
    TextView tv_namelist;
    @BindView(R.id.iv_statistics)
    ImageView iv_statistics;
    @BindView(R.id.iv_namelist)
    ImageView iv_namelist;

    private String mJobId;
    private WorkStatisticsSummaryFragment mSummary;
    private WorkStatisticsSortFragment mSort;

    @Override
    protected ClassWorkStatisticsPresenter createPresenter() {
        return new ClassWorkStatisticsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_work_statistics;
    }

    @Override
    protected void initView() {
        mJobId = getIntent().getStringExtra("job_id");
        String title = getIntent().getStringExtra("title");
        mImageViewBack.setVisibility(View.VISIBLE);
        // Falls back to the fixed title when the caller passes none.
        mTextViewTitle.setText(title == null ? "作业统计" : title);
        mTextViewTitleRight.setVisibility(View.VISIBLE);
        mTextViewTitleRight.setText("写评语");
        // One bundle holds "job_id" for both fragments.
        Bundle args = new Bundle();
        args.putString("job_id", mJobId);
        mSummary = new WorkStatisticsSummaryFragment();
        mSummary.setArguments(args);
        mSort = new WorkStatisticsSortFragment();
        mSort.setArguments(args);
        // commitNow adds both fragments at once, so they exist before show() below hides one of
        // them.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_statistics, mSummary)
                .add(R.id.fl_statistics, mSort).commitNow();
        show(true);
    }

    public void onClickSummary() {
        show(true);
    }

    public void onClickSort() {
        show(false);
    }

    public void onClickComment() {
        Intent intent = new Intent(mContext, ClassWorkCommentSelectStudentActivity.class);
        intent.putExtra("job_id", mJobId);
        // Started without expecting a result; the pick screen handles comment results itself.
        startActivity(intent);
    }

    /** Shows the name list tab with each student's score on one sentence. */
    public void showWeakSentence(String sentenceId) {
        // The tab switches first, so the sentence appears in a visible fragment.
        show(false);
        mSort.showWeakSentence(sentenceId);
    }

    private void show(boolean summary) {
        Fragment shown = summary ? mSummary : mSort;
        // Both fragments stay added and only their visibility changes, so switching tabs keeps
        // each fragment's state.
        getSupportFragmentManager().beginTransaction().show(shown).hide(summary ? mSort : mSummary).commitNow();
        int green = getResources().getColor(R.color.green);
        int gray = getResources().getColor(R.color.text_gray);
        // The active tab's label is green and the other gray.
        tv_statistics.setTextColor(summary ? green : gray);
        tv_namelist.setTextColor(summary ? gray : green);
        // INVISIBLE rather than GONE keeps the marker's space, so the labels do not shift when the
        // tab changes.
        iv_statistics.setVisibility(summary ? View.VISIBLE : View.INVISIBLE);
        iv_namelist.setVisibility(summary ? View.INVISIBLE : View.VISIBLE);
    }
}
