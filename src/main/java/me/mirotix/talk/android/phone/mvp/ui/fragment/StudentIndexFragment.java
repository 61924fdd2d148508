/*
 * Runs the student home screen: a banner carousel and five image buttons that open the dub,
 * homework, exam, exercise and competition screens. Both initView and onResume call
 * postHomeBannerImage and postDSYTokne, so every return to this screen reloads the banner. The
 * presenter delivers the banner data to onSuccessStudentIndex. That method rebuilds the shared
 * images list and restarts the carousel, but only when the status is 1.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpFragment;
import me.mirotix.talk.android.phone.mvp.contract.StudentIndexContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.StudentIndexBannerImageBean;
import me.mirotix.talk.android.phone.mvp.presenter.StudentIndexPresenter;
import me.mirotix.talk.android.phone.mvp.ui.activity.bar.CompetitionBarAtivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.bar.ExamBarActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.bar.ExerciseBarActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.bar.WorkBarActivity;
import me.mirotix.talk.android.phone.utils.glidetool.GlideImageLoader;

public class StudentIndexFragment extends BaseMvpFragment<StudentIndexContract.IPresenter> implements StudentIndexContract.IView {
	@BindView(R.id.banner_stud_index)
	Banner bannerStudIndex;
	@BindView(R.id.study_dub_bar)
	ImageView studyDubBar;
	@BindView(R.id.study_homework_bar)
	ImageView studyHomeworkBar;
	@BindView(R.id.study_exam_bar)
	ImageView studyExamBar;
	@BindView(R.id.study_exercise_bar)
	ImageView studyExerciseBar;
	@BindView(R.id.study_competition_bar)
	ImageView studyCompetitionBar;
	/**
	 * URLs shown by the banner; they are rebuilt from scratch on each successful response.
	 */
	private ArrayList<String> images;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_student_index;
	}

	@Override
	protected StudentIndexContract.IPresenter createPresenter() {
		return new StudentIndexPresenter();
	}

	@Override
	protected void initView(View view) {
		images = new ArrayList<>();
		mPresenter.postHomeBannerImage();
		mPresenter.postDSYTokne();

	}

	@OnClick({R.id.study_dub_bar, R.id.study_competition_bar, R.id.study_exam_bar, R.id.study_exercise_bar, R.id.study_homework_bar})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.study_competition_bar:
				startActivity(new Intent(getActivity(), CompetitionBarAtivity.class));
				break;
			// The dub button and the exercise button both open ExerciseBarActivity; only the dub
			// button adds the extra "page" = 1, which lets that screen tell the two entries apart.
			case R.id.study_dub_bar:
				Intent intent1 = new Intent(getActivity(), ExerciseBarActivity.class);
				intent1.putExtra("page", 1);
				startActivity(intent1);
				break;
			case R.id.study_exam_bar:
				startActivity(new Intent(getActivity(), ExamBarActivity.class));
				break;
			case R.id.study_exercise_bar:
				startActivity(new Intent(getActivity(), ExerciseBarActivity.class));
				break;
			case R.id.study_homework_bar:
				startActivity(new Intent(getActivity(), WorkBarActivity.class));
				break;
			default:
				break;
		}

	}

	@Override
	public void onSuccessStudentIndex(StudentIndexBannerImageBean bannerImageBean) {
		// Any status other than 1 leaves the current banner as it is.
		if (bannerImageBean.getStatus() == 1) {
			if (images != null || images.size() > 0) {
				// The list is emptied before refilling because onResume requests the banner again,
				// and appending would repeat the images on each visit.
				images.clear();
			}
			// Takes one image per data entry, in response order.
			for (int i = 0; i < bannerImageBean.getData().size(); i++) {
				images.add(bannerImageBean.getData().get(i).getImges());
			}
			/*轮播图*/
			bannerStudIndex.setImageLoader(new GlideImageLoader());
			bannerStudIndex.setImages(images);
			bannerStudIndex.setBannerAnimation(Transformer.Default);
			bannerStudIndex.isAutoPlay(true);
			// Each slide stays for 2000 ms while autoplay is on.
			bannerStudIndex.setDelayTime(2000);
			bannerStudIndex.setIndicatorGravity(BannerConfig.CENTER);
			bannerStudIndex.start();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Repeats the requests made in initView, so the banner is refreshed every time the
		// fragment resumes.
		mPresenter.postHomeBannerImage();
		mPresenter.postDSYTokne();
	}

}
