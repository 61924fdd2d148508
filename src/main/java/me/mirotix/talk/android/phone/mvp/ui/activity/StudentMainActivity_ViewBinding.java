/*
 * Binds StudentMainActivity's annotated fields to views in its layout and routes clicks on the
 * three tab layouts to its onClick. The constructor looks up each required view, casts it and
 * stores it in the target, and also keeps the three clickable views in its own fields. unbind
 * reverses this by nulling the target's fields and removing the listeners, and it may run only
 * once.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class StudentMainActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind; a null value means the bindings are already released.
     */
    private StudentMainActivity target;

    /**
     * Kept so unbind can remove the listener on rlStudentWork; the next two fields serve the same
     * purpose for rlWeiKe and rlMyInfo.
     */
    private View view2131296988;
    private View view2131296989;
    private View view2131296986;

    @UiThread
    public StudentMainActivity_ViewBinding(StudentMainActivity target) {
        // With no explicit root, views are searched in the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentMainActivity_ViewBinding(final StudentMainActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Required lookups throw if the id is missing from the layout or the view has another
        // type, instead of leaving a field null.
        target.ivStudentWork = Utils.findRequiredViewAsType(source, R.id.ivStudentWork, "field 'ivStudentWork'", ImageView.class);
        target.ivMyInfo = Utils.findRequiredViewAsType(source, R.id.ivMyInfo, "field 'ivMyInfo'", ImageView.class);
        target.ivWeiKe = Utils.findRequiredViewAsType(source, R.id.ivWeiKe, "field 'ivWeiKe'", ImageView.class);
        target.tvStudentWork = Utils.findRequiredViewAsType(source, R.id.tvStudentWork, "field 'tvStudentWork'", TextView.class);
        target.tvMyInfo = Utils.findRequiredViewAsType(source, R.id.tvMyInfo, "field 'tvMyInfo'", TextView.class);
        target.tvWeiKe = Utils.findRequiredViewAsType(source, R.id.tvWeiKe, "field 'tvWeiKe'", TextView.class);
        // For clickable views the plain view is fetched once, then cast for the field and reused
        // for the listener. The description text names both the field and onClick for error
        // messages.
        view = Utils.findRequiredView(source, R.id.rlStudentWork, "field 'rlStudentWork' and method 'onClick'");
        target.rlStudentWork = Utils.castView(view, R.id.rlStudentWork, "field 'rlStudentWork'", LinearLayout.class);
        view2131296988 = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a fast double tap on a tab reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlWeiKe, "field 'rlWeiKe' and method 'onClick'");
        target.rlWeiKe = Utils.castView(view, R.id.rlWeiKe, "field 'rlWeiKe'", LinearLayout.class);
        view2131296989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlMyInfo, "field 'rlMyInfo' and method 'onClick'");
        target.rlMyInfo = Utils.castView(view, R.id.rlMyInfo, "field 'rlMyInfo'", LinearLayout.class);
        view2131296986 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StudentMainActivity target = this.target;
        // A second unbind throws here rather than failing later on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStudentWork = null;
        target.ivMyInfo = null;
        target.ivWeiKe = null;
        target.tvStudentWork = null;
        target.tvMyInfo = null;
        target.tvWeiKe = null;
        target.rlStudentWork = null;
        target.rlWeiKe = null;
        target.rlMyInfo = null;
        target.llSelect = null;

        // Removing the listeners drops their reference to the target, so the views no longer hold
        // the activity.
        view2131296988.setOnClickListener(null);
        view2131296988 = null;
        view2131296989.setOnClickListener(null);
        view2131296989 = null;
        view2131296986.setOnClickListener(null);
        view2131296986 = null;

        // The base binding releases its own fields last, after this class's fields are cleared.
        super.unbind();
    }
}
