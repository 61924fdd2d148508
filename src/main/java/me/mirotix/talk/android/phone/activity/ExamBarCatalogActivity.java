/*
 * Implements the speech-engine load callbacks and the base activity hooks with empty bodies,
 * returning 0 as its layout id and doing nothing on start.
 */
package me.mirotix.talk.android.phone.activity;

import me.mirotix.talk.android.phone.voiceengine.OnSpeechEngineLoaded;

//考试目录
public class ExamBarCatalogActivity extends BaseAppCompatActivity implements OnSpeechEngineLoaded {
    @Override
    public void onLoadSuccess(int Dialect) {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void toStart() {

    }
}
