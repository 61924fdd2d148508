/*
 * Lets the user change the account password. initView loads the saved user record from a private
 * app file. The submit click checks the typed old password against that record before asking the
 * presenter to post the new one. onScuccessChangePassword writes the new password back into the
 * same file once the server reports status 1. The newpassword field carries the value from the
 * click handler to that callback, so the callback depends on a prior submit.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.ModifyPasswordContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.mvp.presenter.setting.ModifyPasswordPresenter;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.SaveBeanToFile;

/**
 * 修改密码的界面
 */
public class ModifyPasswordActivity extends BaseMvpActivity<ModifyPasswordContract.IPresenter> implements ModifyPasswordContract.IView {
    @BindView(R.id.edt_oldpassword)
    EditText edtOldpassword;
    @BindView(R.id.edt_newpassword)
    EditText edtNewpassword;
    @BindView(R.id.iv_see_newpassword)
    ImageView ivSeeNewpassword;
    @BindView(R.id.btn_submit_changepassword)
    Button btnSubmitChangepassword;
    /**
     * Tracks whether the new-password field is showing plain text. It starts false, which matches
     * a masked field.
     */
    private boolean visiable;
    /**
     * Set on every submit click and read in the success callback, so the password saved locally is
     * the one that was actually sent.
     */
    private String newpassword;
    /**
     * Local copy of the logged-in user read from user.data. Its password is the reference for the
     * old-password check.
     */
    private LoginBean.DataEntity userinfo;

    /**
     * 创建修改密码的presenter
     */
    @Override
    protected ModifyPasswordPresenter createPresenter() {
        return new ModifyPasswordPresenter();
    }

    /**
     * 设置界面的标题和数据初始化
     */
    @Override
    protected void initView() {

        mTextViewTitle.setText("修改密码");
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setVisibility(View.VISIBLE);
        /**
         * 从本地文件读取用户信息
         */
        File file = new File(getDir("user", Context.MODE_PRIVATE).getAbsolutePath() + "/user");
        // mkdirs creates the directory path when it is absent so the file under it can be read. It
        // has no effect when the directory already exists.
        file.mkdirs();
        // Reads the stored user record. The success callback writes back to this same path, so the
        // two paths must stay in step.
        userinfo = SaveBeanToFile.readFileToBean(LoginBean.DataEntity.class, new File(file, "user.data"));

        /**
         * 判断用户角色信息
         * 设置不同角色的背景
         */
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            btnSubmitChangepassword.setBackgroundResource(R.color.blue);
        }
    }

    /**
     * 修改密码请求的回调
     * 成功时保存新密码，之后关闭界面
     */
    @Override
    public void onScuccessChangePassword(BaseBean bean) {
        // Only a status of 1 saves the new password locally. Any other status still shows the
        // server message and closes the screen.
        if (bean != null && bean.getStatus() == 1) {
            userinfo.setPassword(newpassword);
            File file = new File(getDir("user", Context.MODE_PRIVATE).getAbsolutePath() + "/user");
            file.mkdirs();
            SaveBeanToFile.beanToFile(userinfo, new File(file, "user.data"));
        }
        if (bean != null) {
            showToast(bean.getMsg());
        }
        // The screen closes after any response, including a null bean, so another attempt requires
        // reopening it.
        finish();
    }

    /**
     * 界面点击事件
     */
    @OnClick({R.id.btn_submit_changepassword, R.id.iv_see_newpassword, R.id.text_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_changepassword:
                String oldpassword = edtOldpassword.getText().toString().trim();
                newpassword = edtNewpassword.getText().toString().trim();
                // The checks run in order: old password present, old password matches the stored
                // one, new password present. The first failing check picks the toast, and the
                // request is sent only when all three pass. Example: typing old "abc" when "abd"
                // is stored shows the wrong-old-password toast even if the new field is empty.
                if (!TextUtils.isEmpty(oldpassword)) {
                    if (oldpassword.equals(userinfo.getPassword())) {
                        if (!TextUtils.isEmpty(newpassword)) {
                            mPresenter.postChangePassword(newpassword);
                        } else {
                            showToast("请输入新密码！");
                        }
                    } else {
                        showToast("输入的旧密码错误！");
                    }
                } else {
                    showToast("请输入旧密码！");
                }

                break;
            case R.id.iv_see_newpassword:
                if (!visiable) {
                    // HideReturnsTransformationMethod shows the text as typed;
                    // PasswordTransformationMethod in the other branch masks it again.
                    edtNewpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivSeeNewpassword.setImageResource(R.mipmap.visiable);
                    visiable = true;
                } else {
                    edtNewpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivSeeNewpassword.setImageResource(R.mipmap.invisiable);
                    visiable = false;
                }
                break;
            // The left title text closes the screen without saving anything.
            case R.id.text_left:
                finish();
                break;
        }
    }

    /**
     * 返回布局的id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }
}
