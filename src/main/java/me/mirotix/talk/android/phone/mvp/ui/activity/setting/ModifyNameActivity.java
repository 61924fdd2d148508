/*
 * Lets the user edit their display name and saves it once the presenter confirms. Input is capped
 * at 10 characters, a clear icon shows only while the field has text, and OK trims the text and
 * sends it to the presenter, or shows a prompt if nothing remains. finishModify then writes the
 * name stored at click time into the in-memory user, the preferences copy and a file, and closes
 * with RESULT_OK.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.ModifyNameContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.mvp.presenter.setting.ModifyNamePresenter;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.SaveBeanToFile;

public class ModifyNameActivity extends BaseMvpActivity<ModifyNameContract.IPresenter> implements
        ModifyNameContract.IView {
    @BindView(R.id.edit_name)
    EditText mEditTextName;
    @BindView(R.id.image_clear)
    ImageView mImageClear;
    @BindView(R.id.ok)
    Button mBtnOk;

    /**
     * Trimmed name from the last OK tap; finishModify reads it, so it must be set before the
     * presenter replies.
     */
    private String mName;

    @Override
    protected ModifyNamePresenter createPresenter() {
        return new ModifyNamePresenter();
    }

    @Override
    protected void initView() {
        mTextViewTitle.setText(R.string.modify_name);
        mImageViewBack.setVisibility(View.VISIBLE);
        // Button colour follows the stored role: blue for role 1, green for any other value.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            mBtnOk.setBackgroundResource(R.color.blue);
        } else {
            mBtnOk.setBackgroundResource(R.color.green);
        }

        // setFilters replaces the whole filter array, so filters declared in the layout are
        // dropped; pasting 12 characters into an empty field keeps the first 10.
        mEditTextName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        mEditTextName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also fires when the clear icon empties the field, so the icon hides itself.
                if (s.length() != 0) {
                    mImageClear.setVisibility(View.VISIBLE);
                } else {
                    mImageClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.ok, R.id.image_clear})
    void click(View view) {
        switch (view.getId()) {
            case R.id.image_clear:
                mEditTextName.setText("");
                break;
            case R.id.ok:
                // Example: "  Ann  " becomes "Ann"; input of only spaces becomes empty and shows
                // the name prompt instead of sending a request.
                mName = mEditTextName.getText().toString().trim();
                if (!TextUtils.isEmpty(mName)) {
                    mPresenter.modifyName(mName);
                } else {
                    showToast(getString(R.string.name_input));
                }
                break;
        }
    }

    @Override
    public void finishModify(BaseBean baseBean) {
        GlobalParams.isModify = true;
        GlobalParams.userInfo.setName(mName);
        LoginBean.DataEntity user = PreferencesUtils.getUserInfo();
        user.setName(mName);
        PreferencesUtils.saveUserInfo(user);
        // getDir opens or creates a private app directory, inside which a user subdirectory is
        // made (mkdirs does nothing if it exists) to hold user.data.
        File userdata = new File(getDir("user", MODE_PRIVATE)
                .getAbsolutePath()
                + "/user");
        userdata.mkdirs();
        // Saves GlobalParams.userInfo, which now carries the new name, to user.data.
        SaveBeanToFile.beanToFile(GlobalParams.userInfo, new File(userdata,
                "user.data"));
        showToast(baseBean.getMsg());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_name;
    }
}
