/*
 * Shows a teacher's settings for one class and handles the actions offered there. initView takes
 * the class id from the serialized classInfo argument and shows the homework display duration
 * stored locally for that class. initData asks the presenter for the class details, which come
 * back through updateClassInfo. Clicks open the rename screen for a result, open the transfer
 * screen and close the host activity, confirm leaving the class, or pick a new duration from a
 * dialog. A successful rename, exit or delete sets GlobalParams.HOME_CHANGED to true.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpLazyFragment;
import me.mirotix.talk.android.phone.mvp.contract.ClassDetailSettingContract;
import me.mirotix.talk.android.phone.mvp.model.local.db.DbTeacherClass;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassInfoBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TeacherClassBean;
import me.mirotix.talk.android.phone.mvp.presenter.teacher.ClassDetailSettingPresenter;
import me.mirotix.talk.android.phone.mvp.ui.activity.teacher.ClassNewActivity;
import me.mirotix.talk.android.phone.mvp.ui.activity.teacher.ClassTransferActivity;
import me.mirotix.talk.android.phone.mvp.ui.adapter.ClassSetDialogAdapter;

public class ClassDetailSettingFragment extends BaseMvpLazyFragment<ClassDetailSettingContract.IPresenter> implements ClassDetailSettingContract.IView {
    /**
     * Request code of the rename screen (ClassNewActivity); onActivityResult reads its result.
     */
    private static final int REQUEST_CLASSSET = 100;

    /**
     * Class id, assigned only in initView, so initData, the click handlers and the duration lookup
     * all depend on initView having run first.
     */
    private String mCid;
    /**
     * Duration labels. A label's position is the index DbTeacherClass stores per class, so
     * reordering this array changes what saved indexes mean. For example, picking the row at
     * position 5 stores 5, and the next initView shows SHOW_TIME_LIST[5].
     */
    private static final String[] SHOW_TIME_LIST = {"无限制", "三个月", "二个月", "一个月", "半个月", "一周", "三天"};

    private DbTeacherClass mDbTeacherClass;
    @BindView(R.id.tv_classname_set)
    TextView mTextViewClassname;
    @BindView(R.id.tv_classcode_set)
    TextView mTextViewClasscode;
    @BindView(R.id.tv_classtime_set)
    TextView mTextViewClasstime;
    @BindView(R.id.tv_gradecode_set)
    TextView mtextViewGradecode;
    @BindView(R.id.tv_homework_duration_set)
    TextView mTextViewDuration;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_detail_setting;
    }

    @Override
    protected ClassDetailSettingPresenter createPresenter() {
        return new ClassDetailSettingPresenter();
    }

    @Override
    protected void initView(View rootView) {
        //获取cid
        Bundle bundle = getArguments();
        // The caller must pass a serialized ListEntity under the key classInfo; only its cid is
        // kept.
        TeacherClassBean.DataEntity.ListEntity classInfo = (TeacherClassBean.DataEntity.ListEntity) bundle.getSerializable("classInfo");
        mCid = classInfo.getCid();

        // The stored index is used directly as an array position, so it has to lie in 0..6.
        int timeIndex = DbTeacherClass.getShowTimeIndex(mCid);
        String showTimes = SHOW_TIME_LIST[timeIndex];
        mTextViewDuration.setText(showTimes);
    }

    @Override
    protected void initData() {
        mPresenter.getClassInfo(mCid);
    }

    @OnClick(R.id.rl_classset)
    public void onClickModifyClassname() {
        Intent intent = new Intent(mContext, ClassNewActivity.class);
        intent.putExtra("cid", mCid);
        // Passes the currently displayed name along with the cid.
        intent.putExtra("classname", mTextViewClassname.getText().toString());
        // Opened for a result so that onActivityResult can reload the class info after a rename.
        startActivityForResult(intent, REQUEST_CLASSSET);
    }

    @OnClick(R.id.bt_transferClass)
    public void onClickTransferClass() {
        Intent intent = new Intent(mContext, ClassTransferActivity.class);
        intent.putExtra("cid", mCid);
        startActivity(intent);

        // The host activity closes right after the transfer screen starts, so going back does not
        // return to these settings.
        getActivity().finish();
    }

    @OnClick(R.id.bt_deleteClass)
    public void onClickDeleteClass() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Only the positive button reaches the presenter, through exitClass. Cancel and an outside
        // tap just dismiss the dialog.
        AlertDialog dialog = builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {//点击确定按钮触发此事件
                mPresenter.exitClass(mCid);
                dialogInterface.dismiss();
            }
        }).setMessage("\n是否退出班级\n").create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @OnClick(R.id.tv_homework_duration_set)
    public void onClickSetDuration() {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.class_set_dialog, null);
        // Touching outside does not close this dialog.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.BDAlertDialog).create();
        dialog.setView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        ListView listView = (ListView) dialogView.findViewById(R.id.lv_class_set);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row position i indexes SHOW_TIME_LIST directly because the adapter below is
                // built from the same array. The choice is shown and saved for this class in the
                // same step.
                mTextViewDuration.setText(SHOW_TIME_LIST[i]);
                DbTeacherClass.setShowTimeIndex(mCid, i);
                dialog.dismiss();

            }
        });
        listView.setAdapter(new ClassSetDialogAdapter(mContext, SHOW_TIME_LIST));
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and results other than RESULT_OK are ignored.
        if (requestCode == REQUEST_CLASSSET && resultCode == Activity.RESULT_OK) {
            // A missing change extra defaults to true, so a RESULT_OK without it still triggers a
            // refresh.
            boolean isChange = data.getBooleanExtra("change", true);
            //如果修改班级名称成功，则刷新班级信息
            if (isChange) {
                mPresenter.getClassInfo(mCid);
                GlobalParams.HOME_CHANGED = true;
            }
        }
    }

    @Override
    public void updateClassInfo(ClassInfoBean.DataEntity classinfo) {
        // A null result leaves the previously shown text in place.
        if (classinfo != null) {
            mTextViewClassname.setText(classinfo.getName());
            mTextViewClasscode.setText(classinfo.getCid());
            mTextViewClasstime.setText(classinfo.getCtime());
            mtextViewGradecode.setText(classinfo.getGrade_name());
        }
    }

    @Override
    public void finishDeleteClass() {
        // Flags the home screen state as changed before closing the host activity; finishExitClass
        // does the same.
        GlobalParams.HOME_CHANGED = true;
        getActivity().finish();
    }

    @Override
    public void finishExitClass() {
        GlobalParams.HOME_CHANGED = true;
        getActivity().finish();
    }
}
