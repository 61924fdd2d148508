/*
 * Binds a competition view to its presenter. postCompetitionBarInfo takes no arguments, and the
 * view receives the whole CompetitionPaperInfoBean rather than a nested data part.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.CompetitionPaperInfoBean;

public interface CompetitionBarContract {

    interface IView extends IBaseView{
        public void onSuccessCompetitionBar(CompetitionPaperInfoBean result);
    }
    interface IPresenter extends IBasePresenter<IView>{
        public void postCompetitionBarInfo();
    }
}
