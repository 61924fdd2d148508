package me.mirotix.talk.android.phone.fragment;

import android.os.Bundle;
import android.view.View;

/**
 * Base of the older exam-bar question pages: a page fetches its data once its view exists.
 */
public abstract class ExamBaseFragment extends BaseFragment {

    public abstract void fetchData();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchData();
    }
}
