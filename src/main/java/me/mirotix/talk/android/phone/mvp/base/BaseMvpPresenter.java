package me.mirotix.talk.android.phone.mvp.base;

import android.content.Context;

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
     * True when a reply arrived, whatever its status: callers and their views act on the status
     * themselves. No reply shows a fixed message.
     */
    public boolean preParseResult(BaseBean bean) {
        if (bean == null) {
            if (isViewAttached()) {
                getView().showToast("数据获取失败");
            }
            return false;
        }
        return true;
    }
}
