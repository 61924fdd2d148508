/*
 * Backs the video exercise screen. It loads a part's sentences from the local exercise database,
 * saves each practised sentence back, and fetches the engine choice for a school and type. Only
 * the first save through an instance triggers a practice-count request for the unit, tracked by
 * mHaveUpdatePracticeNum. Server callbacks do nothing once the view is detached.
 */
package me.mirotix.talk.android.phone.mvp.presenter.exercise;

import java.util.List;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.DoExerciseVideoContract;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.local.db.DBExerciseManager;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ChooseEngineApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ExercisePracticeNumApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ChooseEngineBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class DoExerciseVideoPresenter extends BaseMvpPresenter<DoExerciseVideoContract.IView> implements DoExerciseVideoContract.IPresenter {

    /**
     * Starts false and is only ever set to true, which limits each presenter instance to a single
     * practice-count request.
     */
    boolean mHaveUpdatePracticeNum = false;

    @Override
    public void getSetenceList(Long part_id) {
        List<TableExerciseSentenceBean> list = DBExerciseManager.getSentenceList(part_id);
        // Null from the database means no view update, while an empty list is still delivered. The
        // database is queried before the view check.
        if (list == null || !isViewAttached()) return;
        getView().updateSetenceList(list);
    }

    @Override
    public void saveSetenceBean(TableExerciseSentenceBean sentenceBean, Long unit_id) {
        // Setting the flag before sending means a failed request is not retried. Every call still
        // writes the sentence to the database.
        if (!mHaveUpdatePracticeNum) {
            mHaveUpdatePracticeNum = true;
            updatePracticeNum(unit_id);
        }
        DBExerciseManager.addSentence(sentenceBean);
    }

    @Override
    public void chooseEngine(String school_id, String type) {
        ChooseEngineApi api = new ChooseEngineApi(new HttpResultListener<ChooseEngineBean>() {
            @Override
            public void onSuccess(ChooseEngineBean bean) {
                if (!isViewAttached()) return;
                getView().updateEngine(bean);
            }
        });
        api.setSchool_id(school_id);
        api.setType(type);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public void updatePracticeNum(Long longNum) {
        ExercisePracticeNumApi api = new ExercisePracticeNumApi(new HttpResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean resultBean) {
                if (!isViewAttached()) return;
                preParseResult(resultBean);
            }
        });
        api.setUid(UserUtil.getUid());
        // The unit id is converted by concatenation: 7 gives "7", and null gives "null".
        api.setUnit_id(longNum + "");
        HttpManager.getInstance().doHttpDeal(api);
    }
}
