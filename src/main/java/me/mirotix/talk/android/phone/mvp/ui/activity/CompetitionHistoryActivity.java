/*
 * Shows the user's competition history as a list and opens CompetitionActivity for the tapped
 * entry. initView builds the adapter over mListData and requests the history once; the presenter
 * delivers it through updateCompetitionHistory, which refills the same list. Unlike the stage
 * screen, this one does not reload on resume.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.CompetitionHistoryContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.CompetitionPaperInfoBean;
import me.mirotix.talk.android.phone.mvp.presenter.CompetitionHistoryPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.CompetitionBarAdapter;

public class CompetitionHistoryActivity extends BaseMvpActivity<CompetitionHistoryContract.IPresenter> implements CompetitionHistoryContract.IView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private CompetitionBarAdapter mAdapter;
    ArrayList<CompetitionPaperInfoBean.DataBean.ConpetitionBean> mListData;

    @Override
    protected void initView() {
        setTitleText("大赛记录");
        mImageViewBack.setVisibility(View.VISIBLE);

        mListData = new ArrayList<>();
        mAdapter = new CompetitionBarAdapter(R.layout.item_competitionbar, mListData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, CompetitionActivity.class);
                // Passes the cp_id from the entry's apply record; CompetitionActivity reads it on
                // each resume to load that competition's stages.
                intent.putExtra("cp_id", mListData.get(position).getApply().getCp_id());
                startActivity(intent);
            }
        });

        mPresenter.getCompetitionHistory();
    }

    @Override
    protected CompetitionHistoryPresenter createPresenter() {
        return new CompetitionHistoryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_competition_history;
    }

    @Override
    public void updateCompetitionHistory(CompetitionPaperInfoBean.DataBean data) {
        // A null response leaves the current rows shown, while a response without a conpetition
        // list clears them.
        if (data != null) {
            mListData.clear();
            if (data.getConpetition() != null) {
                mListData.addAll(data.getConpetition());
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
