/*
 * Binds the competition list screen's RecyclerView and refresh layout onto the activity, and
 * routes clicks on the title bar's right-hand text to onViewClicked. That clicked view is kept in
 * view2131297156 so that unbind can remove its listener after nulling the two fields and before
 * the base binding is released. A second unbind throws.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.bar;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class CompetitionBarAtivity_ViewBinding extends BaseActivity_ViewBinding {
    private CompetitionBarAtivity target;

    /**
     * Holds the text_right view only so unbind can detach the click listener set in the
     * constructor.
     */
    private View view2131297156;

    @UiThread
    public CompetitionBarAtivity_ViewBinding(CompetitionBarAtivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompetitionBarAtivity_ViewBinding(final CompetitionBarAtivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.recComptitionbar = Utils.findRequiredViewAsType(source, R.id.rec_comptitionbar, "field 'recComptitionbar'", RecyclerView.class);
        target.refresCompetitionbar = Utils.findRequiredViewAsType(source, R.id.refres_competitionbar, "field 'refresCompetitionbar'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.text_right, "method 'onViewClicked'");
        view2131297156 = view;
        // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a
        // quick double tap opens the history screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CompetitionBarAtivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recComptitionbar = null;
        target.refresCompetitionbar = null;

        // Removing the listener drops the reference it holds to the activity through the final
        // target captured in the constructor.
        view2131297156.setOnClickListener(null);
        view2131297156 = null;

        super.unbind();
    }
}
