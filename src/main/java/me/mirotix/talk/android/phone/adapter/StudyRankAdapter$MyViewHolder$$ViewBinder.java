/*
 * Connects the seven view fields of a rank-row holder to the views in its row layout, and later
 * clears them. bind looks up each view by resource id under source and casts it to the field's
 * type. unbind sets the same fields back to null so the holder no longer references them. The
 * holder's ButterKnife.bind call drives bind with the row view as source.
 */
package me.mirotix.talk.android.phone.adapter;

import android.view.View;

import butterknife.ButterKnife;

import me.mirotix.talk.android.phone.R;

public class StudyRankAdapter$MyViewHolder$$ViewBinder<T extends StudyRankAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent under source, so a layout missing any of these
    // ids fails here rather than on first use; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.iv_rank_userimg, "field 'ivRankUserimg'");
    // castView returns the type of the assigned field, which is why ivRankUserimg comes back as
    // the holder's CircularImageView without an explicit cast.
    target.ivRankUserimg = finder.castView(view, R.id.iv_rank_userimg, "field 'ivRankUserimg'");
    view = finder.findRequiredView(source, R.id.tv_rank_username, "field 'tvRankUsername'");
    target.tvRankUsername = finder.castView(view, R.id.tv_rank_username, "field 'tvRankUsername'");
    view = finder.findRequiredView(source, R.id.tv_rank_school, "field 'tvRankSchool'");
    target.tvRankSchool = finder.castView(view, R.id.tv_rank_school, "field 'tvRankSchool'");
    view = finder.findRequiredView(source, R.id.study_num_tv, "field 'studyNumTv'");
    target.studyNumTv = finder.castView(view, R.id.study_num_tv, "field 'studyNumTv'");
    view = finder.findRequiredView(source, R.id.iv_rank_1, "field 'ivRank_1'");
    target.ivRank_1 = finder.castView(view, R.id.iv_rank_1, "field 'ivRank_1'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_rank_count, "field 'tvRankCount'");
    target.tvRankCount = finder.castView(view, R.id.tv_rank_count, "field 'tvRankCount'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here, one for one; a field added to bind and left out here
    // would keep its view referenced.
    target.ivRankUserimg = null;
    target.tvRankUsername = null;
    target.tvRankSchool = null;
    target.studyNumTv = null;
    target.ivRank_1 = null;
    target.tvNumber = null;
    target.tvRankCount = null;
  }
}
