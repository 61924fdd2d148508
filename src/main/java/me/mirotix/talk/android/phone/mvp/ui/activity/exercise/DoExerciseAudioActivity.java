/*
 * Runs a pronunciation exercise: it lists the sentences of one exercise part, lets the learner
 * hold a button to record the selected sentence, has a speech engine score the recording, and
 * saves the scores per sentence. The presenter loads sentences into updateSetenceList. When no
 * engine has been chosen yet, the presenter reports the server's choice through updateEngine,
 * which then builds the engine in creatEngine. A press starts recording through setEventDown and a
 * release stops it, and scores come back through getScore or dsyRecordEvaResult. Both result paths
 * update the sentence on a pool thread, copy a new best recording, then save and refresh on the
 * main thread, sharing the fields position, recordPosition, path and isTouch across these steps.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.exercise;

import android.content.Intent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bean.EvaResultBean;
import com.callback.DSYRecordCallBack;
import com.tt.bean.AccurateAnalysisBean;
import com.tt.callback.AIRecorderDetails;
import com.tt.callback.EngOkCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.httpbase.utils.JSONUtils;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.DoExerciseAudioContract;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseLessonBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExercisePartBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ChooseEngineBean;
import me.mirotix.talk.android.phone.mvp.presenter.exercise.DoExerciseAudioPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.DoExerciseAudioAdapter;
import me.mirotix.talk.android.phone.mvp.ui.view.LoudView;
import me.mirotix.talk.android.phone.utils.FileUtil;
import me.mirotix.talk.android.phone.utils.NetworkUtil;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.TimeUtil;
import me.mirotix.talk.android.phone.utils.UIUtils;
import me.mirotix.talk.android.phone.utils.UserUtil;
import me.mirotix.talk.android.phone.voiceengine.OnSpeechEngineLoaded;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngCreateUtils;
import me.mirotix.talk.android.phone.voiceengine.VoiceEngineUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoExerciseAudioActivity extends BaseMvpActivity<DoExerciseAudioContract.IPresenter> implements DoExerciseAudioContract.IView,OnSpeechEngineLoaded ,EngOkCallBack , DSYRecordCallBack {
	private static final Logger mLogger = LoggerFactory.getLogger(DoExerciseAudioActivity.class);
	@BindView(R.id.lv_exericises)ListView lv_exericises;
	private DoExerciseAudioAdapter adapter;
	/**
	 * The same list object is handed to the adapter, so filling it in place is what the list view
	 * shows.
	 */
	private List<TableExerciseSentenceBean> centences;
	private List<TableExerciseLessonBean> lessons;
	private List<TableExercisePartBean> parts;
	@BindView(R.id.ll_exercise_start) LinearLayout ll_exercise_start;//开始录音大父视图
	@BindView(R.id.rl_exercise_recordbg) RelativeLayout rl_exercise_recordbg;//开始录音小父视图
	@BindView(R.id.tv_exercise_content)TextView tv_exercise_content;//文本内容
	@BindView(R.id.tv_dsy_exercise_title) TextView tv_dsy_exercise_title;//上方提示文本
	/**
	 * Blocks a second press while one is held or being scored; set on press, cleared on release
	 * and by the result and failure callbacks.
	 */
	private boolean isTouch;
	/**
	 * Index into centences of the selected sentence; changed by list clicks and reset to 0 in
	 * onResume.
	 */
	private int position;
	/**
	 * Copy of position taken when recording starts, so dsyRecordEvaResult updates the recorded
	 * sentence even if the selection moves meanwhile.
	 */
	private int recordPosition;
	private VoiceEngineUtils util;
	@BindView(R.id.lv_exercise_loudView)LoudView lv_exercise_loudView;//loud的声控view
	/**
	 * Recording file of the latest press; overwritten by each press and read by both result
	 * callbacks.
	 */
	String path;
	/**
	 * partid and unitid are -1 when the intent lacks them; partid picks the sentences to load,
	 * while unitid picks the recording folders and goes along with each save.
	 */
	private long partid;
	private long unitid;

	//接口返回的引擎类型,为1时录音保存为mp3,否则为wav
	private int voiceEngineOption = -1;


	@Override
	protected DoExerciseAudioPresenter createPresenter() {
		return new DoExerciseAudioPresenter();
	}

	//初始化
	@SuppressWarnings("unused")
	@Override
	protected void initView() {
		mImageViewBack.setVisibility(View.VISIBLE);
		setTitleText("练习页");
		VoiceEngCreateUtils.typeNew = "";
		Intent intent = getIntent();
		//是否按照关卡作练习的首要id
		long lessonid = intent.getLongExtra("lessonid", -1);
		//是否按照单元作练习的首要id
		unitid = intent.getLongExtra("unitid", -1);
		//按照部分练习发过来的PartId
		partid = intent.getLongExtra("partid", -1);
		// 练习时长
		long exerciseTime = UserUtil.getExerciseTime(this);
		// On the first visit of a new day the stored exercise time is replaced by the current time
		// and the global progress flag is raised; same-day visits change nothing.
		long currentTime = System.currentTimeMillis();
		if (!TimeUtil.isSameDayOfMillis(exerciseTime, currentTime)) {
			UserUtil.saveExerciseTime(this,
					UserUtil.getExerciseDay(this) + 1);
			UserUtil.saveExerciseTime(this, currentTime);
			GlobalParams.exerciseProgressChange = true;
		}


		//初始化
		lessons = new ArrayList<TableExerciseLessonBean>();
		parts = new ArrayList<TableExercisePartBean>();
		centences = new ArrayList<TableExerciseSentenceBean>();
		// The click listener expects each row view's tag to hold its Integer index, which
		// setCurrentCentence casts.
		adapter = new DoExerciseAudioAdapter(this, centences, new View.OnClickListener() {
			@Override public void onClick(View v) {
				setCurrentCentence(v);
			}
		});
		lv_exericises.setAdapter(adapter);
		//根据部分Id拿到数据
		mPresenter.getSetenceList(partid);

		//如果已经选择过引擎,则直接创建引擎
		if(VoiceEngCreateUtils.ENGINE_CHOOSE == 0) {
			//选着哪个引擎接口
			mPresenter.chooseEngine(PreferencesUtils.getSchoolid(),"1");
		}else{
			// An engine chosen earlier is built at once; otherwise creatEngine runs from
			// updateEngine once the presenter answers.
			creatEngine();
		}

		//点击
		ll_exercise_start.setOnTouchListener(new View.OnTouchListener() {
			@Override public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// A second finger down during an active press is ignored.
						if (isTouch) {
							return true;
						}
						// With no sentence at position, such as on an empty list, nothing starts
						// and isTouch stays false.
						if (getCurrentCentence() == null) {
							return true;
						}
						New_VoiceUtils.getInstance().setIsClickForEx(true);
						New_VoiceUtils.stopVoice();
						adapter.setWorkState(true);
						isTouch = true;
						downRelativeLayout(getCurrentCentence().getEnglish());
						// The recorder helper is created on the first press and reused after that.
						if (null == util) {
							util = new VoiceEngineUtils(mContext, UserUtil.getUid());
						}
						// Without network no recording starts, but isTouch stays true until the
						// finger lifts.
						if (NetworkUtil.checkNetwork(mContext)) {
							tv_dsy_exercise_title.setVisibility(View.VISIBLE);
							tv_dsy_exercise_title.setText("正在连接引擎……");

							//处理点击
							setEventDown();

						} else {
							UIUtils.showToastSafe("网络异常，请检查网络");
						}
						return true;
					// Release or cancel stops both the recorder helper and the engine's
					// evaluation; either may be null if it was never started or built.
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
						New_VoiceUtils.getInstance().setIsClickForEx(false);
						adapter.setWorkState(false);
						isTouch = false;
						if (null != util) {
							util.stop();
						}
						if (VoiceEngCreateUtils.dsyEngine != null) {
							VoiceEngCreateUtils.dsyEngine.stopEvaluate();
						}
						tv_dsy_exercise_title.setVisibility(View.GONE);
						tv_exercise_content.setText("正在评分中...");
						// The record panel closes a second later; this runs on the UI thread, so
						// the Handler posts back to it.
						new Handler().postDelayed(new Runnable() {
							@Override public void run() {
								upRelativeLayout();
							}
						}, 1000);
						return true;
				}
				return true;
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning to the screen reselects the first sentence and clears the adapter's pre-read
		// index with -1.
		setPosition(0);
		if (adapter != null) {
			adapter.setPreReadposition(-1);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		New_VoiceUtils.pauseVoice();
	}

	@Override
	protected void onDestroy() {
		// Playback is stopped before the base class tears down the views.
		New_VoiceUtils.stopVoice();
		lv_exercise_loudView.onDestory();
		super.onDestroy();
	}


	@Override
	protected int getLayoutId() {
		return R.layout.activity_do_exercise_audio;
	}

	@Override
	public void onLoadSuccess(int pos) {

	}

	@Override
	public void onLoadError() {

	}

	/**
	 * 创建引擎
	 */
	private void creatEngine(){

		// With no engine chosen yet, option 1 from the server selects engine 1 and any other value
		// selects engine 2, including -1 when no usable answer came; for example engine 3 from the
		// server gives ENGINE_CHOOSE 2.
		if (VoiceEngCreateUtils.ENGINE_CHOOSE == 0) {

			int mode = (voiceEngineOption == 1) ? 1 : 2;

			if (mode == 1) {
				VoiceEngCreateUtils.ENGINE_CHOOSE = 1;
			} else {
				VoiceEngCreateUtils.ENGINE_CHOOSE = 2;
			}
		}

		//1、2之外的取值按0传入
		int option = VoiceEngCreateUtils.ENGINE_CHOOSE == 1 ? 1
				: (VoiceEngCreateUtils.ENGINE_CHOOSE == 2 ? 2 : 0);
		// ENGINE_CHOOSE is static and stays set, so later visits to initView skip the server
		// request and build the engine directly.
		VoiceEngCreateUtils.createEnginAndAIRecorder(DoExerciseAudioActivity.this,option);

	}

	@Override
	public void updateSetenceList(List<TableExerciseSentenceBean> beans) {
		// A null or empty result leaves the shown list as it is; otherwise the shared list is
		// refilled and the adapter's selection moves to the first row, while the position field is
		// left unchanged.
		if(beans!=null && beans.size()>0) {
			centences.clear();
			centences.addAll(beans);
			adapter.setPosition(0);
			lv_exericises.smoothScrollToPosition(0);
		}
	}

	/**
	 * 根据接口返回的引擎类型创建引擎
	 * @param bean
	 */
	@Override
	public void updateEngine(ChooseEngineBean bean) {
		if(bean != null) {
			// Only status 1 or 2 with data sets the option; other answers keep it at -1 and still
			// build engine 2. A null bean builds no engine.
			if((bean.getStatus() == 1 || bean.getStatus() == 2) && null != bean.getData()){
				voiceEngineOption = bean.getData().getEngine();
			}
			creatEngine();
		}
	}



	private void setCurrentCentence(View view) {
		// Reads the Integer index stored in the clicked row's tag.
		position = (Integer) view.getTag();
		adapter.setPosition(position);
	}

	private void setPosition(int pos) {
		position = pos;
		adapter.setPosition(position);
	}

	private TableExerciseSentenceBean getCurrentCentence() {
		// Returns null once position is past the end, for example position 0 on an empty list.
		if(position<centences.size()) {
			TableExerciseSentenceBean bean = centences.get(position);
			return bean;
		}
		return null;
	}


	/**
	 * Shows the record panel with the sentence text at size 30 over a transparent button
	 * background.
	 */
	private void downRelativeLayout(String text) {
		ll_exercise_start.setBackgroundColor(getResources().getColor(R.color.transparent));
		rl_exercise_recordbg.setVisibility(View.VISIBLE);
		tv_exercise_content.setTextSize(30);
		tv_exercise_content.setText(text);
	}


	/**
	 * Stops the level animation and restores the grey button background.
	 */
	private void upRelativeLayout() {
		lv_exercise_loudView.stopChange();
		ll_exercise_start.setBackgroundColor(getResources().getColor(R.color.gray_bg));
		rl_exercise_recordbg.setVisibility(View.GONE);
	}

	/**
	 * 处理点击
	 */
	private void setEventDown(){
			// Called only after ACTION_DOWN found a sentence, so centence is not null here.
			final TableExerciseSentenceBean centence = getCurrentCentence();
			recordPosition = position;
			// The extension follows the chosen engine: engine 1 gives .mp3, any other .wav.
			// Sentence id 42 gives "<current dir>42.wav".
			if (VoiceEngCreateUtils.ENGINE_CHOOSE == 1) {
				path = FileUtil.getExerciseCurrentPath(DoExerciseAudioActivity.this, unitid) + centence.getSentence_id() + ".mp3";
			} else {
				path = FileUtil.getExerciseCurrentPath(DoExerciseAudioActivity.this, unitid) + centence.getSentence_id() + ".wav";
			}
			// The sentence travels with the recording and comes back as holderObj in getScore.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("centence", centence);
			File f = new File(path);
			// An earlier recording of the same sentence is removed first so the new one starts
			// without an old file.
			if (f.exists()) {
				f.delete();
			}
			tv_dsy_exercise_title.setText("开始录音");
			lv_exercise_loudView.startChange();

			// This activity is passed as both result callbacks; position is passed as the index
			// getScore receives back.
			util.start(centence.getEnglish(), path, centence.getSentence_id() + "", position, map, DoExerciseAudioActivity.this,DoExerciseAudioActivity.this);
	}

	@Override
	public void getScore(final String score, final String path, String url, final int position, final List<AIRecorderDetails> details, final Map<String, Object> holderObj,final AccurateAnalysisBean accurateAnalysisBean) {
		// isTouch is cleared at once; parsing, file copying and JSON building then run on a pool
		// thread.
		isTouch = false;
		UIUtils.startTaskInThreadPool(new Runnable() {
			@Override public void run() {
				final String mp3_url = (String) holderObj.get("mp3_url");
				// The score must be integer text, such as "85"; a value like "85.5" throws here
				// and nothing is saved.
				int finalScore = Integer.parseInt(score);
				int code = 0;

				// An index outside the list skips the update and the save entirely.
				if (centences.size() > position&&position>=0) {
					TableExerciseSentenceBean finalBean = centences.get(position);
					finalBean.setAccuracy(accurateAnalysisBean.getAccuracy());
					finalBean.setIntegrity(accurateAnalysisBean.getIntegrity());
					finalBean.setFluency(accurateAnalysisBean.getFluency());
					finalBean.setMp3_url(mp3_url);
					finalBean.setUrl_current(path);
					finalBean.setDone(true);
					finalBean.setSorce_current(finalScore);
					finalBean.setSeconds(New_VoiceUtils.getVoiceLength(path));
					finalBean.setImg_path("");
					finalBean.setRole("");
					finalBean.setAnswer("");


					Integer bestScore = finalBean.getSorce_best();
					//details 是评测返回的逐词结果
					JSONArray array = new JSONArray();
					for (int i = 0; i < details.size(); i++) {
						JSONObject sub = new JSONObject();
						try {
							sub.put("word", details.get(i).getCharStr());//单词
							sub.put("score", details.get(i).getScore());//分值
						} catch (JSONException e) {
							e.printStackTrace();
						}
						array.put(sub);
					}
					finalBean.setDetails(array.toString());

					// A missing best counts as 0 and only a strictly higher score wins: best 70
					// and new 85 stores 85 and copies the recording to the best folder as .mp3,
					// while a tie keeps the old best.
					if (finalScore > (bestScore == null ? 0 : bestScore)) {
						finalBean.setSorce_best(finalScore);
						String bestPath = FileUtil.getExerciseBestPath(mContext, unitid) + finalBean.getSentence_id() + ".mp3";
						// A nonzero copy result skips the save and shows the failure toast.
						code = FileUtil.copySdcardFile(path, bestPath);
						finalBean.setUrl_best(bestPath);
					}
					// Raised whenever a sentence was updated, whether or not the later save
					// succeeds.
					GlobalParams.exerciseDatabaseChange = true;
					final int finalCode = code;
					// Saving and list refresh happen on the main thread; the pool thread only
					// prepares the bean.
					UIUtils.runInMainThread(new Runnable() {
						@Override public void run() {
							if (finalCode == 0) {
								try {
									mPresenter.saveSetenceBean(finalBean, unitid);
									adapter.notifyDataSetChanged();
									hideMyprogressDialog();
									if (finalCode != 0) {
										Toast.makeText(mContext, "保存数据失败", Toast.LENGTH_SHORT).show();
									}
									isTouch = false;
								} catch (Exception e) {
									e.printStackTrace();
									isTouch = false;
									UIUtils.showToastSafe("保存数据失败");
								}
							} else {
								hideMyprogressDialog();
								isTouch = false;
								Toast.makeText(mContext, "保存数据失败", Toast.LENGTH_SHORT).show();
							}
						}
					});
				}
			}
		});

	}

	@Override
	public void faild(String s, String failMsg, String s2, int i, String s3, Map<String, Object> map) {
		// A failed score clears the press guard so the learner can try again.
		hideMyprogressDialog();
		isTouch = false;
		mLogger.error("评分失败喽~~");
		UIUtils.showToastSafe("评分系统故障,请尝试重新进入");
	}


	@Override public void dsyRecording(int arg0) {
	}

	@Override public void dsyRecordStart(String path, String id) {

	}

	/**
	 * Uses the path and position fields set by the latest press, so the result is tied to the
	 * most recent recording.
	 */
	@Override public void dsyRecordEvaResult(int i, String s) {
		mLogger.debug("dsyRecordEvaResult: " + s);
		// recordPosition is copied before the thread switch, so a new press during scoring cannot
		// change which sentence is updated.
		final int recPos = recordPosition;
		//录音结果及评估数据返回
		final EvaResultBean beanDSY = JSONUtils.readValue(s, EvaResultBean.class);
		final List<EvaResultBean.DataBean.ResultBean.EvaDetailsBean> evaDetailsBeanDSY = beanDSY.getData().getResult().getEvaDetails();
		UIUtils.startTaskInThreadPool(new Runnable() {
			@Override public void run() {
				mLogger.debug("FUCK onResult-->path-->" + path);
				try {
					//dsy数据回调
					float accuracy = beanDSY.getData().getResult().getAccuracy();
					float integr = beanDSY.getData().getResult().getIntegrity();
					float fluency = beanDSY.getData().getResult().getFluency().getFluencyScore();
					mLogger.debug("dsy ancc：" + beanDSY.getData().getResult().getAccuracy() + "\nintegr：" + integr + "\nfluency：" + fluency);
					// Engine scores are floats cut to int, so 87.9 is stored as 87.
					int finalScore = (int) beanDSY.getData().getResult().getTotalScore();
					int code = 0;

					if (centences.size() > recPos&&recPos>=0) {
						TableExerciseSentenceBean finalBean = centences.get(recPos);
						// The engine's own record file path is stored as the sentence's mp3_url.
						finalBean.setMp3_url(beanDSY.getData().getRecordInfo().getFilePath());
						finalBean.setUrl_current(path);
						finalBean.setDone(true);
						finalBean.setFluency((int) fluency);
						finalBean.setAccuracy((int) accuracy);
						finalBean.setIntegrity((int) integr);
						finalBean.setSorce_current((int) beanDSY.getData().getResult().getTotalScore());
						finalBean.setSeconds(New_VoiceUtils.getVoiceLength(path));
						mLogger.debug("dsy 保存到数据库ancc：" + finalBean.getAccuracy() + "\nintegr：" + finalBean.getIntegrity() + "\nfluency：" + finalBean.getFluency());
						mLogger.debug("FUCK onResult-->path length-->" + New_VoiceUtils.getVoiceLength(path));
						//details 是dsy返回的 json
						JSONArray array = new JSONArray();
						for (int i = 0; i < evaDetailsBeanDSY.size(); i++) {
							JSONObject sub = new JSONObject();
							sub.put("word", evaDetailsBeanDSY.get(i).getWord());//单词
							sub.put("score", evaDetailsBeanDSY.get(i).getScore());//分值
							array.put(sub);
						}
						finalBean.setDetails(array.toString());

						Integer bestScore = finalBean.getSorce_best();
						// Same best rule as getScore, but the best copy is saved as .wav.
						if (finalScore > (bestScore == null ? 0 : bestScore)) {
							finalBean.setSorce_best(finalScore);
							String bestPath = FileUtil.getExerciseBestPath(mContext, unitid) + finalBean.getSentence_id()
									+ ".wav";
							code = FileUtil.copySdcardFile(path, bestPath);
							finalBean.setUrl_best(bestPath);
						}
						GlobalParams.exerciseDatabaseChange = true;
						final int finalCode = code;
						UIUtils.runInMainThread(new Runnable() {
							@Override public void run() {
								if (finalCode == 0) {
									try {
										mPresenter.saveSetenceBean(finalBean, unitid);
										adapter.notifyDataSetChanged();
										hideMyprogressDialog();
										if (finalCode != 0) {
											Toast.makeText(mContext, "保存数据失败", Toast.LENGTH_SHORT).show();
										}
										isTouch = false;
									} catch (Exception e) {
										e.printStackTrace();
										isTouch = false;
										UIUtils.showToastSafe("保存数据失败");
									}
								} else {
									hideMyprogressDialog();
									isTouch = false;
									Toast.makeText(mContext, "保存数据失败", Toast.LENGTH_SHORT).show();
								}
							}
						});
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override public void dsyRecordEvaError(int i, String s, String s1, String s2) {
		mLogger.debug("dsyRecordEvaError: " + i + "\n" + s + "\n" + s1 + "\n" + s2);
	}

	@Override public void dsyRecordInitialize() {

	}

	@Override public void dsyRecordFinished() {
	}
}
