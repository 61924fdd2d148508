/*
 * Drives a list-based exam page in which each item shows an image, a listening horn and a grid of
 * answer blanks, one blank per '#'-separated answer. The constructor seeds the static
 * DoExamActivity.choosesEight map and DoExamActivity.submitTask list from the first item, so that
 * activity state must exist before construction. getView reads the item's saved words_score JSON
 * to get earlier answers and their summed score, hands these to DoExamItemBaseAdapterEight for the
 * grid, and limits horn playback to clickNum plays. When DoExamActivity.job_status is 1, the row
 * switches to a review layout showing the item's answer list and the student's score.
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

public class DoExamBaseAdapterEight extends BaseAdapter {

    /**
     * The value of DoExamActivity.type for which the horn gets a click listener outside review
     * mode.
     */
    private static final String CONST_STR_1 = "1";
    private Context context;
    private List<WorkDetailBean.DataEntity.ListEntity> list;
    /**
     * The maximum number of plays per item, held as text. It is parsed with Integer.parseInt on
     * each check, so it must be a decimal integer or a NumberFormatException is thrown.
     */
    String clickNum;
    private WorkDetailBean.DataEntity dataEntity;
    private List<String> chooseList = new ArrayList<>();

    /**
     * The argument is the whole data entity despite its name. Its list must be non-empty and the
     * first item's answer non-null, because both are read directly.
     */
    public DoExamBaseAdapterEight(Context context, WorkDetailBean.DataEntity list) {
        this.context = context;
        this.list = list.getList();
        this.clickNum = list.getClick_number();
        this.dataEntity = list;
        // 缓存选择项
        BestSentenceBean cacheResultBeen;
        // Runs one pass per '#'-separated answer of the first item; for example, "cat#dog#sun"
        // gives three passes, for slots 0 to 2.
        for (int j = 0; j < this.list.get(0).getAnswer().split("#").length; j++) {
            cacheResultBeen = new BestSentenceBean();
            // A new bean is only stored when slot j is empty, so an answer already cached for that
            // slot is kept; the bean built here is still filled and queued for submission below.
            if (DoExamActivity.choosesEight.get(j) == null) {
                DoExamActivity.choosesEight.put(j, cacheResultBeen);
            }
            // Every pass stores the first item's score, homework quiz id and sentence id, so all
            // beans from this loop carry the same values.
            cacheResultBeen.setMyNumDouble(list.getList().get(0).getStu_score());
            cacheResultBeen.setHw_quiz_id(list.getHomework_quiz_id());
            cacheResultBeen.setSentenceID(list.getList().get(0).getSentence_id());
            // Without a saved words_score, the colour text is rebuilt from the current
            // choosesEight cache through getAnswer; otherwise the saved JSON is reused as it is.
            if (TextUtils.isEmpty(list.getList().get(0).getWords_score())) {
                cacheResultBeen.setTextColor(getAnswer());
            } else {
                cacheResultBeen.setTextColor(list.getList().get(0).getWords_score());
            }

            // Beans already queued with this sentence ID are removed before the new bean is
            // appended.
            if (DoExamActivity.submitTask.size() == 0) {
                DoExamActivity.submitTask.add(cacheResultBeen);
            } else {
                for (int i = 0; i < DoExamActivity.submitTask.size(); i++) {
                    if (DoExamActivity.submitTask.get(i).getSentenceID() == cacheResultBeen.getSentenceID()) {
                        DoExamActivity.submitTask.remove(i);
                    }
                }
                DoExamActivity.submitTask.add(cacheResultBeen);
            }
        }
    }

    /**
     * Serialises every choosesEight entry, in the map's iteration order, into a JSON array of
     * objects with stu_answer and score fields; a slot with no answer is written with stu_answer
     * "?". If an exception is thrown part way, the entries added so far are returned.
     */
    private String getAnswer() {
        JSONArray jsonArray = new JSONArray();

        try {
            for (Map.Entry<Integer, BestSentenceBean> item : DoExamActivity.choosesEight.entrySet()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("stu_answer", TextUtils.isEmpty(item.getValue().getAnswer()) ? "?" : item.getValue()
                        .getAnswer());
                jsonObject.put("score", item.getValue().getMyNumDouble());
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
        }

        return jsonArray.toString();
    }

    /**
     * 获取列表项总的条数。
     *
     * @return 列表项总的条数。
     */
    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return null == list ? 0 : list.size();
    }

    /**
     * 获取该position的对象。
     *
     * @return 该position的对象。
     */
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * 获取该position的列表项的id。
     *
     * @return 该position的列表项的id。
     */
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items are inserted or removed.
        return position;
    }

    /**
     * 汇总列表项视图holder类。
     * <p>
     * ViewHolder相关
     */
    class ViewHolder {
        /**
         * ButterKnife fills the annotated fields below through the generated
         * DoExamBaseAdapterEight$ViewHolder_ViewBinding.
         */
        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.gv_do_exam_item_seven_item)
        MyGridView myGridView;
        @BindView(R.id.ll_answer)
        LinearLayout ll_answer;
        @BindView(R.id.ivHorn)
        ImageView ivHorn;
        @BindView(R.id.tvPosition)
        TextView tvPosition;
        @BindView(R.id.tvClickTimes)
        TextView tvClickTimes;
        @BindView(R.id.iv_exam_eight)
        ImageView ivItem;
        @BindView(R.id.tv_answer)
        TextView tv_answer;
        @BindView(R.id.tv_stu_score)
        TextView tv_stu_score;
    }

    /**
     * 获取该position的列表项视图。
     *
     * @return 该position的列表项视图。
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder viewHolder;
        // Reuses convertView when one is given. The holder is stored in the view's tag on
        // inflation and read back here, so every view passed back in must have been created by
        // this method.
        if (null == convertView) {
            view = View.inflate(context, R.layout.do_exam_item_eight, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        List<String> cacheList = new ArrayList<>();
        String cache = list.get(position).getWords_score();
        double score = 0.0;
        // Sums every saved score and collects each stu_answer; for example,
        // [{"stu_answer":"a","score":1.5},{"stu_answer":"b","score":2}] gives a score of 3.5 and a
        // cacheList of a and b. An empty or malformed words_score leaves only what was read before
        // the error, or 0 and no answers if nothing was read.
        try {
            //如果做过的时候，获取该答案的分数
            JSONArray jsonArray = new JSONArray(cache);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                score += jsonObject.getDouble("score");
                cacheList.add(jsonObject.getString("stu_answer"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The first image is loaded directly, so each item needs at least one image. Tapping it
        // opens PagerActivity with the full array, which is also passed to Global.setImageSource.
        final String[] itemImgs = list.get(position).getImages();

        GlideUtils.show(context, itemImgs[0], viewHolder.ivItem);
        viewHolder.ivItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.setImageSource(itemImgs);
                Intent intent = new Intent(context, PagerActivity.class);
                intent.putExtra("url", itemImgs);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.drawable.open_activity, R.drawable.exti_activity);
            }
        });

        // The number of answers sets how many blanks the grid adapter gets; the saved answers from
        // cacheList are passed along with the item and the data entity.
        String[] choicesBeanList = list.get(position).getAnswer().split("#");
        viewHolder.myGridView.setAdapter(new DoExamItemBaseAdapterEight(context, position, choicesBeanList.length, list.get
                (position), dataEntity, cacheList));
        // Shows a one-based position, so position 2 in a list of 10 reads "3/10".
        viewHolder.tvPosition.setText(position + 1 + "/" + list.size());
        // Shows the plays used against the limit, for example "(1/3)".
        viewHolder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");
        //点击播放声音
        viewHolder.ivHorn.setAlpha(1f);
        // The horn click is only wired when type is "1" or in review mode; in any other case this
        // call sets no listener on the horn.
        if (CONST_STR_1.equals(DoExamActivity.type) || DoExamActivity.job_status == 1) { //判断是已完成还是正常
            // Outside review mode, a horn whose play count has reached clickNum, for example 3 of
            // 3, is drawn at 40% opacity.
            if (DoExamActivity.job_status != 1 && list.get(position).getPlayTimes() >= Integer.parseInt(clickNum)) {
                viewHolder.ivHorn.setAlpha(0.4f);
            }

            viewHolder.ivHorn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click while New_VoiceUtils reports playback does nothing, so no second
                    // play starts on top of the first.
                    if (New_VoiceUtils.isPlaying()) {
                        // already playing: ignore the click
                    } else {
                        // Review mode plays the mp3 without counting plays or enforcing the limit.
                        if (DoExamActivity.job_status == 1) {//点评作业
                            PlayMp3Utils.playMp3(list.get(position).getMp3(), position, viewHolder.ivHorn, context);

                        } else {//开始做作业
                            // Otherwise the count is raised and the counter text refreshed only
                            // while the count is below the limit. With clickNum "2" and one play
                            // used, a click plays the audio, shows "(2/2)" and dims the horn, and
                            // later clicks do nothing.
                            if (list.get(position).getPlayTimes() < Integer.parseInt(clickNum)) {
                                list.get(position).setPlayTimes(list.get(position).getPlayTimes() + 1);
                                PlayMp3Utils.playMp3(list.get(position).getMp3(), position, viewHolder.ivHorn, context);
                                viewHolder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");
                                if (list.get(position).getPlayTimes() == Integer.parseInt(clickNum)) {
                                    viewHolder.ivHorn.setAlpha(0.4f);
                                } else {
                                    // While plays remain below the limit, the horn background is
                                    // set to the horn_animation drawable instead.
                                    viewHolder.ivHorn.setBackgroundResource(R.drawable.horn_animation);
                                }
                            }
                        }
                    }
                }
            });
        }

        // Review mode lists every answer numbered from 1, so answers "cat#dog" give "1.cat 2.dog
        // ". It also shows the student's score and hides the play counter.
        if (DoExamActivity.job_status == 1) {//点评作业
            String cacheAnswer = "";
            for (int i = 1; i <= choicesBeanList.length; i++) {
                cacheAnswer += i + "." + choicesBeanList[i - 1] + " ";
            }
            viewHolder.tv_answer.setText(cacheAnswer);
            // Rounds the summed score to one decimal place: 7.25 gives round(72.5) = 73, then 7.3.
            long strint = Math.round(score * 10);
            double strdouble = strint / 10.0;
            //只有0.0的时候，没有小数点
            if (strdouble == 0) {
                viewHolder.tv_stu_score.setText("0");
            } else {
                viewHolder.tv_stu_score.setText(strdouble + "");
            }
            viewHolder.tv_stu_score.setVisibility(View.VISIBLE);
            viewHolder.tv_answer.setVisibility(View.VISIBLE);
            viewHolder.tvClickTimes.setVisibility(View.GONE);
            viewHolder.ll_answer.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
