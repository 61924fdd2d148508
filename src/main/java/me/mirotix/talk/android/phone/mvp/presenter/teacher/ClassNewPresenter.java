/*
 * Sends create and rename requests for a class on behalf of the logged-in user, and passes the
 * returned class data to the attached view. Each method builds an API object around an anonymous
 * listener, fills in its fields, and hands it to the shared HttpManager. Every callback first
 * checks isViewAttached, because the response can arrive after the view has gone.
 */
package me.mirotix.talk.android.phone.mvp.presenter.teacher;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ClassNewContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ClassCreateApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ClassModifyApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class ClassNewPresenter extends BaseMvpPresenter<ClassNewContract.IView> implements ClassNewContract.IPresenter {
	@Override
	public void classCreate(String className) {
		// The listener is bound to the API before any field is set; the request only starts at
		// doHttpDeal below.
		ClassCreateApi api = new ClassCreateApi(new HttpResultListener<ClassBean>() {
			@Override
			public void onStart() {
				if (isViewAttached()) {
					getView().showMyprogressDialog();
				}
			}

			@Override
			public void onSuccess(ClassBean bean) {
				// Only a response that preParseResult accepts reaches classCreateFinish, and the
				// dialog is not hidden here but left to onComplete or onError.
				if (isViewAttached() && preParseResult(bean)) {
					getView().classCreateFinish(bean.getData());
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
		api.setUid(UserUtil.getUid());
		api.setClassname(className);
		HttpManager.getInstance().doHttpDeal(api);
	}

	@Override
	public void classModify(String className, String cid) {
		// This follows the same flow as classCreate, but the request also carries cid to name the
		// class whose name is changed.
		ClassModifyApi api = new ClassModifyApi(new HttpResultListener<ClassBean>() {
			@Override
			public void onStart() {
				if (isViewAttached()) {
					getView().showMyprogressDialog();
				}
			}

			@Override
			public void onSuccess(ClassBean bean) {
				if (isViewAttached() && preParseResult(bean)) {
					getView().classModifyFinish(bean.getData());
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
		api.setUid(UserUtil.getUid());
		api.setCid(cid);
		api.setClassname(className);
		HttpManager.getInstance().doHttpDeal(api);
	}
}
