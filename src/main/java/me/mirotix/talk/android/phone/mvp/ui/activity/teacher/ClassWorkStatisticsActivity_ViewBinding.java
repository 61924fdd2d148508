/*
 * Connects ClassWorkStatisticsActivity's two text fields and two image fields to views in its
 * layout, and sends clicks on three views to its onClickSummary, onClickSort and onClickComment
 * handlers. The one-argument constructor hands the window's decor view to the two-argument one,
 * which does the binding after the base class has bound its own views. unbind reverses everything
 * and may run once only: it clears the activity fields and click listeners, then calls the base
 * unbind, and a second call throws.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.teacher;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class ClassWorkStatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ClassWorkStatisticsActivity target;
    /**
     * Each of these three fields keeps a clicked view so unbind can detach its listener later.
     */
    private View view2131297018;
    private View view2131297011;
    private View view2131297156;

    @UiThread
    public ClassWorkStatisticsActivity_ViewBinding(ClassWorkStatisticsActivity target) {
        // The decor view is the root of the whole window, so every lookup searches the full
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassWorkStatisticsActivity_ViewBinding(final ClassWorkStatisticsActivity target, View source) {
        // The base binding runs first, so its fields exist before the ones below are set.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong class; the
        // quoted text names the field in that error.
        target.tv_statistics = Utils.findRequiredViewAsType(source, R.id.tv_statistics, "field 'tv_statistics'", TextView.class);
        target.tv_namelist = Utils.findRequiredViewAsType(source, R.id.tv_namelist, "field 'tv_namelist'", TextView.class);
        target.iv_statistics = Utils.findRequiredViewAsType(source, R.id.iv_statistics, "field 'iv_statistics'", ImageView.class);
        target.iv_namelist = Utils.findRequiredViewAsType(source, R.id.iv_namelist, "field 'iv_namelist'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_statistics, "method 'onClickSummary'");
        view2131297018 = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSummary();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_namelist, "method 'onClickSort'");
        view2131297011 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSort();
            }
        });
        view = Utils.findRequiredView(source, R.id.text_right, "method 'onClickComment'");
        view2131297156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickComment();
            }
        });
    }

    @Override
    public void unbind() {
        ClassWorkStatisticsActivity target = this.target;
        // A null target means unbind has already run for this binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tv_statistics = null;
            target.tv_namelist = null;
            target.iv_statistics = null;
            target.iv_namelist = null;

            // Removing the listeners drops the anonymous classes' reference to the activity.
            view2131297018.setOnClickListener(null);
            view2131297018 = null;
            view2131297011.setOnClickListener(null);
            view2131297011 = null;
            view2131297156.setOnClickListener(null);
            view2131297156 = null;

            // The base class is unbound last, after this subclass has cleared its own state.
            super.unbind();
        }
    }
}
