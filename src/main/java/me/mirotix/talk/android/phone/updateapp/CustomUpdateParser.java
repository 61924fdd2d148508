package me.mirotix.talk.android.phone.updateapp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import me.mirotix.talk.android.phone.app.App;

/**
 * Reads the update server's answer to app/checkupdate: {status, msg, data: {version,
 * version_name, content, size (KB), force (1 = must update), url, has_update (1 = newer than the
 * version sent)}}. A relative download address is taken on the base-URL setting.
 */
public class CustomUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        JSONObject reply = JSON.parseObject(json);
        if (reply == null || reply.getIntValue("status") != 1 || reply.getJSONObject("data") == null) {
            return null;
        }
        JSONObject data = reply.getJSONObject("data");
        String url = data.getString("url");
        if (url != null && !url.startsWith("http")) {
            url = App.getBaseUrl() + url.replaceFirst("^/", "");
        }
        return new UpdateEntity()
                .setHasUpdate(data.getIntValue("has_update") == 1)
                .setForce(data.getIntValue("force") == 1)
                .setVersionName(data.getString("version_name"))
                .setUpdateContent(data.getString("content"))
                .setSize(data.getLongValue("size"))
                .setDownloadUrl(url);
    }
}
