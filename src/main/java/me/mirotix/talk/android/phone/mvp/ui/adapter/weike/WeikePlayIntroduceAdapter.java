/*
 * Builds a course introduction page from a list of typed sections, mapping each section type from
 * 0 to 3 onto its own layout through a MultiTypeDelegate. The sections are a text block, a titled
 * tag flow, a nested list of teachers and a description. The teacher list comes from the first
 * data element in the constructor, not from the section being bound. The single linear layout
 * manager made in the constructor is handed to the nested list on each bind of type 2.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.weike;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.MyWeikePlayTypeIntroduceBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikePlayBean;
import me.mirotix.talk.android.phone.utils.CustomLinearLayoutManager;

public class WeikePlayIntroduceAdapter extends BaseQuickAdapter<MyWeikePlayTypeIntroduceBean, BaseViewHolder> {

    private int MyType;
    private TagFlowLayout tagFlowLayout;
    private List<WeikePlayBean.DataBean.CourseIntroduceBean.TeacherIntroduceBean> teacherIntroduceBeanList = new ArrayList<>();
    private RecyclerView rcvteacherIntroduce;
    private WeikePlayIntroduceThirdListAdapter listAdapter;
    private CustomLinearLayoutManager customLinearLayoutManager;

    /**
     * These type codes are shared by the getType values, the registerItemType keys and the switch
     * in convert.
     */
    private static final int first = 0;
    private static final int second = 1;
    private static final int third = 2;
    private static final int fourth = 3;


    /**
     * contexts feeds the layout manager, and fragmentActivitys is used to inflate tag views.
     */
    private Context contexts;
    private FragmentActivity fragmentActivitys;

    public WeikePlayIntroduceAdapter(@Nullable List<MyWeikePlayTypeIntroduceBean> data, Context context, FragmentActivity fragmentActivity) {
        super(data);
        this.contexts = context;
        this.fragmentActivitys = fragmentActivity;
        // Requires a non-empty data list whose first element carries the teacher list shown in the
        // type 2 section.
        this.teacherIntroduceBeanList = data.get(0).getBeanList();
         customLinearLayoutManager = new CustomLinearLayoutManager(contexts);
         customLinearLayoutManager.setScrollEnabled(true);
        setMultiTypeDelegate(new MultiTypeDelegate<MyWeikePlayTypeIntroduceBean>() {
            @Override
            protected int getItemType(MyWeikePlayTypeIntroduceBean weikePlayTypeIntroduceBean) {
                // Known types map to themselves. Any other value falls through and reuses MyType,
                // which is the type last returned, or 0 before any; for example, types 1 then 7
                // give the second layout both times.
                switch (weikePlayTypeIntroduceBean.getType()) {
                    case first:
                        MyType = first;

                        return MyType;
                    case second:
                        MyType = second;

                        return MyType;
                    case third:
                        MyType = third;

                        return MyType;
                    case fourth:
                        MyType = fourth;

                        return MyType;

                }
                return MyType;
            }
        });
        //第一个参数是设置数据返回的type，
        //第二个参数是设置对应的布局
        getMultiTypeDelegate()
                .registerItemType(first, R.layout.item_weikeplay_introduce_first)
                .registerItemType(second, R.layout.item_weikeplay_introduce_second)
                .registerItemType(third, R.layout.item_weikeplay_introduce_third_list)
                .registerItemType(fourth, R.layout.item_weikeplay_introduce_fourth);


    }

    @Override
    protected void convert(BaseViewHolder helper, MyWeikePlayTypeIntroduceBean item) {
        helper.getLayoutPosition();
        // Holds the view type from getItemType, not a row position.
        int position = helper.getItemViewType();
        // Both views are looked up for every row but are used only in the type 1 and type 2
        // branches.
        tagFlowLayout = helper.getView(R.id.tfl_item_flowlayout_weikeplay_second);
        rcvteacherIntroduce = helper.getView(R.id.rcv_weikeplay_introduce_third_list);


        switch (position) {
            case first:
                helper.setText(R.id.tv_item_context_weikeplay_first, item.getMsg());
                break;
            case second:
                helper.setText(R.id.tv_item_tittle_weikeplay_second, item.getName());
                // Only the first label is tested. A null there hides the tag flow; otherwise every
                // label becomes a tag. The label list must have at least one element.
                if (item.getLabelList().get(0) == null) {
                    tagFlowLayout.setVisibility(View.GONE);
                } else {
                    tagFlowLayout.setAdapter(new TagAdapter<String>(item.getLabelList()) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(fragmentActivitys).inflate(R.layout.tagflowlayout_tv, tagFlowLayout, false);
                            tv.setText(s);
                            return tv;
                        }
                    });
                }
                break;
            case third:
               // A new list adapter over the constructor's teacher list is attached on each bind
               // of this section.
               listAdapter = new WeikePlayIntroduceThirdListAdapter(R.layout.item_weikeplay_introduce_third, teacherIntroduceBeanList);
                rcvteacherIntroduce.setLayoutManager(customLinearLayoutManager);
                rcvteacherIntroduce.setAdapter(listAdapter);


                break;
            case fourth:
                helper.setText(R.id.tv_item_course_details_weikepaly_fourth, item.getDescription());
                break;
        }
    }
}
