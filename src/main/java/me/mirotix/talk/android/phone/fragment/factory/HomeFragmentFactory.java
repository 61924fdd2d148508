/*
 * Hands out one fragment per tab view id. Each fragment is created on the first request and cached
 * in a static map, so later calls for the same id return the same instance. destroyFragment drops
 * one cached entry and cleanFragment drops them all, after which the next createFragment call
 * builds a fresh fragment.
 */
package me.mirotix.talk.android.phone.fragment.factory;

import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.fragment.StudentHomeFragment;
import me.mirotix.talk.android.phone.fragment.StudentPersonalCenterFragment;
import me.mirotix.talk.android.phone.fragment.StudentStudyFragment;
import me.mirotix.talk.android.phone.mvp.ui.fragment.weike.StudentWeiKeFragment;

public class HomeFragmentFactory {
	private static Map<Integer, Fragment> mFragments = new HashMap<>();

	public static Fragment createFragment(final int viewId) {
		Fragment fgt = mFragments.get(viewId);
		if (fgt == null) {
			if (viewId == R.id.rlStudentExercise) {
				fgt = new StudentHomeFragment();
			} else if (viewId == R.id.rlStudentWork) {
				fgt = new StudentStudyFragment();
			} else if (viewId == R.id.rlMyInfo) {
				fgt = new StudentWeiKeFragment();
			} else if (viewId == R.id.rlWeiKe) {
				fgt = new StudentPersonalCenterFragment();
			}
			// An id matching none of the four tabs returns null and caches nothing.
			if (fgt != null) {
				mFragments.put(viewId, fgt);
			}
		}
		return fgt;
	}

	public static void destroyFragment(int id) {
		if (mFragments != null && mFragments.containsKey(id)) {
			mFragments.remove(id);
		}
	}
	public static void cleanFragment(){
		if (mFragments != null && mFragments.size() > 0) {
			mFragments.clear();
		}
	}
}
