/*
 * Lets a teacher search textbooks by keyword and keeps a local search history shown as tags. A
 * search started by key or click sends the keyword to the presenter and, if it is new, saves it to
 * history two seconds later. onSuccessGetDB and onSuccessSaveDB refill the history list in place.
 * A search response opens TextbookResultActivity with status 0 for no results, or status 1 with
 * the class id and results. A RESULT_OK from that page is passed back and this page closes, so a
 * successful bind closes both pages.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.app.Activity;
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
import me.mirotix.talk.android.phone.mvp.contract.TextBookSearchContract;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableSearchHistoryBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TextBookSearchBean;
import me.mirotix.talk.android.phone.mvp.presenter.teacher.TextbookSearchPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.TextBookSearchHistoryAdapter;
import me.mirotix.talk.android.phone.mvp.ui.view.AlertDialogUtils;
import me.mirotix.talk.android.phone.mvp.ui.view.SearchEditText;
import me.mirotix.talk.android.phone.utils.UIUtils;

/**
 * 课本搜索页
 */
public class TextbookSearchActivity extends BaseMvpActivity<TextBookSearchContract.IPresenter> implements TextBookSearchContract.IView {
    @BindView(R.id.search_textbook)
    SearchEditText searchTextbook;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.rec_textbooksearch)
    RecyclerView recTextbooksearch;
    @BindView(R.id.iv_trash_textbooksearch)
    ImageView ivTrashTextbooksearch;
    private EditText editTextSearch;
    /**
     * The adapter shares this instance, so every refresh clears and refills it rather than
     * assigning a new list.
     */
    private List<TableSearchHistoryBean> tableSearchHistoryBeanList;
    private TextView tv_keyword_searchhistory;
    private TextBookSearchHistoryAdapter mAdapter;
    private String cid;
    /**
     * Holds the trimmed text of the last search typed in and submitted.
     */
    private String keyword;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_textbook_search;
    }

    @Override
    protected TextBookSearchContract.IPresenter createPresenter() {
        return new TextbookSearchPresenter();
    }

    @Override
    protected void initView() {

        // initData must run before initAdapter, which hands the list created there to the adapter.
        initData();
        mImageViewBack.setVisibility(View.VISIBLE);
        textTitle.setVisibility(View.VISIBLE);
        textTitle.setText("搜索");
        initSearchView();
        setListeners();
        // The adapter must exist before getHistoryDB, because its callback calls
        // mAdapter.notifyDataSetChanged.
        initAdapter();
        //查看是否有历史搜索记录
        mPresenter.getHistoryDB();

    }


    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        mAdapter = new TextBookSearchHistoryAdapter(R.layout.item_search_history, tableSearchHistoryBeanList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The keyword is read from the tapped tag's TextView, and only the search is sent;
                // the history is not changed because the keyword is already in it.
                tv_keyword_searchhistory = (TextView) adapter.getViewByPosition(recTextbooksearch, position, R.id.tv_keyword_searchhistory);
                //重新搜索关键词
                String s = tv_keyword_searchhistory.getText().toString();
                mPresenter.postTextBookSearch(s);
            }
        });
        // FlexboxLayoutManager wraps the history tags onto new lines as the width fills.
        recTextbooksearch.setLayoutManager(new FlexboxLayoutManager(this));
        recTextbooksearch.setAdapter(mAdapter);
    }

    private void initData() {
        tableSearchHistoryBeanList = new ArrayList<>();
        cid = getIntent().getStringExtra("classid");

    }


    /**
     * 调起软件盘
     */
    private void initSearchView() {
        editTextSearch = searchTextbook.getEditText();
        showSoftInputFromWindow(this, editTextSearch);
    }

    /**
     * 设置监听事件
     */
    private void setListeners() {
        searchTextbook.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event of SEARCH or ENTER starts a search, so the matching
                // key-up does not search a second time.
                if ((keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER)
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //处理事件
                    keyword = searchTextbook.getText().toString().trim();
                    // On blank input the keyboard is hidden and a toast is shown; returning true
                    // still consumes the key.
                    if (keyword.equals("")) {
                        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (inputMethodManager.isActive()) {
                            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        showToast("请输入关键词");
                        return true;
                    }
                    //搜索
                    addKeyword(keyword);
                    return true;
                } else {
                    // Other keys return false so the view handles them normally, for example
                    // typing characters.
                    return false;
                }
            }
        });

        // A click runs the same blank check and search as the SEARCH or ENTER key.
        searchTextbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = searchTextbook.getText().toString().trim();
                if (keyword.equals("")) {
                    final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    showToast("请输入关键词");
                    return;
                }
                //搜索
                addKeyword(keyword);
            }
        });
    }


    @OnClick({R.id.image_back, R.id.iv_trash_textbooksearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                // The keyboard is hidden before finish so it does not stay open over the previous
                // page.
                final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
                finish();
                break;
            case R.id.iv_trash_textbooksearch:
                // History is deleted only when the user confirms the dialog; cancel does nothing.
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
        }
    }


    /**
     * 添加关键词标签
     *
     * @param key
     */
    private void addKeyword(final String key) {
        final String finalKeyword = key.trim();
        // This first scan decides at once whether the keyword needs saving; the network search
        // below is sent either way.
        boolean flag = false;//表示此关键字是否已经存在

        for (int i = 0; i < tableSearchHistoryBeanList.size(); i++) {
            if (finalKeyword.equals(tableSearchHistoryBeanList.get(i).getKeyword())) {
                flag = true;
                break;
            }
        }
        //网络搜索条目
        mPresenter.postTextBookSearch(finalKeyword);
        //本地存储历史搜索
        if (!flag) {
            // Saving is handed to UIUtils.postDelayed with 2000, so the history write comes after
            // the search has been sent.
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The list is checked again inside the runnable. Searching "math" twice within
                    // two seconds passes the first check both times; the first runnable then adds
                    // it, and the second finds it here and returns.
                    for (TableSearchHistoryBean bean : tableSearchHistoryBeanList) {
                        if (finalKeyword.equals(bean.getKeyword())) {
                            return;
                        }
                    }
                    // Index 0 puts the newest keyword first; the whole list is then handed to the
                    // presenter to save.
                    tableSearchHistoryBeanList.add(0, new TableSearchHistoryBean(finalKeyword));
                    mPresenter.saveHistoryDB(tableSearchHistoryBeanList);
                }
            }, 2000);


        }
    }


    /**
     * 搜索成功进入结果页面
     *
     * @param textBookSearchBean 回调搜索网络结果
     */
    @Override
    public void onSuccessTextBookSearch(TextBookSearchBean textBookSearchBean) {
        // A null or empty result list opens the result page with status 0 and no class id or list,
        // since that page only shows its empty layout.
        if (textBookSearchBean.getData().getList() == null || textBookSearchBean.getData().getList().size() == 0) {
            Intent intent = new Intent(this, TextbookResultActivity.class);
            intent.putExtra("status", 0);  //返回结果为空，0值
            startActivityForResult(intent, 0);
        } else {
            Intent intent = new Intent(this, TextbookResultActivity.class);
            intent.putExtra("status", 1);  //返回结果不为空，1值
            intent.putExtra("classid", cid);//班级ID传回结果页面
            Bundle bundle = new Bundle();
            // The cast to Serializable works only if the response list object is Serializable at
            // runtime; the result page reads it back under "listbean".
            bundle.putSerializable("listbean", (Serializable) textBookSearchBean.getData().getList());
            intent.putExtras(bundle);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * 保存成功的回调
     *
     * @param list 数据库最新的数据集合
     */
    @Override
    public void onSuccessSaveDB(List<TableSearchHistoryBean> list) {

        // Clears the local copy so the list from the database replaces it rather than adding to
        // it.
        if (tableSearchHistoryBeanList.size() > 0 || tableSearchHistoryBeanList != null) {
            tableSearchHistoryBeanList.clear();
        }
        tableSearchHistoryBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 获取数据库的历史记录
     *
     * @param list 数据库最新的数据集合
     */
    @Override
    public void onSuccessGetDB(List<TableSearchHistoryBean> list) {
        // Same in-place refresh as onSuccessSaveDB, run when the history is first loaded.
        if (tableSearchHistoryBeanList.size() > 0 || tableSearchHistoryBeanList != null) {
            tableSearchHistoryBeanList.clear();
        }
        tableSearchHistoryBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 接收结果页面的返回，回传结果并关闭
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or backed-out result page leaves this page open, so the user can search
        // again.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * 静态方法调起键盘
     *
     * @param activity
     * @param editText
     */

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // The field is made focusable and focused first, so the keyboard that the window mode
        // below shows goes to this field.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        //调起键盘
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Calling this again on resume shows the keyboard when the user comes back from the result
        // page; it uses editTextSearch as set by initSearchView.
        showSoftInputFromWindow(this, editTextSearch);
    }
}
