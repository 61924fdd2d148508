/*
 * Builds the HttpService.regist call from ten public fields. Callers fill the fields either by
 * assigning them directly or through setParam, and getObservable then maps each field to a request
 * key. The map goes through addBaseData and NetUtils.mapToDESStr to become the service's single
 * argument.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;

import retrofit2.Retrofit;

/**
 * 注册
 */
public class RegistApi extends BaseApi {

    //参数
    public String name;
    public int role;
    public String phone;
    public String checkCode;
    public String password;
    public String adress;
    public String adress_code;
    public String school_id;
    public String grade_code;
    public String class_id;


    /**
     * Copies the ten values after the first parameter into the matching fields. The first
     * parameter, s, is not stored.
     */
    public void setParam(String s, String name, int role, String phone, String checkCode, String password,
                         String adress, String adress_code, String school_id, String grade_code, String class_id) {
        this.name = name;
        this.role = role;
        this.phone = phone;
        this.checkCode = checkCode;
        this.password = password;
        this.adress = adress;
        this.adress_code = adress_code;
        this.school_id = school_id;
        this.grade_code = grade_code;
        this.class_id = class_id;
    }

    public RegistApi(HttpResultListener onResultListener) {
        super(onResultListener);
    }

    /**
     * Each key matches its field name except checkCode, which is sent as the lowercase key
     * "checkcode". Renaming either side changes what is sent.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService service = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("name", name);
        // role is an int, so it is turned into decimal text; for example, 2 becomes "2". If it was
        // never set, it is sent as "0" rather than null.
        map.put("role", role + "");
        map.put("phone", phone);
        map.put("checkcode", checkCode);
        map.put("password", password);
        map.put("adress", adress);
        map.put("adress_code", adress_code);
        map.put("school_id", school_id);
        map.put("grade_code", grade_code);
        map.put("class_id", class_id);

        return service.regist(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
