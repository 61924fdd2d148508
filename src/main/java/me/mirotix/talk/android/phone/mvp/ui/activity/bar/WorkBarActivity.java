/*
 * Runs the student homework-bar screen. initView builds two homework-list tabs and then asks the
 * presenter for the class list. onSuccessClassList stores that list, takes the user's state from
 * its first class and calls initWorkBarHeadView, which switches the header among three layouts by
 * state; for state "1" it settles on a class, saves it, requests homework and hands its cid to
 * both fragments. Choosing a class in the popup, cancelling a pending application, or coming back
 * from the add-class screen with "changed" feeds back into that path, and every step shares cid,
 * userinfo, classlist and fragmentList.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.bar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.StudentWorkBarContact;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.UserClassListBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkBean;
import me.mirotix.talk.android.phone.mvp.presenter.bar.WorkBarPresenter;
import me.mirotix.talk.android.phone.mvp.ui.activity.MyselfPullulateActivity;
import me.mirotix.talk.android.phone.mvp.ui.adapter.TabFragmentPagerAdapter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.workbarAdapter.PopupChooseClassAdapter;
import me.mirotix.talk.android.phone.mvp.ui.fragment.StudentHomeWorkListFragment;
import me.mirotix.talk.android.phone.mvp.ui.view.AlertDialogUtils;
import me.mirotix.talk.android.phone.mvp.ui.view.CircleImageView;
import me.mirotix.talk.android.phone.utils.CustomLinearLayoutManager;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;
import me.mirotix.talk.android.phone.utils.UserUtil;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

public class WorkBarActivity extends BaseMvpActivity<StudentWorkBarContact.IPresenter> implements StudentWorkBarContact.IView, View.OnClickListener {
    @BindView(R.id.iv_headimage_workbar)
    CircleImageView ivHeadimageWorkbar;
    @BindView(R.id.tv_classname_workbar)
    TextView tvClassnameWorkbar;
    @BindView(R.id.view_redpoint_workbar)
    View viewRedpointWorkbar;
    @BindView(R.id.iv_arrow_workbar)
    ImageView ivArrowWorkbar;
    @BindView(R.id.ll_choice_class_workbar)
    LinearLayout llChoiceClassWorkbar;
    @BindView(R.id.ib_myself_pullulateib_workbar)
    ImageButton ibMyselfPullulateibWorkbar;
    @BindView(R.id.tv_info_start_workbar)
    TextView tvInfoStartWorkbar;
    @BindView(R.id.tv_todo_workbar)
    TextView tvTodoWorkbar;
    @BindView(R.id.tv_info_end_workbar)
    TextView tvInfoEndWorkbar;
    @BindView(R.id.tv_cancle_class_workbar)
    TextView tvCancleClassWorkbar;
    @BindView(R.id.ll_workstate_workbar)
    LinearLayout llWorkstateWorkbar;
    @BindView(R.id.tablayout_workbar)
    SlidingTabLayout tablayoutWorkbar;
    @BindView(R.id.vp_workbar)
    ViewPager vpWorkbar;
    @BindView(R.id.ll_yyk_workbar)
    LinearLayout llYykWorkbar;
    private String cid;
    /**
     * Read from preferences when the activity is constructed, while cid comes from UserUtil in
     * initData; the header logic changes this object and persists it through
     * UserUtil.saveUserInfo.
     */
    private LoginBean.DataEntity userinfo = PreferencesUtils.getUserInfo();
    private int todo = 0;
    private boolean showRedPoint = false;
    /**
     * Each successful response appends to this list; nothing shown here clears or replaces it.
     */
    private List<HomeWorkBean.DataBean.ListBean> listNotExpiredBeans;
    private List<UserClassListBean.DataBean.ClassListBean> classlist;
    private PopupWindow ChooseClassPop;
    private PopupChooseClassAdapter chooseClassAdapter;
    private RecyclerView recPopupChooseClass;
    private CustomLinearLayoutManager mLinearLayoutManager;
    private List<Fragment> fragmentList;
    /**
     * initWorkBarHeadView resets this to false before searching, and sets it to true when the
     * saved cid is found; while it stays false, the first class is used instead.
     */
    private boolean isClass = true;
    private AlertDialog CancleClassDialog;
    private List<String> fragmentListTitle;
    private TabFragmentPagerAdapter tabFragmentPagerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_bar;
    }

    @Override
    protected StudentWorkBarContact.IPresenter createPresenter() {
        return new WorkBarPresenter();
    }

    @Override
    protected void initView() {
        // Must run first, because initTablaoutViewpage adds to lists that initData creates;
        // without it those adds would throw a NullPointerException.
        initData();
        mTextViewTitle.setText("作业吧");
        mImageViewBack.setVisibility(View.VISIBLE);
        mTextViewTitle.setVisibility(View.VISIBLE);
        // Stays hidden until onSuccessClassList receives an empty, non-null class list.
        mTextViewTitleRight.setVisibility(View.GONE);
        mTextViewTitleRight.setText("加入新班级");
        mTextViewTitleRight.setTextColor(Color.parseColor("#ffffff"));
        mTextViewTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onActivityResult checks only the result code, so request code 2 is never
                // compared.
                startActivityForResult(new Intent(WorkBarActivity.this, AddClassActivity.class), 2);
            }
        });

        // The fragments must exist before the class list arrives, because initWorkBarHeadView and
        // the popup cast fragmentList entries 0 and 1.
        initTablaoutViewpage();
        viewRedpointWorkbar.setVisibility(showRedPoint ? View.VISIBLE : View.GONE);
        GlideUtils.shwoYYK(this, userinfo.getAvatar(), R.mipmap.default_avatar, ivHeadimageWorkbar);
        tvCancleClassWorkbar.setOnClickListener(this);
        // The answer comes back through onSuccessClassList or onErrorClassList.
        mPresenter.postClassLis();
    }

    private void initData() {
        cid = UserUtil.getUerInfo(this).getCid();
        listNotExpiredBeans = new ArrayList<>();
        classlist = new ArrayList<>();
        fragmentList = new ArrayList<>();
        fragmentListTitle = new ArrayList<>();
    }

    /**
     * Titles and fragments are added in the same order, so tab 0 pairs "未过期" with newInstance(1)
     * and tab 1 pairs "已过期" with newInstance(2).
     */
    private void initTablaoutViewpage() {
        fragmentListTitle.add("未过期");
        fragmentListTitle.add("已过期");
        fragmentList.add(StudentHomeWorkListFragment.newInstance(1));
        fragmentList.add(StudentHomeWorkListFragment.newInstance(2));
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, fragmentListTitle);
        vpWorkbar.setAdapter(tabFragmentPagerAdapter);
        tablayoutWorkbar.setViewPager(vpWorkbar);
    }

    private void initWorkBarHeadView() {
        // Branches on the saved state string; a non-empty state other than "1" or "2" leaves the
        // header untouched.
        if ("1".equals(userinfo.getState())) {
            viewRedpointWorkbar.setVisibility(View.GONE);
            isClass = false;
            // Compares the saved cid text with each class's numeric cid as a string, so a saved
            // "12" matches a class whose cid is 12; the first match wins.
            for (int i = 0; i < classlist.size(); i++) {
                if (cid.equals(String.valueOf(classlist.get(i).getCid()))) {
                    tvClassnameWorkbar.setText(classlist.get(i).getClass_name());
                    cid = String.valueOf(classlist.get(i).getCid());
                    mPresenter.postHomeWorkList("1", "1", "1000", cid);
                    // Persisting the chosen cid means the next initData starts from this class.
                    userinfo.setCid(cid);
                    UserUtil.saveUserInfo(this, userinfo);
                    isClass = true;
                    break;
                }
            }
            // Falls back to the first class. get(0) needs a non-empty list, which holds here
            // because state "1" is only ever taken from an element of classlist.
            if (!isClass) {//重置班级
                tvClassnameWorkbar.setText(classlist.get(0).getClass_name());
                cid = String.valueOf(classlist.get(0).getCid());
                mPresenter.postHomeWorkList("1", "1", "1000", cid);
                userinfo.setCid(cid);
                UserUtil.saveUserInfo(this, userinfo);
            }
            ((StudentHomeWorkListFragment) fragmentList.get(0)).setCid(cid);
            ((StudentHomeWorkListFragment) fragmentList.get(1)).setCid(cid);

            //选好班级,其余显示
            tvClassnameWorkbar.setVisibility(View.VISIBLE);
            tvInfoEndWorkbar.setVisibility(View.VISIBLE);
            ibMyselfPullulateibWorkbar.setVisibility(View.VISIBLE);
            tvTodoWorkbar.setVisibility(View.VISIBLE);
            tvCancleClassWorkbar.setVisibility(View.GONE);
            tvInfoStartWorkbar.setText("当前有");
            ivArrowWorkbar.setVisibility(View.VISIBLE);

        } else if ("2".equals(userinfo.getState())) {
            viewRedpointWorkbar.setVisibility(View.GONE);
            tvClassnameWorkbar.setVisibility(View.GONE);
            tvInfoEndWorkbar.setVisibility(View.GONE);
            ibMyselfPullulateibWorkbar.setVisibility(View.GONE);
            tvTodoWorkbar.setVisibility(View.GONE);
            tvCancleClassWorkbar.setVisibility(View.VISIBLE);
            tvInfoStartWorkbar.setText("正在等待老师审核……");
            ivArrowWorkbar.setVisibility(View.VISIBLE);

        } else if (TextUtils.isEmpty(userinfo.getState())) {
            viewRedpointWorkbar.setVisibility(View.GONE);
            tvClassnameWorkbar.setVisibility(View.GONE);
            tvInfoEndWorkbar.setVisibility(View.GONE);
            ibMyselfPullulateibWorkbar.setVisibility(View.GONE);
            tvTodoWorkbar.setVisibility(View.GONE);
            tvInfoStartWorkbar.setText("你还没有申请班级");
            ivArrowWorkbar.setVisibility(View.GONE);
            llWorkstateWorkbar.setGravity(Gravity.CENTER_HORIZONTAL);
            llYykWorkbar.setGravity(Gravity.CENTER_HORIZONTAL);
        }

    }

    /**
     * Builds a new popup on every tap. It dims the window to 0.5 while the popup is open, and the
     * dismiss listener restores it to 1.0.
     */
    private void initChooseClassPop() {
        View view = getLayoutInflater().inflate(R.layout.popup_chose_class, null);
        recPopupChooseClass = view.findViewById(R.id.rec_popup_choseclass);
        ChooseClassPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundAlpha(0.5f);
        ChooseClassPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        ChooseClassPop.setFocusable(true);
        // A background drawable is set so that touches outside the focusable popup can dismiss it.
        ChooseClassPop.setBackgroundDrawable(new BitmapDrawable());
        ChooseClassPop.setAnimationStyle(R.style.popwin_anim_style);
        ChooseClassPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ChooseClassPop.showAtLocation(llYykWorkbar, Gravity.BOTTOM, 0, 0);
        initPopupChooseClassAdapter();
    }

    private void initPopupChooseClassAdapter() {
        mLinearLayoutManager = new CustomLinearLayoutManager(this);
        mLinearLayoutManager.setScrollEnabled(true);
        // The adapter holds the current classlist reference; onSuccessClassList later swaps in the
        // new list with setNewData.
        chooseClassAdapter = new PopupChooseClassAdapter(R.layout.item_popup_chooseclass, classlist);
        chooseClassAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        chooseClassAdapter.isFirstOnly(false);
        chooseClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the class by the clicked position in the activity's own classlist.
                cid = String.valueOf(classlist.get(position).getCid());
                userinfo.setCid(cid);
                // The state comes from the chosen class, so picking a pending class switches the
                // header to the waiting layout.
                userinfo.setState(classlist.get(position).getStatus() + "");
                UserUtil.saveUserInfo(WorkBarActivity.this, userinfo);
                ((StudentHomeWorkListFragment) fragmentList.get(0)).setCid(cid);
                ((StudentHomeWorkListFragment) fragmentList.get(1)).setCid(cid);
                // cid has just been set, so the search in initWorkBarHeadView finds this class and
                // requests its homework.
                initWorkBarHeadView();
                ChooseClassPop.dismiss();
            }
        });

        recPopupChooseClass.setLayoutManager(mLinearLayoutManager);
        recPopupChooseClass.setAdapter(chooseClassAdapter);
        chooseClassAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessNotExpired(HomeWorkBean bean) {
        // Only a non-null bean with status 1 and non-null data is used; getList() is expected to
        // be non-null.
        if (bean != null) {
            if (bean.getStatus() == 1) {
                if (bean.getData() != null) {

                    if (bean.getData().getList().size() > 0) {
                        listNotExpiredBeans.addAll(bean.getData().getList());
                    }
                    todo = bean.getData().getTodo_count();
                    if (todo > 0) {
                        tvTodoWorkbar.setText(todo + "");
                    } else {
                        tvTodoWorkbar.setText("0");
                    }
                }
            }
        }
    }

    /*班级列表*/
    @Override
    public void onSuccessClassList(UserClassListBean bean) {
        mTextViewTitleRight.setVisibility(View.GONE);
        if (bean != null) {
            if (bean.getStatus() == 1) {
                // Replaces the list with the server's list, which may be null; the popup adapter
                // is updated only if it has already been built.
                classlist = bean.getData().getClass_list();
                if (chooseClassAdapter != null) {
                    chooseClassAdapter.setNewData(classlist);
                    chooseClassAdapter.notifyDataSetChanged();
                }
                // The first class's status becomes the user's state. An empty list clears the
                // state and reveals "加入新班级", while a null list clears the state but keeps that
                // button hidden.
                if (classlist != null && classlist.size() != 0) {
                    userinfo.setState(classlist.get(0).getStatus() + "");
                } else {
                    userinfo.setState("");
                    if (classlist != null) {
                        mTextViewTitleRight.setVisibility(View.VISIBLE);
                    }
                }
                initWorkBarHeadView();
            }
        }

    }

    @Override
    public void onErrorClassList() {
        mTextViewTitleRight.setVisibility(View.GONE);
        // Choosing ok requests the class list again; cancel does nothing.
        AlertDialogUtils.getInstance().init(mContext, "获取班级信息失败，重新获取", new AlertDialogUtils.DialogLestener() {
            @Override
            public void ok() {
                mPresenter.postClassLis();
            }

            @Override
            public void cancel() {

            }
        });

    }


    /*取消学生学习班级*/
    @Override
    public void onSuccessCancleClass(BaseBean bean) {
        // On success, closes the dialog and reloads the class list, which recomputes the state and
        // the header.
        if (bean != null) {
            if (bean.getStatus() == 1) {
                showToast("已取消入班申请！");
                if (CancleClassDialog != null) {
                    CancleClassDialog.dismiss();
                }
                mPresenter.postClassLis();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the header's cancel text and the two dialog buttons that showCancleClassDialog
        // registers with this listener.
        switch (view.getId()) {
            case R.id.tv_cancle_class_workbar:
                showCancleClassDialog();
                break;
            case R.id.tv_popup_cancel_cancleclass:
                CancleClassDialog.dismiss();
                break;
            case R.id.tv_popup_makesure_cancleclass:
                // Cancels the application for the cid currently selected.
                mPresenter.postCancleClass(cid);
                break;
        }
    }

    /**
     * These clicks arrive through the generated binding class rather than through
     * setOnClickListener here.
     */
    @OnClick({R.id.text_left, R.id.text_title, R.id.ll_choice_class_workbar, R.id.ib_myself_pullulateib_workbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_left:
                finish();
                break;
            case R.id.text_title:
                break;
            case R.id.ll_choice_class_workbar:
                initChooseClassPop();
                break;
            case R.id.ib_myself_pullulateib_workbar:
                Intent intent = new Intent(this, MyselfPullulateActivity.class);
                intent.putExtra("info", "m");
                startActivity(intent);
                break;
        }
    }

    /**
     * Creates a new dialog on every call; the field keeps the latest one so that the cancel button
     * and onSuccessCancleClass can dismiss it.
     */
    public void showCancleClassDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_cancle_class, null);
        CancleClassDialog = new AlertDialog.Builder(this, R.style.BDAlertDialog).create();
        CancleClassDialog.setView(view);
        CancleClassDialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.tv_popup_makesure_cancleclass).setOnClickListener(this);
        view.findViewById(R.id.tv_popup_cancel_cancleclass).setOnClickListener(this);
        CancleClassDialog.show();
    }

    /**
     * Changes the alpha of the whole activity window, casting mContext to Activity.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK result whose "ischange" extra is "changed" triggers a reload of the
        // class list.
        switch (resultCode) {
            case Activity.RESULT_OK:
                String ischanged = data.getStringExtra("ischange");
                if (ischanged != null) {
                    if (ischanged.equals("changed")) {
                        mTextViewTitleRight.setVisibility(View.GONE);
                        mPresenter.postClassLis();
                    }
                }
                break;
        }
    }
}
