/*
 * Gives a ListView one row per quiz. Each row shows the quiz name and puts its score proportion in
 * exactly one of four columns: read, repeat, listen or write, whichever matches the quiz's trimmed
 * homework type. Columns that don't match are made invisible, and a type matching none leaves all
 * four hidden. Row views are reused, and a ViewHolder cached in each view's tag avoids repeated
 * lookups.
 */
package me.mirotix.talk.android.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamBarCatalogBean;

public class ExamBarCatalogAdapter extends BaseAdapter{
    Context context;
    /**
     * The list is held as given, not copied, and a null list counts as empty in getCount.
     */
    ArrayList<ExamBarCatalogBean.DataBean.LessonListBean.QuizListBean> quizList;

    public ExamBarCatalogAdapter(Context context, ArrayList<ExamBarCatalogBean.DataBean.LessonListBean.QuizListBean> adapterList){
        this.context = context;
        this.quizList = adapterList;
    }
    @Override
    public int getCount() {
        return quizList == null ? 0 : quizList.size();
    }

    @Override
    public Object getItem(int position) {
        // Has no null check; the ListView only asks for positions below getCount.
        return quizList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder built only when there is no view to reuse. Reused
        // views take the holder from their tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_exam_catalog, null);
            holder = new ViewHolder();
            holder.tv_partname = (TextView) convertView.findViewById(R.id.tv_partname);
            holder.tv_read = (TextView) convertView.findViewById(R.id.tv_read);
            holder.tv_repead = (TextView) convertView.findViewById(R.id.tv_repead);
            holder.tv_hearing = (TextView) convertView.findViewById(R.id.tv_hearing);
            holder.tv_writing = (TextView) convertView.findViewById(R.id.tv_writing);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExamBarCatalogBean.DataBean.LessonListBean.QuizListBean quizListBean = quizList.get(position);
        holder.tv_partname.setText(quizListBean.getQuiz_name());
        // The match is exact and case-sensitive after trimming. For example, " read " fills the
        // read column. Each column is set visible or invisible on every call, so a recycled row
        // never keeps another quiz's column.
        if (quizListBean.getHomework_type().trim().equals("read")) {
            holder.tv_read.setVisibility(View.VISIBLE);
            holder.tv_read.setText(quizListBean.getScore_proportion());
        }else{
            // INVISIBLE keeps the view's space in the layout, so the other columns don't shift.
            holder.tv_read.setVisibility(View.INVISIBLE);
        }
        if (quizListBean.getHomework_type().trim().equals("listen")) {
            holder.tv_hearing.setVisibility(View.VISIBLE);
            holder.tv_hearing.setText(quizListBean.getScore_proportion());
        }else{
            holder.tv_hearing.setVisibility(View.INVISIBLE);
        }
        if (quizListBean.getHomework_type().trim().equals("write")) {
            holder.tv_writing.setVisibility(View.VISIBLE);
            holder.tv_writing.setText(quizListBean.getScore_proportion());
        }else{
            holder.tv_writing.setVisibility(View.INVISIBLE);
        }
        if (quizListBean.getHomework_type().trim().trim().equals("repeat")) {
            holder.tv_repead.setVisibility(View.VISIBLE);
            holder.tv_repead.setText(quizListBean.getScore_proportion());
        }else{
            holder.tv_repead.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
    /**
     * Caches the row's five text views, stored in the row's tag by getView.
     */
    public class ViewHolder {
        TextView tv_partname;
        TextView tv_read;
        TextView tv_repead;
        TextView tv_hearing;
        TextView tv_writing;
    }
}
