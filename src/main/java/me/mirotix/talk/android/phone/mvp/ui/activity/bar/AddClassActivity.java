/*
 * Runs a two-step join flow. The first tap on commit queries the class for the typed number and
 * phone. qureyfinish shows the result and records which number it belongs to, and a second tap
 * with that same number sends the join request for the current user. queriedCid is the state
 * shared between the click handler and the callbacks, so editing the number to anything else sends
 * the next tap back to querying. addfinish reports success to the caller and closes the screen.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.bar;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.AddClassContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.QueryClassBean;
import me.mirotix.talk.android.phone.mvp.presenter.AddClassPresenter;
import me.mirotix.talk.android.phone.utils.UserUtil;

/**
 * 加入班级: the class number and the teacher's phone find the class; once it is shown, the
 * button asks to join it. WorkBarActivity reloads on RESULT_OK with ischange "changed".
 */
public class AddClassActivity extends BaseMvpActivity<AddClassContract.IPresenter> implements AddClassContract.IView {
    @BindView(R.id.class_info)
    LinearLayout linearLayout;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.editext)
    EditText editext;
    @BindView(R.id.class_num)
    TextView class_num;
    @BindView(R.id.class_name)
    TextView class_name;
    @BindView(R.id.creater)
    TextView creater;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    /** The class number the shown query result belongs to, null before a query succeeds. */
    private String queriedCid;

    @Override
    protected AddClassPresenter createPresenter() {
        return new AddClassPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_class;
    }

    @Override
    protected void initView() {
        setTitleText("加入班级");
        mImageViewBack.setVisibility(View.VISIBLE);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cid = editext.getText().toString().trim();
                String phone = phoneEdt.getText().toString().trim();
                if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(phone)) {
                    tv_error.setText("请输入班级编号和老师手机号");
                    tv_error.setVisibility(View.VISIBLE);
                } else if (cid.equals(queriedCid)) {
                    mPresenter.addClass(cid, UserUtil.getUid());
                } else {
                    tv_error.setVisibility(View.GONE);
                    // Cleared before querying so that a not-found result leaves the screen in
                    // query mode.
                    queriedCid = null;
                    mPresenter.qureyClass(phone, cid);
                }
            }
        });
    }

    @Override
    public void qureyfinish(QueryClassBean bean) {
        // A response with no data is the not-found case; queriedCid stays null, so the next tap
        // queries again.
        if (bean.getData() == null) {
            tv_error.setText("没有找到这个班级");
            tv_error.setVisibility(View.VISIBLE);
            return;
        }
        // Read back from the field rather than from bean, since that trimmed text is what the
        // click handler compares against.
        queriedCid = editext.getText().toString().trim();
        class_num.setText(bean.getData().getCid());
        class_name.setText(bean.getData().getName());
        creater.setText(bean.getData().getCreator());
        linearLayout.setVisibility(View.VISIBLE);
        commit.setText("申请加入");
    }

    @Override
    public void addfinish() {
        Intent intent = new Intent();
        intent.putExtra("ischange", "changed");
        setResult(RESULT_OK, intent);
        finish();
    }
}
