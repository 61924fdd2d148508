/*
 * Shows exam questions, one row per entry of the work detail's list, each with a play button, a
 * play counter, the sentence text and a grid of answer cells. The constructor seeds
 * DoExamActivity.choosesSeven and DoExamActivity.submitTask from the first question; these static
 * collections are shared with the activity. getView parses each question's words_score JSON into
 * the student's answers and a total score, then hands the answers to DoExamItemBaseAdapterSeven
 * for the grid. Audio plays are capped at click_number unless job_status is 1, which instead
 * reveals the answer key and the score.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.exam;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import me.mirotix.talk.android.phone.mvp.ui.view.MyGridView;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;
import me.mirotix.talk.android.phone.utils.mp3.PlayMp3Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * [作业或考试界面] 题目适配器
 */
public class DoExamBaseAdapterSeven extends BaseAdapter {
    private Context context;
    /**
     * Compared with DoExamActivity.type; the horn gets a click listener only when they match or
     * job_status is 1.
     */
    private static final String TYPE_ONE = "1";
    /**
     * Questions from dataEntity; the constructor reads index 0, so the list must hold at least one
     * entry.
     */
    private List<WorkDetailBean.DataEntity.ListEntity> list;
    /**
     * Maximum plays per question, kept as text; Integer.parseInt reads it on each counted click,
     * so it must be numeric whenever counting applies.
     */
    String clickNum;
    private List<String> chooseList = new ArrayList<>();
    private WorkDetailBean.DataEntity dataEntity;

