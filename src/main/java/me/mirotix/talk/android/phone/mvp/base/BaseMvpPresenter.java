package me.mirotix.talk.android.phone.mvp.base;

import android.content.Context;
import android.text.TextUtils;

/**
 * Holds the view (and its Activity as mContext) while attached, and checks reply envelopes.
 */
public class BaseMvpPresenter<V extends IBaseView> implements IBasePresenter<V> {
    protected Context mContext;
    private V mView;

    @Override
    public void attachView(V view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void start() {
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public V getView() {
        return mView;
    }

    /**
     * True when the reply arrived and its status is 1. Otherwise the view shows why: a fixed
     * message for no reply, the server's msg for another status.
     */
    public boolean preParseResult(BaseBean bean) {
        if (bean == null) {
            if (isViewAttached()) {
                getView().showToast("数据获取失败");
            }
            return false;
        }
        if (bean.getStatus() != 1) {
            if (isViewAttached() && !TextUtils.isEmpty(bean.getMsg())) {
                getView().showToast(bean.getMsg());
            }
            return false;
        }
        return true;
    }
}
