/*
 * Binds an exam-taking view to its presenter. There are three upload calls, for work, exam and
 * competition, and each takes a raw Map. Work and competition results share
 * HomeCommiteWorkloadBean.DataEntity, while exam results use SubmitBean.DataEntity.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import java.util.Map;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.SubmitBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeCommiteWorkloadBean;

public interface DoExamContract {
    interface IView extends IBaseView {
        void finishUploadWork(HomeCommiteWorkloadBean.DataEntity dataEntity);
        void finishUploadExam(SubmitBean.DataEntity dataEntity);
        void finishUploadCompetition(HomeCommiteWorkloadBean.DataEntity dataEntity);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void uploadWork(Map tableWorkSubmitBean);
        void uploadExam(Map tableWorkSubmitBean);

        /**
         * Takes a boxed Long, so a null can be passed, and it has no matching view callback.
         */
        void workTotalDone(Long nowTime);

        void uploadCompetition(Map tableWorkSubmitBean);
    }
}
