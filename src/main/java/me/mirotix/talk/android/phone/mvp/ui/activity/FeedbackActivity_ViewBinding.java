/*
 * Looks up the feedback views once when the activity binds and stores three of them on the
 * activity. On unbind it detaches the send listener and nulls those fields, so the activity no
 * longer holds the views.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

/**
 * Binds the feedback text, its counter and the send button, whose clicks go to onClickSend.
 */
public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  /**
   * The send view reference is kept only so that unbind can remove its listener.
   */
  private View sendView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup is used both for the mButtonSend field and for the click listener.
    view = Utils.findRequiredView(source, R.id.send, "field 'mButtonSend' and method 'onClickSend'");
    target.mButtonSend = Utils.castView(view, R.id.send, "field 'mButtonSend'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onClickSend takes no arguments.
        target.onClickSend();
      }
    });
    target.feedEdt = Utils.findRequiredViewAsType(source, R.id.feed_edt, "field 'feedEdt'", EditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the field be nulled before the rest of the cleanup runs.
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonSend = null;
    target.feedEdt = null;
    target.numTv = null;

    // The listener captures the activity, so it is removed before the view reference is dropped.
    sendView.setOnClickListener(null);
    sendView = null;

    super.unbind();
  }
}
