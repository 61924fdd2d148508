/*
 * Fetches class statistics for the logged-in user and pushes the returned data to the attached
 * view. The user id from UserUtil is the only request field. The listener shows a progress dialog
 * on start and updates the view when preParseResult accepts the response. It hides the dialog on
 * error or completion, and skips each step when no view is attached.
 */
package me.mirotix.talk.android.phone.mvp.presenter.teacher;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ClassStatisticsContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ClassStatisticsApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassStatisticsBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class ClassStatisticsPresenter extends BaseMvpPresenter<ClassStatisticsContract.IView> implements ClassStatisticsContract.IPresenter {
	@Override
	public void getClassStatistics() {
		ClassStatisticsApi api = new ClassStatisticsApi(new HttpResultListener<ClassStatisticsBean>() {
			@Override
			public void onStart() {
				if (isViewAttached()) {
					getView().showMyprogressDialog();
				}
			}

			@Override
			public void onSuccess(ClassStatisticsBean bean) {
				if (isViewAttached() && preParseResult(bean)) {
					getView().updateClassStatistics(bean.getData());
				}
			}

			@Override
			public void onError(Throwable e) {
				// The base listener's error handling runs first, then the dialog is closed; no
				// message is shown to the user here.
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
		api.setUid(UserUtil.getUid());
		HttpManager.getInstance().doHttpDeal(api);
	}
}
