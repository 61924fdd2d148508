/*
 * Shows a student's homework list, one HomeWorkBean.DataBean.ListBean per row, in a view holder
 * whose fields are filled by ButterKnife. Each bind sets the row's parts in order: empty state or
 * content, the evaluated label, a deadline countdown when hometype is 1, the Yuan_two percent
 * view, the red point, and then overrides for an item with job_status 0 or for hometype 2. Later
 * steps overwrite what earlier ones set, so the order of the checks decides what a row finally
 * shows.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.workbarAdapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkBean;
import me.mirotix.talk.android.phone.mvp.ui.view.Yuan_two;
import me.mirotix.talk.android.phone.utils.WorkCatalogUtils;

public class StudentHomeWorkListAdapter extends BaseQuickAdapter<HomeWorkBean.DataBean.ListBean, StudentHomeWorkListAdapter.HomeWorkViewHolder> {
    /**
     * Points at the same list given to super in the constructor and is not reassigned here, so the
     * empty check in convert tests that list.
     */
    private List<HomeWorkBean.DataBean.ListBean> listBeans = new ArrayList<>();//数据源
    /**
     * Row mode chosen by the constructor: 1 adds a live countdown, 2 shows student progress and
     * hides the deadline, and other values skip both.
     */
    private int hometype;

    public StudentHomeWorkListAdapter(int resId, @Nullable List<HomeWorkBean.DataBean.ListBean> listBeans, int hometype) {
        super(resId, listBeans);
        this.listBeans = listBeans;
        this.hometype = hometype;
    }

    @Override
    protected void convert(HomeWorkViewHolder helper, HomeWorkBean.DataBean.ListBean item) {
        //如果集合是null或者数量是0的情况下
        if (listBeans == null || listBeans.size() <= 0) {
            //隐藏列表,显示无数据
            helper.ll_item_HasWork_homeworklist.setVisibility(View.GONE);
            helper.ll_item_NoWork_homeworklist.setVisibility(View.VISIBLE);
        } else {
            //否则显示列表隐藏无数据
            helper.ll_item_HasWork_homeworklist.setVisibility(View.VISIBLE);
            helper.ll_item_NoWork_homeworklist.setVisibility(View.GONE);

            if (item.getEvaluated() == 0) {
                //任务是未评价的状态,隐藏标签,隐藏点
                helper.tv_item_evaluated_homeworklist.setVisibility(View.INVISIBLE);
                helper.view_item_point_homeworklist.setVisibility(View.INVISIBLE);
            } else {
                helper.tv_item_evaluated_homeworklist.setVisibility(View.VISIBLE);
                helper.view_item_point_homeworklist.setVisibility(View.VISIBLE);
            }

            if (hometype == 1) {
                //如果是未提交类型
                long l_deadline = Long.parseLong(item.getDeadline());
                //设置倒计时,单位转化为毫秒
                helper.cdt_item_homeworklist.start(l_deadline * 1000 - System.currentTimeMillis());
                //如果时间差大于1天
                if (l_deadline * 1000 - System.currentTimeMillis() > 24 * 60 * 60 * 1000) {
                    helper.cdt_item_homeworklist.customTimeShow(true, true, true, true, false);
                } else {
                    //否则不显示天
                    helper.cdt_item_homeworklist.customTimeShow(false, true, true, true, false);
                }
                helper.ll_item_timelinear_homeworklist.setVisibility(View.VISIBLE);
            }

            // Percent is read as a float, so fractional text like "99.5" is accepted. 100 uses
            // mode 2, anything else mode 1.
            if (Float.parseFloat(item.getPercent()) == 100) {
                helper.view_percent_homeworklist.setAttr(100, 2);
            } else
                helper.view_percent_homeworklist.setAttr(Float.parseFloat(item.getPercent()), 1);


            // This runs after the evaluated branch, so it decides the point's visibility: the
            // point shows only when stu_job_status is 0 and isShowRedPoint is true.
            if (item.getStu_job_status() == 0) {
                if (item.isShowRedPoint())
                    helper.view_item_point_homeworklist.setVisibility(View.VISIBLE);
                else helper.view_item_point_homeworklist.setVisibility(View.INVISIBLE);
            } else {
                helper.view_item_point_homeworklist.setVisibility(View.INVISIBLE);
            }
            //如果作业状态为0，既整个作业都没有任务状态
            if (item.getJob_status() == 0) {
                helper.ll_item_timelinear_homeworklist.setVisibility(View.INVISIBLE);
                // Job status 0 replaces whatever percent mode was set above with mode 4 at 100.
                helper.view_percent_homeworklist.setAttr(100, 4);
            } else {
                // With hometype 2 the percent mode set above is replaced: mode 3 with the real
                // percent while unfinished, and mode 2 at 100 once finished.
                if (hometype == 2) {
                    //如果学生作业还在做(未提交)
                    if (item.getStu_job_status() == 0) {
                        //之为百分比进度
                        helper.view_percent_homeworklist.setAttr(Float.parseFloat(item.getPercent()), 3);
                        //否则,则直接为完成状态
                    } else
                        helper.view_percent_homeworklist.setAttr(100, 2);
                    //不显示任务截至时间
                    helper.ll_item_timelinear_homeworklist.setVisibility(View.INVISIBLE);
                    helper.view_item_point_homeworklist.setVisibility(View.INVISIBLE);
                }
            }


            // Date, weekday and title are set last and do not depend on the mode checks.
            helper.tv_item_date_homeworklist.setText(WorkCatalogUtils.reSetTime(item.getCdate()));
            helper.tv_item_week_homeworklist.setText(item.getCday());
            //设置名字
            helper.tv_item_title_homeworklist.setText(item.getTitle());
        }

    }

    /**
     * The holder class is the adapter's second type argument, and its fields stay non-private so
     * the binding class can assign them.
     */
    public static class HomeWorkViewHolder extends BaseViewHolder {
        @BindView(R.id.cdt_item_homeworklist)
        CountdownView cdt_item_homeworklist;
        @BindView(R.id.tv_item_date_homeworklist)
        TextView tv_item_date_homeworklist;
        @BindView(R.id.tv_item_week_homeworklist)
        TextView tv_item_week_homeworklist;
        @BindView(R.id.tv_item_title_homeworklist)
        TextView tv_item_title_homeworklist;
        @BindView(R.id.tv_item_evaluated_homeworklist)
        TextView tv_item_evaluated_homeworklist;
        @BindView(R.id.ll_item_homework_container_homeworklist)
        LinearLayout ll_item_homework_container_homeworklist;
        @BindView(R.id.ll_item_HasWork_homeworklist)
        LinearLayout ll_item_HasWork_homeworklist;
        @BindView(R.id.ll_item_timelinear_homeworklist)
        LinearLayout ll_item_timelinear_homeworklist;
        @BindView(R.id.view_percent_homeworklist)
        Yuan_two view_percent_homeworklist;
        @BindView(R.id.ll_item_NoWork_homeworklist)
        LinearLayout ll_item_NoWork_homeworklist;
        @BindView(R.id.view_item_point_homeworklist)
        View view_item_point_homeworklist;

        public HomeWorkViewHolder(View view) {
            super(view);
            // Fills every @BindView field from this row's view; a missing id throws during
            // construction.
            ButterKnife.bind(this, view);
        }
    }

}
