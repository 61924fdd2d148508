/*
 * Hands a class over from the logged-in user to another user. The class id, the caller's uid,
 * toUid and toPhone are all sent in one request through the shared HttpManager. The listener shows
 * a progress dialog on start and hides it on error or completion. It acts on the response only
 * while the view is attached.
 */
package me.mirotix.talk.android.phone.mvp.presenter.teacher;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ClassTransferContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ClassTransferApi;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class ClassTransferPresenter extends BaseMvpPresenter<ClassTransferContract.IView> implements ClassTransferContract.IPresenter {
	@Override
	public void transfer(String cid, String toUid, String toPhone) {
		ClassTransferApi api = new ClassTransferApi(new HttpResultListener<BaseBean>() {
			@Override
			public void onStart() {
				if (isViewAttached()) {
					getView().showMyprogressDialog();
				}
			}

			@Override
			public void onSuccess(BaseBean bean) {
				if (isViewAttached() && preParseResult(bean)) {
					// The view is told of the transfer before the server's message is toasted,
					// which is the reverse of the order used by the textbook bind and replace
					// callbacks.
					getView().transterSucess();
					getView().showToast(bean.getMsg());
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
		api.setCid(cid);
		api.setUid(UserUtil.getUid());
		api.setToUid(toUid);
		api.setToPhone(toPhone);
		HttpManager.getInstance().doHttpDeal(api);
	}
}
