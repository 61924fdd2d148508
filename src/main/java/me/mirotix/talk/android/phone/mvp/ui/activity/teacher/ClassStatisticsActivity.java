/*
 * Lists per-class homework statistics in a vertical, divided list under a date-range heading.
 * initView attaches an adapter backed by mListData and then asks the presenter for data.
 * updateClassStatistics later replaces the list contents and the date text in place. Tapping any
 * row, or the back control, closes the screen.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.ClassStatisticsContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassStatisticsBean;
import me.mirotix.talk.android.phone.mvp.presenter.teacher.ClassStatisticsPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.ClassStatisticsAdapter;

public class ClassStatisticsActivity extends BaseMvpActivity<ClassStatisticsContract.IPresenter>
        implements ClassStatisticsContract.IView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_date)
    TextView tv_date;

    private ClassStatisticsAdapter        mAdapter;
    /**
     * The adapter holds this same list instance, so updates clear and refill it in place and then
     * notify the adapter; replacing the reference would detach it from the adapter.
     */
    private List<ClassStatisticsBean.DataBean.ListBean> mListData;

    @Override
    protected ClassStatisticsPresenter createPresenter() {
        return new ClassStatisticsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_statistics;
    }

    @Override
    protected void initView() {
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setText("各班统计");
        mTextViewTitleLeft.setText("作业大数据");
        mTextViewTitleLeft.setVisibility(View.VISIBLE);
        mListData = new ArrayList<>();
        mAdapter = new ClassStatisticsAdapter(R.layout.item_statistics_class, mListData);
        // Every row does the same thing, closing the screen; position is not used.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                finish();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);

        // The fetch runs last, after the adapter is attached, so the result callback can fill the
        // list.
        mPresenter.getClassStatistics();
    }

    /**
     * Bound to the back control in the layout; it just closes the screen.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void updateClassStatistics(ClassStatisticsBean.DataBean dataBean) {
        // A null dataBean leaves the previous rows and date text unchanged.
        if (null != dataBean) {
            // The duration string from the server is shown exactly as received.
            tv_date.setText(dataBean.getDuration());
            mListData.clear();
            mListData.addAll(dataBean.getList());
            mAdapter.notifyDataSetChanged();
        }
    }
}
