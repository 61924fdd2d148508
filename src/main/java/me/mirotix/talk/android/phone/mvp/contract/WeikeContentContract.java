/*
 * Declares the view and presenter for paged Weike content lists. The four presenter variants
 * differ in whether they take a content id and which list they request. All four report through
 * the same two view callbacks.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikeContentBean;

public interface WeikeContentContract {
    interface IView extends IBaseView {

        void onSuccessWeikeContent(WeikeContentBean contentBean);

        /**
         * Takes no arguments, so the view learns only that a request failed, not which one or why.
         */
        void onFailedWeikeContent();

    }

    interface IPresenter extends IBasePresenter<IView> {

        /**
         * Paging values are strings, not numbers, so callers must format them before the call.
         */
        void postWeikeContent(String contentId, String grade, String pageIndex, String pageSize);

        void postWeikeHotContent(String grade, String pageIndex, String pageSize);

        void postWeikeAllContent(String grade, String pageIndex, String pageSize);

        void postWeikeHotHaveGradeContent(String contentId, String grade, String pageIndex, String pageSize);
    }
}
