/*
 * Shows grade groups, each a name over a nested three-column grid of grades. Every bind of a group
 * row creates a new grid layout manager and a new WeikeGradeItemAdapter for that row's grade list,
 * then attaches both to the row's RecyclerView. A tap on a grade is passed out as its id and name
 * through IGradenSelect, and that is the only way a selection leaves this adapter.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.weike;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeiKeGradeBean;
import me.mirotix.talk.android.phone.utils.CustomGridLayoutManager;

public class WeikeGradeAdapter extends BaseQuickAdapter<WeiKeGradeBean.DataBean, BaseViewHolder> {

    /**
     * These three fields are overwritten on each bind, so they refer to the last group row bound.
     */
    private CustomGridLayoutManager mGridLayoutManager;
    private RecyclerView recGrade;
    private WeikeGradeItemAdapter weikeGradeItemAdapter;
    private IGradenSelect mIGradenSelect;

    public void setIGradenSelect(IGradenSelect IGradenSelect) {
        mIGradenSelect = IGradenSelect;
    }

    public WeikeGradeAdapter(int layoutResId, @Nullable List<WeiKeGradeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeiKeGradeBean.DataBean item) {
        helper.setText(R.id.tv_item_popup_weikegrade_name, item.getName());
        recGrade = helper.getView(R.id.rec_item_popup_weikegrade_gtrade);
        initAdapter(recGrade, item.getGrade());
    }

    private void initAdapter(RecyclerView recGrade, List<WeiKeGradeBean.DataBean.GradeBean> gradeBean) {
        mGridLayoutManager = new CustomGridLayoutManager(mContext, 3);
        mGridLayoutManager.setScrollEnabled(true);
        weikeGradeItemAdapter = new WeikeGradeItemAdapter(R.layout.item_gradeitem, gradeBean);

        // The listener captures this row's gradeBean, so the tapped position indexes the same list
        // the grid shows.
        weikeGradeItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id = gradeBean.get(position).getId();
                String name = gradeBean.get(position).getName();
                // The callback is read at tap time, so setIGradenSelect may be called after rows
                // are bound. Taps made before it is set are ignored.
                if (mIGradenSelect != null) {
                    mIGradenSelect.onClick(id, name);
                }
            }
        });

        recGrade.setLayoutManager(mGridLayoutManager);
        recGrade.setAdapter(weikeGradeItemAdapter);
    }

    public interface IGradenSelect {
        void onClick(String id, String name);
    }
}
