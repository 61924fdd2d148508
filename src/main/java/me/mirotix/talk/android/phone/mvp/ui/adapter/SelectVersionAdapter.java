/*
 * Binds textbook versions into rows that show the version name and up to two of its books side by
 * side. Each book slot, left and right, gets a title, a cover loaded through GlideUtils and a
 * child click listener. Those clicks go to the BaseQuickAdapter item-child click handler by view
 * id and are not handled here. A slot with no book is hidden.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.GradeTextBookBean;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

public class SelectVersionAdapter extends BaseQuickAdapter<GradeTextBookBean.DataEntity.Version, BaseViewHolder> {


    public SelectVersionAdapter(int layoutResId, @Nullable List<GradeTextBookBean.DataEntity.Version> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GradeTextBookBean.DataEntity.Version item) {
        if (item != null) {
            helper.setText(R.id.tv_versionname, item.getVersion());
        }
        // The book slots are only updated when the version has a book list; with a null list both
        // slots keep their previous visibility and content.
        if (item.getList() != null) {
            switch (item.getList().size()) {
                // With no books both slots are hidden, so a version with an empty list shows only
                // its name.
                case 0:
                    helper.setVisible(R.id.rl_left, false);
                    helper.setVisible(R.id.rl_right, false);
                    break;
                // Exactly one book fills the left slot and hides the right one.
                case 1:
                    helper.setVisible(R.id.rl_left, true);
                    helper.addOnClickListener(R.id.rl_left);
                    helper.setText(R.id.tv_bookname1, item.getList().get(0).getBook_name());
                    GlideUtils.show(mContext, item.getList().get(0).getCover(), (ImageView)
                            helper.getView(R.id.iv_bookimg1));

                    helper.setVisible(R.id.rl_right, false);
                    break;
                // Two or more books fill both slots from entries 0 and 1; any further books in the
                // list are not shown in this row.
                default:
                    helper.setVisible(R.id.rl_left, true);
                    helper.addOnClickListener(R.id.rl_left);
                    helper.setText(R.id.tv_bookname1, item.getList().get(0).getBook_name());
                    GlideUtils.show(mContext, item.getList().get(0).getCover(), (ImageView)
                            helper.getView(R.id.iv_bookimg1));

                    if (item.getList().size() > 1) {
                        helper.setVisible(R.id.rl_right, true);
                        helper.addOnClickListener(R.id.rl_right);
                        helper.setText(R.id.tv_bookname2, item.getList().get(1).getBook_name());
                        GlideUtils.show(mContext, item.getList().get(1).getCover(), (ImageView)
                                helper.getView(R.id.iv_bookimg2));
                    } else {
                        helper.setVisible(R.id.rl_right, false);
                    }
                    break;
            }
        }
    }
}
