/*
 * Picks one of two ranking requests from the intent extras, and both replies end in show. show
 * fills the user's own row and refills the list that RankListAdapter draws. In homework mode the
 * radio group requests the ranking again whenever the order is switched. In exam mode the group is
 * hidden and a single request is made.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.RankContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.RankBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.RankKSBarBean;
import me.mirotix.talk.android.phone.mvp.presenter.RankPresenter;
import me.mirotix.talk.android.phone.mvp.ui.view.CircleImageView;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

/**
 * Ranking of a homework ("job_id", ordered by score or by time spent) or of an exam paper
 * ("examination" with "bid" and "unit_id"): the user's own place on top, everyone below.
 */
public class RankActivity extends BaseMvpActivity<RankContract.IPresenter> implements RankContract.IView {
    /**
     * Order values sent with the homework ranking request.
     */
    private static final String ORDER_SCORE = "score";
    private static final String ORDER_TIME = "time";

    @BindView(R.id.textinfo)
    RadioGroup textinfo;
    @BindView(R.id.tv_excellent)
    TextView tv_excellent;
    @BindView(R.id.image)
    CircleImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.rank)
    TextView rank;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.up_score)
    TextView up_score;
    @BindView(R.id.lv_sort)
    ListView lv_sort;
    @BindView(R.id.tv_up)
    TextView tv_up;
    @BindView(R.id.rank_title_tv)
    TextView rank_title_tv;

    /**
     * Shared with the adapter; show replaces its contents and notifies the adapter, so the list
     * object itself never changes.
     */
    private final List<RankBean.DataBean.ListBean> mList = new ArrayList<>();
    private BaseAdapter mAdapter;

    @Override
    protected RankPresenter createPresenter() {
        return new RankPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initView() {
        // The adapter must exist before any reply arrives, because show calls notifyDataSetChanged
        // on it.
        mAdapter = new RankListAdapter();
        lv_sort.setAdapter(mAdapter);
        if (getIntent().getBooleanExtra("examination", false)) {
            rank_title_tv.setText("考试排名");
            // An exam ranking has no order choice, so the toggle is hidden.
            textinfo.setVisibility(View.GONE);
            // bid is read as an int and unit_id as a long, each defaulting to 0 when absent; both
            // are then sent as strings.
            mPresenter.getRankExam(String.valueOf(getIntent().getIntExtra("bid", 0)),
                    String.valueOf(getIntent().getLongExtra("unit_id", 0)));
        } else {
            rank_title_tv.setText("作业排名");
            // Final so that the listener can use it; a missing extra leaves it null.
            final String jobId = getIntent().getStringExtra("job_id");
            textinfo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // radio_right selects time order; any other checked id selects score order.
                    mPresenter.getRank(jobId, checkedId == R.id.radio_right ? ORDER_TIME : ORDER_SCORE);
                }
            });
            // The first load is by score, whichever button the layout starts with checked.
            mPresenter.getRank(jobId, ORDER_SCORE);
        }
    }

    @Override
    public void updateRank(RankBean.DataBean data, String order) {
        // The order argument is not used, so both orders render the same way.
        show(data);
    }

    @Override
    public void updateRankExam(RankKSBarBean.DataBean data) {
        // RankKSBarBean.DataBean is passed where RankBean.DataBean is expected, so the exam data
        // must be that type or a subtype of it.
        show(data);
    }

    private void show(RankBean.DataBean data) {
        // A null reply leaves the previous content on screen.
        if (data == null) {
            return;
        }
        RankBean.DataBean.ListBean me = data.getUser();
        // Without a user entry the header views keep their earlier values, but the list is still
        // refreshed.
        if (me != null) {
            name.setText(me.getName());
            rank.setText("第" + me.getRank() + "名");
            score.setText(me.getScore() + "分");
            // Only a student below the first place has someone to catch up with.
            boolean behind = !TextUtils.isEmpty(me.getUp_score()) && !"1".equals(me.getRank());
            // Example: rank "3" with up_score "5" shows both views with the text 5分, while rank
            // "1" hides them even when up_score is set.
            tv_up.setVisibility(behind ? View.VISIBLE : View.GONE);
            up_score.setVisibility(behind ? View.VISIBLE : View.GONE);
            // The text is written whether or not the views are visible.
            up_score.setText(me.getUp_score() + "分");
            GlideUtils.show(mContext, me.getAvatar(), image, R.mipmap.default_avatar);
        }
        tv_excellent.setText("优秀 " + data.getExcellent() + " 人");
        // Clearing before adding makes every reply replace the list rather than extend it.
        mList.clear();
        if (data.getList() != null) {
            mList.addAll(data.getList());
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.goback)
    public void goback(View view) {
        finish();
    }

    /** The ranked rows: a medal for the first three places, else the place number. */
    private class RankListAdapter extends BaseAdapter {
        /**
         * Medal images for places one to three, indexed by position.
         */
        private final int[] medals = {R.mipmap.rank_1, R.mipmap.rank_2, R.mipmap.rank_3};

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            // A reused row is refilled in full below, so no value from its earlier position
            // remains.
            if (row == null) {
                row = LayoutInflater.from(mContext).inflate(R.layout.item_rank, parent, false);
            }
            RankBean.DataBean.ListBean item = mList.get(position);
            ((TextView) row.findViewById(R.id.tv_rank_username)).setText(item.getName());
            ((TextView) row.findViewById(R.id.tv_rank_time)).setText(item.getCommit_time());
            ((TextView) row.findViewById(R.id.tv_rank_score)).setText(item.getScore() + "分");
            ((TextView) row.findViewById(R.id.tv_number)).setText(String.valueOf(position + 1));
            // The top three rows show a medal instead of the number.
            row.findViewById(R.id.tv_number).setVisibility(position < 3 ? View.GONE : View.VISIBLE);
            ImageView medal = (ImageView) row.findViewById(R.id.iv_rank_1);
            medal.setVisibility(position < 3 ? View.VISIBLE : View.GONE);
            // Math.min keeps the index inside the three-element array; for position 7 it picks
            // medals[2] for an image that is hidden.
            medal.setBackgroundResource(medals[Math.min(position, 2)]);
            // The avatar is loaded through GlideUtils together with the default avatar mipmap, the
            // same as for the user's own row.
            GlideUtils.show(mContext, item.getAvatar(), (ImageView) row.findViewById(R.id.iv_rank_userimg), R.mipmap.default_avatar);
            return row;
        }
    }
}
