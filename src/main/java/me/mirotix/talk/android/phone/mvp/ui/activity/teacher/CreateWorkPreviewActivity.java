/*
 * Gathers the last settings of a homework and sends it through the presenter. initView fills the
 * screen from the WorkDataBean extra and asks for the teacher's classes. findAllClassResult loads
 * them into classAdapter, whose DataSetObserver redraws the student summary after each change the
 * adapter reports, including changes coming back from the student picker in onActivityResult.
 * onButtonClick handles the buttons: practice counts, level, deadline, advanced toggle, picker,
 * reset and publish. publish checks the inputs, copies them into the bean and calls createWork,
 * and the presenter answers through createWorkResult.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.CreateWorkPreviewContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.WorkDataBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkClassData;
import me.mirotix.talk.android.phone.mvp.presenter.CreateWorkPreviewPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.workbarAdapter.HomeWorkClassAdapter;
import me.mirotix.talk.android.phone.mvp.ui.view.MyRecycleView;
import me.mirotix.talk.android.phone.utils.ActivityManager;
import me.mirotix.talk.android.phone.utils.DateUtils;
import me.mirotix.talk.android.phone.utils.PopUtils;

/**
 * 作业预览: the picked quizzes (a tap shows their sentences), how often each is read aloud and
 * repeated and whether it is recited, the classes it goes to (the teacher's classes, this one
 * checked) with their students, the deadline, and in the advanced settings the result required
 * and a description. Publishing closes the whole homework flow; "重新选择" returns a reset.
 */
