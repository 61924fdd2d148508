/*
 * Plays an exercise video and lists its sentences for dubbing, then merges the sentence recordings
 * with the video. initView sets up the speech engine, reads the intent extras and asks the
 * presenter for the sentences. The engine is built at once, or later in updateEngine.
 * updateSetenceList fills the shared sentence list, loads the video and builds the adapter. The
 * first position callback seeks to the first sentence and pauses. Player callbacks toggle the
 * adapter's button state. setClippingAudio runs the merge on a worker thread and hands the mp4 and
 * wav paths to the adapter through endMerger.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.exercise;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansosdk.videoeditor.LanSoEditor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.DoExerciseVideoContract;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ChooseEngineBean;
import me.mirotix.talk.android.phone.mvp.presenter.exercise.DoExerciseVideoPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.DoExerciseVideoAdapter;
import me.mirotix.talk.android.phone.mvp.ui.view.audio.OnViedoViewPositionListener;
import me.mirotix.talk.android.phone.mvp.ui.view.audio.VedioView;
import me.mirotix.talk.android.phone.utils.FileUtil;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.StringUtil;
import me.mirotix.talk.android.phone.voiceengine.OnSpeechEngineLoaded;
import me.mirotix.talk.android.phone.voiceengine.VideoEditorSon;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngCreateUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoExerciseVideoActivity extends BaseMvpActivity<DoExerciseVideoContract.IPresenter> implements DoExerciseVideoContract.IView, OnSpeechEngineLoaded, OnViedoViewPositionListener {

    private final static Logger                 mLogger = LoggerFactory.getLogger(DoExerciseAudioActivity.class);
    @BindView(R.id.rly_doubbing_list)
    RecyclerView rlyDoubbingList;
    @BindView(R.id.py_video)
    VedioView    pyVideo;

    private DoExerciseVideoAdapter  adapter;
    private String                  video_path;
    private List<TableExerciseSentenceBean> centences;
    /**
     * Engine choice reported by the server. It stays -1 until updateEngine gets a status 1 or 2
     * answer with data, and any value other than 1 makes creatEngine pick engine 2.
     */
    public  int     voiceEngineOption = -1;
    public  long    unitid;
    private long    part_id;
    /**
     * One-shot flag set by the first currentPosition callback, so the seek-and-pause to the first
     * sentence happens once per activity instance.
     */
    private boolean isF;
    private String  bookName;
    /**
     * Rebuilt on each setClippingAudio call: one file per sentence recording, plus inserted "test"
     * wav files for gaps of at least one unit.
     */
    List<File> aacPathList;

    @Override
    protected DoExerciseVideoPresenter createPresenter() {
        return new DoExerciseVideoPresenter();
    }
    @Override
    protected void initView() {
        aacPathList = new ArrayList<>();
        VoiceEngCreateUtils.typeNew = "";
        // A non-zero ENGINE_CHOOSE is a choice already stored in the static field, so the engine
        // is built now. Otherwise the server is asked first, and updateEngine builds the engine
        // when the answer arrives.
        if (VoiceEngCreateUtils.ENGINE_CHOOSE != 0) {
            creatEngine();
        } else {
            mPresenter.chooseEngine(PreferencesUtils.getSchoolid(), "5");
        }
        centences = new ArrayList<>();
        bookName = getIntent().getStringExtra("bookname");
        // Both ids fall back to -1 when the extra is missing. part_id selects which sentences the
        // presenter loads.
        unitid = getIntent().getLongExtra("unitid", -1);
        part_id = getIntent().getLongExtra("part_id", -1);
        video_path = getIntent().getStringExtra("video_path");
        LanSoEditor.initSDK(getApplicationContext(), null);
        mPresenter.getSetenceList(part_id);
    }

    @OnClick(R.id.civ_back)
    public void onClick() {
        finish();
    }
    /**
     * Zeroes every item animation and turns off change animations so that rows updated through the
     * adapter redraw in place without a cross-fade. The cast needs the list's animator to be a
     * SimpleItemAnimator, which the default animator is.
     */
    public void closeDefaultAnimator() {
        rlyDoubbingList.getItemAnimator().setAddDuration(0);
        rlyDoubbingList.getItemAnimator().setChangeDuration(0);
        rlyDoubbingList.getItemAnimator().setMoveDuration(0);
        rlyDoubbingList.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) rlyDoubbingList.getItemAnimator()).setSupportsChangeAnimations(false);
    }
    /**
     * Seeks the player to the given sentence's video_start..video_end span after calling
     * setVolume(false). Null start or end values go through StringUtil.getIntegerNotnull before
     * the seek.
     */
    public void playSectionVideo(TableExerciseSentenceBean tableExerciseSentenceBean) {
        setVolume(false);
        int end_time = tableExerciseSentenceBean.getVideo_end();
        pyVideo.playerSeekToPosition(StringUtil.getIntegerNotnull(tableExerciseSentenceBean.getVideo_start()), StringUtil.getIntegerNotnull(tableExerciseSentenceBean.getVideo_end()));
    }
    public void setVolume(boolean isVolume) {
        pyVideo.setVolume(isVolume);
    }

    public void setPause() {
        pyVideo.playerPause();
    }

    private VideoEditorSon videoEditorSon = new VideoEditorSon();
    /**
     * Needs a non-empty sentence list, because both the gap check and the output folder read the
     * first sentence.
     */
    public void setClippingAudio() {
        aacPathList.clear();
        // Posted to the UI thread because it shows and hides the progress dialog and a toast. The
        // merge itself runs on a background thread.
        runOnUiThread(new Runnable() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            public void run() {
                showMyprogressDialog();
                String filePath = FileUtil.getExerciseExamplePath(DoExerciseVideoActivity.this, 1000000000);
                for (int i = 0; i < centences.size(); i++) {
                    aacPathList.add(new File(centences.get(i).getUrl_current()));
                    // Before the first sentence, a gap file named after the first start value is
                    // inserted at index 0 when that value is at least one unit after
                    // getDoubleValue. For example, a start of 2500 becomes 2 and gives test2.wav.
                    if (i == 0 && getDoubleValue(centences.get(0).getVideo_start()) >= 1) {
                        aacPathList.add(i, new File(filePath + "test" + getDoubleValue(centences.get(0).getVideo_start()) + ".wav"));
                    } else if (i != 0) {
                        // For later sentences, the gap is this sentence's start minus the previous
                        // sentence's end, both truncated. For example, an end of 4000 and a start
                        // of 6200 give 6 - 4 = 2, so test2.wav is inserted at index i.
                        if ((getDoubleValue(centences.get(i).getVideo_start()) - getDoubleValue(centences.get(i - 1).getVideo_end())) >= 1) {
                            aacPathList.add(i, new File(filePath + "test" + (getDoubleValue(centences.get(i).getVideo_start()) - getDoubleValue(centences.get(i - 1).getVideo_end())) + ".wav"));
                        }
                    }
                }
                new Thread(new Runnable() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
                    public void run() {
                try {
                    String path = centences.get(0).getUrl_current();
                    mLogger.debug("yykss run: " + path);
                    // Keeps the folder part of the first recording's path, trailing slash
                    // included. For example, "/a/b/c.wav" gives "/a/b/" because the 5-character
                    // name "c.wav" is cut from the end.
                    String sPath = path.substring(0, path.length() - path.substring(path.lastIndexOf("/") + 1).length());
                    mLogger.debug("yykss run: " + sPath);
                    // Any mute.mp4 left in that folder is deleted first, so the merge writes a
                    // fresh file.
                    if (FileUtil.fileIsExists(sPath + "mute" + ".mp4")) {
                        FileUtil.deleteFile(new File(sPath + "mute" + ".mp4"));
                    }

                    final String mp4 = videoEditorSon.executeVideoMergeAudioMore(video_path, centences, sPath + "mute" + ".mp4");//对mp4文件合成
                    mLogger.debug("yykss mp4: " + mp4);
                    // A null or empty mp4 path counts as failure. The wav merge runs only after
                    // the mp4 merge succeeds, and its result is passed on unchecked.
                    if (mp4 != null && !"".equals(mp4)) {
                        final String wav = videoEditorSon.executeVideoMergeAudioMore(video_path, centences, sPath + "mute" + ".wav");//对wav文件合成

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideMyprogressDialog();
                                endMerger(wav, mp4);
                            }
                        });
                        mLogger.debug("yykss wav: " + wav);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideMyprogressDialog();
                                showToast("合成失败");
                            }
                        });
                        mLogger.debug("yykss wav: " + "合成失败");
                    }


                } catch (Exception e) {
                    // Any exception from the path handling or from either merge ends like a failed
                    // merge: the dialog is hidden and the failure toast is shown on the UI thread.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideMyprogressDialog();
                            showToast("合成失败");
                        }
                    });
                }
                    }
                }).start();

            }
        });

    }
    /**
     * Runs on the UI thread after a successful merge. Hiding the dialog again is harmless, and the
     * adapter then receives both output paths.
     */
    public void endMerger(final String wav, final String mp4) {
        hideMyprogressDialog();
        adapter.startJump(wav, mp4);
    }
    /**
     * Divides by 1000 and truncates. The integer division by 100 already drops the remainder, so
     * Math.round changes nothing. For example, 12345 becomes 123, then 12.3, then 12, and -1500
     * becomes -1.
     */
    private int getDoubleValue(int i) {
        double d = Math.round(i / 100);
        return (int) (d / 10);
    }
    public void saveSentenceBean(TableExerciseSentenceBean sentenceBean) {
        mPresenter.saveSetenceBean(sentenceBean, unitid);
    }
    /**
     * When nothing is stored yet, engine 1 is picked only if the server chose 1; anything else,
     * including the default -1, picks 2. The choice is saved in the static field for later
     * screens. A stored value other than 1 or 2 leaves engine at 0.
     */
    private void creatEngine() {
        int engine = 0;

        if (VoiceEngCreateUtils.ENGINE_CHOOSE == 0) {
            engine = voiceEngineOption == 1 ? 1 : 2;
            if (engine == 1) {
                VoiceEngCreateUtils.ENGINE_CHOOSE = 1;
            } else {
                VoiceEngCreateUtils.ENGINE_CHOOSE = 2;
            }
        } else {
            if (VoiceEngCreateUtils.ENGINE_CHOOSE == 1) {
                engine = 1;
            } else if (VoiceEngCreateUtils.ENGINE_CHOOSE == 2) {
                engine = 2;
            }
        }
        VoiceEngCreateUtils.createEnginAndAIRecorder(this, engine);
    }

    @Override
    public void updateSetenceList(List<TableExerciseSentenceBean> tableExerciseSentenceBeans) {
        // A null or empty result is ignored, so the adapter stays null and the video is never
        // loaded. Animations are disabled before the adapter is attached.
        if (tableExerciseSentenceBeans != null && tableExerciseSentenceBeans.size() > 0) {
            centences.clear();
            centences.addAll(tableExerciseSentenceBeans);
            pyVideo.setViewURL(StringUtil.getShowText(video_path), true, this);
            adapter = new DoExerciseVideoAdapter(DoExerciseVideoActivity.this, centences, unitid, video_path, bookName);
            // Inflated without a parent, so the footer's root layout params from the XML are not
            // applied.
            View foot = LayoutInflater.from(DoExerciseVideoActivity.this).inflate(R.layout.video_doubbing_footview, null);
            closeDefaultAnimator();
            rlyDoubbingList.setLayoutManager(new LinearLayoutManager(this));
            rlyDoubbingList.setAdapter(adapter);
            adapter.setFooterView(foot);
        }

    }

    @Override
    public void updateEngine(ChooseEngineBean chooseEngineBean) {
        // A null bean builds no engine. Any other status keeps voiceEngineOption at -1, which
        // leads to engine 2.
        if (chooseEngineBean != null) {
            if (chooseEngineBean.getStatus() == 1 || chooseEngineBean.getStatus() == 2) {
                if (chooseEngineBean.getData() != null) {
                    voiceEngineOption = chooseEngineBean.getData().getEngine();
                }
            }
            creatEngine();
        }
    }

    @Override
    public void currentPosition(int current) {
        // Only the first position report acts: it parks the player on the first sentence's span,
        // paused, instead of playing from the start.
        if (!isF) {
            isF = true;
            pyVideo.playerSeekToPosition(StringUtil.getIntegerNotnull(centences.get(0).getVideo_start()), StringUtil.getIntegerNotnull(centences.get(0).getVideo_end()));
            pyVideo.playerPause();
        }
    }

    @Override
    public void onLoadSuccess(int video_time) {
    }

    @Override
    public void onLoadError() {

    }

    /**
     * Completion and onVideoPause clear the adapter's play-button state, and onTime sets it.
     */
    @Override
    public void onCompletion() {
        adapter.setyyBtnState(false);
    }

    @Override
    public void prepared() {
    }

    @Override
    public void onvPause() {
    }

    @Override
    public void onReplay() {

    }

    @Override
    public void onjStart() {

    }

    @Override
    public void onVideoPause() {
        adapter.setyyBtnState(false);
    }

    @Override
    public void onTime() {
        adapter.setyyBtnState(true);
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class tears down the activity.
        pyVideo.onDestory();
        super.onDestroy();
        // the adapter only exists once a non-empty sentence list has arrived
        if (adapter != null) {
            adapter.engineStop();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity directly, the same as the civ_back button, and the key is not
        // passed to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_exercise_video;
    }

}
