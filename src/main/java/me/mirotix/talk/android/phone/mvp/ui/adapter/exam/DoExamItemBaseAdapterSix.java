/*
 * Shows the true/false statements of one exam item, one row per string in list, and records the
 * student's picks. The constructor splits the correct answers and parses the saved words_score
 * JSON into per-row answer and score lists, which getView uses to repaint each row. In mode "1" a
 * pick stores a per-row bean in the static DoExamActivity.choosesSix map. getBestSentenceBean then
 * calls getAnswer, which rebuilds the whole item's words_score and total from that map. It writes
 * both into listEntity and replaces the item's entry in DoExamActivity.submitTask. When
 * DoExamActivity.job_status is 1, rows instead show the saved choice marked right or wrong against
 * the correct answer, plus the row score.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.exam;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.BestSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDetailBean;
import me.mirotix.talk.android.phone.mvp.ui.activity.DoExamActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoExamItemBaseAdapterSix extends BaseAdapter {
    private Context context;
    private List<String> list;
    private WorkDetailBean.DataEntity.ListEntity listEntity;
    private WorkDetailBean.DataEntity dataEntity;
    /**
     * Index of this item in dataEntity.getList(); getBestSentenceBean uses it to fetch the item's
     * sentence id.
     */
    private int pos;
    private String[] questionsAnswer;//正确答案
    private static final String ZERO = "0";
    private static final String ONE = "1";
    private static final String FALSE_ANSWER = "F";
    private static final String TRUE_ANSWER = "T";
    private static final String UNANSWERED = "?";
    private static final Logger mLogger = LoggerFactory.getLogger(DoExamItemBaseAdapterSix.class);
    private Map<Integer, Boolean> mapAnswer = new HashMap<>();
    /**
     * Parallel lists filled from the saved words_score and indexed by row position; a row with no
     * entry shows no saved answer.
     */
    private List<String> listStuAnswer = new ArrayList<>();
    private List<Double> listStuScore = new ArrayList<>();

    public DoExamItemBaseAdapterSix(Context context, int pos, List<String> list, WorkDetailBean.DataEntity.ListEntity listEntity, WorkDetailBean.DataEntity dataEntity) {
        this.context = context;
        this.pos = pos;
        this.list = list;
        this.listEntity = listEntity;
        this.dataEntity = dataEntity;
        // One answer per row, split on "#": "T#F#T" gives T for row 0, F for row 1 and T for row
        // 2; the listener and the submitted view index this array by row position.
        questionsAnswer = listEntity.getAnswer().split("#");
        try {
            // Each element must be an object with a stu_answer string; a missing score reads as 0.
            // A JSONException stops the loop, leaving only the entries parsed before it.
            JSONArray jsonArray = new JSONArray(listEntity.getWords_score());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                listStuAnswer.add(jsonObject.getString("stu_answer"));
                listStuScore.add(jsonObject.optDouble("score", 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        // A null list gives an adapter with no rows.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.do_exam_item_six_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row still carries the listener and check state of the row it last showed.
            // The listener is detached before clearCheck so that listener never sees the reset.
            // The backgrounds captured at inflation are restored so highlights from that row do
            // not carry over.
            holder = (ViewHolder) convertView.getTag();
            holder.rg_chose.setOnCheckedChangeListener(null);
            holder.rg_chose.clearCheck();
            holder.rg_chose.getChildAt(0).setBackgroundDrawable(holder.trueBackground);
            holder.rg_chose.getChildAt(1).setBackgroundDrawable(holder.falseBackground);
        }
        // For T or F the saved pick is shown by background only; any other stored value, such as
        // "?", keeps the restored defaults.
        if (!DoExamActivity.type.equals(ZERO)) {//非观察模式
            if (position < listStuAnswer.size()) {
                if (listStuAnswer.get(position).equals(TRUE_ANSWER)) {
                    holder.rg_chose.getChildAt(0).setBackgroundResource(R.drawable.bg_true_select);
                    holder.rg_chose.getChildAt(1).setBackgroundResource(R.drawable.bg_false);
                }
                if (listStuAnswer.get(position).equals(FALSE_ANSWER)) {
                    holder.rg_chose.getChildAt(0).setBackgroundResource(R.drawable.bg_true);
                    holder.rg_chose.getChildAt(1).setBackgroundResource(R.drawable.bg_false_select);
                }
            }
        }
        // Each getView call creates a fresh bean that only this row's listener captures, so each
        // pick replaces the choosesSix entry for this row rather than sharing a bean with other
        // rows.
        final BestSentenceBean bestSentenceBean = new BestSentenceBean();
        holder.tvQuestion.setText(list.get(position));
        // Only mode "1" accepts input; in every other mode the loop in the else branch makes both
        // buttons unclickable and disabled.
        if (DoExamActivity.type.equals(ONE)) {
            holder.rg_chose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_true:
                            bestSentenceBean.setAnswer(TRUE_ANSWER);
                            // A correct pick earns the per-row share from getSore and a wrong pick
                            // earns 0.0, so a row never scores partially.
                            if (questionsAnswer[position].equals(TRUE_ANSWER)) {
                                bestSentenceBean.setMyNumDouble(getSore());
                            } else {
                                bestSentenceBean.setMyNumDouble(0.0);
                            }
                            // The key is the row position as a string, for example "2"; getAnswer
                            // looks rows up with the same string keys.
                            DoExamActivity.choosesSix.put(position + "", bestSentenceBean);
                            // This runs after the map is updated, so the rebuilt words_score
                            // already contains this pick.
                            getBestSentenceBean(position, TRUE_ANSWER);
                            break;
                        case R.id.rb_false:
                            bestSentenceBean.setAnswer(FALSE_ANSWER);
                            if (questionsAnswer[position].equals(FALSE_ANSWER)) {
                                bestSentenceBean.setMyNumDouble(getSore());
                            } else {
                                bestSentenceBean.setMyNumDouble(0.0);
                            }
                            DoExamActivity.choosesSix.put(position + "", bestSentenceBean);
                            getBestSentenceBean(position, FALSE_ANSWER);
                            break;
                    }
                }
            });
        } else {
            for (int i = 0; i < holder.rg_chose.getChildCount(); i++) {
                holder.rg_chose.getChildAt(i).setClickable(false);
                holder.rg_chose.getChildAt(i).setEnabled(false);
            }
        }
        // listStuScore and listStuAnswer are indexed by row position; rows beyond their entries
        // show no saved answer.
        if (DoExamActivity.job_status == 1) {//已交查看显示红绿叉
            if (position < listStuAnswer.size()) {
                // Shows the row score; concatenation alone would print a zero score as "0.0", so
                // zero is written as "0", while 2.5 shows as "2.5".
                double stuScore = listStuScore.get(position);
                if (stuScore == 0) {//判断学生次空得分,如果得0分显示0
                    holder.tv_stu_score.setText("0");
                } else {
                    holder.tv_stu_score.setText(stuScore + "");
                }
                if (!listStuAnswer.get(position).equals(UNANSWERED) && !TextUtils.isEmpty(listStuAnswer.get(position))) {//判断学生的作答,按照正确答案显示红绿叉
                    // The saved answer is compared with the correct answer for the same row, and
                    // the choice is checked before its background is set.
                    if (listStuAnswer.get(position).equals(questionsAnswer[position])) {//学生答对
                        if (listStuAnswer.get(position).equals(TRUE_ANSWER)) {//选项为T,且答案正确
                            holder.rg_chose.check(R.id.rb_true);
                            holder.rg_chose.getChildAt(0).setBackgroundResource(R.drawable.choose_true_selector);
                        } else {//F,且为正确答案
                            holder.rg_chose.check(R.id.rb_false);
                            holder.rg_chose.getChildAt(1).setBackgroundResource(R.drawable.choose_false_selector);
                        }
                    } else {//学生答错
                        if (listStuAnswer.get(position).equals(TRUE_ANSWER)) {//学生选项为T,答案错误,显示红色叉
                            holder.rg_chose.check(R.id.rb_true);
                            holder.rg_chose.getChildAt(0).setBackgroundResource(R.drawable.bg_true_red_select);
                            holder.rg_chose.getChildAt(1).setBackgroundResource(R.drawable.choose_false_selector);
                        } else {//学生选项为F,答案错误,显示红色叉
                            holder.rg_chose.check(R.id.rb_false);
                            holder.rg_chose.getChildAt(1).setBackgroundResource(R.drawable.bg_false_red_select);
                            holder.rg_chose.getChildAt(0).setBackgroundResource(R.drawable.choose_true_selector);
                        }
                    }
                }
            }
            // The score view is made visible on every row once submitted, including rows past the
            // saved entries.
            holder.tv_stu_score.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Builds one bean for the whole item rather than for the row, keyed by this item's sentence
     * id, and carries the serialised words_score in textColor. Entries in submitTask with the same
     * sentence id are removed first, so the new bean replaces the item's earlier one.
     */
    private void getBestSentenceBean(int position, String answer) {
        BestSentenceBean bestSentenceBean = new BestSentenceBean();
        bestSentenceBean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
        bestSentenceBean.setSentenceID(dataEntity.getList().get(pos).getSentence_id());
        // getAnswer also stores the item total in this bean and writes words_score and stu_score
        // back into listEntity.
        bestSentenceBean.setTextColor(getAnswer(bestSentenceBean));
        bestSentenceBean.setDone(true);
        if (DoExamActivity.submitTask.size() == 0) {
            DoExamActivity.submitTask.add(bestSentenceBean);
        } else {
            for (int i = 0; i < DoExamActivity.submitTask.size(); i++) {
                if (DoExamActivity.submitTask.get(i).getSentenceID() == bestSentenceBean.getSentenceID()) {
                    DoExamActivity.submitTask.remove(i);
                }
            }
            DoExamActivity.submitTask.add(bestSentenceBean);
        }
    }

    private double getSore() {
        double score;//单个填空的分数
        // Splits score_proportion evenly over the rows and rounds to one decimal: with "10" and 3
        // rows, 10 / 3 = 3.333, times 10 gives 33.33, which rounds to 33 and divides back to 3.3.
        score = (double) (Math.round((Double.valueOf(dataEntity.getScore_proportion())) / list.size() * 10)) / 10;
        return score;
    }

    /**
     * Serialises choosesSix into a words_score array with one entry per row, in row order. A row
     * with no choice or an empty answer becomes "?", and its stored score is reset to 0.
     * dNum is the sum of the kept scores, and it becomes the group's total.
     */
    private String getAnswer(BestSentenceBean bestSentenceBean) {
        JSONArray jsonArray = new JSONArray();
        double dNum = 0;
        try {
            for (int i = 0; i < list.size(); i++) {
                // A row with no map entry reads as null and is serialised as "?", just like a row
                // whose answer is empty.
                BestSentenceBean chosen = DoExamActivity.choosesSix.get(i + "");
                JSONObject jsonObject = new JSONObject();
                String stuAnswer;
                if (chosen == null || TextUtils.isEmpty(chosen.getAnswer())) {
                    stuAnswer = UNANSWERED;
                } else {
                    stuAnswer = chosen.getAnswer();
                }
                jsonObject.put("stu_answer", stuAnswer);
                if (stuAnswer.equals(UNANSWERED)) {
                    // Resetting the stored score keeps the map consistent with the 0 written to
                    // JSON for an unanswered row.
                    if (chosen != null) {
                        chosen.setMyNumDouble(0.0);
                    }
                    jsonObject.put("score", 0);
                } else {
                    jsonObject.put("score", chosen.getMyNumDouble());
                    // For example, row 0 T scored 3.3, row 1 unanswered and row 2 F scored 0.0
                    // give stu_answer values T, ?, F with scores 3.3, 0 and 0.0, and dNum 3.3.
                    dNum += chosen.getMyNumDouble();
                }
                jsonArray.put(jsonObject);
            }
            bestSentenceBean.setMyNumDouble(dNum);
        } catch (Exception e) {
        }
        // These writes sit outside the try, so they happen even when serialising fails. In that
        // case words_score holds the rows built before the failure and dNum their sum, and the
        // bean's total is left unset. A new adapter built from this listEntity parses these rows
        // back in its constructor.
        listEntity.setWords_score(jsonArray.toString());
        listEntity.setStu_score(dNum);
        mLogger.debug("Words_score:" + jsonArray.toString());
        return jsonArray.toString();
    }

    /**
     * Child 0 of rg_chose is paired with the true choice and child 1 with the false choice
     * throughout the adapter.
     */
    class ViewHolder {
        @BindView(R.id.tv_question_content)
        TextView tvQuestion;
        @BindView(R.id.rg_chose)
        RadioGroup rg_chose;
        @BindView(R.id.tv_stu_score)
        TextView tv_stu_score;
        Drawable trueBackground;
        Drawable falseBackground;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The inflated backgrounds are kept so that getView can restore them on a recycled row
            // after highlights were applied.
            trueBackground = rg_chose.getChildAt(0).getBackground();
            falseBackground = rg_chose.getChildAt(1).getBackground();
        }
    }
}
