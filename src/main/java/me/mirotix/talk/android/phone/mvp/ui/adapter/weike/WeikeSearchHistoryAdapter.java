/*
 * Shows locally stored search history, one row per entry, with only its keyword text. No click
 * handling is set here, so the adapter's owner wires up any reuse of a keyword.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.weike;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableWeikeSearchHistoryBean;

public class WeikeSearchHistoryAdapter extends BaseQuickAdapter<TableWeikeSearchHistoryBean, BaseViewHolder> {
    public WeikeSearchHistoryAdapter(int layoutResId, @Nullable List<TableWeikeSearchHistoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableWeikeSearchHistoryBean item) {
        helper.setText(R.id.tv_keyword_searchhistory,item.getKeyword());
    }
}
