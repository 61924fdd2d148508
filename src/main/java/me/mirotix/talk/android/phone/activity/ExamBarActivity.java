/*
 * Lists textbooks in a two-column grid, size rows per page, and opens the paper selection screen
 * for a tapped book. toStart sends the first request before initView sets the grid layout and
 * setData creates the adapter and the refresh and load-more listeners, so a reply must not reach
 * onSuccess before setData has run. Both listeners change the shared page field and call loadData.
 * For requestCode 59, onSuccess uses that field to decide whether to replace or extend list.
 */
package me.mirotix.talk.android.phone.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.DFHT.utils.UIUtils;

import java.util.ArrayList;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.adapter.ExamBarBookListAdapter;
import me.mirotix.talk.android.phone.bean.ExerciseTextBookChoseBean;
import me.mirotix.talk.android.phone.middle.ExerciseTextbookChoseMiddle;
import me.mirotix.talk.android.phone.view.SwipeRecyclerView;

//考试吧
public class ExamBarActivity extends BaseStudentActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.lv_exam_bar)
    SwipeRecyclerView lv_exam_bar;

    private ExamBarBookListAdapter adapter;
    private int page = 1;
    /**
     * Sets the rows requested per page; onSuccess also compares each reply against it to detect
     * the last page.
     */
    private int size = 10;
    private ArrayList<ExerciseTextBookChoseBean.DataBean> list = new ArrayList<>();
    /**
     * Built in a field initializer with this as both arguments, so it already exists when toStart
     * calls loadData.
     */
    private ExerciseTextbookChoseMiddle exerciseTextbookChoseMiddle = new ExerciseTextbookChoseMiddle(this, this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_bar;
    }

    @Override
    protected void toStart() {
        titleTv.setText("考试吧");
        loadData();
        initView();
        setData();
        setListeners();
    }

    @Override
    public void initView() {
        lv_exam_bar.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.login_nopass));
        lv_exam_bar.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void setData() {

        adapter = new ExamBarBookListAdapter(this, list);
        lv_exam_bar.setAdapter(adapter);
        lv_exam_bar.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {

            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadData();
            }
        });

        adapter.setOnItemClickListener(new ExamBarBookListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ExamBarActivity.this, ExamBarPaperSelectActivity.class);
                // position is used as an index into list as it is, which matches the adapter only
                // if it adds no rows ahead of the books.
                ExerciseTextBookChoseBean.DataBean bean = list.get(position);
                // Both extras are sent as strings under the keys ExamBarPaperSelectActivity reads,
                // "bookId" and "umit_num".
                intent.putExtra("bookId", String.valueOf(bean.getBook_id()));
                intent.putExtra("umit_num", String.valueOf(bean.getUmit_num()));
                startActivity(intent);
            }
        });
    }

    private void loadData() {
        // Always sends the same first argument; page and size come from the fields, so callers set
        // page before calling.
        exerciseTextbookChoseMiddle.getExerciseTextbook("3", page, size);
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void onSuccess(Object result, int requestCode) {
        super.onSuccess(result, requestCode);
        if (requestCode == 59) {
            ExerciseTextBookChoseBean bean = (ExerciseTextBookChoseBean) result;
            if (bean.getStatus() == 1) {
                // Page 1 clears the list before adding, so a refresh replaces it; later pages
                // append.
                if (page == 1) {
                    list.clear();
                    lv_exam_bar.complete();
                }
                list.addAll(bean.getData());
                adapter.notifyDataSetChanged();
                lv_exam_bar.stopLoadingMore();
                // Compares the rows returned for this page with size; a short page shows the footer.
                if (bean.getData().size() < size) {
                    lv_exam_bar.onNoMore("-- 没有更多数据 --");
                }
            } else {
                lv_exam_bar.onNoMore("-- 没有更多数据 --");
            }

        }
    }

    @Override
    public void onFailed(int requestCode) {
        super.onFailed(requestCode);
        // Every failed request code, not only 59, shows the same toast.
        UIUtils.showToastSafe("失败");
    }
}
