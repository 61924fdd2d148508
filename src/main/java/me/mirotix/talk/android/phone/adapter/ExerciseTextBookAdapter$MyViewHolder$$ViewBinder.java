/*
 * Binds the five views of a textbook row, the rounded cover image, book name, version text,
 * download state icon and download state text, to the holder's fields by resource id, and unbind
 * sets all five fields back to null.
 */
package me.mirotix.talk.android.phone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.ui.view.RoundAngleImageView;

public class ExerciseTextBookAdapter$MyViewHolder$$ViewBinder<T extends ExerciseTextBookAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the field's declared type, so the view with this id must be a
    // RoundAngleImageView, and findRequiredView fails naming the field when an id is absent.
    view = finder.findRequiredView(source, R.id.exercise_textbook_img, "field 'exerciseTextbookImg'");
    target.exerciseTextbookImg = finder.castView(view, R.id.exercise_textbook_img, "field 'exerciseTextbookImg'");
    view = finder.findRequiredView(source, R.id.exercise_textbook_name, "field 'exerciseTextbookName'");
    target.exerciseTextbookName = finder.castView(view, R.id.exercise_textbook_name, "field 'exerciseTextbookName'");
    view = finder.findRequiredView(source, R.id.tv_version_name, "field 'tvVersionName'");
    target.tvVersionName = finder.castView(view, R.id.tv_version_name, "field 'tvVersionName'");
    view = finder.findRequiredView(source, R.id.download_state_icon_img, "field 'downloadStateIconImg'");
    target.downloadStateIconImg = finder.castView(view, R.id.download_state_icon_img, "field 'downloadStateIconImg'");
    view = finder.findRequiredView(source, R.id.download_state_name_tv, "field 'downloadStateNameTv'");
    target.downloadStateNameTv = finder.castView(view, R.id.download_state_name_tv, "field 'downloadStateNameTv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views.
    target.exerciseTextbookImg = null;
    target.exerciseTextbookName = null;
    target.tvVersionName = null;
    target.downloadStateIconImg = null;
    target.downloadStateNameTv = null;
  }
}
