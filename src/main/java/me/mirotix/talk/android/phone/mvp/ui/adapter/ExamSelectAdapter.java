/*
 * Lists the units of an exam book, one row per UnitBean, showing only the unit name in the row's
 * title text view.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamBookUnitsBean;

public class ExamSelectAdapter extends BaseQuickAdapter<ExamBookUnitsBean.DataBean.UnitBean, BaseViewHolder> {


    public ExamSelectAdapter(int layoutResId, @Nullable List<ExamBookUnitsBean.DataBean.UnitBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamBookUnitsBean.DataBean.UnitBean item) {
        // A null entry sets nothing, so a recycled row keeps whatever title it showed before.
        if (item!=null){
            helper.setText(R.id.tv_exam_book_unit_item_title,item.getUnit_name());
        }

    }
}
