/*
 * Binds each view field of the sentence-reading row holder to the view with the matching id under
 * the row's root view, and clears those fields again on unbind. The constructor looks up every id
 * under source through Utils.findRequiredViewAsType, which fails at once when a view is missing or
 * has the wrong type. unbind can run only once per binding: it drops its target reference first,
 * so a second call throws IllegalStateException.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;

public class DoExamBaseAdapterTwo$HolderView_ViewBinding implements Unbinder {
  private DoExamBaseAdapterTwo.HolderView target;

  @UiThread
  public DoExamBaseAdapterTwo$HolderView_ViewBinding(DoExamBaseAdapterTwo.HolderView target,
      View source) {
    // Kept so that unbind knows which holder's fields to clear.
    this.target = target;

    // The quoted field name only serves the error message raised when the id is absent or the view
    // has another type.
    target.examImg = Utils.findRequiredViewAsType(source, R.id.exam_img, "field 'examImg'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.llWorkContent = Utils.findRequiredViewAsType(source, R.id.llWorkContent, "field 'llWorkContent'", LinearLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.ivVoice, "field 'ivVoice'", ImageView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", LinearLayout.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.ll_answer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'll_answer'", LinearLayout.class);
    target.tv_stu_score = Utils.findRequiredViewAsType(source, R.id.tv_stu_score, "field 'tv_stu_score'", TextView.class);
    target.tvSeeAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_see_analysis, "field 'tvSeeAnalysis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoExamBaseAdapterTwo.HolderView target = this.target;
    // A null target means unbind already ran, so repeated unbinding is reported instead of
    // silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the check above.
    this.target = null;

    target.examImg = null;
    target.tvDes = null;
    target.llWorkContent = null;
    target.tvDuration = null;
    target.tvPosition = null;
    target.ivVoice = null;
    target.rlItem = null;
    target.tv_answer = null;
    target.ll_answer = null;
    target.tv_stu_score = null;
    target.tvSeeAnalysis = null;
  }
}
