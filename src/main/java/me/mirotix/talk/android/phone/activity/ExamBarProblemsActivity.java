/*
 * Supplies empty base-activity hooks, returning 0 as its layout id and doing nothing on start.
 */
package me.mirotix.talk.android.phone.activity;

//考试吧试题
public class ExamBarProblemsActivity extends BaseAppCompatActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void toStart() {

    }
}
