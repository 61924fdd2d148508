/*
 * Draws one grade cell and marks the grade whose name matches the name UserUtil stores. The
 * matching cell gets white text on dialog_background_1. Every other cell goes back to the text
 * colors and background its layout gave it, which are kept in view tags on the cell's first bind.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.weike;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeiKeGradeBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class WeikeGradeItemAdapter extends BaseQuickAdapter<WeiKeGradeBean.DataBean.GradeBean, BaseViewHolder> {

    private String mGradenName;

    public WeikeGradeItemAdapter(int layoutResId, @Nullable List<WeiKeGradeBean.DataBean.GradeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeiKeGradeBean.DataBean.GradeBean item) {
        // Read on every bind, so a saved change shows once the list is rebound. The stored name
        // must not be null, because equals is called on it.
        mGradenName = UserUtil.getWeikeGradeName(mContext);
        TextView textView = helper.getView(R.id.tv_item_gradeitem);
        LinearLayout linearLayout = helper.getView(R.id.layout_item_grade);
        // Keep the layout's own look on first bind, so a reused cell can be put back to it.
        if (textView.getTag(R.id.tv_item_gradeitem) == null) {
            textView.setTag(R.id.tv_item_gradeitem, textView.getTextColors());
            linearLayout.setTag(R.id.layout_item_grade, linearLayout.getBackground());
        }
        // Cells are matched by display name, not id, so two grades with the same name in one grid
        // would both be highlighted.
        if (mGradenName.equals(item.getName())) {
            helper.setText(R.id.tv_item_gradeitem, item.getName());
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.dialog_background_1));
        } else {
            helper.setText(R.id.tv_item_gradeitem, item.getName());
            textView.setTextColor((android.content.res.ColorStateList) textView.getTag(R.id.tv_item_gradeitem));
            linearLayout.setBackground((android.graphics.drawable.Drawable) linearLayout.getTag(R.id.layout_item_grade));
        }
    }
}
