/*
 * Implements the callbacks required by ExamBaseFragment, Video.PlayItem and View.OnClickListener
 * with empty bodies, so clicks, data fetches, item selections and dialog requests have no effect.
 */
package me.mirotix.talk.android.phone.fragment;

import android.view.View;

import me.mirotix.talk.android.phone.mvp.ui.view.Video;

public class ExamBarProblemsFragment extends ExamBaseFragment implements Video.PlayItem, View.OnClickListener {
    @Override
    public void onClick(View v) {

    }

    @Override
    public void fetchData() {

    }

    @Override
    public void item(int pos) {

    }

    @Override
    public void showDialog() {

    }
}
