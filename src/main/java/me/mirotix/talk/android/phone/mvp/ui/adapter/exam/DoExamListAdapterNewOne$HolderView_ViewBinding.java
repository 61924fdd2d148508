/*
 * Connects each view field of DoExamListAdapterNewOne.HolderView to the view with the matching
 * resource id inside an inflated row, and later clears those fields again. The constructor does
 * all lookups at once when Butter Knife binds a holder. unbind reverses it and can run only once
 * per binding.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.mirotix.talk.android.phone.R;

public class DoExamListAdapterNewOne$HolderView_ViewBinding implements Unbinder {

    /**
     * Holder being filled; kept so unbind can clear its fields, and set to null once that is done.
     */
    private DoExamListAdapterNewOne.HolderView target;

    @UiThread
    public DoExamListAdapterNewOne$HolderView_ViewBinding(DoExamListAdapterNewOne.HolderView target, View source) {
        this.target = target;
        // Butter Knife's findRequiredViewAsType looks the id up under source and casts it to the
        // given class; if the view is absent it throws, and the quoted field text names the field
        // in that error.
        target.ivHorn = Utils.findRequiredViewAsType(source, R.id.ivHorn, "field 'ivHorn'", ImageView.class);
        target.tv_pic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tv_pic'", TextView.class);
        target.rl_ivHorn = Utils.findRequiredViewAsType(source, R.id.rl_ivHorn, "field 'rl_ivHorn'", RelativeLayout.class);
        target.ivVoice = Utils.findRequiredViewAsType(source, R.id.ivVoice, "field 'ivVoice'", ImageView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.llWorkContent = Utils.findRequiredViewAsType(source, R.id.llWorkContent, "field 'llWorkContent'", LinearLayout.class);
        // The class given here must match both the view's class in the layout and the declared
        // type of HolderView.rlItem, or the cast fails at bind time.
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", LinearLayout.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
        target.tvClickTimes = Utils.findRequiredViewAsType(source, R.id.tvClickTimes, "field 'tvClickTimes'", TextView.class);
        target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
        target.tv_stu_score = Utils.findRequiredViewAsType(source, R.id.tv_stu_score, "field 'tv_stu_score'", TextView.class);
        target.ll_answer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'll_answer'", LinearLayout.class);
        target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
        target.tv_ask = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tv_ask'", TextView.class);
        // Field and id names differ here, so the error text names the Java field tvSeeAnalysis
        // rather than the id.
        target.tvSeeAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_see_analysis, "field 'tvSeeAnalysis'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoExamListAdapterNewOne.HolderView target = this.target;
        // A second unbind finds target already null and throws instead of clearing fields
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference first, so it no longer points at the holder once the
        // field clearing below runs.
        this.target = null;

        target.ivHorn = null;
        target.tv_pic = null;
        target.rl_ivHorn = null;
        target.ivVoice = null;
        target.tvPosition = null;
        target.tvContent = null;
        target.llWorkContent = null;
        target.rlItem = null;
        target.tvDuration = null;
        target.tvClickTimes = null;
        target.tv_answer = null;
        target.tv_stu_score = null;
        target.ll_answer = null;
        target.iv_picture = null;
        target.tv_ask = null;
        target.tvSeeAnalysis = null;
    }
}
