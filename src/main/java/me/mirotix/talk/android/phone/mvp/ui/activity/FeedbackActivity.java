/*
 * Feedback form that limits input to 200 GB18030 bytes and sends only when at least 10 bytes are
 * entered. An input filter computes the resulting byte length on every edit, updates the counter
 * and stores the length in mEditLength, which onClickSend checks before calling the presenter's
 * uploadLog. The presenter then calls finishUploadLog to close the screen.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.UnsupportedEncodingException;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.FeedbackContract;
import me.mirotix.talk.android.phone.mvp.presenter.FeedbackPresenter;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.UIUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FeedbackActivity extends BaseMvpActivity<FeedbackContract.IPresenter> implements FeedbackContract.IView {
    private static final Logger mLogger = LoggerFactory.getLogger(FeedbackActivity.class);

    @BindView(R.id.send)
    Button mButtonSend;
    @BindView(R.id.feed_edt)
    EditText feedEdt;
    @BindView(R.id.num_tv)
    TextView numTv;

    /**
     * Holds the GB18030 byte length of the accepted text; only the filter writes it and only
     * onClickSend reads it.
     */
    private int mEditLength = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    protected void initView() {
        setTitleText("问题反馈");
        mImageViewBack.setVisibility(View.VISIBLE);
        // Requires a saved user record; role 1 gets a blue button, and every other role gets
        // green.
        if( PreferencesUtils.getUserInfo().getRole() == 1 ){
            //老师
            mButtonSend.setBackgroundResource(R.color.blue);
        }else{
            //学生
            mButtonSend.setBackgroundResource(R.color.green);
        }
        //字数限制
        feedEdt.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
                        try {
                            // length counted in GB18030 bytes
                            int count = dest.toString().getBytes("GB18030").length
                                    - dest.subSequence(dstart, dend).toString().getBytes("GB18030").length
                                    + charSequence.toString().getBytes("GB18030").length;
                            // Counts the current text minus the replaced range plus the whole insertion. For example,
                            // 90 Chinese characters (180 bytes) plus 11 ASCII letters (11 bytes)
                            // gives 191. Above 200 the entire insertion is rejected, not trimmed.
                            if (count > 200) {
                                UIUtils.showToastSafe(getString(R.string.limit_char_info));
                                // Returning "" drops the insertion and keeps the old text; the
                                // counter and mEditLength stay at their previous values.
                                return "";
                            }
                            // Deletion takes the same steps as the general path below: it records
                            // the new length and keeps the change.
                            if (charSequence.length() < 1 && dend - dstart >= 1) {//删除时
                                mEditLength = count;
                                numTv.setText(count + "/" + 200);
                                return charSequence;
                            }
                            mEditLength = count;
                            numTv.setText(count + "/" + 200);
                            return charSequence;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            return "";
                        }
                    }
                }
        });
    }

    @OnClick(R.id.send)
    public void onClickSend() {
        // The threshold is in bytes, not characters: 5 Chinese characters (10 bytes) pass, while 4
        // (8 bytes) show the toast.
        if( mEditLength >= 10 ){
            mPresenter.uploadLog();
        }else{
            UIUtils.showToastSafe("反馈内容不少于10个字符");
        }
    }

    @Override
    public void finishUploadLog() {
        // Called by the presenter once the upload is reported, which closes the form.
        finish();
    }
}
