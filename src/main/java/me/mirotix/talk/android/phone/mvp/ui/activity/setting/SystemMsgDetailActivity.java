/*
 * Shows one system message passed in as the "bean" extra and, if it is unread, asks the presenter
 * to mark it read by its msg_id. When the server answers with status 1, it sets its list position
 * as the activity result code for SystemMessageActivity and lowers the cached count stored under
 * "SysMsgReadedNumber" by one. initData must run before the text views are filled, since it
 * supplies the message, its position and its read flag.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.SystemMsgDetailContact;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.SysMsgBean;
import me.mirotix.talk.android.phone.mvp.presenter.setting.SystemMsgDetailPresenter;
import me.mirotix.talk.android.phone.utils.CacheUtils;

/**
 * 系统消息 -- 详情
 */
public class SystemMsgDetailActivity extends BaseMvpActivity<SystemMsgDetailContact.IPresenter> implements SystemMsgDetailContact.IView {

    @BindView(R.id.tv_title_systemmsgdetail)
    TextView tvTitleSystemmsgdetail;
    @BindView(R.id.tv_time_systemmsgdetail)
    TextView tvTimeSystemmsgdetail;
    @BindView(R.id.tv_content_systemmsgdetail)
    TextView tvContentSystemmsgdetail;
    private SysMsgBean.DataEntity.ListEntity listEntity;
    /**
     * Read flag copied from the message at start; 0 means unread and triggers the mark-read
     * request.
     */
    private int isRead;
    private int sysMsgReadedNumber;
    /**
     * Index of this message in the caller's list, 0 when the extra is absent; sent back as the
     * result code.
     */
    private int position;


    @Override
    protected void initView() {
        initData();
        mTextViewTitle.setText("消息详情");
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setVisibility(View.VISIBLE);
        tvTitleSystemmsgdetail.setText(listEntity.getTitle());
        tvTimeSystemmsgdetail.setText(listEntity.getCtime());
        tvContentSystemmsgdetail.setText(listEntity.getContent());
        if (isRead == 0) {
            mPresenter.postSystemMsgDetail(listEntity.getMsg_id());
        }
    }

    private void initData() {
        listEntity = new SysMsgBean.DataEntity.ListEntity();
        Intent intent = getIntent();
        listEntity = (SysMsgBean.DataEntity.ListEntity) intent.getSerializableExtra("bean");
        position = intent.getIntExtra("position", 0);
        isRead = listEntity.getIs_read();
    }

    @Override
    public void onSuccessSystemMsgDetail(BaseBean baseBean) {
        if (baseBean != null && baseBean.getStatus() == 1) {
            // The result code is the list position, not RESULT_OK; the list screen uses it as an
            // index.
            setResult(position);
            // The count is cached as text, so it is parsed, reduced and written back under the
            // same key, e.g. "3" becomes "2"; text that is not a decimal integer makes parseInt
            // throw NumberFormatException.
            sysMsgReadedNumber = Integer.parseInt(CacheUtils.getInstance().getStringCache(this, "SysMsgReadedNumber"));
            sysMsgReadedNumber--;
            CacheUtils.getInstance().putStringCache(this, String.valueOf(sysMsgReadedNumber), "SysMsgReadedNumber");
        }
    }

    @Override
    protected SystemMsgDetailContact.IPresenter createPresenter() {
        return new SystemMsgDetailPresenter();
    }

    @OnClick({R.id.text_left, R.id.text_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_left:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_msg_detail;
    }
}
