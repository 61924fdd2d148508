/*
 * Uploads a new avatar in two parts. The uid map is converted by NetUtils.mapToDESStr without
 * addBaseData, and the file set by setFile is wrapped as a multipart form field. Both parts go to
 * HttpService.upLoadHeadImage.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api.setting;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;
import me.mirotix.talk.android.phone.utils.UserUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 *  修改用户头像
 */
public class UpLoadHeadImageApi extends BaseApi {

    private File file;

    /**
     * The file must be set to a non-null value before getObservable runs, because that method
     * dereferences it when building the part.
     */
    public void setFile(File file) {
        this.file = file;
    }

    public UpLoadHeadImageApi(HttpResultListener listener) {
        super(listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable getObservable(Retrofit retrofit) {

        HttpService httpService =  retrofit.create(HttpService.class);

        Map<String,String> map = new HashMap(16);
        map.put("uid", UserUtil.getUid());
        String md5Str = NetUtils.mapToDESStr(map);
        // The media type is always image/jpeg, whatever format the file actually has.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The form field name is "avatar", and the uploaded file name is the local file's name,
        // e.g. "head.png" for /cache/head.png.
        MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", file.getName(), requestFile);

        return httpService.upLoadHeadImage(md5Str,body);
    }
}
