/*
 * Uploads a recorded wav file together with the user and quiz it belongs to, as a multipart
 * request. The "data" part holds uid and quiz_id encoded by NetUtils.mapToDESStr, and the "file"
 * part holds the audio sent as audio/wav. The three setters only store values, and getObservable
 * reads them all, so each must be set beforehand.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * 类描述: 上传wav接口  第一个参数必须是 'data' 第二个 'file'
 */
public class UploadWavApi extends BaseApi {

    private File file;
    private String uid;
    private String quiz_id;

    public UploadWavApi(HttpResultListener listener) {
        super(listener);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setQuiz_id(String quiz_id) {
        this.quiz_id = quiz_id;
    }

    public void setFile(File file) {
        this.file = file;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService service = retrofit.create(HttpService.class);
        Map map = new HashMap(16);
        // The data map holds only these two keys. It is not passed through addBaseData, so nothing
        // else is encoded with them.
        map.put("uid",uid);
        map.put("quiz_id",quiz_id);
        MultipartBody.Part body;
        RequestBody requestBody;
        body = MultipartBody.Part.createFormData("data", NetUtils.mapToDESStr(map));
        requestBody = RequestBody.create(MediaType.parse("audio/wav"), file);
        // The local file hides the field of the same name, so this.file supplies the file name,
        // and the parts reach uploadWav in the order data, file.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", this.file.getName(), requestBody);
        return service.uploadWav(body, file);
    }
}
