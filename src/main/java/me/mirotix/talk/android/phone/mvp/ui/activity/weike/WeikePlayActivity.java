/*
 * Plays the video of one lesson series and shows two tabs for it: course introduction and course
 * content. initView creates the video controller, whose back callback finishes the screen, reads
 * series_id from the Intent and asks the presenter for the series. onSuccessWeikePlay builds both
 * fragments, each given the whole bean, and wires them into the pager and tab bar. On the first
 * success it also plays the first course's video. The player follows the activity lifecycle
 * through the YVideoPlayerManager singleton: resume, suspend, release and back press.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.weike;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixdarix.videoplay.VideoOnClick;
import com.ixdarix.videoplay.video.YVideoController;
import com.ixdarix.videoplay.video.YVideoPlayer;
import com.ixdarix.videoplay.video.YVideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.WeikePlayContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikePlayBean;
import me.mirotix.talk.android.phone.mvp.presenter.weike.WeikePlayPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.TabFragmentPagerAdapter;
import me.mirotix.talk.android.phone.mvp.ui.fragment.weike.WeikeCourseContentFragment;
import me.mirotix.talk.android.phone.mvp.ui.fragment.weike.WeikeCourseIntroduceFragment;

/**
 * 微课Video播放页面
 */
public class WeikePlayActivity extends BaseMvpActivity<WeikePlayContract.IPresenter> implements WeikePlayContract.IView {
    @BindView(R.id.video_weikeplay)
    YVideoPlayer videoWeikeplay;
    @BindView(R.id.tablayout_info_weikeplay)
    SlidingTabLayout tablayoutInfoWeikeplay;
    @BindView(R.id.vp_info_weikeplay)
    ViewPager vpInfoWeikeplay;
    @BindView(R.id.activity_weike_play_acvity)
    LinearLayout activityWeikePlayAcvity;

    /**
     * fragmentList and stringListTitle run in parallel, with index 0 the introduction and index 1
     * the content. getFfargment appends titles itself, so both lists must be emptied before a
     * rebuild.
     */
    private List<Fragment> fragmentList;//放Fragment的list集合
    private List<String> stringListTitle; //放tab标题的list集合

    /**
     * Stays null until the first successful reply, which is how that reply is told apart from
     * later ones.
     */
    private TabFragmentPagerAdapter tabFragmentPagerAdapter;

    private String series_id;
    private String course_id;

    private YVideoController mYVideoController;


    @Override
    protected WeikePlayPresenter createPresenter() {
        return new WeikePlayPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weike_play;
    }

    @Override
    protected void initView() {
        // The controller exists before the request goes out, so playVideo can use it when the
        // reply arrives.
        mYVideoController = new YVideoController(this, new VideoOnClick() {
            @Override
            public void onClickBack() {
                finish();
            }
        });
        initData();
        // Only the series id is sent; everything shown comes back in onSuccessWeikePlay.
        mPresenter.postWeikePlay(series_id);
    }

    private void initData() {
        fragmentList = new ArrayList<>();
        stringListTitle = new ArrayList<>();

        series_id = getIntent().getStringExtra("series_id");

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window regains focus on API 19 and above, this hides the navigation and
        // status bars again in immersive mode.
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    @Override
    public void onSuccessWeikePlay(WeikePlayBean weikePlayBean) {
        // A reply with a status other than 1 changes nothing on screen.
        if (weikePlayBean.getStatus() == 1) {
            if (tabFragmentPagerAdapter == null) {  //第一次为空（第一次初始化）
                fragmentList.clear();
                List<Fragment> ffargment = getFfargment(weikePlayBean);
                fragmentList.addAll(ffargment);
                initTablaoutViewpage();

                WeikePlayBean.DataBean.CourseContentBean course_content = weikePlayBean.getData().getCourse_content();
                List<WeikePlayBean.DataBean.CourseContentBean.CoursesBean> coursesBeanList = course_content.getCourses();
                // Only the first reply starts playback, using the first course in course_content;
                // later replies rebuild the tabs without restarting the video.
                String ccid = coursesBeanList.get(0).getCcid();
                playVideo(ccid);
            } else {   //更新fragment的时候
                fragmentList.clear();
                stringListTitle.clear();
                List<Fragment> ffargment = getFfargment(weikePlayBean);
                fragmentList.addAll(ffargment);
                // The adapter is dropped so initTablaoutViewpage sets a new one over the rebuilt
                // lists.
                tabFragmentPagerAdapter = null;
                initTablaoutViewpage();
            }
        }
    }

    /**
     * Returns the two fragments in fixed order, each with its own Bundle holding the same bean
     * under "WeikePlayBean", and appends the matching titles to stringListTitle as it goes.
     */
    private List<Fragment> getFfargment(WeikePlayBean weikePlayBean) {
        List<Fragment> fragments = new ArrayList<>();
        //课程介绍
        WeikeCourseIntroduceFragment weikeCourseIntroduceFragment = new WeikeCourseIntroduceFragment();
        Bundle bundle1 = new Bundle();  //传递参数
        bundle1.putSerializable("WeikePlayBean", weikePlayBean);
        weikeCourseIntroduceFragment.setArguments(bundle1);
        stringListTitle.add("课程介绍");

        //课程内容
        WeikeCourseContentFragment weikeCourseContentFragment = new WeikeCourseContentFragment();
        Bundle bundle2 = new Bundle();  //传递参数
        bundle2.putSerializable("WeikePlayBean", weikePlayBean);
        weikeCourseContentFragment.setArguments(bundle2);
        stringListTitle.add("课程内容");

        fragments.add(weikeCourseIntroduceFragment);
        fragments.add(weikeCourseContentFragment);
        return fragments;
    }

    private void initTablaoutViewpage() {
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, stringListTitle);
        // setViewPager comes after the adapter is set, so the tab bar reads the current titles.
        vpInfoWeikeplay.setAdapter(tabFragmentPagerAdapter);
        tablayoutInfoWeikeplay.setViewPager(vpInfoWeikeplay);
    }


    public void playVideo(String ccid) {
        // Releasing the current player first means at most one video plays at a time; then the CC
        // video info is set, the controller is attached to the player view and playback starts.
        YVideoPlayerManager.instance().releaseVideoPlayer(); // 释放播放器
        // 初始化播放器
        mYVideoController.setCCVideoInfo(ccid,
                "YOUR_CC_USER_ID",
                "YOUR_CC_API_KEY",
                null);
        videoWeikeplay.setController(mYVideoController);
        // 开始播放
        mYVideoController.autoStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        YVideoPlayerManager.instance().resumeVideoPlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        YVideoPlayerManager.instance().suspendNiceVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity is torn down.
        YVideoPlayerManager.instance().releaseVideoPlayer();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // If the player manager reports it handled the back press, the activity stays open.
        if (YVideoPlayerManager.instance().onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

}
