/*
 * Wires ExerciseAudioActivity to its layout: the constructor finds views by id under a source
 * view, stores five of them in the activity's fields, and routes clicks on four views to its
 * single onClick. The base binding runs first in the constructor and is torn down last in unbind.
 * unbind works once per instance and throws on any later call.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.exercise;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;
import me.mirotix.talk.android.phone.mvp.ui.view.audio.VedioView;

public class ExerciseAudioActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ExerciseAudioActivity target;

    /**
     * Kept here so unbind can detach listeners, including those on civ_back and bt_goexercise,
     * which have no field on the target.
     */
    private View btChooseView;
    private View tvStateChangeView;
    private View civBackView;
    private View btGoExerciseView;

    @UiThread
    public ExerciseAudioActivity_ViewBinding(ExerciseAudioActivity target) {
        // The window's decor view is the source, so lookups search the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExerciseAudioActivity_ViewBinding(final ExerciseAudioActivity target, View source) {
        super(target, source);

        this.target = target;

        // Lookup fails if the id is absent or the view is not of the given class; the quoted
        // string names the field in that error.
        target.vp_video = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vp_video'", VedioView.class);
        target.elv_chose = Utils.findRequiredViewAsType(source, R.id.elv_choose, "field 'elv_chose'", ExpandableListView.class);
        target.lv_exericises = Utils.findRequiredViewAsType(source, R.id.lv_exericises, "field 'lv_exericises'", ListView.class);
        View view;
        // The view is found once as a plain View, then cast for the field, so one object serves as
        // both field and click source.
        view = Utils.findRequiredView(source, R.id.bt_choose, "field 'bt_chose' and method 'onClick'");
        target.bt_chose = Utils.castView(view, R.id.bt_choose, "field 'bt_chose'", Button.class);
        btChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same onClick, so it has to tell the views apart by
                // v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_statechange, "field 'tv_statechange' and method 'onClick'");
        target.tv_statechange = Utils.castView(view, R.id.tv_statechange, "field 'tv_statechange'", TextView.class);
        tvStateChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only a listener is bound here; the target gets no field for this view.
        view = Utils.findRequiredView(source, R.id.civ_back, "method 'onClick'");
        civBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_goexercise, "method 'onClick'");
        btGoExerciseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ExerciseAudioActivity target = this.target;
        // Nulling target first makes a repeated unbind throw here instead of failing partway
        // through the clearing below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp_video = null;
        target.elv_chose = null;
        target.lv_exericises = null;
        target.bt_chose = null;
        target.tv_statechange = null;

        // Removing the listeners drops the views' references to target held by the anonymous
        // listener classes.
        btChooseView.setOnClickListener(null);
        btChooseView = null;
        tvStateChangeView.setOnClickListener(null);
        tvStateChangeView = null;
        civBackView.setOnClickListener(null);
        civBackView = null;
        btGoExerciseView.setOnClickListener(null);
        btGoExerciseView = null;

        super.unbind();
    }
}
