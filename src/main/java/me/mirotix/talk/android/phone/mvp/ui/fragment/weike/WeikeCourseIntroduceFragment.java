/*
 * Shows the introduction of a course as a list built from the WeikePlayBean argument. initView
 * copies the bean's introduce data into four entries, and initRecycViewAdapter hands that list to
 * WeikePlayIntroduceAdapter. When the argument holds no bean, no adapter is set and the recycler
 * stays empty.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment.weike;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseFragment;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.MyWeikePlayTypeIntroduceBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikePlayBean;
import me.mirotix.talk.android.phone.mvp.ui.adapter.weike.WeikePlayIntroduceAdapter;
import me.mirotix.talk.android.phone.utils.CustomLinearLayoutManager;

public class WeikeCourseIntroduceFragment extends BaseFragment {
    private WeikePlayBean weikePlayBean;
    private List<MyWeikePlayTypeIntroduceBean> typeIntroduceBeanList;
    private WeikePlayIntroduceAdapter weikePlayIntroduceAdapter;
    private CustomLinearLayoutManager customLinearLayoutManager;

    @BindView(R.id.rcv_weikeplay_introduce)
    RecyclerView rcvWeikeplayIntroduce;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weikeplay_courseintroduce;
    }

    @Override
    protected void initView(View view) {
        // The list is created again on each initView, so rebuilding the view gives four fresh
        // entries rather than adding four more.
        typeIntroduceBeanList = new ArrayList<>();
        weikePlayBean = (WeikePlayBean) getArguments().getSerializable("WeikePlayBean");
        if (weikePlayBean != null) {
            if (typeIntroduceBeanList.size() > 0 || typeIntroduceBeanList != null) {
                typeIntroduceBeanList.clear();
            }
            // one entry per introduce section type
            for (int i = 0; i < 4; i++) {
                MyWeikePlayTypeIntroduceBean typeIntroduceBean = new MyWeikePlayTypeIntroduceBean();
                // The type, 0 to 3, is the only field that differs between entries; every entry
                // carries the same message, name, teacher list, description and labels.
                typeIntroduceBean.setType(i);
                typeIntroduceBean.setMsg(weikePlayBean.getData().getCourse_introduce().getMsg());
                typeIntroduceBean.setName(weikePlayBean.getData().getCourse_introduce().getName());
                typeIntroduceBean.setBeanList(weikePlayBean.getData().getCourse_introduce().getTeacher_introduce());
                typeIntroduceBean.setDescription(weikePlayBean.getData().getCourse_introduce().getDescription());
                typeIntroduceBean.setLabelList(weikePlayBean.getData().getCourse_introduce().getLabel());
                typeIntroduceBeanList.add(typeIntroduceBean);
            }
            // runOnUiThread runs the block at once when already on the UI thread and otherwise
            // posts it there; either way the adapter is built only after all four entries are in
            // the list.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initRecycViewAdapter();
                }
            });

        }
    }

    private void initRecycViewAdapter() {

        customLinearLayoutManager = new CustomLinearLayoutManager(getContext());
        customLinearLayoutManager.setScrollEnabled(true);

        weikePlayIntroduceAdapter = new WeikePlayIntroduceAdapter(typeIntroduceBeanList,getContext(),getActivity());
        weikePlayIntroduceAdapter.openLoadAnimation(2);
        // Rows animate only the first time each appears.
        weikePlayIntroduceAdapter.isFirstOnly(true);
        rcvWeikeplayIntroduce.setLayoutManager(customLinearLayoutManager);
        rcvWeikeplayIntroduce.setAdapter(weikePlayIntroduceAdapter);

    }

}
