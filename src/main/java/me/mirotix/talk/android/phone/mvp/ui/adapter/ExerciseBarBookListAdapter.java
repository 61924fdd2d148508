/*
 * Fills each row of a textbook list from an ExerciseBarBookBean.DataBean with the cover image, the
 * name and the version text. Only items whose version equals the fixed dubbing label get a
 * download-status block, whose text and icon switch on the item's has_download flag. In this
 * helper library, setGone with true makes that block visible and with false makes it gone, so
 * every other item hides the block.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExerciseBarBookBean;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

public class ExerciseBarBookListAdapter extends BaseQuickAdapter<ExerciseBarBookBean.DataBean, BaseViewHolder> {

    /**
     * Compared against each item's version, and only an exact, case-sensitive match counts as a
     * video-dubbing entry.
     */
    private static final String CONST_STR_PEIYING = "视频配音";

    public ExerciseBarBookListAdapter(int layoutResId, @Nullable List<ExerciseBarBookBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExerciseBarBookBean.DataBean item) {
        // Null items are skipped entirely, so a recycled row keeps the content of its previous
        // item.
        if(item==null) return;
        helper.getLayoutPosition();
        RoundedImageView bookImgView = (RoundedImageView) helper.getView(R.id.iv_item_exercise_textbook_img);
        GlideUtils.show(mContext,item.getImages(),bookImgView,R.mipmap.shude,R.mipmap.shude);
        helper.setText(R.id.tv_item_exercise_textbook_name,item.getName());
        helper.setText(R.id.tv_item_exercise_version_name,item.getVersion());

        // Calling equals on the constant means a null version does not throw; it falls to the else
        // branch and hides the block.
        if(CONST_STR_PEIYING.equals(item.getVersion())){//如果是视频配音
            helper.setGone(R.id.layout_download_status,true);
            // Each branch sets text and icon together, so a recycled row never pairs the label of
            // one state with the icon of the other.
            if(item.isHas_download()){//如果已下载
                helper.setText(R.id.tv_item_exercise_tv_item_download_state_name_tv,"已下载");
                helper.setImageResource(R.id.iv_item_exercise_download_state_icon_img,R.mipmap.download_icon);
            }else {
                helper.setText(R.id.tv_item_exercise_tv_item_download_state_name_tv,"未下载");
                helper.setImageResource(R.id.iv_item_exercise_download_state_icon_img,R.mipmap.no_download_icon);
            }
        }else {
            helper.setGone(R.id.layout_download_status,false);
        }
    }
}
