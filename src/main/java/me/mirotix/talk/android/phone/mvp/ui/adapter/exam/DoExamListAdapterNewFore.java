/*
 * Shows a ListView of exam items, one row per entry of the WorkDetailBean list, and tracks each
 * row's state from 1 to 4. The constructor records which items already have a current recording
 * and, for types "1" and "2", makes the first unrecorded item the current position. getView
 * recycles holders through the row tag, fills in the text, play counter and duration, derives the
 * row state from current_type and currPosition, and applies it through changeItemState. Click
 * handlers play audio through playMp3, count plays against clickNum, open the analysis screen, or
 * move currPosition and redraw the whole list. The static DoExamActivity.job_status switches rows
 * into a review layout with the answer and score when it is 1.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.exam;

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

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDetailBean;
import me.mirotix.talk.android.phone.mvp.ui.activity.DoExamActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.PronunciationsAnalysisActivity;
import me.mirotix.talk.android.phone.utils.Animation3DUtil;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;
import me.mirotix.talk.android.phone.utils.UIUtils;

public class DoExamListAdapterNewFore extends DoExamAllBaseAdapter {
    /**
     * Type "1" is compared through this constant and type "2" is compared inline.
     */
    private static final String ONE = "1";

    public DoExamListAdapterNewFore(WorkDetailBean.DataEntity workDetailBean, Context context, String type, boolean bShowBestWork, ListView lv, long stu_job_id) {
        super(workDetailBean);
        this.stu_job_id = stu_job_id;
        Animation3DUtil.getInstance().clearList();
        this.list = workDetailBean.getList();
        // The list must hold at least one item, or get(0) throws IndexOutOfBoundsException.
        hw_quiz_id = this.list.get(0).getHw_quiz_id();
        this.showBestWork = bShowBestWork;
        this.context = context;
        this.currentType = type;
        this.lv = lv;
        doneMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            // An item counts as done when its current_mp3 is non-empty; for three items where only
            // item 1 lacks one, the map is {0:true, 1:false, 2:true}.
            doneMap.put(i, !TextUtils.isEmpty(list.get(i).getCurrent_mp3()));
        }
        needNewPage = doneMap.containsValue(false);
        if (needNewPage) {
            // For the map above this loop sets currPosition to 1. For other types, or when every
            // item is done, currPosition keeps its earlier value.
            if (ONE.equals(type) || "2".equals(type)) {
                for (int i = 0; i < doneMap.size(); i++) {
                    if (!doneMap.get(i)) {
                        currPosition = i;
                        break;
                    }
                }
            }
        }
        // One flag per item, all starting at state 1; getView overwrites the entry for each
        // position as that row is bound.
        holdersFlag = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            holdersFlag.add(1);
        }
    }

    @Override
    protected void changeItemState(int state, BaseHolderView holderView) {
        switch (state) {
            case 1: //1未完成-跟读1
                ((HolderView) holderView).rlItem.setBackgroundColor(UIUtils.getColor(R.color.white));
                ((HolderView) holderView).llWorkContent.setVisibility(View.INVISIBLE);
                break;
            case 2://2进行中-跟读1
                ((HolderView) holderView).rlItem.setBackgroundColor(UIUtils.getColor(R.color.do_work_item_doing_bg));
                ((HolderView) holderView).llWorkContent.setVisibility(View.INVISIBLE);
                break;
            case 3://已完成-跟读1
                ((HolderView) holderView).rlItem.setBackgroundColor(UIUtils.getColor(R.color.do_work_item_done_bg));
                ((HolderView) holderView).llWorkContent.setVisibility(View.VISIBLE);
                break;
            case 4://已完成-可跟读2
                ((HolderView) holderView).rlItem.setBackgroundColor(UIUtils.getColor(R.color.do_work_item_doing_bg));
                ((HolderView) holderView).llWorkContent.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final HolderView holder;
        // A recycled row reuses the holder stored in its tag, so every text and listener below is
        // set again because the row may last have shown another position.
        if (null != convertView) {
            holder = (HolderView) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.list_item_text_reading_exam, null);
            holder = new HolderView(convertView);
            convertView.setTag(holder);
        }
        holder.tv_see_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PronunciationsAnalysisActivity.class);
                // The extras carry the item's accuracy, fluency, integrity, recording URL,
                // seconds, text and word scores; the score is turned into a String by
                // concatenation.
                intent.putExtra("accuracy", list.get(position).getAccuracy());

                intent.putExtra("fluency", list.get(position).getFluency());
                intent.putExtra("integrity", list.get(position).getIntegrity());
                intent.putExtra("url_Mp3", list.get(position).getStu_mp3());

                intent.putExtra("sorce_current", list.get(position).getStu_score()+"");
                intent.putExtra("seconds", list.get(position).getSeconds());
                intent.putExtra("content", list.get(position).getEn() + "");
                intent.putExtra("wordscore", list.get(position).getWords_score());

                intent.putExtra("chines", "作业work");
                context.startActivity(intent);
            }
        });

        // Segments split on "#" go on separate lines, with every segment after the first indented
        // by four spaces; "Hi#There" becomes "Hi\r\n    There\r\n".
        String[] content = list.get(position).getEn().split("#");

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < content.length; i++) {
            if (i == 0) {
                stringBuilder.append(content[i] + "\r\n");
            } else {
                stringBuilder.append("    " + content[i] + "\r\n");
            }
        }
        holder.tvContent.setText(stringBuilder.toString(), TextView.BufferType.SPANNABLE);

        // Shows plays used against the allowed count, e.g. "(2/3)" when playTimes is 2 and
        // clickNum is "3".
        holder.tvClickTimes.setText("(" + list.get(position).getPlayTimes() + "/" + clickNum + ")");

        if (GlobalParams.isWorkType == 1) {
            int orginSeconds = list.get(position).getSeconds();
            StringBuilder duration = new StringBuilder("    ");
            for (int i = 0; i < orginSeconds && i < 5; i++) {
                duration.append("　 ");
            }
            holder.tvDuration.setText(duration.toString() + orginSeconds + "\"");
            holder.tvDuration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(list.get(position).getStu_mp3())) {
                        playMp3(list.get(position).getStu_mp3(), position, holder.ivVoice);
                    } else {
                        UIUtils.showToastSafe("您没有录音哦");
                    }
                }
            });
        }

        // Without a model mp3 the horn is removed from layout, while its container and counter
        // only turn invisible and keep their space.
        if (TextUtils.isEmpty(list.get(position).getMp3())) {
            holder.ivHorn.setVisibility(View.GONE);
            holder.tvClickTimes.setVisibility(View.INVISIBLE);
            holder.rl_ivHorn.setVisibility(View.INVISIBLE);
        } else {
            holder.ivHorn.setVisibility(View.VISIBLE);
            holder.tvClickTimes.setVisibility(View.VISIBLE);
            holder.rl_ivHorn.setVisibility(View.VISIBLE);
        }
        // Horn clicks are wired only when the activity type is "1" or job_status is 1.
        if (DoExamActivity.type.equals("1") || DoExamActivity.job_status == 1) {

            holder.rl_ivHorn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored while New_VoiceUtils reports that audio is playing.
                    if (!New_VoiceUtils.isPlaying()) {
                        if (DoExamActivity.job_status == 1) {
                            playMp3(list.get(position).getMp3(), position, holder.ivHorn);
                            notifyDataSetChanged();
                        } else {
                            // clickNum must parse as an int. With clickNum "3", plays are allowed
                            // at counts 0, 1 and 2; after that, or while bWorkState is true, the
                            // horn is only dimmed.
                            if (list.get(position).getPlayTimes() < Integer.parseInt(clickNum) && !bWorkState) {
                                list.get(position).setPlayTimes(list.get(position).getPlayTimes() + 1);
                                playMp3(list.get(position).getMp3(), position, holder.ivHorn);
                                // The redraw refreshes the "(n/clickNum)" counter after the
                                // increment.
                                notifyDataSetChanged();
                            } else {
                                holder.ivHorn.setAlpha(0.4f);
                            }
                        }
                    }
                }
            });
        }

        // An item with a recording and no state yet (<= 0) becomes state 3, and setDoneWorkOK is
        // called for its position; one without a recording becomes 1. A positive state is kept. In
        // best-work mode every item is forced to 3.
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
        try {
            holdersFlag.set(position, list.get(position).getCurrent_type());
            // The current row is lifted to 4 when it is done and to 2 otherwise; with currPosition
            // 1, a state 3 there shows as 4 and a state 1 shows as 2. The flag list is changed,
            // but the item's current_type is not.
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
        // Position 1 of 5 reads "  2/5  ".
        holder.tvPosition.setText("  " + (position + 1) + "/" + list.size() + "  ");

        // Review mode shows llWorkContent whatever state changeItemState applied, along with the
        // first "#" segment of the answer, the score and the analysis link.
        if (DoExamActivity.job_status == 1) {
            holder.llWorkContent.setVisibility(View.VISIBLE);
            holder.tv_answer.setText(list.get(position).getAnswer().split("#")[0]);
            holder.ll_answer.setVisibility(View.VISIBLE);
            holder.tvClickTimes.setVisibility(View.INVISIBLE);
            holder.tv_stu_score.setVisibility(View.VISIBLE);
            holder.tv_see_analysis.setVisibility(View.VISIBLE);
            double stuScore = list.get(position).getStu_score();
            // A zero score is shown as "0" and not as the "0.0" that concatenating the double
            // would give.
            if (stuScore == 0.00) {
                holder.tv_stu_score.setText("0");
            } else {
                holder.tv_stu_score.setText(stuScore + "");
            }
            int orginSeconds = list.get(position).getSeconds();
            StringBuilder duration = new StringBuilder("    ");
            // The padding grows by one unit per second, up to five, then the number follows; 3
            // seconds gives four spaces, three pads and 3".
            for (int i = 0; i < orginSeconds && i < 5; i++) {
                duration.append("　 ");
            }
            holder.tvDuration.setText(duration.toString() + orginSeconds + "\"");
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
            // The horn is dimmed only when playTimes equals clickNum exactly; otherwise it goes
            // back to full opacity with the horn animation background, which matters for recycled
            // rows.
            if (list.get(position).getPlayTimes() == Integer.parseInt(clickNum)) {
                holder.ivHorn.setAlpha(0.4f);
            } else {
                holder.ivHorn.setAlpha(1f);
                holder.ivHorn.setBackgroundResource(R.drawable.horn_animation);
            }
            int orginSeconds;
            // Best-work mode shows the stored answer's length, and otherwise the length of the
            // current recording, matching the file played on click below.
            if (showBestWork) {
                orginSeconds = list.get(position).getSeconds();
            } else {
                orginSeconds = list.get(position).getCurrent_stu_seconds();
            }

            StringBuilder duration = new StringBuilder("    ");
            for (int i = 0; i < orginSeconds && i < 5; i++) {
                duration.append("　 ");
            }
            holder.tvDuration.setText(duration.toString() + orginSeconds + "\"");
            holder.tvDuration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
        }

        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a row makes it current, and the full redraw recomputes every row, so the
                // old current row returns to its own state while this one shows 2 or 4.
                currPosition = position;
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Holds one row's views; the fields are package-private so the binding class can assign and
     * clear them, and view keeps the row root.
     */
    public static class HolderView extends BaseHolderView {
        @BindView(R.id.ivHorn)
        ImageView ivHorn;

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
        @BindView(R.id.ll_answer)
        LinearLayout ll_answer;
        @BindView(R.id.tv_stu_score)
        TextView tv_stu_score;
        @BindView(R.id.tv_see_analysis)
        TextView tv_see_analysis;
        View view;

        public HolderView(View view) {
            super();
            ButterKnife.bind(this, view);
            this.view = view;
        }

        /**
         * Binds this holder to another root view and returns itself so the call can be chained.
         */
        public HolderView bind(View view) {
            ButterKnife.bind(this, view);
            this.view = view;
            return this;
        }
    }
}
