/*
 * Shows one class's enrolled students sorted by a letter derived from each name, and lets a
 * teacher jump to a letter or remove a student. initView reads the class id and wires the list,
 * initData asks the presenter for the students, and the reply arrives in updateStudentList. That
 * method rebuilds two parallel lists: mStudents holds the beans and mNames the row texts, at the
 * same indexes. A confirmed long press sends a delete to the presenter, and deleteSuccess then
 * loads the whole list again.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpLazyFragment;
import me.mirotix.talk.android.phone.mvp.contract.ClassDetailStudentContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassAllStudentBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TStudentBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TeacherClassBean;
import me.mirotix.talk.android.phone.mvp.presenter.teacher.ClassDetailStudentPresenter;
import me.mirotix.talk.android.phone.mvp.ui.view.AlertDialogUtils;
import me.mirotix.talk.android.phone.mvp.ui.view.classstudent.SideBar;
import me.mirotix.talk.android.phone.utils.AlphaUtil;

/**
 * The students tab of a class: its students by the initial letter of their names, a bar counting
 * those waiting to be admitted, and a long press that takes a student out of the class.
 */
public class ClassDetailStudentFragment extends BaseMvpLazyFragment<ClassDetailStudentContract.IPresenter>
        implements ClassDetailStudentContract.IView {
    @BindView(R.id.slv_student)
    ListView mListViewStudent;
    @BindView(R.id.sb_selectStudent)
    SideBar mSideBarStudent;
    @BindView(R.id.rl_check)
    RelativeLayout mLayoutCheck;
    @BindView(R.id.tv_check_num)
    TextView mTextViewCheckNum;
    @BindView(R.id.tv_totle)
    TextView mTextViewTotal;

    private String mCid;
    private final List<TStudentBean> mStudents = new ArrayList<>();
    /**
     * Row texts shown by mAdapter; index i is always the name of mStudents at i, which the long
     * press and the side bar rely on.
     */
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected ClassDetailStudentPresenter createPresenter() {
        return new ClassDetailStudentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_detail_student;
    }

    @Override
    protected void initView(View view) {
        // The arguments must hold a TeacherClassBean list entry under "classInfo", or this line
        // throws before any view is wired.
        mCid = ((TeacherClassBean.DataEntity.ListEntity) getArguments().getSerializable("classInfo")).getCid();
        mAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, mNames);
        mListViewStudent.setAdapter(mAdapter);
        mListViewStudent.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final TStudentBean student = mStudents.get(position);
                AlertDialogUtils.getInstance().init(mContext, "确认删除学生" + student.getName() + "？", new AlertDialogUtils.DialogLestener() {
                    @Override
                    public void ok() {
                        // The array holds one uid, so each confirmation removes a single student;
                        // the list on screen changes only when deleteSuccess reloads it.
                        mPresenter.deleteStudent(mCid, new String[]{student.getUid()});
                    }

                    @Override
                    public void cancel() {
                    }
                });
                return true;
            }
        });
        mSideBarStudent.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Selects the first student carrying the touched letter; when no student has it,
                // the list does not move.
                for (int i = 0; i < mStudents.size(); i++) {
                    if (s.equals(mStudents.get(i).getAlpha())) {
                        mListViewStudent.setSelection(i);
                        return;
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getClassStudent(mCid);
    }

    @Override
    public void updateStudentList(ClassAllStudentBean.DataEntity data) {
        // A null reply leaves the students, the counts and the bar as they were.
        if (data == null) {
            return;
        }
        mStudents.clear();
        // Only the getNomal list is shown; a missing part yields an empty list instead of a crash.
        if (data.getNomal() != null && data.getNomal().getList() != null) {
            mStudents.addAll(data.getNomal().getList());
        }
        for (TStudentBean student : mStudents) {
            // A null name is passed as an empty string. The first character of the result,
            // upper-cased, becomes the letter, and an empty result files the student under "Z".
            String head = AlphaUtil.getPinYinHeadChar(student.getName() == null ? "" : student.getName());
            student.setAlpha(head.isEmpty() ? "Z" : head.substring(0, 1).toUpperCase());
        }
        // Sorts by TStudentBean's own ordering only after every letter is set, so any comparison
        // on letters sees the new values.
        Collections.sort(mStudents);
        mNames.clear();
        for (TStudentBean student : mStudents) {
            mNames.add(student.getName());
        }
        mAdapter.notifyDataSetChanged();
        mTextViewTotal.setText("共" + mStudents.size() + "名学生");
        // Waiting applicants are only counted; with none the bar is hidden, though its text is
        // still set to 0.
        int waiting = data.getCheck() == null || data.getCheck().getList() == null ? 0 : data.getCheck().getList().size();
        mLayoutCheck.setVisibility(waiting > 0 ? View.VISIBLE : View.GONE);
        mTextViewCheckNum.setText(waiting + "名学生申请加入班级，等待审核");
    }

    @Override
    public void deleteSuccess() {
        mPresenter.getClassStudent(mCid);
    }
}
