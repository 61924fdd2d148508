/*
 * Student home screen with an image carousel and three entry images that open the exercise, work
 * and exam activities. onCreateView inflates and binds the layout, then toStart asks
 * HomeCarouselMiddle for carousel data and prepares an empty image list. The reply arrives in
 * onSuccess with request code 1, which fills that list and starts the banner. If the status is not
 * 1 or the request fails, the banner gets no images.
 */
package me.mirotix.talk.android.phone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.ui.activity.bar.ExamBarActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.bar.ExerciseBarActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.bar.WorkBarActivity;
import me.mirotix.talk.android.phone.bean.HomeCarouserlBean;
import me.mirotix.talk.android.phone.middle.HomeCarouselMiddle;
import me.mirotix.talk.android.phone.utils.PicassoImageLoader;

public class StudentHomeFragment extends BaseFragment {
    private View view;
    @Bind(R.id.exercise_bar_img)
    ImageView exerciseBarImg;
    @Bind(R.id.banner)
    Banner banner;


    /**
     * Image paths for the carousel. onSuccess fills the list and hands it to the banner.
     */
    ArrayList<String> images;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.student_home, null);
        ButterKnife.bind(this, view);
        toStart();
        return view;
    }

    //初始化
    private void toStart() {
        // This fragment is passed as the receiver of the result, which comes back through
        // onSuccess with request code 1.
        new HomeCarouselMiddle(getActivity(), this).getCarouselData();

        images = new ArrayList<>();

        //设置点监听
        banner.setOnBannerListener(new OnBannerListener() {
            //点击
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    @OnClick({R.id.exercise_bar_img, R.id.student_home_work_img, R.id.student_home_examination_img})
    public void checkBottom(View v) {
        // Dispatches on the clicked view's id. Each case opens its activity with a plain intent,
        // and any other id does nothing.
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

    @Override
    public void onSuccess(Object result, int requestCode) {
        super.onSuccess(result, requestCode);
        // Request code 1 is the carousel request. Other codes get only the base class handling.
        if (requestCode == 1) {
            HomeCarouserlBean homeCarouserlBean = (HomeCarouserlBean) result;
            // Status 1 marks a usable reply. The entries are then appended in reply order, one
            // path per entry; for example, three entries give a three-image carousel.
            if (homeCarouserlBean.getStatus() == 1) {
                for (int i = 0; i < homeCarouserlBean.getData().size(); i++) {
                    // images is never cleared, so a second successful reply appends its entries
                    // after the first ones.
                    images.add(homeCarouserlBean.getData().get(i).getImges());
                }
                //设置图片加载器
                banner.setImageLoader(new PicassoImageLoader());
                //设置图片集合
                banner.setImages(images);
                //设置banner动画效果
                banner.setBannerAnimation(Transformer.Default);
                //设置自动轮播
                banner.isAutoPlay(true);
                //设置轮播时间
                banner.setDelayTime(2000);
                //设置指示器位置
                banner.setIndicatorGravity(6);
                //banner设置方法全部调用完毕时最后调用
                banner.start();
            }
        }

    }

    @Override
    public void onFailed(int requestCode) {
        super.onFailed(requestCode);
    }
}
