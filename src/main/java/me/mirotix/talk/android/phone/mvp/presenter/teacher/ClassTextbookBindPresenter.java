/*
 * Loads the textbooks for a grade, and binds or replaces the textbook attached to a class. Each of
 * the three methods builds its API object with an anonymous listener, sets the request fields, and
 * submits it through the shared HttpManager. Every listener shows the progress dialog on start and
 * hides it on error or completion. It acts on a response only when the view is attached and
 * preParseResult accepts it. Each onError here also shows a fixed failure toast for its own
 * operation.
 */
package me.mirotix.talk.android.phone.mvp.presenter.teacher;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ClassTextbookBindContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ClassTextbookBindApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ClassTextbookReplaceApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.GradeTextbookApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.GradeTextBookBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class ClassTextbookBindPresenter extends BaseMvpPresenter<ClassTextbookBindContract.IView> implements ClassTextbookBindContract.IPresenter {
	@Override
	public void getGradeTextbook(String gradeId) {
		GradeTextbookApi api = new GradeTextbookApi(new HttpResultListener<GradeTextBookBean>() {
			@Override
			public void onStart() {
				if (isViewAttached()) {
					getView().showMyprogressDialog();
				}
			}

			@Override
			public void onSuccess(GradeTextBookBean bean) {
				if (isViewAttached() && preParseResult(bean)) {
					getView().updateGradeTextbook(bean.getData());
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				if (isViewAttached()) {
					getView().hideMyprogressDialog();
					// On failure, updateGradeTextbook is not called, so the view only loses its
					// dialog and gets the toast.
					getView().showToast("获取教材失败！");
				}
			}

			@Override
			public void onComplete() {
				if (isViewAttached()) {
					getView().hideMyprogressDialog();
				}
			}
		});
		// Only the grade id is sent; unlike the bind and replace calls, this request carries no
		// user id.
		api.setGrade_id(gradeId);
		HttpManager.getInstance().doHttpDeal(api);
	}

	@Override
	public void classTextbookBind(String cid, String bookId) {
		ClassTextbookBindApi api = new ClassTextbookBindApi(new HttpResultListener<BaseBean>() {
			@Override
			public void onStart() {
				if (isViewAttached()) {
					getView().showMyprogressDialog();
				}
			}

			@Override
			public void onSuccess(BaseBean bean) {
				if (isViewAttached() && preParseResult(bean)) {
					// The server's own message is shown before the view is told the bind
					// succeeded.
					getView().showToast(bean.getMsg());
					getView().classTextbookBindSucess();
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				if (isViewAttached()) {
					getView().hideMyprogressDialog();
					getView().showToast("设置教材失败了！");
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
		api.setBook_id(bookId);
		HttpManager.getInstance().doHttpDeal(api);
	}

	@Override
	public void classTextbookReplace(String cid, String bookId, String bookIdNew) {
		ClassTextbookReplaceApi api = new ClassTextbookReplaceApi(new HttpResultListener<BaseBean>() {
			@Override
			public void onStart() {
				if (isViewAttached()) {
					getView().showMyprogressDialog();
				}
			}

			@Override
			public void onSuccess(BaseBean bean) {
				if (isViewAttached() && preParseResult(bean)) {
					getView().showToast(bean.getMsg());
					getView().classTextbookReplaceSucess();
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				if (isViewAttached()) {
					getView().hideMyprogressDialog();
					getView().showToast("替换教材失败了！");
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
		api.setBook_id(bookId);
		api.setBook_id_new(bookIdNew);
		HttpManager.getInstance().doHttpDeal(api);
	}
}
