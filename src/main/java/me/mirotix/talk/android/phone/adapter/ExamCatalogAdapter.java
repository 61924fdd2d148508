/*
 * Lists exam parts in a ListView, each row holding a name and four score columns for reading,
 * repeating, listening and writing. When quizList is empty, rows come from listPartBean and the
 * single column matching a part's homework type shows its score; otherwise rows come from quizList
 * and every column whose quiz id is nonzero shows the quiz's score. getCount and getView apply the
 * same empty check, so both draw their rows from the same list.
 */
package me.mirotix.talk.android.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.dao.Quiz;
import me.mirotix.talk.android.phone.db.bean.PartBean;

public class ExamCatalogAdapter extends BaseAdapter implements View.OnClickListener {

    private Context               context;
    /**
     * Must not be null: getCount and getView call size on it before anything else.
     */
    List<Quiz>                  quizList;
    List<PartBean>      listPartBean;
    public ExamCatalogAdapter(Context context,List<Quiz> quizList,List<PartBean> listPartBean) {
        super();
        this.context = context;
        this.quizList=quizList;
        this.listPartBean=listPartBean;
    }

    @Override
    public int getCount() {
        int listSize=0;
            // When quizList is empty the count is listPartBean's size, or 0 if that list is null.
            if(quizList.size()==0){
                listSize=listPartBean!=null?this.listPartBean.size():0;
            }else{
                listSize=quizList!=null?quizList.size():0;
            }
        return listSize;
    }

    @Override
    public Object getItem(int position) { //获取每项position值
        // Returns the position itself, not a data object.
        return position;
    }

    @Override
    public long getItemId(int position) { //获取position值
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            //如果view 还源插入数据，需要对view进行填充数据
            //得到视图可以让activity得到，也可以让adapter 得到
            convertView = View.inflate(context, R.layout.item_exam_catalog, null);
            holder = new ViewHolder();
            //下面是在xml中创建的布局控件
            holder.tv_partname = (TextView) convertView.findViewById(R.id.tv_partname);
            holder.tv_read= (TextView) convertView.findViewById(R.id.tv_read);
            holder.tv_repead= (TextView) convertView.findViewById(R.id.tv_repead);
            holder.tv_hearing= (TextView) convertView.findViewById(R.id.tv_hearing);
            holder.tv_writing= (TextView) convertView.findViewById(R.id.tv_writing);
            //把布局控件加多容器中
            convertView.setTag(holder);
        } else {
            //如果view 有缓存，直接取出来使用
            holder = (ViewHolder) convertView.getTag();
        }
        // Every branch below sets the visibility of all four columns, since a reused convertView
        // keeps whatever the previous row left in it.
        if(quizList.size()==0){
            holder.tv_partname.setText(listPartBean.get(position).getPart_name());
            String i="";
            // A non-null fractions proportion wins over the score proportion; the empty-string
            // prefix turns either value into the text shown.
            if(listPartBean.get(position).getFractions_proportion()!=null){
                i=""+listPartBean.get(position).getFractions_proportion();
            }else{
                i=""+listPartBean.get(position).getScore_proportion();
            }

            // The homework type must not be null; after trimming, only an exact match of read,
            // listen, write or repeat makes a column visible, so an unknown type leaves all four
            // invisible. INVISIBLE still keeps each hidden column's space in the layout.
            if(listPartBean.get(position).getHomework_type().trim().equals("read")){
                holder.tv_read.setVisibility(View.VISIBLE);
                holder.tv_read.setText(i);
            }else{
                holder.tv_read.setVisibility(View.INVISIBLE);
            }

            if(listPartBean.get(position).getHomework_type().trim().equals("listen")){
                holder.tv_hearing.setVisibility(View.VISIBLE);
                holder.tv_hearing.setText(i);
            }else{
                holder.tv_hearing.setVisibility(View.INVISIBLE);
            }

            if(listPartBean.get(position).getHomework_type().trim().equals("write")){
                holder.tv_writing.setVisibility(View.VISIBLE);
                holder.tv_writing.setText(i);
            }else{
                holder.tv_writing.setVisibility(View.INVISIBLE);
            }

            if(listPartBean.get(position).getHomework_type().trim().equals("repeat")){
                holder.tv_repead.setVisibility(View.VISIBLE);
                holder.tv_repead.setText(i);
            }else{
                holder.tv_repead.setVisibility(View.INVISIBLE);
            }

        }else{
            Quiz  quiz=quizList.get(position);
            holder.tv_partname.setText(quiz.getQuiz_name());
            String i="";
            i=quiz.getScore_proportion();
            // Each quiz id must be non-null since intValue is called on it; a nonzero id makes
            // that column visible, and all visible columns show the same score proportion.
            if((quiz.getListen_quiz_id().intValue()!=0)){
                holder.tv_hearing.setVisibility(View.VISIBLE);
                holder.tv_hearing.setText(i);
            }else{
                holder.tv_hearing.setVisibility(View.INVISIBLE);

            }

            if(quiz.getWrite_quiz_id().intValue()!=0){
                holder.tv_writing.setVisibility(View.VISIBLE);
                holder.tv_writing.setText(i);
            }else{
                holder.tv_writing.setVisibility(View.INVISIBLE);
            }

            if(quiz.getRead_quiz_id().intValue()!=0){
                holder.tv_read.setVisibility(View.VISIBLE);
                holder.tv_read.setText(i);
            }else{
                holder.tv_read.setVisibility(View.INVISIBLE);
            }

            if(quiz.getRepeat_quiz_id().intValue()!=0){
                holder.tv_repead.setVisibility(View.VISIBLE);
                holder.tv_repead.setText(i);
            }else{
                holder.tv_repead.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    public class ViewHolder {
        TextView tv_partname, tv_read,tv_repead,tv_hearing,tv_writing;
    }

    @Override
    public void onClick(View v) {

    }
    private static long lastClickTime;
    /**
     * Returns true when this call comes less than 500 ms after the last accepted call;
     * lastClickTime is static, so every adapter instance shares it, and it moves only on accepted
     * calls. For example, with no earlier call, calls at 1000, 1300 and 1600 ms give false, true,
     * false, because 1600 is 600 ms past 1000.
     */
    public synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
