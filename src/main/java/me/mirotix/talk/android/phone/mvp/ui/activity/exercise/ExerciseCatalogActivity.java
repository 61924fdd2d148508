/*
 * Shows a textbook's cover, name and version taken from the intent, and lists its units. The
 * presenter loads the units for bookid and version. updateUnitList keeps the unit beans and copies
 * their names, in the same order, into the adapter's string list, so a row position indexes
 * straight into mListUnit. Tapping a row opens the video exercise screen when version equals
 * CONST_STR_PEIYIN, and the audio exercise screen otherwise, passing the unit id.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.exercise;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.ExerciseCatalogContract;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseUnitBean;
import me.mirotix.talk.android.phone.mvp.presenter.exercise.ExerciseCatalogPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.ExerciseCatalogAdapter;
import me.mirotix.talk.android.phone.mvp.ui.view.RoundAngleImageView;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

public class ExerciseCatalogActivity extends BaseMvpActivity<ExerciseCatalogContract.IPresenter>
        implements ExerciseCatalogContract.IView {

    @BindView(R.id.textbook_catalog_img)
    RoundAngleImageView textbookCatalogImg;
    @BindView(R.id.textbook_catalog_name_tv)
    TextView textbookCatalogName;
    @BindView(R.id.textbook_catalog_version_tv)
    TextView textbookCatalogVersionTv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Unit names shown by the adapter. They are kept in the same order as mListUnit.
     */
    private List<String> mListData;
    /**
     * Null until the first non-null presenter result. No rows exist before then, so no click can
     * read it early.
     */
    private List<TableExerciseUnitBean> mListUnit;

    private ExerciseCatalogAdapter mAdapter;
    private long bookid;
    private String version, name, img;

    private static final String CONST_STR_PEIYIN = "视频配音";

    @Override
    protected ExerciseCatalogPresenter createPresenter() {
        return new ExerciseCatalogPresenter();
    }

    @Override
    protected void initView() {
        mImageViewBack.setVisibility(View.VISIBLE);
        setTitleText("练习目录");
        name = getIntent().getStringExtra("name");
        version = getIntent().getStringExtra("version");
        img = getIntent().getStringExtra("image");
        // Defaults to 0 when no book id is passed.
        bookid = getIntent().getLongExtra("bookid", 0);
        // The cover is loaded only for a non-empty URL. Otherwise the image view keeps whatever
        // the layout gives it.
        if (!TextUtils.isEmpty(img)) {
            GlideUtils.show(mContext, img, textbookCatalogImg, R.drawable.default_book, R.drawable.default_book);
        }
        textbookCatalogName.setText(name);
        textbookCatalogVersionTv.setText(version);

        mListData = new ArrayList<>();
        mAdapter = new ExerciseCatalogAdapter(R.layout.item_exercis_catalog, mListData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(CONST_STR_PEIYIN.equals(version)){
                    Intent intent = new Intent(ExerciseCatalogActivity.this, ExerciseVideoActivity.class);
                    intent.putExtra("subject", 1);
                    intent.putExtra("unitid", mListUnit.get(position).getUnit_id());
                    intent.putExtra("copyright", mListUnit.get(position).getCopyright());
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(ExerciseCatalogActivity.this, ExerciseAudioActivity.class);
                    intent.putExtra("subject", 0);
                    intent.putExtra("unitid", mListUnit.get(position).getUnit_id());
                    ExerciseCatalogActivity.this.startActivity(intent);
                }
            }
        });
        mPresenter.getUnitList(bookid, version);
    }

    @Override
    public void updateUnitList(List<TableExerciseUnitBean> tableExerciseUnitBeanList) {
        // A null list leaves the current rows and units untouched. An empty list clears the rows.
        if (tableExerciseUnitBeanList != null) {
            this.mListUnit = tableExerciseUnitBeanList;
            mListData.clear();
            for (TableExerciseUnitBean bean : tableExerciseUnitBeanList) {
                mListData.add(bean.getUnit_name());
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_catalog;
    }


}
