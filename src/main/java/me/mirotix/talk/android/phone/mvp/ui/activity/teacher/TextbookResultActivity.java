/*
 * Shows textbook search results and binds the tapped book to a class. initData reads the class id,
 * a status flag and the serialized result list from the launching Intent. Status 0 shows the
 * empty-result layout; any other value shows a two-column grid of books. A tap parses the book id,
 * keeps it in mBookid and asks the presenter to bind it. On success the book id is returned as an
 * int extra with RESULT_OK and the page closes, which lets the search page pass the result further
 * back.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.TextbookResultBindContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TextBookSearchBean;
import me.mirotix.talk.android.phone.mvp.presenter.teacher.TextbookResultBindPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.TextBookResultAdapter;
import me.mirotix.talk.android.phone.utils.CustomGridLayoutManager;

/**
 * 课本搜索结果页
 */
public class TextbookResultActivity extends BaseMvpActivity<TextbookResultBindContract.IPresenter> implements TextbookResultBindContract.IView {
    @BindView(R.id.text_left)
    TextView textLeft;
    @BindView(R.id.layout_none_textbookresult)
    LinearLayout layoutNoneTextbookresult;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_textbookresult)
    Button btnTextbookresult;
    @BindView(R.id.rec_textbookresult)
    RecyclerView recTextbookresult;
    @BindView(R.id.layout_show_textbookresult)
    LinearLayout layoutShowTextbookresult;
    private String cid;
    private int status; // 0 表示显示空白页面，1表示显示搜索结果
    private List<TextBookSearchBean.DataBean.ListBean> listBean;
    private TextBookResultAdapter textBookResultAdapter;
    private CustomGridLayoutManager customGridLayoutManager;
    private int mBookid;//绑定的书籍id


    @Override
    protected int getLayoutId() {
        return R.layout.activity_textbook_result;
    }

    @Override
    protected TextbookResultBindContract.IPresenter createPresenter() {
        return new TextbookResultBindPresenter();
    }

    @Override
    protected void initView() {

        initData();
        mTextViewTitle.setVisibility(View.VISIBLE);
        mImageViewBack.setVisibility(View.VISIBLE);
        textTitle.setVisibility(View.VISIBLE);
        textTitle.setText("搜索结果");

        if (status == 0) { //搜索无结果，显示无结果页面
            layoutNoneTextbookresult.setVisibility(View.VISIBLE);
            layoutShowTextbookresult.setVisibility(View.GONE);
        } else { //搜索有结果，显示结果页面
            layoutNoneTextbookresult.setVisibility(View.GONE);
            layoutShowTextbookresult.setVisibility(View.VISIBLE);
            initAdapter();
        }
    }

    /**
     * Adapter
     */
    private void initAdapter() {
        // The second argument gives two books per row in the grid.
        customGridLayoutManager = new CustomGridLayoutManager(this, 2);
        customGridLayoutManager.setScrollEnabled(true);
        textBookResultAdapter = new TextBookResultAdapter(R.layout.item_textbookresult, listBean);
        //设置条目的监听事件
        textBookResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes listBean directly because the adapter was built on that
                // same list.
                doTextbookBind(listBean.get(position).getBook_id());//去绑定书籍
            }
        });
        textBookResultAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // With isFirstOnly(false) the scale-in animation replays every time an item is shown, not
        // only the first time.
        textBookResultAdapter.isFirstOnly(false);
        recTextbookresult.setLayoutManager(customGridLayoutManager);
        recTextbookresult.setAdapter(textBookResultAdapter);
    }

    private void initData() {
        // This empty list is replaced by the "listbean" extra below. When the search page sends
        // status 0 it sends no list, so listBean is null; initAdapter, the only code that uses it,
        // runs only when status is not 0.
        listBean = new ArrayList<>();
        Intent intent = getIntent();
        cid = intent.getStringExtra("classid");
        status = intent.getIntExtra("status", 0);
        listBean = (List<TextBookSearchBean.DataBean.ListBean>) getIntent().getSerializableExtra("listbean");
    }


    @Override
    public void onSucessTextbookResultBind() {
        // Sets a global flag when the bind succeeds.
        GlobalParams.HOME_CHANGED = true;
        Intent intent = new Intent();
        // mBookid holds the id saved in doTextbookBind just before the request, so it matches the
        // book the presenter bound.
        intent.putExtra("bookid", mBookid);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Both buttons finish without calling setResult, so the caller receives Android's default
     * RESULT_CANCELED and stays open.
     */
    @OnClick({R.id.btn_textbookresult, R.id.image_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_textbookresult:
                finish();
                break;
            case R.id.image_back:
                finish();
                break;
        }
    }


    /**
     * 执行绑定课本
     *
     * @param bookId
     */
    private void doTextbookBind(String bookId) {
        // Integer.valueOf throws NumberFormatException if the book id is not a decimal integer,
        // and then no bind request is sent.
        mBookid = Integer.valueOf(bookId);
        mPresenter.postTextbookResultBind(cid, "" + bookId);
    }
}
