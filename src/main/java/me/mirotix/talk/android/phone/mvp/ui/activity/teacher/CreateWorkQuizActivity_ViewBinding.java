/*
 * Binds CreateWorkQuizActivity's right-hand title text and list with ButterKnife, and routes two
 * debounced clicks to the activity. The right title text forwards to onClickRight() and the back
 * image forwards to OnClickTitleImageBack(), neither receiving the clicked view. unbind() clears
 * the bound fields and detaches both listeners before releasing the base binding.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class CreateWorkQuizActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateWorkQuizActivity target;

  private View textRightView;
  private View imageBackView;

  @UiThread
  public CreateWorkQuizActivity_ViewBinding(CreateWorkQuizActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateWorkQuizActivity_ViewBinding(final CreateWorkQuizActivity target, View source) {
    super(target, source);

    this.target = target;

    // The right title view is both stored on the target and clicked, so a single lookup covers
    // both.
    View view = Utils.findRequiredView(source, R.id.text_right, "field 'mTextViewTitleRight' and method 'onClickRight'");
    target.mTextViewTitleRight = Utils.castView(view, R.id.text_right, "field 'mTextViewTitleRight'", TextView.class);
    textRightView = view;
    textRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
    // The field listView is bound from the id capter_recyclerview. The names do not match, so a
    // renamed id must be updated here too.
    target.listView = Utils.findRequiredViewAsType(source, R.id.capter_recyclerview, "field 'listView'", ListView.class);
    // The back image is only clicked and never stored on the activity, so this field is its sole
    // reference.
    imageBackView = Utils.findRequiredView(source, R.id.image_back, "method 'OnClickTitleImageBack'");
    imageBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickTitleImageBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Swapping target to null up front makes a repeated unbind() throw IllegalStateException.
    CreateWorkQuizActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitleRight = null;
    target.listView = null;

    textRightView.setOnClickListener(null);
    textRightView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;

    super.unbind();
  }
}
