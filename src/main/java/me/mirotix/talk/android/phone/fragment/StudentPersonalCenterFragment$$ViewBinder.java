/*
 * Binds the name text, avatar and see-message text of a StudentPersonalCenterFragment, and sends
 * clicks from five views to its onclick method. The see-message text is both stored and clickable.
 * The set-up, monthly rank, VIP and message notification rows are looked up only to attach
 * listeners. Every listener passes the clicked view on, so onclick can branch on its id. unbind
 * clears only the three stored fields.
 */
package me.mirotix.talk.android.phone.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.ui.view.CircleImageView;

public class StudentPersonalCenterFragment$$ViewBinder<T extends StudentPersonalCenterFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_see_msg, "field 'tvSeeMsg' and method 'onclick'");
        target.tvSeeMsg = finder.castView(view, R.id.tv_see_msg, "field 'tvSeeMsg'");
        // This binder can call the package-private onclick only because it sits in the same
        // package as the fragment. Moving either class to another package would break the call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_my_name, "field 'tvMyName'");
        target.tvMyName = finder.castView(view, R.id.tv_my_name, "field 'tvMyName'");
        view = finder.findRequiredView(source, R.id.cim_my_photo, "field 'cimMyPhoto'");
        target.cimMyPhoto = finder.castView(view, R.id.cim_my_photo, "field 'cimMyPhoto'");
        // Each remaining row gets its own debouncing instance, so repeated taps inside one
        // debounce window call onclick only once.
        view = finder.findRequiredView(source, R.id.li_set_up, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.li_monthly_rank, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.li_vip_centrality, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.li_message_notification, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

    }

    @Override
    public void unbind(T target) {
        target.tvSeeMsg = null;
        target.tvMyName = null;
        target.cimMyPhoto = null;
    }
}
