package me.mirotix.talk.android.phone.mvp.ui.adapter.exam;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.ui.fragment.DoExamFragment;

/**
 * Pages of the exam screen: one DoExamFragment a quiz, in quiz order. The pager marks the page on
 * screen visible, which starts that fragment's lazy load.
 */
public class DoExamFragmentAdapter extends FragmentPagerAdapter {
    private final List<DoExamFragment> fragments;

    public DoExamFragmentAdapter(List<DoExamFragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
