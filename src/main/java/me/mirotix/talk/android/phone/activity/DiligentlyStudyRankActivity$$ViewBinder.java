/*
 * Connects the rank screen's ten view fields to views in the inflated layout and later releases
 * them. bind first lets the base binder fill its own fields. Then, for each id, it asks the finder
 * for a required view and casts it to the type of the target field; the finder throws with the
 * quoted field description when an id is missing. unbind lets the base clear its fields and then
 * sets all ten fields here to null, so the activity keeps no view references after unbinding.
 */
package me.mirotix.talk.android.phone.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.ui.view.CircularImageView;
import me.mirotix.talk.android.phone.mvp.ui.view.RoundImageView;
import me.mirotix.talk.android.phone.view.SwipeRecyclerView;

public class DiligentlyStudyRankActivity$$ViewBinder<T extends DiligentlyStudyRankActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binder runs first so the superclass fields are filled before this class's own.
        super.bind(finder, target, source);

        View view;
        // The quoted string only appears in the error thrown when R.id.title_tv is absent from the
        // layout.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.ryl_rank, "field 'swipeRecyclerView'");
        // castView takes its target type from the field, so ryl_rank must be a SwipeRecyclerView,
        // just as iv_my_rank_userimg must be a CircularImageView and img_rank_first a
        // RoundImageView.
        target.swipeRecyclerView = finder.castView(view, R.id.ryl_rank, "field 'swipeRecyclerView'");
        view = finder.findRequiredView(source, R.id.iv_my_rank_userimg, "field 'ivRankUserimg'");
        target.ivRankUserimg = finder.castView(view, R.id.iv_my_rank_userimg, "field 'ivRankUserimg'");
        view = finder.findRequiredView(source, R.id.tv_my_rank_username, "field 'tvRankUsername'");
        target.tvRankUsername = finder.castView(view, R.id.tv_my_rank_username, "field 'tvRankUsername'");
        view = finder.findRequiredView(source, R.id.tv_my_rank_school, "field 'tvRankSchool'");
        target.tvRankSchool = finder.castView(view, R.id.tv_my_rank_school, "field 'tvRankSchool'");
        view = finder.findRequiredView(source, R.id.my_study_num_tv, "field 'studyNumTv'");
        target.studyNumTv = finder.castView(view, R.id.my_study_num_tv, "field 'studyNumTv'");
        view = finder.findRequiredView(source, R.id.my_tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.my_tv_number, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.tv_rank_one_name, "field 'tvRankOneName'");
        target.tvRankOneName = finder.castView(view, R.id.tv_rank_one_name, "field 'tvRankOneName'");
        view = finder.findRequiredView(source, R.id.tv_first_score, "field 'tvFirstScore'");
        target.tvFirstScore = finder.castView(view, R.id.tv_first_score, "field 'tvFirstScore'");
        view = finder.findRequiredView(source, R.id.img_rank_first, "field 'imgRankFirst'");
        target.imgRankFirst = finder.castView(view, R.id.img_rank_first, "field 'imgRankFirst'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Once these fields are cleared, the views can be collected after unbinding, and any later
        // access to them throws NullPointerException.
        target.titleTv = null;
        target.swipeRecyclerView = null;
        target.ivRankUserimg = null;
        target.tvRankUsername = null;
        target.tvRankSchool = null;
        target.studyNumTv = null;
        target.tvNumber = null;
        target.tvRankOneName = null;
        target.tvFirstScore = null;
        target.imgRankFirst = null;
    }
}
