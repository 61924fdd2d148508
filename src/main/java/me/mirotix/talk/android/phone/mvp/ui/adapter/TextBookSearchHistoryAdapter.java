/*
 * Lists stored search history entries by writing each entry's keyword into the row's text view, in
 * the order the caller's list supplies.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableSearchHistoryBean;

public class TextBookSearchHistoryAdapter extends BaseQuickAdapter<TableSearchHistoryBean, BaseViewHolder> {

    public TextBookSearchHistoryAdapter(int layoutResId, @Nullable List<TableSearchHistoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableSearchHistoryBean item) {
        helper.setText(R.id.tv_keyword_searchhistory, item.getKeyword());
    }
}
