/*
 * Shows a paged study-count leaderboard: a header with the current user's rank, avatar, name,
 * school and count plus the first-placed entry, and a list below filled page by page. initView
 * requests page 1; pull-to-refresh resets the page to 1 and load-more advances it, and each calls
 * the presenter, whose reply arrives in onScuccessDiligentStudyList. The fields page and isRef
 * carry each request's mode into that callback, which decides whether to replace or append rows
 * and which refresh-layout state to finish.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.DiligentStudyListContact;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.DiligentStudyListBean;
import me.mirotix.talk.android.phone.mvp.presenter.setting.DiligentStudyListPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.DiligentStudentListAdapter;
import me.mirotix.talk.android.phone.mvp.ui.view.CircleImageView;
import me.mirotix.talk.android.phone.mvp.ui.view.RoundAngleImageView;
import me.mirotix.talk.android.phone.utils.CustomLinearLayoutManager;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

public class DiligentStudyListActivity extends BaseMvpActivity<DiligentStudyListContact.IPresenter> implements DiligentStudyListContact.IView {

    @BindView(R.id.iv_rank_first_diligentstudylist)
    RoundAngleImageView ivRankFirstDiligentstudylist;//第一名头像
    @BindView(R.id.tv_rank_first_name_diligentstudylist)
    TextView tvRankFirstNameDiligentstudylist;//用户名
    @BindView(R.id.tv_first_score_diligentstudylist)
    TextView tvFirstScoreDiligentstudylist;//分数
    @BindView(R.id.tv_my_number_diligentstudylist)
    TextView tvMyNumberDiligentstudylist;//排名
    @BindView(R.id.iv_my_rank_userimg_diligentstudylist)
    CircleImageView ivMyRankUserimgDiligentstudylist;//头像
    @BindView(R.id.tv_my_rank_username_diligentstudylist)
    TextView tvMyRankUsernameDiligentstudylist;//用户名
    @BindView(R.id.tv_my_rank_school_diligentstudylist)
    TextView tvMyRankSchoolDiligentstudylist;//学校
    @BindView(R.id.tv_rank_time_diligentstudylist)
    TextView tvRankTimeDiligentstudylist;//上榜时间
    @BindView(R.id.tv_study_num_diligentstudylist)
    TextView tvStudyNumDiligentstudylist;//学习次数
    @BindView(R.id.tv_title_diligentstudylist)
    TextView tvTitleDiligentstudylist;
    @BindView(R.id.rec_rank_diligentstudylist)
    RecyclerView recRankDiligentstudylist;//学生列表
    /**
     * Scroll-enabled layout manager made in initData; it must exist before initAdapter hands it to
     * the list.
     */
    private CustomLinearLayoutManager customLinearLayoutManager;
    @BindView(R.id.refres_diligentstudylist)
    SmartRefreshLayout refresDiligentstudylist;
    private DiligentStudentListAdapter diligentStudentListAdapter;
    /**
     * Rows behind the adapter; replies append to it, or replace its contents after a refresh,
     * before the adapter is notified.
     */
    private List<DiligentStudyListBean.DataBean.ListBean> listBeanList;
    /**
     * True while the pending request came from pull-to-refresh, so the callback stops the refresh
     * and replaces rows instead of appending; the initial load leaves it false.
     */
    private boolean isRef = false;
    /**
     * One-based page of the latest request; load-more raises it before requesting and refresh
     * resets it to 1.
     */
    private int page = 1;

    @Override
    protected DiligentStudyListContact.IPresenter createPresenter() {
        return new DiligentStudyListPresenter();
    }

    @Override
    protected void initView() {
        // initData runs first because initAdapter needs the list and layout manager it creates.
        initData();
        mTextViewTitle.setText("勤学榜");

        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setVisibility(View.VISIBLE);

        initAdapter();
        // The page-1 request goes out before the refresh listeners are attached; its reply is
        // appended because isRef is still false.
        mPresenter.postDiligentStudyList(page);
        refresDiligentstudylist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRef = true;
                page = 1;
                if (listBeanList != null || listBeanList.size() != 0) {
                    listBeanList.clear();
                    diligentStudentListAdapter.notifyDataSetChanged();
                }
                mPresenter.postDiligentStudyList(page);
                // Re-enables load-more, which a failed reply switches off through
                // finishLoadMoreWithNoMoreData.
                refresDiligentstudylist.setNoMoreData(false);
            }
        });
        refresDiligentstudylist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRef = false;
                // The page advances before the request, so after two load-mores the third asks for
                // page 3; if that reply fails, page stays at 3 and load-more stays off until a
                // refresh.
                page += 1;
                mPresenter.postDiligentStudyList(page);

            }
        });
    }

    private void initAdapter() {
        diligentStudentListAdapter = new DiligentStudentListAdapter(R.layout.item_diligentstudentlist, listBeanList);
        diligentStudentListAdapter.openLoadAnimation(2);
        diligentStudentListAdapter.isFirstOnly(false);
        recRankDiligentstudylist.setLayoutManager(customLinearLayoutManager);
        recRankDiligentstudylist.setAdapter(diligentStudentListAdapter);
    }

    private void initData() {
        listBeanList = new ArrayList<>();
        customLinearLayoutManager = new CustomLinearLayoutManager(getContext());
        customLinearLayoutManager.setScrollEnabled(true);
    }

    @Override
    public void onScuccessDiligentStudyList(DiligentStudyListBean diligentStudyListBean) {
        // A null reply, a status other than 1 or a null row list counts as failure: the refresh
        // indicator stops only if one was running, and load-more switches to no-more-data. An
        // empty list is not a failure and takes the normal path.
        if (diligentStudyListBean == null || !(diligentStudyListBean.getStatus() == 1) || diligentStudyListBean.getData().getList() == null) {
            if (isRef) {
                refresDiligentstudylist.finishRefresh();
            }
            refresDiligentstudylist.finishLoadMoreWithNoMoreData();
            return;
        }
        // The header is filled only while the school view is still empty, so normally just the
        // first good reply sets it; if the user's school comes back empty, every later reply
        // rewrites the header.
        if (TextUtils.isEmpty(tvMyRankSchoolDiligentstudylist.getText())) {
            GlideUtils.shwoYYK(DiligentStudyListActivity.this, diligentStudyListBean.getData().getUser().getAvatar(), R.mipmap.default_avatar, ivMyRankUserimgDiligentstudylist);
            tvMyRankUsernameDiligentstudylist.setText(diligentStudyListBean.getData().getUser().getName());
            tvMyRankSchoolDiligentstudylist.setText(diligentStudyListBean.getData().getUser().getSchool());
            // String concatenation gives setText a String, so a numeric rank is shown as text
            // rather than taken as a resource id.
            tvMyNumberDiligentstudylist.setText(diligentStudyListBean.getData().getUser().getRank() + "");
            tvStudyNumDiligentstudylist.setText(diligentStudyListBean.getData().getUser().getCount() + "次");
            // The first-place row uses element 0 of this reply's list and is skipped when that
            // list is empty, leaving those views as they were.
            if (!diligentStudyListBean.getData().getList().isEmpty()) {
                GlideUtils.shwoYYK(DiligentStudyListActivity.this, diligentStudyListBean.getData().getList().get(0).getAvatar(), R.mipmap.default_avatar, ivRankFirstDiligentstudylist);
                tvRankFirstNameDiligentstudylist.setText(diligentStudyListBean.getData().getList().get(0).getName());
                tvFirstScoreDiligentstudylist.setText("学习次数：" + diligentStudyListBean.getData().getList().get(0).getCount() + "次");
            }
        }
        // On refresh the rows are cleared again here before appending, so the reply replaces the
        // list rather than adding to it.
        if (isRef) {
            refresDiligentstudylist.finishRefresh();
            listBeanList.clear();
        }
        listBeanList.addAll(diligentStudyListBean.getData().getList());
        diligentStudentListAdapter.notifyDataSetChanged();
        // finishLoadMore runs after every successful reply, including the initial load and
        // refreshes.
        refresDiligentstudylist.finishLoadMore();

    }

    @OnClick({R.id.text_left, R.id.text_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_left:
                finish();
                break;
            case R.id.text_title:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diligent_study_list;
    }
}
