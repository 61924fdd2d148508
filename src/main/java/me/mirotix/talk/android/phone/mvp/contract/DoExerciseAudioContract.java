/*
 * Binds an audio exercise view to its presenter. Sentences load as a TableExerciseSentenceBean
 * list by Long id. chooseEngine sends a sentence id and an engine string and yields a
 * ChooseEngineBean. saveSetenceBean passes one bean with an id and has no view callback.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ChooseEngineBean;

public interface DoExerciseAudioContract {
    interface IView extends IBaseView {
        void updateSetenceList(List<TableExerciseSentenceBean> list);

        void updateEngine(ChooseEngineBean chooseEngineBean);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getSetenceList(Long id);

        void chooseEngine(String sentenceId, String engine);

        void saveSetenceBean(TableExerciseSentenceBean bean,Long id);
    }
}
