/*
 * Contract for doing one homework quiz on local sentence rows. Requests load a quiz's sentences,
 * save a sentence under a student job, mark a quiz done with an int type, and save time spent. The
 * view has success callbacks for saving a sentence and saving time, but none for setQuizDone.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkSentenceBean;

public interface StudentHomeWorkDetailContract {
    interface IView extends IBaseView {
        void updateWorketail(List<TableTaskWorkSentenceBean> list);

        void saveSentenceSuccess();

        void saveTimeSuccess();
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getWorkDetail(Long hw_quiz_id);

        void saveSentence(TableTaskWorkSentenceBean sentence, Long stu_job_id);

        void setQuizDone(Long hw_quiz_id, int type);

        void saveSpendtime(Long stu_job_id, Long spendtime);
    }
}
