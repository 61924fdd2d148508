/*
 * Builds the request for buying VIP through the Alipay channel. The caller sets the pay source and
 * VIP type, then getObservable packs them with the current uid into a map. The map goes through
 * addBaseData and NetUtils.mapToDESStr, and the resulting string is handed to
 * HttpService.getAliPayVip.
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
 *  开通VIP-购买 - 支付宝渠道
 */
public class AliPayVipApi extends BaseApi {

    //  pay_source    支付渠道
    private String pay_source;
    //  vip_type      vip类型
    private int vipType;

    /**
     * Both setters must run before getObservable, which reads the fields only when it builds the
     * map.
     */
    public void setPay_source(String pay_source) {
        this.pay_source = pay_source;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public AliPayVipApi(HttpResultListener listener) {
        super(listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable getObservable(Retrofit retrofit) {

        // Retrofit generates a new HttpService implementation on every call; nothing is cached on
        // this object.
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String,String> map = new HashMap(16);
        map.put("pay_source",pay_source);
        // vipType becomes text by concatenation, so 2 is sent as "2"; if setVipType was never
        // called, the int default sends "0".
        map.put("vip_type",""+vipType);
        map.put("uid", UserUtil.getUid());

        String md5Str = NetUtils.mapToDESStr(addBaseData(map));
        return httpService.getAliPayVip(md5Str);
    }
}
