/*
 * Declares three abstract hooks, for setting up views, loading data and attaching click listeners,
 * that every concrete subclass must implement.
 */
package me.mirotix.talk.android.phone.activity;

public abstract class BaseTeacherActivity extends BaseAppCompatActivity {

    /**
     * 初始化一些控件的属性
     */
    public abstract void initView();

    /**
     * 初始化一些数据
     */
    public abstract void setData();


    /**
     * 给一些控件添加点击事件
     */
    public abstract void setListeners();

}
