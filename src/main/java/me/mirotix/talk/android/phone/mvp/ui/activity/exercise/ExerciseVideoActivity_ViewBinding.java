/*
 * Connects ExerciseVideoActivity to its layout: each required view is looked up in the source view
 * and stored in the activity's field. The three clickable views forward to the activity's onClick
 * through a debouncing listener. unbind reverses this by clearing the fields and detaching the
 * listeners, and a second unbind throws.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.exercise;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;
import me.mirotix.talk.android.phone.mvp.ui.view.audio.VedioView;

public class ExerciseVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which lets a repeated unbind be detected.
     */
    private ExerciseVideoActivity target;

    /**
     * The three views that carry click listeners are kept so unbind can detach them.
     */
    private View view2131296410;
    private View view2131296347;
    private View view2131297103;

    @UiThread
    public ExerciseVideoActivity_ViewBinding(ExerciseVideoActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExerciseVideoActivity_ViewBinding(final ExerciseVideoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.vp_video = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vp_video'", VedioView.class);
        target.elv_choose = Utils.findRequiredViewAsType(source, R.id.elv_choose, "field 'elv_choose'", ExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.civ_back, "field 'civ_back' and method 'onClick'");
        target.civ_back = Utils.castView(view, R.id.civ_back, "field 'civ_back'", ImageView.class);
        view2131296410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_choose, "field 'bt_choose' and method 'onClick'");
        target.bt_choose = Utils.castView(view, R.id.bt_choose, "field 'bt_choose'", Button.class);
        view2131296347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.copyrightTv = Utils.findRequiredViewAsType(source, R.id.copyright_tv, "field 'copyrightTv'", TextView.class);
        // This view only carries a click handler and has no field in the activity.
        view = Utils.findRequiredView(source, R.id.start_dobbing_tv, "method 'onClick'");
        view2131297103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExerciseVideoActivity target = this.target;
        // Calling unbind twice throws instead of failing on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp_video = null;
        target.elv_choose = null;
        target.civ_back = null;
        target.bt_choose = null;
        target.copyrightTv = null;

        view2131296410.setOnClickListener(null);
        view2131296410 = null;
        view2131296347.setOnClickListener(null);
        view2131296347 = null;
        view2131297103.setOnClickListener(null);
        view2131297103 = null;

        // The base bindings are released only after this class has cleared its own.
        super.unbind();
    }
}
