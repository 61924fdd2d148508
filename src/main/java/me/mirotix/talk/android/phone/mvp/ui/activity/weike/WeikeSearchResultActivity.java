/*
 * Shows the weike search results handed over in the launching intent: status 0 shows the
 * empty-result layout and hides the list, and otherwise the serialized list fills a linear list
 * with a scale-in animation and a footer. Tapping a row opens WeikePlayActivity for that item's
 * id.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.weike;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikeSearchBean;
import me.mirotix.talk.android.phone.mvp.ui.adapter.weike.WeikeSearchResultAdapter;
import me.mirotix.talk.android.phone.utils.CustomLinearLayoutManager;

public class WeikeSearchResultActivity extends BaseActivity {

    @BindView(R.id.rcv_weikesearchresult)
    RecyclerView mRcvWeikesearchresult;
    @BindView(R.id.layout_none_weikesearchresult)
    LinearLayout mLayoutNoneWeikesearchresult;
    private WeikeSearchResultAdapter mWeikeSearchResultAdapter;
    private List<WeikeSearchBean.DataBean> mDataSearchBeans;
    private View FootView;
    private CustomLinearLayoutManager mLinearLayoutManager;
    private int mStatus;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_weike_search_result;
    }

    @Override
    protected void initView() {
        // Must run before initAdapter, because the adapter is built on mDataSearchBeans.
        initData();
        initHeadView();
        mLinearLayoutManager = new CustomLinearLayoutManager(this);
        //true启用，false禁用
        mLinearLayoutManager.setScrollEnabled(true);
        // Inflated before initAdapter, which attaches it as the list footer.
        FootView = View.inflate(this, R.layout.item_weike_search_foot, null);

        initAdapter();

        // getIntExtra defaults to 0, so an intent without "status" also shows the empty layout.
        if (mStatus == 0) {
            //没有数据
            mLayoutNoneWeikesearchresult.setVisibility(View.VISIBLE);
            mRcvWeikesearchresult.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        mWeikeSearchResultAdapter = new WeikeSearchResultAdapter(R.layout.item_weike_content, mDataSearchBeans);
        mWeikeSearchResultAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // With isFirstOnly(false), the scale-in animation plays each time a row scrolls into view,
        // not only the first time.
        mWeikeSearchResultAdapter.isFirstOnly(false);
        mWeikeSearchResultAdapter.addFooterView(FootView);
        mWeikeSearchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id is passed as "series_id" for the player screen to load.
                String series_id = mDataSearchBeans.get(position).getId();
                Intent intent = new Intent(WeikeSearchResultActivity.this, WeikePlayActivity.class);
                intent.putExtra("series_id", series_id);
                startActivity(intent);
            }
        });
        mRcvWeikesearchresult.setLayoutManager(mLinearLayoutManager);
        mRcvWeikesearchresult.setAdapter(mWeikeSearchResultAdapter);
    }

    private void initData() {
        mDataSearchBeans = new ArrayList<>();
        mStatus = getIntent().getIntExtra("status", 0);
        // Replaces the empty list created just above with the list the search screen serialized
        // under this key.
        mDataSearchBeans = (List<WeikeSearchBean.DataBean>) getIntent().getSerializableExtra("weikeSearchBeanList");

    }

    private void initHeadView() {
        mTextViewTitle.setVisibility(View.VISIBLE);
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setText("搜索结果");
    }

    @OnClick(R.id.image_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            default:
                break;
        }
    }

}
