/*
 * Connects ClassDetailTextbookFragment to its layout with Butter Knife helpers. The constructor
 * looks up each required view in the source view, assigns it to the matching fragment field, and
 * wires three clickable views to the fragment's add and reset handlers. unbind clears those
 * fields, detaches the click listeners and drops the fragment reference, and it may be called only
 * once.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;

public class ClassDetailTextbookFragment_ViewBinding implements Unbinder {
  private ClassDetailTextbookFragment target;

  /**
   * Click views are kept so unbind can remove their listeners.
   */
  private View ibAddTextbookView;

  private View tvAddBookView;

  private View btBookResetView;

  @UiThread
  public ClassDetailTextbookFragment_ViewBinding(final ClassDetailTextbookFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the string
    // names the field in that error message.
    target.mLayoutBookNone = Utils.findRequiredViewAsType(source, R.id.layout_book_none, "field 'mLayoutBookNone'", RelativeLayout.class);
    target.mLayoutBookHave = Utils.findRequiredViewAsType(source, R.id.layout_book_have, "field 'mLayoutBookHave'", RelativeLayout.class);
    target.rv_book = Utils.findRequiredViewAsType(source, R.id.rv_book, "field 'rv_book'", RecyclerView.class);
    target.elv_books = Utils.findRequiredViewAsType(source, R.id.elv_books, "field 'elv_books'", ExpandableListView.class);
    target.mTextViewBookname = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'mTextViewBookname'", TextView.class);
    target.mTextViewVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTextViewVersion'", TextView.class);
    // The tv_date view fills the field that updateBookInfo uses for the grade.
    target.mTextViewGrade = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTextViewGrade'", TextView.class);
    target.mImageViewBook = Utils.findRequiredViewAsType(source, R.id.iv_bookimg, "field 'mImageViewBook'", ImageView.class);
    target.mImageViewBookOut = Utils.findRequiredViewAsType(source, R.id.iv_book_down_bind, "field 'mImageViewBookOut'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_addtextbook, "method 'onClickAddTextBook'");
    ibAddTextbookView = view;
    // DebouncingOnClickListener ignores further clicks that come in quick succession, so one tap
    // opens the selection screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddTextBook();
      }
    });
    // The second add view routes to the same handler as ib_addtextbook.
    view = Utils.findRequiredView(source, R.id.tv_add_book, "method 'onClickAddTextBook'");
    tvAddBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddTextBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_bookreset, "method 'onClickResetTextBook'");
    btBookResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickResetTextBook();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailTextbookFragment target = this.target;
    // A second unbind throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutBookNone = null;
    target.mLayoutBookHave = null;
    target.rv_book = null;
    target.elv_books = null;
    target.mTextViewBookname = null;
    target.mTextViewVersion = null;
    target.mTextViewGrade = null;
    target.mImageViewBook = null;
    target.mImageViewBookOut = null;

    // Removing the listeners drops their references to the fragment, so the views no longer hold
    // it.
    ibAddTextbookView.setOnClickListener(null);
    ibAddTextbookView = null;
    tvAddBookView.setOnClickListener(null);
    tvAddBookView = null;
    btBookResetView.setOnClickListener(null);
    btBookResetView = null;
  }
}
