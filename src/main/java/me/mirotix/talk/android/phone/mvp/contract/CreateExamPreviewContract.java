/*
 * Binds an exam preview view to its presenter. The presenter creates an exam from a WorkDataBean
 * or loads exam info by id. The create result comes back as a plain BaseBean, and the info as
 * ExamInfoBean.ExamData.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamInfoBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDataBean;

public interface CreateExamPreviewContract {
    interface IView extends IBaseView {

        void createExamResult(BaseBean examInfoBean);

        void updateExamInfo(ExamInfoBean.ExamData examContentData);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void createExam(WorkDataBean bean);

        void getExamInfo(String examId);
    }
}
