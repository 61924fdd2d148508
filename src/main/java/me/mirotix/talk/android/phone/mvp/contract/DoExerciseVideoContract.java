/*
 * Has the same method names and types as DoExerciseAudioContract. The sentence list loads by Long
 * id, the engine is chosen by sentence id and engine string, and a bean-and-id save call has no
 * view callback.
 */
package me.mirotix.talk.android.phone.mvp.contract;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.IBasePresenter;
import me.mirotix.talk.android.phone.mvp.base.IBaseView;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ChooseEngineBean;

public interface DoExerciseVideoContract {
    interface IView extends IBaseView {
        void updateSetenceList(List<TableExerciseSentenceBean> list);

        void updateEngine(ChooseEngineBean chooseEngineBean);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getSetenceList(Long id);

        void chooseEngine(String sentenceId, String engine);

        void saveSetenceBean(TableExerciseSentenceBean exerciseBean, Long id);
    }
}
