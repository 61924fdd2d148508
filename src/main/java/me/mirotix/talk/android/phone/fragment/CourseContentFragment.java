/*
 * Shows a course's episode list from the DianPlayBean passed in the arguments, inflating one row
 * per course into llCourseContent and tagging each row with its index. Each course's isPlay flag
 * marks the current episode. setData highlights the flagged episode, or flags and starts the first
 * one, and onClick moves the flag and asks the hosting DemandPlayAcvity to play the chosen course.
 * changePllayState repaints rows from those flags, so row order must match course order. Icons and
 * colors depend on the user's role from PreferencesUtils, with role 1 getting the blue set.
 */
package me.mirotix.talk.android.phone.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.DFHT.base.engine.BaseActivityIF;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.activity.DemandPlayAcvity;
import me.mirotix.talk.android.phone.bean.DianPlayBean;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;

public class CourseContentFragment extends Fragment implements View.OnClickListener, BaseActivityIF {
    @Bind(R.id.ll_course_content)
    LinearLayout llCourseContent;
    private DianPlayBean playBean;
    private DianPlayBean.DataBean.CourseContentBean course_content;
    private List<View> list = new ArrayList<>();
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_tis)
    TextView tv_tis;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a DianPlayBean under "bean", or creation fails with
        // NullPointerException.
        playBean= (DianPlayBean) getArguments().getSerializable("bean");
        course_content = playBean.getData().getCourse_content();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_content_details, null);
        // Binding must come before setData, which reads the bound views.
        ButterKnife.bind(this, rootview);
        setData();
        return rootview;
    }

    private void setData() {

        // Role 1 users never see the hint row.
        if (PreferencesUtils.getUserInfo().getRole()==1){
            ll_hint.setVisibility(View.GONE);
        }
        tv_tis.setText(playBean.getData().getCourse_introduce().getMsg());
        for (int i = 0; i < course_content.getCourses().size(); i++) {
            View view = View.inflate(getActivity(), R.layout.layout_course_content, null);
            // The tag is the row's index into getCourses(), which onClick reads back as the
            // clicked position.
            view.setTag(i);
            ImageView iv_play = (ImageView) view.findViewById(R.id.iv_play);

            TextView tv_detail = (TextView) view.findViewById(R.id.tv_detail);
            TextView tv_buy = (TextView) view.findViewById(R.id.tv_buy);

            tv_detail.setText(course_content.getCourses().get(i).getName());
            tv_buy.setText("已学习："+course_content.getCourses().get(i).getApply_num());

            if (PreferencesUtils.getUserInfo().getRole()==1){
                iv_play.setImageResource(R.mipmap.play_blue);
            }else{
                iv_play.setImageResource(R.mipmap.play_green);
            }

            // Every row shares this fragment as its listener and is told apart only by its tag.
            view.setOnClickListener(this);
            llCourseContent.addView(view);
        }
        // start the first course if there is one and none is flagged yet
        if (course_content.getCourses().size() > 0) {
            int current = -1;
            for (int i = 0; i < course_content.getCourses().size(); i++) {
                // Only the first flagged course counts. With courses A, B and C and B flagged,
                // current is 1 and no new playback starts here.
                if (course_content.getCourses().get(i).isPlay()) {
                    current = i;
                    break;
                }
            }
            // If no course is flagged, course 0 is flagged and its video starts at once. This is
            // the only place setData triggers playback.
            if (current < 0) {
                current = 0;
                course_content.getCourses().get(0).setPlay(true);
                ((DemandPlayAcvity)getActivity()).playVideo(course_content.getCourses().get(0).getId(),course_content.getCourses().get(0).getCcid() );
            }
            // The flagged row is painted as the playing item.
            View view = llCourseContent.getChildAt(current);
            ImageView iv_play = (ImageView) view.findViewById(R.id.iv_play);

            TextView tv_detail = (TextView) view.findViewById(R.id.tv_detail);
            if (PreferencesUtils.getUserInfo().getRole()==1){
                // The current row is painted the way changePllayState(false) paints it: the bofang
                // icon plus the role's highlight color.
                iv_play.setImageResource(R.mipmap.bofang_blue);
                tv_detail.setTextColor(Color.parseColor("#3bade5"));
            }else{
                iv_play.setImageResource(R.mipmap.bofang);
                tv_detail.setTextColor(Color.parseColor("#FFB438"));

            }
        }
        // getNum() comes from the activity. With 3 courses and getNum() of 5, the updating notice
        // is shown; with 5 and 5, the text reads "------5集全------".
        if (course_content.getCourses().size()<((DemandPlayAcvity)getActivity()).getNum()){
            tv_num.setText("------内容更新中------");
        }else{
            tv_num.setText("------" + ((DemandPlayAcvity)getActivity()).getNum() + "集全------");
        }
    }

    /**
     * A flagged row gets the play icon when isplay is true and the bofang icon when false,
     * highlighted both times. Other rows get the play icon and black text. Row i is assumed to
     * match course i.
     */
    public void changePllayState(boolean isplay) {
        for (int i = 0; i < llCourseContent.getChildCount(); i++) {
            View view = llCourseContent.getChildAt(i);
            ImageView iv_play = (ImageView) view.findViewById(R.id.iv_play);
            TextView tv_detail = (TextView) view.findViewById(R.id.tv_detail);
            if (course_content.getCourses().get(i).isPlay()) {

                if (isplay) {
                    if (PreferencesUtils.getUserInfo().getRole() == 1) {
                        iv_play.setImageResource(R.mipmap.play_blue);
                        tv_detail.setTextColor(Color.parseColor("#3bade5"));
                    } else {
                        iv_play.setImageResource(R.mipmap.play_green);
                        tv_detail.setTextColor(Color.parseColor("#FFB438"));
                    }
                } else {
                    if (PreferencesUtils.getUserInfo().getRole() == 1) {
                        iv_play.setImageResource(R.mipmap.bofang_blue);
                        tv_detail.setTextColor(Color.parseColor("#3bade5"));
                    } else {
                        iv_play.setImageResource(R.mipmap.bofang);
                        tv_detail.setTextColor(Color.parseColor("#FFB438"));

                    }
                }
            } else {
                if (PreferencesUtils.getUserInfo().getRole() == 1) {
                    iv_play.setImageResource(R.mipmap.play_blue);

                } else {
                    iv_play.setImageResource(R.mipmap.play_green);

                }
                tv_detail.setTextColor(Color.parseColor("#000000"));

            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tag set in setData is an Integer, unboxed here to the row index.
        int position = (int) v.getTag();
        // Resetting every flag leaves exactly one flagged course, the clicked one. The video then
        // starts, but this method itself repaints no rows.
        for (int i = 0; i < llCourseContent.getChildCount(); i++) {

            View view = llCourseContent.getChildAt(i);
            ImageView iv_play = (ImageView) view.findViewById(R.id.iv_play);
            TextView tv_detail = (TextView) view.findViewById(R.id.tv_detail);
            if (position == i) {
                //selected
                course_content.getCourses().get(i).setPlay(true);
            } else {
                course_content.getCourses().get(i).setPlay(false);

            }
        }
        ((DemandPlayAcvity)getActivity()).playVideo( course_content.getCourses().get(position).getId(),course_content.getCourses().get(position).getCcid() );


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
        // The fragment stops holding views from the destroyed layout.
        ButterKnife.unbind(this);
    }

    /**
     * Set by the ViewBinder along with the other fields; setData hides it for role 1.
     */
    @Bind(R.id.ll_hint)
    LinearLayout ll_hint;
    /**
     * The generated binder calls this through its debounced click listener on ll_hint.
     */
    @OnClick(R.id.ll_hint)
    public void onViewClicked() {
        ((DemandPlayAcvity)getActivity()).showHint();
    }
}
