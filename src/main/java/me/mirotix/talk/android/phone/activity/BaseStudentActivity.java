package me.mirotix.talk.android.phone.activity;

/**
 * Base of the older student screens; like BaseTeacherActivity, subclasses split setup into view,
 * data and listener steps.
 */
public abstract class BaseStudentActivity extends BaseAppCompatActivity {

    public abstract void initView();

    public abstract void setData();

    public abstract void setListeners();
}
