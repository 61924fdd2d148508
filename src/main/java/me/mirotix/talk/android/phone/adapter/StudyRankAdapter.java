/*
 * Supplies a RecyclerView leaderboard from a list of rank entries, one row per entry in list
 * order. onCreateViewHolder inflates a row, and its holder binds the row's views. onBindViewHolder
 * first styles the row by position: the first three rows get a bordered avatar, a medal image and
 * a highlight text colour, while later rows show their 1-based rank number instead. It then fills
 * in the avatar, name, school and count from the entry at that position. The adapter keeps the
 * caller's list reference rather than its own list.
 */
package me.mirotix.talk.android.phone.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import me.mirotix.talk.android.phone.bean.StudyRankBean;
import me.mirotix.talk.android.phone.mvp.ui.view.CircularImageView;

/**
 * Description： 排行榜
 */
public class StudyRankAdapter extends RecyclerView.Adapter<StudyRankAdapter.MyViewHolder> {

    /**
     * Used for inflating rows, reading colours and giving Picasso its context.
     */
    Context context;
    ArrayList<StudyRankBean.DataBean.ListBean> listBeen;

    public StudyRankAdapter(Context context, ArrayList<StudyRankBean.DataBean.ListBean> listBeen) {
        this.listBeen = listBeen;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params but leaves
        // attaching the row to RecyclerView.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.diligently_study_rank_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Holders are recycled, so every branch sets the border flag, both visibilities and both
        // text colours. A property skipped in one branch would keep the value from whichever row
        // last used the holder.
        if (position == 0) {
            holder.ivRankUserimg.setHasBorder(true);
            holder.ivRank_1.setVisibility(View.VISIBLE);
            holder.tvNumber.setVisibility(View.GONE);
            holder.ivRankUserimg.setBorderColor(context.getResources().getColor(R.color.rank_one));
            // The medal drawable replaces the rank number for the top three, so tvNumber is hidden
            // in these branches.
            holder.ivRank_1.setBackgroundResource(R.mipmap.rank_1);
            holder.studyNumTv.setTextColor(context.getResources().getColor(R.color.rank_text_color));
            holder.tvRankCount.setTextColor(context.getResources().getColor(R.color.rank_text_color));
        } else if (position == 1) {
            holder.ivRankUserimg.setHasBorder(true);
            holder.ivRankUserimg.setBorderColor(context.getResources().getColor(R.color.rank_two));
            holder.ivRank_1.setVisibility(View.VISIBLE);
            holder.tvNumber.setVisibility(View.GONE);
            holder.ivRank_1.setBackgroundResource(R.mipmap.rank_2);
            holder.tvRankCount.setTextColor(context.getResources().getColor(R.color.rank_text_color));
            holder.studyNumTv.setTextColor(context.getResources().getColor(R.color.rank_text_color));
        } else if (position == 2) {
            holder.ivRankUserimg.setHasBorder(true);
            holder.ivRankUserimg.setBorderColor(context.getResources().getColor(R.color.rank_three));
            holder.ivRank_1.setVisibility(View.VISIBLE);
            holder.tvNumber.setVisibility(View.GONE);
            holder.ivRank_1.setBackgroundResource(R.mipmap.rank_3);
            holder.tvRankCount.setTextColor(context.getResources().getColor(R.color.rank_text_color));
            holder.studyNumTv.setTextColor(context.getResources().getColor(R.color.rank_text_color));
        } else {
            holder.ivRankUserimg.setHasBorder(false);
            holder.ivRank_1.setVisibility(View.GONE);
            holder.tvNumber.setVisibility(View.VISIBLE);
            // position is 0-based, so the row at position 3 shows "4". Appending "" makes a
            // String; setText with a bare int would be read as a resource id.
            holder.tvNumber.setText((position + 1) + "");
            holder.tvRankCount.setTextColor(context.getResources().getColor(R.color.info_font_deep));
            holder.studyNumTv.setTextColor(context.getResources().getColor(R.color.info_font_deep));
        }
        // Safe only while position < size, which getItemCount guarantees by reporting
        // listBeen.size().
        StudyRankBean.DataBean.ListBean list = listBeen.get(position);
        if (!TextUtils.isEmpty(list.getAvatar())) {
            // Picasso shows the default avatar while loading and also when the load fails.
            Picasso.with(context).load(list.getAvatar()).error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar).into(holder.ivRankUserimg);
        } else {
            // reset recycled views so a previous user's avatar is not shown
            holder.ivRankUserimg.setImageResource(R.mipmap.default_avatar);
        }
        holder.tvRankUsername.setText(list.getName());
        holder.tvRankSchool.setText(list.getSchool());
        // The count is shown with the 次 suffix, so a count of 12 displays as "12次".
        holder.studyNumTv.setText(list.getCount() + "次");
    }

    @Override
    public int getItemCount() {
        // A null list given to the constructor fails here with a NullPointerException.
        return listBeen.size();
    }

    /**
     * Holds the seven views of one row, filled by the view binder when the holder is constructed.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_rank_userimg)
        CircularImageView ivRankUserimg;
        @Bind(R.id.tv_rank_username)
        TextView tvRankUsername;
        @Bind(R.id.tv_rank_school)
        TextView tvRankSchool;
        @Bind(R.id.study_num_tv)
        TextView studyNumTv;
        @Bind(R.id.iv_rank_1)
        ImageView ivRank_1;
        @Bind(R.id.tv_number)
        TextView tvNumber;
        @Bind(R.id.tv_rank_count)
        TextView tvRankCount;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills every @Bind field from itemView; a row layout missing any of those ids throws
            // here.
            ButterKnife.bind(this, itemView);
        }
    }


}
