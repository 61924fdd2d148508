/*
 * Looks up eight views of the add-class screen in a root view, each one required and cast to its
 * type, and stores them in the activity's fields; the one-argument constructor takes the window's
 * decor view as that root. unbind nulls the same eight fields and then hands over to the base
 * binding, so afterwards the activity holds no references to these views.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.bar;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseActivity_ViewBinding;

public class AddClassActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddClassActivity target;

    @UiThread
    public AddClassActivity_ViewBinding(AddClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddClassActivity_ViewBinding(AddClassActivity target, View source) {
        // The base binding runs before this class sets any of its own fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when an id is missing from
        // the layout or has a different view type, so a layout that drops any of these ids breaks
        // this constructor.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.class_info, "field 'linearLayout'", LinearLayout.class);
        target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
        target.editext = Utils.findRequiredViewAsType(source, R.id.editext, "field 'editext'", EditText.class);
        target.class_num = Utils.findRequiredViewAsType(source, R.id.class_num, "field 'class_num'", TextView.class);
        target.class_name = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'class_name'", TextView.class);
        target.creater = Utils.findRequiredViewAsType(source, R.id.creater, "field 'creater'", TextView.class);
        target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
        target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    }

    @Override
    public void unbind() {
        AddClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.linearLayout = null;
        target.tv_error = null;
        target.editext = null;
        target.class_num = null;
        target.class_name = null;
        target.creater = null;
        target.commit = null;
        target.phoneEdt = null;

        super.unbind();
    }
}
