/*
 * Finds the textbook search screen's views in the activity's window and assigns them to its
 * fields, wiring the trash icon and the back image to its onViewClicked handler. unbind reverses
 * this. The base binding wraps both steps: its setup runs first and its cleanup last. The target
 * field doubles as a flag, so a second unbind throws.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;
import me.mirotix.talk.android.phone.mvp.ui.view.SearchEditText;

/**
 * Binds the search field, the history list and the trash icon; back and trash go to
 * onViewClicked.
 */
public class TextbookSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind. Null means the bindings are already gone.
   */
  private TextbookSearchActivity target;
  private View viewImageBack;
  /**
   * Kept so the trash icon's listener can be removed in unbind.
   */
  private View viewIvTrashTextbooksearch;

  @UiThread
  public TextbookSearchActivity_ViewBinding(TextbookSearchActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextbookSearchActivity_ViewBinding(final TextbookSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The cast to SearchEditText is checked here, so a layout with a plain edit field under this
    // id throws at bind time.
    target.searchTextbook = Utils.findRequiredViewAsType(source, R.id.search_textbook, "field 'searchTextbook'", SearchEditText.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.recTextbooksearch = Utils.findRequiredViewAsType(source, R.id.rec_textbooksearch, "field 'recTextbooksearch'", RecyclerView.class);
    // Looked up once as a View, because it gets both a field and a listener.
    view = Utils.findRequiredView(source, R.id.iv_trash_textbooksearch, "field 'ivTrashTextbooksearch' and method 'onViewClicked'");
    target.ivTrashTextbooksearch = Utils.castView(view, R.id.iv_trash_textbooksearch, "field 'ivTrashTextbooksearch'", ImageView.class);
    viewIvTrashTextbooksearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image gets only a listener, so no activity field refers to it.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TextbookSearchActivity target = this.target;
    // Throws on a repeated unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTextbook = null;
    target.textTitle = null;
    target.recTextbooksearch = null;
    target.ivTrashTextbooksearch = null;

    // Listeners are dropped before the references, so neither view keeps the activity alive.
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewIvTrashTextbooksearch.setOnClickListener(null);
    viewIvTrashTextbooksearch = null;

    // Base cleanup comes after this class's own.
    super.unbind();
  }
}
