/*
 * Runs a sentence-by-sentence dubbing exercise as a list: one row per sentence bean, plus an
 * optional footer preview button. Tapping a row selects it and asks the host activity to play that
 * sentence's video section. The record button starts the voice engine through setEventDown, and
 * starts a worker loop that posts a tick to myHandler every 50 ms; each tick advances that row's
 * progress and elapsed time and redraws it. Scores come back through getScore or
 * dsyRecordEvaResult, which fill the bean on a pool thread, copy any new best recording, then save
 * and redraw on the main thread. From a record tap until setyyBtnState is called, isOnclick stays
 * false and every button only shows a wait toast; the context must be a DoExerciseVideoActivity
 * because the click handlers cast it.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bean.EvaResultBean;
import com.callback.DSYRecordCallBack;
import com.pelvivel.thread.GeekThreadManager;
import com.pelvivel.thread.ThreadPriority;
import com.pelvivel.thread.ThreadType;
import com.pelvivel.thread.task.GeekRunnable;
import com.tt.bean.AccurateAnalysisBean;
import com.tt.callback.AIRecorderDetails;
import com.tt.callback.EngOkCallBack;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.httpbase.utils.JSONUtils;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseSentenceBean;
import me.mirotix.talk.android.phone.mvp.ui.activity.PronunciationsAnalysisActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.exercise.CompleteVideoActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.exercise.DoExerciseVideoActivity;
import me.mirotix.talk.android.phone.mvp.ui.view.label.LabelImageView;
import me.mirotix.talk.android.phone.utils.FileUtil;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;
import me.mirotix.talk.android.phone.utils.StringUtil;
import me.mirotix.talk.android.phone.utils.UIUtils;
import me.mirotix.talk.android.phone.utils.UserUtil;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngCreateUtils;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngineUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts both as the list adapter and as the voice engine's callback target; setEventDown passes
 * this object as both the EngOkCallBack and the DSYRecordCallBack.
 */
public class DoExerciseVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements EngOkCallBack, DSYRecordCallBack {
    private static final Logger mLogger = LoggerFactory.getLogger(DoExerciseVideoAdapter.class);
    private View mHeaderView;
    /**
     * When non-null, the last adapter position, getItemCount() - 1, is the footer row.
     */
    private View mFooterView;
    //顶部View
    public static final int TYPE_HEADER = 0;
    //底部View
    public static final int TYPE_FOOTER = 1;
    //普通Item
    public static final int TYPE_NORMAL = 2;
    Context context;
    /**
     * Scratch values that dsyRecordEvaResult's pool task sets before copying them into the bean.
     */
    int accuracy = 0;
    int integrity = 0;
    int score_curr = 0;
    /**
     * Index of the selected or recording row. Row taps and record taps set it; the tick handler,
     * the tick loop, setEventDown and completion listeners all read it.
     */
    int pos = 0;
    /**
     * True shows the demonstration button as playing. It is shared by every row and is cleared
     * when recording or the user's own playback starts.
     */
    boolean isyyBtnState;
    /**
     * True while the user's own recording plays. A MediaPlayer completion listener clears it, and
     * the value is shared by every row.
     */
    boolean playbackRecord;
    /**
     * True from a record tap until setyyBtnState; while it is set, the row at pos shows the
     * progress bar and timer instead of its play buttons.
     */
    boolean isRecord;
    /**
     * Lets onBindViewHolder start the selected row's video section only once per selection, even
     * though that row is rebound on every tick.
     */
    boolean isFirst = true;
    /**
     * Created with no looper argument, so it handles messages on the looper of the thread that
     * builds the adapter.
     */
    Handler myHandler = null;

    /**
     * Created lazily on the first record tap; engineStop stops it only if it exists.
     */
    private VoiceEngineUtils util;

    private MediaPlayer mPlayer;

