package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity;

/**
 * First-run welcome, shown by Splash after the agreement is accepted when no user is saved; its
 * button leads on to the login screen.
 */
public class GuideWelcomeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_welcome;
    }

    @Override
    protected int getMyTheme() {
        return R.style.AppTheme1;
    }

    @Override
    protected void initView() {
        findViewById(R.id.button_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
            }
        });
    }
}
