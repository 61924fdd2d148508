/*
 * Shows a list of sentence-reading rows taken from the data entity's list, each with an image, a
 * recording-length bar, a position counter and, for finished jobs, the reference answer, score and
 * a link to the pronunciation analysis. The constructor records which items already have a current
 * recording, and in types "1" and "2" it points currPosition at the first item that has none.
 * getView settles each item's state code (1 not started, 2 doing, 3 done, 4 done and current) into
 * holdersFlag and hands it to changeItemState, which colors the row and shows or hides its
 * content. In type "1" a row click moves currPosition and redraws the list, so the state flows
 * from the click through notifyDataSetChanged back into getView. The output also depends on the
 * static DoExamActivity.type and job_status and on GlobalParams.isWorkType.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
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
import me.mirotix.talk.android.phone.utils.UIUtils;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;
import me.mirotix.talk.android.phone.utils.picture.Global;

/**
 * Module：作业详情-语句跟读
 */

public class DoExamBaseAdapterTwo extends DoExamAllBaseAdapter {

    /**
     * Compared with the one-decimal formatted score, so that any score rounding to 0.0 is shown as
     * a bare "0".
     */
    private static final String ZERO_SCORE = "0.0";
    private static final String TYPE_ONE = "1";

    public DoExamBaseAdapterTwo(WorkDetailBean.DataEntity dataEntity, Context context, String current_type, boolean zip, ListView lv, long stu_job_id) {
        super(dataEntity);
        this.stu_job_id = stu_job_id;
        Animation3DUtil.getInstance().clearList();
        this.list = dataEntity.getList();
        // The quiz id comes from the first item, so the list must hold at least one entry or
        // get(0) throws.
        this.hw_quiz_id = dataEntity.getList().get(0).getHw_quiz_id();
        this.showBestWork = zip;                       //是否展示精选作品
        this.context = context;
        this.currentType = current_type;
        this.lv = lv;
        //已完成的题目map
        doneMap = new HashMap<>();
        // Key is the item index; the value is true when that item already has a non-empty
        // current_mp3.
        for (int i = 0; i < list.size(); i++) {
            doneMap.put(i, !TextUtils.isEmpty(list.get(i).getCurrent_mp3()));
        }
        // True as soon as at least one item still lacks a current recording.
        needNewPage = doneMap.containsValue(false);
        if (needNewPage && (TYPE_ONE.equals(current_type) || "2".equals(current_type))) {//needNewPage:还有题没做
            // Picks the first unrecorded index; for items [recorded, recorded, empty] currPosition
            // becomes 2. In other types currPosition is not touched here.
            for (int i = 0; i < doneMap.size(); i++) {
                if (!doneMap.get(i)) {
                    currPosition = i;
                    break;
                }
            }
        }
        // One slot per item, all starting at state 1, so that getView can set any position by
        // index.
        holdersFlag = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            holdersFlag.add(1);
        }
        this.context = context;
    }

    //改变条目的状态（1未开始，2正在做，3已完成，4已完成且为当前条目）
    @Override
    protected void changeItemState(int type, BaseHolderView holder_view) {
        // Codes outside 1 to 4 leave the row's color and visibility as they were.
        switch (type) {
            case 1:
                HolderView holderView1 = (HolderView) holder_view;
                holderView1.rlItem.setBackgroundColor(UIUtils.getColor(R.color.white));
                holderView1.llWorkContent.setVisibility(View.INVISIBLE);
                break;
            case 2:
                HolderView holderView = (HolderView) holder_view;
                holderView.rlItem.setBackgroundColor(UIUtils.getColor(R.color.do_work_item_doing_bg));
                holderView.llWorkContent.setVisibility(View.INVISIBLE);
                break;
            case 3:
                HolderView holderView2 = (HolderView) holder_view;
                holderView2.rlItem.setBackgroundColor(UIUtils.getColor(R.color.do_work_item_done_bg));
                holderView2.llWorkContent.setVisibility(View.VISIBLE);
                break;
            case 4:
                HolderView holderView3 = (HolderView) holder_view;
                holderView3.rlItem.setBackgroundColor(UIUtils.getColor(R.color.do_work_item_doing_bg));
                holderView3.llWorkContent.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getCount() {
        return list == null ? 0 : super.getCount();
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
        final HolderView holderView;
        // A recycled row reuses the holder stored in its tag instead of inflating and binding
        // again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.do_exam_item_two, null);
            holderView = new HolderView(convertView);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        //控制发音的界面
        if (GlobalParams.isWorkType == 1) {
            int sec = list.get(position).getSeconds();
            // The bar is four spaces plus one full-width space pair per second, capped at five
            // pairs; 3 seconds gives three pairs then 3", and 8 seconds gives five pairs then 8".
            StringBuilder sb = new StringBuilder("    ");
            for (int j = 0; j < sec; j++) {
                if (j < 5) {
                    sb.append("　 ");
                }
            }
            holderView.tvDuration.setText(sb.toString() + sec + "\"");
            holderView.tvDuration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(list.get(position).getStu_mp3())) {
                        playMp3(list.get(position).getStu_mp3(), position, holderView.ivVoice);
                    } else {
                        UIUtils.showToastSafe("您没有录音哦");
                    }
                }
            });
        }
        holderView.tvPosition.setText((position + 1) + "/" + list.size());
        // Only the first image url is shown in the row, so the array needs at least one entry; a
        // click passes the whole array to PagerActivity and to Global.
        final String[] urls = list.get(position).getImages();
        GlideUtils.show(context, urls[0], holderView.examImg);
        holderView.examImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Global.setImageSource(urls);
                Intent intent = new Intent(context, PagerActivity.class);
                intent.putExtra("url", urls);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.drawable.open_activity, R.drawable.exti_activity);

            }
        });

        // Outside best-work mode an item without a state (0 or below) becomes 3 and is registered
        // as done when it has a current recording, else 1; a positive state set earlier is kept
        // across redraws.
        if (!showBestWork) {//不显示精选作品
            if (!TextUtils.isEmpty(list.get(position).getCurrent_mp3())) {
                if (list.get(position).getCurrent_type() <= 0) {//没有初始化状态，加入集合
                    list.get(position).setCurrent_type(3);
                    setDoneWorkOK(position);
                }
            } else {
                if (list.get(position).getCurrent_type() <= 0) {//没有初始化状态
                    list.get(position).setCurrent_type(1);
                }
            }
        } else {//显示精选作品
            // In best-work mode every item is forced to done on each render.
            list.get(position).setCurrent_type(3);
            setDoneWorkOK(position);//所有条目都展示为已完成
        }

        //设置条目状态
        try {
            // The item's state is copied in, then the current row is raised to 4 if done or 2
            // otherwise; with currPosition 2, item 2 in state 3 becomes 4 and in state 1 becomes
            // 2.
            holdersFlag.set(position, list.get(position).getCurrent_type());
            if (currPosition >= 0 && currPosition == position && holdersFlag.get(position) == 3) {
                holdersFlag.set(currPosition, 4);//如果点击了第几个条目，就设置该位置为当前最新建立的位置
            } else if (currPosition >= 0 && currPosition == position) {
                holdersFlag.set(currPosition, 2);
            }
        } catch (IndexOutOfBoundsException e) {
            // The fallback repeats the copy, but marks the current row as 2 without checking
            // whether it is done.
            holdersFlag.set(position, list.get(position).getCurrent_type());
            if (currPosition >= 0 && currPosition == position) {
                holdersFlag.set(currPosition, 2);
            }

        }
        // Applied after the state is settled, so color and visibility match holdersFlag for this
        // render.
        changeItemState(holdersFlag.get(position), holderView);

        //点击事件
        if (TYPE_ONE.equals(DoExamActivity.type)) {
            holderView.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currPosition = position;
                    notifyDataSetChanged();
                }
            });
        }

        // For a finished job the content, answer, score and analysis link are shown whatever state
        // changeItemState just applied.
        if (DoExamActivity.job_status == 1) {
            holderView.llWorkContent.setVisibility(View.VISIBLE);
            // Only the part before the first '#' is shown; "Hello#Hi" shows "Hello".
            holderView.tv_answer.setText(list.get(position).getAnswer().split("#")[0]);//参考答案
            holderView.ll_answer.setVisibility(View.VISIBLE);
            holderView.tv_stu_score.setVisibility(View.VISIBLE);
            holderView.tvSeeAnalysis.setVisibility(View.VISIBLE);

            double score = list.get(position).getStu_score();
            // One decimal place: 85 shows as "85.0", while 0.04 formats to "0.0" and is shown as
            // "0".
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            String total = decimalFormat.format(score);
            if (ZERO_SCORE.equals(total)) {
                holderView.tv_stu_score.setText("0");
            } else {
                holderView.tv_stu_score.setText(total);
            }

            holderView.tvSeeAnalysis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Carries the score parts, the online recording url, its length, the sentence
                    // text and the per-word scores to the analysis screen; the overall score is
                    // sent as a string.
                    Intent intent = new Intent(context, PronunciationsAnalysisActivity.class);
                    intent.putExtra("accuracy", list.get(position).getAccuracy());
                    intent.putExtra("fluency", list.get(position).getFluency());
                    intent.putExtra("integrity", list.get(position).getIntegrity());
                    intent.putExtra("url_Mp3", list.get(position).getStu_mp3());
                    intent.putExtra("sorce_current",list.get(position).getStu_score()+"");
                    intent.putExtra("seconds",list.get(position).getSeconds());
                    intent.putExtra("content",list.get(position).getEn()+"");
                    intent.putExtra("wordscore",list.get(position).getWords_score());
                    intent.putExtra("chines","作业work");
                    context.startActivity(intent);
                }
            });

            //录音时长
            int sec = list.get(position).getSeconds();
            StringBuilder sb = new StringBuilder("    ");
            for (int j = 0; j < sec; j++) {
                if (j < 5) {
                    sb.append("　 ");
                }
            }
            holderView.tvDuration.setText(sb.toString() + sec + "\"");
            holderView.tvDuration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(list.get(position).getStu_mp3())) {
                        playMp3(list.get(position).getStu_mp3(), position, holderView.ivVoice);
                    } else {
                        UIUtils.showToastSafe("您没有录音哦");
                    }
                }
            });
        } else {
            // An unfinished job takes the length from seconds in best-work mode and from the
            // student's current recording length otherwise.
            int sec;
            if (showBestWork) {
                sec = list.get(position).getSeconds();
            } else {
                sec = list.get(position).getCurrent_stu_seconds();
            }
            StringBuilder sb = new StringBuilder("    ");
            for (int j = 0; j < sec; j++) {
                if (j < 5) {
                    sb.append("　 ");
                }
            }
            holderView.tvDuration.setText(sb.toString() + sec + "\"");
            holderView.tvDuration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Outside best-work mode the local current recording is played, in best-work
                    // mode the online one, each with its own message when the path is empty.
                    if (!showBestWork) {
                        if (!TextUtils.isEmpty(list.get(position).getCurrent_mp3())) {
                            //播放本地
                            playMp3(list.get(position).getCurrent_mp3(), position, holderView.ivVoice);
                        } else {
                            UIUtils.showToastSafe("文件不存在,请重新尝试录音.");
                        }
                    } else {
                        //播放线上
                        if (!TextUtils.isEmpty(list.get(position).getStu_mp3())) {
                            playMp3(list.get(position).getStu_mp3(), position, holderView.ivVoice);
                        } else {
                            UIUtils.showToastSafe("抱歉,录音已丢失");
                        }
                    }

                }
            });
        }


        return convertView;
    }

    /**
     * Holds the row views looked up once per inflated row; the fields are set and cleared by the
     * matching binding class.
     */
    public static class HolderView extends BaseHolderView {
        @BindView(R.id.exam_img)
        ImageView examImg;
        @BindView(R.id.tvDes)
        TextView tvDes;
        @BindView(R.id.llWorkContent)
        LinearLayout llWorkContent;
        @BindView(R.id.tvDuration)
        TextView tvDuration;
        @BindView(R.id.tvPosition)
        TextView tvPosition;
        @BindView(R.id.ivVoice)
        ImageView ivVoice;
        @BindView(R.id.rlItem)
        LinearLayout rlItem;
        @BindView(R.id.tv_answer)
        TextView tv_answer;
        @BindView(R.id.ll_answer)
        LinearLayout ll_answer;
        @BindView(R.id.tv_stu_score)
        TextView tv_stu_score;
        @BindView(R.id.tv_see_analysis)
        TextView tvSeeAnalysis;

        public HolderView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

}
