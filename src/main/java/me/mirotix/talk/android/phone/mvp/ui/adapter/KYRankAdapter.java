/*
 * Renders a ranking list for RecyclerView from DSRankBean.DataBean.ListBean entries. Each row
 * shows the name, the commit time, the score followed by 分, and an avatar that falls back to a
 * default image. Positions 0 to 2 replace the numeric rank with a medal image and give the
 * circular avatar a colored border, while every other position shows its 1-based number. Because
 * rows are recycled, onBindViewHolder first resets border, medal and number to the plain state and
 * only then applies the top-three overrides.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.DSRankBean;
import me.mirotix.talk.android.phone.mvp.ui.view.CircularImageView;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

public class KYRankAdapter extends RecyclerView.Adapter<KYRankAdapter.MyViewHolder> {
    Context context;
    /**
     * Held by reference, not copied, so getItemCount and binding read the caller's list live.
     */
    List<DSRankBean.DataBean.ListBean> list;
    boolean isPlay;
    int  selectPos= -1;
    private MediaPlayer mMediaPlayer;

    public KYRankAdapter(Context context, List<DSRankBean.DataBean.ListBean> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the RecyclerView supply layout
        // params and add the view itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rank,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv_name.setText(list.get(position).getReal_name());
        holder.rank_time.setText(list.get(position).getCommit_time());
        holder.tv_rank_score.setText(list.get(position).getScore() + "分");
        // A null or empty avatar skips the loader and sets the default directly, so a recycled row
        // never keeps another user's picture.
        if (!TextUtils.isEmpty(list.get(position).getAvatar())) {
            GlideUtils.show(context, list.get(position).getAvatar(), holder.iv_rank_userimg, R.mipmap.default_avatar, R.mipmap.default_avatar);
        } else {
            holder.iv_rank_userimg.setImageResource(R.mipmap.default_avatar);
        }

        // This reset runs for every row; without it, a view recycled from position 0 would keep
        // its medal and hide its number.
        holder.iv_rank_1.setVisibility(View.GONE);
        holder.tv_number.setVisibility(View.VISIBLE);
        // Addition runs left to right before the string join, so position 4 shows "5", not "41".
        holder.tv_number.setText(position + 1 + "");

        holder.iv_rank_userimg.setHasBorder(false);
        // Only positions 0, 1 and 2 match, and for any other position the plain state set above
        // stands; case 2 is last, so it needs no break.
        switch (position) {
            case 0:
                holder.iv_rank_userimg.setHasBorder(true);
                holder.iv_rank_userimg.setBorderColor(context.getResources().getColor(R.color.rank_one));
                holder.iv_rank_1.setBackgroundResource(R.mipmap.rank_1);
                holder.iv_rank_1.setVisibility(View.VISIBLE);
                holder.tv_number.setVisibility(View.GONE);
                break;
            case 1:
                holder.iv_rank_userimg.setHasBorder(true);
                holder.iv_rank_userimg.setBorderColor(context.getResources().getColor(R.color.rank_two));
                holder.iv_rank_1.setBackgroundResource(R.mipmap.rank_2);
                holder.tv_number.setVisibility(View.GONE);
                holder.iv_rank_1.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.iv_rank_userimg.setHasBorder(true);
                holder.iv_rank_userimg.setBorderColor(context.getResources().getColor(R.color.rank_three));
                holder.iv_rank_1.setBackgroundResource(R.mipmap.rank_3);
                holder.tv_number.setVisibility(View.GONE);
                holder.iv_rank_1.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name,rank_time,tv_rank_score,tv_number;
        CircularImageView iv_rank_userimg;
        ImageView iv_rank_1;


        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name=(TextView)itemView.findViewById(R.id.tv_rank_username);
            rank_time=(TextView)itemView.findViewById(R.id.tv_rank_time);
            iv_rank_userimg=(CircularImageView)itemView.findViewById(R.id.iv_rank_userimg);
            tv_rank_score=(TextView)itemView.findViewById(R.id.tv_rank_score);
            iv_rank_1=(ImageView) itemView.findViewById(R.id.iv_rank_1);
            tv_number=(TextView) itemView.findViewById(R.id.tv_number);
        }
    }
}
