/*
 * Binds a study list view to its presenter. The presenter requests one int page at a time and
 * hands the view the whole DiligentStudyListBean.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.DiligentStudyListBean;

public interface DiligentStudyListContact {
    interface IView extends IBaseView{
        public void onScuccessDiligentStudyList(DiligentStudyListBean result);
    }
    interface IPresenter extends IBasePresenter<IView>{
        public void  postDiligentStudyList(int page);
    }
}
