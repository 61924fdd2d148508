/*
 * Shows a paged, pull-to-refresh list of lesson series for one grade and category taken from the
 * starting Intent. The list has a header that opens the search screen, and tapping an item opens
 * the play screen. initView reads the extras, builds the header, footer and adapter, then asks the
 * presenter for the first page. Refresh, load-more and the hot/all toggle each pick one of four
 * presenter requests from isHot and whether grade_id is empty. The presenter answers through
 * onSuccessWeikeContent or onFailedWeikeContent, which merge items into dataBeanList (the
 * adapter's own list) and close the refresh or load-more state.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.weike;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.WeikeContentContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikeContentBean;
import me.mirotix.talk.android.phone.mvp.presenter.weike.WeikeContentPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.weike.WeikeContentAdapter;
import me.mirotix.talk.android.phone.utils.CustomLinearLayoutManager;
import me.mirotix.talk.android.phone.utils.UserUtil;

/**
 * item中显示的微课页面
 */
public class WeikeContentActivity extends BaseMvpActivity<WeikeContentContract.IPresenter> implements WeikeContentContract.IView {


    @BindView(R.id.btn_weikecontent_hot)
    LinearLayout mBtnWeikecontentHot;
    @BindView(R.id.rcv_weikecontent)
    RecyclerView mRcvWeikecontent;
    @BindView(R.id.refres_weikecontent)
    SmartRefreshLayout mRefresWeikecontent;
    @BindView(R.id.layout_none_weikecontent)
    LinearLayout mlayoutNoneWeikecontent;
    /**
     * Built once in initAdapter over dataBeanList itself, so edits to that list appear after
     * notifyDataSetChanged.
     */
    private WeikeContentAdapter mWeikeContentAdapter;
    @BindView(R.id.iv_weikecontent_hot)
    ImageView mIvWeikecontentHot;

    private View HeadView;//头布局

    private View FootView;//脚布局

    private CustomLinearLayoutManager mLinearLayoutManager;//可控制滚动的布局管理器

    /**
     * Created in initData before initAdapter hands it to the adapter; it is only cleared and
     * appended to, never replaced, so the adapter keeps seeing the same list.
     */
    private List<WeikeContentBean.DataBean> dataBeanList;//存储某个年级的科目的所有数据

    /**
     * Chooses the hot requests over the all requests; only the toggle button flips it.
     */
    private boolean isHot = false;//是否显示最热（默认为否）
    /**
     * Set by pull-to-refresh and cleared by the next reply, so only a refresh reply calls
     * finishRefresh.
     */
    private boolean isRef = false;//是否是刷新

    /**
     * An empty grade_id selects the requests that send no grade.
     */
    private String grade_id;//年级id
    private String grade_name;//年级名称
    private String category_id;//分类id
    /**
     * Pages start at 1; load-more advances it and a failed reply steps it back.
     */
    private int page;//当前页数
    private int size;//每页显示数量

    @Override
    protected WeikeContentContract.IPresenter createPresenter() {
        return new WeikeContentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_weike_content;
    }

