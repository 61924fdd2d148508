/*
 * Shows system messages as rows with title, content and time text, plus an unread marker that is
 * visible unless the message is flagged as read.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.SysMsgBean;

public class SystemMessageAdapter extends BaseQuickAdapter<SysMsgBean.DataEntity.ListEntity, BaseViewHolder> {

    public SystemMessageAdapter(int layoutResId, @Nullable List<SysMsgBean.DataEntity.ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysMsgBean.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_item_title_systemmsg, item.getTitle());
        helper.setText(R.id.tv_item_content_systemmsg, item.getContent());
        helper.setText(R.id.tv_item_time_systemmsg, item.getCtime());
        // Only is_read equal to 1 hides the marker; any other value, such as 0 or 2, shows it.
        // Both branches set visibility explicitly, so a recycled row never keeps the previous
        // message's marker state.
        if (item.getIs_read() == 1) {
            helper.setVisible(R.id.tv_item_point_systemmsg, false);
        } else {
            helper.setVisible(R.id.tv_item_point_systemmsg, true);
        }
    }
}
