/*
 * Collects a teacher's comment, made of checked tags from two groups plus free text, and sends it
 * through the presenter for one or several student jobs. Comments kept in DbTeacherComment are
 * listed once at start, and tapping one copies it into the text box. commit needs some content and
 * builds the id list; when the presenter reports success, commentSuccess stores the text if it is
 * new, sets RESULT_OK and closes.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.ClassWorkCommentContract;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTeacherCommentBean;
import me.mirotix.talk.android.phone.mvp.model.local.db.DbTeacherComment;
import me.mirotix.talk.android.phone.mvp.presenter.teacher.ClassWorkCommentPresenter;

/**
 * 写评语: comments on the work of one student ("stu_job_id", an int) or of several
 * ("stu_job_ids") of the homework "job_id": praise and advice tags and a text. A text sent is kept
 * locally, and the texts kept are offered for reuse. Returns RESULT_OK once the comment is saved.
 */
public class ClassWorkCommentActivity extends BaseMvpActivity<ClassWorkCommentContract.IPresenter>
        implements ClassWorkCommentContract.IView {
    private EditText mComment;
    /**
     * The trimmed text of the last commit, kept for commentSuccess to store.
     */
    private String mText;

    @Override
    protected ClassWorkCommentPresenter createPresenter() {
        return new ClassWorkCommentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_work_comment;
    }

    @Override
    protected void initView() {
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setText(R.string.write_comment);
        mComment = findViewById(R.id.et_comment);
        // Read once here, so a comment stored later does not appear until the screen is opened
        // again.
        final List<String> saved = new ArrayList<>();
        for (TableTeacherCommentBean bean : DbTeacherComment.getComment()) {
            saved.add(bean.getComment());
        }
        ListView listView = findViewById(R.id.lv_saved_comment);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, saved));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mComment.setText(saved.get(position));
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        List<String> goods = checked(R.id.ll_goods);
        List<String> bads = checked(R.id.ll_bads);
        mText = mComment.getText().toString().trim();
        // Any one of text, a praise tag or an advice tag is enough; only all three empty stops the
        // send.
        if (mText.isEmpty() && goods.isEmpty() && bads.isEmpty()) {
            showToast("请填写评语");
            return;
        }
        // A list of ids takes precedence; without one the single "stu_job_id" is wrapped in a
        // list, sending [0] if that extra is missing too.
        ArrayList<Integer> ids = getIntent().getIntegerArrayListExtra("stu_job_ids");
        if (ids == null) {
            ids = new ArrayList<>();
            ids.add(getIntent().getIntExtra("stu_job_id", 0));
        }
        mPresenter.comment(getIntent().getStringExtra("job_id"), ids, goods, bads, mText);
    }

    /** The labels of the checked tags in the group. */
    private List<String> checked(int groupId) {
        List<String> labels = new ArrayList<>();
        ViewGroup group = findViewById(groupId);
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child of the group must be a CheckBox, or this cast throws.
            CheckBox box = (CheckBox) group.getChildAt(i);
            if (box.isChecked()) {
                labels.add(box.getText().toString());
            }
        }
        return labels;
    }

    @Override
    public void commentSuccess() {
        // Empty text counts as known, so it is never stored; otherwise any stored comment equal to
        // it blocks a duplicate.
        boolean known = mText.isEmpty();
        for (TableTeacherCommentBean bean : DbTeacherComment.getComment()) {
            known |= mText.equals(bean.getComment());
        }
        if (!known) {
            DbTeacherComment.update(new TableTeacherCommentBean(null, mText));
        }
        setResult(RESULT_OK);
        finish();
    }
}
