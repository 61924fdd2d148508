/*
 * Hosts three ExerciseBarFragment pages in a ViewPager driven by a SlidingTabLayout. initView
 * reads the "page" extra and builds the titles, creates one fragment per index, then wires the
 * pager adapter and the tab strip. These steps must run in this order because the adapter takes
 * both lists when it is created.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.bar;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity;
import me.mirotix.talk.android.phone.mvp.ui.adapter.TabFragmentPagerAdapter;
import me.mirotix.talk.android.phone.mvp.ui.fragment.ExerciseBarFragment;

public class ExerciseBarActivity extends BaseActivity {

    @BindView(R.id.tablayout_exercisebar)
    SlidingTabLayout tablayoutExercisebar;
    @BindView(R.id.vp_exercisebar)
    ViewPager vpExercisebar;
    private List<Fragment> fragmentList;
    private List<String> stringListTitle; //title
    private TabFragmentPagerAdapter barPageAdapter;
    /**
     * Read from the "page" intent extra, which defaults to 0 when it is absent.
     */
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_bar;
    }

    @Override
    protected void initView() {
        setTitleText("练习吧");
        mImageViewBack.setVisibility(View.VISIBLE);
        initData();
        getFargment();
        initTablaoutViewpage();
        // Only a value of 1 moves the pager, to the second tab; any other value leaves the first
        // tab selected.
        if (page == 1) {
            vpExercisebar.setCurrentItem(page); //定位到配音练习
        }
    }

    private void initTablaoutViewpage() {
        barPageAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, stringListTitle);
        vpExercisebar.setAdapter(barPageAdapter);
        // The tab strip reads its titles from the pager's adapter, so setAdapter must come first.
        tablayoutExercisebar.setViewPager(vpExercisebar);
    }

    private void initData() {
        page = getIntent().getIntExtra("page", 0);
        fragmentList = new ArrayList<>();
        stringListTitle = new ArrayList<>();
        stringListTitle.add("课程练习");
        stringListTitle.add("配音练习");
        stringListTitle.add("其他练习");
    }

    private void getFargment() {
        // The fragment built with index i sits at the same position as the i-th title, so the
        // three titles and three fragments stay aligned.
        for (int i = 0; i < 3; i++) {
            fragmentList.add(ExerciseBarFragment.newInstance(i));
        }
    }

}
