/*
 * Fills each membership-center row with three text fields from a list entry: the label, the name
 * and the explain text, each in its own text view of the caller's layout. The rows only display
 * data; no click listeners are registered here.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.VipCenterBean;

public class StudentVIPCenterAdapter extends BaseQuickAdapter<VipCenterBean.DataBean.ListBean, BaseViewHolder> {

    public StudentVIPCenterAdapter(int layoutResId, @Nullable List<VipCenterBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCenterBean.DataBean.ListBean item) {
        // Entries are dereferenced directly, so the list must not contain null elements.
        helper.setText(R.id.tv_item_member_center_item_sign_studentvipcenter,item.getLabel());
        helper.setText(R.id.tv_item_member_center_item_title_studentvipcenter,item.getName());
        helper.setText(R.id.tv_item_member_center_item_price_studentvipcenter,item.getExplain());
    }
}
