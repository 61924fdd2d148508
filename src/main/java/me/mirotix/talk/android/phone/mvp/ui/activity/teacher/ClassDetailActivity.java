/*
 * Shows one class's management screen as three swipeable tabs (class settings, students, bound
 * textbook) and opens it on the tab the caller asked for. initView reads a "page" index and a
 * serialized "classInfo" entry from the launching Intent. It gives all three fragments that class
 * data, then wires the fragment and title lists into a pager adapter that the tab strip follows.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TeacherClassBean;
import me.mirotix.talk.android.phone.mvp.ui.adapter.TabFragmentPagerAdapter;
import me.mirotix.talk.android.phone.mvp.ui.fragment.ClassDetailSettingFragment;
import me.mirotix.talk.android.phone.mvp.ui.fragment.ClassDetailStudentFragment;
import me.mirotix.talk.android.phone.mvp.ui.fragment.ClassDetailTextbookFragment;

/**
 * 班级详情页面
 */

public class ClassDetailActivity extends BaseActivity {
    /**
     * The PAGE_* values are tab positions that match the insertion order of mListFragment and
     * mListTitle, so callers pass one of them as the "page" extra.
     */
    public static final  int             PAGE_SETTING   = 0;
    public static final  int             PAGE_STUDENT   = 1;
    public static final  int             PAGE_TEXTBOOK  = 2;
    @BindView(R.id.tablayout)
    SlidingTabLayout     mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager            mViewPager;
    private TabFragmentPagerAdapter mPaperAdapter;
    private List<Fragment>          mListFragment;
    private List<String>            mListTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    @Override
    protected void initView() {
        // Falls back to the settings tab when the caller sends no "page" extra; any other number
        // is passed unchanged to setCurrentTab.
        int page = getIntent().getIntExtra("page", PAGE_SETTING);
        TeacherClassBean.DataEntity.ListEntity classInfo = (TeacherClassBean.DataEntity.ListEntity) getIntent()
                .getSerializableExtra("classInfo");
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setText("班级管理");
        mListTitle = new ArrayList<>();
        mListTitle.add("班级设置");
        mListTitle.add("我的学生");
        mListTitle.add("绑定教材");
        ClassDetailSettingFragment settingFragment = new ClassDetailSettingFragment();
        ClassDetailStudentFragment studentFragment = new ClassDetailStudentFragment();
        ClassDetailTextbookFragment textbookFragment = new ClassDetailTextbookFragment();
        // One Bundle is shared by all three fragments, so each reads the same "classInfo" entry,
        // which is null if the Intent carried none.
        Bundle bundle = new Bundle();
        bundle.putSerializable("classInfo", classInfo);
        settingFragment.setArguments(bundle);
        studentFragment.setArguments(bundle);
        textbookFragment.setArguments(bundle);
        mListFragment = new ArrayList<>();
        mListFragment.add(settingFragment);
        mListFragment.add(studentFragment);
        mListFragment.add(textbookFragment);

        // Fragments and titles are paired by index, so the two lists must keep the same length and
        // order.
        mPaperAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mListFragment, mListTitle);

        mViewPager.setAdapter(mPaperAdapter);
        // The tab strip reads its tabs from the pager's adapter, so setAdapter has to run before
        // setViewPager.
        mTabLayout.setViewPager(mViewPager);

        // Selecting the tab also moves the pager to that page, so the requested page is visible as
        // soon as the screen opens.
        mTabLayout.setCurrentTab(page);
    }
}
