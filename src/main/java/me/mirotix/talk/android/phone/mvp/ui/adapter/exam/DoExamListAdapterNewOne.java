/*
 * List adapter for one exam's items: each row shows the item text, a horn that plays the model
 * audio up to a per-item limit, the student's recording length and, in review mode, the answer,
 * score and a link to an analysis screen. The constructor marks items done when they have a
 * current recording, and for types "1" and "2" it makes the first undone item current. getView
 * turns each item's current_type and currPosition into a flag from 1 to 4, stores it in
 * holdersFlag and paints the row through changeItemState. State is shared with
 * DoExamAllBaseAdapter (list, currPosition, clickNum, bWorkState) and read from
 * DoExamActivity.type, DoExamActivity.job_status and GlobalParams.isWorkType. Click handlers
 * change that state and call notifyDataSetChanged, so every row is redrawn from it.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.exam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDetailBean;
import me.mirotix.talk.android.phone.mvp.ui.activity.DoExamActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.PagerActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.PronunciationsAnalysisActivity;
import me.mirotix.talk.android.phone.utils.Animation3DUtil;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;
import me.mirotix.talk.android.phone.utils.UIUtils;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;
import me.mirotix.talk.android.phone.utils.picture.Global;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoExamListAdapterNewOne extends DoExamAllBaseAdapter {

    private static final Logger mLogger = LoggerFactory.getLogger(DoExamListAdapterNewOne.class);

    /**
     * Kept for the quiz type and the first item's images, which getView reads on every row.
     */
    private WorkDetailBean.DataEntity detail;

    private static final String CONST_STR_1 = "1";
    /**
     * Quiz type strings compared against the trimmed value of detail.getQuiz_type() in getView.
     */
    private static final String CONST_STR_TOPIC = "topic ask";
    private static final String CONST_STR_VIDEO = "video dubbing";
    private static final String CONST_STR_LISTEN = "listen and answer";
    private static final String CONST_STR_TEXT = "text reading";

    /**
     * The item list must not be empty, since the first item is read for hw_quiz_id.
     */
    public DoExamListAdapterNewOne(WorkDetailBean.DataEntity detail, Context context, String type, boolean showBestWork, ListView lv, long stu_job_id) {
        super(detail);
        this.stu_job_id = stu_job_id;
        Animation3DUtil.getInstance().clearList();
        this.list = detail.getList();
        this.detail = detail;
        hw_quiz_id = detail.getList().get(0).getHw_quiz_id();
        this.showBestWork = showBestWork;
        this.context = context;
        this.currentType = type;
        this.lv = lv;
        // Index to done flag, true when the item already has a current recording; recordings [a,
        // "", b] give {0:true, 1:false, 2:true}.
        doneMap = new HashMap<Integer, Boolean>();
        for (int i = 0; i < list.size(); i++) {
            doneMap.put(i, !TextUtils.isEmpty(detail.getList().get(i).getCurrent_mp3()));
        }
        // True when at least one item still lacks a recording.
        needNewPage = doneMap.containsValue(false);
        // Only types "1" and "2" jump to the first undone item; with the map above currPosition
        // becomes 1.
        if (needNewPage && (CONST_STR_1.equals(currentType) || "2".equals(currentType))) {
            // Looks up keys 0 to size-1, which matches how doneMap was filled above.
            for (int i = 0; i < doneMap.size(); i++) {
                if (!doneMap.get(i)) {
                    currPosition = i;
                    break;
                }
            }
        }
        // One flag per item, starting at 1 (not done); getView overwrites each entry when its row
        // is drawn.
        holdersFlag = new ArrayList<Integer>();
        for (int i = 0; i < detail.getList().size(); i++) {
            holdersFlag.add(1);
        }
    }


    // flag: 1 not done, 2 current and not done, 3 done, 4 current and done
    @Override
    protected void changeItemState(int flag, BaseHolderView holder) {
        switch (flag) {
            case 1:
                HolderView holderView = (HolderView) holder;
                holderView.rlItem.setBackgroundColor(UIUtils.getColor(R.color.white));
                holderView.llWorkContent.setVisibility(View.INVISIBLE);
                break;
            case 2:
                holderView = (HolderView) holder;
                holderView.rlItem.setBackgroundColor(UIUtils.getColor(R.color.do_work_item_doing_bg));
                holderView.llWorkContent.setVisibility(View.INVISIBLE);
                break;
            case 3:
                holderView = (HolderView) holder;
                holderView.rlItem.setBackgroundColor(UIUtils.getColor(R.color.do_work_item_done_bg));
                holderView.llWorkContent.setVisibility(View.VISIBLE);
                break;
            case 4:
                holderView = (HolderView) holder;
                holderView.rlItem.setBackgroundColor(UIUtils.getColor(R.color.do_work_item_doing_bg));
                holderView.llWorkContent.setVisibility(View.VISIBLE);
                break;
        }
    }

    private static long lastClickTime;

    /**
     * Returns true if called less than 1000 ms after the last accepted call, and only accepted
     * calls move lastClickTime. Calls at t, t+500 and t+1200 give false, true, false, because the
     * third is measured from t. lastClickTime is static, so every adapter instance shares the
     * window.
     */
    public synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final HolderView holder;
        if (convertView != null) {
            holder = (HolderView) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.list_item_text_reading_exam, null);
            holder = new HolderView(convertView);
            convertView.setTag(holder);
        }
        // For "listen and answer" items whose first item has a non-empty first image, only row 0
        // shows the picture, and it opens the image pager when tapped; every other row hides it.
        if (CONST_STR_LISTEN.equals(detail.getQuiz_type().trim()) && detail.getList().get(0).getImages().length != 0 && !TextUtils.isEmpty(detail.getList().get(0).getImages()[0])) {
            if (position == 0) {
                holder.iv_picture.setVisibility(View.VISIBLE);
                holder.tv_pic.setVisibility(View.VISIBLE);
                GlideUtils.show(context, detail.getList().get(0).getImages()[0], holder.iv_picture);
                mLogger.debug("imgimgimg {}", detail.getList().get(0).getImages()[0]);
                holder.iv_picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The image array is handed both to Global and to PagerActivity as the
                        // "url" extra.
                        Global.setImageSource(detail.getList().get(0).getImages());
                        Intent intent = new Intent(context, PagerActivity.class);
                        intent.putExtra("url", detail.getList().get(0).getImages());
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.drawable.open_activity, R.drawable.exti_activity);
                    }
                });
            } else {
                holder.iv_picture.setVisibility(View.GONE);
                holder.tv_pic.setVisibility(View.GONE);
            }
        }
        // Plays used over the allowed count, for example "(1/3)".
        holder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");

        // For "topic ask" text written as "prompt#content", the prompt goes to tv_ask and the rest
        // to tvContent. Text without "#" hides tv_ask. Other quiz types turn each "#" into a line
        // break.
        if (CONST_STR_TOPIC.equals(detail.getQuiz_type().trim())) {
            if (list.get(position).getEn().split("#").length > 1) {
                holder.tv_ask.setVisibility(View.VISIBLE);
                holder.tv_ask.setText(list.get(position).getEn().split("#")[0]);
                holder.tvContent.setText(list.get(position).getEn().split("#")[1]);
            } else {
                holder.tv_ask.setVisibility(View.GONE);
                holder.tvContent.setText(list.get(position).getEn(), TextView.BufferType.SPANNABLE);
            }
        } else {
            holder.tvContent.setText(list.get(position).getEn().replace("#", "\n"), TextView.BufferType.SPANNABLE);
        }
        // With no model audio, the horn and its counter are hidden.
        if (TextUtils.isEmpty(list.get(position).getMp3())) {
            holder.ivHorn.setVisibility(View.GONE);
            holder.tvClickTimes.setVisibility(View.INVISIBLE);
            holder.rl_ivHorn.setVisibility(View.INVISIBLE);
        } else {
            holder.ivHorn.setVisibility(View.VISIBLE);
            holder.tvClickTimes.setVisibility(View.VISIBLE);
            holder.rl_ivHorn.setVisibility(View.VISIBLE);
        }
        // The horn reacts only for type "1" or job_status 1, and not while audio is already
        // playing. In review (job_status 1) replays are unlimited. Otherwise each play is counted
        // against clickNum while bWorkState is false, for example clickNum "3" and playTimes 2
        // becomes 3 and plays, and the next tap only dims the horn. clickNum must parse as an
        // integer.
        if ("1".equals(DoExamActivity.type) || DoExamActivity.job_status == 1) {
            holder.rl_ivHorn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!New_VoiceUtils.isPlaying()) {
                        if (DoExamActivity.job_status == 1) {
                            playMp3(list.get(position).getMp3(), position, holder.ivHorn);
                            // Redraws the rows so the play counter and flags show the new state.
                            notifyDataSetChanged();
                        } else {
                            if (list.get(position).getPlayTimes() < Integer.parseInt(clickNum) && !bWorkState) {
                                list.get(position).setPlayTimes(list.get(position).getPlayTimes() + 1);
                                playMp3(list.get(position).getMp3(), position, holder.ivHorn);
                                notifyDataSetChanged();
                            } else {
                                holder.ivHorn.setAlpha(0.4f);
                            }
                        }
                    }
                }
            });
        }

        // Derives current_type when it is unset (<= 0): 3 with setDoneWorkOK when a current
        // recording exists, else 1; positive values are kept. The best-work view always forces 3.
        if (!showBestWork) {
            if (!TextUtils.isEmpty(list.get(position).getCurrent_mp3())) {
                if (list.get(position).getCurrent_type() <= 0) {
                    list.get(position).setCurrent_type(3);
                    setDoneWorkOK(position);
                }
            } else {
                if (list.get(position).getCurrent_type() <= 0) {
                    list.get(position).setCurrent_type(1);
                }
            }
        } else {
            list.get(position).setCurrent_type(3);
            setDoneWorkOK(position);
        }
        // The row's flag comes from current_type, and the current row is upgraded: 3 becomes 4,
        // anything else becomes 2, so type 1 at currPosition shows as 2.
        try {
            holdersFlag.set(position, list.get(position).getCurrent_type());
            if (currPosition >= 0 && currPosition == position && holdersFlag.get(position) == 3) {
                holdersFlag.set(currPosition, 4);
            } else if (currPosition >= 0 && currPosition == position) {
                holdersFlag.set(currPosition, 2);
            }
        } catch (IndexOutOfBoundsException e) {
            holdersFlag.set(position, list.get(position).getCurrent_type());
            if (currPosition >= 0 && currPosition == position) {
                holdersFlag.set(currPosition, 2);
            }
        }
        changeItemState(holdersFlag.get(position), holder);
        // Padded position label, for example "  2/5  " for the second of five.
        holder.tvPosition.setText("  " + (position + 1) + "/" + list.size() + "  ");

        // The duration label is padded with one wide blank per second, capped at five, so 3
        // seconds gives four spaces, three blanks and 3". Tapping it plays stu_mp3 through
        // ivVoice, or shows a toast when there is none.
        if (GlobalParams.isWorkType == 1) {
            final int seconds = list.get(position).getSeconds();
            StringBuilder sb = new StringBuilder();
            sb.append("    ");
            for (int i = 0; i < seconds && i < 5; i++) {
                sb.append("　 ");
            }
            holder.tvDuration.setText(sb.toString() + seconds + "\"");
            holder.tvDuration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(list.get(position).getStu_mp3())) {
                        playMp3(list.get(position).getStu_mp3(), position, holder.ivVoice);
                    } else {
                        UIUtils.showToastSafe("您没有录音哦");
                    }
                }
            });
        }

        // Review mode shows the work area, the answer with each "#" turned into "/", the score and
        // the analysis link, and hides the play counter.
        if (DoExamActivity.job_status == 1) {
            holder.llWorkContent.setVisibility(View.VISIBLE);
            holder.ll_answer.setVisibility(View.VISIBLE);
            holder.tv_answer.setText(list.get(position).getAnswer().replace("#", "/"));
            holder.tv_stu_score.setVisibility(View.VISIBLE);
            holder.tvSeeAnalysis.setVisibility(View.VISIBLE);
            double stu_score = list.get(position).getStu_score();
            // A score of 0.0 is shown as "0"; other values use default double text, such as 85.5
            // becoming "85.5".
            if (stu_score == 0.0) {
                holder.tv_stu_score.setText("0");
            } else {
                holder.tv_stu_score.setText("" + stu_score);
            }
            holder.tvSeeAnalysis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the item's scores, recording, text and word scores to
                    // PronunciationsAnalysisActivity; the extra keys must match what that screen
                    // reads.
                    Intent intent = new Intent(context, PronunciationsAnalysisActivity.class);
                    intent.putExtra("accuracy", list.get(position).getAccuracy());
                    intent.putExtra("fluency", list.get(position).getFluency());
                    intent.putExtra("integrity", list.get(position).getIntegrity());
                    intent.putExtra("url_Mp3", list.get(position).getStu_mp3());
                    intent.putExtra("sorce_current", "" + list.get(position).getStu_score());
                    intent.putExtra("seconds", list.get(position).getSeconds());
                    intent.putExtra("content", "" + list.get(position).getEn());
                    intent.putExtra("wordscore", list.get(position).getWords_score());
                    intent.putExtra("chines", "作业work");
                    context.startActivity(intent);
                }
            });
            holder.tvClickTimes.setVisibility(View.INVISIBLE);
            int seconds = list.get(position).getSeconds();
            StringBuilder sb = new StringBuilder();
            sb.append("    ");
            for (int i = 0; i < seconds && i < 5; i++) {
                sb.append("　 ");
            }
            holder.tvDuration.setText(sb.toString() + seconds + "\"");
            // When isWorkType is also 1, this listener replaces the one set just above, since a
            // view holds one click listener.
            holder.tvDuration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(list.get(position).getStu_mp3())) {
                        playMp3(list.get(position).getStu_mp3(), position, holder.ivVoice);
                    } else {
                        UIUtils.showToastSafe("您没有录音哦");
                    }
                }
            });
        } else {
            // The horn is dimmed once plays reach clickNum; otherwise it is restored to full
            // opacity with the horn animation background, which undoes the dimming on recycled
            // rows.
            if (list.get(position).getPlayTimes() == Integer.parseInt(clickNum)) {
                holder.ivHorn.setAlpha(0.4f);
            } else {
                holder.ivHorn.setAlpha(1f);
                holder.ivHorn.setBackgroundResource(R.drawable.horn_animation);
            }
            // The best-work view shows the saved recording length, otherwise the length of the
            // current attempt.
            int seconds = 0;
            if (showBestWork) {
                seconds = list.get(position).getSeconds();
            } else {
                seconds = list.get(position).getCurrent_stu_seconds();
            }
            StringBuilder sb = new StringBuilder();
            sb.append("    ");
            for (int i = 0; i < seconds && i < 5; i++) {
                sb.append("　 ");
            }
            holder.tvDuration.setText(sb.toString() + seconds + "\"");
            holder.tvDuration.setOnClickListener(new View.OnClickListener() {
                // Plays current_mp3 for the current attempt or stu_mp3 in the best-work view, and
                // shows a toast when that file path is empty.
                @Override
                public void onClick(View v) {
                    if (!showBestWork) {
                        if (!TextUtils.isEmpty(list.get(position).getCurrent_mp3())) {
                            playMp3(list.get(position).getCurrent_mp3(), position, holder.ivVoice);
                        } else {
                            UIUtils.showToastSafe("文件不存在,请重新尝试录音.");
                        }
                    } else {
                        if (!TextUtils.isEmpty(list.get(position).getStu_mp3())) {
                            playMp3(list.get(position).getStu_mp3(), position, holder.ivVoice);
                        } else {
                            UIUtils.showToastSafe("抱歉,录音已丢失");
                        }
                    }
                }
            });
            holder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row makes it current, and the redraw moves the 2/4 highlight to
                    // it.
                    currPosition = position;
                    notifyDataSetChanged();
                }
            });
        }
        // Runs last, so "text reading" and "video dubbing" hide the answer block even in review
        // mode.
        if (CONST_STR_TEXT.equals(detail.getQuiz_type().trim()) || CONST_STR_VIDEO.equals(detail.getQuiz_type().trim())) {
            holder.ll_answer.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Row holder whose package-private fields are filled by the generated ViewBinding class in
     * this package when ButterKnife.bind runs.
     */
    public static class HolderView extends BaseHolderView {
        @BindView(R.id.ivHorn)
        ImageView ivHorn;
        @BindView(R.id.tv_pic)
        TextView tv_pic;
        @BindView(R.id.rl_ivHorn)
        RelativeLayout rl_ivHorn;
        @BindView(R.id.ivVoice)
        ImageView ivVoice;
        @BindView(R.id.tvPosition)
        TextView tvPosition;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.llWorkContent)
        LinearLayout llWorkContent;
        @BindView(R.id.rlItem)
        LinearLayout rlItem;
        @BindView(R.id.tvDuration)
        TextView tvDuration;
        @BindView(R.id.tvClickTimes)
        TextView tvClickTimes;
        @BindView(R.id.tv_answer)
        TextView tv_answer;
        @BindView(R.id.tv_stu_score)
        TextView tv_stu_score;
        @BindView(R.id.ll_answer)
        LinearLayout ll_answer;
        @BindView(R.id.iv_picture)
        ImageView iv_picture;
        @BindView(R.id.tv_ask)
        TextView tv_ask;
        @BindView(R.id.tv_see_analysis)
        TextView tvSeeAnalysis;
        /**
         * Root view of the row, kept alongside the bound children.
         */
        View view;

        public HolderView(View view) {
            ButterKnife.bind(this, view);
            this.view = view;
        }

        /**
         * Rebinds this holder to another row view and returns itself so calls can be chained.
         */
        public HolderView bind(View view) {
            ButterKnife.bind(this, view);
            this.view = view;
            return this;
        }
    }
}
