/*
 * Lets a teacher pick a grade, then a class within that grade, from the school's lists, and send a
 * request to join the class. Each tap on the grade or class row asks the presenter for a fresh
 * list. The gradelist and classlist callbacks store a non-empty result in glist or clist and open
 * a bottom popup built from it. Picks made in the popups go through restClassData, which keeps
 * gradecode, classcode, the class label and the next button in step. Sending the request needs a
 * class, which needs a grade first. On success the cached user is updated and the screen finishes
 * with a result.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.JoinClassContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassesBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.GradeBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.mvp.presenter.teacher.JoinClassPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.ClassChoolseAdapter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.GradeChoolseAdapter;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.UIUtils;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class JoinClassActivity extends BaseMvpActivity<JoinClassContract.IPresenter> implements JoinClassContract.IView {
    PopupWindow gradeChoosePop;
    PopupWindow classChoosePop;
    List<GradeBean.DataEntity.ListEntity> glist;
    List<ClassesBean.DataEntity.ListEntity> clist;
    @BindView(R.id.grade_rl)
    RelativeLayout gradeRl;
    @BindView(R.id.grade_tv)
    TextView gradeTv;
    @BindView(R.id.next_btn)
    Button next_btn;
    @BindView(R.id.class_rl)
    RelativeLayout classRl;
    @BindView(R.id.class_tv)
    TextView classTv;
    /**
     * Id of the picked class. Null or empty means no class is picked, and submission is blocked.
     */
    private String classcode;
    /**
     * Code of the picked grade. It must be non-empty before a class list is requested, and
     * changing it clears classcode.
     */
    private String gradecode;
    String schoolId;
    String userid;
    /**
     * Cached login record of the user. It is read in initView and rewritten after a successful
     * join.
     */
    private LoginBean.DataEntity uerInfo;
    @Override
    protected JoinClassContract.IPresenter createPresenter() {
        return new JoinClassPresenter();
    }

    @Override
    protected void initView() {
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setText("加入班级");
        // The school and user ids are read once here, and every list request and the join request
        // reuse them.
        schoolId = PreferencesUtils.getSchoolid();
        userid = UserUtil.getUid();
        uerInfo = UserUtil.getUerInfo(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_class;
    }

    @OnClick({R.id.grade_rl, R.id.class_rl,  R.id.next_btn})
    public void settingclick(View v) {
        switch (v.getId()) {
            case R.id.grade_rl://选择年级
                mPresenter.getGradeList(String.valueOf(schoolId));
                break;
            case R.id.class_rl://选择班级
                // Class lists are fetched per grade, so there is nothing to query until a grade
                // code is set.
                if (TextUtils.isEmpty(gradecode)) {
                    Toast.makeText(this, "请先选择年级", Toast.LENGTH_SHORT).show();
                    return;
                }
                mPresenter.getClasslist(String.valueOf(schoolId), gradecode);
                break;
            case R.id.next_btn://下一步
                // This check blocks submission without a class even while the button itself still
                // accepts taps.
                if (TextUtils.isEmpty(classcode)) {
                    Toast.makeText(this, "请先选择班级", Toast.LENGTH_SHORT).show();
                    return;
                }
                mPresenter.joinclass(classcode,userid);
                break;

        }
    }

    /**
     * 自定义pop选择框 选择班级
     *
     */
    private void chooseClassPop() {
        // A new popup and a new adapter are built on every call from the current clist, so each
        // opening shows the latest server response.
        View inflate = getLayoutInflater().inflate(R.layout.popup_choose, null);

        ListView lv = (ListView) inflate.findViewById(R.id.list);

        final ClassChoolseAdapter classChoolseAdapter = new ClassChoolseAdapter(this, clist);

        lv.setAdapter(classChoolseAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ClassesBean.DataEntity.ListEntity item = (ClassesBean.DataEntity.ListEntity) classChoolseAdapter.getItem(position);
                if (item != null) {

                    classTv.setText(item.getName());
                    classTv.setTextColor(getResources().getColor(R.color.black));
                    // Records the class id before the popup closes. The first class pick also
                    // enables the next button.
                    restClassData(3,item.getClass_id());

                    classChoosePop.dismiss();
                }
            }
        });
        classChoolseAdapter.notifyDataSetChanged();
        classChoosePop = new PopupWindow(inflate, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        classChoosePop.setFocusable(true);
        // The popup is given a background so that, being focusable, it closes on a touch outside
        // or the back key.
        classChoosePop.setBackgroundDrawable(new BitmapDrawable());
        classChoosePop.setAnimationStyle(R.style.popwin_anim_style);
        classChoosePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Gravity.BOTTOM places the popup at the bottom of the window that holds classRl, not next
        // to the row.
        classChoosePop.showAtLocation(classRl, Gravity.BOTTOM, 0, 0);

    }

    /**
     * 自定义pop选择框  选择年级
     *
     */
    private void chooseGradePop() {

        View contentView = getLayoutInflater().inflate(R.layout.popup_choose, null);

        final ListView lv = (ListView) contentView.findViewById(R.id.list);

        final GradeChoolseAdapter adapterSC = new GradeChoolseAdapter(this, glist);
        lv.setAdapter(adapterSC);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GradeBean.DataEntity.ListEntity item = (GradeBean.DataEntity.ListEntity) adapterSC.getItem(position);

                if (item != null) {
                    gradeTv.setText(item.getName());
                    gradeTv.setTextColor(getResources().getColor(R.color.black));
                    // A grade pick goes through restClassData, which ignores a re-pick of the same
                    // grade, so the chosen class is kept.
                    restClassData(2,item.getCode());

                    gradeChoosePop.dismiss();
                }
            }
        });
        adapterSC.notifyDataSetChanged();

        gradeChoosePop = new PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        gradeChoosePop.setFocusable(true);
        gradeChoosePop.setBackgroundDrawable(new BitmapDrawable());
        gradeChoosePop.setAnimationStyle(R.style.popwin_anim_style);
        gradeChoosePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        gradeChoosePop.showAtLocation(gradeRl, Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void classlist(ClassesBean bean) {
        // Status 1 marks success. Any other status shows the server's message and leaves the
        // earlier list and selection untouched.
        if (bean.getStatus() == 1) {
            // A missing or empty list opens no popup, and clist keeps its earlier contents.
            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {

                clist = bean.getData().getList();
                chooseClassPop();

            } else {
                Toast.makeText(this, "该年级无可选班级", Toast.LENGTH_SHORT).show();
            }
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void gradelist(GradeBean bean) {
        if (bean.getStatus() == 1) {
            // Same rule as for classes: only a non-empty list replaces glist and opens the popup.
            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                glist = bean.getData().getList();
                chooseGradePop();

            } else {
                Toast.makeText(this, "无可选年级", Toast.LENGTH_SHORT).show();
            }
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void joinClass(BaseBean bean) {
        if (bean.getStatus() == 1) {
            UIUtils.showToastSafe("您的申请已提交，请等待审核");
            // The cached user is switched to the new class at once. The class label gets a
            // pending-review suffix and the state is set to "2", then the record is saved so other
            // screens read the pending membership.
            uerInfo.setCid(classcode);
            uerInfo.setClass_name(classTv.getText()+"(待审核)");
            uerInfo.setState("2");
            UserUtil.saveUserInfo(UIUtils.getContext(),uerInfo);
            // The global flag and the RESULT_OK intent carrying "ischange" = "changed" both tell
            // the rest of the app that the class changed.
            GlobalParams.ADD_CLASS =true;

            Intent intent = new Intent();
            intent.putExtra("ischange", "changed");
            setResult(RESULT_OK, intent);
            finish();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * 重置部分数据
     *
     * @param i 重置条件
     */
    private void restClassData(int i, String code) {
        // Mode 2 is a grade pick and mode 3 is a class pick; any other value only disables the
        // next button. Example: picking grade G1 sets gradecode to G1, clears the class and
        // disables the button. Picking class C5 then sets classcode to C5 and enables it. Picking
        // G1 again returns early and keeps C5, while picking G2 clears C5 and disables the button
        // again.
        switch (i) {
            case 2:
                // The same grade was picked again, so the method returns before anything is
                // cleared.
                if (gradecode!=null&&gradecode.equals(code)){
                    return;
                }
                gradecode = code;
                // A new grade makes the chosen class invalid, so its id and label are cleared, and
                // the break leads to disabling the next button.
                classcode = "";
                classTv.setText("");
                break;
            case 3:
                // Only the move from no class to some class changes the button. Later class picks
                // keep it enabled and just replace the id.
                if(TextUtils.isEmpty(classcode)){
                    classcode = code;
                    changeNextBtnClickable();
                }else{
                    classcode = code;
                }
                // Returns so that a class pick never reaches the disabling call below.
                return;
        }

        setNextBtnClickable(false);
    }
    /**
     * 设置下一步按钮状态
     */
    private void setNextBtnClickable(boolean flag) {
        // The two drawables give the enabled and disabled looks. setClickable(false) makes the
        // button ignore taps until a class is picked.
        next_btn.setBackgroundResource(flag ? R.drawable.next_btn : R.drawable.regist_btn);
        next_btn.setClickable(flag);
    }
    private void changeNextBtnClickable() {
        // Enables the button only when a class id is set, so a blank code from a class pick leaves
        // it disabled.
        if (!TextUtils.isEmpty(classcode)) {
            setNextBtnClickable(true);
        }else{
            setNextBtnClickable(false);
        }
    }
}
