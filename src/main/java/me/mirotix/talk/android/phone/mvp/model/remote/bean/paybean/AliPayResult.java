package me.mirotix.talk.android.phone.mvp.model.remote.bean.paybean;

import java.util.Map;

/**
 * What Alipay's PayTask.payV2 hands back: the result status code ("9000" is paid) and the result
 * text.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
