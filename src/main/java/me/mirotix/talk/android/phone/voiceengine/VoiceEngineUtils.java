/*
 * Starts and stops speech evaluation on whichever engine VoiceEngCreateUtils reports, turning a
 * reference text into the request that engine expects. start reads the engine type and the shared
 * question type VoiceEngCreateUtils.typeNew on every call. The DSY path fills an
 * EvaRequestParamBean, splitting '#'-separated options through getAnswerDSY, and hands it to the
 * DSY engine. The SK path builds a cloud JSON request and starts AIRecorder with a
 * MyAIRecorderCallbackImpl. stop halts the recorder and the SK engine.
 */
package me.mirotix.talk.android.phone.voiceengine;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bean.EvaRequestParamBean;
import com.callback.DSYRecordCallBack;
import com.caltalin.EvaluateTypeEnum;
import com.caltalin.ScoreRankEnum;
import com.tt.AIRecorder;
import com.tt.SkConstants;
import com.tt.SkEgn;
import com.tt.callback.EngOkCallBack;
import com.tt.callback.impl.MyAIRecorderCallbackImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.mirotix.talk.android.phone.app.GlobalParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * des 语音评测管理类
 **/
public class VoiceEngineUtils {
    private static final Logger mLogger = LoggerFactory.getLogger(VoiceEngineUtils.class);
    /***用户信息*/
    private String userId;
    /**
     * Used for the failure toast and passed to the SK recorder callback.
     */
    private Context mContext;
    //开放半命题关键字
    public static String keyword = "";
    /**
     * Copied from VoiceEngCreateUtils.engine once in the constructor, so later changes to that
     * static value are not seen here.
     */
    private long engine;


    public VoiceEngineUtils(Context context, String userId) {
        mContext = context;
        this.userId = userId;
        engine = VoiceEngCreateUtils.engine;
    }

