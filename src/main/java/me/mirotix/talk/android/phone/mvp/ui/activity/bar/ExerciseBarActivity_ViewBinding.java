/*
 * Binds ExerciseBarActivity's tab strip and ViewPager fields from its view tree and clears them on
 * unbind. The one-argument constructor uses the window's decor view as the root. The superclass
 * binds first, then both ids are looked up with ButterKnife's required lookup, which throws when a
 * view is missing or has the wrong type.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.bar;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class ExerciseBarActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ExerciseBarActivity target;

    @UiThread
    public ExerciseBarActivity_ViewBinding(ExerciseBarActivity target) {
        // Delegates to the two-argument constructor with the activity's full window hierarchy as
        // the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExerciseBarActivity_ViewBinding(ExerciseBarActivity target, View source) {
        super(target, source);
        this.target = target;
        target.tablayoutExercisebar = Utils.findRequiredViewAsType(source, R.id.tablayout_exercisebar, "field 'tablayoutExercisebar'", SlidingTabLayout.class);
        target.vpExercisebar = Utils.findRequiredViewAsType(source, R.id.vp_exercisebar, "field 'vpExercisebar'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ExerciseBarActivity target = this.target;
        // target is cleared on the first call, so any later unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tablayoutExercisebar = null;
        target.vpExercisebar = null;
        super.unbind();
    }
}
