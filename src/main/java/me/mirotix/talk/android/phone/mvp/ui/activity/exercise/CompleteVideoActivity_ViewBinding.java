/*
 * Connects CompleteVideoActivity's annotated fields and click handlers to the views of its layout,
 * and undoes that in unbind. The constructor looks up each view by id, assigns the three star
 * images and the video view, and attaches listeners that forward taps to onClickShare and
 * onClickBack. It keeps those two clickable views in fields so unbind can detach their listeners.
 * unbind then nulls the activity's fields.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.exercise;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;
import me.mirotix.talk.android.phone.mvp.ui.view.audio.VedioView;

public class CompleteVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private CompleteVideoActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View view2131297076;

  private View view2131296410;

  @UiThread
  public CompleteVideoActivity_ViewBinding(CompleteVideoActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteVideoActivity_ViewBinding(final CompleteVideoActivity target, View source) {
    // The base binding runs first, so the activity's inherited fields are bound before these ones.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // a different type.
    target.imgStars1 = Utils.findRequiredViewAsType(source, R.id.img_stars_1, "field 'imgStars1'", ImageView.class);
    target.imgStars2 = Utils.findRequiredViewAsType(source, R.id.img_stars_2, "field 'imgStars2'", ImageView.class);
    target.imgStars3 = Utils.findRequiredViewAsType(source, R.id.img_stars_3, "field 'imgStars3'", ImageView.class);
    target.video_compelete = Utils.findRequiredViewAsType(source, R.id.video_compelete, "field 'video_compelete'", VedioView.class);
    view = Utils.findRequiredView(source, R.id.share_release_tv, "method 'onClickShare'");
    view2131297076 = view;
    // The debouncing listener drops repeat taps that arrive while a click is still pending, which
    // keeps a double tap from starting two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickShare(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_back, "method 'onClickBack'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteVideoActivity target = this.target;
    // Unbinding twice is an error, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStars1 = null;
    target.imgStars2 = null;
    target.imgStars3 = null;
    target.video_compelete = null;

    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;

    super.unbind();
  }
}
