/*
 * Binds grade entries into a BaseQuickAdapter list by writing each entry's grade name into the
 * row's tv_gradename text view; the caller supplies the row layout, and the backing list may be
 * null.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.GetGradesBean;

public class SelectGradeAdapter extends BaseQuickAdapter<GetGradesBean.DataEntity.ListEntity, BaseViewHolder> {

    public SelectGradeAdapter(int layoutResId, @Nullable List<GetGradesBean.DataEntity.ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGradesBean.DataEntity.ListEntity item) {
        // A null entry writes nothing, so the row keeps whatever text it already held.
        if (item != null) {
            helper.setText(R.id.tv_gradename, item.getGrade_name());
        }
    }
}
