/*
 * Builds one row per blank of a choose-the-letter question, each row a drop-down of letters, and
 * turns the picks into scores for submission. The constructor splits the correct answer on '#', so
 * blank N is checked against questionsAnswer[N]. A pick in getView's listener stores a bean in
 * DoExamActivity.choosesFive under the row index. getBestSentenceBean then calls getAnswer, which
 * folds every stored pick into a JSON array and a total written back to listEntity. In review mode
 * (job_status 1), rows show the student's earlier answer and a correct or error icon instead.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.exam;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.BestSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDetailBean;
import me.mirotix.talk.android.phone.mvp.ui.activity.DoExamActivity;
import me.mirotix.talk.android.phone.mvp.ui.view.BetterSpinner;

import org.json.JSONArray;
import org.json.JSONObject;

public class DoExamItemBaseAdapterFive extends BaseAdapter {
    private static final String CONST_STR_0 = "0";
    private static final String CONST_STR_1 = "1";
    private static final String CONST_STR_X = "?";
    JSONArray jsonArray;
    int sore = 0;
    private Context context;
    /**
     * Option labels; getChooseItem copies the first N of these by index, so labels run from A up
     * to at most Z.
     */
    private String[] abc = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private String[] chooseItem = null;
    private int count;
    private int pos;
    private WorkDetailBean.DataEntity.ListEntity listEntity;
    private WorkDetailBean.DataEntity dataEntity;
    /**
     * Correct letter per blank. For example, an answer of "B#D" gives {"B","D"}, so row 1 expects
     * D; split also drops a trailing empty piece, so "B#D#" gives the same two entries.
     */
    private String[] questionsAnswer;
    /**
     * Earlier answers, read by row position in getView; an empty list turns off the review marks
     * and the hints.
     */
    private List<String> listStuAnswer;

    public DoExamItemBaseAdapterFive(Context context, int pos, int count, WorkDetailBean.DataEntity.ListEntity listEntity, WorkDetailBean.DataEntity dataEntity, List<String> listStuAnswer) {
        this.context = context;
        this.pos = pos;
        this.count = count;
        this.listEntity = listEntity;
        this.dataEntity = dataEntity;
        questionsAnswer = listEntity.getAnswer().split("#");
        this.listStuAnswer = listStuAnswer;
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
            convertView = View.inflate(context, R.layout.do_exam_item_five_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The option list is rebuilt on each call, and this also reassigns chooseItem, which the
        // click listener reads at click time.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_dropdown_style, R.id.txtvwSpinner, getChooseItem());
        // Only type "1" gets a filled drop-down and a listener; other types get an empty adapter,
        // so nothing can be picked.
        if (CONST_STR_1.equals(DoExamActivity.type)) {
            final BestSentenceBean bestSentenceBean = new BestSentenceBean();
            viewHolder.betterSpinner.setAdapter(adapter);
            viewHolder.betterSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // i indexes chooseItem, so the stored answer is the letter label: for example,
                    // i = 2 stores "C".
                    bestSentenceBean.setAnswer(chooseItem[i]);
                    if (questionsAnswer[position].equals(chooseItem[i])) {
                        bestSentenceBean.setMyNumDouble(getSore());
                    } else {
                        bestSentenceBean.setMyNumDouble(0);
                    }
                    // Keyed by the row index as a string, so picking again in the same row
                    // overwrites the earlier pick; the summary is rebuilt only after this put
                    // because getAnswer reads the map.
                    DoExamActivity.choosesFive.put(position + "", bestSentenceBean);
                    getBestSentenceBean(position, chooseItem[i]);

                }
            });
        } else {
            final ArrayAdapter<String> adapter0 = new ArrayAdapter<String>(context, R.layout.spinner_dropdown_style, R.id.txtvwSpinner, new String[]{});
            viewHolder.betterSpinner.setAdapter(adapter0);
        }
        // Rows are numbered from 1.
        viewHolder.tvChooseNum.setText((position + 1) + "");

        // Review mode: the right-hand icon is correct or error by exact comparison with this
        // blank's answer, and the hint shows what the student chose.
        if (DoExamActivity.job_status == 1 && listStuAnswer.size() != 0) {
            if (listStuAnswer.get(position).equals(questionsAnswer[position])) {
                Drawable goodDrawable = ContextCompat.getDrawable(context, R.drawable.correct);
                viewHolder.betterSpinner.setCompoundDrawablesWithIntrinsicBounds(null, null, goodDrawable, null);
            } else {
                Drawable goodDrawable = ContextCompat.getDrawable(context, R.drawable.error);
                viewHolder.betterSpinner.setCompoundDrawablesWithIntrinsicBounds(null, null, goodDrawable, null);
            }
            viewHolder.betterSpinner.setHint(listStuAnswer.get(position));
        }

        // Outside type "0", a stored answer is shown as the hint unless it is "?", the marker
        // getAnswer writes for an empty pick.
        if (!CONST_STR_0.equals(DoExamActivity.type) && listStuAnswer.size() != 0 && !CONST_STR_X.equals(listStuAnswer.get(position))) {
            viewHolder.betterSpinner.setHint(listStuAnswer.get(position));
        }
        return convertView;
    }

    /**
     * Wraps the current summary into a bean for DoExamActivity.submitTask. The sentence ID comes
     * from the constructor's question index pos, not the row, so all blanks of one question share
     * one task entry.
     */
    private void getBestSentenceBean(int position, String word) {
        BestSentenceBean bestSentenceBean = new BestSentenceBean();
        bestSentenceBean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
        bestSentenceBean.setSentenceID(dataEntity.getList().get(pos).getSentence_id());
        // getAnswer returns the JSON summary kept here, and it also writes the total into this
        // bean and into listEntity.
        bestSentenceBean.setTextColor(getAnswer(bestSentenceBean));
        bestSentenceBean.setDone(true);
        // Tasks with the same sentence ID are removed before appending, so this question's newest
        // bean ends up last in the list.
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

    // Score of a single blank, rounded to one decimal place.
    private double getSore() {
        // For example, score_proportion "10" with three blanks gives 10 / 3 = 3.333; times 10 that
        // rounds to 33, which gives 3.3 per blank. Double.valueOf throws on text that is not a
        // number.
        double v = Double.valueOf(dataEntity.getScore_proportion());
        return Math.round((v / questionsAnswer.length) * 10) / 10.00;
    }

    private String getAnswer(BestSentenceBean bestSentenceBean) {
        JSONArray jsonArray = new JSONArray();
        double soreCount = 0;
        try {
            Iterator<Map.Entry<String, BestSentenceBean>> iterator = DoExamActivity.choosesFive.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, BestSentenceBean> next = iterator.next();
                // At most count objects are written; any extra map entries are still visited but
                // skipped.
                if (jsonArray.length() < count) {
                    JSONObject jsonObject = new JSONObject();
                    // An empty or null answer is written as "?" with score 0, and the stored
                    // bean's score is zeroed so the running total agrees.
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
            // The total reaches the bean only if the loop finishes; on an exception, the partial
            // array and running sum are still written to listEntity below.
            bestSentenceBean.setMyNumDouble(soreCount);
        } catch (Exception e) {
        }
        listEntity.setWords_score(jsonArray.toString());
        listEntity.setStu_score(soreCount);
        return jsonArray.toString();
    }

    /**
     * Number of options: if the answer ends with '#', one more than its count of '#'; otherwise
     * the row count. For "A#C#" there are two '#', the subtraction and addition of this.count
     * cancel, and three options A to C are offered.
     */
    public String[] getChooseItem() {
        if (listEntity.getAnswer().endsWith("#")) {
            int count = getSubCount(listEntity.getAnswer(), "#");
            count = count - this.count + this.count + 1;
            chooseItem = new String[count];
        } else {
            chooseItem = new String[count];
        }
        for (int i = 0; i < chooseItem.length; i++) {
            chooseItem[i] = abc[i];
        }
        return chooseItem;
    }

    // Counts the non-overlapping occurrences of findText in srcText.
    public int getSubCount(String srcText, String findText) {
        int count = 0;
        int index = 0;
        while ((index = srcText.indexOf(findText)) != -1) {
            srcText = srcText.substring(index + findText.length());
            count++;
        }
        return count;
    }

    /**
     * Cached child views of a row, stored as the row view's tag so a recycled view skips the
     * lookups.
     */
    class ViewHolder {
        TextView tvChooseNum;
        BetterSpinner betterSpinner;

        ViewHolder(View view) {
            tvChooseNum = (TextView) view.findViewById(R.id.tv_choose_num);
            betterSpinner = (BetterSpinner) view.findViewById(R.id.sp_better_spinner);
        }
    }
}
