/*
 * Lets a teacher pick students across several classes and returns every class with its picks to
 * the caller. The class list comes in the "cids" extra, and showindex marks which class is on
 * screen. qiehuanclass() loads that class through the presenter, which answers in
 * updateStudentList. The rebuilt adapter is pre-checked from the class's stored picks. The current
 * picks are written back to that ClassInfo whenever the user switches class or confirms, and the
 * whole list is then returned under "list". A side bar of letters scrolls the list to the first
 * student under the touched letter.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.CreateWorkSelectStudentContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassAllStudentBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TStudentBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkClassData;
import me.mirotix.talk.android.phone.mvp.presenter.CreateWorkSelectStudentPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.SelectStudentAdapter;
import me.mirotix.talk.android.phone.mvp.ui.view.classstudent.SideBar;
import me.mirotix.talk.android.phone.utils.AlphaUtil;

public class CreateWorkSelectStudent2Activity extends BaseMvpActivity<CreateWorkSelectStudentContract.IPresenter> implements CreateWorkSelectStudentContract.IView {

    @BindView(R.id.text_right)
    TextView mTextViewTitleRight;
    @BindView(R.id.select_student_recycler)
    ListView listView;
    @BindView(R.id.slidebar)
    SideBar slide_listview;
    @BindView(R.id.select_student_class)
    TextView select_student_class;
    @BindView(R.id.image_xiaolaico)
    ImageView image_xiaolaico;

    private SelectStudentAdapter adapter;
    private String cid;
    private String class_name;
    List<String> slide_data;
    private List<TStudentBean> selects;

    /**
     * Classes received from the caller. Each entry keeps its own pick list, so picks made in one
     * class survive switching to another.
     */
    private ArrayList<HomeWorkClassData.ClassInfo> classInfos;

    /**
     * Index into classInfos of the class being shown. It is changed only by the class-picker
     * dialog.
     */
    int showindex = 0;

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

        // Unchecked cast: the caller must put an ArrayList of ClassInfo under "cids".
        classInfos = (ArrayList<HomeWorkClassData.ClassInfo>)getIntent().getSerializableExtra("cids");

        // Without class data, setup stops before the letter listener and the first load. The
        // adapter then stays null, so select-all and select-none do nothing.
        if (classInfos == null) return;

        // Titles for the class-picker dialog are built only when there is more than one class.
        // With a single class, ll_selectclass returns before classnames is read.
        if(classInfos.size()>1) {
            image_xiaolaico.setVisibility(View.VISIBLE);
            classnames = new String[classInfos.size()];
            for (int i = 0; i < classInfos.size(); i++) {
                classnames[i] = classInfos.get(i).getClass_name();
            }
        }
        slide_listview.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getLetterPosition returns -1 when no student sits under that letter, and the
                // list is left where it is.
                if (adapter != null) {
                    int i = adapter.getLetterPosition(s);
                    if (i != -1) {
                        listView.setSelection(i);
                    }
                }
            }
        });

        qiehuanclass();

    }



    /**
     * Loads the class at showindex. Nulling the adapter disables select-all, select-none and the
     * write-back of picks until updateStudentList builds the new adapter. The stored selects are
     * what that adapter pre-checks.
     */
    void qiehuanclass(){
        cid = classInfos.get(showindex).getCid();

        class_name = classInfos.get(showindex).getClass_name();
        selects = classInfos.get(showindex).getSelects();
        adapter = null;
        mPresenter.getClassStudent(cid);

        select_student_class.setText(class_name);
    }

    String[] classnames;
    @OnClick({R.id.selectnone, R.id.selectall,R.id.ll_selectclass})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_selectclass:  //选择班级
                if(classInfos.size()<=1)  return ;

                // Picks are saved before the dialog opens, so they are kept even if the dialog is
                // dismissed without choosing.
                List<TStudentBean> selected = adapter != null ? adapter.getSelected() : null;
                // An empty pick is written back too, so a class left with nothing checked keeps
                // no picks.
                if(selected != null){
                    classInfos.get(showindex).setSelects(selected);
                }
                new AlertDialog.Builder(this,R.style.dialog2Style)
                        .setTitle("选择班级")
                        .setItems(classnames, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // selectToArray() runs on the class being left, before showindex
                                // moves to the chosen row.
                                classInfos.get(showindex).selectToArray();
                                showindex = which; //切换索引
                                qiehuanclass();
                                dialog.dismiss();

                            }
                        })
                        .show();

                break;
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
        List<TStudentBean> selected = new ArrayList<>();
        // If the class has not loaded yet, its stored picks are left unchanged and the empty list
        // is not written.
        if (adapter != null) {
            selected = adapter.getSelected();
            // As on a class switch, the current pick is stored even when empty, once the class
            // has loaded. The whole class list is then returned under "list".
            classInfos.get(showindex).setSelects(selected);
        }

        Intent intent = new Intent();
        // Only the class on screen gets selectToArray() here. The others had it when they were
        // left through the dialog.
        classInfos.get(showindex).selectToArray();

        intent.putExtra("list", classInfos);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Gives each student an index letter and returns them in TStudentBean's natural order, filling
     * slide_data with the distinct letters. An empty name gets 'z', giving "Z". A name starting
     * with an ASCII letter uses that letter upper-cased, so "amy" gives "A". Any other name uses
     * the first character of AlphaUtil.getPinYinHeadChar, upper-cased. The beans from the response
     * are changed in place.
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
        // A letter is added each time it differs from the previous student's. Sorted alphas A, A,
        // B, Z give slide_data [A, B, Z].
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
        if (dataEntity != null) {
            List<TStudentBean> list = sortList(dataEntity);
            adapter = new SelectStudentAdapter(this, list, selects);
            listView.setAdapter(adapter);
        }

    }
}
