/*
 * Submits a teacher's comment on one job for a set of student job ids, together with the goods and
 * bads lists. It tells the attached view when the server accepts the comment. The listener shows a
 * progress dialog on start and hides it on error or completion. Its onError does not call
 * super.onError.
 */
package me.mirotix.talk.android.phone.mvp.presenter.teacher;

import java.util.List;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ClassWorkCommentContract;
import me.mirotix.talk.android.phone.mvp.model.remote.api.CommentApi;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class ClassWorkCommentPresenter extends BaseMvpPresenter<ClassWorkCommentContract.IView> implements ClassWorkCommentContract.IPresenter {
	@Override
	public void comment(String jobId, List stuJobIds, List goods, List bads, String comment) {
		CommentApi api = new CommentApi(new HttpResultListener<BaseBean>() {
			@Override
			public void onStart() {
				if (isViewAttached()) {
					getView().showMyprogressDialog();
				}
			}

			@Override
			public void onSuccess(BaseBean bean) {
				if (isViewAttached() && preParseResult(bean)) {
					// Success is reported only when preParseResult accepts the bean; a rejected
					// response still closes the dialog through onComplete.
					getView().commentSuccess();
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
		api.setJob_id(jobId);
		// The raw List arguments are passed to the API as given, with no check here for null or
		// empty lists.
		api.setStu_job_ids(stuJobIds);
		api.setGoods(goods);
		api.setBads(bads);
		api.setComment(comment);
		HttpManager.getInstance().doHttpDeal(api);
	}
}
