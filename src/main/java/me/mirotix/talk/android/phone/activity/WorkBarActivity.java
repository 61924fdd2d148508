/*
 * Shows the work screen, whose only behavior is setting the title bar text on start; the other
 * hooks from the base activity are left empty.
 */
package me.mirotix.talk.android.phone.activity;

import android.widget.TextView;

import butterknife.Bind;

import me.mirotix.talk.android.phone.R;

public class WorkBarActivity extends BaseStudentActivity {
    @Bind(R.id.title_tv)
    TextView titleTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_bar;
    }

    @Override
    protected void toStart() {
        titleTv.setText("作业");
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setData() {

    }
}
