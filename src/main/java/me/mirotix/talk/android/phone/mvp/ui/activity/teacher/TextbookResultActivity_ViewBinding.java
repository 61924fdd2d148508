/*
 * Looks up the result screen's views in the activity's window, stores them in the activity's
 * fields, and routes the button and back-image taps to its onViewClicked handler. unbind undoes
 * all of this. The base binding is set up before these views and torn down after them. unbind may
 * run only once: it clears target, and a second call throws.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

/**
 * Binds the search result page; its button and the back image go to onViewClicked.
 */
public class TextbookResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields. Becoming null is how a repeated unbind is
   * detected.
   */
  private TextbookResultActivity target;
  /**
   * Kept only so unbind can remove the button's click listener.
   */
  private View viewBtnTextbookresult;
  private View viewImageBack;

  @UiThread
  public TextbookResultActivity_ViewBinding(TextbookResultActivity target) {
    // Binds against the whole decor view, so the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextbookResultActivity_ViewBinding(final TextbookResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // that drops one of these views fails here rather than with a null later.
    target.textLeft = Utils.findRequiredViewAsType(source, R.id.text_left, "field 'textLeft'", TextView.class);
    target.layoutNoneTextbookresult = Utils.findRequiredViewAsType(source, R.id.layout_none_textbookresult, "field 'layoutNoneTextbookresult'", LinearLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // Looked up as a plain View first, because both the field and the listener need it.
    view = Utils.findRequiredView(source, R.id.btn_textbookresult, "field 'btnTextbookresult' and method 'onViewClicked'");
    target.btnTextbookresult = Utils.castView(view, R.id.btn_textbookresult, "field 'btnTextbookresult'", Button.class);
    viewBtnTextbookresult = view;
    // The button and the back image both call the same handler, which must tell them apart by the
    // tapped view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recTextbookresult = Utils.findRequiredViewAsType(source, R.id.rec_textbookresult, "field 'recTextbookresult'", RecyclerView.class);
    target.layoutShowTextbookresult = Utils.findRequiredViewAsType(source, R.id.layout_show_textbookresult, "field 'layoutShowTextbookresult'", LinearLayout.class);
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
    TextbookResultActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLeft = null;
    target.layoutNoneTextbookresult = null;
    target.textTitle = null;
    target.btnTextbookresult = null;
    target.recTextbookresult = null;
    target.layoutShowTextbookresult = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners after unbind.
    viewBtnTextbookresult.setOnClickListener(null);
    viewBtnTextbookresult = null;
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;

    // The base cleanup runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
