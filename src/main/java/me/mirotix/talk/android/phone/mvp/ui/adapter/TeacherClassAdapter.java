/*
 * Lists a teacher's classes, each row showing the class name, its grade after a fixed label, and
 * two indicator icons. Four child views register click listeners, so the settings, student list,
 * check-work and create-work taps reach the adapter's item-child click handler by view id.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TeacherClassBean;

public class TeacherClassAdapter extends BaseQuickAdapter<TeacherClassBean.DataEntity.ListEntity,BaseViewHolder>{
    public TeacherClassAdapter(int layoutResId, @Nullable List<TeacherClassBean.DataEntity.ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherClassBean.DataEntity.ListEntity item) {
        if(item!=null){
            // The indicators follow the data: the student-list icon shows when students are
            // waiting, and the check-work icon shows only for a count above zero, so 3 shows it
            // and 0 hides it.
            helper.setVisible(R.id.ivStuList,item.isHas_wait_student());
            helper.setVisible(R.id.ivCheckWork,item.getCheck_job_num()>0);
            helper.setText(R.id.tvClassName,item.getClass_name());
            helper.setText(R.id.tvClassNum,"所在年级:" + item.getGrade_name());
            helper.addOnClickListener(R.id.ivSetting);
            helper.addOnClickListener(R.id.tvStuList);
            helper.addOnClickListener(R.id.tvCheckWork);
            helper.addOnClickListener(R.id.ivCreateWork);
        }
    }
}