    @Override
    protected void initView() {
        // Must run first: initHeadView needs grade_name, and the first request needs grade_id,
        // category_id, page and size.
        initData();
        initHeadView();//设置toolbar

        mLinearLayoutManager = new CustomLinearLayoutManager(this);
        mLinearLayoutManager.setScrollEnabled(true);//允许滚动

        // Header and footer are inflated before initAdapter, which attaches them to the adapter.
        HeadView = View.inflate(this, R.layout.item_weike_home_search,null);
        FootView = View.inflate(this,R.layout.item_weike_search_foot,null);

        //点击跳转到搜索页面
        HeadView.findViewById(R.id.layout_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search gets the grade id stored by UserUtil, not this screen's grade_id extra.
                String gradeId = UserUtil.getWeikeGradeId(getContext());
                Intent intent = new Intent(getContext(), WeikeSearchActivity.class);
                intent.putExtra("grade_id",gradeId);
                startActivity(intent);
            }
        });

        // Runs after the layout manager and both header and footer exist, because the adapter
        // setup uses all three.
        initAdapter();//初始化适配器

        //首次加载数据
        if(isHot){  //如果是最热
            if (grade_id.equals("")){
                mPresenter.postWeikeHotContent(category_id,String.valueOf(page),String.valueOf(size));
            }else {
                mPresenter.postWeikeHotHaveGradeContent(category_id,grade_id,String.valueOf(page),String.valueOf(size));
            }
        }else {
            if (grade_id.equals("")){
                mPresenter.postWeikeAllContent(category_id,String.valueOf(page),String.valueOf(size));
            }else {
                mPresenter.postWeikeContent(category_id,grade_id,String.valueOf(page),String.valueOf(size));
            }
        }

        mRefresWeikecontent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRef = true;
                // Refresh restarts at page 1 and empties the list first; otherwise the id check in
                // onSuccessWeikeContent would drop the reloaded items as duplicates of old ones.
                page = 1;
                if (dataBeanList.size() > 0){
                    dataBeanList.clear();
                    mWeikeContentAdapter.notifyDataSetChanged();
                }
                if(isHot){  //加载最热微课
                    if (grade_id.equals("")){
                        mPresenter.postWeikeHotContent(category_id,String.valueOf(page),String.valueOf(size));
                    }else {
                        mPresenter.postWeikeHotHaveGradeContent(category_id,grade_id,String.valueOf(page),String.valueOf(size));
                    }
                }else { //加载全部微课
                    if (grade_id.equals("")){
                        mPresenter.postWeikeAllContent(category_id,String.valueOf(page),String.valueOf(size));
                    }else {
                        mPresenter.postWeikeContent(category_id,grade_id,String.valueOf(page),String.valueOf(size));
                    }
                }

                hideMyprogressDialog();
                // Turns loading more back on, since a non-success reply calls
                // finishLoadMoreWithNoMoreData.
                mRefresWeikecontent.setNoMoreData(false);
            }
        });
        mRefresWeikecontent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, e.g. from 3 to 4; if that request
                // fails, onFailedWeikeContent sets it back to 3.
                page++;
                isRef = false;
                if(isHot){  //加载最热微课
                    if (grade_id.equals("")){
                        mPresenter.postWeikeHotContent(category_id,String.valueOf(page),String.valueOf(size));
                    }else {
                        mPresenter.postWeikeHotHaveGradeContent(category_id,grade_id,String.valueOf(page),String.valueOf(size));
                    }
                }else { //加载全部微课
                    if (grade_id.equals("")){
                        mPresenter.postWeikeAllContent(category_id,String.valueOf(page),String.valueOf(size));
                    }else {
                        mPresenter.postWeikeContent(category_id,grade_id,String.valueOf(page),String.valueOf(size));
                    }
                }

                hideMyprogressDialog();
            }
        });



    }

    /**
     * Shows the base toolbar's back button and title; the title is grade_name followed by "微课",
     * e.g. "三年级" gives "三年级微课".
     */
    private void initHeadView(){
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setVisibility(View.VISIBLE);
        mTextViewTitle.setText(grade_name + "微课");
    }

    private void initAdapter(){
        mWeikeContentAdapter = new WeikeContentAdapter(R.layout.item_weike_content,dataBeanList);
        mWeikeContentAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // With false, the scale-in animation plays each time an item comes into view, not only the
        // first time.
        mWeikeContentAdapter.isFirstOnly(false);
        mWeikeContentAdapter.addHeaderView(HeadView);
        mWeikeContentAdapter.addFooterView(FootView);

        mWeikeContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes dataBeanList directly, and the series id goes to
                // WeikePlayActivity under "series_id", the key that activity reads in initData.
                WeikeContentBean.DataBean dataBean  = dataBeanList.get(position);
                String series_id = dataBean.getId();
                Intent intent = new Intent(WeikeContentActivity.this,WeikePlayActivity.class);
                intent.putExtra("series_id",series_id);
                startActivity(intent);
            }
        });
        mRcvWeikecontent.setLayoutManager(mLinearLayoutManager);
        mRcvWeikecontent.setAdapter(mWeikeContentAdapter);
    }

    /**
     * Handles the back image and the hot/all toggle, both wired up by the view binding.
     */
    @OnClick({R.id.image_back, R.id.btn_weikecontent_hot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back://返回
                finish();
                break;
            case R.id.btn_weikecontent_hot: //热门与全部切换
                // A toggle tap while the list is scrolling or settling is ignored.
                if (mRcvWeikecontent.getScrollState() == RecyclerView.SCROLL_STATE_IDLE){//如果当前没有滚动
                    // Like refresh, this resets to page 1, turns load-more back on and empties the
                    // list before reloading in the new mode. isRef is left false, so the reply
                    // only calls finishLoadMore.
                    page = 1;
                    isHot = !isHot;
                    mRefresWeikecontent.setNoMoreData(false);
                    if (dataBeanList.size() > 0){
                        dataBeanList.clear();
                        mWeikeContentAdapter.notifyDataSetChanged();
                    }
                    if (isHot){
                        // The icon shows the mode just chosen: ishot image for hot, hot image for
                        // all.
                        mIvWeikecontentHot.setImageDrawable(getResources().getDrawable(R.mipmap.image_weikecontent_ishot));
                        if (grade_id.equals("")){
                            mPresenter.postWeikeHotContent(category_id,String.valueOf(page),String.valueOf(size));
                        }else {
                            mPresenter.postWeikeHotHaveGradeContent(category_id,grade_id,String.valueOf(page),String.valueOf(size));
                        }
                    }else {
                        mIvWeikecontentHot.setImageDrawable(getResources().getDrawable(R.mipmap.image_weikecontent_hot));
                        if (grade_id.equals("")){
                            mPresenter.postWeikeAllContent(category_id,String.valueOf(page),String.valueOf(size));
                        }else {
                            mPresenter.postWeikeContent(category_id,grade_id,String.valueOf(page),String.valueOf(size));
                        }
                    }
                }
                break;
        }
    }

    private void initData() {
        Intent intent = getIntent();
        dataBeanList = new ArrayList<>();
        grade_id = intent.getStringExtra("grade_id");
        grade_name = intent.getStringExtra("grade_name");
        category_id = intent.getStringExtra("category_id");

        // A missing extra falls back to page 1 and 20 items per page.
        page = intent.getIntExtra("page",1);
        size = intent.getIntExtra("size",20);
    }

    @Override
    public void onFailedWeikeContent() {
        // The page that failed is asked for again by the next load more.
        page--;
        // Only a failed refresh closes the refresh indicator; the load-more state is closed in
        // every case.
        if (isRef){
            isRef = false;
            mRefresWeikecontent.finishRefresh();
        }
        mRefresWeikecontent.finishLoadMore();
    }

    @Override
    public void onSuccessWeikeContent(WeikeContentBean weikeContentBean) {
        // Success means status 1 with a non-null data list; anything else adds no items.
        if (weikeContentBean.getStatus() == 1 && weikeContentBean.getData() != null){
            // Each non-null item is appended only if no item with the same id is already listed,
            // e.g. listed ids a,b plus reply a,c give a,b,c. The check scans the whole list for
            // each reply item.
            for (int i = 0; i < weikeContentBean.getData().size(); i++) {
                if (weikeContentBean.getData().get(i) != null){
                    boolean contain = false;
                    for (int j = 0; j < dataBeanList.size(); j++) {
                        String id = weikeContentBean.getData().get(i).getId();
                        if (dataBeanList.get(j).getId().equals(id)){
                            contain = true;
                            break;
                        }
                    }
                    if (!contain){
                        dataBeanList.add(weikeContentBean.getData().get(i));
                    }
                }
            }
            // One notify after the whole merge, instead of one per added item.
            mWeikeContentAdapter.notifyDataSetChanged();
            if (isRef){
                isRef = false;
                mRefresWeikecontent.finishRefresh();
            }
            mRefresWeikecontent.finishLoadMore();
        }else {
           // Load-more stays off after this until a refresh or the toggle calls
           // setNoMoreData(false).
           mRefresWeikecontent.finishLoadMoreWithNoMoreData();
        }
        // With nothing to show, the refresh layout and list are hidden and the empty layout is
        // shown. The hot button stays, so the user can switch and reload; a later reply with items
        // shows the list again.
        if (dataBeanList.size() == 0){
            mBtnWeikecontentHot.setVisibility(View.VISIBLE);
            mRefresWeikecontent.setVisibility(View.GONE);
            mRcvWeikecontent.setVisibility(View.GONE);
            mlayoutNoneWeikecontent.setVisibility(View.VISIBLE);
        } else {
            mBtnWeikecontentHot.setVisibility(View.VISIBLE);
            mRefresWeikecontent.setVisibility(View.VISIBLE);
            mRcvWeikecontent.setVisibility(View.VISIBLE);
            mlayoutNoneWeikecontent.setVisibility(View.GONE);
        }
    }

}
