/*
 * Shows a paged ranking list together with one card for the current user and one for the
 * first-placed entry. toStart shows a progress dialog, requests page 1 through RankMiddle and
 * wires the SwipeRecyclerView. Pull-to-refresh resets page to 1, and scrolling to the end
 * increments it; both then request again. Each reply with requestCode 4 lands in onSuccess, which
 * reads the shared page field to decide whether to replace or extend listBeen, the list the
 * adapter renders.
 */
package me.mirotix.talk.android.phone.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.adapter.StudyRankAdapter;
import me.mirotix.talk.android.phone.bean.StudyRankBean;
import me.mirotix.talk.android.phone.middle.RankMiddle;
import me.mirotix.talk.android.phone.mvp.ui.view.CircularImageView;
import me.mirotix.talk.android.phone.mvp.ui.view.RoundImageView;
import me.mirotix.talk.android.phone.view.SwipeRecyclerView;

public class DiligentlyStudyRankActivity extends BaseAppCompatActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.ryl_rank)
    SwipeRecyclerView swipeRecyclerView;


    @Bind(R.id.iv_my_rank_userimg)
    CircularImageView ivRankUserimg;                        //我的头像
    @Bind(R.id.tv_my_rank_username)
    TextView tvRankUsername;                              //我的名字
    @Bind(R.id.tv_my_rank_school)
    TextView tvRankSchool;                                  //我的学校
    @Bind(R.id.my_study_num_tv)
    TextView studyNumTv;                                    //我的学习次数
    @Bind(R.id.my_tv_number)
    TextView tvNumber;                                      //我的名次

    @Bind(R.id.tv_rank_one_name)
    TextView tvRankOneName;                                   //第一名的名字
    @Bind(R.id.tv_first_score)
    TextView tvFirstScore;                                     //第一名的得分情况
    @Bind(R.id.img_rank_first)
    RoundImageView imgRankFirst;                                 //第一名的头像


    /**
     * The adapter renders listBeen, and onSuccess clears and refills that list in place, so the
     * adapter keeps the same list instance.
     */
    StudyRankAdapter adapter;
    ArrayList<StudyRankBean.DataBean.ListBean> listBeen = new ArrayList<>();
    /**
     * Holds the page last requested; the load listener sets it and onSuccess reads it, treating
     * the latest reply as belonging to this page.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diligently_study;
    }

    @Override
    protected void toStart() {
        // The dialog is hidden again only when a requestCode 4 reply reaches onSuccess.
        showMyprogressDialog();
        titleTv.setText("勤学榜");
        new RankMiddle(this, this).getStudyRankMsg(page);
        swipeRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.login_nopass));
        swipeRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        adapter = new StudyRankAdapter(this, listBeen);
        swipeRecyclerView.setAdapter(adapter);
        swipeRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                new RankMiddle(DiligentlyStudyRankActivity.this, DiligentlyStudyRankActivity.this).getStudyRankMsg(page);
            }

            @Override
            public void onLoadMore() {
                page++;
                new RankMiddle(DiligentlyStudyRankActivity.this, DiligentlyStudyRankActivity.this).getStudyRankMsg(page);

            }
        });
    }

    @Override
    public void onSuccess(Object result, int requestCode) {
        super.onSuccess(result, requestCode);
        if (requestCode == 4) {
            hideMyprogressDialog();
            StudyRankBean bean = (StudyRankBean) result;
            // A status other than 1 or a null list skips every update and only shows the no-more
            // footer.
            if(bean.getStatus()==1 && bean.getData().getList()!=null){
                //赋初值
                if(TextUtils.isEmpty(tvRankSchool.getText())){

                    // The user and first-place cards are filled only while the school text is
                    // still empty, which is normally the first successful reply; if the reply's
                    // school is empty, the block runs again on the next reply. Avatars load only
                    // when a URL is present.
                    if(!TextUtils.isEmpty(bean.getData().getUser().getAvatar())){
                        Picasso.with(this)
                                .load(bean.getData().getUser().getAvatar())
                                .error(R.mipmap.default_avatar)
                                .error(R.mipmap.default_avatar)
                                .into(ivRankUserimg);
                    }
                    // Reads list entry 0 only when the list is non-empty.
                    if(!bean.getData().getList().isEmpty() && !TextUtils.isEmpty(bean.getData().getList().get(0).getAvatar())){
                        Picasso.with(this)
                                .load(bean.getData().getList().get(0).getAvatar())
                                .error(R.mipmap.default_avatar)
                                .error(R.mipmap.default_avatar)
                                .into(imgRankFirst);
                    }

                    tvRankUsername.setText(bean.getData().getUser().getName());
                    tvRankSchool.setText(bean.getData().getUser().getSchool());
                    // Appending an empty string passes the rank as text, so setText never reads it
                    // as a resource id.
                    tvNumber.setText(bean.getData().getUser().getRank()+"");
                    studyNumTv.setText(bean.getData().getUser().getCount()+"次");
                    // An empty list leaves the first-place name and score unchanged.
                    if(!bean.getData().getList().isEmpty()){
                        tvRankOneName.setText(bean.getData().getList().get(0).getName());
                        tvFirstScore.setText("学习次数:"+bean.getData().getList().get(0).getCount()+"次");
                    }
                }

                // Page 1 replaces the list and ends the refresh; any other page appends and ends
                // the load-more state.
                if (page == 1) {
                    listBeen.clear();
                    swipeRecyclerView.complete();
                } else {
                    swipeRecyclerView.stopLoadingMore();
                }
                // Example: page 2 returns 20 rows, so listBeen grows from 20 to 40 and no footer
                // appears; page 3 then returns 7 rows, the list reaches 47 and the footer is
                // shown.
                listBeen.addAll(bean.getData().getList());
                // Tests this page against 20; a page with fewer rows means there is no more data.
                if(bean.getData().getList().size()<20){
                    swipeRecyclerView.onNoMore("-- 没有更多数据 --");
                }
                // A single full notify redraws every row, which covers both the replace and the
                // append case.
                adapter.notifyDataSetChanged();
            }else {
                // A rejected reply leaves listBeen untouched and shows the same footer as the last
                // page.
                swipeRecyclerView.onNoMore("-- 没有更多数据 --");
            }

        }
    }
}
