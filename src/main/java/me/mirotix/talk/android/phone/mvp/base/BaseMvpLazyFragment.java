package me.mirotix.talk.android.phone.mvp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A BaseMvpFragment that loads its data (initData) once, the first time it is visible with its
 * views made, e.g. when its page of a ViewPager is shown.
 */
public abstract class BaseMvpLazyFragment<P extends IBasePresenter> extends BaseMvpFragment<P> {
    private boolean viewCreated;
    private boolean dataLoaded;

    protected abstract void initData();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        loadOnce();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadOnce();
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        super.onDestroyView();
    }

    private void loadOnce() {
        if (viewCreated && getUserVisibleHint() && !dataLoaded) {
            dataLoaded = true;
            initData();
        }
    }
}
