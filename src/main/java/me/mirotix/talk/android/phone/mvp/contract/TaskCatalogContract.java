/*
 * Declares the view and presenter for a homework catalog. It covers remote fetches of new-type and
 * old-type homework, engine choice, and submission. It also covers a local database of one master
 * catalog record with its child quiz rows. Database queries are keyed by a long catalog id and
 * answered through matching view callbacks. The presenter setters for the over flag, percent and
 * job ids take job state that has no matching view callback.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkCatalogBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkQuizBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ChooseEngineBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeCommiteWorkloadBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkCatalogBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkDetailBean;

public interface TaskCatalogContract {

    interface IView extends IBaseView {

        void onSuccessChangeWorkResult(TableTaskWorkCatalogBean tableTaskWorkCatalogBean);

        //作业。新类型
        void onSuccessAllHomeWorkResult(HomeWorkDetailBean homeWorkDetailBean);

        //作业。老类型
        void onSuccessStudentOldTypeHomeWorkResult(HomeWorkCatalogBean homeWorkCatalogBean);

        //更新引擎
        void updateEngine(ChooseEngineBean chooseEngineBean);

        //提交作业
        void onSuccessCommiteWorkResult(HomeCommiteWorkloadBean homeCommiteWorkloadBean);

        //加载本地作业
        void onSuccessQueryTableTaskWorkOldTypeDetailDB(List<TableTaskWorkSentenceBean> homeWorkCatalogBean);

        //本地数据库
        void onSuccessSaveMasterDB(TableTaskWorkCatalogBean bean);

        void onSuccessSaveSonDB(List<TableTaskWorkQuizBean> beanList);

        /**
         * The two master callbacks share one result type. Keeping them separate lets the view tell
         * a plain master query from a score query.
         */
        void onSuccessQueryMasterDB(TableTaskWorkCatalogBean bean);

        void onSuccessQueryMasterScoreDB(TableTaskWorkCatalogBean bean);

        void onSuccessQuerySonDB(List<TableTaskWorkQuizBean> beanList);

        void onSuccessQueryBtnSonDB(List<TableTaskWorkQuizBean> beanList);

        /**
         * Carries no data, unlike the other query callbacks, so it can only signal that the
         * sentence query has ended.
         */
        void onSuccessQueryTaskWorkSectenceDB();

    }

    interface IPresenter extends IBasePresenter<IView> {

        /**
         * The sentence id is a boxed Long while the catalog id is a primitive long, so only the
         * sentence id can be passed as null.
         */
        void queryTaskWorkSectenceDB(long catalogId, Long sectenceId);

        void queryTaskWorkAllSectenceDB();

        void saveMasterDB(HomeWorkCatalogBean catalogBean);

        void queryMasterDB(long catalogId);

        void queryMasterScoreDB(long catalogId);

        void querySonDB(long catalogId);

        void queryBtnSonDB(long catalogId);

        /**
         * quiz_id is a boxed Long and may be null, while sentenceContentId cannot.
         */
        void postSentence(long sentenceContentId, Long quiz_id);

        void postTaskOldTypeWork(String engine, long sentenceContentId);

        /**
         * Submits a whole list of sentence rows at once. The view is answered with a
         * HomeCommiteWorkloadBean in onSuccessCommiteWorkResult.
         */
        void postCommiteWork(List<TableTaskWorkSentenceBean> tableTaskWorkSentenceBeans);

        void saveWorkState();

        /**
         * Takes both a display name and an engine value. The view's updateEngine callback receives
         * a ChooseEngineBean.
         */
        void chooseEngine(String showEngine, String engine);

        void setIsOver(boolean isOver);

        void setPercent(long percent);

        void setJobid(String jobid);

        /**
         * Unlike setJobid, which takes a String, the student job id is a boxed Long.
         */
        void setStuJobid(Long stuJobid);

    }

}
