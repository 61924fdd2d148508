/*
 * Shows the units of one book as a single-column list under a header and opens the exam catalog
 * for a tapped unit. toStart reads the book id from the intent, sends the unit request and then
 * builds the list. onSuccess uses adapter, so the reply must arrive after setData has run. For
 * requestCode 113, onSuccess stores the whole reply in bookBean, appends its units to unitsList,
 * fills the header with the book's name, cover and a paper count built from umitNum, and redraws.
 * The click handler reads units from bookBean, so taps only resolve once that reply has been
 * stored.
 */
package me.mirotix.talk.android.phone.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.DFHT.utils.UIUtils;

import java.util.ArrayList;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.adapter.ExamBookUnitListAdapter;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamBookUnitsBean;
import me.mirotix.talk.android.phone.manager.FullyGridLayoutManager;
import me.mirotix.talk.android.phone.middle.ExamBookUnitMiddle;
import me.mirotix.talk.android.phone.mvp.ui.activity.ExamCatalogActivity;

//考试吧试卷选择
public class ExamBarPaperSelectActivity extends BaseStudentActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.rv_exam_book_unit)
    RecyclerView rv_exam_book_unit;
    private ExamBookUnitListAdapter adapter;
    private ArrayList<ExamBookUnitsBean.DataBean.UnitBean> unitsList = new ArrayList<>();
    private ExamBookUnitsBean bookBean;
    private String bookName;
    private String bookCover;
    private String umitNum;
    private String bookId;

    @Override
    public void initView() {
        rv_exam_book_unit.setLayoutManager(new FullyGridLayoutManager(this, 1));

    }

    @Override
    public void setData() {

        adapter = new ExamBookUnitListAdapter(this, unitsList);
        // The header is inflated with rv_exam_book_unit as parent but not attached, so it takes
        // its layout params from the RecyclerView and the adapter places it.
        View header = LayoutInflater.from(this).inflate(R.layout.header_exam_bar_paper_select_layout, rv_exam_book_unit, false);
        adapter.addHeaderView(header);
        rv_exam_book_unit.setAdapter(adapter);
        adapter.setOnItemClickListener(new ExamBookUnitListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("click", String.valueOf(position));
                Intent intent = new Intent(ExamBarPaperSelectActivity.this, ExamCatalogActivity.class);
                intent.putExtra("bookid", bookId);
                // The adapter position is shifted by 2 to index the units, so position 2 opens the
                // first unit; Long.parseLong throws NumberFormatException if the unit id is not
                // numeric.
                intent.putExtra("unitid", Long.parseLong(bookBean.getData().getUnit_list().get(position - 2).getUnit_id()));
                intent.putExtra("model", ExamCatalogActivity.MODEL_EXAM);
                startActivity(intent);
            }
        });

    }

    @Override
    public void setListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_bar_paper_select;
    }

    @Override
    protected void toStart() {
        titleTv.setText("选择试卷");
        bookId = getIntent().getStringExtra("bookId");
        ExamBookUnitMiddle middle = new ExamBookUnitMiddle(this, this);
        middle.getExamBookUnits(bookId);
        // String.valueOf turns a missing extra into the text "null", which then appears in the
        // header label.
        umitNum = String.valueOf(getIntent().getStringExtra("umit_num"));
        initView();
        setData();
        setListeners();
    }

    @Override
    public void onSuccess(Object result, int requestCode) {
        super.onSuccess(result, requestCode);
        if (requestCode == 113) {
            bookBean = (ExamBookUnitsBean) result;
            if (bookBean.getStatus() == 1) {
                // Units are appended without clearing, which fits the single request sent from
                // toStart.
                unitsList.addAll(bookBean.getData().getUnit_list());
                bookName = bookBean.getData().getBook_name();
                bookCover = bookBean.getData().getCover();
                Log.i("----------book name", bookBean.getData().getBook_name());
                Log.i("----------book cover", bookBean.getData().getCover());
                // Example: with umitNum "12" the third argument becomes "更新至12张试卷".
                adapter.setHeaderContent(bookName, bookCover, "更新至" + umitNum + "张试卷");
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailed(int requestCode) {
        super.onFailed(requestCode);
        UIUtils.showToastSafe("失败");
    }
}
