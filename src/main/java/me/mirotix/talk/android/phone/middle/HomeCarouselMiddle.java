/*
 * Issues the home-page carousel request, which carries no parameters, tagged HOMECAROUSEL with a
 * HomeCarouserlBean for the response.
 */
package me.mirotix.talk.android.phone.middle;

import android.content.Context;

import com.DFHT.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.bean.HomeCarouserlBean;

public class HomeCarouselMiddle extends BaseMiddle {

    /**
     * 标识
     */
    public static final int HOMECAROUSEL = 1;

    public HomeCarouselMiddle(Context context, BaseActivityIF activityIF){
        super(activityIF,context);
    }

    /**
     * 首页轮播数据
     */
    public void getCarouselData(){

        // The map stays empty, but send still receives a map instance rather than null.
        Map<String, String> data = new HashMap<String, String>();

        send("http://api.talk.example/v1_0_1/site/shuffling", HOMECAROUSEL,data, new HomeCarouserlBean());
    }
}
