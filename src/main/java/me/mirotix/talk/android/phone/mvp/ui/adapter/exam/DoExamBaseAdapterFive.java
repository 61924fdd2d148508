/*
 * Adapter for a list of exam items. Each row shows an image, a play counter, a horn that plays the
 * item's audio, and a grid of answer slots filled by DoExamItemBaseAdapterFive. The constructor
 * seeds the static DoExamActivity.choosesFive map and submitTask list with one BestSentenceBean
 * per '#'-separated answer of the first item. It reads DoExamActivity.type and job_status when
 * rows are built. getView reuses rows through a tag-held ViewHolder and turns the item's
 * words_score JSON into the student's answers for the grid. When job_status is 1, each row also
 * shows the answer key and score.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.exam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import me.mirotix.talk.android.phone.mvp.ui.activity.PagerActivity;
import me.mirotix.talk.android.phone.mvp.ui.view.MyGridView;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;
import me.mirotix.talk.android.phone.utils.mp3.PlayMp3Utils;
import me.mirotix.talk.android.phone.utils.picture.Global;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoExamBaseAdapterFive extends BaseAdapter {

    private Context context;
    private List<WorkDetailBean.DataEntity.ListEntity> list;
    private List<String> chooeseList = new ArrayList<>();
    private WorkDetailBean.DataEntity dataEntity;
    /**
     * Maximum number of audio plays, kept as text. It is parsed with Integer.parseInt at each use,
     * so a value that is not a number throws NumberFormatException.
     */
    String clickNum;
    private static final String TYPE_ONE = "1";

    public DoExamBaseAdapterFive(Context context, WorkDetailBean.DataEntity dataEntity) {
        this.context = context;
        list = dataEntity.getList();
        clickNum = dataEntity.getClick_number();
        this.dataEntity = dataEntity;
        // The list must hold at least one item, or get(0) throws. For an answer "a#b#c" the loop
        // creates three beans, keyed "0", "1" and "2", and all three carry the first item's score,
        // quiz id and sentence id.
        for (int i = 0; i < list.get(0).getAnswer().split("#").length; i++) {
            BestSentenceBean folderBean = new BestSentenceBean();
            DoExamActivity.choosesFive.put(i + "", folderBean);
            folderBean.setMyNumDouble(dataEntity.getList().get(0).getStu_score());
            folderBean.setHw_quiz_id(dataEntity.getHomework_quiz_id());
            folderBean.setSentenceID(dataEntity.getList().get(0).getSentence_id());
            if (TextUtils.isEmpty(dataEntity.getList().get(0).getWords_score())){
                // The bean is already in choosesFive here, so the JSON from getAnswer includes it
                // and every bean put before it.
                folderBean.setTextColor(getAnswer());
            }else {
                folderBean.setTextColor(dataEntity.getList().get(0).getWords_score());
            }
            //如果submitTask集合里没东西直接添加
            if (DoExamActivity.submitTask.size() == 0) {
                DoExamActivity.submitTask.add(folderBean);
            } else {
                // An entry with the same sentence id is removed before the new bean is added.
                // Because all beans from this loop share one sentence id, a later bean replaces
                // the earlier one.
                for (int j = 0; j < DoExamActivity.submitTask.size(); j++) {
                    //判断有没有重复的元素
                    if (DoExamActivity.submitTask.get(j).getSentenceID() == folderBean.getSentenceID()) {
                        DoExamActivity.submitTask.remove(j);
                    }
                }
                DoExamActivity.submitTask.add(folderBean);
            }
        }
    }

    /**
     * Builds a JSON array with one {stu_answer, score} object per choosesFive entry, in the map's
     * iteration order. An empty answer is written as "?", e.g. [{"stu_answer":"?","score":0}]. If
     * an exception occurs, the objects added so far are still returned.
     */
    private String getAnswer() {
        JSONArray jsonObjectChoose = new JSONArray();
        try {
            for (Map.Entry<String, BestSentenceBean> entry : DoExamActivity.choosesFive.entrySet()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("stu_answer", TextUtils.isEmpty(entry.getValue().getAnswer()) ? "?" : entry.getValue().getAnswer());
                jsonObject.put("score", entry.getValue().getMyNum());
                jsonObjectChoose.put(jsonObject);
            }
        } catch (Exception e) {

        }
        return jsonObjectChoose.toString();
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;

        // A new row is inflated only when there is no view to recycle. A recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.do_exam_item_five, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //得到学生已作答的内容
        List<String> chooesList = new ArrayList<>();
        // Reads the student's stu_answer values from the item's words_score JSON array. If parsing
        // fails, the answers read before the failure are kept and the rest are dropped.
        try {
            JSONArray jsonArray = new JSONArray(list.get(position).getWords_score());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int score = jsonObject.getInt("score");
                String chooese = jsonObject.getString("stu_answer");
                chooesList.add(chooese);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the first image is shown in the row. The whole array goes to PagerActivity, both
        // through Global and as the "url" extra.
        final String url[] = list.get(position).getImages();
        GlideUtils.show(context, url[0], viewHolder.ivItem);
        viewHolder.ivItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Global.setImageSource(url);
                Intent intent = new Intent(context, PagerActivity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.drawable.open_activity, R.drawable.exti_activity);
            }
        });
        // The number of '#'-separated parts sets how many answer slots the grid shows.
        final String[] group = list.get(position).getAnswer().split("#");
        viewHolder.myGridView.setAdapter(new DoExamItemBaseAdapterFive(context, position, group.length, list.get(position), dataEntity,chooesList));
        // For position 0 of five items this shows "1/5".
        viewHolder.tvPosition.setText(position + 1 + "/" + list.size());
        // Shows plays used against the limit, e.g. "(2/3)".
        viewHolder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");
        //type为1或job_status为1时喇叭可点击播放音频，做题时限制播放次数
        if (TYPE_ONE.equals(DoExamActivity.type) || DoExamActivity.job_status == 1) {
            // The horn is dimmed to 0.4 outside review mode once the limit is reached, e.g.
            // clickNum "3" and playTimes 3; otherwise it stays fully opaque.
            viewHolder.ivHorn.setAlpha(DoExamActivity.job_status != 1 && list.get(position).getPlayTimes() >= Integer.parseInt(clickNum) ? 0.4f : 1f);
            viewHolder.ivHorn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap is ignored while New_VoiceUtils reports audio playing.
                    if (!New_VoiceUtils.isPlaying()) {
                        // In review mode, audio plays without counting against the limit.
                        if (DoExamActivity.job_status == 1) {
                            String vUrl = list.get(position).getMp3();
                            PlayMp3Utils.playMp3(vUrl, position, viewHolder.ivHorn, context);
                        } else {
                            if (list.get(position).getPlayTimes() < Integer.parseInt(clickNum)) {
                                // The count is stored on the list item, so it survives row
                                // recycling and later getView calls.
                                list.get(position).setPlayTimes(list.get(position).getPlayTimes() + 1);
                                String vUrl = list.get(position).getMp3();
                                PlayMp3Utils.playMp3(vUrl, position, viewHolder.ivHorn, context);
                                // When the play just used was the last one allowed, the horn is
                                // dimmed; otherwise it gets the horn_animation background.
                                if (list.get(position).getPlayTimes() == Integer.parseInt(clickNum)) {
                                    viewHolder.ivHorn.setAlpha(0.4f);
                                } else {
                                    viewHolder.ivHorn.setBackgroundResource(R.drawable.horn_animation);
                                }
                                viewHolder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");
                            }
                        }
                    }
                }
            });
        }
        //job_status为1时显示答案和得分，隐藏听的次数
        if (DoExamActivity.job_status == 1) {
            String key = "";
            for (int i = 1; i <= group.length; i++) {
                // For the parts ["cat","dog"] this builds "1.cat 2.dog ".
                key += i + "." + group[i - 1] + " ";
            }
            viewHolder.tv_answer.setText(key);
            double stuScore = list.get(position).getStu_score();
            // A zero score shows as "0" rather than the "0.0" that concatenating a double would
            // give.
            if (stuScore == 0) {
                viewHolder.tv_stu_score.setText("0");
            } else {
                viewHolder.tv_stu_score.setText(stuScore + "");
            }
            viewHolder.ll_answer.setVisibility(View.VISIBLE);
            viewHolder.tv_stu_score.setVisibility(View.VISIBLE);

            // In review mode the play counter is hidden.
            viewHolder.tvClickTimes.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Fields are filled when ButterKnife.bind runs in the constructor. The holder is kept in the
     * row's tag for reuse.
     */
    class ViewHolder {
        @BindView(R.id.gv_do_exam_item_five_item)
        MyGridView myGridView;
        @BindView(R.id.ivHorn)
        ImageView ivHorn;
        @BindView(R.id.tvPosition)
        TextView tvPosition;
        @BindView(R.id.tvClickTimes)
        TextView tvClickTimes;
        @BindView(R.id.iv_item_five)
        ImageView ivItem;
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
