/*
 * Lists the grades from the presenter and opens ClassTextbookBindActivity for the grade the user
 * taps. initView creates one list that the adapter and updateGradeList share: the list is cleared
 * and refilled in place, then the adapter is notified. A tap passes the grade id, plus the
 * classid, type and bookid extras this page received, to the bind page. When that page returns
 * RESULT_OK, the same result Intent is handed back to this page's caller and this page closes.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.SelectGradeContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.GetGradesBean;
import me.mirotix.talk.android.phone.mvp.presenter.SelectGradePresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.SelectGradeAdapter;

/**
 * 选择年级
 */
public class SelectGradeActivity extends BaseMvpActivity<SelectGradeContract.IPresenter> implements SelectGradeContract.IView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * The adapter holds this instance, so it must be changed in place and never reassigned.
     */
    private List<GetGradesBean.DataEntity.ListEntity> mListGrade;
    private SelectGradeAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_grade_select;
    }

    @Override
    protected SelectGradePresenter createPresenter() {
        return new SelectGradePresenter();
    }

    @Override
    protected void initView() {
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setText(R.string.select_grade);

        mListGrade = new ArrayList<>();
        mAdapter = new SelectGradeAdapter(R.layout.layout_selectgrade_item, mListGrade);
        // Clicks are handled by the BaseQuickAdapter listener rather than by each item view.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SelectGradeActivity.this, ClassTextbookBindActivity.class);
                // The grade id is appended to an empty string, so it travels as a String extra
                // whatever its numeric type.
                String gradeid = "" + ((GetGradesBean.DataEntity.ListEntity) adapter.getItem(position)).getGrade_id();
                intent.putExtra("gradeid", gradeid);
                // These three extras are read from this page's own Intent and passed on unchanged;
                // a missing one is forwarded as null.
                intent.putExtra("classid", getIntent().getStringExtra("classid"));
                intent.putExtra("type", getIntent().getStringExtra("type"));
                intent.putExtra("bookid", getIntent().getStringExtra("bookid"));
                startActivityForResult(intent, 0);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // The list stays empty until the presenter calls back updateGradeList.
        mPresenter.getGradeList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {//绑定完成后把结果回传给上一页并关闭
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void updateGradeList(GetGradesBean.DataEntity data) {
        if (data != null && data.getList() != null) {
            // Only a non-null response with a non-null list replaces the contents; otherwise the
            // old rows remain.
            mListGrade.clear();
            mListGrade.addAll(data.getList());
            mAdapter.notifyDataSetChanged();
        }
    }

}
