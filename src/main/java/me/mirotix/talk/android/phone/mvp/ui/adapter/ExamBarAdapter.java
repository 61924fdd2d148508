/*
 * Fills each row of a book list from an ExerciseBarBookBean.DataBean: convert, which the base
 * adapter calls for each bound row, sets the count label and the book name, then passes the item's
 * images value and the row's image view to GlideUtils.show.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExerciseBarBookBean;
import me.mirotix.talk.android.phone.mvp.ui.view.RoundAngleImageView;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

public class ExamBarAdapter extends BaseQuickAdapter<ExerciseBarBookBean.DataBean, BaseViewHolder> {

    /**
     * Holds the image view of whichever row was bound last, because each convert call reassigns
     * it.
     */
    private RoundAngleImageView roundAngleImageView;

    public ExamBarAdapter(int layoutResId, @Nullable List<ExerciseBarBookBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExerciseBarBookBean.DataBean item) {
        holder.getLayoutPosition();
        roundAngleImageView = holder.getView(R.id.iv_item_exambar);

        // The count is joined into the literal text, so a count of 12 produces 更新至12试卷.
        holder.setText(R.id.tv_item_number_exambar, "更新至"+ item.getUmit_num() + "试卷");
        holder.setText(R.id.tv_item_exambookname_exambar, item.getName());
        GlideUtils.show(mContext,item.getImages(),roundAngleImageView, R.mipmap.shude);
    }
}
