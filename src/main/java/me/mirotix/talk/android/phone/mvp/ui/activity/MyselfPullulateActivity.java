/*
 * Loads the student's growth data in two steps. initView requests the summary for the current user
 * and class. When the summary arrives, updateFirstInfo fills the name, the count and the score
 * graph, then requests the details of the last entry. updatePullulate shows those details.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.MyselfPullulateContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.MyselfPullateSingleBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.MyselfPullulateBean;
import me.mirotix.talk.android.phone.mvp.presenter.MyselfPullulatePresenter;
import me.mirotix.talk.android.phone.mvp.ui.view.mygraph.My_Graph;
import me.mirotix.talk.android.phone.utils.UserUtil;
import me.mirotix.talk.android.phone.utils.WorkCatalogUtils;

/**
 * 我的成长: the scores of the student's submitted homework in the current class as a curve, and
 * the latest homework against the class: score, time spent, when, and each sentence's score.
 */
public class MyselfPullulateActivity extends BaseMvpActivity<MyselfPullulateContract.IPresenter> implements MyselfPullulateContract.IView {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.graph)
    My_Graph graph;
    @BindView(R.id.tv_work_count)
    TextView tv_work_count;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_score_count)
    TextView tv_score_count;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_time_count)
    TextView tv_time_count;
    @BindView(R.id.tv_time_slot)
    TextView tv_time_slot;
    @BindView(R.id.lv_sentence)
    ListView lv_sentence;
    @BindView(R.id.notify_info)
    TextView notify_info;
    @BindView(R.id.tv_work)
    TextView tv_work;

    @Override
    protected MyselfPullulatePresenter createPresenter() {
        return new MyselfPullulatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myself_pullulate;
    }

    @Override
    protected void initView() {
        setTitleText("我的成长");
        mImageViewBack.setVisibility(View.VISIBLE);
        // Needs a saved user with a class id; this summary request starts the chain.
        mPresenter.getFirstInfo(UserUtil.getUid(), UserUtil.getUerInfo(this).getCid());
    }

    @Override
    public void updateFirstInfo(MyselfPullulateBean.DataBean data) {
        tv_name.setText(data.getName());
        // A null list is treated as empty, so the count reads 0 and the graph gets no points.
        List<MyselfPullulateBean.DataBean.ListBean> list = data.getList() == null ? new ArrayList<MyselfPullulateBean.DataBean.ListBean>() : data.getList();
        // Example: a list of three entries gives 已提交作业 3 次.
        tv_work_count.setText("已提交作业 " + list.size() + " 次");
        List<Integer> scores = new ArrayList<>();
        for (MyselfPullulateBean.DataBean.ListBean bean : list) {
            // The scores keep the list's order, so the curve follows the order in which the server
            // sent them.
            scores.add(bean.getScore());
        }
        graph.setData(scores);
        // The notice shows only when there is nothing to draw.
        notify_info.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        if (!list.isEmpty()) {
            // The second request is made only for a non-empty list and uses the last entry's job
            // id; with an empty list the detail views are left untouched.
            mPresenter.getPullulate(UserUtil.getUid(), list.get(list.size() - 1).getJob_id());
        }
    }

    @Override
    public void updatePullulate(MyselfPullateSingleBean.DataBean data) {
        tv_work.setText(data.getTitle());
        tv_score.setText("得分 " + data.getScore());
        tv_score_count.setText("班级平均 " + data.getAvg_score());
        // Both times are turned into strings before formatting, so each number reaches
        // WorkCatalogUtils as text.
        tv_time.setText("用时 " + WorkCatalogUtils.getSpeendTimeStr(data.getSpend_time() + ""));
        tv_time_count.setText("班级平均 " + WorkCatalogUtils.getSpeendTimeStr(data.getAvg_spend_time() + ""));
        tv_time_slot.setText("提交于 " + data.getCommit_time());
        List<String> lines = new ArrayList<>();
        // Null sentences give an empty list, but the adapter is still replaced, which clears the
        // old rows.
        if (data.getSentences() != null) {
            for (MyselfPullateSingleBean.DataBean.SentenceBean sentence : data.getSentences()) {
                // Example: a sentence scored 85 appears as 85, two spaces, then its English text.
                lines.add(sentence.getScore() + "  " + sentence.getEn());
            }
        }
        lv_sentence.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
    }
}
