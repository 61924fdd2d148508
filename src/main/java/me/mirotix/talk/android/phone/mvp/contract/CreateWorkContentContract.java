/*
 * Binds a work content view to its presenter. getSentenceList takes a whole list of sentence ids
 * in one call, and getExamContent takes one exam id. Each request has its own typed view callback.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.CreatWorkContentsBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamContentBean;

public interface CreateWorkContentContract {
    interface IView extends IBaseView {
        void updateSentenceList(CreatWorkContentsBean.DataBean data);

        void updateExamContent(ExamContentBean.ExamContentData dataBean);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getSentenceList(List<String> sentenceId);

        void getExamContent(String examId);
    }
}
