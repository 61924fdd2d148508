/*
 * Binds the exam screen's layout views into fields of a DoExamActivity, wires two tap handlers and
 * undoes both on unbind. The constructor calls the base binding first, then finds each required
 * view under the source root and assigns it to the target. It keeps the two tappable views in its
 * own fields so that unbind can still detach their listeners after the target's fields are nulled.
 * Calling unbind a second time throws.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class DoExamActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DoExamActivity target;

    private View scheduleBackView;
    private View doExamSelectView;

    @UiThread
    public DoExamActivity_ViewBinding(DoExamActivity target) {
        // Uses the activity's decor view as the root, so the lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoExamActivity_ViewBinding(final DoExamActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        View view;
        // The description string is used in the error that is raised if this id is absent from the
        // layout, so the screen fails at bind time instead of later.
        view = Utils.findRequiredView(source, R.id.img_schedule_back, "field 'img_schedule_back' and method 'onClickScheduleBack'");
        target.img_schedule_back = Utils.castView(view, R.id.img_schedule_back, "field 'img_schedule_back'", ImageView.class);
        // Kept so that unbind can reach the view after target.img_schedule_back has been set to
        // null.
        scheduleBackView = view;
        // The debouncing listener stops rapid repeated taps from running the handler several times
        // in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickScheduleBack();
            }
        });
        target.ll_contime = Utils.findRequiredViewAsType(source, R.id.ll_contime, "field 'll_contime'", LinearLayout.class);
        target.cv_countdown = Utils.findRequiredViewAsType(source, R.id.cv_countdown, "field 'cv_countdown'", CountdownView.class);
        view = Utils.findRequiredView(source, R.id.iv_do_exam_select, "field 'ivDoExamSelect' and method 'onClickSelect'");
        target.ivDoExamSelect = Utils.castView(view, R.id.iv_do_exam_select, "field 'ivDoExamSelect'", ImageView.class);
        doExamSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelect();
            }
        });
        target.cv_yulan_countdown = Utils.findRequiredViewAsType(source, R.id.cv_yulan_countdown, "field 'cv_yulan_countdown'", CountdownView.class);
        target.doExamTitleLl = Utils.findRequiredViewAsType(source, R.id.ll_do_exam_title, "field 'doExamTitleLl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DoExamActivity target = this.target;
        // A binding can be unbound once; a second call reaches this throw because target was
        // already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewPager = null;
        target.img_schedule_back = null;
        target.ll_contime = null;
        target.cv_countdown = null;
        target.ivDoExamSelect = null;
        target.cv_yulan_countdown = null;
        target.doExamTitleLl = null;

        // The listeners are removed through the stored views because the matching target fields
        // were nulled just above.
        scheduleBackView.setOnClickListener(null);
        scheduleBackView = null;
        doExamSelectView.setOnClickListener(null);
        doExamSelectView = null;

        // The base bindings are released last, after this class's own fields.
        super.unbind();
    }
}
