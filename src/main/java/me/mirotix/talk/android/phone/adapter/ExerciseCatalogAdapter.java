package me.mirotix.talk.android.phone.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import me.mirotix.talk.android.phone.R;

/**
 * Adapter showing one row per unit name string.
 */
public class ExerciseCatalogAdapter extends RecyclerView.Adapter<ExerciseCatalogAdapter.MyViewHolder> {
    Context context;
    List<String> list;
    public ExerciseCatalogAdapter(Context context, List<String> list){
        this.list = list;
        this.context = context;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.exercis_list_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvUnitName.setText(list.get(position));
        // The progress text is the same fixed string on every row, whatever the list holds.
        holder.tvUnitProgress.setText("已练习：0/16");
    }

    @Override
    public int getItemCount() {
        // list must not be null, because the count has no null guard.
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_unit_name)
        TextView  tvUnitName;
        @Bind(R.id.tv_unit_progress)    TextView tvUnitProgress;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
