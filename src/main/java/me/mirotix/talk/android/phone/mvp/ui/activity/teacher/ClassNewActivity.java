/*
 * Lets a teacher create a class or rename an existing one from a single name field. initView reads
 * the optional "cid" and "classname" extras. The button handler checks the trimmed name, then
 * calls the presenter's create path when cid is empty and its modify path otherwise. The presenter
 * answers through classCreateFinish, which marks home data as changed and shows a confirmation
 * dialog, or through classModifyFinish, which returns the new name to the caller as an OK result.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.ClassNewContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassBean;
import me.mirotix.talk.android.phone.mvp.presenter.teacher.ClassNewPresenter;
import me.mirotix.talk.android.phone.mvp.ui.view.CreateClassDialog;
import me.mirotix.talk.android.phone.utils.UIUtils;
import me.mirotix.talk.android.phone.utils.Utils;

/**
 * 创建班级 和 修改班级页面
 */
public class ClassNewActivity extends BaseMvpActivity<ClassNewContract.IPresenter>
        implements ClassNewContract.IView {

    @BindView(R.id.etClassName)
    EditText mEditClassName;

    /**
     * Server id of the class being edited; null or empty means a new class is created instead.
     */
    private String mCid;
    /**
     * Name passed in by the caller to prefill the field; null when creating.
     */
    private String mClassname;

    @Override
    protected ClassNewPresenter createPresenter() {
        return new ClassNewPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_new;
    }

    @Override
    protected void initView() {
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setText("编辑班级名称");
        Intent intent = getIntent();
        if (null != intent) {
            mCid = intent.getStringExtra("cid");
            mClassname = intent.getStringExtra("classname");
        }
        mEditClassName.setText(mClassname);
        mEditClassName.setSelection(mEditClassName.getText().length());//光标放到尾部
    }

    @OnClick(R.id.btnCreateClass)
    public void onClickClassAdd() { //创建班级
        // Surrounding whitespace is removed first, so a name made only of spaces counts as empty
        // and shows the empty-name toast.
        String name = mEditClassName.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            // The request is sent only when Utils.isIllegal returns true; a false result shows the
            // special-character toast and nothing is sent.
            if (Utils.isIllegal(name)) {
                // The progress dialog opens before either request goes out.
                showMyprogressDialog();
                // 创建班级
                if (TextUtils.isEmpty(mCid)) {
                    mPresenter.classCreate(name);
                } else {//修改班级
                    mPresenter.classModify(name, mCid);
                }
            } else {
                UIUtils.showToastSafe(getString(R.string.classname_special_char_info));
            }
        } else {
            UIUtils.showToastSafe(getString(R.string.classname_null_info));
        }
    }

    @Override
    public void classCreateFinish(final ClassBean.DataEntity data) {
        //数据发生变化，需要重新从接口获取数据
        if (null != data) {
            GlobalParams.HOME_CHANGED = true;
            // After 100 ms on the UI handler, the success dialog is built and the progress dialog
            // is hidden in the same step.
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The new class id (cid) is what the dialog shows as its number text.
                    createDialog(data.getClass_name(), data.getCid());
                    hideMyprogressDialog();
                }
            }, 100);
        }
    }

    @Override
    public void classModifyFinish(ClassBean.DataEntity entity) {
        // A null entity leaves the screen open and sets no result.
        if (null != entity) {
            Intent intent = new Intent();
            // The caller receives RESULT_OK with "change" = true and the new name under "class".
            intent.putExtra("change", true);
            intent.putExtra("class", entity.getClass_name());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    //创建班级成功对话弹窗
    public void createDialog(String className, String numStr) {
        // The dialog cannot be dismissed by back or an outside touch. Only its positive button
        // closes it and finishes the activity, so the screen stays until the teacher confirms.
        CreateClassDialog.Builder builder = new CreateClassDialog.Builder(ClassNewActivity.this);
        builder.setClassName(className).setNumStr(numStr).setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                });
        CreateClassDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }


}
