/*
 * Connects the fragment's two view fields to their views in the layout and clears them again. The
 * constructor fills recStudentHomeworklist and refresFrgmentStudenthomeworklist by id through
 * Utils.findRequiredViewAsType. unbind sets both fields to null and drops the target. A second
 * unbind call throws IllegalStateException because the target is already null.
 */
package me.mirotix.talk.android.phone.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.mirotix.talk.android.phone.R;

public class StudentHomeWorkListFragment_ViewBinding implements Unbinder {
	private StudentHomeWorkListFragment target;

	@UiThread
	public StudentHomeWorkListFragment_ViewBinding(StudentHomeWorkListFragment target, View source) {
		this.target = target;

		target.recStudentHomeworklist = Utils.findRequiredViewAsType(source, R.id.rec_student_homeworklist, "field 'recStudentHomeworklist'", RecyclerView.class);
		target.refresFrgmentStudenthomeworklist = Utils.findRequiredViewAsType(source, R.id.refres_frgment_studenthomeworklist, "field 'refresFrgmentStudenthomeworklist'", SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		StudentHomeWorkListFragment target = this.target;
		// The null target doubles as the "already unbound" marker, which makes repeated unbinding
		// an error.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recStudentHomeworklist = null;
		target.refresFrgmentStudenthomeworklist = null;
	}
}
