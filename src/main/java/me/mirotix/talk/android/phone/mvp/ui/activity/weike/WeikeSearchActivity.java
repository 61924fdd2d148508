/*
 * Runs the weike search screen: on entry it focuses the search box with the keyboard up and asks
 * the presenter for saved search history, which fills a list shared with a flexbox history
 * adapter. A keyword from the Enter/Search key or the right-hand search button goes through
 * addKeyword, which searches across all grades when grade_id is empty and within that grade
 * otherwise, then saves a new keyword to history after a delay. Search results arrive in
 * onSuccessWeikeSearch, which opens WeikeSearchResultActivity. History results arrive in
 * onSuccessGetDB and onSuccessSaveDB, which refill the shared list in place.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.weike;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.WeikeSearchContract;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableWeikeSearchHistoryBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikeSearchBean;
import me.mirotix.talk.android.phone.mvp.presenter.weike.WeikeSearchPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.weike.WeikeSearchHistoryAdapter;
import me.mirotix.talk.android.phone.mvp.ui.view.AlertDialogUtils;
import me.mirotix.talk.android.phone.mvp.ui.view.SearchEditText;
import me.mirotix.talk.android.phone.utils.UIUtils;

public class WeikeSearchActivity extends BaseMvpActivity<WeikeSearchContract.IPresenter> implements WeikeSearchContract.IView {

    @BindView(R.id.rec_textbooksearch)
    RecyclerView recTextbooksearch;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.iv_trash_textbooksearch)
    ImageView ivTrashTextbooksearch;
    @BindView(R.id.search_textbook)
    SearchEditText searchTextbook;
    private EditText editTextSearch;
    /**
     * The adapter holds this same list object, so it is only ever refilled with clear/addAll and
     * never reassigned, or the adapter would keep showing a stale list.
     */
    private List<TableWeikeSearchHistoryBean> tableSearchHistoryBeanList;
    private String keyword;
    /**
     * Read from the launching intent; an empty string switches every search to the all-grades
     * request.
     */
    private String grade_id;
    private WeikeSearchHistoryAdapter mAdapter;
    private TextView tv_keyword_searchhistory;

    @Override
    protected WeikeSearchContract.IPresenter createPresenter() {
        return new WeikeSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_textbook_search;
    }


    @Override
    protected void initView() {
        // Must run before initAdapter, because the adapter is built on the list created here.
        initData();
        mImageViewBack.setVisibility(View.VISIBLE);
        textTitle.setVisibility(View.VISIBLE);
        textTitle.setText("微课搜索");
        initSearchView();
        setListeners();
        initAdapter();

        //一进来先查数据库历史记录
        mPresenter.getHistoryDB();
    }

    private void initAdapter() {
        mAdapter = new WeikeSearchHistoryAdapter(R.layout.item_search_history, tableSearchHistoryBeanList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //这样可以获得单个item里的子控件,这里获得的是点击item的文本
                tv_keyword_searchhistory = (TextView) adapter.getViewByPosition(recTextbooksearch, position, R.id.tv_keyword_searchhistory);
                String searchText = tv_keyword_searchhistory.getText().toString();
                if (grade_id.equals("")) {
                    mPresenter.postWeikeAllSearch(searchText);
                } else {
                    mPresenter.postWeikeSearch(searchText, grade_id);
                }
            }
        });
        // Flexbox wraps the history keywords into rows of chips instead of one per line.
        recTextbooksearch.setLayoutManager(new FlexboxLayoutManager(this));
        recTextbooksearch.setAdapter(mAdapter);
    }

    private void initData() {
        tableSearchHistoryBeanList = new ArrayList<>();
        grade_id = getIntent().getStringExtra("grade_id");
    }

    private void initSearchView() {
        editTextSearch = searchTextbook.getEditText();
        //弹出键盘
        showSoftInputFromWindow(this, editTextSearch);
        searchTextbook.getIv_searchRight().setTextColor(getResources().getColor(R.color.green));
    }

    private void setListeners() {
        /**
         * 监听回车键搜索
         */
        searchTextbook.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one key press triggers one search rather than
                // one for the down event and one for the up event; returning true consumes the
                // key.
                if ((keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) {
                    keyword = searchTextbook.getText().toString().trim();
                    // A blank or whitespace-only entry hides the keyboard and shows a toast
                    // instead of searching.
                    if (keyword.equals("")) {
                        //不让弹出键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        showToast("请输入关键词");
                        return true;
                    }
                    addKeyword(keyword);
                    return true;
                }
                return false;
            }
        });
        /**
         * 监听右边搜索按钮的点击事件
         */
        searchTextbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same checks as the key listener, so both entry paths behave alike.
                keyword = searchTextbook.getText().toString().trim();
                if (keyword.equals("")) {
                    //不让弹出键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    showToast("请输入关键词");
                    return;
                }
                addKeyword(keyword);
            }
        });
    }

    @OnClick({R.id.image_back, R.id.iv_trash_textbooksearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                // Hides the keyboard before finishing, since the window was set to keep it always
                // visible.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
                finish();
                break;
            case R.id.iv_trash_textbooksearch:
                // History is deleted only from ok(); cancel leaves it untouched.
                AlertDialogUtils.getInstance().init(this, "确认删除所有历史记录？", "", new AlertDialogUtils.DialogLestener() {
                    @Override
                    public void ok() {
                        mPresenter.deletHistoryDB();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Search, then record the keyword: the search is always sent, but history is written only for
     * a keyword not already in the list.
     */
    private void addKeyword(String str) {
        // 1.先判断是否已有，有就不再添加
        final String finalKeyword = str.trim();
        boolean isContains = false;
        // Exact match on the trimmed text; if "math" is already stored, searching " math " sends
        // the search but adds nothing.
        for (int i = 0; i < tableSearchHistoryBeanList.size(); i++) {
            if (finalKeyword.equals(tableSearchHistoryBeanList.get(i).getKeyword())) {
                isContains = true;
                break;
            }
        }
        //2.进行搜索
        if (grade_id.equals("")) {
            mPresenter.postWeikeAllSearch(finalKeyword);
        } else {
            mPresenter.postWeikeSearch(finalKeyword, grade_id);
        }
        //3.搜索完毕写入搜索记录数据库
        if (!isContains) {
            // The write waits 2000 ms, so the list is checked again inside run(): if the same new
            // keyword is submitted twice within the delay, both calls see isContains false, but
            // only the first run adds it and the second returns early.
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (TableWeikeSearchHistoryBean bean : tableSearchHistoryBeanList) {
                        if (finalKeyword.equals(bean.getKeyword())) {
                            return;
                        }
                    }
                    // Inserting at index 0 keeps the newest keyword first; the whole list is
                    // handed to the presenter, whose reply comes back through onSuccessSaveDB.
                    tableSearchHistoryBeanList.add(0, new TableWeikeSearchHistoryBean(finalKeyword));
                    mPresenter.saveHistoryDB(tableSearchHistoryBeanList);
                }
            }, 2000);
        }
    }

    @Override
    public void onSuccessWeikeSearch(WeikeSearchBean bean) {
        // A null or empty data list still opens the result screen, with status 0 and no list
        // extra, so it shows its empty layout.
        if (bean.getData() == null || bean.getData().size() == 0) {
            //没有数据
            Intent intent = new Intent(WeikeSearchActivity.this, WeikeSearchResultActivity.class);
            intent.putExtra("status", 0);
            startActivity(intent);
            return;
        }
        Intent intent = new Intent(this, WeikeSearchResultActivity.class);
        intent.putExtra("status", 1);
        Bundle bundle = new Bundle();
        // The data list is passed under the key "weikeSearchBeanList", which
        // WeikeSearchResultActivity reads back together with status 1.
        bundle.putSerializable("weikeSearchBeanList", (Serializable) bean.getData());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 每次搜索获得数据成功后写入搜索记录
     *
     * @param list
     */
    @Override
    public void onSuccessSaveDB(List<TableWeikeSearchHistoryBean> list) {
        // Replaces the contents in place, because the adapter holds this same list object.
        if (tableSearchHistoryBeanList.size() > 0 || tableSearchHistoryBeanList != null) {
            tableSearchHistoryBeanList.clear();
        }
        tableSearchHistoryBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 每次进页面加载数据库的搜索记录
     *
     * @param list
     */
    @Override
    public void onSuccessGetDB(List<TableWeikeSearchHistoryBean> list) {
        // Same in-place refill as onSuccessSaveDB, so the adapter keeps its reference.
        if (tableSearchHistoryBeanList.size() > 0 || tableSearchHistoryBeanList != null) {
            tableSearchHistoryBeanList.clear();
        }
        tableSearchHistoryBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 关闭搜索Activity的后续处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from a child activity is forwarded unchanged to this screen's caller, and
        // this screen closes too.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to show the keyboard whenever it gains
        // focus, including when returning to this screen.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //弹出键盘
        showSoftInputFromWindow(this, editTextSearch);
    }
}
