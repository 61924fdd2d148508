package com.tt.callback;

import com.tt.bean.AccurateAnalysisBean;

import java.util.List;
import java.util.Map;

/**
 * 数据回调类
 *
 */

public interface EngOkCallBack {
    //获取数据的回调
    void getScore(String input, String inputShow, String audioType, int frequency, List<AIRecorderDetails> details, Map<String, Object> map, AccurateAnalysisBean accurateAnalysisBean);

    //出错时的回调
    void faild(String input, String inputShow, String audioType, int type, String errorNo, Map<String, Object> errDesc);
}
