/*
 * Binds each classify item to one rounded image. The item's image address is loaded through
 * GlideUtils into the row's view, with image_weike_home given as both fallback images. Rows carry
 * no text or click handling here.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.weike;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikeClassifyBean;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

public class WeikeClassifyListAdapter extends BaseQuickAdapter<WeikeClassifyBean.DataBean, BaseViewHolder> {

    /**
     * Only ever holds the view of the most recently bound row, because convert looks it up again
     * on every bind.
     */
    private RoundedImageView mImageView;

    public WeikeClassifyListAdapter(int layoutResId, @Nullable List<WeikeClassifyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeikeClassifyBean.DataBean item) {
        mImageView = helper.getView(R.id.iv_item_image_weike);
        GlideUtils.show(mContext,item.getImages(),mImageView,R.mipmap.image_weike_home,R.mipmap.image_weike_home);

    }
}
