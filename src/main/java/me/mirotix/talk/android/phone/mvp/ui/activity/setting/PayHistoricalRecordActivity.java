/*
 * Shows the user's payment records in a paged list with pull-to-refresh and load-more. initView
 * builds an empty list shared with the adapter and requests page 1 with a page size of 10. It also
 * installs listeners that either reset to page 1 or advance the page before asking the presenter
 * again. The isRef flag tells the single result callback whether to replace the list or append to
 * it. A missing or failed result ends loading in the no-more-data state.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.PayHistoricalRecordContact;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.PayHistoricalRecordBean;
import me.mirotix.talk.android.phone.mvp.presenter.setting.PayHistoricalRecordPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.PayHistoricalRecordAdapter;
import me.mirotix.talk.android.phone.utils.CustomLinearLayoutManager;

/**
 * 消费记录的界面
 */
public class PayHistoricalRecordActivity extends BaseMvpActivity<PayHistoricalRecordContact.IPresenter> implements PayHistoricalRecordContact.IView {
    @BindView(R.id.rec_payhistoricalrecord)
    RecyclerView recPayhistoricalrecord;
    @BindView(R.id.refres_frash_pay)
    SmartRefreshLayout refresFrashPay;
    private PayHistoricalRecordAdapter payHistoricalRecordAdapter;
    private CustomLinearLayoutManager customLinearLayoutManager;
    @BindView(R.id.activity_pay_record)
    LinearLayout activityPayRecord;
    /**
     * Refresh sets this true and load-more sets it false; the callback reads it to choose between
     * clearing and appending. The initial load leaves it false, so page 1 is appended to the empty
     * list.
     */
    private boolean isRef = false;
    /**
     * One-based page number sent with each request.
     */
    private int curPage = 1;
    /**
     * This list instance is handed to the adapter, so it is only cleared and refilled, never
     * replaced. notifyDataSetChanged then redraws from it.
     */
    private List<PayHistoricalRecordBean.DataBean> dataBeanList;

    /**
     * 创建消费记录的presenter
     */
    @Override
    protected PayHistoricalRecordContact.IPresenter createPresenter() {
        return new PayHistoricalRecordPresenter();
    }

    /**
     * 支付数据初始化和监听界面发生刷新和下拉
     */
    @Override
    protected void initView() {
        // initData must run before initAdapter so the adapter receives a non-null list.
        initData();
        mTextViewTitle.setText("消费记录");
        mImageViewBack.setVisibility(View.VISIBLE);
        initAdapter();
        // Every request passes 1 as the first argument and 10 as the page size.
        mPresenter.postPayHistoricalRecord(1, curPage, 10);
        refresFrashPay.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRef = true;
                curPage = 1;
                //当前已有数据存在就需要清空列表后再刷新
                if (dataBeanList != null && dataBeanList.size() != 0) {
                    dataBeanList.clear();
                    payHistoricalRecordAdapter.notifyDataSetChanged();
                }
                mPresenter.postPayHistoricalRecord(1, curPage, 10);
                // Resets any no-more-data state left by an earlier empty or failed page, so
                // load-more works again after a refresh.
                refresFrashPay.setNoMoreData(false);
            }
        });
        refresFrashPay.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRef = false;
                // The page advances before the request. For example, the first load-more after the
                // initial load asks for page 2.
                curPage++;
                mPresenter.postPayHistoricalRecord(1, curPage, 10);
            }
        });
    }

    /**
     * 初始化数据列表
     */
    private void initData() {
        dataBeanList = new ArrayList<>();
    }

    /**
     * 实例化适配器
     */
    private void initAdapter() {
        customLinearLayoutManager = new CustomLinearLayoutManager(getContext());
        customLinearLayoutManager.setScrollEnabled(true);
        payHistoricalRecordAdapter = new PayHistoricalRecordAdapter(R.layout.item_payhistoricalrecord, dataBeanList);
        payHistoricalRecordAdapter.openLoadAnimation(2);
        payHistoricalRecordAdapter.isFirstOnly(true);
        recPayhistoricalrecord.setLayoutManager(customLinearLayoutManager);
        recPayhistoricalrecord.setAdapter(payHistoricalRecordAdapter);
    }

    /**
     * 消费记录请求的回调
     */
    @Override
    public void onScuccessPayHistoricalRecord(PayHistoricalRecordBean payHistoricalRecordBean) {
        // A null bean, a status other than 1 or null data takes the else branch, which also stops
        // further load-more.
        if (payHistoricalRecordBean != null && payHistoricalRecordBean.getStatus() == 1 && payHistoricalRecordBean.getData() != null) {
            if (isRef) {
                refresFrashPay.finishRefresh();
                dataBeanList.clear();
            }
            // An empty data list appends nothing but still finishes loading normally, so load-more
            // stays enabled.
            dataBeanList.addAll(payHistoricalRecordBean.getData());
            payHistoricalRecordAdapter.notifyDataSetChanged();
            refresFrashPay.finishLoadMore();
        } else {
            if (isRef) {
                refresFrashPay.finishRefresh();
            }
            // finishLoadMoreWithNoMoreData turns off further load-more until a refresh resets it.
            refresFrashPay.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_historical_record;
    }
}
