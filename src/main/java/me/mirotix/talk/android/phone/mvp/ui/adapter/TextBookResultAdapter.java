/*
 * Shows textbook search results as rows with the book name and a rounded cover image loaded
 * through GlideUtils, with a mipmap resource passed alongside the cover URL.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TextBookSearchBean;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

public class TextBookResultAdapter extends BaseQuickAdapter<TextBookSearchBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Holds the image view of the row bound most recently; every convert call overwrites it, so it
     * only ever refers to the last bound row.
     */
    private RoundedImageView roundImageView;

    public TextBookResultAdapter(int layoutResId, @Nullable List<TextBookSearchBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextBookSearchBean.DataBean.ListBean item) {
        roundImageView = (RoundedImageView) helper.getView(R.id.imag_item_textbookresult);
        helper.setText(R.id.tv_up_name_item_textbookresult, item.getBook_name());
        GlideUtils.show(mContext, item.getCover(), roundImageView, R.mipmap.shude, R.mipmap.shude);
    }
}
