/*
 * Shows a list of listening exam questions, where each row holds a prompt, an optional audio horn,
 * an optional picture and a nested ListView of choices. The constructor seeds the static
 * DoExamActivity.choosesThreeItem map and submitTask list with one BestSentenceBean per question.
 * getView splits each question's text into a title and options, builds a
 * DoExamItemBaseAdapterThree for the nested list, and picks its display from
 * DoExamActivity.job_status and type. Play counts live on the list entities and are capped by
 * click_number. updateSingle highlights a tapped option and passes the choice to the latest nested
 * adapter.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.exam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.BestSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDetailBean;
import me.mirotix.talk.android.phone.mvp.ui.activity.DoExamActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.PagerActivity;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;
import me.mirotix.talk.android.phone.utils.mp3.PlayMp3Utils;
import me.mirotix.talk.android.phone.utils.picture.Global;

public class DoExamBaseAdapterThree extends BaseAdapter {
    private Context context;
    private List<WorkDetailBean.DataEntity.ListEntity> list;
    /**
     * Maximum plays per question, kept as text and parsed with Integer.parseInt wherever it is
     * compared, so it must be a decimal integer.
     */
    private String clickNum;
    private WorkDetailBean.DataEntity dataEntity;
    /**
     * Overwritten by every getView call, so it holds the nested adapter of the most recently built
     * row.
     */
    DoExamItemBaseAdapterThree adapterThree;
    /**
     * Static, so all instances share one click timestamp.
     */
    private static long lastClickTime;

    /**
     * data.getList() must not be null here, because the loop below reads its size before getCount
     * ever checks for null.
     */
    public DoExamBaseAdapterThree(Context context, WorkDetailBean.DataEntity data) {
        this.context = context;
        list = data.getList();
        dataEntity = data;
        clickNum = data.getClick_number();
        for (int i = 0; i < list.size(); i++) {
            BestSentenceBean bean = new BestSentenceBean();
            // Index i in choosesThreeItem matches the row position, and each bean starts with the
            // score the server already returned.
            bean.setMyNumDouble(data.getList().get(i).getStu_score());
            DoExamActivity.choosesThreeItem.put(i, bean);
            bean.setHw_quiz_id(data.getHomework_quiz_id());
            bean.setSentenceID(data.getList().get(i).getSentence_id());
            // A question with no word scores gets a one-element JSON array with answer "?" and
            // score 0 in place of real per-word results.
            if (TextUtils.isEmpty(data.getList().get(i).getWords_score())) {
                bean.setTextColor("[{\"stu_answer\":\"?\",\"score\":0}]");
            } else {
                bean.setTextColor(data.getList().get(i).getWords_score());
            }
            // An existing entry with the same sentence id is removed before the new bean is
            // appended, so re-creating the adapter replaces entries rather than doubling them.
            if (DoExamActivity.submitTask.size() == 0) {
                DoExamActivity.submitTask.add(bean);
            } else {
                for (int j = 0; j < DoExamActivity.submitTask.size(); j++) {
                    if (DoExamActivity.submitTask.get(j).getSentenceID() == bean.getSentenceID()) {
                        DoExamActivity.submitTask.remove(j);
                    }
                }
                DoExamActivity.submitTask.add(bean);
            }
        }
    }

    @Override
    public int getCount() {
        return null == list ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    List<String> chooeseList;

    @Override
    public View getView(final int position, final View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        View view;
        if (convertView == null) {
//            将do_exam_item_three.xml解析成item的View
            view = View.inflate(context, R.layout.do_exam_item_three, null);
//            构建一个ViewHolder对象
            viewHolder = new ViewHolder(view);
//            这是Android性能优化方面最基础的一个方法；convertView可以看成是一个缓存
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        if (DoExamActivity.job_status == 1) {
            viewHolder.tv_answer.setText(list.get(position).getAnswer());
            double myNum = list.get(position).getStu_score();
            // Concatenating a double zero would print "0.0", so zero is written as "0"; a score of
            // 85.5 still prints "85.5".
            if (myNum == 0) {
                viewHolder.tv_stu_score.setText("0");
            } else {
                viewHolder.tv_stu_score.setText(myNum + "");
            }
            viewHolder.ll_answer.setVisibility(View.VISIBLE);
            viewHolder.tv_stu_score.setVisibility(View.VISIBLE);
            viewHolder.tvClickTimes.setVisibility(View.GONE);
        } else {
            // Outside review mode the horn is dimmed once the plays are used up, for example
            // playTimes 3 with click_number "3".
            if (list.get(position).getPlayTimes() == Integer.parseInt(clickNum)) {
                viewHolder.ivHorn.setAlpha(0.4f);
            } else {
                viewHolder.ivHorn.setAlpha(1f);
                viewHolder.ivHorn.setBackgroundResource(R.drawable.horn_animation);
            }
        }

//        拆分选项内容
        String[] ss = list.get(position).getEn().split("#");
        chooeseList = new ArrayList<>();
        chooeseList.clear();
        for (int i = 0; i < ss.length; i++) {
            if (i != 0) {
                chooeseList.add(ss[i].trim());
            }
        }

//        listView中的内容
        adapterThree = new DoExamItemBaseAdapterThree(context, list.size(), position, chooeseList, list.get(position), dataEntity);
        viewHolder.listView.setAdapter(adapterThree);

        // Row 2 of 5 shows "3/5", and playTimes 1 with click_number "3" shows "(1/3)".
        viewHolder.tvPosition.setText((position + 1) + "/" + list.size());
        viewHolder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");
        if (!TextUtils.isEmpty(ss[0])) {
            viewHolder.tv_item_title.setVisibility(View.VISIBLE);
            // Turns literal backslash-n sequences from the server text into real line breaks.
            viewHolder.tv_item_title.setText(ss[0].replace("\\n", "\n"));
        } else {
            viewHolder.tv_item_title.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(list.get(position).getMp3())) {
            // INVISIBLE keeps the horn's space in the layout, so rows without audio stay aligned.
            viewHolder.ll_Horn.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_Horn.setVisibility(View.VISIBLE);
        }

        {   // ---------------------------查看图片的操作----------------------------
            // The picture is hidden when there are no image URLs or the first one is blank.
            if (list.get(position).getImages() == null || list.get(position).getImages().length == 0 || "".equals(list.get(position).getImages()[0].trim())) {
                viewHolder.iv_picture.setVisibility(View.GONE);
                viewHolder.tv_pic.setVisibility(View.GONE);
            } else {
                // Only the first row ever shows a picture, and it is the first URL of that row.
                if (position == 0) {

                    viewHolder.iv_picture.setVisibility(View.VISIBLE);
                    viewHolder.tv_pic.setVisibility(View.VISIBLE);

//                    取第一张图
                    GlideUtils.show(context, list.get(position).getImages()[0], viewHolder.iv_picture);

                    viewHolder.iv_picture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The full image array goes both to the static Global holder and to
                            // the intent, so PagerActivity can page through all images.
                            Global.setImageSource(list.get(position).getImages());
                            Intent intent = new Intent(context, PagerActivity.class);
                            intent.putExtra("url", list.get(position).getImages());
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.drawable.open_activity, R.drawable.exti_activity);
                        }
                    });
                } else {
                    viewHolder.iv_picture.setVisibility(View.GONE);
                    viewHolder.tv_pic.setVisibility(View.GONE);
                }
            }
        }   // ---------------------------------------------------------------------------------------------------------------


        // Choices can be tapped only when the activity type is "1".
        if ("1".equals(DoExamActivity.type)) {
            viewHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int positionzc, long id) {
                    updateSingle(positionzc, viewHolder.listView, position);
                }
            });
        }
        // The horn responds in answering mode (type "1") or in review mode (job_status 1), and in
        // no other case.
        if ("1".equals(DoExamActivity.type) || DoExamActivity.job_status == 1) {
            viewHolder.ivHorn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while New_VoiceUtils reports playback, so overlapping taps
                    // neither start audio nor use up plays.
                    if (!New_VoiceUtils.isPlaying()) {
                        if (DoExamActivity.job_status == 1) {
                            PlayMp3Utils.playMp3(list.get(position).getMp3(), position, viewHolder.ivHorn, context);
                        } else {
                            // Example with click_number "3": at playTimes 2 a tap raises it to 3,
                            // plays, shows "(3/3)" and dims the horn; further taps do nothing.
                            if (list.get(position).getPlayTimes() < Integer.parseInt(clickNum)) {
                                list.get(position).setPlayTimes(list.get(position).getPlayTimes() + 1);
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

        return view;
    }

    // 快速点击事件
    public synchronized boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // Example: a click 999 ms after the last accepted one is fast and leaves the timestamp
        // alone, so the one-second window counts from the last click that was let through.
        if ((curClickTime - lastClickTime) < 1000) {
            flag = true;
        } else {
            lastClickTime = curClickTime;
        }
        return flag;
    }

    boolean isCheck = true;

    private void updateSingle(int positionzc, ListView listView, final int position) {
        // The nested ListView creates child views only for its visible options, so a tapped
        // position has to be turned into a child index.
        int index = listView.getFirstVisiblePosition();
        int ro = listView.getLastVisiblePosition();
        if (positionzc >= index && positionzc <= ro) {
            /*
             * 获取指定位置view对象
             */
            int nx = positionzc - index;
            View view = listView.getChildAt(nx);
            LinearLayout ll_choose = (LinearLayout) view.findViewById(R.id.ll_choose);
            ImageView iv_choosed = (ImageView) view.findViewById(R.id.iv_choosed);
            ll_choose.setBackgroundResource(R.drawable.bg_exam_item_three_item_green_shap);
            iv_choosed.setVisibility(View.VISIBLE);
            // Only the child views the nested list currently holds are visited.
            for (int i = 0; i < listView.getChildCount(); i++) {
                if (i != nx) {
                    View v = listView.getChildAt(i);
                    LinearLayout ll = (LinearLayout) v.findViewById(R.id.ll_choose);
                    ll.setBackgroundResource(R.drawable.bg_exam_item_three_item_gray_shap);
                    ImageView iv = (ImageView) v.findViewById(R.id.iv_choosed);
                    iv.setVisibility(View.INVISIBLE);
                }
            }
        }
        // The choice is passed on even if the tapped position lies outside the visible range, in
        // which case no highlight is changed.
        adapterThree.llChooseOnClick(position, positionzc);
    }

    private static final String TYPE_ONE = "1";

    class ViewHolder {
        @BindView(R.id.lv_do_exam_item_three_item)
        ListView listView;
        @BindView(R.id.ivHorn)
        ImageView ivHorn;
        @BindView(R.id.tvPosition)
        TextView tvPosition;
        @BindView(R.id.tvClickTimes)
        TextView tvClickTimes;
        @BindView(R.id.tv_answer)
        TextView tv_answer;
        @BindView(R.id.tv_stu_score)
        TextView tv_stu_score;
        @BindView(R.id.ll_answer)
        LinearLayout ll_answer;
        @BindView(R.id.tv_item_title)
        TextView tv_item_title;
        @BindView(R.id.ll_Horn)
        LinearLayout ll_Horn;
        @BindView(R.id.iv_picture)
        ImageView iv_picture;
        @BindView(R.id.tv_pic)
        TextView tv_pic;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
