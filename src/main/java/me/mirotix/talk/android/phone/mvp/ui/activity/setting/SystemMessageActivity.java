/*
 * Shows a paged list of system messages, starting from the list passed in through the
 * "listEntities" intent extra, and lets the user pull to refresh or scroll up to load more. Both
 * gestures send the page and page size to the presenter as strings. onSuccessStudentSettingMsg
 * then appends the returned page, clearing the list first when isRef marks a refresh. Tapping an
 * item opens SystemMsgDetailActivity with the item and its position, and onActivityResult marks
 * that item read when the detail screen returns the position as its result code. The adapter, the
 * listeners and the result handler all work on one list object, which is only changed in place
 * after initData.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import me.mirotix.talk.android.phone.mvp.contract.StudentSettingMsgContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.SysMsgBean;
import me.mirotix.talk.android.phone.mvp.presenter.setting.StudentSettingMsgPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.SystemMessageAdapter;
import me.mirotix.talk.android.phone.utils.CustomLinearLayoutManager;

/**
 * 系统消息
 */
public class SystemMessageActivity extends BaseMvpActivity<StudentSettingMsgContract.IPresenter> implements StudentSettingMsgContract.IView {
    @BindView(R.id.rec_systemmsg)
    RecyclerView recSystemmsg;
    @BindView(R.id.refres_systemmsg)
    SmartRefreshLayout refresSystemmsg;

    /**
     * Backing list handed to the adapter by reference; after initData it must only be changed with
     * clear/addAll followed by notifyDataSetChanged, since the adapter was built over this same
     * object.
     */
    private List<SysMsgBean.DataEntity.ListEntity> listEntities;
    private SystemMessageAdapter systemMessageAdapter;
    private CustomLinearLayoutManager customLinearLayoutManager;
    /**
     * True while a pull-to-refresh request is pending; tells onSuccessStudentSettingMsg to finish
     * the refresh animation and clear before appending.
     */
    private boolean isRef = false;

    /**
     * 1-based page of the last request: refresh resets it to 1 and each load-more adds one, e.g.
     * two load-mores after the first page ask for page 3 with size 10.
     */
    private int page = 1;
    private int size = 10;
    private SysMsgBean.DataEntity.ListEntity Entitie;

    @Override
    protected StudentSettingMsgContract.IPresenter createPresenter() {
        return new StudentSettingMsgPresenter();
    }

    @Override
    protected void initView() {
        // initData must run before iniAdapter, because the adapter is built over the list it
        // loads.
        initData();
        mTextViewTitle.setText("系统消息");
        mTextViewTitle.setVisibility(View.VISIBLE);
        mImageViewBack.setVisibility(View.VISIBLE);

        iniAdapter();
        systemMessageAdapter.notifyDataSetChanged();
        refresSystemmsg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRef = true;
                page = 1;
                // Empties the screen at once while the request runs; the response handler clears
                // again for a refresh, so items that arrive in between are not kept twice.
                if (listEntities != null && listEntities.size() != 0) {
                    listEntities.clear();
                    systemMessageAdapter.notifyDataSetChanged();
                }
                mPresenter.postStudentSettingMsg(page + "", size + "");
                // Re-enables load-more, which finishLoadMoreWithNoMoreData turns off after a
                // failed or listless response.
                refresSystemmsg.setNoMoreData(false);
            }
        });
        refresSystemmsg.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRef = false;
                // The page advances before the call, e.g. from 1 to 2, so the request sends "2"
                // and "10".
                page++;
                mPresenter.postStudentSettingMsg(page + "", size + "");
            }
        });
    }

    private void iniAdapter() {
        customLinearLayoutManager = new CustomLinearLayoutManager(getContext());
        customLinearLayoutManager.setScrollEnabled(true);
        systemMessageAdapter = new SystemMessageAdapter(R.layout.item_systemmessage, listEntities);
        systemMessageAdapter.openLoadAnimation(2);
        systemMessageAdapter.isFirstOnly(true);
        systemMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes listEntities directly, relying on the adapter showing this list
                // with no header rows.
                Entitie = listEntities.get(position);
                Intent intent = new Intent(SystemMessageActivity.this, SystemMsgDetailActivity.class);
                intent.putExtra("bean", Entitie);
                intent.putExtra("position", position);
                // Unread items use request code 0 and read ones 1; only code 0 is handled in
                // onActivityResult, so returning from an already read item changes nothing.
                if (Entitie.getIs_read() == 0) {
                    startActivityForResult(intent,0);
                }else {
                    startActivityForResult(intent,1);
                }
            }
        });
        recSystemmsg.setLayoutManager(customLinearLayoutManager);
        recSystemmsg.setAdapter(systemMessageAdapter);
    }

    private void initData() {
        listEntities = new ArrayList<>();
        listEntities = (List<SysMsgBean.DataEntity.ListEntity>) getIntent().getSerializableExtra("listEntities");
    }

    @Override
    public void onSuccessStudentSettingMsg(SysMsgBean sysMsgBean) {
        // A response counts only with status 1 and a non-null list; an empty list still takes this
        // branch, appending nothing and leaving load-more enabled.
        if (sysMsgBean != null && sysMsgBean.getStatus() == 1 && sysMsgBean.getData().getList() != null) {
            if (isRef) {
                // Clearing here means a refresh replaces the list instead of appending to what was
                // shown.
                refresSystemmsg.finishRefresh();
                listEntities.clear();
            }
            listEntities.addAll(sysMsgBean.getData().getList());
            systemMessageAdapter.notifyDataSetChanged();
            refresSystemmsg.finishLoadMore();
        } else {
            if (isRef) {
                refresSystemmsg.finishRefresh();
            }
            // A null bean, another status or a null list stops further load-more until the next
            // refresh calls setNoMoreData(false).
            refresSystemmsg.finishLoadMoreWithNoMoreData();
        }
    }


    @OnClick({R.id.text_left, R.id.text_title})
    public void onViewClicked(View view) {
        // text_title is bound too but falls to default, so only text_left closes the screen.
        switch (view.getId()) {
            case R.id.text_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only returns from unread items (request code 0) can change the read flag.
        if (requestCode==0){
            // 详情页以列表位置作为结果码返回
            if (resultCode >= 0 && resultCode < listEntities.size()) {
                // Out-of-range codes, such as negative ones, are skipped by the bounds check
                // above, so only a real list index is marked read.
                listEntities.get(resultCode).setIs_read(1);
            }
            if (systemMessageAdapter!=null){
                systemMessageAdapter.notifyDataSetChanged();
            }
        }
    }
}
