/*
 * Lists the students of one homework job as text rows, either ordered by a sort key fetched from
 * the presenter or ranked on a single sentence. initView loads the score ordering at once, and
 * onClick and showWeakSentence ask for others. The replies land in updateSortList or
 * updateWeakSentence, which each rebuild mRows in place. mStudents is kept parallel to mRows only
 * for sorted lists, since only those rows open a student's work.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpFragment;
import me.mirotix.talk.android.phone.mvp.contract.WorkStatisticsSortContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.NameListSortBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WeakSentenceBean;
import me.mirotix.talk.android.phone.mvp.presenter.teacher.WorkStatisticsSortPresenter;
import me.mirotix.talk.android.phone.mvp.ui.activity.teacher.SeeStudentWorkActivity;
import me.mirotix.talk.android.phone.utils.WorkCatalogUtils;

/**
 * The students of a homework sorted by score, time spent or hand-in time (the radio buttons), or
 * ranked on one weak sentence. A tap on a student of the sorted list opens that student's work.
 */
public class WorkStatisticsSortFragment extends BaseMvpFragment<WorkStatisticsSortContract.IPresenter>
        implements WorkStatisticsSortContract.IView {
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.textinfo)
    RadioGroup rg_info;
    @BindView(R.id.radio_left)
    RadioButton radio_left;
    @BindView(R.id.radio_middle)
    RadioButton radio_middle;
    @BindView(R.id.radio_right)
    RadioButton radio_right;
    @BindView(R.id.lv_listview)
    ListView listView_sort;

    private String mJobId;
    /** The students shown, or null while one sentence's ranking is shown. */
    private List<NameListSortBean.DataBean.ListBean> mStudents;
    /**
     * Backing list of mAdapter; it is cleared and refilled, never replaced, so the adapter always
     * sees the current rows.
     */
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected WorkStatisticsSortPresenter createPresenter() {
        return new WorkStatisticsSortPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_statistics_sort;
    }

    @Override
    protected void initView(View view) {
        mJobId = getArguments().getString("job_id");
        mAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, mRows);
        listView_sort.setAdapter(mAdapter);
        listView_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows of a sentence ranking have no student bean behind them, so taps on them are
                // ignored.
                if (mStudents == null) {
                    return;
                }
                NameListSortBean.DataBean.ListBean student = mStudents.get(position);
                Intent intent = new Intent(mContext, SeeStudentWorkActivity.class);
                intent.putExtra("job_id", mJobId);
                intent.putExtra("stu_job_id", student.getStu_job_id());
                // True only when the evaluated flag is exactly 1.
                intent.putExtra("isEvaluated", student.getEvaluated() == 1);
                intent.putExtra("status", student.getStatus());
                startActivity(intent);
            }
        });
        mPresenter.getSortList(mJobId, "score");
    }

    /**
     * Maps the tapped button to a sort key: radio_left gives "score", radio_middle gives "time",
     * and any other id, radio_right included, gives "commit".
     */
    public void onClick(View view) {
        mPresenter.getSortList(mJobId, view.getId() == R.id.radio_left ? "score"
                : view.getId() == R.id.radio_middle ? "time" : "commit");
    }

    public void showWeakSentence(String sentenceId) {
        // Unchecks the sort buttons while a sentence ranking is on screen.
        rg_info.clearCheck();
        mPresenter.getWeakSentenceRank(mJobId, sentenceId);
    }

    @Override
    public void updateSortList(NameListSortBean.DataBean dataBean, String sortName) {
        // A null reply or list keeps the previous rows and the previous tap behavior.
        if (dataBean == null || dataBean.getList() == null) {
            return;
        }
        // The heading follows the requested key; any key other than "score" or "time" is labelled
        // as hand-in order.
        tv_sort.setText("score".equals(sortName) ? "按成绩排序" : "time".equals(sortName) ? "按用时排序" : "按提交时间排序");
        mStudents = dataBean.getList();
        mRows.clear();
        for (NameListSortBean.DataBean.ListBean s : mStudents) {
            // Rows with status "2" show the score and the time spent, which WorkCatalogUtils
            // formats from spend_time as a string; any other status shows the name with 未提交. For
            // example, a score of 90 gives "<name>  90分  用时…".
            mRows.add("2".equals(s.getStatus()) ? s.getName() + "  " + s.getScore() + "分  用时"
                    + WorkCatalogUtils.getSpeendTimeStr(String.valueOf(s.getSpend_time())) : s.getName() + "  未提交");
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateWeakSentence(WeakSentenceBean.DataBean dataBean) {
        if (dataBean == null || dataBean.getList() == null) {
            return;
        }
        tv_sort.setText(dataBean.getEn());
        // Nulling mStudents is what switches the list into the untappable ranking mode.
        mStudents = null;
        mRows.clear();
        for (WeakSentenceBean.DataBean.ListBean s : dataBean.getList()) {
            mRows.add(s.getName() + "  " + s.getScore() + "分");
        }
        mAdapter.notifyDataSetChanged();
    }
}
