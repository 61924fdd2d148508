/*
 * Shows a two-column grid of exam book entries that the presenter fetches page by page, with
 * pull-to-refresh and load-more. initView creates the list, builds the adapter on that same list
 * and requests page 1. Each listener sets page and isRef before it issues a request, and
 * onSuccessExamBook reads isRef to decide whether the response replaces the list or extends it.
 * Tapping an item opens ExamSelectActivity with that entry's book id and unit number as string
 * extras.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.bar;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.ExamBarContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExerciseBarBookBean;
import me.mirotix.talk.android.phone.mvp.presenter.bar.ExamBarPresenter;
import me.mirotix.talk.android.phone.mvp.ui.activity.ExamSelectActivity;
import me.mirotix.talk.android.phone.mvp.ui.adapter.ExamBarAdapter;
import me.mirotix.talk.android.phone.utils.CustomGridLayoutManager;

public class ExamBarActivity extends BaseMvpActivity<ExamBarContract.IPresenter> implements ExamBarContract.IView {

    @BindView(R.id.rec_exambar)
    RecyclerView mRecExambar;
    @BindView(R.id.refres_exambar)
    SmartRefreshLayout mRefresExambar;
    private CustomGridLayoutManager customGridLayoutManager;
    /**
     * Page index sent to the presenter; it starts at 1, refresh resets it to 1, and each load-more
     * raises it by one before requesting.
     */
    private int page = 1;
    /**
     * Number of entries asked for per request.
     */
    private int size = 10;
    /**
     * Refresh sets this to true and load-more sets it to false; the initial load leaves it false,
     * so that first response is appended to the empty list.
     */
    private boolean isRef = false; //是否刷新
    private ExamBarAdapter examBarAdapter;
    private ArrayList<ExerciseBarBookBean.DataBean> dataBeanArrayList;

    @Override
    protected ExamBarContract.IPresenter createPresenter() {
        return new ExamBarPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_bar;
    }

    @Override
    protected void initView() {
        // Must run before initAdapter so the adapter, the click handler and onSuccessExamBook all
        // work on one list instance.
        intData();
        setTitleText("考试吧");
        mImageViewBack.setVisibility(View.VISIBLE);
        // Two columns per row.
        customGridLayoutManager = new CustomGridLayoutManager(this, 2);
        customGridLayoutManager.setScrollEnabled(true);
        initAdapter();
        // First request, for page 1 with isRef still false.
        mPresenter.postExamBook("3", page, size, 0);

        mRefresExambar.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page goes back to 1 and the shown items are cleared before the new request goes
                // out.
                isRef = true;
                page = 1;
                if (dataBeanArrayList != null || dataBeanArrayList.size() != 0) {
                    dataBeanArrayList.clear();
                    examBarAdapter.notifyDataSetChanged();
                }
                mPresenter.postExamBook("3", page, size, 0);
                hideMyprogressDialog();
                // Re-enables load-more after an earlier failed response called
                // finishLoadMoreWithNoMoreData.
                mRefresExambar.setNoMoreData(false);
            }
        });
        mRefresExambar.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRef = false;
                // Incremented before the request, so after the initial page 1 the first load-more
                // asks for page 2 and the next one for page 3.
                page++;
                mPresenter.postExamBook("3", page, size, 0);
                hideMyprogressDialog();
            }
        });
    }

    private void initAdapter() {
        examBarAdapter = new ExamBarAdapter(R.layout.item_exambar, dataBeanArrayList);
        examBarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(ExamBarActivity.this, ExamSelectActivity.class);
                // The adapter shows this same list, so position i is the tapped entry.
                ExerciseBarBookBean.DataBean dataBean = dataBeanArrayList.get(i);
                // Both values go in as strings, so the receiving screen has to read them with
                // getStringExtra.
                intent.putExtra("bookId", String.valueOf(dataBean.getBook_id()));
                intent.putExtra("umit_num", String.valueOf(dataBean.getUmit_num()));
                startActivity(intent);
            }
        });
        //设置动画加载
        examBarAdapter.openLoadAnimation(2);
        // Plays the item animation each time a cell comes into view, not only on its first
        // appearance.
        examBarAdapter.isFirstOnly(false);
        mRecExambar.setLayoutManager(customGridLayoutManager);
        mRecExambar.setAdapter(examBarAdapter);
    }

    private void intData() {
        dataBeanArrayList = new ArrayList<>();
    }

    @Override
    public void onSuccessExamBook(ExerciseBarBookBean dataBean) {
        // A response counts as usable only when it is non-null, has status 1 and has a non-null
        // data list; an empty data list still takes this branch.
        if (dataBean != null && dataBean.getStatus() == 1 && dataBean.getData() != null) {
            if (isRef) {
                // The refresh header closes 2000 ms later, and the list is emptied so the new page
                // replaces the old data.
                mRefresExambar.finishRefresh(2000);//延时2秒后关闭加载
                dataBeanArrayList.clear(); //清空所有数据
            }
            dataBeanArrayList.addAll(dataBean.getData());
            examBarAdapter.notifyDataSetChanged();
            // Runs on every usable response, including refresh and the initial load.
            mRefresExambar.finishLoadMore(2000);
        } else {
            if (isRef) {
                mRefresExambar.finishRefresh();
            }
            // A null response, a status other than 1 or null data disables further load-more until
            // a refresh calls setNoMoreData(false).
            mRefresExambar.finishLoadMoreWithNoMoreData();
        }
    }
}
