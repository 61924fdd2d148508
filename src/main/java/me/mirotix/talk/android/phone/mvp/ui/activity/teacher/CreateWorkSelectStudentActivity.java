/*
 * Lets a teacher pick students from a single class and returns the picks to the caller. The class
 * id, the class name and any earlier picks come in as extras. The presenter fetches the roster and
 * calls back updateStudentList, which sorts it by index letter and builds an adapter pre-checked
 * with the earlier picks. Confirming returns the picked students under "list" and the class size
 * under "total", but only when the adapter reports isOK() and at least one student is picked.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.CreateWorkSelectStudentContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassAllStudentBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TStudentBean;
import me.mirotix.talk.android.phone.mvp.presenter.CreateWorkSelectStudentPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.SelectStudentAdapter;
import me.mirotix.talk.android.phone.mvp.ui.view.classstudent.SideBar;
import me.mirotix.talk.android.phone.utils.AlphaUtil;

public class CreateWorkSelectStudentActivity extends BaseMvpActivity<CreateWorkSelectStudentContract.IPresenter>
        implements CreateWorkSelectStudentContract.IView {

    @BindView(R.id.text_right)
    TextView mTextViewTitleRight;
    @BindView(R.id.select_student_recycler)
    ListView listView;
    @BindView(R.id.slidebar)
    SideBar slide_listview;
    @BindView(R.id.select_student_class)
    TextView select_student_class;

    private SelectStudentAdapter adapter;
    private String cid;
    private String class_name;
    List<String> slide_data;
    /**
     * Earlier picks from the "selected" extra, handed to each new adapter so those students start
     * checked.
     */
    private List<TStudentBean> selects;

    @Override
    protected CreateWorkSelectStudentPresenter createPresenter() {
        return new CreateWorkSelectStudentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_work_select_student;
    }

    @Override
    protected void initView() {
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setText(R.string.select_student);
        mTextViewTitleRight.setVisibility(View.VISIBLE);
        mTextViewTitleRight.setText("确定");
        mTextViewTitleRight.setTextColor(getResources().getColor(R.color.white));
        cid = getIntent().getStringExtra("cid");
        class_name = getIntent().getStringExtra("class_name");
        // Unchecked cast: the extra must hold a serializable List of TStudentBean.
        selects = (List<TStudentBean>) getIntent().getSerializableExtra("selected");

        slide_listview.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // A null adapter means the roster has not arrived yet, so letter touches are
                // ignored until then.
                if (adapter != null) {
                    int i = adapter.getLetterPosition(s);
                    if (i != -1) {
                        listView.setSelection(i);
                    }
                }
            }
        });
        select_student_class.setText(class_name);
        // The roster loads asynchronously. Until updateStudentList runs, the adapter is null and
        // the buttons below have no effect.
        mPresenter.getClassStudent(cid);

    }

    @OnClick({R.id.selectnone, R.id.selectall})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectall:
                if (adapter != null) {
                    adapter.selectAll();
                }
                break;
            case R.id.selectnone:
                if (adapter != null) {
                    adapter.selectNone();
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.text_right)
    public void onClickRight() {

        // A missing adapter or a false isOK() shows the select_student_info toast and keeps the
        // screen open.
        if (adapter != null && adapter.isOK()) {
            List<TStudentBean> selected = adapter.getSelected();
            // An empty pick returns silently, with no toast and no result.
            if (selected == null || selected.size() == 0) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("list", (Serializable) selected);
            // "total" is the adapter's row count, so the caller can compare the number picked with
            // the class size.
            intent.putExtra("total", adapter.getCount());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast(getString(R.string.select_student_info));
        }
    }


    /**
     * Sets each student's index letter and returns the students in natural order, collecting the
     * distinct letters into slide_data. An empty name is filed under "Z". A leading ASCII letter
     * is upper-cased, so "bob" gives "B". Otherwise the first character from
     * AlphaUtil.getPinYinHeadChar is used.
     */
    public List<TStudentBean> sortList(ClassAllStudentBean.DataEntity dataEntity) {
        String last_alpha = "";
        char first;
        List<TStudentBean> list = new ArrayList<>();
        slide_data = new ArrayList<>();

        for (int i = 0; i < dataEntity.getNomal().getList().size(); i++) {
            TStudentBean ts = dataEntity.getNomal().getList().get(i);
            if (TextUtils.isEmpty(ts.getName())) {
                first = 'z';
            } else {
                first = ts.getName().charAt(0);
            }
            if (first >= 'a' && first <= 'z' || first >= 'A' && first <= 'Z') {
                ts.setAlpha(String.valueOf(first).toUpperCase());
            } else {

                ts.setAlpha(AlphaUtil.getPinYinHeadChar(ts.getName()).substring(0, 1).toUpperCase());
            }
            ts.setName(ts.getName());
            list.add(ts);
        }
        Collections.sort(list);
        // Only changes between neighbours are recorded. Sorted alphas C, C, D give [C, D].
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getAlpha().equals(last_alpha)) {
                last_alpha = list.get(i).getAlpha();
                slide_data.add(last_alpha);
            }
        }
        Collections.sort(slide_data);
        return list;
    }

    @Override
    public void updateStudentList(ClassAllStudentBean.DataEntity dataEntity) {
        // Each response replaces the adapter, so picks made before a reload give way to the
        // selects passed in at start.
        if (dataEntity != null) {
            List<TStudentBean> list = sortList(dataEntity);
            adapter = new SelectStudentAdapter(this, list, selects);
            listView.setAdapter(adapter);
        }

    }
}
