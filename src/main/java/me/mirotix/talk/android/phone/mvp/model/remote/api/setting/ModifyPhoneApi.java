/*
 * Builds the phone change request from the new phone and its code, which come in through setters.
 * Unlike most requests here, uid is not set on the object: getObservable reads it from
 * UserUtil.getUid when it runs. The map then goes through addBaseData and NetUtils.mapToDESStr
 * into HttpService.modifyPhone.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api.setting;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;
import me.mirotix.talk.android.phone.utils.UserUtil;

import retrofit2.Retrofit;

/**
 *  修改手机号 (user/modifyphone): the new phone and the sms code sent to it.
 */
public class ModifyPhoneApi extends BaseApi {
    private String phone;
    private String checkcode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCheckcode(String checkcode) {
        this.checkcode = checkcode;
    }

    public ModifyPhoneApi(HttpResultListener listener) {
        super(listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        // Read when the request is built, so the user who is current at that moment is sent, not
        // the one current when the setters ran.
        map.put("uid", UserUtil.getUid());
        map.put("phone", phone);
        map.put("checkcode", checkcode);
        // Despite its name, md5Str holds whatever NetUtils.mapToDESStr returns for the mapped
        // values.
        String md5Str = NetUtils.mapToDESStr(addBaseData(map));
        return httpService.modifyPhone(md5Str);
    }
}
