/*
 * Shows the signed-in user's bind code on a screen with a visible back arrow and title, and closes
 * the screen when the back control is tapped.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class BindParentActivity extends BaseActivity {
    @BindView(R.id.tv_bindparent)
    TextView tvBindparent;

    @Override
    protected void initView() {
        mTextViewTitle.setText("家长绑定");

        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setVisibility(View.VISIBLE);

        // The code is read from stored user info when the view is built, so it shows the saved
        // value as of the moment the screen opens.
        tvBindparent.setText(UserUtil.getUerInfo(BindParentActivity.this).getBindcode());
    }

    @OnClick({R.id.text_left, R.id.text_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_left:
                finish();
                break;
            // Title taps are routed here but have no effect.
            case R.id.text_title:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_parent;
    }

}
