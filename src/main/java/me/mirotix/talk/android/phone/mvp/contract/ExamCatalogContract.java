/*
 * Contract between the exam-catalog screen and its presenter. Requests go through IPresenter and
 * return nothing. Results come back through the IView update methods. Ids are passed as strings,
 * except stu_job_id, which is a long in the two work requests.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ChooseEngineBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamBarCatalogBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.RanksBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDetailBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkCatalogBean;

public interface ExamCatalogContract {
    interface IView extends IBaseView {
        /**
         * Most update methods receive the DataBean taken from inside a reply; updateEngine and
         * updateWorkDetail receive the whole bean.
         */
        void updateCompetitionRank(RanksBean.DataBean data);

        void updateEngine(ChooseEngineBean engineBean);

        void updateExamCatalog(ExamBarCatalogBean.DataBean data);

        void updateWorkCatalog(HomeWorkCatalogBean.DataBean workCatalogBean);

        void updateWorkDetail(WorkDetailBean data);
    }

    /**
     * The three competition requests all take the same course, school and grade ids.
     * getWorkCatalog and getWorkDetail both take job_id and stu_job_id.
     */
    interface IPresenter extends IBasePresenter<IView> {
        void getCompetitionRank(String course_id, String school_id, String grade_id);

        void chooseEngine(String school_id, String course_id);

        void getExamCatalog(String book_id, String unit_id);

        void getWorkCatalog(String job_id, long stu_job_id);

        void getWorkDetail(String job_id, long stu_job_id);

        void getCompetitionCatalog(String course_id, String school_id, String grade_id);

        void getCompetitionDetail(String course_id, String school_id, String grade_id);
    }
}
