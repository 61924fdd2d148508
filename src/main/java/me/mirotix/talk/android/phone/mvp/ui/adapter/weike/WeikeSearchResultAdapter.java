/*
 * Binds a search result row the same way WeikeContentAdapter binds a series row: title, keyword
 * tags split from a '#'-separated string, and a lesson count line. Only the bean type differs. A
 * fresh tag list and TagAdapter are built on each bind, so reused rows drop their old tags.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.weike;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikeSearchBean;

public class WeikeSearchResultAdapter extends BaseQuickAdapter<WeikeSearchBean.DataBean, BaseViewHolder> {

    public WeikeSearchResultAdapter(int layoutResId, @Nullable List<WeikeSearchBean.DataBean> data) {
        super(layoutResId, data);
    }

    private TagFlowLayout tagFlowLayout;
    @Override
    protected void convert(BaseViewHolder helper, WeikeSearchBean.DataBean item) {
        tagFlowLayout = (TagFlowLayout)helper.getView(R.id.tfl_item_flowlayout_weikecontent_keyword);
        helper.setText(R.id.tv_item_weikecontent_title,item.getSeries_name());
        List<String> list=new ArrayList<>();
        String s=item.getKeywords();
        // Empty pieces between separators are skipped, so "#x##y#" yields the tags x and y. A null
        // keywords string makes StringTokenizer throw.
        StringTokenizer st=new StringTokenizer(s,"#");
        while (st.hasMoreElements()){
            list.add(st.nextToken());
        }
        tagFlowLayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tagflowlayout_tv, tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        // Equal counts give the plain total: 12 of 12 shows 时长：12节课 (12 lessons), while 8 of 12
        // shows 时长：更新至8节课 (updated to lesson 8).
        if(item.getSeries_num().equals(item.getSeries_total())){
            helper.setText(R.id.tv_item_weike_content_class,"时长："+item.getSeries_total()+"节课");
        }else {
            helper.setText(R.id.tv_item_weike_content_class,"时长：更新至"+item.getSeries_num()+"节课");
        }
    }
}
