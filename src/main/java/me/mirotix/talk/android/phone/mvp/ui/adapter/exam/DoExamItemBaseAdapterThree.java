/*
 * Lists the options of one multiple-choice exam item, labelled A to G by row. getView reads the
 * one saved answer from the first element of words_score and highlights the matching row. When
 * DoExamActivity.job_status is 1 it colours that row green or red against the correct answer, and
 * type "0" removes all highlighting. llChooseOnClick takes an item index and a chosen option row,
 * scores the pick, stores it in the static DoExamActivity.choosesThreeItem map under that item
 * index, and replaces the item's entry in DoExamActivity.submitTask. It then writes a one-element
 * words_score back to the entity.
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

import java.util.HashMap;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.BestSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDetailBean;
import me.mirotix.talk.android.phone.mvp.ui.activity.DoExamActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoExamItemBaseAdapterThree extends BaseAdapter {
    private Context context;
    private List<String> list;
    private WorkDetailBean.DataEntity.ListEntity listEntity;
    private WorkDetailBean.DataEntity dataEntity;
    /**
     * Divisor for score_proportion in getSore.
     */
    private int count;
    HashMap<Integer, Boolean> states = new HashMap<>();
    /**
     * Row labels looked up by row position, so the option list is expected to have at most seven
     * rows.
     */
    private String[] itemChoose = {"A", "B", "C", "D", "E", "F", "G"};
    private static final String CONST_STR_0 = "0";
    public DoExamItemBaseAdapterThree(Context context, int count, int pos,List<String> list, WorkDetailBean.DataEntity.ListEntity listEntity, WorkDetailBean.DataEntity dataEntity) {
        this.context = context;
        this.list = list;
        this.listEntity = listEntity;
        this.dataEntity = dataEntity;
        this.count = count;
    }

    @Override
    public int getCount() {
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.do_exam_item_three_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        try {
            // words_score is parsed again for every row, and only the first element's trimmed
            // stu_answer counts: " B" becomes "B" and highlights row 1. If parsing fails, this
            // styling step is skipped.
            String choose = new JSONArray(listEntity.getWords_score()).getJSONObject(0).getString("stu_answer").trim();
            if (itemChoose[position].equals(choose)) {
                viewHolder.llChoose.setBackgroundResource(R.drawable.bg_exam_item_three_item_green_shap);
                viewHolder.ivChoosed.setVisibility(View.VISIBLE);
            } else {
                viewHolder.llChoose.setBackgroundResource(R.drawable.bg_exam_item_three_item_gray_shap);
                viewHolder.ivChoosed.setVisibility(View.INVISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        viewHolder.tvChooseItem.setText(itemChoose[position]);
        // The first two characters of the option text are dropped; a string such as "B.apple"
        // shows as "apple", and text shorter than two characters would throw.
        viewHolder.tvContent.setText(list.get(position).substring(2));
        // Once submitted, only the chosen row gets a green or red background and the matching
        // icon; all other rows turn gray with the icon hidden.
        if (DoExamActivity.job_status == 1) {
            try {
                String choose = new JSONArray(listEntity.getWords_score()).getJSONObject(0).getString("stu_answer").trim();
                if (itemChoose[position].equals(choose)) {
                    if (choose.equals(listEntity.getAnswer())) {
                        viewHolder.llChoose.setBackgroundResource(R.drawable.bg_exam_item_three_item_green_shap);
                        viewHolder.ivChoosed.setImageResource(R.mipmap.correct_f);
                    } else {
                        viewHolder.llChoose.setBackgroundResource(R.drawable.bg_exam_item_three_item_red_shap);
                        viewHolder.ivChoosed.setImageResource(R.mipmap.error_f);
                    }
                    viewHolder.ivChoosed.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.llChoose.setBackgroundResource(R.drawable.bg_exam_item_three_item_gray_shap);
                    viewHolder.ivChoosed.setVisibility(View.INVISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This check runs last, so in mode "0" the gray style overrides any highlighting applied
        // above.
        if (CONST_STR_0.equals(DoExamActivity.type)) {
            viewHolder.llChoose.setBackgroundResource(R.drawable.bg_exam_item_three_item_gray_shap);
            viewHolder.ivChoosed.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Here position is an index into dataEntity.getList(), not an option row, and the listEntity
     * field is switched to that item. The map entry must be stored before getBestSentenceBean and
     * getAnswer run, because both read choosesThreeItem.get(position). Without it getAnswer's
     * catch would return "[]".
     */
    public void llChooseOnClick(int position, int choose) {
        listEntity = dataEntity.getList().get(position);
        BestSentenceBean bestSentenceBean = new BestSentenceBean();
        bestSentenceBean.setAnswer(itemChoose[choose]);
        if (itemChoose[choose].equals(listEntity.getAnswer())) {
            bestSentenceBean.setMyNumDouble(getSore());
            listEntity.setStu_score(getSore());
        } else {
            bestSentenceBean.setMyNumDouble(0.0);
            listEntity.setStu_score(0.0);
        }
        DoExamActivity.choosesThreeItem.put(position, bestSentenceBean);
        getBestSentenceBean(position, itemChoose[choose]);
        listEntity.setWords_score(getAnswer(position));
    }

    /**
     * The bean's score is set only for a correct pick; otherwise it keeps the bean's default. Any
     * submitTask entry with the same sentence id is removed before the new bean is added.
     */
    private void getBestSentenceBean(int position, String itemChoose) {
        BestSentenceBean bestSentenceBean = new BestSentenceBean();
        if (itemChoose.equals(listEntity.getAnswer())) {
            bestSentenceBean.setMyNumDouble(getSore());
        }
        bestSentenceBean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
        bestSentenceBean.setSentenceID(dataEntity.getList().get(position).getSentence_id());
        bestSentenceBean.setTextColor(getAnswer(position));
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
        // Divides score_proportion by count and rounds to one decimal: with "5" and 3, 5 / 3 =
        // 1.667, times 10 rounds to 17, giving 1.7.
        score = (double) (Math.round(Double.valueOf((Double.valueOf(dataEntity.getScore_proportion())) / count * 10))) / 10;
        return score;
    }

    /**
     * Produces a one-element array holding the stored answer, or "?" when it is empty, with its
     * score. If the map has no entry for the item, the exception is swallowed and "[]" is
     * returned.
     */
    private String getAnswer(int position) {
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("stu_answer", TextUtils.isEmpty(DoExamActivity.choosesThreeItem.get(position).getAnswer()) ? "?" : DoExamActivity.choosesThreeItem.get(position).getAnswer());
            jsonObject.put("score", DoExamActivity.choosesThreeItem.get(position).getMyNumDouble());
            jsonArray.put(jsonObject);
        } catch (Exception e) {
        }
        return jsonArray.toString();
    }

    class ViewHolder {
        @BindView(R.id.ll_choose)
        LinearLayout llChoose;
        @BindView(R.id.tv_choose_item)
        TextView tvChooseItem;
        @BindView(R.id.tv_item_content)
        TextView tvContent;
        @BindView(R.id.iv_choosed)
        ImageView ivChoosed;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