public class CreateWorkPreviewActivity extends BaseMvpActivity<CreateWorkPreviewContract.IPresenter>
        implements CreateWorkPreviewContract.IView {
    /**
     * Request code of the student picker; only its RESULT_OK replies touch the class list.
     */
    private static final int STUDENTLIST_CODE = 41;
    /**
     * Shape of the deadline stored in the bean. The time picker builds its string in this same
     * shape.
     */
    private static final String DEADLINE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Shape of the deadline text shown on screen and kept as deadlinestr.
     */
    private static final String SHOW_FORMAT = "MM/dd(EEEE)HH点前";
    /**
     * The index in this array is the level stored in the bean, from 0 for 不限 up to 3 for A.
     * getLevel must therefore stay within 0..3 for initView to show it.
     */
    private static final String[] LEVELS = {"不限", "C及以上", "B及以上", "A"};
    /** Times a quiz can be read aloud or repeated. */
    private static final int MAX_TIMES = 5;

    @BindView(R.id.creatwork_finishtime)
    TextView creatwork_finishtime;
    @BindView(R.id.layout_dropdown)
    LinearLayout layout_dropdown;
    @BindView(R.id.tv_student)
    TextView tv_student;
    @BindView(R.id.finishlevel)
    TextView finishlevel;
    @BindView(R.id.edit_description)
    EditText edit_description;
    @BindView(R.id.text_num)
    TextView text_num;
    @BindView(R.id.recyclerView)
    MyRecycleView recyclerView;
    @BindView(R.id.tv_gendu)
    TextView tv_gendu;
    @BindView(R.id.tv_langdu)
    TextView tv_langdu;
    @BindView(R.id.tv_beisong)
    TextView tv_beisong;
    @BindView(R.id.repead_minus)
    ImageView repead_minus;
    @BindView(R.id.repead_plus)
    ImageView repead_plus;
    @BindView(R.id.read_minus)
    ImageView read_minus;
    @BindView(R.id.read_plus)
    ImageView read_plus;
    @BindView(R.id.read_tv)
    TextView tv_read;
    @BindView(R.id.repead_tv)
    TextView tv_repead;
    @BindView(R.id.checkbox_recite)
    CheckBox checkbox_recite;
    @BindView(R.id.checkbox_repead)
    CheckBox checkbox_repead;
    @BindView(R.id.checkbox_read)
    CheckBox checkbox_read;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.mylistview_homeworklist)
    ListView mylistview_homeworklist;

    private WorkDataBean dataBean;
    private HomeWorkClassAdapter classAdapter;
    /**
     * Counts shown in read_tv and repead_tv. The buttons keep them within 1..MAX_TIMES, and each
     * is sent only if its check box is ticked.
     */
    private int read = 1;
    private int repeat = 1;

    @Override
    protected CreateWorkPreviewPresenter createPresenter() {
        return new CreateWorkPreviewPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_work_preview;
    }

    @Override
    protected void initView() {
        ActivityManager.getActivityManager().addActivity(this);
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setText(R.string.work_preview);
        dataBean = (WorkDataBean) getIntent().getSerializableExtra("data");
        // Clears whatever status the bean arrived with, so it carries NOMAL unless the reset
        // button later sets RESET.
        dataBean.setSTATUS(WorkDataBean.NOMAL);
        // With no deadline yet, both the stored and the shown deadline are taken from DateUtils
        // with an offset of 1, each in its own format. A deadline already in the bean is kept.
        if (dataBean.getDeadline() == null || "".equals(dataBean.getDeadline())) {
            dataBean.setDeadlinestr(DateUtils.getNumAfterTimeText(SHOW_FORMAT, 1));
            dataBean.setDeadline(DateUtils.getNumAfterDeadline(DEADLINE_FORMAT, 1));
        }
        creatwork_finishtime.setText(dataBean.getDeadlinestr());
        // The count is the size of the bean's quiz list, read once here.
        tvNumber.setText(String.valueOf(dataBean.getQuizs().size()));
        BaseQuickAdapter<WorkDataBean.Quiz, BaseViewHolder> quizAdapter = new BaseQuickAdapter<WorkDataBean.Quiz, BaseViewHolder>(
                android.R.layout.simple_list_item_1, dataBean.getQuizs()) {
            @Override
            protected void convert(BaseViewHolder helper, WorkDataBean.Quiz item) {
                helper.setText(android.R.id.text1, item.quiz_name);
            }
        };
        quizAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is not used. Every row opens the content screen with the
                // whole bean and no type_code, so that screen loads the sentence list.
                startActivity(new Intent(mContext, CreateWorkContentActivity.class).putExtra("data", dataBean));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(quizAdapter);
        edit_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter under the description: typing 12 characters shows 12/100. The text
                // itself is read only when publishing.
                text_num.setText(s.length() + "/100");
            }
        });
        finishlevel.setText(LEVELS[dataBean.getLevel()]);
        showPractice();
        classAdapter = new HomeWorkClassAdapter(this);
        // Any notifyDataSetChanged on classAdapter reaches this observer, so tv_student follows
        // the selection without separate calls.
        classAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                showStudents();
            }
        });
        mylistview_homeworklist.setAdapter(classAdapter);
        mPresenter.findAllClass(dataBean.getCid());
    }

    private void showPractice() {
        tv_read.setText(String.valueOf(read));
        tv_repead.setText(String.valueOf(repeat));
    }

    /**
     * Collects the classes whose select flag is set, in adapter order. The summary, the picker and
     * publish each call it and get a fresh list.
     */
    private ArrayList<HomeWorkClassData.ClassInfo> chosenClasses() {
        ArrayList<HomeWorkClassData.ClassInfo> chosen = new ArrayList<>();
        for (HomeWorkClassData.ClassInfo c : classAdapter.getItemlists()) {
            if (c.isSelect()) {
                chosen.add(c);
            }
        }
        return chosen;
    }

    private void showStudents() {
        StringBuilder text = new StringBuilder();
        for (HomeWorkClassData.ClassInfo c : chosenClasses()) {
            // Entries are joined with a full-width comma and no leading separator, each being the
            // class name followed by its getShowtext. With nothing chosen, the placeholder 未选择班级
            // shows.
            text.append(text.length() == 0 ? "" : "，").append(c.getClass_name()).append(c.getShowtext());
        }
        tv_student.setText(text.length() == 0 ? "未选择班级" : text);
    }

    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.read_minus:
                // Clamped steps: read at 1 stays 1 on minus (max(1, 0)), and read at 5 stays 5 on
                // plus (min(5, 6)). repeat works the same way.
                read = Math.max(1, read - 1);
                showPractice();
                break;
            case R.id.read_plus:
                read = Math.min(MAX_TIMES, read + 1);
                showPractice();
                break;
            case R.id.repead_minus:
                repeat = Math.max(1, repeat - 1);
                showPractice();
                break;
            case R.id.repead_plus:
                repeat = Math.min(MAX_TIMES, repeat + 1);
                showPractice();
                break;
            case R.id.creatwork:
                publish();
                break;
            case R.id.work_reset:
                // Reset hands the bean back marked RESET with RESULT_OK. The quiz and lesson
                // screens forward such a reply and close.
                dataBean.setSTATUS(WorkDataBean.RESET);
                setResult(RESULT_OK, new Intent().putExtra("data", dataBean));
                finish();
                break;
            case R.id.linear_studentlist:
                // The picker gets the chosen classes as the cids extra. With none chosen, it is
                // not opened.
                if (chosenClasses().isEmpty()) {
                    showToast("请先选择班级");
                } else {
                    startActivityForResult(new Intent(mContext, CreateWorkSelectStudent2Activity.class)
                            .putExtra("cids", chosenClasses()), STUDENTLIST_CODE);
                }
                break;
            case R.id.linear_finishlevel:
                new AlertDialog.Builder(this).setItems(LEVELS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row index, so the stored level equals the LEVELS
                        // index.
                        dataBean.setLevel(which);
                        finishlevel.setText(LEVELS[which]);
                    }
                }).show();
                break;
            case R.id.layout_advanced_setting:
                // Only toggles visibility. The level and description keep their values while the
                // block is hidden and are still used on publish.
                layout_dropdown.setVisibility(layout_dropdown.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.linear_finishtime:
                PopUtils.getInstance().showTimePopou(this, view, new PopUtils.OnPopDismissListener() {
                    @Override
                    public void onCommit(String year, String month, String day, String hour) {
                        // The picked pieces are joined into the DEADLINE_FORMAT shape with minutes
                        // and seconds fixed at 00. They are then reformatted to SHOW_FORMAT for
                        // display.
                        String time = year + "-" + month + "-" + day + " " + hour + ":00:00";
                        dataBean.setDeadline(time);
                        dataBean.setDeadlinestr(DateUtils.stringToDate(time, SHOW_FORMAT));
                        creatwork_finishtime.setText(dataBean.getDeadlinestr());
                    }

                    @Override
                    public void onCommit(String type, int position) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            default:
                break;
        }
    }

    private void publish() {
        ArrayList<HomeWorkClassData.ClassInfo> classes = chosenClasses();
        // Checks run in order: a class must be chosen first, then at least one of the three
        // practice boxes must be ticked.
        if (classes.isEmpty()) {
            showToast("请选择班级");
        } else if (!checkbox_read.isChecked() && !checkbox_repead.isChecked() && !checkbox_recite.isChecked()) {
            showToast("请选择练习方式");
        } else {
            dataBean.setDescription(edit_description.getText().toString().trim());
            // An unticked practice is sent as 0 times. For example, read ticked at 3 with repeat
            // unticked gives setPractice(3, 0, recite).
            dataBean.setPractice(checkbox_read.isChecked() ? read : 0, checkbox_repead.isChecked() ? repeat : 0,
                    checkbox_recite.isChecked());
            dataBean.setClasses(classes);
            mPresenter.createWork(dataBean);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == STUDENTLIST_CODE && resultCode == RESULT_OK) {
            ArrayList<HomeWorkClassData.ClassInfo> picked = (ArrayList<HomeWorkClassData.ClassInfo>) data.getSerializableExtra("list");
            ArrayList<HomeWorkClassData.ClassInfo> all = classAdapter.getItemlists();
            // Each class returned by the picker replaces the entry with the same cid, carrying the
            // students chosen there. notifyDataSetChanged then fires the observer, so the summary
            // updates.
            for (HomeWorkClassData.ClassInfo p : picked) {
                for (int i = 0; i < all.size(); i++) {
                    if (all.get(i).getCid().equals(p.getCid())) {
                        all.set(i, p);
                    }
                }
            }
            classAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void createWorkResult(BaseBean bean) {
        // Sets the shared HOME_CHANGED flag and calls removeActivity on the registry that the
        // flow's screens joined in initView. No result is set, so the quiz screen receives no
        // RESULT_OK from this path.
        GlobalParams.HOME_CHANGED = true;
        ActivityManager.getActivityManager().removeActivity();
        showToast(getString(R.string.commit_success_msg));
        finish();
    }

    @Override
    public void findAllClassResult(HomeWorkClassData data) {
        // A reply without data or list leaves the adapter as it was.
        if (data.getData() == null || data.getData().getList() == null) {
            return;
        }
        for (HomeWorkClassData.ClassInfo c : data.getData().getList()) {
            // Only the class whose cid matches the bean's cid starts selected. The list is then
            // copied into a new ArrayList before it is handed to the adapter.
            c.setSelect(c.getCid().equals(dataBean.getCid()));
        }
        classAdapter.setItemlists(new ArrayList<>(data.getData().getList()));
    }
}
