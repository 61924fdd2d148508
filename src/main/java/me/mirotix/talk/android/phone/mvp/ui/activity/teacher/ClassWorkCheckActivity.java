/*
 * Lists a class's homework in pages from the presenter and lets the teacher refresh, load more,
 * open a homework's statistics, or remove one by swiping. reload restarts at page 1 and load-more
 * asks for the next page; updateCheckWork replaces the list on page 1, appends on later pages, and
 * turns load-more off at the first empty page. A swipe goes through confirmRemove, which chooses
 * delete or cancel from the homework's is_over flag; on success the presenter calls back, the
 * shared HOME_CHANGED flag is raised and the list reloads from page 1. finishRefresh ends
 * whichever indicator is running.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.ClassWorkCheckContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.CheckWorkBean1;
import me.mirotix.talk.android.phone.mvp.presenter.teacher.ClassWorkCheckPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.ClassWorkCheckAdapter;
import me.mirotix.talk.android.phone.mvp.ui.view.AlertDialogUtils;

/**
 * 查看作业: the homework given to the class named by the "cid" extra, newest first, within the
 * display span set for the class. A tap opens a homework's statistics; swiping a row away deletes
 * an ended homework or cancels one under way, once confirmed.
 */
public class ClassWorkCheckActivity extends BaseMvpActivity<ClassWorkCheckContract.IPresenter>
        implements ClassWorkCheckContract.IView {
    private String mCid;
    /** The last page requested; a page with no homework ends loading more. */
    private int mPage;
    /**
     * Rows shown by the adapter, in the order pages arrived; adapter positions index this list.
     */
    private final List<CheckWorkBean1.DataBean.ListBean> mList = new ArrayList<>();
    private ClassWorkCheckAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * Rows may be swiped left or right but never dragged, since onMove refuses every move.
     */
    final ItemTouchHelper.SimpleCallback mSwipe = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh, @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            confirmRemove(viewHolder.getAdapterPosition());
        }
    };

    @Override
    protected ClassWorkCheckPresenter createPresenter() {
        return new ClassWorkCheckPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_work_check;
    }

    @Override
    protected void initView() {
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setText("查看作业");
        mCid = getIntent().getStringExtra("cid");
        mAdapter = new ClassWorkCheckAdapter(R.layout.item_class_work_check, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ClassWorkStatisticsActivity.class);
                intent.putExtra("job_id", mList.get(position).getJob_id());
                intent.putExtra("title", mList.get(position).getTitle());
                startActivity(intent);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        new ItemTouchHelper(mSwipe).attachToRecyclerView(recyclerView);
        mRefreshLayout = findViewById(R.id.smartrefreshlayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page counter is advanced before the request, so after pages 1 and 2 this
                // asks for page 3.
                mPresenter.getCheckWork(mCid, ++mPage);
            }
        });
        reload();
    }

    private void reload() {
        // Load-more is re-enabled here because an earlier empty page may have turned it off.
        mPage = 1;
        mRefreshLayout.setEnableLoadMore(true);
        mPresenter.getCheckWork(mCid, mPage);
    }

    void confirmRemove(final int position) {
        final CheckWorkBean1.DataBean.ListBean work = mList.get(position);
        // is_over equal to 1 means delete and any other value means cancel; the dialog text and
        // the presenter call both follow this one flag.
        final boolean over = work.getIs_over() == 1;
        AlertDialogUtils.getInstance().init(this, over ? "确认删除该作业？" : "确认撤销该作业？",
                over ? "删除后该作业不再显示。" : "撤销后学生将不能再完成该作业。", new AlertDialogUtils.DialogLestener() {
                    @Override
                    public void ok() {
                        if (over) {
                            mPresenter.deleteWork(mCid, work.getJob_id());
                        } else {
                            mPresenter.cancelWork(mCid, work.getJob_id());
                        }
                    }

                    @Override
                    public void cancel() {
                        // The swiped row has left the screen; redrawing that position puts it back
                        // when the user declines.
                        mAdapter.notifyItemChanged(position);
                    }
                });
    }

    @Override
    public void updateCheckWork(CheckWorkBean1.DataBean dataBean) {
        // Page 1 replaces the list, so a refresh or a reload after a removal starts from an empty
        // list, even when the answer is empty.
        if (mPage == 1) {
            mList.clear();
        }
        // An empty or missing page stops further loading: if page 4 comes back empty, the list
        // keeps pages 1 to 3 and load-more stays off until reload.
        if (dataBean == null || dataBean.getList() == null || dataBean.getList().isEmpty()) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mList.addAll(dataBean.getList());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelWorkFinish() {
        // The shared flag is set, then the list reloads from page 1 so the cancelled homework
        // shows its new state.
        GlobalParams.HOME_CHANGED = true;
        reload();
    }

    @Override
    public void deleteWorkFinish() {
        GlobalParams.HOME_CHANGED = true;
        reload();
    }

    @Override
    public void finishRefresh() {
        // This callback carries no hint of which request ended, so both indicators are stopped.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
