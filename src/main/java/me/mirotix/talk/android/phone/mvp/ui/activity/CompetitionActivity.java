/*
 * Lists the stages of one competition and routes taps on each row to a result page, the exam
 * catalog or the entry payment screen. onResume asks the presenter for the stages of the "cp_id"
 * extra; updateCompetitionStagelist stores the detail URL, cp_id and gp_id from the response, adds
 * a header and footer once, and replaces the rows. The click handler reads mListData and those
 * stored ids, so its extras are only filled once a response has arrived. The right-hand title text
 * opens the stored detail URL.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.CompetitionContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.StateListBean;
import me.mirotix.talk.android.phone.mvp.presenter.CompetitionPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.CompetitionAdapter;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

public class CompetitionActivity extends BaseMvpActivity<CompetitionContract.IPresenter> implements CompetitionContract.IView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * mListData is the adapter's backing list; it is cleared and refilled in place so the adapter
     * keeps working on the same instance.
     */
    private CompetitionAdapter mAdapter;
    private List<StateListBean.DataBean.ListBean> mListData;

    private static final String CONST_STR_1 = "1";
    /**
     * The button label that marks a stage whose result can be viewed; the click handling compares
     * the button's current text to it rather than reading a flag from the data.
     */
    private static final String CONST_STR_WCATCH = "查看结果";

    /**
     * mDetailUrl, mCid and mGid stay null until the first response arrives.
     */
    private String mDetailUrl;
    private String mCid;
    private String mGid;

    @Override
    protected void initView() {
        mImageViewBack.setVisibility(View.VISIBLE);
        setTitleText("易云口语竞赛");

        mTextViewTitleRight.setText("大赛详情");
        mTextViewTitleRight.setTextColor(getResources().getColor(R.color.white));
        mTextViewTitleRight.setVisibility(View.VISIBLE);

        mListData = new ArrayList<>();
        mAdapter = new CompetitionAdapter(R.layout.item_competition, mListData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_start_answer:
                        // The clicked view is the button; its current label decides which
                        // screen opens.
                        Button btn_child_start_answer = (Button) view.findViewById(R.id.btn_start_answer);
                        // The label "查看结果" opens the stage's result_url in SkipWebView; any other
                        // label starts answering, but only when the stage has homework, otherwise
                        // a toast is shown.
                        if (btn_child_start_answer != null && btn_child_start_answer.getText() != null && CONST_STR_WCATCH.equals(btn_child_start_answer.getText().toString())) {
                            Intent wv_intent = new Intent(mContext, SkipWebView.class);
                            wv_intent.putExtra("url",mListData.get(position).getResult_url());
                            wv_intent.putExtra("title","查看结果");
                            startActivity(wv_intent);
                        } else {
                            if (mListData.get(position).getHomework()!=null) {
                                // isWorkType is set to 2 before ExamCatalogActivity starts,
                                // together with MODEL_COMPETITION and the cid, sid and gid extras.
                                GlobalParams.isWorkType = 2;
                                Intent intent = new Intent(mContext, ExamCatalogActivity.class);
                                intent.putExtra("model", ExamCatalogActivity.MODEL_COMPETITION);
                                intent.putExtra("cid", mCid);
                                intent.putExtra("sid", mListData.get(position).getId());
                                intent.putExtra("gid", mGid);
                                startActivity(intent);
                            }else{
                                showToast("数据异常，请联系客服");
                            }
                        }
                        break;
                    case R.id.btn_cans:
                        // Opens the payment screen for this stage, passing its id as "st_id" and a
                        // fixed acSourceName of 5001.
                        Intent intent = new Intent(mContext, CompetitionPayActivity.class);
                        intent.putExtra("acSourceName", 5001);
                        intent.putExtra("st_id", mListData.get(position).getId());
                        startActivity(intent);
                        break;
                    case R.id.ll_item:
                        // Here the clicked view is the whole row, so findViewById looks up the
                        // answer button inside it.
                        Button btn_child_qa_item = (Button) view.findViewById(R.id.btn_start_answer);
                        // A row tap acts only when that button is visible, reads "查看结果", and the
                        // stage result equals "1"; it then opens the exam catalog in details mode
                        // with the result URL. Every other row tap is ignored.
                        if (btn_child_qa_item != null && btn_child_qa_item.getText() != null && CONST_STR_WCATCH.equals(btn_child_qa_item.getText().toString()) && btn_child_qa_item.getVisibility() == View.VISIBLE && CONST_STR_1.equals(mListData.get(position).getResult())) {
                            if (mListData.get(position).getHomework()!=null) {
                                GlobalParams.isWorkType = 2;
                                Intent intent_item = new Intent(mContext, ExamCatalogActivity.class);
                                intent_item.putExtra("model", ExamCatalogActivity.MODEL_COMPETITION);
                                intent_item.putExtra("cid", mCid);
                                intent_item.putExtra("sid", mListData.get(position).getId());
                                intent_item.putExtra("gid", mGid);
                                intent_item.putExtra("url", mListData.get(position).getResult_url());
                                intent_item.putExtra("details", true);
                                startActivity(intent_item);
                            }else{
                                showToast("数据异常，请联系客服");
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected CompetitionPresenter createPresenter() {
        return new CompetitionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_competition;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the stage list reloads after returning from the exam, result or
        // payment screens.
        String cp_id = getIntent().getStringExtra("cp_id");
        mPresenter.getCompetitionStagelist(cp_id);
    }

    @Override
    public void updateCompetitionStagelist(final StateListBean.DataBean data) {
        if(data!=null){
            mDetailUrl = data.getCp_detail();
            mCid = data.getCp_id();
            mGid = data.getGp_id();

            // Because this method runs after each resume, the count checks keep the header and
            // footer from being added twice; each is added only when its image or address field is
            // non-empty.
            if(mAdapter.getHeaderLayoutCount()==0 && !TextUtils.isEmpty(data.getCp_img())){
                View headView = View.inflate(this,R.layout.item_head_bd,null);
                ImageView rivKYDSTitle = (ImageView) headView.findViewById(R.id.riv_kyds_title);
                GlideUtils.show(mContext,data.getCp_img(),rivKYDSTitle,R.mipmap.riv_kyds_title,R.mipmap.riv_kyds_title);
                mAdapter.addHeaderView(headView);
            }

            if(mAdapter.getFooterLayoutCount()==0 && !TextUtils.isEmpty(data.getCp_address())){
                View footerView = View.inflate(this,R.layout.item_footer_bd,null);
                // The listener captures this response's data, so the footer keeps opening the
                // address from the response that created it even after later reloads.
                footerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent wv_intent = new Intent(mContext, SkipWebView.class);
                        wv_intent.putExtra("url",data.getCp_address());
                        wv_intent.putExtra("title","确认信息");
                        startActivity(wv_intent);
                    }
                });
                mAdapter.addFooterView(footerView);
            }

            // Replaces the rows in place: clear, then addAll on the same list, then
            // notifyDataSetChanged so the adapter redraws.
            mListData.clear();
            mListData.addAll(data.getList());
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btn_save)
    public void onClickRight() {//大赛详情
        // Does nothing until a response has supplied a detail URL.
        if(mDetailUrl != null){
            Intent wv_intent = new Intent(this, SkipWebView.class);
            wv_intent.putExtra("url",mDetailUrl);
            wv_intent.putExtra("title","大赛详情");
            startActivity(wv_intent);
        }
    }
}
