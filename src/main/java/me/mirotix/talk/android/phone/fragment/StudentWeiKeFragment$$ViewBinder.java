/*
 * Connects the fragment's list widget to its layout. bind finds the required view my_weike_recy
 * through the finder, casts it and stores it in the target's field, and unbind sets that field
 * back to null.
 */
package me.mirotix.talk.android.phone.fragment;

import android.view.View;

import butterknife.ButterKnife;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.view.SwipeRecyclerView;

public class StudentWeiKeFragment$$ViewBinder<T extends StudentWeiKeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_weike_recy, "field 'myWeikeRecy'");
    target.myWeikeRecy = finder.castView(view, R.id.my_weike_recy, "field 'myWeikeRecy'");
  }

  @Override public void unbind(T target) {
    target.myWeikeRecy = null;
  }
}
