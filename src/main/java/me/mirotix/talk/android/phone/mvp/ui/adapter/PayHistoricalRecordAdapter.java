/*
 * Shows one row per payment record by copying its price, order number and order time into three
 * text views; convert reads no state beyond the item it is given.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.PayHistoricalRecordBean;

public class PayHistoricalRecordAdapter extends BaseQuickAdapter<PayHistoricalRecordBean.DataBean, BaseViewHolder> {


    public PayHistoricalRecordAdapter(int layoutResId, @Nullable List<PayHistoricalRecordBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayHistoricalRecordBean.DataBean item) {
        // Values are shown as the bean returns them, with no formatting or null check here.
        helper.setText(R.id.tv_item_pay_cash_payhistoricalrecord,item.getPayPrice());
        helper.setText(R.id.tv_item_pay_id_payhistoricalrecord,item.getOrderNumber());
        helper.setText(R.id.tv_item_pay_time_payhistoricalrecord,item.getOrderTime());
    }
}