    public DoExamBaseAdapterSeven(Context context, WorkDetailBean.DataEntity dataEntity) {
        this.context = context;
        this.list = dataEntity.getList();
        clickNum = dataEntity.getClick_number();

        this.dataEntity = dataEntity;
        // One BestSentenceBean per '#'-separated part of the first question's answer; for example,
        // "a#b#c" gives three beans under the keys "0", "1" and "2".
        for (int i = 0; i < list.get(0).getAnswer().split("#").length; i++) {
            BestSentenceBean data = new BestSentenceBean();
            // An existing key keeps its earlier bean; the new bean is still filled in and queued
            // to submitTask below.
            if (DoExamActivity.choosesSeven.get(i + "") == null)
                DoExamActivity.choosesSeven.put(i + "", data);
            // Every bean gets the first question's score, quiz id and sentence id, not a per-part
            // value.
            data.setMyNumDouble(dataEntity.getList().get(0).getStu_score());
            data.setHw_quiz_id(dataEntity.getHomework_quiz_id());
            data.setSentenceID(dataEntity.getList().get(0).getSentence_id());
            // With no stored words_score, the bean's text colour is a JSON array built from the
            // current choosesSeven entries; otherwise the words_score string is reused as it is.
            if (TextUtils.isEmpty(dataEntity.getList().get(0).getWords_score())) {
                data.setTextColor(getAnswer());
            } else {
                data.setTextColor(dataEntity.getList().get(0).getWords_score());
            }
            // Entries whose sentence id equals this bean's are removed before the bean is
            // appended.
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
        // Entries are read in the map's iteration order, and a blank answer is written as "?". Any
        // exception is swallowed, so the array built up to that point is returned.
        JSONArray array = new JSONArray();
        try {
            for (Map.Entry<String, BestSentenceBean> entry : DoExamActivity.choosesSeven.entrySet()) {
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
        final ViewHolder viewHolder;
        // A recycled row reuses the holder stored in its tag, so the row's contents are set again
        // below for each position.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.do_exam_item_seven, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // This local list shadows the field and collects the stu_answer of each element of this
        // question's words_score.
        List<String> chooseList = new ArrayList<>();
        double myAllScore=0.0;
        // Sums the scores; for example,
        // [{"stu_answer":"a","score":1.5},{"stu_answer":"b","score":2}] gives 3.5 and the answers
        // a and b. A JSON error only prints the stack trace and keeps whatever was parsed before
        // it.
        try {
            JSONArray js = new JSONArray(list.get(position).getWords_score());
            for (int i = 0; i < js.length(); i++) {
                JSONObject jo = js.getJSONObject(i);
                myAllScore += jo.getDouble("score");
                chooseList.add(jo.getString("stu_answer"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //内容
        String[] contentStr = list.get(position).getEn().split("#");

        // Each '#'-separated part ends with CRLF, so "Hi#Bye" becomes "Hi\r\nBye\r\n".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contentStr.length; i++) {
            if (i == 0) {
                sb.append(contentStr[i] + "\r\n");
            } else {
                sb.append(contentStr[i] + "\r\n");
            }
        }
        // The spannable buffer type allows spans to be applied to this text afterwards.
        viewHolder.tvContent.setText(sb.toString(), TextView.BufferType.SPANNABLE);


        //答案
        String[] answerArray = list.get(position).getAnswer().split("#");
        // The grid gets one cell per '#'-separated answer part, plus the answers parsed above, and
        // a new item adapter is made on every bind.
        DoExamItemBaseAdapterSeven doExamItemBaseAdapterSeven = new DoExamItemBaseAdapterSeven(context, position, answerArray.length, list.get(position), dataEntity,chooseList);
        viewHolder.myGridView.setAdapter(doExamItemBaseAdapterSeven);
        // Shows the row's 1-based position; the third of ten rows reads "3/10".
        viewHolder.tvPosition.setText(position + 1 + "/" + list.size());
        viewHolder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");
        // The horn is dimmed to 0.4 only when job_status isn't 1 and the play count's text equals
        // clickNum exactly, such as 2 plays with clickNum "2".
        viewHolder.ivHorn.setAlpha(DoExamActivity.job_status != 1
                && String.valueOf(list.get(position).getPlayTimes()).equals(clickNum) ? 0.4f : 1f);


        // A listener is set only in this case; otherwise the horn's listener is neither set nor
        // cleared here.
        if (TYPE_ONE.equals(DoExamActivity.type) || DoExamActivity.job_status == 1) {
            viewHolder.ivHorn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click while audio is already playing does nothing.
                    boolean isAnimation = New_VoiceUtils.isPlaying();
                    if (!isAnimation) {
                        // When job_status is 1, playback is unlimited and the counter is left
                        // alone.
                        if (DoExamActivity.job_status == 1) {
                            PlayMp3Utils.playMp3(list.get(position).getMp3(), position, viewHolder.ivHorn, context);
                        } else {
                            // Otherwise a play is counted only while below clickNum. With clickNum
                            // "3", the first three clicks play, the third also dims the horn, and
                            // later clicks do nothing.
                            if (list.get(position).getPlayTimes() < Integer.parseInt(clickNum)) {
                                int click = list.get(position).getPlayTimes() + 1;
                                list.get(position).setPlayTimes(click);
                                PlayMp3Utils.playMp3(list.get(position).getMp3(), position, viewHolder.ivHorn, context);
                                viewHolder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");
                                if (list.get(position).getPlayTimes() == Integer.parseInt(clickNum)) {
                                    viewHolder.ivHorn.setAlpha(0.4f);
                                } else {
                                    viewHolder.ivHorn.setBackgroundResource(R.drawable.horn_animation);
                                }
                            }
                        }
                    }
                }
            });
        }
        // When job_status is 1, the row shows the numbered answer key and the student's score, and
        // hides the play counter.
        if (DoExamActivity.job_status == 1) {
            String answer = "";
            // Numbers the parts from 1, so "a#b" becomes "1.a 2.b ".
            for (int i = 1; i <= answerArray.length; i++) {
                answer = answer + i + "." + answerArray[i - 1] + " ";
            }
            viewHolder.ll_answer.setVisibility(View.VISIBLE);
            viewHolder.tv_answer.setText(answer);
            // Rounds to one decimal, so 3.46 becomes 3.5; zero is shown as "0" rather than "0.0".
            double my = Math.round(myAllScore * 10.0) / 10.0;
            if(my==0.0){
                viewHolder.tv_stu_score.setText("0");
            }else{
                viewHolder.tv_stu_score.setText(my+"");
            }
            viewHolder.tv_answer.setVisibility(View.VISIBLE);
            viewHolder.tv_stu_score.setVisibility(View.VISIBLE);
            viewHolder.tvClickTimes.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds one row's child views, filled by ButterKnife.bind through the matching _ViewBinding
     * class and stored as the row view's tag.
     */
    class ViewHolder {
        @BindView(R.id.ivHorn)
        ImageView ivHorn;
        @BindView(R.id.tvPosition)
        TextView tvPosition;
        @BindView(R.id.tvClickTimes)
        TextView tvClickTimes;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.gv_do_exam_item_seven_item)
        MyGridView myGridView;
        @BindView(R.id.tv_answer)
        TextView tv_answer;
        @BindView(R.id.tv_stu_score)
        TextView tv_stu_score;
        @BindView(R.id.ll_answer)
        LinearLayout ll_answer;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
