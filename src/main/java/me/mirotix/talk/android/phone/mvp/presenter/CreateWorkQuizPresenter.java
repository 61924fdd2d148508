/*
 * Loads one lesson's details for the homework quiz screen. getLessonInfo sends the id through
 * HttpManager, and once the reply passes preParseResult, it gives the view the bean's data. A
 * progress dialog is shown in onStart and hidden in onError or onComplete, each step only while
 * the view is still attached.
 */
package me.mirotix.talk.android.phone.mvp.presenter;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.CreateWorkQuizContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.LessonInfoApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LessonInfoBean;

public class CreateWorkQuizPresenter extends BaseMvpPresenter<CreateWorkQuizContract.IView>
		implements CreateWorkQuizContract.IPresenter {

	@Override
	public void getLessonInfo(String data) {
		LessonInfoApi lessonChapterApi = new LessonInfoApi(new HttpResultListener<LessonInfoBean>() {
			@Override
			public void onStart() {
				if (isViewAttached()) {
					getView().showMyprogressDialog();
				}
			}

			@Override
			public void onSuccess(LessonInfoBean bean) {
				if (isViewAttached() && preParseResult(bean)) {
					getView().updateLessonInfo(bean.getData());
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				if (isViewAttached()) {
					getView().hideMyprogressDialog();
				}
			}

			@Override
			public void onComplete() {
				if (isViewAttached()) {
					getView().hideMyprogressDialog();
				}
			}
		});
		// The method's string argument is sent as the lesson id.
		lessonChapterApi.setLesson_id(data);
		HttpManager.getInstance().doHttpDeal(lessonChapterApi);
	}

}
