/*
 * Binds the shared title-bar views of BaseActivity and attaches the back image's click handler,
 * then clears them again on unbind. Each view is looked up by id and stored only if it has the
 * expected type; otherwise the field is set to null. Because of that, a layout without a title bar
 * binds without error. unbind nulls the same fields and removes the click listener, and it can run
 * only once.
 */
package me.mirotix.talk.android.phone.mvp.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import me.mirotix.talk.android.phone.R;

/**
 * Binds the shared title bar of BaseActivity. Every view is optional, so screens without a title
 * bar bind too; a subclass binding may rebind any of them after this.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;
    private View imageBackView;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target) {
        // Binds against the window's decor view, so ids anywhere in the content view are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivity_ViewBinding(final BaseActivity target, View source) {
        this.target = target;
        // find returns null for a missing view or one of another type, so screens must null-check
        // these fields.
        target.mTextViewTitle = find(source, R.id.text_title, TextView.class);
        target.mImageViewBack = find(source, R.id.image_back, ImageView.class);
        target.mTextViewTitleLeft = find(source, R.id.text_left, TextView.class);
        target.mTextViewTitleRight = find(source, R.id.text_right, TextView.class);
        target.mLayoutTitle = source.findViewById(R.id.layout_title);
        // The same view as mImageViewBack, kept here so unbind can remove its listener even after
        // the activity's field changes.
        imageBackView = source.findViewById(R.id.image_back);
        if (imageBackView != null) {
            // DebouncingOnClickListener drops a rapid second tap, so finish is not called twice
            // for a double tap.
            imageBackView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.OnClickTitleImageBack(v);
                }
            });
        }
    }

    private static <T> T find(View source, int id, Class<T> type) {
        View view = source.findViewById(id);
        // isInstance is false for null, so a missing id gives null instead of a
        // ClassCastException.
        return type.isInstance(view) ? type.cast(view) : null;
    }

    @Override
    public void unbind() {
        BaseActivity target = this.target;
        // A second call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewTitle = null;
        target.mImageViewBack = null;
        target.mTextViewTitleLeft = null;
        target.mTextViewTitleRight = null;
        target.mLayoutTitle = null;
        // Removing the listener drops its reference to the activity held through target.
        if (imageBackView != null) {
            imageBackView.setOnClickListener(null);
            imageBackView = null;
        }
    }
}
