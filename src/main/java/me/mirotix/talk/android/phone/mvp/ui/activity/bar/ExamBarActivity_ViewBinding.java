/*
 * Binds ExamBarActivity's grid and refresh-layout fields from its view tree and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the root. The superclass
 * binds its own views before both ids here are looked up, and ButterKnife's required lookup throws
 * when a view is missing or of the wrong type.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.bar;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class ExamBarActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ExamBarActivity target;

    @UiThread
    public ExamBarActivity_ViewBinding(ExamBarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamBarActivity_ViewBinding(ExamBarActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mRecExambar = Utils.findRequiredViewAsType(source, R.id.rec_exambar, "field 'mRecExambar'", RecyclerView.class);
        target.mRefresExambar = Utils.findRequiredViewAsType(source, R.id.refres_exambar, "field 'mRefresExambar'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ExamBarActivity target = this.target;
        // Nulling target just below makes a second unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecExambar = null;
        target.mRefresExambar = null;
        // Runs only after this class's fields are released.
        super.unbind();
    }
}
