/*
 * Binds one quiz-part result row for each TableTaskWorkQuizBean: the part name plus up to three
 * status labels for reading, repeating and reciting. Each label appears only when its quiz id is
 * non-zero, and then reads a check mark when done, or 0/ and the required count when not.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.workbarAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkQuizBean;

public class TaskCatalogOldTypeResultAdapter extends BaseQuickAdapter<TableTaskWorkQuizBean, BaseViewHolder> {

    public TaskCatalogOldTypeResultAdapter(int resId, @Nullable List<TableTaskWorkQuizBean> data) {
        super(resId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableTaskWorkQuizBean item) {
        helper.setText(R.id.tv_item_partname_homeworkresult,item.getName());
        //设置朗读
        if (item.getReading_hw_quiz_id() != 0) {
            helper.setVisible(R.id.tv_item_read_homeworkresult,true);
            if (item.getReading_is_done()) {
                helper.setText(R.id.tv_item_read_homeworkresult, "√");
            } else
                helper.setText(R.id.tv_item_read_homeworkresult, "0/" + item.getReading_times());
        } else helper.setVisible(R.id.tv_item_read_homeworkresult,false);

        //设置跟读
        if (item.getRepeat_hw_quiz_id() != 0) {
            helper.setVisible(R.id.tv_item_repead_homeworkresult,true);
            if (item.getRepeat_is_done()) {
                helper.setText(R.id.tv_item_repead_homeworkresult, "√");
            } else
                helper.setText(R.id.tv_item_repead_homeworkresult, "0/" + item.getRepeat_times());
        } else helper.setVisible(R.id.tv_item_repead_homeworkresult,false);

        //设置背诵
        if (item.getRecite_hw_quiz_id() != 0) {
            helper.setVisible(R.id.tv_item_recite_homeworkresult, true);
            if (item.getRecite_is_done()) {
                helper.setText(R.id.tv_item_recite_homeworkresult, "√");
            } else
                helper.setText(R.id.tv_item_recite_homeworkresult, "0/" + item.getRecite_times());
        } else helper.setVisible(R.id.tv_item_recite_homeworkresult, false);


        // Child clicks are registered on all three labels, including ones hidden in this row.
        helper.addOnClickListener(R.id.tv_item_repead_homeworkresult);
        helper.addOnClickListener(R.id.tv_item_read_homeworkresult);
        helper.addOnClickListener(R.id.tv_item_recite_homeworkresult);
    }
}
