/*
 * Shows exam questions, each row with a play button, a play counter, a nested list of the
 * question's text parts and, when job_status is 1, the answer key. The constructor puts a new bean
 * into DoExamActivity.choosesSix for each '#'-separated part of the first question's answer and
 * queues each bean in DoExamActivity.submitTask; both collections are static and shared with the
 * activity. getView refills the chooseList field from the row's text and passes it to
 * DoExamItemBaseAdapterSix. Audio plays are capped at click_number unless job_status is 1.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.exam;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.BestSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDetailBean;
import me.mirotix.talk.android.phone.mvp.ui.activity.DoExamActivity;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;
import me.mirotix.talk.android.phone.utils.mp3.PlayMp3Utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * [作业或考试界面] 题目适配器
 */
public class DoExamBaseAdapterSix extends BaseAdapter {
    private Context context;
    private static final String TYPE_ONE = "1";
    /**
     * Questions from dataEntity; the constructor reads index 0, so the list must not be empty.
     */
    private List<WorkDetailBean.DataEntity.ListEntity> list;
    /**
     * Maximum plays as text, parsed with Integer.parseInt on each counted click.
     */
    String clickNum;
    /**
     * A single list cleared and refilled by arrToList for every row bound.
     */
    private List<String> chooseList = new ArrayList<>();
    private WorkDetailBean.DataEntity dataEntity;

    public DoExamBaseAdapterSix(Context context, WorkDetailBean.DataEntity dataEntity) {
        this.context = context;
        this.list = dataEntity.getList();
        clickNum = dataEntity.getClick_number();
        this.dataEntity = dataEntity;
        // One bean per '#'-separated part of the first question's answer; "a#b" gives the keys "0"
        // and "1".
        for (int i = 0; i < list.get(0).getAnswer().split("#").length; i++) {
            BestSentenceBean data = new BestSentenceBean();
            // Unlike the Seven adapter, this overwrites any bean already stored under the key.
            DoExamActivity.choosesSix.put(i + "", data);
            data.setMyNumDouble(dataEntity.getList().get(0).getStu_score());
            data.setHw_quiz_id(dataEntity.getHomework_quiz_id());
            data.setSentenceID(dataEntity.getList().get(0).getSentence_id());

            // With no stored words_score, the text colour comes from getAnswer over the entries of
            // choosesSix present at that moment; otherwise words_score is reused as it is.
            if (TextUtils.isEmpty(dataEntity.getList().get(0).getWords_score())) {
                data.setTextColor(getAnswer());
            } else {
                data.setTextColor(dataEntity.getList().get(0).getWords_score());
            }
            // Entries with this bean's sentence id are removed before the bean is appended.
            if (DoExamActivity.submitTask.size() == 0) {
                DoExamActivity.submitTask.add(data);
            } else {
                for (int j = 0; j < DoExamActivity.submitTask.size(); j++) {
                    if (DoExamActivity.submitTask.get(j).getSentenceID() == data.getSentenceID()) {
                        DoExamActivity.submitTask.remove(j);
                    }
                }
                DoExamActivity.submitTask.add(data);
            }
        }
    }

    //返回JSONArray字符串，元素为 {"stu_answer":...,"score":...}
    private String getAnswer() {
        // Builds [{"stu_answer":...,"score":...}] from choosesSix in its iteration order, writing
        // a blank answer as "?". Any exception ends the loop, and the array built so far is
        // returned.
        JSONArray array = new JSONArray();
        try {
            for (Map.Entry<String, BestSentenceBean> entry : DoExamActivity.choosesSix.entrySet()) {
                JSONObject object = new JSONObject();
                object.put("stu_answer", TextUtils.isEmpty(entry.getValue().getAnswer()) ? "?" : entry.getValue().getAnswer());
                object.put("score", entry.getValue().getMyNumDouble());
                array.put(object);
            }
        } catch (Exception ignored) {
        }
        return array.toString();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row reuses its tagged holder, and the views below are set again for each
        // position.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.do_exam_item_six, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //内容
        String str = list.get(position).getEn();
        String[] strings = str.split("#");
        // The same chooseList object is passed to every row's item adapter, refilled here with
        // this row's text parts.
        arrToList(strings);

        // A new item adapter is made on each bind, from the row position, the text parts, the
        // question and dataEntity.
        holder.listView.setAdapter(new DoExamItemBaseAdapterSix(context, position, chooseList, list.get(position), dataEntity));
        holder.tvPosition.setText(position + 1 + "/" + list.size());
        holder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");
        // The horn is dimmed only when job_status isn't 1 and the play count's text equals
        // clickNum, such as 3 plays with clickNum "3".
        holder.ivHorn.setAlpha(DoExamActivity.job_status != 1 && String.valueOf(list.get(position).getPlayTimes()).equals(clickNum) ? 0.4f : 1f);

        // The listener is attached only when type is "1" or job_status is 1.
        if (TYPE_ONE.equals(DoExamActivity.type) || DoExamActivity.job_status == 1) {
            holder.ivHorn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isAnimation = New_VoiceUtils.isPlaying();
                    // A click during playback is ignored.
                    if (!isAnimation) {
                        if (DoExamActivity.job_status == 1) {
                            PlayMp3Utils.playMp3(list.get(position).getMp3(), position, holder.ivHorn, context);
                        } else {
                            // A play counts only while below clickNum. With clickNum "2", the
                            // second click plays and dims the horn, and further clicks do nothing.
                            if (list.get(position).getPlayTimes() < Integer.parseInt(clickNum)) {
                                int click = list.get(position).getPlayTimes() + 1;
                                list.get(position).setPlayTimes(click);
                                PlayMp3Utils.playMp3(list.get(position).getMp3(), position, holder.ivHorn, context);
                                holder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");
                                if (list.get(position).getPlayTimes() == Integer.parseInt(clickNum)) {
                                    holder.ivHorn.setAlpha(0.4f);
                                } else {
                                    holder.ivHorn.setBackgroundResource(R.drawable.horn_animation);
                                }
                            }
                        }
                    }
                }
            });
        }
        // Lists the answer key, so "x#y" reads "1.x 2.y ", and hides the counter; unlike the Seven
        // adapter, no score is shown.
        if (DoExamActivity.job_status == 1) {
            String[] answerArray = list.get(position).getAnswer().split("#");
            String answer = "";
            for (int i = 1; i <= answerArray.length; i++) {
                answer = answer + i + "." + answerArray[i - 1] + " ";
            }
            holder.tv_answer.setText(answer);
            holder.ll_answer.setVisibility(View.VISIBLE);
            holder.tvClickTimes.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Replaces chooseList's contents with the array's elements, keeping their order.
     */
    public void arrToList(String[] strings) {
        chooseList.clear();
        for (int i = 0; i < strings.length; i++) {
            chooseList.add(strings[i]);
        }
    }

    /**
     * Holds one row's child views, filled by ButterKnife.bind and kept as the row view's tag.
     */
    class ViewHolder {
        @BindView(R.id.ivHorn)
        ImageView ivHorn;
        @BindView(R.id.tvPosition)
        TextView tvPosition;
        @BindView(R.id.tvClickTimes)
        TextView tvClickTimes;
        @BindView(R.id.lv_do_exam_six)
        ListView listView;
        @BindView(R.id.tv_answer)
        TextView tv_answer;
        @BindView(R.id.ll_answer)
        LinearLayout ll_answer;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
