/*
 * Fills a RecyclerView with exam books. Each row shows a cover that Picasso loads, a name and an
 * update count. At bind time a row's position is stored in its item view's tag. One click handler,
 * the adapter itself, reads that tag and passes the position to a listener if one has been set;
 * otherwise clicks are ignored.
 */
package me.mirotix.talk.android.phone.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import me.mirotix.talk.android.phone.bean.ExerciseTextBookChoseBean;
import me.mirotix.talk.android.phone.utils.ScreenUtil;

public class ExamBarBookListAdapter extends RecyclerView.Adapter<ExamBarBookListAdapter.MyViewHolder> implements View.OnClickListener {
    Context context;
    /**
     * The list is held as given, not copied, and a null list counts as empty in getItemCount.
     */
    ArrayList<ExerciseTextBookChoseBean.DataBean> list;

    public ExamBarBookListAdapter(Context context, ArrayList<ExerciseTextBookChoseBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder= new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_exambar_layout, parent, false));
        // The listener is attached once per created holder. The row is identified later through
        // the tag set on each bind, not at creation.
        holder.itemView.setOnClickListener(this);
        return holder;
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Set on every bind because a recycled view may now show a different position. onClick
        // reads this tag back.
        holder.itemView.setTag(position);
        ExerciseTextBookChoseBean.DataBean dataBean = list.get(position);
        // The cover is resized on every bind, whether or not an image URL is present, so a
        // recycled view never keeps the size or image of the row it showed before.
        if (!TextUtils.isEmpty(dataBean.getImages())) {
              Picasso.with(context).load(dataBean.getImages()).error(R.mipmap.shude).placeholder(R.mipmap.shude).into(holder.iv_eb_item);
        } else {
            // Cancels any load still pending from the row this view showed before, so it cannot
            // overwrite the fallback image later.
            Picasso.with(context).cancelRequest(holder.iv_eb_item);
            holder.iv_eb_item.setImageResource(R.mipmap.shude);
        }
            ViewGroup.LayoutParams layoutParams = holder.iv_eb_item.getLayoutParams();
            Integer integer = ScreenUtil.getScreenWidth(context);
            // Example: on a 1080-pixel-wide screen the width is (1080-15)/2 = 532, and the height
            // is (int)(532*1.37) = 728.
            layoutParams.width = (integer-15)/2;
            layoutParams.height = (int) (layoutParams.width * 1.37) ;
            holder.iv_eb_item.setLayoutParams(layoutParams);
        holder.tv_exambook_name.setText(dataBean.getName());
        // The unit count is placed between fixed prefix and suffix text.
        holder.tv_update_number.setText("更新至" + dataBean.getUmit_num()+"张试卷");
        Log.i("bookname -++++++", holder.tv_exambook_name.getText() + ">>"+position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Unboxes the Integer stored by onBindViewHolder, which is the position at the row's
            // last bind.
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    /**
     * The three fields are filled by ButterKnife.bind through the generated ViewBinder.
     */
    public  static class MyViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.iv_eb_item)ImageView iv_eb_item;
        @Bind(R.id.tv_exambook_name)TextView tv_exambook_name;
        @Bind(R.id.tv_update_number)TextView tv_update_number;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    //声明接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    //声明接口变量
    private OnItemClickListener mOnItemClickListener = null;


    //定义设置接口变量的方法
    public void setOnItemClickListener(OnItemClickListener listener) {

        this.mOnItemClickListener = listener;

    }


}
