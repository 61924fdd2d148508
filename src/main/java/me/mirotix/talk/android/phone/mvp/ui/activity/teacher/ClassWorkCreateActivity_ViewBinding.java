/*
 * Binds ClassWorkCreateActivity's view fields from a source view by id and attaches click
 * listeners that call its handlers; unbind undoes both. super binds the base activity's views
 * first. Each listener view is kept in a field only so unbind can detach its listener. Clearing
 * target in unbind makes a second call throw.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class ClassWorkCreateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ClassWorkCreateActivity target;

  private View tvAddBookView;
  private View bindTextbookView;
  private View ivAddTextbookView;
  private View imageBackView;
  private View textRightView;

  @UiThread
  public ClassWorkCreateActivity_ViewBinding(ClassWorkCreateActivity target) {
    // With no source given, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassWorkCreateActivity_ViewBinding(final ClassWorkCreateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and names the
    // field in the message.
    target.addtextbook = Utils.findRequiredViewAsType(source, R.id.addtextbook, "field 'addtextbook'", LinearLayout.class);
    target.rl_book = Utils.findRequiredViewAsType(source, R.id.rl_book, "field 'rl_book'", RelativeLayout.class);
    target.rv_book = Utils.findRequiredViewAsType(source, R.id.rv_book, "field 'rv_book'", RecyclerView.class);
    target.mTextViewBookname = Utils.findRequiredViewAsType(source, R.id.bookname, "field 'mTextViewBookname'", TextView.class);
    target.mImageViewBook = Utils.findRequiredViewAsType(source, R.id.capter_one_image, "field 'mImageViewBook'", ImageView.class);
    target.mImageViewBookOut = Utils.findRequiredViewAsType(source, R.id.iv_book_down, "field 'mImageViewBookOut'", ImageView.class);
    target.mListViewUnit = Utils.findRequiredViewAsType(source, R.id.capter_recyclerview, "field 'mListViewUnit'", ListView.class);
    // A view that carries both a field and a handler is found once, cast for the field and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_add_book, "field 'tvAddBook' and method 'onClickAddTextbookTV'");
    target.tvAddBook = Utils.castView(view, R.id.tv_add_book, "field 'tvAddBook'", TextView.class);
    tvAddBookView = view;
    // DebouncingOnClickListener ignores clicks that come right after one, so a quick double tap
    // starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddTextbookTV();
      }
    });
    target.commontextbook = Utils.findRequiredViewAsType(source, R.id.commontextbook, "field 'commontextbook'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bindtextbook, "field 'bindtextbook' and method 'onClickReplaceTextbook'");
    target.bindtextbook = Utils.castView(view, R.id.bindtextbook, "field 'bindtextbook'", LinearLayout.class);
    bindTextbookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReplaceTextbook();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addtextbook, "field 'ivAddtextbook' and method 'onClickAddTextbookIV'");
    target.ivAddtextbook = Utils.castView(view, R.id.iv_addtextbook, "field 'ivAddtextbook'", ImageView.class);
    ivAddTextbookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddTextbookIV();
      }
    });
    // image_back and text_right have handlers but no field here, so they are only found and kept.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'OnClickTitleImageBack'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickTitleImageBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_right, "method 'onViewClicked'");
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClassWorkCreateActivity target = this.target;
    // target is cleared before anything else, so a repeat unbind fails here instead of writing
    // through a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addtextbook = null;
    target.rl_book = null;
    target.rv_book = null;
    target.mTextViewBookname = null;
    target.mImageViewBook = null;
    target.mImageViewBookOut = null;
    target.mListViewUnit = null;
    target.tvAddBook = null;
    target.commontextbook = null;
    target.bindtextbook = null;
    target.ivAddtextbook = null;

    // Detaching the listeners drops their references to the activity.
    tvAddBookView.setOnClickListener(null);
    tvAddBookView = null;
    bindTextbookView.setOnClickListener(null);
    bindTextbookView = null;
    ivAddTextbookView.setOnClickListener(null);
    ivAddTextbookView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;

    // The base activity's views are released last.
    super.unbind();
  }
}
