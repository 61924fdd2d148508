/*
 * Hands a class over to another teacher, identified by a uid and a phone number typed on screen.
 * The OK button takes the class "cid" from the launching Intent, requires both fields to be
 * non-empty after trimming, and then calls the presenter. transterSucess flags home data as
 * changed and closes the screen.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.ClassTransferContract;
import me.mirotix.talk.android.phone.mvp.presenter.teacher.ClassTransferPresenter;

/**
 * 班级转让
 */

public class ClassTransferActivity extends BaseMvpActivity<ClassTransferContract.IPresenter>
        implements ClassTransferContract.IView {
    @BindView(R.id.uid_edt)
    EditText mEditTextUid;

    @BindView(R.id.phone_edt)
    EditText mEditTextPhone;

    @Override
    protected ClassTransferPresenter createPresenter() {
        return new ClassTransferPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_transfer;
    }

    @Override
    protected void initView() {
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setText(R.string.class_transfer);
    }


    @OnClick(R.id.ok)
    public void onClickTransfer() {
        // cid is taken from the Intent when the button is pressed and sent as received, without
        // checks.
        String cid = getIntent().getStringExtra("cid");
        String uid = mEditTextUid.getText().toString().trim();
        String phone = mEditTextPhone.getText().toString().trim();
        // If either field is empty, one combined toast is shown and no request is made.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.code_phone_null_info));
        } else {
            mPresenter.transfer(cid, uid, phone);
        }
    }

    @Override
    public void transterSucess() {
        GlobalParams.HOME_CHANGED = true;
        finish();
    }
}
