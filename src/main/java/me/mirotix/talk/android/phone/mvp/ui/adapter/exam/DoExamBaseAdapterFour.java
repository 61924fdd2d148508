/*
 * Shows one exam question per row. Each row has a grid of image choices, a "n/total" position, a
 * play counter and a horn button for the row's audio. The constructor writes one BestSentenceBean
 * per question into the static DoExamActivity.choosesFourItem map and the submitTask list, seeded
 * with stored scores. getView reads the static DoExamActivity.type and job_status to decide
 * whether audio can play, whether answers and scores show, and whether grid taps count. A grid tap
 * goes to updateSingle, which recolours the cells on screen and passes the choice to the child
 * adapter.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.exam;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.BestSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDetailBean;
import me.mirotix.talk.android.phone.mvp.ui.activity.DoExamActivity;
import me.mirotix.talk.android.phone.mvp.ui.view.MyGridView;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;
import me.mirotix.talk.android.phone.utils.mp3.PlayMp3Utils;

public class DoExamBaseAdapterFour extends BaseAdapter {

    private Context context;
    /**
     * Reassigned on every getView call, so it holds the child adapter of the row bound most
     * recently.
     */
    private DoExamItemBaseAdapterFour adapterFour;
    /**
     * Rebuilt on each getView call from the current row's image strings.
     */
    List<String> chooeseList;

    /**
     * Compared against DoExamActivity.type to decide whether the horn and grid taps are active.
     */
    private static final String ONE = "1";
    private List<WorkDetailBean.DataEntity.ListEntity> list;
    private WorkDetailBean.DataEntity dataEntity;
    /**
     * Maximum number of plays per question, kept as a string and parsed with Integer.parseInt
     * wherever it is compared. A non-numeric value throws NumberFormatException.
     */
    String clickNum ;
    public DoExamBaseAdapterFour(Context context, WorkDetailBean.DataEntity dataEntity) {
        this.context = context;
        this.list = dataEntity.getList();
        this.dataEntity = dataEntity;
        this.clickNum = dataEntity.getClick_number();


        // The map key is the question's index i. The bean is put into the map before its fields
        // are set, so the map and submitTask share the same object.
        for (int i = 0; i < list.size(); i++) {
            BestSentenceBean bestSentenceBean = new BestSentenceBean();
            DoExamActivity.choosesFourItem.put(i,bestSentenceBean);
            //分数
            bestSentenceBean.setMyNumDouble(dataEntity.getList().get(i).getStu_score());
            bestSentenceBean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
            bestSentenceBean.setSentenceID(dataEntity.getList().get(i).getSentence_id());
            // Questions with no word scores get a placeholder JSON array with one entry scored 0,
            // so later readers always get a value.
            if (TextUtils.isEmpty(dataEntity.getList().get(i).getWords_score())) {
                bestSentenceBean.setTextColor("[{\"stu_answer\":\"?\",\"score\":0}]");
            } else {
                bestSentenceBean.setTextColor(dataEntity.getList().get(i).getWords_score());
            }
            // Entries in submitTask that have the same sentence id as the new bean are removed
            // first. The new bean is then appended at the end.
            if (DoExamActivity.submitTask.size() == 0) {
                DoExamActivity.submitTask.add(bestSentenceBean);
            } else {
                for (int j = 0; j < DoExamActivity.submitTask.size(); j++) {
                    if (DoExamActivity.submitTask.get(j).getSentenceID() == bestSentenceBean.getSentenceID()) {
                        DoExamActivity.submitTask.remove(j);
                    }
                }
                DoExamActivity.submitTask.add(bestSentenceBean);
            }
        }
    }
    @Override
    public int getCount() {
        // A null list reports zero rows rather than throwing.
        return list == null ? 0: list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id. No stable ids come from the data.
        return i;
    }
    /**
     * Fields are filled by DoExamBaseAdapterFour$ViewHolder_ViewBinding when ButterKnife.bind runs
     * in the constructor.
     */
    class ViewHolder {
        @BindView(R.id.gv_do_exam_item_four_item)
        MyGridView myGridView;
        @BindView(R.id.ivHorn)
        ImageView ivHorn;
        @BindView(R.id.tvPosition)
        TextView tvPosition;
        @BindView(R.id.tvClickTimes)
        TextView tvClickTimes;
        @BindView(R.id.tv_answer)
        TextView tv_answer;
        @BindView(R.id.tv_stu_score)
        TextView tv_stu_score;
        @BindView(R.id.ll_answer)
        LinearLayout ll_answer;
        @BindView(R.id.tv_item_title)
        TextView tv_item_title;
        @BindView(R.id.ll_Horn)
        LinearLayout ll_Horn;
        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }

    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // Only a new view is inflated and bound. A recycled view reuses the holder stored in its
        // tag, so every field set below must be reset for each position.
        if (view == null) {
            view = View.inflate(context, R.layout.do_exam_item_four, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        String[] answer = list.get(position).getImages();
        chooeseList = new ArrayList<>();
        chooeseList.clear();

        for (int i = 0; i < answer.length; i++) {
            chooeseList.add(answer[i].trim());
        }
        // A new child adapter is built on every bind. It gets the total count, this row's
        // position, the trimmed image strings and the whole data entity.
        adapterFour = new DoExamItemBaseAdapterFour(context, list.size(), position, chooeseList, list.get(position),dataEntity);
        viewHolder.myGridView.setAdapter(adapterFour);

        // For example, position 0 in a list of 5 shows "1/5".
        viewHolder.tvPosition.setText((position + 1) + "/" + list.size());//题号
        // Shows plays so far against the limit, for example "(2/3)".
        viewHolder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ')');//播放次数

        if (!TextUtils.isEmpty(list.get(position).getEn())) {
            viewHolder.tv_item_title.setVisibility(View.VISIBLE);
            viewHolder.tv_item_title.setText(list.get(position).getEn());
        } else {
            viewHolder.tv_item_title.setVisibility(View.GONE);
        }
            // INVISIBLE rather than GONE keeps the horn's space in the layout when there is no
            // audio.
            if (TextUtils.isEmpty(list.get(position).getMp3())) {
                viewHolder.ll_Horn.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.ll_Horn.setVisibility(View.VISIBLE);
            }
        if (ONE.equals(DoExamActivity.type) || DoExamActivity.job_status == 1) {
            viewHolder.ivHorn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored while any voice is playing.
                    if (!New_VoiceUtils.isPlaying()) {
                        // For a finished job, replay is unlimited and the counter is not touched.
                        if (DoExamActivity.job_status == 1) {//已做题
                            PlayMp3Utils.playMp3(list.get(position).getMp3(),position,viewHolder.ivHorn,context);
                        } else {

                            // The play count is stored on the list item, so it survives view
                            // recycling. For example, with clickNum "3" and 2 plays, the tap
                            // raises it to 3, plays the audio and dims the horn to 0.4.
                            if (list.get(position).getPlayTimes() < Integer.parseInt(clickNum)) {
                                list.get(position).setPlayTimes(list.get(position).getPlayTimes() + 1);
                                //语音播放
                                PlayMp3Utils.playMp3(list.get(position).getMp3(),position,viewHolder.ivHorn,context);
                                viewHolder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ')');
                                if (list.get(position).getPlayTimes() == Integer.parseInt(clickNum)) {
                                    viewHolder.ivHorn.setAlpha((float) 0.4);
                                } else {
                                    viewHolder.ivHorn.setBackgroundResource(R.drawable.horn_animation);
                                }
                            }
                        }
                    }
                }
            });
        }
        //已做题
        if (DoExamActivity.job_status == 1) {
            viewHolder.tv_answer.setText(list.get(position).getAnswer());//答案
            //0分的显示
            double num = list.get(position).getStu_score();
            // A zero score shows as "0" instead of "0.0". Other values use Double's string form,
            // for example 85.5 shows "85.5".
            if (num == 0.00) {
                viewHolder.tv_stu_score.setText("0");
            } else {
                viewHolder.tv_stu_score.setText(num + "");
            }
            viewHolder.ll_answer.setVisibility(View.VISIBLE);
            viewHolder.tv_stu_score.setVisibility(View.VISIBLE);
            // The play counter is hidden once the job is finished.
            viewHolder.tvClickTimes.setVisibility(View.GONE);
        } else {
            // Alpha is set back to 1 in the other branch because a recycled view may still be
            // dimmed from another row.
            if (list.get(position).getPlayTimes() == Integer.parseInt(clickNum)) {
                viewHolder.ivHorn.setAlpha((float) 0.4);
            } else {
                viewHolder.ivHorn.setAlpha((float) 1);
                viewHolder.ivHorn.setBackgroundResource(R.drawable.horn_animation);
            }
        }
        // Grid taps are handled only when type is "1".
        if (ONE.equals(DoExamActivity.type)) {
            viewHolder.myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position_child, long id_child) {
                   updateSingle(position_child,viewHolder.myGridView,position);
                }
            });
        }
        return view;
    }

    /**
     * Maps the tapped adapter position to its child index among the views on screen. For example,
     * with first visible 2 and a tap on 4, child 2 turns green and every other visible cell turns
     * grey.
     */
    private void updateSingle(int position_child,MyGridView myGridView,int position) {
        int visibleFirstPosi = myGridView.getFirstVisiblePosition();
        int visibleLastPosi = myGridView.getLastVisiblePosition();
        if( position_child >= visibleFirstPosi && position_child <= visibleLastPosi ){
            View questionview = myGridView.getChildAt(position_child - visibleFirstPosi);

            ((LinearLayout)questionview.findViewById(R.id.ll_four_choose)).setBackgroundResource(R.drawable.bg_exam_item_three_item_green_shap);   //修改当前控件
            // Every visible child other than the tapped one is reset.
            for (int i = 0; i < myGridView.getChildCount(); i++) {
                if (i != (position_child - visibleFirstPosi)) {
                    View child = myGridView.getChildAt(i);
                    ((LinearLayout)child.findViewById(R.id.ll_four_choose)).setBackgroundResource(R.drawable.bg_exam_item_three_item_gray_shap);
                }
            }
        }
        // The choice is passed to adapterFour even when the tapped cell is off screen.
        adapterFour.llChooseOnClick(position,position_child);
    }
}
