/*
 * Shows a daily leaderboard. initView reads three ids from the launching intent and asks the
 * presenter for rankings. updateDSRank then fills in the current user's name, best score and
 * avatar, the top entry, and a list of all entries. The challenge row only closes the screen.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.RankDailyContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.DSRankBean;
import me.mirotix.talk.android.phone.mvp.presenter.RankDailyPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.KYRankAdapter;
import me.mirotix.talk.android.phone.mvp.ui.view.CircularImageView;
import me.mirotix.talk.android.phone.mvp.ui.view.RoundImageView;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

public class RankDailyActivity extends BaseMvpActivity<RankDailyContract.IPresenter>
                               implements RankDailyContract.IView {
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.civ_head)
    CircularImageView civ_head;
    @BindView(R.id.img_rank_first)
    RoundImageView img_rank_first;
    @BindView(R.id.tv_rank_one_name)
    TextView tv_rank_one_name;
    @BindView(R.id.ry_rank)
    RecyclerView ry_rank;
    @BindView(R.id.tv_my_rankings)
    TextView tv_my_rankings;
    @BindView(R.id.tv_first_score)
    TextView tv_first_score;
    @BindView(R.id.li_go_challenge)
    LinearLayout li_go_challenge;
    /**
     * Replaced by a new adapter on every updateDSRank call that carries data.
     */
    KYRankAdapter kyAdapter;
    @Override
    protected RankDailyPresenter createPresenter() {
        return new RankDailyPresenter();
    }

    @Override
    protected void initView() {
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setText("排行榜");
        // getStringExtra returns null for any extra the intent lacks. These values are forwarded
        // unchecked, in the order sid, cid, gid rather than the order read.
        String cid = getIntent().getStringExtra("cid");
        String sid = getIntent().getStringExtra("sid");
        String gid = getIntent().getStringExtra("gid");
        // Set here so the list can lay out as soon as updateDSRank attaches an adapter.
        ry_rank.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.getDSRank(sid,cid,gid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank_daily;
    }

    @OnClick(R.id.li_go_challenge)
    public void onClickLiGo() {
        finish();
    }
    @Override
    public void updateDSRank(DSRankBean.DataBean dataBean) {
        // A null result leaves every view unchanged.
        if (dataBean!=null) {
            tv_user_name.setText(dataBean.getUserInfo().getReal_name());
            // A score of 95 shows as "最高得分95分".
            tv_my_rankings.setText("最高得分" + dataBean.getUserInfo().getScore() + "分");
            // With no avatar URL, the head image keeps whatever it already shows.
            if (!TextUtils.isEmpty(dataBean.getUserInfo().getAvatar())) {
                GlideUtils.show(mContext, dataBean.getUserInfo().getAvatar(), civ_head, R.mipmap.default_avatar, R.mipmap.default_avatar);
            }
            // The first list entry is treated as the top-ranked one. With an empty list, the top
            // name, score and image keep their earlier values.
            if (!dataBean.getList().isEmpty()) {
                tv_rank_one_name.setText(dataBean.getList().get(0).getReal_name());
                tv_first_score.setText(dataBean.getList().get(0).getScore() + "分");
                if (!TextUtils.isEmpty(dataBean.getList().get(0).getAvatar())) {
                    GlideUtils.show(mContext, dataBean.getList().get(0).getAvatar(), img_rank_first, R.mipmap.default_avatar, R.mipmap.default_avatar);
                }
            }
            // The adapter gets its own ArrayList holding the same entries, so adding to or
            // removing from the bean's list later does not change the adapter's list.
            ArrayList<DSRankBean.DataBean.ListBean> listBeans = new ArrayList<>();
            listBeans.addAll(dataBean.getList());
            kyAdapter = new KYRankAdapter(RankDailyActivity.this, listBeans);
            ry_rank.setAdapter(kyAdapter);
        }
    }
}
