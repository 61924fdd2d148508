/*
 * Shows a course's introduction: its title, a tip message, tags in a flow layout, a list of
 * teacher cards and a description. onCreate takes the course data from its arguments, either a
 * whole play bean under "bean" or only the introduction under "introduceBean". onCreateView then
 * inflates and binds the layout and fills it through setData, so onCreate must have run first.
 * Clicks on the hint row are forwarded to showHint on the hosting activity, which is cast to
 * DemandPlayAcvity. The four BaseActivityIF callbacks all have empty bodies here.
 */
package me.mirotix.talk.android.phone.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.DFHT.base.engine.BaseActivityIF;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.activity.DemandPlayAcvity;
import me.mirotix.talk.android.phone.bean.DianPlayBean;
import me.mirotix.talk.android.phone.utils.PicassoUtils;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;

public class CourseDetailsFragment extends Fragment implements BaseActivityIF {

    @Bind(R.id.tv_tittle)
    TextView tvTittle;
    @Bind(R.id.tv_course_details)
    TextView tvCourseDetails;
    @Bind(R.id.ll_teacher)
    LinearLayout llTeacher;
    @Bind(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @Bind(R.id.tv_tis)
    TextView tv_tis;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.ll_hint)
    LinearLayout ll_hint;
    private DianPlayBean playBean;
    /**
     * Holds the introduction from whichever argument source was used. setData reads every shown
     * value from it, so it must be non-null by the time onCreateView runs.
     */
    private DianPlayBean.DataBean.CourseIntroduceBean course_introduce;

    View view;
    int height = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be set. A missing "bean" entry gives null and selects the fallback
        // below.
        playBean = (DianPlayBean) getArguments().getSerializable("bean");
        if (playBean == null) {
            course_introduce = (DianPlayBean.DataBean.CourseIntroduceBean) getArguments().getSerializable("introduceBean");
        } else {
            // When a full bean is present, the introduction nested in its data is used and any
            // "introduceBean" argument is ignored.
            course_introduce = playBean.getData().getCourse_introduce();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root view's layout attributes are not applied
        // against the container.
        view = inflater.inflate(R.layout.fragment_course_details, null);
        ButterKnife.bind(this, view);
        setData();
        return view;
    }

    private void setData() {
        // Role 1 hides the hint row, so users with that role cannot reach showHint through it.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            ll_hint.setVisibility(View.GONE);
        }
        tvTittle.setText(course_introduce.getName());

        tv_tis.setText(course_introduce.getMsg());
        // A null label list hides the tag area. An empty list keeps the area visible but shows no
        // tags.
        if (course_introduce.getLabel() == null) {
            idFlowlayout.setVisibility(View.GONE);
        } else {
            idFlowlayout.setAdapter(new TagAdapter<String>(course_introduce.getLabel()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is a new TextView inflated against the flow layout with attach set
                    // to false. Its layout params come from that parent, and the adapter's layout
                    // adds it itself.
                    TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv, idFlowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }
        for (int i = 0; i < course_introduce.getTeacher_introduce().size(); i++) {
            View view = View.inflate(getActivity(), R.layout.layout_teacher, null);
            RoundedImageView ivHead = (RoundedImageView) view.findViewById(R.id.iv_head);
            PicassoUtils.show(getActivity(), course_introduce.getTeacher_introduce().get(i).getAvatar(), ivHead, R.mipmap.default_avatar);
            TextView tvTeacherIntroduce = (TextView) view.findViewById(R.id.tv_teacher_introduce);
            // The teacher's name is read from a different getter depending on the source. The
            // introduction-only argument supplies it through getTeacher, and the full bean
            // supplies it through getName. Either way the introduction follows on a second line.
            if (playBean == null) {
                tvTeacherIntroduce.setText(course_introduce.getTeacher_introduce().get(i).getTeacher() + "\n" + course_introduce.getTeacher_introduce().get(i).getIntroduce());
            } else {
                tvTeacherIntroduce.setText(course_introduce.getTeacher_introduce().get(i).getName() + "\n" + course_introduce.getTeacher_introduce().get(i).getIntroduce());

            }
            height +=view.getHeight();
            // Cards are appended in list order, and existing children are not removed. A second
            // call to setData would therefore add a second set of cards.
            llTeacher.addView(view);

        }
        tvCourseDetails.setText(course_introduce.getDescription());


    }

    @Override
    public void successFromMid(Object... obj) {

    }

    @Override
    public void failedFrom(Object... obj) {

    }

    @Override
    public void onSuccess(Object result, int requestCode) {

    }

    @Override
    public void onFailed(int requestCode) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    @OnClick(R.id.ll_hint)
    public void onViewClicked() {
        ((DemandPlayAcvity) getActivity()).showHint();
    }
}
