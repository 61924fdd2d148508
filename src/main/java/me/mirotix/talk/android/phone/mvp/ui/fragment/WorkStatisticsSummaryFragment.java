/*
 * Shows one homework job's statistics. initView requests them, and updateStatistics uses the reply
 * to fill the completion text, a one-page ring chart, the per-band counts and the weak-sentence
 * list, keeping the reply in mData. onClick later reads mData to name the students of a tapped
 * band, and a tap on a weak sentence hands that sentence's id to the host activity.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpFragment;
import me.mirotix.talk.android.phone.mvp.contract.WorkStatisticsSummaryContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkStatisticsBean;
import me.mirotix.talk.android.phone.mvp.presenter.teacher.WorkStatisticsSummaryPresenter;
import me.mirotix.talk.android.phone.mvp.ui.activity.teacher.ClassWorkStatisticsActivity;
import me.mirotix.talk.android.phone.mvp.ui.view.Yuan_two;

/**
 * Summary of a homework: how many handed it in (with a ring chart), how many students fall in each
 * result band (a tap names them), and the sentences read worst (a tap ranks the students on one).
 */
public class WorkStatisticsSummaryFragment extends BaseMvpFragment<WorkStatisticsSummaryContract.IPresenter>
        implements WorkStatisticsSummaryContract.IView {
    @BindView(R.id.tv_proportion)
    TextView tv_proportion;
    @BindView(R.id.vp_pie_chart)
    ViewPager vp_pie_chart;
    @BindView(R.id.tv_chart_info)
    TextView tv_chart_info;
    @BindView(R.id.A)
    TextView a;
    @BindView(R.id.B)
    TextView b;
    @BindView(R.id.C)
    TextView c;
    @BindView(R.id.not_completed)
    TextView not_completed;
    @BindView(R.id.unpaid)
    TextView unpaid;
    @BindView(R.id.lv_weak_sentence)
    ListView lv_weak_sentence;

    /**
     * The last non-null reply; it is null until the first reply arrives, which onClick checks.
     */
    private WorkStatisticsBean.DataBean mData;

    @Override
    protected WorkStatisticsSummaryPresenter createPresenter() {
        return new WorkStatisticsSummaryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_statistics_summary;
    }

    @Override
    protected void initView(View view) {
        mPresenter.getStatistics(getArguments().getString("job_id"));
    }

    @Override
    public void updateStatistics(final WorkStatisticsBean.DataBean data) {
        if (data == null) {
            return;
        }
        mData = data;
        tv_proportion.setText("已完成 " + data.getDone() + "/" + data.getTotal() + " 人");
        // Completion as a percentage, 0 when total is 0 so nothing is divided by zero; for
        // example, 15 done of 20 gives 75.0.
        final float percent = data.getTotal() == 0 ? 0 : data.getDone() * 100f / data.getTotal();
        // A new adapter is set on every update, so the ring is rebuilt with the current percent
        // instead of keeping an old page.
        vp_pie_chart.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The ring is built in code with no attribute set; setAttr passes it the
                // percentage and the value 2.
                Yuan_two ring = new Yuan_two(container.getContext(), null);
                ring.setAttr(percent, 2);
                container.addView(ring);
                return ring;
            }

            // Removes the page view that instantiateItem added, matching the identity test in
            // isViewFromObject.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Each band shows its letter or label and a count; size treats a missing list as 0.
        a.setText("A " + size(data.getA()));
        b.setText("B " + size(data.getB()));
        c.setText("C " + size(data.getC()));
        not_completed.setText("未完成 " + size(data.getNot_completed()));
        unpaid.setText("未开通 " + size(data.getUnpaid()));
        final List<String> rows = new ArrayList<>();
        // A null sentence list gives no rows, so the tap handler below can never index it.
        for (WorkStatisticsBean.DataBean.Sentence s : data.getWeak_sentence() == null
                ? new ArrayList<WorkStatisticsBean.DataBean.Sentence>() : data.getWeak_sentence()) {
            rows.add(s.getEn() + "  平均" + s.getAvg_score() + "分");
        }
        lv_weak_sentence.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
        lv_weak_sentence.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The position maps to the same index of data's sentence list, since the rows were
            // built from that list in order. The host must be a ClassWorkStatisticsActivity, or
            // the cast fails.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((ClassWorkStatisticsActivity) getActivity()).showWeakSentence(data.getWeak_sentence().get(position).getSentence_id());
            }
        });
    }

    private static int size(List<String> names) {
        return names == null ? 0 : names.size();
    }

    /** Names the students of the tapped band. */
    public void onClick(View view) {
        if (mData == null) {
            return;
        }
        List<String> names;
        // Any id not matched falls to the unpaid list.
        switch (view.getId()) {
            case R.id.A:
                names = mData.getA();
                break;
            case R.id.B:
                names = mData.getB();
                break;
            case R.id.C:
                names = mData.getC();
                break;
            case R.id.not_completed:
                names = mData.getNot_completed();
                break;
            default:
                names = mData.getUnpaid();
                break;
        }
        // The view must be a TextView, and its current text is reused as the prefix. For example,
        // names X and Y in band A give "A 2人：X、Y", and an empty or missing list gives "无".
        tv_chart_info.setText(((TextView) view).getText() + "人：" + (size(names) == 0 ? "无" : TextUtils.join("、", names)));
    }
}
