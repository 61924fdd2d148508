/*
 * Shows a pageable list of on-demand lessons in a swipe list that supports pull-to-refresh and
 * load-more. Each request goes through LiveHomeMiddle with the fixed type and the current page,
 * and its answer comes back to onSuccess or onFailed on this fragment. The page number and the
 * isRef flag are shared between the listeners and these callbacks, and they decide whether an
 * answer replaces or extends vodBeanList, which the adapter shows. Tapping an item opens the
 * playback screen with that lesson's id.
 */
package me.mirotix.talk.android.phone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.DFHT.base.BaseBean;
import com.DFHT.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.activity.DemandPlayAcvity;
import me.mirotix.talk.android.phone.adapter.ExerciseTextBookAdapter;
import me.mirotix.talk.android.phone.adapter.WeiKeiListAdapter;
import me.mirotix.talk.android.phone.bean.LiveHomeBean;
import me.mirotix.talk.android.phone.middle.LiveHomeMiddle;
import me.mirotix.talk.android.phone.view.SwipeRecyclerView;

/**
 * 微课的显示
 */
public class StudentWeiKeFragment extends BaseFragment {


    @Bind(R.id.my_weike_recy)
    SwipeRecyclerView myWeikeRecy;
    /**
     * Built over vodBeanList in toStart; onSuccess adds to that list and then notifies this
     * adapter.
     */
    WeiKeiListAdapter loveStudyAdapter;
    /**
     * Next page to request, starting at 1. Refresh resets it, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    private String type = "0";
    private List<LiveHomeBean.DataBean.VodBean> vodBeanList = new ArrayList<LiveHomeBean.DataBean.VodBean>();
    private List<LiveHomeBean.DataBean.LiveBean> liveBeanList = new ArrayList<LiveHomeBean.DataBean.LiveBean>();
    /**
     * True while a pull-to-refresh waits for its answer, so that answer clears the list and ends
     * the refresh spinner instead of the load-more footer.
     */
    private boolean isRef;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.student_weike, null);
        ButterKnife.bind(this, view);
        toStart();
        return view;
    }

    /**
     * 开启微课列表加载
     */
    private void toStart() {
        // The dialog opened here is closed in both onSuccess and onFailed.
        showMyprogressDialog();
        //加载数据
        new LiveHomeMiddle(StudentWeiKeFragment.this, getActivity()).getLiveList(type, page);
        myWeikeRecy.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.login_nopass));
        myWeikeRecy.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        loveStudyAdapter = new WeiKeiListAdapter(getActivity(), vodBeanList);
        myWeikeRecy.setAdapter(loveStudyAdapter);
        //item点击事件
        loveStudyAdapter.setOnItemClickListener(new ExerciseTextBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), DemandPlayAcvity.class);
                // Positions index vodBeanList, the same list the adapter shows.
                intent.putExtra("series_id", vodBeanList.get(position).getId());
                getActivity().startActivity(intent);
            }
        });
        //刷新和加载更多
        myWeikeRecy.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                isRef = true;
                // Refresh starts over from page 1; the old items stay until a successful answer
                // clears them.
                page = 1;
                new LiveHomeMiddle(StudentWeiKeFragment.this, getActivity()).getLiveList(type, page);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request, for example from 2 to 3, so onFailed can undo it.
                page++;
                isRef = false;
                new LiveHomeMiddle(StudentWeiKeFragment.this, getActivity()).getLiveList(type, page);

            }
        });
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void onSuccess(Object result, int requestCode) {
        super.onSuccess(result, requestCode);
        // The result is read as BaseBean for the status and then as LiveHomeBean for the data, so
        // every answer sent here must be a LiveHomeBean.
        BaseBean baseBean = (BaseBean) result;
        hideMyprogressDialog();
        // Answers with any other status only close the dialog and leave the list unchanged.
        if (baseBean.getStatus() == 1) {
            if (isRef) {
                vodBeanList.clear();
                isRef = false;
                myWeikeRecy.complete();
            }
            LiveHomeBean liveHomeBean = (LiveHomeBean) result;
            // A missing or empty vod list ends paging with a no-more message; after a refresh the
            // list is already cleared by this point.
            if (liveHomeBean.getData().getVod() == null || liveHomeBean.getData().getVod().size() == 0) {
                myWeikeRecy.onNoMore("-- 没有更多数据 --");
                return;
            } else {
                myWeikeRecy.stopLoadingMore();
                // New items go to the end, so pages 1, 2 and 3 appear in the order their answers
                // arrive.
                vodBeanList.addAll(liveHomeBean.getData().getVod());
                loveStudyAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onFailed(int requestCode) {
        super.onFailed(requestCode);
        hideMyprogressDialog();
        // A failed load-more gives its page back, so the next one asks for the same page again.
        if (isRef) {
            myWeikeRecy.complete();
        } else {
            // For example, a failed request for page 3 sets page back to 2.
            page--;
            myWeikeRecy.stopLoadingMore();
        }
        UIUtils.showToastSafe("网络异常请检查网络");
    }
}
