/*
 * Shows a teacher's classes as a paged, pull-to-refresh list and opens the class detail, homework
 * and join screens from it. initView builds the adapter over mListClass, wires the footer and row
 * buttons, then starts the first load. Every later reload uses the same pair of calls: initData
 * resets the paging state and getClassList requests the next page. The presenter answers through
 * updateTeacherClassList, which merges new classes by cid, and finishRefresh, which stops both
 * spinners. mPage, mTotal and mListClass are shared by these calls and must be reset together.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.app.Activity;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpFragment;
import me.mirotix.talk.android.phone.mvp.contract.TeacherClassContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TeacherClassBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDataBean;
import me.mirotix.talk.android.phone.mvp.presenter.TeacherClassPresenter;
import me.mirotix.talk.android.phone.mvp.ui.activity.teacher.ClassDetailActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.teacher.ClassWorkCheckActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.teacher.ClassWorkCreateActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.teacher.JoinClassActivity;
import me.mirotix.talk.android.phone.mvp.ui.adapter.TeacherClassAdapter;
import me.mirotix.talk.android.phone.utils.CustomLinearLayoutManager;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class TeacherClassFragment extends BaseMvpFragment<TeacherClassContract.IPresenter> implements TeacherClassContract.IView {

    /**
     * Placeholder total used until the first response arrives; it only has to exceed zero so that
     * getClassList sends the first request while the list is still empty.
     */
    private static final int TOTAL_DEFAULT = 100;
    /** JoinClassActivity answers RESULT_OK (ischange "changed") once a join request is sent. */
    private static final int REQUEST_JOIN_CLASS = 1;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private View mViewClassAdd;
    private View mViewEmpty;
    private TeacherClassAdapter mAdapter;
    /**
     * Backing list handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<TeacherClassBean.DataEntity.ListEntity> mListClass;
    /**
     * Class count the server reports for the whole list, parsed in updateTeacherClassList; paging
     * stops once mListClass reaches it.
     */
    private int mTotal;
    /**
     * Next page number to request; starts at 1 and is advanced each time a request is sent.
     */
    private int mPage;

    CustomLinearLayoutManager customLinearLayoutManager;

    public TeacherClassFragment() {
        // Required empty public constructor
    }
    @Override
    protected TeacherClassPresenter createPresenter() {
        return new TeacherClassPresenter();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_myclass;
    }

    @Override
    protected void initView(View view) {
        mPresenter.postDSYTokne();
        mListClass = new ArrayList<>();
        mAdapter = new TeacherClassAdapter(R.layout.item_teacher_class, mListClass);

        // The join-class row is added as an adapter footer, so it stays below the last class
        // however many pages load.
        mViewClassAdd = View.inflate(getActivity(), R.layout.item_teacher_class_add, null);
        // The join result comes back through onActivityResult under REQUEST_JOIN_CLASS, which then
        // reloads the list from page one.
        mViewClassAdd.findViewById(R.id.llAddClass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 加入班级
                startActivityForResult(new Intent(mContext, JoinClassActivity.class), REQUEST_JOIN_CLASS);
            }
        });
        mAdapter.addFooterView(mViewClassAdd);

        // position is used directly as an index into mListClass, so the list must keep the same
        // order as the adapter rows.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                switch (view.getId()) {
                    // tvStuList and ivSetting both open ClassDetailActivity with the same class;
                    // only the "page" extra differs, 1 here and 0 for the settings button.
                    case R.id.tvStuList:
                        //班级成员页面
                        intent = new Intent(mContext, ClassDetailActivity.class);
                        intent.putExtra("page", 1);
                        // The cast requires the list entity type to implement Serializable,
                        // otherwise it throws ClassCastException.
                        intent.putExtra("classInfo", (Serializable) mListClass.get(position));
                        startActivity(intent);
                        break;
                    case R.id.ivSetting:
                        intent = new Intent(mContext, ClassDetailActivity.class);
                        intent.putExtra("page", 0);
                        intent.putExtra("classInfo", (Serializable) mListClass.get(position));
                        startActivity(intent);
                        break;
                    case R.id.tvCheckWork:
                        //查看作业页面
                        intent = new Intent(mContext, ClassWorkCheckActivity.class);
                        // Only the class id is passed to the homework check screen.
                        intent.putExtra("cid", mListClass.get(position).getCid());
                        startActivity(intent);
                        break;
                    case R.id.ivCreateWork:
                        //布置作业页面
                        intent = new Intent(mContext, ClassWorkCreateActivity.class);
                        // Gathers the class's books, cid and name plus the signed-in user's uid
                        // into one WorkDataBean, so the create screen receives them in a single
                        // extra.
                        WorkDataBean data = new WorkDataBean();
                        data.setBooks(mListClass.get(position).getBooks());//设置书的集合
                        data.setUid(UserUtil.getUid());//设置uid
                        data.setCid(mListClass.get(position).getCid());//设置cid
                        data.setClass_name(mListClass.get(position).getClass_name());//设置班级名字
                        intent.putExtra("data", data);
                        startActivity(intent);
                        break;
                }
            }
        });
        customLinearLayoutManager = new CustomLinearLayoutManager(getContext());
        customLinearLayoutManager.setScrollEnabled(true);
        mRecyclerView.setLayoutManager(customLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Pull-to-refresh discards everything and starts again at page one.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
                getClassList();
            }
        });
        // Load-more keeps the current list and page counter and only asks for the next page.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getClassList();
            }
        });

        initData();
        getClassList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 判断 HomeFragment 是否发生了变化
        if (GlobalParams.HOME_CHANGED) {
            GlobalParams.HOME_CHANGED = false;
            // 刷新数据
            initData();
            getClassList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves the list as it is.
        if (requestCode == REQUEST_JOIN_CLASS && resultCode == Activity.RESULT_OK) {
            initData();
            getClassList();
        }
    }

    /**
     * Resets paging for a fresh load: page 1, placeholder total, empty list. The adapter is
     * notified at once so old rows disappear before new data arrives. Load-more is re-enabled
     * because an earlier full load may have turned it off. Always follow with getClassList.
     */
    private void initData() {
        mPage = 1;
        mTotal = TOTAL_DEFAULT;
        mListClass.clear();
        mAdapter.notifyDataSetChanged();
        mSmartRefreshLayout.setEnableLoadMore(true);
    }

    /**
     * Sends one page request while fewer classes are shown than the total, otherwise turns
     * load-more off; after initData the size is 0 and mTotal is 100, so page 1 is requested and
     * mPage becomes 2.
     */
    private void getClassList() {
        // 加载下一页
        if (mListClass.size() < mTotal) {
            // Post-increment sends the current page number and advances the counter right away,
            // before any response.
            mPresenter.getTeacherClassList(mPage++);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
    }


    @Override
    public void updateTeacherClassList(TeacherClassBean.DataEntity data) {
        // A null, list-less or empty response leaves the list, the total and the load-more state
        // unchanged.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            try {
                // The total arrives as a string and is parsed before any entity is added, so a
                // non-numeric total throws before the list changes and the catch below drops the
                // whole page.
                mTotal = Integer.parseInt(data.getTotal());
                for (TeacherClassBean.DataEntity.ListEntity entity : data.getList()) {
                    // Entries without a cid are skipped, since cid is the key used to match
                    // duplicates.
                    if (entity.getCid() == null)
                        continue;
                    // 跳过已在列表中的班级
                    boolean isExist = false;
                    // Linear scan by cid so a class already shown is not added twice; with A and B
                    // listed and a page holding B and C, only C is appended.
                    for (TeacherClassBean.DataEntity.ListEntity classInfo : mListClass) {
                        if (entity.getCid().equals(classInfo.getCid())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist)
                        mListClass.add(entity);
                }
                mAdapter.notifyDataSetChanged();

                // The size counts only the distinct classes kept, so duplicates skipped above do
                // not bring the list closer to the total; with a total of 3 and three classes
                // listed, load-more is switched off.
                if (mListClass.size() >= mTotal) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }
            }catch (Exception e){}

        }
    }

    /**
     * Stops both the refresh and the load-more indicator, since the same callback ends either kind
     * of request.
     */
    @Override
    public void finishRefresh() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

}
