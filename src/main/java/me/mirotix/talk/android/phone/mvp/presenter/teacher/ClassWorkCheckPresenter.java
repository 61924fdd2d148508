/*
 * Lists a class's assigned work page by page, and deletes or cancels a single piece of work,
 * reporting each result to the attached view. Every method builds its API object with an anonymous
 * listener and submits it through the shared HttpManager. The listing request also sends a
 * per-class value from DbTeacherClass, so what the server returns depends on that stored value as
 * well as on the page number. None of the onError handlers here call super.onError. An error only
 * closes the dialog and, for the listing, ends the refresh.
 */
package me.mirotix.talk.android.phone.mvp.presenter.teacher;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ClassWorkCheckContract;
import me.mirotix.talk.android.phone.mvp.model.local.db.DbTeacherClass;
import me.mirotix.talk.android.phone.mvp.model.remote.api.WorkCancelApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.WorkCheckApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.WorkDeleteApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.CheckWorkBean1;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class ClassWorkCheckPresenter extends BaseMvpPresenter<ClassWorkCheckContract.IView> implements ClassWorkCheckContract.IPresenter {
	@Override
	public void getCheckWork(String cid, int page) {
		WorkCheckApi api = new WorkCheckApi(new HttpResultListener<CheckWorkBean1>() {
			@Override
			public void onStart() {
				if (isViewAttached()) {
					getView().showMyprogressDialog();
				}
			}

			@Override
			public void onSuccess(CheckWorkBean1 bean) {
				if (isViewAttached() && preParseResult(bean)) {
					getView().updateCheckWork(bean.getData());
				}
			}

			@Override
			public void onError(Throwable e) {
				// Both onError and onComplete call finishRefresh, so the view's refresh state ends
				// whichever way the request finishes; leaving it out of either path could leave
				// the view stuck refreshing.
				if (isViewAttached()) {
					getView().hideMyprogressDialog();
					getView().finishRefresh();
				}
			}

			@Override
			public void onComplete() {
				if (isViewAttached()) {
					getView().hideMyprogressDialog();
					getView().finishRefresh();
				}
			}
		});
		api.setUid(UserUtil.getUid());
		api.setCid(cid);
		api.setPage(page);
		// The due-time value is read from local storage at the moment of the request, so a change
		// to it takes effect on the next call.
		api.setDueTime(DbTeacherClass.getShowTimeIndex(cid));
		HttpManager.getInstance().doHttpDeal(api);
	}

	@Override
	public void deleteWork(String cid, String jobId) {
		WorkDeleteApi api = new WorkDeleteApi(new HttpResultListener<BaseBean>() {
			@Override
			public void onStart() {
				if (isViewAttached()) {
					getView().showMyprogressDialog();
				}
			}

			@Override
			public void onSuccess(BaseBean bean) {
				if (isViewAttached() && preParseResult(bean)) {
					getView().deleteWorkFinish();
				}
			}

			@Override
			public void onError(Throwable e) {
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
		api.setCid(cid);
		api.setJob_id(jobId);
		HttpManager.getInstance().doHttpDeal(api);
	}

	@Override
	public void cancelWork(String cid, String jobId) {
		WorkCancelApi api = new WorkCancelApi(new HttpResultListener<BaseBean>() {
			@Override
			public void onStart() {
				if (isViewAttached()) {
					getView().showMyprogressDialog();
				}
			}

			@Override
			public void onSuccess(BaseBean bean) {
				if (isViewAttached() && preParseResult(bean)) {
					getView().cancelWorkFinish();
				}
			}

			@Override
			public void onError(Throwable e) {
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
		api.setCid(cid);
		api.setJob_id(jobId);
		HttpManager.getInstance().doHttpDeal(api);
	}
}
