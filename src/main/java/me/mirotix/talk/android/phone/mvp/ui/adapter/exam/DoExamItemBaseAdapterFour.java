/*
 * Shows the picture options of a single-choice question, lettered A to G, and records the
 * student's pick. getView loads each image and colours its option from listEntity's words_score
 * JSON, whose first entry's stu_answer names the chosen letter. llChooseOnClick records a pick in
 * DoExamActivity.choosesFourItem, refreshes the submission list through getBestSentenceBean and
 * rewrites words_score, so the next getView shows that pick. The row count is the size of the
 * image list.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.exam;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.BestSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDetailBean;
import me.mirotix.talk.android.phone.mvp.ui.activity.DoExamActivity;
import me.mirotix.talk.android.phone.utils.ScreenUtil;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoExamItemBaseAdapterFour extends BaseAdapter {
    private static final String CONST_STR_0 = "0";
    private static final Logger mLogger = LoggerFactory.getLogger(DoExamItemBaseAdapterFour.class);
    HashMap<Integer, Boolean> states = new HashMap<Integer, Boolean>();
    private Context context;
    private List<String> list;
    /**
     * Label for each option row; position indexes this directly, so up to seven images get the
     * labels A to G.
     */
    private String[] abc = {"A", "B", "C", "D", "E", "F", "G"};
    private WorkDetailBean.DataEntity.ListEntity listEntity;
    private WorkDetailBean.DataEntity dataEntity;
    /**
     * Number of questions sharing the score, used only as the divisor in getSore.
     */
    private int count;

    public DoExamItemBaseAdapterFour(Context context, int count, int pos, List<String> list, WorkDetailBean.DataEntity.ListEntity listEntity, WorkDetailBean.DataEntity dataEntity) {
        this.context = context;
        this.list = list;
        this.listEntity = listEntity;
        this.dataEntity = dataEntity;
        this.count = count;
    }

    @Override
    public int getCount() {
        // A null image list shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.do_exam_item_four_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Highlights the option matching the first stu_answer in words_score. If words_score does
        // not parse as a JSON array with an object at index 0, the background stays at its default.
        viewHolder.llChoose.setBackgroundDrawable(viewHolder.defaultBackground);
        try {
            JSONArray jsonArray = new JSONArray(listEntity.getWords_score());
            JSONObject myjsonObject = jsonArray.getJSONObject(0);
            String stu_answer = myjsonObject.getString("stu_answer").trim();
            if (abc[position].equals(stu_answer)) {
                viewHolder.llChoose.setBackgroundResource(R.drawable.bg_exam_item_three_item_green_shap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        viewHolder.tvChooseAnswer.setText(abc[position]);


        // Image URL or path for this option, loaded into the row's picture through the Glide
        // helper.
        GlideUtils.show(context, list.get(position), viewHolder.ivItem);

        // Review mode sizes each picture to half of the screen width less 50dp, at a 1.7 ratio.
        // For example, a 1080px screen where 50dp is 150px gives width 465 and height (int)(465 /
        // 1.7) = 273.
        if (DoExamActivity.job_status == 1) {//已经做完此
            ViewGroup.LayoutParams params = viewHolder.ivItem.getLayoutParams();
            params.width = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(50, context)) / 2;
            params.height = (int) (params.width / 1.7);
            viewHolder.ivItem.setLayoutParams(params);

            // In review, the chosen option turns green when its letter equals the correct answer
            // and red otherwise; unchosen options keep what the block above set.
            try {
                JSONArray jsonArray = new JSONArray(listEntity.getWords_score());
                JSONObject myjsonObject = jsonArray.getJSONObject(0);
                String stu_answer = myjsonObject.getString("stu_answer").trim();
                if (abc[position].equals(stu_answer)) {
                    if (stu_answer.equals(listEntity.getAnswer())) {
                        viewHolder.llChoose.setBackgroundResource(R.drawable.bg_exam_item_three_item_green_shap);
                    } else {
                        viewHolder.llChoose.setBackgroundResource(R.drawable.bg_exam_item_three_item_red_shap);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Answering mode: on a 1080px screen where 30dp is 90px, the width is 495 and the
            // height is (int)(495 / 1.4) = 353.
            ViewGroup.LayoutParams params = viewHolder.ivItem.getLayoutParams();
            params.width = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(30, context)) / 2;
            params.height = (int) (params.width / 1.4);
            viewHolder.ivItem.setLayoutParams(params);
        }

        // Type "0" greys every option last, overriding any highlight set above.
        if (CONST_STR_0.equals(DoExamActivity.type)) {
            viewHolder.llChoose.setBackgroundResource(R.drawable.bg_exam_item_three_item_gray_shap);
        }
        return convertView;
    }

    /**
     * position is the question's index in dataEntity's list and pos the option index. listEntity
     * is swapped to that question's entity first, so later getView and getBestSentenceBean calls
     * use it. The put must come before getAnswer, which reads the bean back; a wrong pick leaves
     * the bean's score unset and sets stu_score to 0.
     */
    public void llChooseOnClick(int position, int pos) {
        listEntity = dataEntity.getList().get(position);
        BestSentenceBean bestSentenceBean = new BestSentenceBean();
        bestSentenceBean.setAnswer(abc[pos]);
        if (abc[pos].equals(listEntity.getAnswer())) {
            bestSentenceBean.setMyNumDouble(getSore());
            listEntity.setStu_score(getSore());
        } else {
            listEntity.setStu_score(0);
        }
        DoExamActivity.choosesFourItem.put(position, bestSentenceBean);
        getBestSentenceBean(position, abc[pos]);
        listEntity.setWords_score(getAnswer(position));
    }


    /**
     * Builds the submission entry for question p from three parts: a score only when word is the
     * correct letter, that question's sentence ID, and the one-entry JSON from getAnswer. Any task
     * with the same ID is removed before this one is appended.
     */
    private void getBestSentenceBean(int p, String word) {
        BestSentenceBean bestSentenceBean = new BestSentenceBean();
        if (word.equals(listEntity.getAnswer())) {
            bestSentenceBean.setMyNumDouble(getSore());
        }
        bestSentenceBean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
        bestSentenceBean.setSentenceID(dataEntity.getList().get(p).getSentence_id());
        bestSentenceBean.setTextColor(getAnswer(p));
        bestSentenceBean.setDone(true);
        mLogger.debug("getAnswerThree:" + getAnswer(p));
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

    // Score of a single question, rounded to one decimal place.
    private double getSore() {
        // For example, score_proportion "20" over a count of 6 gives 20 / 6 = 3.333; times 10 that
        // rounds to 33, which gives 3.3.
        double v = Double.valueOf(dataEntity.getScore_proportion());
        return Math.round((v / count) * 10) / 10.00;
    }

    /**
     * Returns a one-element array such as [{"stu_answer":"B","score":3.3}]. If no bean is stored
     * for pos, the exception is swallowed and "[]" is returned.
     */
    private String getAnswer(int pos) {
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("stu_answer", DoExamActivity.choosesFourItem.get(pos).getAnswer());
            jsonObject.put("score", DoExamActivity.choosesFourItem.get(pos).getMyNumDouble());
            jsonArray.put(jsonObject);
        } catch (Exception e) {
        }
        return jsonArray.toString();
    }

    class ViewHolder {
        LinearLayout llChoose;
        TextView tvChooseAnswer;
        ImageView ivItem;
        /**
         * Background the row had when inflated; getView restores it first, so a recycled row loses
         * an earlier highlight.
         */
        android.graphics.drawable.Drawable defaultBackground;

        ViewHolder(View view) {
            llChoose = (LinearLayout) view.findViewById(R.id.ll_four_choose);
            tvChooseAnswer = (TextView) view.findViewById(R.id.tv_choose_answer);
            ivItem = (ImageView) view.findViewById(R.id.iv_four_picture);
            defaultBackground = llChoose.getBackground();
        }
    }
}
