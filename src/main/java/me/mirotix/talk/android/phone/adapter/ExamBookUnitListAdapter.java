/*
 * Shows a book's units in a RecyclerView with one header row before them. Position 0 is the
 * header, built from the view given to addHeaderView and filled from the values passed to
 * setHeaderContent, and each later position n shows list element n - 1. Normal rows send clicks
 * through this adapter, which reads the number stored in the row's tag and passes it to the
 * registered OnItemClickListener.
 */
package me.mirotix.talk.android.phone.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamBookUnitsBean;

public class ExamBookUnitListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Type codes returned by getItemViewType and compared in onCreateViewHolder; the header code
     * has to differ from the normal one for the branch there to work.
     */
    private int ITEM_TYPE_HEADER  = 0;
    private int ITEM_TYPE_NORMAL  = 1;

    Context     context;
    ArrayList<ExamBookUnitsBean.DataBean.UnitBean> list;

    public ExamBookUnitListAdapter(Context context, ArrayList<ExamBookUnitsBean.DataBean.UnitBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives the header type and every greater position a normal row, matching the
        // one extra row added in getItemCount.
        int type = ITEM_TYPE_HEADER;
        if (position == 0) {
            type = ITEM_TYPE_HEADER;
        } else if (position > 0) {
            type = ITEM_TYPE_NORMAL;
        }
        return type;
    }

    private View mHeaderView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ITEM_TYPE_HEADER) {
            // The header holder wraps mHeaderView as is, so addHeaderView has to supply the view
            // before RecyclerView creates the header row; unlike normal rows, the header is not
            // given this adapter as its click listener.
            holder = new MyHeaderViewHolder(mHeaderView);
        } else {
            MyViewHolder holder1 = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_exam_book_unit_layout, parent, false));
            holder1.itemView.setOnClickListener(this);
            holder = holder1;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, final int position) {
        // The tag stores position plus one, and onClick reports it unchanged; for example the row
        // at position 1, which shows list.get(0), reports 2.
        h.itemView.setTag(position + 1);
        if (position == 0) {
            MyHeaderViewHolder holder = (MyHeaderViewHolder) h;
            holder.tv_exam_book_unit_header_title.setText(headerTitle);
            // Shows the placeholder while the cover loads and the same image if loading fails.
            Picasso.with(context).load(bookCover).error(R.mipmap.shude).placeholder(R.mipmap.shude).into(holder.iv_exam_paper_header);
            holder.tv_exam_book_unit_header_unit_num.setText(headerUnitNum);
        } else if (position > 0) {
            MyViewHolder holder = (MyViewHolder) h;
            ExamBookUnitsBean.DataBean.UnitBean bean = list.get(position - 1);
            holder.tv_exam_book_unit_item_title.setText(bean.getUnit_name());
        }
    }

    private String bookCover;
    private String headerTitle;
    private String headerUnitNum;

    /**
     * These values are read only when the header row is bound, so new values appear after that row
     * is bound again.
     */
    public void setHeaderContent(String title, String bookCover, String headerUnitNum) {
        this.headerTitle = title;
        this.bookCover = bookCover;
        this.headerUnitNum = headerUnitNum;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header; with a null list only the header is counted.
        return list != null ? list.size() + 1 : 1;
    }

    public void addHeaderView(View v) {
        this.mHeaderView = v;
        notifyItemInserted(0);
    }

    public static class MyHeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_exam_book_unit_header_title)      TextView  tv_exam_book_unit_header_title;
        @Bind(R.id.iv_exam_paper_header)      ImageView iv_exam_paper_header;
        @Bind(R.id.tv_exam_book_unit_header_unit_num)   TextView  tv_exam_book_unit_header_unit_num;

        public MyHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //设置条目的显示内容
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_exam_book_unit_item_title)
        TextView tv_exam_book_unit_item_title;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //定义全局的点击接口
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    private OnItemClickListener mOnItemClickListener = null;
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
