/*
 * Connects ExamCatalogActivity's fields and its click handler to the inflated layout, and later
 * releases them. bind lets the parent binder run first. Then, for each view id, it looks up the
 * required view in source, casts it to the field's type and stores it on target. The five
 * clickable ids (start answer, start preview, upload, more and look answer) also get a listener
 * that forwards to target.onViewClicked, which tells them apart by view id. unbind reverses this
 * by clearing every field after the parent's unbind.
 */
package me.mirotix.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.mirotix.talk.android.phone.R;

/**
 * Generic over T, so the same binder serves ExamCatalogActivity and any subclass of it. It writes
 * the activity's package-private fields directly, which works only because it sits in the same
 * package.
 */
public class ExamCatalogActivity$$ViewBinder<T extends ExamCatalogActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so whatever it binds is in place before this class's own
    // fields are set.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, with the given description, when the id is not in the layout. A
    // layout lacking any of these ids therefore fails at bind time instead of leaving a null
    // field. castView likewise reports the field name if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.tv_yulan, "field 'tv_yulan'");
    target.tv_yulan = finder.castView(view, R.id.tv_yulan, "field 'tv_yulan'");
    // The description names both the field and the handler because this view serves as both. The
    // same pattern repeats for tv_start_preview, tv_upload, more and tv_look_answer.
    view = finder.findRequiredView(source, R.id.tv_start_answer, "field 'tvStartAnswer' and method 'onViewClicked'");
    target.tvStartAnswer = finder.castView(view, R.id.tv_start_answer, "field 'tvStartAnswer'");
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. Each click
    // listener here passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_preview, "field 'tvStartPreview' and method 'onViewClicked'");
    target.tvStartPreview = finder.castView(view, R.id.tv_start_preview, "field 'tvStartPreview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shuoming, "field 'llShuoming'");
    target.llShuoming = finder.castView(view, R.id.ll_shuoming, "field 'llShuoming'");
    view = finder.findRequiredView(source, R.id.catalog_result_scrollView, "field 'catalog_result_scrollView'");
    target.catalog_result_scrollView = finder.castView(view, R.id.catalog_result_scrollView, "field 'catalog_result_scrollView'");
    view = finder.findRequiredView(source, R.id.bigtitle, "field 'bigtitle'");
    target.bigtitle = finder.castView(view, R.id.bigtitle, "field 'bigtitle'");
    view = finder.findRequiredView(source, R.id.commit_score, "field 'commit_score'");
    target.commit_score = finder.castView(view, R.id.commit_score, "field 'commit_score'");
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit_time, "field 'commit_time'");
    target.commit_time = finder.castView(view, R.id.commit_time, "field 'commit_time'");
    view = finder.findRequiredView(source, R.id.catalog_title, "field 'catalog_result_title'");
    // There is no castView here because the field is declared as plain View, so the found view is
    // stored as it is.
    target.catalog_result_title = view;
    view = finder.findRequiredView(source, R.id.ll_baok, "field 'll_baok'");
    target.ll_baok = finder.castView(view, R.id.ll_baok, "field 'll_baok'");
    view = finder.findRequiredView(source, R.id.linear_commit_time, "field 'linear_commit_time'");
    target.linear_commit_time = finder.castView(view, R.id.linear_commit_time, "field 'linear_commit_time'");
    view = finder.findRequiredView(source, R.id.spend_time, "field 'spend_time'");
    target.spend_time = finder.castView(view, R.id.spend_time, "field 'spend_time'");
    view = finder.findRequiredView(source, R.id.tv_desc_score, "field 'tv_desc_score'");
    target.tv_desc_score = finder.castView(view, R.id.tv_desc_score, "field 'tv_desc_score'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.more, "field 'tv_more' and method 'onViewClicked'");
    // The id is more while the field is tv_more, so ids and field names do not always match; the
    // error descriptions use the field name.
    target.tv_more = finder.castView(view, R.id.more, "field 'tv_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_best_socre, "field 'tvBestScore'");
    target.tvBestScore = finder.castView(view, R.id.tv_best_socre, "field 'tvBestScore'");
    view = finder.findRequiredView(source, R.id.tv_scre_time, "field 'tvScoreTime'");
    target.tvScoreTime = finder.castView(view, R.id.tv_scre_time, "field 'tvScoreTime'");
    view = finder.findRequiredView(source, R.id.tv_refuel, "field 'tv_refuel'");
    target.tv_refuel = finder.castView(view, R.id.tv_refuel, "field 'tv_refuel'");
    view = finder.findRequiredView(source, R.id.tv_look_answer, "field 'tv_look_answer' and method 'onViewClicked'");
    target.tv_look_answer = finder.castView(view, R.id.tv_look_answer, "field 'tv_look_answer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
    target.tv_des = finder.castView(view, R.id.tv_des, "field 'tv_des'");
    view = finder.findRequiredView(source, R.id.catalog_result, "field 'catalog_result'");
    target.catalog_result = finder.castView(view, R.id.catalog_result, "field 'catalog_result'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    view = finder.findRequiredView(source, R.id.iv_evaluated, "field 'iv_evaluated'");
    target.iv_evaluated = finder.castView(view, R.id.iv_evaluated, "field 'iv_evaluated'");
    // ll_head is bound as mLlHead, a RelativeLayout, so castView fails at bind time if the layout
    // puts another view type under that id.
    view = finder.findRequiredView(source, R.id.ll_head, "field 'mLlHead'");
    target.mLlHead = finder.castView(view, R.id.ll_head, "field 'mLlHead'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_deail, "field 'mTvDeail'");
    target.mTvDeail = finder.castView(view, R.id.tv_deail, "field 'mTvDeail'");
    view = finder.findRequiredView(source, R.id.tv_gx, "field 'mTvGx'");
    target.mTvGx = finder.castView(view, R.id.tv_gx, "field 'mTvGx'");
    view = finder.findRequiredView(source, R.id.goback, "field 'goback'");
    target.goback = finder.castView(view, R.id.goback, "field 'goback'");
  }

  /**
   * Clears every field bound above, after the parent's unbind, so the activity keeps no view
   * references through these fields. The click listeners set in bind are not removed from the
   * views.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.listView = null;
    target.description = null;
    target.tv_yulan = null;
    target.tvStartAnswer = null;
    target.tvStartPreview = null;
    target.llShuoming = null;
    target.catalog_result_scrollView = null;
    target.bigtitle = null;
    target.commit_score = null;
    target.tvUpload = null;
    target.commit_time = null;
    target.catalog_result_title = null;
    target.ll_baok = null;
    target.linear_commit_time = null;
    target.spend_time = null;
    target.tv_desc_score = null;
    target.title_tv = null;
    target.tv_more = null;
    target.tvBestScore = null;
    target.tvScoreTime = null;
    target.tv_refuel = null;
    target.tv_look_answer = null;
    target.tv_des = null;
    target.catalog_result = null;
    target.title_right = null;
    target.iv_evaluated = null;
    target.mLlHead = null;
    target.mIvHead = null;
    target.mTvDeail = null;
    target.mTvGx = null;
    target.goback = null;
  }
}
