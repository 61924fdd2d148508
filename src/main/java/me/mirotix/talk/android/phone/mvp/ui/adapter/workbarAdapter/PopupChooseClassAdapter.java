/*
 * Lists class names for a popup chooser, one UserClassListBean.DataBean.ClassListBean per row,
 * using the layout id given to the constructor.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.workbarAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.UserClassListBean;

public class PopupChooseClassAdapter extends BaseQuickAdapter<UserClassListBean.DataBean.ClassListBean, BaseViewHolder> {
    public PopupChooseClassAdapter(int resId, @Nullable List<UserClassListBean.DataBean.ClassListBean> listBeans) {
        super(resId, listBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserClassListBean.DataBean.ClassListBean item) {
        // Only the name is bound; a null name is passed straight to setText.
        helper.setText(R.id.tv_item_popup_chooseclass,item.getClass_name());
    }
}
