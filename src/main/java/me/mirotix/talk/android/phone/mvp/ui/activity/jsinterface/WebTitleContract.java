/*
 * Contract between the view and the presenter: the presenter posts a map to a URL under a request
 * code, and the view gets that same code back on success or error.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.jsinterface;

import java.util.Map;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;

public interface WebTitleContract {

    interface IView extends IBaseView {
        void onPostSuccess(BaseBean baseBean, int requestcode);

        void onPostError(int requestcode);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void post(Map<String,String> map,String url,int requestcode);
    }
}
