/*
 * Lets a teacher choose a textbook for a class, either binding a first one or replacing the
 * current one. initView loads the textbook versions for the "gradeid" extra into a list. Each row
 * has a left and a right half, mapped to the version's first and second book, and tapping either
 * half calls doTextbookBind with that book's id. doTextbookBind picks bind or replace from the
 * "type" extra. Both success callbacks mark home data as changed and return the chosen id to the
 * caller as an OK result.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.ClassTextbookBindContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.GradeTextBookBean;
import me.mirotix.talk.android.phone.mvp.presenter.teacher.ClassTextbookBindPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.SelectVersionAdapter;

/**
 * 教材绑定 或者 替换页面
 * Type 是add的时候 为绑定，其他为 替换
 */
public class ClassTextbookBindActivity extends BaseMvpActivity<ClassTextbookBindContract.IPresenter>
        implements ClassTextbookBindContract.IView {

    /**
     * Value of the "type" extra that selects binding; any other value, including none, means
     * replace.
     */
    private static final String CONST_STR_ADD = "add";

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * One entry per textbook version; the adapter position indexes directly into it.
     */
    private List<GradeTextBookBean.DataEntity.Version> mListVersion;
    private SelectVersionAdapter                       mAdapter;
    /**
     * Book id from the most recent tap, kept so the success callbacks, which receive no id, can
     * return it.
     */
    private int mBookid;

    @Override
    protected ClassTextbookBindPresenter createPresenter() {
        return new ClassTextbookBindPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_textbook_bind;
    }

    @Override
    protected void initView() {
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setText(R.string.book_select);
        mListVersion = new ArrayList<>();
        mAdapter = new SelectVersionAdapter(R.layout.layout_bindtextbook_item, mListVersion);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_left: {
                        // The left half maps to index 0 of the version's book list and the right
                        // half to index 1.
                        doTextbookBind(mListVersion.get(position).getList().get(0).getBook_id());
                    }
                    break;
                    case R.id.rl_right: {
                        doTextbookBind(mListVersion.get(position).getList().get(1).getBook_id());
                    }
                    break;
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // The versions to offer depend on the grade passed by the caller as "gradeid".
        mPresenter.getGradeTextbook(getIntent().getStringExtra("gradeid"));
    }

    private void doTextbookBind(int bookId) {
        mBookid = bookId;
        String classId = getIntent().getStringExtra("classid");
        // Two similar names: bookid is the currently bound book from the Intent (a String), and
        // bookId is the newly tapped one (an int). For example, with "bookid" = "12" and book 34
        // tapped, replace sends ("12", "34").
        String bookid = getIntent().getStringExtra("bookid");
        // Calling equals on the constant keeps a missing "type" extra from throwing and routes it
        // to replace.
        if (CONST_STR_ADD.equals(getIntent().getStringExtra("type"))) {
            mPresenter.classTextbookBind(classId, bookId + "");
        } else {
            mPresenter.classTextbookReplace(classId, bookid, bookId + "");
        }
    }

    @Override
    public void updateGradeTextbook(GradeTextBookBean.DataEntity dataEntity) {
        // The list is refreshed only when both the entity and its list are present; otherwise the
        // old rows stay.
        if (null != dataEntity && null != dataEntity.getList()) {
            mListVersion.clear();
            mListVersion.addAll(dataEntity.getList());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void classTextbookBindSucess() {
        GlobalParams.HOME_CHANGED = true;
        Intent intent = new Intent();
        // The result carries the chosen id as an int extra under "bookid".
        intent.putExtra("bookid", mBookid);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void classTextbookReplaceSucess() {
        // Replace ends exactly like bind: the home data is flagged, the chosen id is returned, and
        // the screen closes.
        GlobalParams.HOME_CHANGED = true;
        Intent intent = new Intent();
        intent.putExtra("bookid", mBookid);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
