/*
 * Connects WeikeSearchResultActivity to its layout: it looks up the empty-result layout and the
 * result list by id and assigns them to the activity's fields, and it routes back-button clicks to
 * onViewClicked. unbind clears those fields and the listener, then lets the base binding clear its
 * own.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.weike;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class WeikeSearchResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WeikeSearchResultActivity target;

    private View view2131296573;

    @UiThread
    public WeikeSearchResultActivity_ViewBinding(WeikeSearchResultActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeikeSearchResultActivity_ViewBinding(final WeikeSearchResultActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.mLayoutNoneWeikesearchresult = Utils.findRequiredViewAsType(source, R.id.layout_none_weikesearchresult, "field 'mLayoutNoneWeikesearchresult'", LinearLayout.class);
        target.mRcvWeikesearchresult = Utils.findRequiredViewAsType(source, R.id.rcv_weikesearchresult, "field 'mRcvWeikesearchresult'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
        // The view is kept so unbind can detach its listener later.
        view2131296573 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call
        // finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WeikeSearchResultActivity target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutNoneWeikesearchresult = null;
        target.mRcvWeikesearchresult = null;

        view2131296573.setOnClickListener(null);
        view2131296573 = null;

        // The base binding is cleared last, after this class's own fields and listener.
        super.unbind();
    }
}
