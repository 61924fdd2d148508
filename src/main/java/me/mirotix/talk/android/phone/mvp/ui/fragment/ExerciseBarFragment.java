/*
 * Shows a paged, three-column grid of exercise books and opens a book's catalog screen when an
 * item is tapped. initData reads the type argument, requests page 1 through the presenter and
 * binds the adapter to dataBeanArrayList; the pull-to-refresh and load-more listeners request
 * further pages, and onSuccessClassExercise merges each result into that same list. Items whose
 * version equals CONST_STR_PEIYING must be downloaded first. While that happens, showDiag, setPro
 * and finishDownload or failDownload share the sucessPop popup, which is non-null only while it is
 * showing.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpLazyFragment;
import me.mirotix.talk.android.phone.mvp.contract.ExerciseBarFragemtContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExerciseBarBookBean;
import me.mirotix.talk.android.phone.mvp.presenter.bar.ExerciseBarPresenter;
import me.mirotix.talk.android.phone.mvp.ui.activity.exercise.ExerciseCatalogActivity;
import me.mirotix.talk.android.phone.mvp.ui.adapter.ExerciseBarBookListAdapter;
import me.mirotix.talk.android.phone.utils.CustomGridLayoutManager;
import me.mirotix.talk.android.phone.utils.UIUtils;

/**
 *自学吧
 */
public class ExerciseBarFragment extends BaseMvpLazyFragment<ExerciseBarFragemtContract.IPresenter> implements ExerciseBarFragemtContract.IView {

    /**
     * One-based page number sent with every request: reset to 1 on refresh and incremented before
     * each load-more.
     */
    private int page = 1;
    /**
     * Number of items requested per page.
     */
    private int size = 12;
    private CustomGridLayoutManager gridLayoutManager;
    @BindView(R.id.rcv_fragment_exercisebar)
    RecyclerView mRcvFragmentExercisebar;
    @BindView(R.id.refres_frgment_exercisebar)
    SmartRefreshLayout mRefresFrgmentExercisebar;
    private ArrayList<ExerciseBarBookBean.DataBean> dataBeanArrayList;
    private ExerciseBarBookListAdapter barBookListAdapter;
    /**
     * Non-null only between showDiag and finishDownload or failDownload; the progress and dismiss
     * code checks it before touching the popup.
     */
    private PopupWindow sucessPop;
    private Button downLoadBtn;
    /**
     * True for a pull-to-refresh request and false for a load-more request, so the response
     * handler knows whether to replace the list or append to it.
     */
    private boolean isRef = false;
    /**
     * Type sent with each request, taken from the "type" argument, with 2 remapped to 3.
     */
    private int Types;
    private static final String CONST_STR_PEIYING="视频配音";

    /**
     * Stores the type in the arguments bundle so that initData can read it back after the fragment
     * is recreated.
     */
    public static ExerciseBarFragment newInstance(int type) {
        ExerciseBarFragment exerciseBarFragment = new ExerciseBarFragment();
        Bundle bundle =new Bundle();
        bundle.putInt("type",type);
        exerciseBarFragment.setArguments(bundle);
        return exerciseBarFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercisebar;
    }

    @Override
    protected void initData() {
        // A missing argument yields -1; newInstance(2) ends up requesting with type 3, while
        // newInstance(1) requests with 1.
        Types = getArguments().getInt("type", -1);
        if(Types==2){
            Types=3;
        }
        dataBeanArrayList = new ArrayList<>();
        // The layout manager must exist before initRcvListAdapter runs, because that method
        // attaches it to the RecyclerView.
        gridLayoutManager = new CustomGridLayoutManager(getContext(), 3);
        gridLayoutManager.setScrollEnabled(true);
        page = 1;
        mPresenter.postClassExercise("1", page, size, Types);
        initRcvListAdapter();


    }

    @Override
    protected ExerciseBarPresenter createPresenter() {
        return new ExerciseBarPresenter();
    }

