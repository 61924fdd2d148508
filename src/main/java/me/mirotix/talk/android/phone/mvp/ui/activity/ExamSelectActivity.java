/*
 * Lists the units of one exam book. It reads the book id and a unit count from the launching
 * intent, builds a list with a header view and asks the presenter for the units. The presenter
 * answers through updateExamBookUnits, which fills the shared list and the header. Tapping a row
 * opens ExamCatalogActivity in exam mode for that unit.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.ExamSelectContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExamBookUnitsBean;
import me.mirotix.talk.android.phone.mvp.presenter.exam.ExamSelectPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.ExamSelectAdapter;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExamSelectActivity extends BaseMvpActivity<ExamSelectContract.IPresenter> implements ExamSelectContract.IView {
  private static final Logger mLogger = LoggerFactory.getLogger(ExamSelectActivity.class);

  @BindView(R.id.recyclerview)
  RecyclerView mRecyclerView;

  private ExamSelectAdapter mAdapter;
  /**
   * The same list instance is given to the adapter, so it is changed in place and never replaced.
   */
  private List<ExamBookUnitsBean.DataBean.UnitBean> mListData;
  private View mHeader;
  private String bookId, umitNum;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_exam_select;
  }

  @Override
  protected ExamSelectPresenter createPresenter() {
    return new ExamSelectPresenter();
  }

  @Override
  protected void initView() {
    setTitleText("选择试卷");
    mImageViewBack.setVisibility(View.VISIBLE);

    bookId = getIntent().getStringExtra("bookId");
    // If the extra is missing, String.valueOf turns the null into the text "null", which then
    // appears in the header.
    umitNum = String.valueOf(getIntent().getStringExtra("umit_num"));

    mListData = new ArrayList<>();
    mAdapter = new ExamSelectAdapter(R.layout.item_exam_select, mListData);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    mRecyclerView.setAdapter(mAdapter);

    mHeader = View.inflate(mContext, R.layout.item_exam_select_head, null);
    mAdapter.addHeaderView(mHeader);

    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = new Intent(mContext, ExamCatalogActivity.class);
        intent.putExtra("bookid", bookId);
        // The unit id is parsed to a long; a non-numeric id throws NumberFormatException. The
        // outgoing key is "bookid", while the incoming one is "bookId".
        intent.putExtra("unitid", Long.parseLong(mListData.get(i).getUnit_id()));
        intent.putExtra("model", ExamCatalogActivity.MODEL_EXAM);
        startActivity(intent);
      }
    });

    // The request starts after the adapter is attached, so its response can fill the list straight
    // away.
    mPresenter.getExamBookUnits(bookId);
  }

  @Override
  public void updateExamBookUnits(ExamBookUnitsBean.DataBean bean) {
    // A null result leaves the list and header unchanged.
    if (bean != null) {
      mListData.clear();
      // The list is cleared before it is refilled, so repeated responses replace rows instead of
      // adding duplicates; a null unit list would make addAll throw.
      mListData.addAll(bean.getUnit_list());

      mLogger.debug("----------book name:" + bean.getBook_name());
      mLogger.debug("----------book cover:" + bean.getCover());

      TextView titleTextView = (TextView)mHeader.findViewById(R.id.tv_exam_book_unit_header_title);
      titleTextView.setText(bean.getBook_name());

      TextView unitNumTextView = (TextView)mHeader.findViewById(R.id.tv_exam_book_unit_header_unit_num);
      // The count shown comes from the intent extra, not from the size of the loaded list.
      unitNumTextView.setText("更新至" + umitNum + "张试卷");

      ImageView examPaperHeader = (ImageView)mHeader.findViewById(R.id.iv_exam_paper_header);
      // The same image resource serves as both placeholder and error image.
      GlideUtils.show(mContext, bean.getCover(), examPaperHeader, R.mipmap.shude, R.mipmap.shude);

      mAdapter.notifyDataSetChanged();
    }
  }
}
