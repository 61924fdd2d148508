/*
 * Shows one text box per blank of a fill-in question and scores what is typed against the expected
 * answers. The constructor splits the answer on '#' into one entry per blank, and a blank may list
 * accepted alternatives separated by '/'. Each focus change in an editable row stores a bean in
 * DoExamActivity.choosesSeven under the row index. getBestSentenceBean then calls getAnswer, which
 * folds all stored blanks into JSON and a total on listEntity and refreshes
 * DoExamActivity.submitTask. In review mode (job_status 1), the box shows the earlier answer and
 * an icon marks it correct or wrong.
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

public class DoExamItemBaseAdapterSeven extends BaseAdapter {
    private static final String CONST_STR_0 = "0";
    private static final String CONST_STR_X = "?";
    private int countAnswer = 0;
    int sore = 0;
    private Context context;
    private List<String> list;
    private int pos;
    private int count;
    private List<String> listStuAnswer;
    /**
     * For example, "am#is/are" gives {"am","is/are"}, so row 1 accepts either is or are.
     */
    private String[] questionsAnswer;
    private WorkDetailBean.DataEntity.ListEntity listEntity;
    private WorkDetailBean.DataEntity dataEntity;

    public DoExamItemBaseAdapterSeven(Context context, int pos, int count, WorkDetailBean.DataEntity.ListEntity listEntity, WorkDetailBean.DataEntity dataEntity, List<String> listStuAnswer) {
        this.context = context;
        this.pos = pos;
        this.count = count;
        this.listStuAnswer = listStuAnswer;
        this.questionsAnswer = listEntity.getAnswer().split("#");
        this.listEntity = listEntity;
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
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.exam_seven_grid_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Cleared first because row views are recycled and would otherwise keep another row's
        // text.
        viewHolder.editText.setText("");
        // Editing is allowed only outside type "0" and outside review; otherwise the box is
        // disabled and gets no new listener.
        if (!CONST_STR_0.equals(DoExamActivity.type) && DoExamActivity.job_status != 1) {
            final ViewHolder finalViewHolder = viewHolder;
            final BestSentenceBean bestSentenceBean = new BestSentenceBean();
            // Setting a listener replaces the one a recycled view had, so the bound position and
            // bean belong to this row.
            viewHolder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Runs both when the box gains focus and when it loses focus, so the stored
                    // text is whatever the box holds at that moment.
                    bestSentenceBean.setAnswer(finalViewHolder.editText.getText().toString());
                    // Spaces are removed from both sides before comparing. For example, expected
                    // "is/are" and typed " are " compare "are" with "are" and score the blank; the
                    // loop stops at the first match, and each miss before it sets 0.
                    if (questionsAnswer[position].replace(" ", "").trim().contains("/")) {
                        String[] strings = questionsAnswer[position].replace(" ", "").trim().split("/");
                        for (int i = 0; i < strings.length; i++) {
                            if (strings[i].trim().equals(finalViewHolder.editText.getText().toString().replace(" ", "").trim())) {
                                bestSentenceBean.setMyNumDouble(getSore());
                                break;
                            } else {
                                bestSentenceBean.setMyNumDouble(0);
                            }
                        }
                    } else if (questionsAnswer[position].replace(" ", "").trim().equals(finalViewHolder.editText.getText().toString().replace(" ", "").trim())) {
                        bestSentenceBean.setMyNumDouble(getSore());
                    } else {
                        bestSentenceBean.setMyNumDouble(0);
                    }

                    // Keyed by the row index as a string, so a later edit of the same row
                    // overwrites its entry before the summary is rebuilt.
                    DoExamActivity.choosesSeven.put(position + "", bestSentenceBean);
                    getBestSentenceBean(position, finalViewHolder.editText.getText().toString().trim());
                }
            });
        } else {
            viewHolder.editText.setEnabled(false);
            viewHolder.editText.setClickable(false);
        }
        viewHolder.tvChooseNum.setText((position + 1) + "");
        // Review marking uses the same space-insensitive, '/'-aware comparison against the saved
        // answer, then puts that answer in the box.
        if (DoExamActivity.job_status == 1 && listStuAnswer.size() != 0) {
            viewHolder.iv_good_error.setVisibility(View.VISIBLE);
            if (questionsAnswer[position].replace(" ", "").trim().contains("/")) {
                String[] strings = questionsAnswer[position].replace(" ", "").trim().split("/");
                for (int i = 0; i < strings.length; i++) {
                    if (listStuAnswer.get(position).replace(" ", "").trim().equals(strings[i].trim())) {
                        viewHolder.iv_good_error.setImageResource(R.drawable.correct);
                        break;
                    } else {
                        viewHolder.iv_good_error.setImageResource(R.drawable.error);
                    }
                }
            } else if (listStuAnswer.get(position).replace(" ", "").trim().equals(questionsAnswer[position].replace(" ", ""))) {
                viewHolder.iv_good_error.setImageResource(R.drawable.correct);
            } else {
                viewHolder.iv_good_error.setImageResource(R.drawable.error);
            }
            viewHolder.editText.setText(listStuAnswer.get(position));
        }
        // Outside type "0", a saved answer other than "?" is put back in the box; "?" is what
        // getAnswer writes for a blank left empty.
        if (!CONST_STR_0.equals(DoExamActivity.type) && listStuAnswer.size() != 0 && !CONST_STR_X.equals(listStuAnswer.get(position))) {
            viewHolder.editText.setText(listStuAnswer.get(position));
        }
        return convertView;
    }

    // Score of a single blank, rounded to one decimal place.
    private double getSore() {
        // For example, score_proportion "10" over four blanks gives 10 / 4 = 2.5; times 10 that is
        // 25, which gives 2.5 per blank.
        double v = Double.valueOf(dataEntity.getScore_proportion());
        return Math.round((v / questionsAnswer.length) * 10) / 10.00;
    }

    /**
     * Uses the constructor's question index pos for the sentence ID, so all blanks of a question
     * map to one task; tasks with the same ID are removed before appending.
     */
    private void getBestSentenceBean(int position, String word) {
        BestSentenceBean bestSentenceBean = new BestSentenceBean();
        bestSentenceBean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
        bestSentenceBean.setSentenceID(dataEntity.getList().get(pos).getSentence_id());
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

    /**
     * Walks every entry of choosesSeven and writes at most count objects of stu_answer and score;
     * an empty answer becomes "?" with score 0, and its stored bean is zeroed. The sum goes onto
     * the passed bean, and the JSON and sum go onto listEntity even if an exception cuts the loop
     * short.
     */
    private String getAnswer(BestSentenceBean bestSentenceBean) {
        JSONArray jsonArray = new JSONArray();
        double soreCount = 0;
        try {
            Iterator<Map.Entry<String, BestSentenceBean>> iterator = DoExamActivity.choosesSeven.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, BestSentenceBean> next = iterator.next();
                if (jsonArray.length() < count) {
                    JSONObject jsonObject = new JSONObject();
                    String answer = TextUtils.isEmpty(next.getValue().getAnswer()) ? CONST_STR_X : next.getValue().getAnswer();
                    jsonObject.put("stu_answer", answer);
                    if (CONST_STR_X.equals(answer)) {
                        next.getValue().setMyNumDouble(0.0);
                        jsonObject.put("score", 0);
                    } else {
                        jsonObject.put("score", next.getValue().getMyNumDouble());
                    }
                    jsonArray.put(jsonObject);
                    soreCount += next.getValue().getMyNumDouble();
                }
            }
            bestSentenceBean.setMyNumDouble(soreCount);
        } catch (Exception e) {
        }
        listEntity.setWords_score(jsonArray.toString());
        listEntity.setStu_score(soreCount);
        return jsonArray.toString();
    }

    /**
     * Cached child views of a row, kept as the row view's tag so a recycled view skips the
     * lookups.
     */
    class ViewHolder {
        TextView tvChooseNum;
        EditText editText;
        ImageView iv_good_error;
        ImageView iv_delete;

        ViewHolder(View view) {
            tvChooseNum = (TextView) view.findViewById(R.id.tv_choose_num);
            editText = (EditText) view.findViewById(R.id.et_input);
            iv_good_error = (ImageView) view.findViewById(R.id.iv_good_error);
            iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }
}
