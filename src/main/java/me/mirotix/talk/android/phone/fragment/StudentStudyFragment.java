/*
 * Study tab with three images that open the exercise, work and exam activities. onCreateView
 * inflates the layout and binds it, which attaches the click listeners that lead to checkBottom.
 */
package me.mirotix.talk.android.phone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.ui.activity.bar.ExamBarActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.bar.ExerciseBarActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.bar.WorkBarActivity;

public class StudentStudyFragment extends BaseFragment {
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.student_study, null);
        // Without this call the images have no listeners, and checkBottom never runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.exercise_bar_img, R.id.student_home_work_img, R.id.student_home_examination_img})
    public void checkBottom(View v) {
        // The three ids map to the same activities as on the home screen. Any other id falls
        // through without effect.
        switch (v.getId()) {
            case R.id.exercise_bar_img://练习
                startActivity(new Intent(getActivity(), ExerciseBarActivity.class));
                break;
            case R.id.student_home_work_img://作业
                startActivity(new Intent(getActivity(), WorkBarActivity.class));
                break;
            case R.id.student_home_examination_img://考试
                startActivity(new Intent(getActivity(), ExamBarActivity.class));
                break;

        }
    }
}
