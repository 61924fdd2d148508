package me.mirotix.talk.android.phone.mvp.base;

/**
 * A presenter's life with its view: attached by the base screen, started once, detached when the
 * screen goes.
 */
public interface IBasePresenter<V> {
    void attachView(V view);

    void detachView();

    void start();
}