    private int id;
    /**
     * Output file of the latest recording, set by setEventDown. Both result callbacks store this
     * field, not a per-request value, as the bean's url_current.
     */
    private String path;
    private String audioPath;
    private int recLen;
    /**
     * False while a recording runs; every click handler checks it and shows a wait toast instead
     * of acting.
     */
    private boolean isOnclick = true;
    /**
     * Incremented on each record tap. A tick loop keeps running only while its captured value
     * still equals this, so a new recording ends the previous loop. It is volatile because the
     * loop reads it on a worker thread.
     */
    private volatile int recordGen;
    /**
     * Row index captured when recording starts; dsyRecordEvaResult writes its result to this row
     * even if pos has changed since.
     */
    private int recordPos;
    /**
     * Row index to selected flag. After the constructor or a row tap, only one entry is true.
     */
    HashMap<Integer, Boolean> hashMap = new HashMap<>();
    /**
     * Row index to progress ticks, one tick per 50 ms. A record tap resets the row to 0.
     */
    HashMap<Integer, Integer> hashMap_pro = new HashMap<>();
    /**
     * Row index to elapsed seconds as a one-decimal string such as "1.5". A record tap resets the
     * row to "0.0".
     */
    HashMap<Integer, String> hashMap_time = new HashMap<>();
    /**
     * Set while the footer is bound: true only if every sentence has a current recording.
     */
    private boolean isComplete;
    private String videoPath;
    /**
     * The same list the host supplies; result callbacks update its beans in place.
     */
    List<TableExerciseSentenceBean> centenceBeen;


