/*
 * Declares the view and presenter for playing one Weike item. The presenter looks it up by a
 * string id, and the view receives it as a WeikePlayBean.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikePlayBean;

public interface WeikePlayContract {
    interface IView extends IBaseView {

        void onSuccessWeikePlay(WeikePlayBean playBean);

    }

    interface IPresenter extends IBasePresenter<IView> {

        void postWeikePlay(String weikeID);

    }

}
