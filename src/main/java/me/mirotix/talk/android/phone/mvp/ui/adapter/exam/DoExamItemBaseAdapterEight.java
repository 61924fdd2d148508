/*
 * Shows one row per blank of a fill-in question, count rows in all, each with a number, a text box
 * and a right-or-wrong icon. The expected answers come from the entity's answer split on '#', one
 * per blank, and a blank may list alternatives separated by '/'. While answering, a focus change
 * on a box grades it, stores the result in the static DoExamActivity.choosesEight map by blank
 * index, rebuilds the JSON list of per-blank answers and scores, writes it and the total into the
 * list entity, and replaces this sentence's entry in DoExamActivity.submitTask. For finished jobs
 * the stored answers in listStuAnswer are shown with a correct or error icon.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.exam;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.BestSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDetailBean;
import me.mirotix.talk.android.phone.mvp.ui.activity.DoExamActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Module：作业详情--填空
 */

public class DoExamItemBaseAdapterEight extends BaseAdapter {

    /**
     * Type "0" keeps the boxes read-only.
     */
    private static final String CONST_STR_0 = "0";
    /**
     * Stands for a blank left empty, both in the built JSON and in the stored answers.
     */
    private static final String CONST_STR_X = "?";
    private Context context;
    private int pos;
    private int count;
    private List<String> listStuAnswer;
    private String[] questionsAnswer;
    private WorkDetailBean.DataEntity.ListEntity listEntity;
    private WorkDetailBean.DataEntity dataEntity;
    int sore = 0;