    /**
     * 开始评测
     *
     * @param refText     参考文本
     * @param audioSuffix 语音文件后缀
     * @param audioPath   语音文件路径
     * @param flag        次数建议传1
     */
    public int start(String refText, String audioPath, String audioSuffix, int flag, Map<String, Object> currentRecorderObj,
                     EngOkCallBack callBack, DSYRecordCallBack callBackDSY) {
        // Read on every call rather than cached, so switching engines between calls takes effect
        // at the next start.
        EngineType engineType = VoiceEngCreateUtils.getType();
        mLogger.debug("type:----------- " + engineType);
        mLogger.debug("yykpath start: " + audioPath);
        // Return values: -1 when no engine exists or the SK callback fails to start, 201 after
        // handing the request to DSY, otherwise the recorder's own start code.
        switch (engineType) {
            // Only a long toast is shown; the break falls through to the final return of -1.
            case TYPE_NULL:
                Toast.makeText(mContext, "引擎创建失败,请尝试重新进入", Toast.LENGTH_LONG).show();
                break;

            case TYPE_DSY:
                EvaRequestParamBean evaRequestParamBean = new EvaRequestParamBean();
                EvaRequestParamBean.AnswersArrBean answersArrBean = new EvaRequestParamBean.AnswersArrBean();

                mLogger.debug("dsy start: type_new=" + VoiceEngCreateUtils.typeNew);
                // For type "10" the options are '#'-separated and getAnswerDSY marks only the last
                // one correct, so "apple#pear#plum" sends apple 0, pear 0, plum 1.
                if (VoiceEngCreateUtils.typeNew.equals("10")) {//如果是火眼金睛
                    mLogger.debug("dsy==> EVA_TYPE_CHOICE");
                    //设置评测题型
                    evaRequestParamBean.setEvaluateType(EvaluateTypeEnum.EVA_TYPE_CHOICE);
                    //设置正确答案
                    String[] str = refText.split("#");
                    getAnswerDSY(str, evaRequestParamBean);
                } else if (VoiceEngCreateUtils.typeNew.equals("1")
                        || VoiceEngCreateUtils.typeNew.equals("2")
                        || VoiceEngCreateUtils.typeNew.equals("13")) {//如果是开放题或开放半命题
                    mLogger.debug("dsy==> EVA_TYPE_OPEN");
                    String[] str;
                    // For type "13" the static keyword, when not empty, replaces refText as the
                    // source of answers, and every answer is marked correct.
                    if (VoiceEngCreateUtils.typeNew.equals("13")) {//开放半命题
                        evaRequestParamBean.setEvaluateType(EvaluateTypeEnum.EVA_TYPE_OPEN);
                        if (keyword.equals("")) {
                            str = refText.split("#");
                        } else {
                            str = keyword.split("#");
                        }
                        getAnswerDSY(str, evaRequestParamBean);
                    } else {//开放题
                        evaRequestParamBean.setEvaluateType(EvaluateTypeEnum.EVA_TYPE_OPEN);
                        str = refText.split("#");
                        getAnswerDSY(str, evaRequestParamBean);
                    }

                } else {
                    // A paragraph is sent as a single correct answer holding the whole refText,
                    // with no '#' splitting.
                    if (VoiceEngCreateUtils.typeNew.equals("40")) {//朗读段落
                        mLogger.debug("dsy==> EVA_TYPE_PARA");
                        evaRequestParamBean.setEvaluateType(EvaluateTypeEnum.EVA_TYPE_PARA);
                        answersArrBean.setIsCorrect(1);
                        answersArrBean.setAnswer(refText);

                        List<EvaRequestParamBean.AnswersArrBean> answersArrList = new ArrayList<>();
                        answersArrList.add(answersArrBean);
                        evaRequestParamBean.setAnswersArr(answersArrList);
                    } else if (VoiceEngCreateUtils.typeNew.equals("18")) {//VIP单词
                        evaRequestParamBean.setEvaluateType(EvaluateTypeEnum.EVA_TYPE_CHOICE);
                        //设置正确答案
                        String[] str = refText.split("#");
                        getAnswerDSY(str, evaRequestParamBean);
                    } else {
                        // For every other type the presence of a space decides the kind: "good
                        // morning" is scored as a sentence, "hello" as a word.
                        if (refText.contains(" ")) {//句子或者短语
                            mLogger.debug("dsy==> EVA_TYPE_SENT");
                            evaRequestParamBean.setEvaluateType(EvaluateTypeEnum.EVA_TYPE_SENT);
                            answersArrBean.setIsCorrect(1);
                            answersArrBean.setAnswer(refText);
                            List<EvaRequestParamBean.AnswersArrBean> answersArrList = new ArrayList<>();
                            answersArrList.add(answersArrBean);
                            evaRequestParamBean.setAnswersArr(answersArrList);
                        } else {//单词
                            mLogger.debug("dsy==> EVA_TYPE_WORD");
                            evaRequestParamBean.setEvaluateType(EvaluateTypeEnum.EVA_TYPE_WORD);
                            answersArrBean.setIsCorrect(1);
                            answersArrBean.setAnswer(refText);
                            List<EvaRequestParamBean.AnswersArrBean> answersArrList = new ArrayList<>();
                            answersArrList.add(answersArrBean);
                            evaRequestParamBean.setAnswersArr(answersArrList);
                        }
                    }
                }
                //3位精确度
                evaRequestParamBean.setScoreRank(ScoreRankEnum.EVA_RANK_THOUSAND);
                //启动评测
                VoiceEngCreateUtils.dsyEngine.startEvaluate(audioPath, evaRequestParamBean, callBackDSY);
                mLogger.debug("dsy==> DSY开始录音" + JSON.toJSONString(evaRequestParamBean));
                // 201 is returned as soon as startEvaluate is called; the outcome comes back
                // through callBackDSY.
                return 201;

            case TYPE_SK:
                JSONObject jsonObj = new JSONObject();
                JSONObject app;
                JSONObject request;
                JSONObject audio;
                try {
                    // Fixed audio description for the cloud request: 16 kHz mono wav with 2 bytes
                    // per sample, compressed as speex.
                    audio = new JSONObject(
                            "{\"audioType\": \"wav\",\"sampleBytes\": 2,\"sampleRate\": 16000,\"channel\": 1,\"compress\": \"speex\"}");
                    app = new JSONObject();
                    app.put("userId", String.valueOf(userId));
                    jsonObj.put("app", app);
                    jsonObj.put("coreProvideType", "cloud");
                    //-----------------------------------请求信息--------------------------------//
                    request = new JSONObject();
                    request.put("rank", 100);
                    // Open types send the options as one string with '#' changed to '|', so "a#b"
                    // becomes "a|b"; qType is 6 for "13" and 7 for "1" or "2".
                    if (VoiceEngCreateUtils.typeNew.equals("1") || VoiceEngCreateUtils.typeNew.equals("2") || VoiceEngCreateUtils.typeNew.equals("13")) {//开放题或开放半命题
                        request.put("coreType", "open.eval");
                        request.put("refText", refText.replace("#", "|"));
                        if (VoiceEngCreateUtils.typeNew.equals("13")) {//开放半命题
                            request.put("qType", 6);//正整数，取值范围[1,7],表示对话的题型
                        } else {//开放题
                            request.put("qType", 7);//正整数，取值范围[1,7],表示对话的题型
                        }
                    } else {
                        // Here refText is sent unchanged; "10" and "40" pick their own core types
                        // and every other type falls back to en.sent.score.
                        if (VoiceEngCreateUtils.typeNew.equals("10")) {//火眼金睛
                            request.put("coreType", "choice.rec");
                            request.put("refText", refText);
                        } else if (VoiceEngCreateUtils.typeNew.equals("40")) {//文本朗读
                            request.put("coreType", "para.eval");
                            request.put("refText", refText);
                        } else {
                            request.put("coreType", "en.sent.score");
                            request.put("refText", refText);
                        }
                    }
                    mLogger.debug("typeNew=======》" + VoiceEngCreateUtils.typeNew + "===" + refText);
                    //返回更高精度
                    if (GlobalParams.is_double_score) {
                        request.put("precision", .1d);
                    }
                    request.put("type", "readaloud");
                    request.put("attachAudioUrl", 1);//返回音频路径

                    jsonObj.put("audio", audio);
                    jsonObj.put("request", request);

                    System.out.println(jsonObj.toString());
                    mLogger.debug("结果=======》" + JSON.toJSONString(jsonObj));
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                String json = jsonObj.toString();
                // The caller's map receives the request JSON under "json" before recording starts.
                currentRecorderObj.put("json", json);
                MyAIRecorderCallbackImpl myCallback = new MyAIRecorderCallbackImpl(mContext, refText, json, audioPath, audioSuffix, flag, currentRecorderObj, callBack);
                // The callback must start successfully before the recorder runs; a nonzero result
                // returns -1 and AIRecorder is never started.
                int i = myCallback.start();
                if (i != 0) {
                    return -1;
                }
                // The recorder's start code is returned to the caller as is.
                int iStart = AIRecorder.getInstance().start(audioPath, myCallback);
                mLogger.debug("FUCK==>第四步recorder调用start start1 == " + iStart);
                mLogger.debug("dsy==>启蒙者开始录音");
                return iStart;
        }
        // Reached only through the TYPE_NULL case, because the DSY and SK cases both return.
        return -1;
    }

    /**
     * 停止检测，供retry和finishBtn调用
     */
    public int stop() {
        // Stops the recorder first, then the SK engine held in SkConstants.engine, and returns
        // that engine's stop result; without a recorder instance nothing is stopped and 0 is
        // returned.
        if (AIRecorder.getInstance() != null) {
            AIRecorder.getInstance().stop();
            return SkEgn.skegn_stop(SkConstants.engine);
        }
        return 0;
    }

    /**
     * Builds a JSON array with one object per option holding its text. For type "10" each object
     * also gets an answer value: 2 for the last option and 0 for the rest. Any exception is
     * swallowed and the array built so far is returned.
     */
    private JSONArray getAnswer(String[] str) {
        JSONArray contentArray = new JSONArray();
        try {
            if (VoiceEngCreateUtils.typeNew.equals("10")) {
                for (int i = 0; i < str.length; i++) {
                    JSONObject jsonObject = new JSONObject();
                    if (i == str.length - 1) {
                        jsonObject.put("answer", 2);
                    } else {
                        jsonObject.put("answer", 0);
                    }
                    jsonObject.put("text", str[i]);
                    contentArray.put(jsonObject);
                }
            } else {
                for (int i = 0; i < str.length; i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("text", str[i]);
                    contentArray.put(jsonObject);
                }
            }
        } catch (Exception e) {
        }
        mLogger.debug("contentArray===>" + contentArray.toString());

        return contentArray;
    }

    /**
     * Replaces the bean's answer list on each call. For types "10" and "18" only the last piece is
     * marked correct (isCorrect 1) and the rest are marked 0. For every other type all pieces are
     * marked correct.
     */
    private void getAnswerDSY(String[] str, EvaRequestParamBean evaRequestParamBean) {
        List<EvaRequestParamBean.AnswersArrBean> answersArrList = new ArrayList<>();

        if (VoiceEngCreateUtils.typeNew.equals("10") || VoiceEngCreateUtils.typeNew.equals("18")) {//火眼金睛
            for (int i = 0; i < str.length; i++) {
                EvaRequestParamBean.AnswersArrBean answersArrBean = new EvaRequestParamBean.AnswersArrBean();
                if (i == str.length - 1) {//设置为正确
                    answersArrBean.setIsCorrect(1);
                    answersArrBean.setAnswer(str[i]);
                } else {//设置为错误
                    answersArrBean.setIsCorrect(0);
                    answersArrBean.setAnswer(str[i]);
                }
                answersArrList.add(answersArrBean);
                mLogger.debug("dsy==> getAnswerDSY: " + answersArrBean.toString());
            }
            evaRequestParamBean.setAnswersArr(answersArrList);
        } else {
            for (int i = 0; i < str.length; i++) {
                EvaRequestParamBean.AnswersArrBean answersArrBean = new EvaRequestParamBean.AnswersArrBean();
                //所有设置为正确
                answersArrBean.setIsCorrect(1);
                answersArrBean.setAnswer(str[i]);
                answersArrList.add(answersArrBean);
                mLogger.debug("dsy==> getAnswerDSY: " + answersArrBean.toString());
            }
            evaRequestParamBean.setAnswersArr(answersArrList);
        }

    }

}