    /**
     * Every row starts unselected with progress 0 and time "0", and then row 0 is selected. unitid
     * picks the recording folders, and bookName is passed on to the completion screen.
     */
    public DoExerciseVideoAdapter(Context context, List<TableExerciseSentenceBean> centenceBeen, long unitid, String videoPath, String bookName) {
        this.isyyBtnState = true;
        for (int i = 0; i < centenceBeen.size(); i++) {
            hashMap.put(i, false);
            hashMap_pro.put(i, 0);
            hashMap_time.put(i, "0");
        }
        hashMap.put(0, true);
        this.context = context;
        this.videoPath = videoPath;
        this.unitid = unitid;
        this.bookName = bookName;
        this.centenceBeen = centenceBeen;
        // Receives tick messages from the recording loop's worker thread.
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // What 1 is the only message the tick loop sends.
                if (msg.what == 1) {
                    // The tick is re-posted to a second Handler on the same looper, so the
                    // counters and the redraw change on that thread and not on the worker.
                    new Handler().post(new Runnable() {

                        @Override
                        public void run() {
                            //每条消息进度加一，每两条录音时间加0.1秒
                            proValue = hashMap_pro.get(DoExerciseVideoAdapter.this.pos);
                            proValue++;
                            hashMap_pro.put(DoExerciseVideoAdapter.this.pos, proValue);
                            // Example: ticks arrive every 50 ms, so 20 ticks give progress 20 and
                            // ten 0.1 steps, a time of "1.0".
                            tickCount++;
                            if (tickCount == 2) {
                                tickCount = 0;
                                // The stored string is parsed back each time; "0" and "0.0" both
                                // parse to 0.
                                double aDouble = Double.parseDouble(hashMap_time.get(DoExerciseVideoAdapter.this.pos));
                                aDouble += 0.1;
                                DecimalFormat df = new DecimalFormat("0.0");
                                String timePosition = df.format(aDouble);
                                hashMap_time.put(DoExerciseVideoAdapter.this.pos, timePosition);
                            }
                            // Only the recording row is redrawn, so its bar and timer update.
                            notifyItemChanged(DoExerciseVideoAdapter.this.pos);
                        }
                    });
                }
            }
        };
    }

    public View getFooterView() {
        return mFooterView;
    }

    //底部布局
    public void setFooterView(View headerView) {
        // Storing the view makes getItemCount count one more row, so the insert is reported at
        // that new last index.
        mFooterView = headerView;
        notifyItemInserted(getItemCount() - 1);
    }


    //当前加载类型
    @Override
    public int getItemViewType(int position) {
        // Without a footer every position is a sentence row; this method never returns
        // TYPE_HEADER.
        if (mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    //进行判断显示类型
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer holder wraps the single view given to setFooterView.
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new FootHolder(mFooterView);
        }
        // Every other row inflates its own sentence layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_dubbing_item, parent, false);
        return new ListHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == TYPE_NORMAL) {
            if (holder instanceof ListHolder) {
                // A sentence row's position is also its list index, because no header row comes
                // before it.
                final TableExerciseSentenceBean bean = centenceBeen.get(position);
                ((ListHolder) holder).tvPosition.setText((position + 1) + "/" + centenceBeen.size());
                ((ListHolder) holder).liSeeAnalysis.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The analysis screen gets this bean's latest scores, file path, word
                        // details and text.
                        if (isOnclick) {
                            Intent intent = new Intent(context, PronunciationsAnalysisActivity.class);
                            intent.putExtra("accuracy", bean.getAccuracy());
                            intent.putExtra("fluency", bean.getFluency());
                            intent.putExtra("integrity", bean.getIntegrity());
                            intent.putExtra("url_Mp3", bean.getUrl_current());
                            intent.putExtra("sorce_current", "" + bean.getSorce_current());
                            intent.putExtra("seconds", bean.getSeconds());
                            intent.putExtra("content", bean.getEnglish());
                            intent.putExtra("wordscore", bean.getDetails());
                            intent.putExtra("chines", bean.getChines());
                            context.startActivity(intent);
                        } else {
                            UIUtils.showToastSafe("正在配音中,请稍后...");
                        }
                    }
                });

                // A non-null current score means the row has been recorded and scored, so
                // analysis, score label and playback are shown; otherwise playback shows as
                // disabled.
                if (bean.getSorce_current() != null) {
                    ((ListHolder) holder).liSeeAnalysis.setVisibility(View.VISIBLE);
                    ((ListHolder) holder).playbackSoundImg.setBackgroundResource(R.mipmap.playable);
                    ((ListHolder) holder).liLab.setTextContent("" + bean.getSorce_current());
                    ((ListHolder) holder).liLab.setVisibility(View.VISIBLE);
                    // playbackRecord is shared, so while any recording plays, every scored row
                    // shows the playing icon.
                    if (playbackRecord) {
                        ((ListHolder) holder).playbackSoundImg.setBackgroundResource(R.mipmap.play_demonstration_sound);
                    } else {
                        ((ListHolder) holder).playbackSoundImg.setBackgroundResource(R.mipmap.playable);
                    }
                } else {
                    ((ListHolder) holder).liSeeAnalysis.setVisibility(View.GONE);
                    ((ListHolder) holder).playbackSoundImg.setBackgroundResource(R.mipmap.unable_click);
                    ((ListHolder) holder).liLab.setVisibility(View.GONE);
                }
                // The recording row hides its play buttons and shows progress out of mokeTime * 20
                // ticks, the same limit the tick loop stops at.
                if (isRecord && pos == position) {
                    ((ListHolder) holder).liSeeAnalysis.setVisibility(View.GONE);
                    ((ListHolder) holder).remainingTimeTv.setVisibility(View.VISIBLE);
                    ((ListHolder) holder).dubbingProgressbar.setVisibility(View.VISIBLE);
                    ((ListHolder) holder).dubbingProgressbar.setProgress(hashMap_pro.get(position));
                    ((ListHolder) holder).remainingTimeTv.setText(hashMap_time.get(pos) + "s");
                    ((ListHolder) holder).soundRecordingImg.setBackgroundResource(R.mipmap.recordings);
                    ((ListHolder) holder).playYyImg.setVisibility(View.GONE);
                    ((ListHolder) holder).playbackSoundImg.setVisibility(View.GONE);
                } else {
                    ((ListHolder) holder).soundRecordingImg.setBackgroundResource(R.mipmap.not_recordings);
                    ((ListHolder) holder).remainingTimeTv.setVisibility(View.GONE);
                    ((ListHolder) holder).playYyImg.setVisibility(View.VISIBLE);
                    ((ListHolder) holder).playbackSoundImg.setVisibility(View.VISIBLE);
                    ((ListHolder) holder).dubbingProgressbar.setVisibility(View.GONE);
                }
                ((ListHolder) holder).tvDubbingScore.setText(bean.getSorce_current() == null ? 0 + "" : bean.getSorce_current() + "");
                ((ListHolder) holder).dubbingProgressbar.setMax(centenceBeen.get(position).getMokeTime() * 20);
                // isyyBtnState is shared, so every row shows the same demonstration icon.
                if (isyyBtnState) {
                    ((ListHolder) holder).playYyImg.setBackgroundResource(R.mipmap.play_demonstration_sound);
                } else {
                    ((ListHolder) holder).playYyImg.setBackgroundResource(R.mipmap.playable);
                }
                ((ListHolder) holder).soundRecordingImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A record tap locks all clicks until setyyBtnState reopens them.
                        if (isOnclick) {
                            // The position captured by this listener becomes pos, which the tick
                            // handler and loop use.
                            DoExerciseVideoAdapter.this.pos = position;
                            isRecord = true;
                            isOnclick = false;
                            isyyBtnState = false;
                            // Resetting first makes the bar and timer start from zero when the row
                            // is re-recorded.
                            hashMap_pro.put(DoExerciseVideoAdapter.this.pos, 0);
                            hashMap_time.put(DoExerciseVideoAdapter.this.pos, "0.0");
                            ((DoExerciseVideoActivity)context).playSectionVideo(bean);
                            ((DoExerciseVideoActivity)context).setVolume(true);
                            // Any voice playback is stopped before recording begins.
                            New_VoiceUtils.getInstance().setIsClickForEx(true);
                            New_VoiceUtils.stopVoice();
                            if (util == null) {
                                // One engine instance is reused for every later recording.
                                util = new VoiceEngineUtils(context, UserUtil.getUid());
                            }
                            // Must follow the pos assignment, because setEventDown reads pos to
                            // choose the sentence and file.
                            setEventDown();
                            // Captures this recording's generation so the loop below can tell when
                            // a newer one starts.
                            final int gen = ++recordGen;
                            // Runs on a pool thread so the 50 ms sleeps do not block the UI.
                            GeekThreadManager.getInstance().execute(new GeekRunnable(ThreadPriority.HIGH) {
                                @Override
                                public void run() {
                                    // This loop ends when the row's progress reaches mokeTime * 20
                                    // or a newer recording starts.
                                    // Each pass posts one tick and sleeps 50 ms, so the loop runs
                                    // about mokeTime seconds; for mokeTime 3 that is 60 ticks, or 3 s.
                                    while (gen == recordGen && centenceBeen.get(pos).getMokeTime() * 20 > hashMap_pro.get(pos)) {
                                        // Only the message goes across threads; the counters
                                        // change when the handler runs.
                                        Message msg = myHandler.obtainMessage();
                                        msg.what = 1;
                                        myHandler.sendMessage(msg);
                                        SystemClock.sleep(50);
                                    }
                                }
                            }, ThreadType.NORMAL_THREAD);
                        } else {
                            UIUtils.showToastSafe("正在配音中，请稍后...");
                        }
                    }
                });

                ((ListHolder) holder).playbackSoundImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same tap toggles between playing and stopping the user's recording.
                        if (isOnclick) {
                            if (centenceBeen.get(position).getUrl_current() != null) {
                                // A second tap releases the player and clears the playing flag.
                                if (playbackRecord) {
                                    playbackRecord = false;
                                    New_VoiceUtils.getInstance().relaseData();

                                } else {
                                    // Starting playback stops the demonstration state and plays
                                    // the video section with the volume on, together with the
                                    // recorded file.
                                    isyyBtnState = false;

                                    playbackRecord = true;

                                    ((DoExerciseVideoActivity)context).playSectionVideo(bean);

                                    ((DoExerciseVideoActivity)context).setVolume(true);
                                    // The file path is the bean's url_current as returned by
                                    // StringUtil.getShowText.
                                    New_VoiceUtils.getInstance().startVoiceFile(new File(StringUtil.getShowText(centenceBeen.get(position).getUrl_current())));
                                }
                                // Attached to whatever player New_VoiceUtils holds after the
                                // toggle. On completion it clears playbackRecord and redraws the
                                // row at pos, which may not be the tapped row.
                                if (New_VoiceUtils.mPlayer != null) {
                                    New_VoiceUtils.mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            playbackRecord = false;
                                            notifyItemChanged(pos);
                                        }
                                    });
                                }
                                // Redraws this row so its playback icon matches the new state.
                                notifyItemChanged(position);
                            }
                        } else {
                            UIUtils.showToastSafe("正在配音中,请稍后...");
                        }
                    }
                });

                // Each bind replaces the current player's completion listener with one that clears
                // playbackRecord and redraws the row at pos.
                if (New_VoiceUtils.mPlayer != null) {
                    New_VoiceUtils.mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            playbackRecord = false;
                            notifyItemChanged(pos);
                        }
                    });
                }
                ((ListHolder) holder).tvContentEn.setText(StringUtil.getShowText(bean.getEnglish()), TextView.BufferType.SPANNABLE);
                ((ListHolder) holder).tvContentZh.setText(StringUtil.getShowText(bean.getChines()));

                // A row tap selects that row and collapses all the others.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isOnclick) {
                            // Resetting isFirst lets the next bind of the selected row start its
                            // video section.
                            isFirst = true;
                            isyyBtnState = true;
                            DoExerciseVideoAdapter.this.pos = position;
                            // Sets this row's flag to true and every other flag to false, keeping
                            // a single selection.
                            for (int i = 0; i < centenceBeen.size(); i++) {
                                if (position == i) {
                                    hashMap.put(position, true);
                                } else {
                                    hashMap.put(i, false);
                                }

                            }
                            // All rows are redrawn because both the old and the new selection
                            // change their panel and background.
                            notifyDataSetChanged();
                        } else {
                            UIUtils.showToastSafe("正在配音中,请稍后");
                        }
                    }
                });
                // The selected row shows the recording panel on a white background; the others
                // collapse to the home background.
                if (hashMap.get(position)) {
                    // Without this guard, every tick's redraw of the selected row would restart
                    // its video section.
                    if (isFirst) {
                        isFirst = false;
                        ((DoExerciseVideoActivity)context).playSectionVideo(bean);
                    }
                    ((ListHolder) holder).liRecordingInterface.setVisibility(View.VISIBLE);
                    ((ListHolder) holder).liAllBg.setBackgroundResource(R.color.white);
                } else {
                    ((ListHolder) holder).liRecordingInterface.setVisibility(View.GONE);
                    ((ListHolder) holder).liAllBg.setBackgroundResource(R.color.home_bg);
                }


                ((ListHolder) holder).playYyImg.setOnClickListener(new View.OnClickListener() {
                    // Toggles the demonstration: the first tap pauses the host video, and the next
                    // stops the user's playback and replays the section.
                    @Override
                    public void onClick(View v) {
                        if (isOnclick) {

                            if (isyyBtnState) {
                                isyyBtnState = false;
                                ((ListHolder) holder).playYyImg.setBackgroundResource(R.mipmap.playable);
                                ((DoExerciseVideoActivity)context).setPause();
                            } else {
                                // Releasing the voice player first keeps the user's recording from
                                // playing over the demonstration.
                                New_VoiceUtils.getInstance().relaseData();
                                isyyBtnState = true;
                                ((ListHolder) holder).playbackSoundImg.setBackgroundResource(R.mipmap.playable);
                                playbackRecord = false;
                                ((ListHolder) holder).playYyImg.setBackgroundResource(R.mipmap.play_demonstration_sound);
                                ((DoExerciseVideoActivity)context).playSectionVideo(bean);
                            }
                        } else {
                            UIUtils.showToastSafe("正在配音中，请稍后...");
                        }
                    }
                });
            }
        } else if (getItemViewType(position) == TYPE_HEADER) {
            return;
        } else if (holder instanceof FootHolder) {
            ((FootHolder) holder).btnStartSynthesis.setBackgroundResource(R.drawable.button_selector3);
            ((FootHolder) holder).btnStartSynthesis.setText("预览配音");
            // Starts true and becomes false if any sentence lacks a current recording; with an
            // empty list it stays true.
            isComplete = true;
            for (int i = 0; i < centenceBeen.size(); i++) {
                if (centenceBeen.get(i).getUrl_current() == null) {
                    ((FootHolder) holder).btnStartSynthesis.setText("未完成全部配音，无法预览");
                    ((FootHolder) holder).btnStartSynthesis.setBackgroundResource(R.drawable.button_selector6);
                    isComplete = false;
                }
            }
            ((FootHolder) holder).btnStartSynthesis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isOnclick) {
                        // Preview only starts when every sentence is recorded; the host then shows
                        // a progress dialog and clips the audio.
                        if (isComplete) {
                            ((DoExerciseVideoActivity)context).showMyprogressDialog();
                            ((DoExerciseVideoActivity)context).setClippingAudio();
                        } else {
                            UIUtils.showToastSafe("请全部完成之后再点击预览");
                        }

                    } else {
                        UIUtils.showToastSafe("正在配音中,请稍后...");
                    }
                }
            });
        }

    }

    /**
     * Holds the footer's synthesis button; the footer view must contain R.id.btn_start_synthesis.
     */
    class FootHolder extends RecyclerView.ViewHolder {
        public Button btnStartSynthesis;

        public FootHolder(View footView) {
            super(footView);
            btnStartSynthesis = (Button) footView.findViewById(R.id.btn_start_synthesis);
        }
    }


    /**
     * Caches the views of one video_dubbing_item row so binding skips repeated lookups.
     */
    class ListHolder extends RecyclerView.ViewHolder {
        public TextView tvContentEn;
        public TextView tvContentZh;
        public LinearLayout liRecordingInterface;
        public LinearLayout liAllBg;
        public ImageView playYyImg;
        public ImageView soundRecordingImg;
        public ProgressBar dubbingProgressbar;
        public TextView remainingTimeTv;
        public ImageView playbackSoundImg;
        public LabelImageView liLab;
        public TextView tvPosition;
        public LinearLayout liSeeAnalysis;
        public TextView tvDubbingScore;

        public ListHolder(View itemView) {
            super(itemView);
            // A header or footer view skips the lookups and leaves every field null;
            // onCreateViewHolder only passes inflated rows here.
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }
            tvContentEn = (TextView) itemView.findViewById(R.id.tv_content_en);
            tvContentZh = (TextView) itemView.findViewById(R.id.tv_content_zh);
            liRecordingInterface = (LinearLayout) itemView.findViewById(R.id.li_recording_interface);
            liAllBg = (LinearLayout) itemView.findViewById(R.id.li_all_bg);
            playYyImg = (ImageView) itemView.findViewById(R.id.play_yy_img);
            soundRecordingImg = (ImageView) itemView.findViewById(R.id.sound_recording_img);
            dubbingProgressbar = (ProgressBar) itemView.findViewById(R.id.dubbing_progressbar);
            remainingTimeTv = (TextView) itemView.findViewById(R.id.remaining_time_tv);
            liLab = (LabelImageView) itemView.findViewById(R.id.li_lab);
            playbackSoundImg = (ImageView) itemView.findViewById(R.id.playback_sound_img);
            tvPosition = (TextView) itemView.findViewById(R.id.tv_position);
            liSeeAnalysis = (LinearLayout) itemView.findViewById(R.id.li_see_analysis);
            tvDubbingScore = (TextView) itemView.findViewById(R.id.tv_dubbing_score);
        }
    }

    /**
     * Scratch counters for the tick handler. tickCount alternates between 0 and 1 so time advances
     * on every second tick, and it is shared by all rows.
     */
    int proValue;
    int tickCount;
    /**
     * Selects the exercise folders used for current and best recordings.
     */
    private long unitid;
    private String bookName;

    /**
     * Averages the current scores with integer division: scores 80, 75 and 91 sum to 246, and 246
     * / 3 gives 82. It expects a non-empty list with every sentence scored, and it takes the quiz
     * id from the first sentence.
     */
    public void startJump(String path, String videoPath) {
        int zongfen = 0;
        for (int i = 0; i < centenceBeen.size(); i++) {
            zongfen = zongfen + centenceBeen.get(i).getSorce_current();
        }

        mLogger.debug("allscore {}", zongfen / centenceBeen.size() + "");
        Intent intent = new Intent(context, CompleteVideoActivity.class);
        intent.putExtra("comprehensiveScore", zongfen / centenceBeen.size());
        intent.putExtra("quizid", "" + centenceBeen.get(0).getPart_id());
        intent.putExtra("audioPath", path);
        intent.putExtra("bookname", bookName);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }

    /**
     * Ends the recording state. If recording, it stops the engine and leaves isyyBtnState as the
     * record tap set it; otherwise it only sets the button state. In both cases clicks are
     * re-enabled and the row at pos is redrawn.
     */
    public void setyyBtnState(boolean yyBtnState) {
        if (isRecord) {
            engineStop();
            isRecord = false;
        } else {
            isyyBtnState = yyBtnState;
        }


        isOnclick = true;
        notifyItemChanged(pos);
    }


    /**
     * Clears the click-for-exercise flag and stops whichever engines exist. The two null checks
     * let it run before any recording has started.
     */
    public void engineStop() {
        New_VoiceUtils.getInstance().setIsClickForEx(false);
        if (util != null) {
            util.stop();
        }
        if (VoiceEngCreateUtils.dsyEngine != null) {
            VoiceEngCreateUtils.dsyEngine.stopEvaluate();
        }
    }

    /**
     * Reads pos, so callers set pos first; pos must be a valid index, because getCurrentCentence
     * returns null otherwise and the bean is used at once.
     */
    private void setEventDown() {
        recordPos = pos;
        TableExerciseSentenceBean centenceBean = getCurrentCentence();
        // Engine 1 writes .mp3 and any other engine writes .wav. The name is the sentence id under
        // the unit's exercise folder, for example "<dir>42.mp3".
        if (VoiceEngCreateUtils.ENGINE_CHOOSE == 1) {
            path = FileUtil.getExerciseCurrentPath(context, unitid) + centenceBean.getSentence_id() + ".mp3";
        } else {
            path = FileUtil.getExerciseCurrentPath(context, unitid) + centenceBean.getSentence_id() + ".wav";
        }
        Map<String, Object> holderObj = new HashMap<>();
        holderObj.put("centence", centenceBean);
        File file = new File(path);
        // Deletes the file an earlier recording left at the same path before the engine writes
        // again.
        if (file.exists()) {
            file.delete();
        }
        // Passes the sentence text, output path, sentence id as text, row index and holderObj,
        // with this adapter as both result callbacks.
        util.start(centenceBean.getEnglish(), path, centenceBean.getSentence_id() + "", pos, holderObj, this, this);
    }

    /**
     * Returns null when pos is not below the list size.
     */
    private TableExerciseSentenceBean getCurrentCentence() {
        TableExerciseSentenceBean centence = null;
        if (pos < centenceBeen.size()) {
            centence = centenceBeen.get(pos);
        }
        return centence;
    }

    /**
     * Engine result for EngOkCallBack. The bean update runs on a pool thread, and the row comes
     * from the position the engine hands back.
     */
    @Override
    public void getScore(final String score, final String path, final String s1, final int position, final List<AIRecorderDetails> details, final Map<String, Object> holderObj, AccurateAnalysisBean accurateAnalysisBean) {

        UIUtils.startTaskInThreadPool(new Runnable() {
            @Override
            public void run() {
                String _mp3_path = (String) holderObj.get("mp3_url");
                // The score arrives as text; Integer.parseInt throws on non-numeric input.
                int sorce_curr = Integer.parseInt(score);
                // Results for a position outside the list are dropped.
                if (centenceBeen.size() > position && position >= 0) {
                    final TableExerciseSentenceBean finalBean = centenceBeen.get(position);
                    finalBean.setAccuracy(accurateAnalysisBean.getAccuracy());
                    finalBean.setIntegrity(accurateAnalysisBean.getIntegrity());
                    finalBean.setFluency(accurateAnalysisBean.getFluency());
                    finalBean.setMp3_url(_mp3_path);
                    finalBean.setUrl_current(path);
                    finalBean.setDone(true);
                    finalBean.setSorce_current(sorce_curr);
                    finalBean.setSeconds(New_VoiceUtils.getVoiceLength(path));
                    finalBean.setImg_path("");
                    finalBean.setRole("");
                    finalBean.setAnswer("");
                    Integer bestScore = finalBean.getSorce_best();
                    int code = 0;
                    JSONArray detialArray = new JSONArray();
                    // Builds word details as JSON, for example [{"word":"cat","score":80}], stored
                    // on the bean for the analysis screen.
                    for (int i = 0; i < details.size(); i++) {
                        JSONObject o = new JSONObject();
                        try {
                            o.put("word", details.get(i).getCharStr());
                            o.put("score", details.get(i).getScore());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        detialArray.put(o);
                    }
                    finalBean.setDetails(detialArray.toString());
                    // Only a strictly higher score replaces the best: 85 replaces a best of 80,
                    // and a null best counts as 0.
                    if (sorce_curr > (bestScore == null ? 0 : bestScore)) {
                        finalBean.setSorce_best(sorce_curr);
                        String best_path = new StringBuilder().append(FileUtil.getExerciseBestPath(context, unitid)).append(finalBean.getSentence_id()).append(".mp3").toString();
                        // The copy result becomes code; a non-zero code skips saving and shows a
                        // failure toast.
                        code = FileUtil.copySdcardFile(path, best_path);
                        finalBean.setUrl_best(best_path);
                    }
                    // Marks the exercise data as changed for other screens.
                    GlobalParams.exerciseDatabaseChange = true;
                    final int finalCode = code;
                    // Saving and redrawing run on the main thread because they touch the host
                    // activity and the list.
                    UIUtils.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalCode == 0) {
                                try {
                                    ((DoExerciseVideoActivity)context).saveSentenceBean(finalBean);
                                    notifyItemChanged(pos);
                                    // Position size is the footer row when a footer is set, so its
                                    // completion label refreshes.
                                    notifyItemChanged(centenceBeen.size());
                                    if (finalCode != 0) {
                                        Toast.makeText(context, "保存数据失败", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    UIUtils.showToastSafe("保存数据失败");
                                }
                            } else {
                                UIUtils.showToastSafe("保存数据失败");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Engine failures only keep the row in recording state until setyyBtnState is called.
     */
    @Override
    public void faild(String s, String s1, String s2, int i, String s3, Map<String, Object> map) {

    }

    /**
     * Written when a dsy result arrives and read later by that result's pool task.
     */
    private List<EvaResultBean.DataBean.ResultBean.EvaDetailsBean> evaDetailsBeans;


    /**
     * dsy engine result. The JSON is parsed on the calling thread, and the bean update runs on a
     * pool thread.
     */
    @Override
    public void dsyRecordEvaResult(int requestID, String tag) {
        mLogger.debug("dsyRecordEvaResult: " + tag);
        // The row is captured before going to the pool, so a later recording's setEventDown cannot
        // move this result.
        final int recPos = recordPos;

        final EvaResultBean beanDSY = JSONUtils.readValue(tag, EvaResultBean.class);
        evaDetailsBeans = beanDSY.getData().getResult().getEvaDetails();
        UIUtils.startTaskInThreadPool(new Runnable() {
            @Override
            public void run() {
                mLogger.debug("FUCK {}", "onResult-->path-->" + path);
                try {
                    // Engine scores are truncated to int by the casts, so 87.9 becomes 87.
                    int sorce_curr = (int) beanDSY.getData().getResult().getTotalScore();
                    accuracy = (int) beanDSY.getData().getResult().getAccuracy();
                    integrity = (int) beanDSY.getData().getResult().getIntegrity();
                    score_curr = sorce_curr;
                    mLogger.debug("FUCK {}", "onResult-->overall-->" + sorce_curr);
                    JSONArray detialArray = new JSONArray();
                    int fluecy = (int) beanDSY.getData().getResult().getFluency().getFluencyScore();
                    String mp3_path = beanDSY.getData().getRecordInfo().getFilePath();
                    // The task writes to the row recorded when the recording started, not to one
                    // taken from requestID. All result fields are read before this bounds check.
                    if (centenceBeen.size() <= recPos || recPos < 0) {

                        return;
                    }
                    final TableExerciseSentenceBean finalBean = centenceBeen.get(recPos);
                    finalBean.setMp3_url(mp3_path);
                    finalBean.setUrl_current(path);
                    finalBean.setDone(true);
                    finalBean.setFluency(fluecy);
                    finalBean.setAccuracy(accuracy);
                    finalBean.setIntegrity(integrity);
                    finalBean.setSorce_current(score_curr);
                    finalBean.setSeconds(New_VoiceUtils.getVoiceLength(path));
                    mLogger.debug("FUCK {}", "onResult-->path length-->" + New_VoiceUtils.getVoiceLength(path));
                    int code = 0;

                    // JSONObject.put can throw JSONException; the catch at the end then drops the
                    // rest of this update, including the save.
                    for (int i = 0; i < evaDetailsBeans.size(); i++) {
                        JSONObject o = new JSONObject();
                        o.put("word", evaDetailsBeans.get(i).getWord());
                        o.put("score", evaDetailsBeans.get(i).getScore());
                        detialArray.put(o);
                    }
                    finalBean.setDetails(detialArray.toString());
                    mLogger.debug("FUCK {}", "details onResult -->" + detialArray.toString());
                    Integer bestScore = finalBean.getSorce_best();
                    int bestScore_int = bestScore == null ? 0 : bestScore;

                    // A strictly higher score replaces the best, and a null best counts as 0; here
                    // the best copy is written as .wav.
                    if (score_curr > bestScore_int) {
                        finalBean.setSorce_best(score_curr);
                        String best_path = new StringBuilder().append(FileUtil.getExerciseBestPath(context, unitid)).append(finalBean.getSentence_id()).append(".wav").toString();
                        code = FileUtil.copySdcardFile(path, best_path);
                        finalBean.setUrl_best(best_path);
                    }
                    GlobalParams.exerciseDatabaseChange = true;
                    final int finalCode = code;
                    UIUtils.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalCode == 0) {
                                try {
                                    ((DoExerciseVideoActivity)context).saveSentenceBean(finalBean);
                                    // Redraws the row that was recorded, not the current pos.
                                    notifyItemChanged(recPos);
                                    notifyItemChanged(centenceBeen.size());
                                    if (finalCode != 0) {
                                        Toast.makeText(context, "保存数据失败", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    UIUtils.showToastSafe("保存数据失败");
                                }
                            } else {
                                UIUtils.showToastSafe("保存数据失败");
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void dsyRecordEvaError(int i, String s, String s1, String s2) {
        // Errors are only logged; the row's recording state is cleared by setyyBtnState.
        mLogger.error("dsy {}", "dsyRecordEvaError: " + i + "\n" + s + "\n" + s1 + "\n" + s2);

    }

    /**
     * Recording lifecycle events need no action here; the tick loop drives the progress display
     * instead.
     */
    @Override
    public void dsyRecordStart(String s, String s1) {

    }

    @Override
    public void dsyRecordFinished() {

    }

    @Override
    public void dsyRecordInitialize() {

    }

    @Override
    public void dsyRecording(int i) {

    }

    @Override
    public int getItemCount() {
        // Returns the sentence count plus one for a header and one for a footer if set; for
        // example, 5 sentences with a footer give 6 rows, with the footer at position 5.
        if (mHeaderView == null && mFooterView == null) {
            //既无头也无底部
            return centenceBeen.size();
        } else if (mHeaderView == null && mFooterView != null) {
            //有底部
            return centenceBeen.size() + 1;
        } else if (mHeaderView != null && mFooterView == null) {
            //有头部
            return centenceBeen.size() + 1;
        } else {
            //头部和底部
            return centenceBeen.size() + 2;
        }
    }
}