    @Override
    protected void initView(View view) {

        //禁止自动加载更多
        mRefresFrgmentExercisebar.setEnableAutoLoadMore(false);
        mRefresFrgmentExercisebar.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRef = true;
                page = 1;
                // The list is emptied at once so old rows disappear while the new page loads; the
                // response handler clears it again because isRef is true.
                if (dataBeanArrayList != null && dataBeanArrayList.size() != 0) {
                    dataBeanArrayList.clear();
                    barBookListAdapter.notifyDataSetChanged();
                }
                mPresenter.postClassExercise("1", page, size, Types);
                hideMyprogressDialog();
                // Re-enables loading more after an earlier empty or failed response marked the
                // list as having no more data.
                mRefresFrgmentExercisebar.setNoMoreData(false);//实现重新刷新

            }
        });
        mRefresFrgmentExercisebar.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRef = false;
                page++;
                mPresenter.postClassExercise("1", page, size, Types);
                hideMyprogressDialog();

            }
        });
    }

    /**
     * A response with status 1 and non-null data is appended, or replaces the list on refresh. Any
     * other response stops both indicators and marks no more data, for example when page 3 comes
     * back empty; load-more then stays off until a refresh resets it.
     */
    @Override
    public void onSuccessClassExercise(ExerciseBarBookBean exerciseBarBookBean) {


        //加载数据
        if (exerciseBarBookBean.getStatus() == 1 && exerciseBarBookBean.getData() != null) {
            if (isRef) {
                mRefresFrgmentExercisebar.finishRefresh();
                dataBeanArrayList.clear();
            }
            dataBeanArrayList.addAll(exerciseBarBookBean.getData());
            barBookListAdapter.notifyDataSetChanged();
            mRefresFrgmentExercisebar.finishLoadMore();

        } else {
            mRefresFrgmentExercisebar.finishRefresh();
            mRefresFrgmentExercisebar.finishLoadMoreWithNoMoreData();
        }

    }

    /**
     * Closes the wait popup, then finds the first item whose book id equals id. It marks that item
     * downloaded, redraws the grid and opens its catalog with the same four extras used for a
     * direct tap.
     */
    @Override
    public void finishDownload(Long id) {
        if (sucessPop != null) {
            sucessPop.dismiss();
            sucessPop = null;
        }
        for (ExerciseBarBookBean.DataBean dataBean : dataBeanArrayList) {
            if (dataBean.getBook_id().equals(id)) {
                dataBean.setHas_download(true);
                barBookListAdapter.notifyDataSetChanged();
                Intent intent = new Intent(getActivity(), ExerciseCatalogActivity.class);
                intent.putExtra("bookid", dataBean.getBook_id());
                intent.putExtra("image", dataBean.getImages());
                intent.putExtra("version", dataBean.getVersion());
                intent.putExtra("name", dataBean.getName());
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void failDownload() {
        // Closes the popup as finishDownload does, but opens no catalog.
        if (sucessPop != null) {
            sucessPop.dismiss();
            sucessPop = null;
        }
        UIUtils.showToastSafe("下载失败，请重试");
    }

    /**
     * 列表适配器
     */
    private void initRcvListAdapter() {

        barBookListAdapter = new ExerciseBarBookListAdapter(R.layout.item_exercisebar, dataBeanArrayList);
        barBookListAdapter.isFirstOnly(false);
        barBookListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items with the CONST_STR_PEIYING version only trigger a download request here;
                // their catalog is opened later by finishDownload. All other items open the
                // catalog straight away.
                if(CONST_STR_PEIYING.equals(dataBeanArrayList.get(position).getVersion())){
                    mPresenter.downloadBook(dataBeanArrayList.get(position).getBook_id());
                }else{
                    Intent intent = new Intent(getActivity(), ExerciseCatalogActivity.class);
                    intent.putExtra("bookid", dataBeanArrayList.get(position).getBook_id());
                    intent.putExtra("image", dataBeanArrayList.get(position).getImages());
                    intent.putExtra("version", dataBeanArrayList.get(position).getVersion());
                    intent.putExtra("name", dataBeanArrayList.get(position).getName());
                    startActivity(intent);
                }

            }
        });
        mRcvFragmentExercisebar.setLayoutManager(gridLayoutManager);
        mRcvFragmentExercisebar.setAdapter(barBookListAdapter);
    }

    @Override
    public void showDiag() {
        {
            // Only one wait popup exists at a time: a second call while it is showing just shows a
            // toast. The popup fills the screen, is centered over the grid and takes focus.
            if (sucessPop == null) {
                View rootView = LayoutInflater.from(mContext).inflate(R.layout.pop_wait_download, null);
                sucessPop = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                sucessPop.setFocusable(true);
                sucessPop.setBackgroundDrawable(null);
                sucessPop.setAnimationStyle(R.style.popwin_anim_style);
                //键盘不要遮挡窗口
                sucessPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                sucessPop.showAtLocation(mRcvFragmentExercisebar, Gravity.CENTER, 0, 0);
                // The button is kept so that setPro can write the download percentage onto it.
                downLoadBtn = (Button) rootView.findViewById(R.id.downLoadBtn);
            } else {
                UIUtils.showToastSafe("任务正在下载中，请勿退出");

            }
        }
    }

    @Override
    public void setPro(int getProgress) {
        // Progress reported after the popup has been closed is dropped, because downLoadBtn
        // belongs to the popup that was dismissed.
        if (sucessPop != null) {
            downLoadBtn.setText("正在下载中 " + getProgress + "%");

        }
    }


}
