/*
 * Shows a list of textbooks in a RecyclerView, one row per list element with cover, name, version
 * and whether the book is downloaded. Download state comes from asking MBookDao for units of the
 * row's book id each time a row is bound. Each row's tag holds its position, which onClick and
 * onLongClick pass to the listener set through the matching setter, if any.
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

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.bean.ExerciseTextBookChoseBean;
import me.mirotix.talk.android.phone.db.mdao.MBookDao;
import me.mirotix.talk.android.phone.mvp.ui.view.RoundAngleImageView;

public class ExerciseTextBookAdapter extends RecyclerView.Adapter<ExerciseTextBookAdapter.MyViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    Context context;
    ArrayList<ExerciseTextBookChoseBean.DataBean> list;
    public ExerciseTextBookAdapter(Context context, ArrayList<ExerciseTextBookChoseBean.DataBean> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public ExerciseTextBookAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_exercise_list_item, parent, false));
        holder.itemView.setOnClickListener(this);
        holder.itemView.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ExerciseTextBookAdapter.MyViewHolder holder, int position) {
        // onClick and onLongClick read this tag back, so it has to be set on every bind as rows
        // are recycled.
        holder.itemView.setTag(position);
        ExerciseTextBookChoseBean.DataBean bean = list.get(position);
        if (!TextUtils.isEmpty(bean.getImages())) {
            Picasso.with(context).load(bean.getImages()).error(R.mipmap.shude).placeholder(R.mipmap.shude).into(holder.exerciseTextbookImg);
        } else {
            // Cancelling stops a load still pending from the book this recycled view showed
            // before, which could otherwise replace the default image.
            Picasso.with(context).cancelRequest(holder.exerciseTextbookImg);
            holder.exerciseTextbookImg.setImageResource(R.mipmap.shude);
        }
        holder.exerciseTextbookName.setText(bean.getName());
        holder.tvVersionName.setText(bean.getVersion());

        // A null result is shown as not downloaded and anything else as downloaded; a new MBookDao
        // is made on every bind.
        MBookDao mBookDao = new MBookDao(context);
        if(mBookDao.getUnitByBookId(list.get(position).getBook_id()) == null){
            holder.downloadStateIconImg.setBackgroundResource(R.mipmap.no_download_icon);
            holder.downloadStateNameTv.setText("未下载");
        }else{
            holder.downloadStateIconImg.setBackgroundResource(R.mipmap.download_icon);
            holder.downloadStateNameTv.setText("已下载");
        }
        // Logs the whole list as JSON each time any row is bound.
        Log.i("msg=1", JSON.toJSONString(list));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list!=null?list.size():0;
    }

    @Override
    public void onClick(View view){
        if (mOnItemClickListener != null) {
            // The cast relies on the Integer position stored as the tag in onBindViewHolder.
            mOnItemClickListener.onItemClick(view, (int)view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (mOnLongClickListener != null) {
            mOnLongClickListener.onLongClick(view, (int)view.getTag());
        }
        // Returning true consumes the long press, so the click listener does not also fire for it,
        // even when no long-click listener is set.
        return true;
    }

    //定义全局的点击接口
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
    private OnItemClickListener mOnItemClickListener = null;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //定义全局的长按接口
    public interface OnLongClickListener {
        void onLongClick(View view, int pos);
    }
    private OnLongClickListener mOnLongClickListener = null;
    public void setOnLongClickListener(OnLongClickListener listener) {
        this.mOnLongClickListener = listener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.exercise_textbook_img)   RoundAngleImageView exerciseTextbookImg;
        @Bind(R.id.exercise_textbook_name)    TextView        exerciseTextbookName;
        @Bind(R.id.tv_version_name)           TextView        tvVersionName;
        @Bind(R.id.download_state_icon_img)   ImageView       downloadStateIconImg;
        @Bind(R.id.download_state_name_tv)    TextView        downloadStateNameTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
