/*
 * Lists the lessons of one course on the play screen and starts playback when a lesson row is
 * tapped. The course comes from the WeikePlayBean argument: its lesson list feeds the adapter, and
 * its introduce message goes into a header above the rows. Taps are passed to the hosting
 * WeikePlayActivity, which is cast from the context in onAttach.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment.weike;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseFragment;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikePlayBean;
import me.mirotix.talk.android.phone.mvp.ui.activity.weike.WeikePlayActivity;
import me.mirotix.talk.android.phone.mvp.ui.adapter.weike.WeikePlayCourseContentAdapter;
import me.mirotix.talk.android.phone.utils.CustomLinearLayoutManager;

public class WeikeCourseContentFragment extends BaseFragment {
    private WeikePlayBean weikePlayBean;
    private List<WeikePlayBean.DataBean.CourseContentBean.CoursesBean> coursesBeanList;
    private WeikePlayCourseContentAdapter courseContentAdapter;

    @BindView(R.id.rec_content)
    RecyclerView recContent;
    private CustomLinearLayoutManager customLinearLayoutManager;
    private View HeadView,FoodView;
    private TextView headTextView;
    private WeikePlayActivity weikePlayActivity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a WeikePlayActivity; with any other host this cast throws when the
        // fragment attaches.
        weikePlayActivity = (WeikePlayActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weikeplay_coursecontent;
    }

    @Override
    protected void initView(View view) {
        // initData must run first, because initAdapter wraps coursesBeanList and the header text
        // reads weikePlayBean.
        initData();
        // Both views must exist before initAdapter adds them as header and footer.
        HeadView = View.inflate(getActivity(), R.layout.item_weikeplay_content_head, null);
        FoodView = View.inflate(getActivity(), R.layout.item_weikeplay_content_foot, null);
        initAdapter();
        headTextView  = HeadView.findViewById(R.id.tv_item_weikeplay_context_content_head);
        headTextView.setText(weikePlayBean.getData().getCourse_introduce().getMsg());

    }

    private void initAdapter() {
        customLinearLayoutManager = new CustomLinearLayoutManager(getContext());
        customLinearLayoutManager.setScrollEnabled(true);
        courseContentAdapter = new WeikePlayCourseContentAdapter(R.layout.item_weikeplay_content,coursesBeanList);
        courseContentAdapter.addHeaderView(HeadView);
        courseContentAdapter.addFooterView(FoodView);

        courseContentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()){
                    case R.id.ll_item_weikeplay_content:
                        // the adapter position is offset by one for the header view
                        courseContentAdapter.setPosition(position+1);
                        // Plays the tapped lesson by its ccid; here position indexes
                        // coursesBeanList, while the adapter is given position plus one.
                        weikePlayActivity.playVideo(coursesBeanList.get(position).getCcid());
                        // A full refresh redraws every row so the highlight follows the new
                        // position.
                        courseContentAdapter.notifyDataSetChanged();

                        break;
                }
            }
        });
        courseContentAdapter.openLoadAnimation(2);
        // The load animation plays only the first time each row appears.
        courseContentAdapter.isFirstOnly(true);
        recContent.setLayoutManager(customLinearLayoutManager);
        recContent.setAdapter(courseContentAdapter);
    }

    private void initData() {
        weikePlayBean = new WeikePlayBean();
        coursesBeanList = new ArrayList<>();
        // The arguments must hold a bean under this key; with no arguments or no bean, a
        // NullPointerException is thrown here or on the next line.
        weikePlayBean = (WeikePlayBean) getArguments().getSerializable("WeikePlayBean");
        coursesBeanList = weikePlayBean.getData().getCourse_content().getCourses();
    }
}