    public DoExamItemBaseAdapterEight(Context context, int pos, int count, WorkDetailBean.DataEntity.ListEntity entity, WorkDetailBean.DataEntity dataEntity, List<String> listStuAnswer) {
        this.context = context;
        this.pos = pos;
        this.count = count;
        this.listStuAnswer = listStuAnswer;
        // Read as questionsAnswer[position] for every row, so it needs one entry per row.
        questionsAnswer = entity.getAnswer().split("#");
        listEntity = entity;
        this.dataEntity = dataEntity;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.exam_seven_grid_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Cleared first because a recycled row would otherwise show another blank's text.
        holder.editText.setText("");

        // Editing is allowed only when the type is not "0" and the job is not finished; otherwise
        // the box is disabled.
        if (!CONST_STR_0.equals(DoExamActivity.type) && DoExamActivity.job_status != 1) {
            // One bean per render, shared by every focus change of this box.
            final BestSentenceBean bestSentenceBean = new BestSentenceBean();
            holder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The listener runs on both gaining and losing focus, grading whatever text is
                    // in the box at that moment.
                    bestSentenceBean.setAnswer(holder.editText.getText().toString());
                    // Spaces are removed on both sides before comparing; for "is not/isn't" the
                    // alternatives become "isnot" and "isn't", and typing "is not" matches the
                    // first and earns a full share. The loop stops at the first match, so any
                    // matching alternative earns the share.
                    if (questionsAnswer[position].replace(" ", "").trim().contains("/")) {
                        String[] split = questionsAnswer[position].replace(" ", "").trim().split("/");
                        for (int j = 0; j < split.length; j++) {
                            if (!split[j].trim().equals(holder.editText.getText().toString().replace(" ", "").trim())) {
                                bestSentenceBean.setMyNumDouble(0);
                            } else {
                                bestSentenceBean.setMyNumDouble(getSore());
                                break;
                            }
                        }
                    } else {
                        if (questionsAnswer[position].replace(" ", "").trim().equals(holder.editText.getText().toString().replace(" ", "").trim())) {
                            bestSentenceBean.setMyNumDouble(getSore());
                        } else {
                            bestSentenceBean.setMyNumDouble(0);
                        }
                    }
                    // A later grade for the same blank replaces the earlier one.
                    DoExamActivity.choosesEight.put(position, bestSentenceBean);
                    getBestSentenceBean(position, holder.editText.getText().toString().trim());
                }
            });
        } else {
            holder.editText.setEnabled(false);
            holder.editText.setClickable(false);
        }

        holder.tvChooseNum.setText((position + 1) + "");
        // A finished job with stored answers marks each blank with a correct or error icon and
        // fills in the student's answer.
        if (DoExamActivity.job_status == 1) {
            if (listStuAnswer.size() != 0) {
                holder.iv_good_error.setVisibility(View.VISIBLE);
                if (questionsAnswer[position].replace(" ", "").trim().contains("/")) {
                    String[] split = questionsAnswer[position].replace(" ", "").trim().split("/");
                    for (int j = 0; j < split.length; j++) {
                        if (!listStuAnswer.get(position).replace(" ", "").trim().equals(split[j].trim())) {
                            holder.iv_good_error.setImageResource(R.drawable.error);
                        } else {
                            holder.iv_good_error.setImageResource(R.drawable.correct);
                            break;
                        }
                    }
                } else {
                    if (!listStuAnswer.get(position).replace(" ", "").equals(questionsAnswer[position].replace(" ", ""))) {
                        holder.iv_good_error.setImageResource(R.drawable.error);
                    } else {
                        holder.iv_good_error.setImageResource(R.drawable.correct);
                    }
                }

                holder.editText.setText(listStuAnswer.get(position));
            }
        }

        // Outside type "0", stored answers are prefilled unless they are the empty-blank
        // placeholder.
        if (!CONST_STR_0.equals(DoExamActivity.type)) {
            if (listStuAnswer.size() != 0) {
                if (!CONST_STR_X.equals(listStuAnswer.get(position))) {
                    holder.editText.setText(listStuAnswer.get(position));
                }
            }
        }
        return convertView;
    }

    /**
     * Each blank is worth an equal part of the score proportion; a proportion of "10" over 4
     * answers gives 2.5 per blank.
     */
    private double getSore() {
        double base = Double.valueOf(dataEntity.getScore_proportion());
        return base / questionsAnswer.length;
    }

    /**
     * Builds the submission entry for the whole sentence, identified by the sentence at pos in the
     * entity's list.
     */
    private void getBestSentenceBean(int position, String answer) {
        BestSentenceBean bestSentenceBean = new BestSentenceBean();
        bestSentenceBean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
        bestSentenceBean.setSentenceID(dataEntity.getList().get(pos).getSentence_id());
        String answerJudge = getAnswer(bestSentenceBean);
        bestSentenceBean.setTextColor("" + answerJudge);//答题结果
        bestSentenceBean.setDone(true);
        // Entries with the same sentence id are dropped before the new one is appended, so each
        // sentence keeps its latest result.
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

    /**
     * Walks choosesEight in map order and emits at most count entries; an empty answer becomes "?"
     * with score 0, and that bean's score is reset too. The total is the sum of the blank scores,
     * so 3 right blanks out of 4 at 2.5 each give 7.5.
     */
    private String getAnswer(BestSentenceBean bestSentenceBean) {

        JSONArray words_score = new JSONArray();
        double stu_score = 0.0;
        try {

            Iterator<Map.Entry<Integer, BestSentenceBean>> iterator = DoExamActivity.choosesEight.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, BestSentenceBean> next = iterator.next();
                if (words_score.length() < count) {
                    JSONObject jsonObject = new JSONObject();
                    String stu_answer;
                    if (TextUtils.isEmpty(next.getValue().getAnswer())) {
                        stu_answer = CONST_STR_X;
                    } else {
                        stu_answer = next.getValue().getAnswer();
                    }
                    jsonObject.put("stu_answer", stu_answer);
                    if (CONST_STR_X.equals(stu_answer)) {
                        next.getValue().setMyNumDouble(0);
                        jsonObject.put("score", 0);
                    } else {
                        jsonObject.put("score", next.getValue().getMyNumDouble());
                    }
                    words_score.put(jsonObject);
                    stu_score += next.getValue().getMyNumDouble();
                }
            }
            bestSentenceBean.setMyNumDouble(stu_score);
        } catch (Exception e) {
        }
        // Whatever was built before an exception is still written to the entity and returned.
        listEntity.setWords_score(words_score.toString());
        listEntity.setStu_score(stu_score);
        return words_score.toString();
    }

    /**
     * Holds the three row views found once per inflated row.
     */
    class ViewHolder {
        TextView tvChooseNum;
        EditText editText;
        ImageView iv_good_error;

        ViewHolder(View view) {
            tvChooseNum = (TextView) view.findViewById(R.id.tv_choose_num);
            editText = (EditText) view.findViewById(R.id.et_input);
            iv_good_error = (ImageView) view.findViewById(R.id.iv_good_error);
        }
    }

}
