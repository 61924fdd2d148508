/*
 * Runs the first registration step: the user enters a name, accepts the agreement and picks area,
 * school, grade and class in that order, each choice unlocking the next. Tapping a row asks the
 * presenter for a list. The presenter answers through the IView callbacks, which store the list
 * and open a popup. Each pick goes through restClassData, which records the code and clears every
 * level below it. The next button is enabled only by changeNextBtnClickable. It forwards the
 * collected values to RegisterSecondActivity and finishes this screen.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.RegistContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.AreaBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ClassesBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.GradeBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.SchoolBean;
import me.mirotix.talk.android.phone.mvp.presenter.RegistPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.ClassChoolseAdapter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.GradeChoolseAdapter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.SchoolChooseAdapter;
import me.mirotix.talk.android.phone.mvp.ui.view.ChangeAddressPopwindow;
import me.mirotix.talk.android.phone.utils.UIUtils;

public class RegistActivity extends BaseMvpActivity<RegistContract.IPresenter> implements RegistContract.IView {
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.name_edt)
    EditText name_edt;
    @BindView(R.id.next_btn)
    Button next_btn;
    @BindView(R.id.agree_img)
    ImageView iBtn;
    /**
     * Agreement checkbox state, flipped by taps on agree_img; it is one of the three conditions
     * changeNextBtnClickable requires.
     */
    private boolean isCheck = false;
    /**
     * Selected area code, null until the first area pick; settingclick refuses to load schools
     * while it is empty, and restClassData compares against it to skip resets.
     */
    String code;

    @BindView(R.id.area_rl)
    RelativeLayout areaRl;
    /**
     * 选择的地市
     */
    @BindView(R.id.area_tv)
    TextView areaTv;
    /**
     * Preselection handed to ChangeAddressPopwindow; replaced after each accepted pick so the
     * popup reopens on the last chosen province, city and district.
     */
    private String province = "广东";
    private String city = "深圳";
    private String country = "福田区";
    /**
     * Copied from the EditText on every text change and sent as the "name" extra.
     */
    private String name;

    /**
     * 年级
     */
    @BindView(R.id.grade_rl)
    RelativeLayout gradeRl;
    @BindView(R.id.grade_tv)
    TextView gradeTv;
    /**
     * Null before any grade pick and "" after a reset; settingclick uses TextUtils.isEmpty so both
     * count as no grade.
     */
    private String gradecode;
    PopupWindow gradeChoosePop;
    /**
     * 班级
     */
    @BindView(R.id.class_rl)
    RelativeLayout classRl;
    @BindView(R.id.class_tv)
    TextView classTv;
    /**
     * Class id of the chosen class, null or "" when none; a non-empty value is required to enable
     * the next button.
     */
    private String classcode;
    PopupWindow classChoosePop;
    /***
     * 学校选择
     */
    @BindView(R.id.school_rl)
    RelativeLayout schoolRl;
    @BindView(R.id.school_tv)
    TextView schoolTv;
    @BindView(R.id.image_back)
    ImageView goback;
    PopupWindow schoolChoosePop;
    private int role;
    ListView view_list;
    List<GradeBean.DataEntity.ListEntity> glist;
    SchoolChooseAdapter adapterSC;
    List<ClassesBean.DataEntity.ListEntity> clist;
    private LocationManager locationManager;
    private String provider;
    private Location location;
    List<SchoolBean.DataEntity.ListEntity> sList;
    /**
     * 0 means no school chosen; settingclick and restClassData both treat 0 as empty.
     */
    int schoolId;//学校id
    private String type;
    /**
     * Name of the last school picked in the school popup.
     */
    String sccoolN = "";

    @OnClick({R.id.image_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    /**
     * onTextChanged stores the new text in name and re-evaluates the next button. Text longer than
     * 16 characters is kept; only a long toast is shown.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.d("TAG", "beforeTextChanged--------------->");
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.d("TAG", "onTextChanged--------------->");

            if (charSequence.length() > 16) {
                Toast.makeText(RegistActivity.this, "您的名字太长了", Toast.LENGTH_LONG).show();
            }
            name = charSequence.toString();
            changeNextBtnClickable();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            Log.d("TAG", "afterTextChanged--------------->");
        }
    };

    @Override
    protected RegistContract.IPresenter createPresenter() {
        return new RegistPresenter();
    }

    @Override
    protected void initView() {
        text_title.setText("填写注册信息");
        // The button starts unclickable; only changeNextBtnClickable turns it on once all
        // conditions hold.
        next_btn.setClickable(false);
        goback.setVisibility(View.VISIBLE);
        name_edt.addTextChangedListener(textWatcher);
        role = 2;
    }

    /**
     * Handles the agreement toggle, the next step and the two document links that open
     * AgreementActivity.
     */
    @OnClick({R.id.agree_img, R.id.next_btn, R.id.yichang_tv, R.id.agreement_tv})
    void click(View view) {
        switch (view.getId()) {
            // 注册界面 下一步
            case R.id.next_btn:
                // schoolId goes as an int extra; area code, grade code and class id go as strings.
                // Finishing removes this screen, so back from the second step does not return
                // here.
                Intent intent = null;
                intent = new Intent(this, RegisterSecondActivity.class);
                intent.putExtra("area_tv", areaTv.getText().toString());
                intent.putExtra("name", name);

                intent.putExtra("school", schoolId);
                intent.putExtra("adress_code", code);
                intent.putExtra("grade_code", gradecode);
                intent.putExtra("class_id", classcode);
                startActivity(intent);
                finish();
                break;

            case R.id.yichang_tv:
                // AgreementActivity receives the page title and URL through the bundle.
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "隐私政策");
                bundle1.putString("url", "https://app.example/privacy.html");
                startActivity(new Intent(this, AgreementActivity.class).putExtras(bundle1));
                break;

            case R.id.agreement_tv:
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", "https://app.example/userAgreement.html");
                startActivity(new Intent(this, AgreementActivity.class).putExtras(bundle));
                break;
            case R.id.agree_img:
                // Checking re-runs the full test because name or class may still be missing;
                // unchecking disables the button directly, since the agreement alone already fails
                // the test.
                if (!isCheck) {
                    iBtn.setImageResource(R.drawable.check);
                    isCheck = true;
                    changeNextBtnClickable();
                } else {
                    iBtn.setImageResource(R.drawable.uncheck);
                    isCheck = false;
                    setNextBtnClickable(false);
                }
                break;
        }
    }


    /**
     * Each row needs the level above it. For example, tapping the class row while gradecode is ""
     * shows a toast and sends no request.
     */
    @OnClick({R.id.area_rl, R.id.class_rl, R.id.grade_rl, R.id.school_rl})
    public void settingclick(View view) {
        switch (view.getId()) {
            case R.id.area_rl:
                // The dialog is hidden in areafinshed whatever status comes back.
                showMyprogressDialog("正在获取地址信息");
                mPresenter.arealist();
                break;
            case R.id.school_rl:
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, "请先选择地区", Toast.LENGTH_SHORT).show();
                    return;
                }
                mPresenter.registschoollist(code);
                break;
            case R.id.grade_rl:
                if (schoolId == 0) {
                    Toast.makeText(this, "请先选择学校", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The presenter takes the id as text, e.g. 42 becomes "42".
                mPresenter.registgradelist(String.valueOf(schoolId));
                break;
            case R.id.class_rl:
                if (TextUtils.isEmpty(gradecode)) {
                    Toast.makeText(this, "请先选择年级", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The class list depends on both the school id and the grade code.
                mPresenter.registclasslist(String.valueOf(schoolId), gradecode);

                break;

        }
    }


    /**
     * 获取地区 码
     */
    @Override
    public void areafinshed(AreaBean bean) {
        // Status 1 means success; any other status only closes the progress dialog, with no
        // message.
        if (bean.getStatus() == 1) {
            selectArea(bean.getData());
        }
        hideMyprogressDialog();
    }

    @Override
    public void registschoollist(SchoolBean bean) {
        // Status 1 with a non-empty list stores sList and opens the popup; an empty or missing
        // list gives a toast; any other status shows the server message.
        if (bean.getStatus() == 1) {
            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                sList = bean.getData().getList();
                chooseSchoolPop();
            } else {
                Toast.makeText(this, "该地区无可选学校", Toast.LENGTH_SHORT).show();
            }
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void registgradelist(GradeBean bean) {
        // Same pattern as the school list: a stored glist opens the grade popup.
        if (bean.getStatus() == 1) {
            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                glist = bean.getData().getList();
                chooseGradePop();
            } else {
                Toast.makeText(this, "该学校无可选年级", Toast.LENGTH_SHORT).show();

            }
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void registClasslist(ClassesBean bean) {
        // Same pattern: a stored clist opens the class popup.
        if (bean.getStatus() == 1) {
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

    /**
     * Opens the address picker at the bottom, preselected on the last choice. An empty areaCode
     * rejects the pick and keeps the previous area. Otherwise the text is updated and
     * restClassData(0, ...) clears school, grade and class if the code changed.
     */
    public void selectArea(final List<AreaBean.Province> list) {
        ChangeAddressPopwindow addressPopwindow = new ChangeAddressPopwindow(this, list, province, city, country);
        addressPopwindow.showAtLocation(areaTv, Gravity.BOTTOM, 0, 0);
        addressPopwindow.setAddresskListener((provinceName, cityName, countryName, areaCode) -> {
            if ("".equals(areaCode)) {
                Toast.makeText(RegistActivity.this, "获取地址编码失败", Toast.LENGTH_LONG).show();
                return;
            }
            province = provinceName;
            city = cityName;
            country = countryName;
            areaTv.setText(provinceName + cityName + countryName);  //显示
            areaTv.setTextColor(getResources().getColor(R.color.black));
            restClassData(0, areaCode);
        });

    }


    /**
     * Builds a new popup from clist on every call. A pick shows the name and records the class id
     * through restClassData(3, ...), which may enable the next button.
     */
    private void chooseClassPop() {
        final View view = getLayoutInflater().inflate(R.layout.popup_choose, null);
        ListView listView = (ListView) view.findViewById(R.id.list);

        final ClassChoolseAdapter adapterClass = new ClassChoolseAdapter(this, clist);
        listView.setAdapter(adapterClass);
        listView.setOnItemClickListener((adapterView, view1, i, l) -> {
            ClassesBean.DataEntity.ListEntity bean = (ClassesBean.DataEntity.ListEntity) adapterClass.getItem(i);
            if (bean != null) {
                classTv.setText(bean.getName());
                classTv.setTextColor(getResources().getColor(R.color.black));
                restClassData(3, bean.getClass_id());
                classChoosePop.dismiss();
            }
        });
        // The adapter was just attached, so notifying here only refreshes the same data.
        adapterClass.notifyDataSetChanged();
        classChoosePop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        classChoosePop.setFocusable(true);// 能获取焦点
        classChoosePop.setBackgroundDrawable(new BitmapDrawable());// 设置允许在外点击消失
        classChoosePop.setAnimationStyle(R.style.popwin_anim_style);
        classChoosePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        classChoosePop.showAtLocation(classRl, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Builds a new grade popup from glist on each call; a pick goes through restClassData(2, ...),
     * which clears the class when the grade changes.
     */
    private void chooseGradePop() {
        final View view = getLayoutInflater().inflate(R.layout.popup_choose, null);
        ListView listView = (ListView) view.findViewById(R.id.list);

        final GradeChoolseAdapter adapterGrade = new GradeChoolseAdapter(this, glist);
        listView.setAdapter(adapterGrade);
        listView.setOnItemClickListener((adapterView, view1, i, l) -> {
            GradeBean.DataEntity.ListEntity bean = (GradeBean.DataEntity.ListEntity) adapterGrade.getItem(i);
            if (bean != null) {
                gradeTv.setText(bean.getName());
                gradeTv.setTextColor(getResources().getColor(R.color.black));
                restClassData(2, bean.getCode());
                gradeChoosePop.dismiss();
            }
        });
        adapterGrade.notifyDataSetChanged();
        gradeChoosePop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gradeChoosePop.setFocusable(true);// 能获取焦点
        gradeChoosePop.setBackgroundDrawable(new BitmapDrawable());// 设置允许在外点击消失
        gradeChoosePop.setAnimationStyle(R.style.popwin_anim_style);
        gradeChoosePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        gradeChoosePop.showAtLocation(gradeRl, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 选择学校
     */
    private void chooseSchoolPop() {
        // Unlike the grade and class popups, the list view and adapter are kept in fields.
        final View view = getLayoutInflater().inflate(R.layout.popup_choose, null);
        view_list = (ListView) view.findViewById(R.id.list);
        adapterSC = new SchoolChooseAdapter(this, sList);
        view_list.setAdapter(adapterSC);
        view_list.setOnItemClickListener((adapterView, view1, i, l) -> {
            SchoolBean.DataEntity.ListEntity bean = (SchoolBean.DataEntity.ListEntity) adapterSC.getItem(i);
            if (bean != null) {
                sccoolN = bean.getName();
                schoolTv.setText(bean.getName());
                // sid is turned into text here and parsed back to an int in restClassData, e.g. 42
                // → "42" → 42.
                restClassData(1, String.valueOf(bean.getSid()));
                schoolTv.setTextColor(getResources().getColor(R.color.black));
                schoolChoosePop.dismiss();
            }
        });
        adapterSC.notifyDataSetChanged();
        //window弹出  view填充上去
        schoolChoosePop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //窗口的属性
        schoolChoosePop.setFocusable(true);// 能获取焦点
        schoolChoosePop.setBackgroundDrawable(new BitmapDrawable());// 空白区域点击消失

        schoolChoosePop.setAnimationStyle(R.style.popwin_anim_style);
        schoolChoosePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        schoolChoosePop.showAtLocation(schoolRl, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 重置选中数据
     */
    private void restClassData(int kind, String code) {
        switch (kind) {
            case 0: { //切换地区清除所有选中数据
                // this.code is the stored area code; the parameter code is the newly picked one.
                if (this.code != null && this.code.equals(code)) return;//地区码相同的话 不更新
                this.code = code;
                schoolId = 0;
                schoolTv.setText("");
                classcode = "";
                classTv.setText("");
                gradecode = "";
                gradeTv.setText("");
            }
            break;
            case 1: {
                // The only kind-1 caller passes String.valueOf of an int, so the parse gets
                // digits.
                int cschoolId = Integer.parseInt(code);
                if (schoolId != 0 && cschoolId == schoolId) return;
                schoolId = cschoolId;
                classcode = "";
                classTv.setText("");
                gradecode = "";
                gradeTv.setText("");
            }
            break;
            case 2: { //切换年级 不再清除地区 学校数据

                if (gradecode != null && gradecode.equals(code)) return;//年级码相同的话 不更新
                this.gradecode = code;
                classcode = "";
                classTv.setText("");
            }
            break;
            case 3: {//班级码
                // The first class pick re-evaluates the button. A later change only replaces the
                // code, since a class stays selected and the button state still holds.
                if (TextUtils.isEmpty(classcode)) {
                    classcode = code;
                    changeNextBtnClickable();
                    return;
                }
                classcode = code;
            }
            return;
        }
        // Reached only by kinds 0 to 2 after a reset; classcode is now "", so the button cannot be
        // valid.
        setNextBtnClickable(false);

    }


    /**
     * Background and clickability change together, so the look always matches whether taps work.
     */
    private void setNextBtnClickable(boolean flag) {
        next_btn.setBackgroundResource(flag ? R.drawable.next_btn : R.drawable.regist_btn);
        next_btn.setClickable(flag);
    }

    /**
     * Reads the name length straight from the EditText rather than the name field.
     */
    private void changeNextBtnClickable() {
        //已同意协议、姓名不为空且已选择班级
        if (isCheck && name_edt.getText().toString().length() > 0 && !TextUtils.isEmpty(classcode)) {
            setNextBtnClickable(true);
        } else {
            setNextBtnClickable(false);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }
}
