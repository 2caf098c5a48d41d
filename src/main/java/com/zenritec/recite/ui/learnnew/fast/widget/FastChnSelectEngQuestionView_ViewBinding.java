/*
 * Binds every annotated field of FastChnSelectEngQuestionView to a view looked up by id under a
 * source view, and clears those fields again in unbind. Each lookup is required, so a missing id
 * fails at bind time rather than leaving the field null.
 */
package com.zenritec.recite.ui.learnnew.fast.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.ui.learnnew.widget.ThoughtModeLayout;
import com.zenritec.recite.widget.dormetia.DormeTiaView;

public class FastChnSelectEngQuestionView_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which then uses it to detect a second call.
     */
    public FastChnSelectEngQuestionView target;

    /**
     * Uses the view as its own source, so every id is searched inside its own hierarchy.
     */
    @UiThread
    public FastChnSelectEngQuestionView_ViewBinding(FastChnSelectEngQuestionView target) {
        this(target, target);
    }

    @UiThread
    public FastChnSelectEngQuestionView_ViewBinding(FastChnSelectEngQuestionView target, View source) {
        this.target = target;

        // Each lookup casts to the field's type. The quoted field name is used only in the error
        // raised when the id is missing or has the wrong type.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
        target.tvMeaningCn = Utils.findRequiredViewAsType(source, R.id.tv_meaning_cn, "field 'tvMeaningCn'", TextView.class);
        target.optionTextView = Utils.findRequiredViewAsType(source, R.id.option_text_view, "field 'optionTextView'", OptionTextQuestionView.class);
        target.titleQuestionView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleQuestionView'", TitleQuestionView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", SpiralLearnQuestionProgressView.class);
        target.thoughtLayout = Utils.findRequiredViewAsType(source, R.id.cl_thought_layout, "field 'thoughtLayout'", ThoughtModeLayout.class);
        // Fields typed as plain View are found without a cast.
        target.optWrapperLayout = Utils.findRequiredView(source, R.id.opt_wrapper, "field 'optWrapperLayout'");
        target.mQTitleContainer = Utils.findRequiredViewAsType(source, R.id.q_title_container, "field 'mQTitleContainer'", LinearLayout.class);
        target.fakeCoverLayout = Utils.findRequiredViewAsType(source, R.id.fake_cover_layout, "field 'fakeCoverLayout'", FrameLayout.class);
        target.vFake1 = Utils.findRequiredView(source, R.id.v_fake1, "field 'vFake1'");
        target.vFake2 = Utils.findRequiredView(source, R.id.v_fake2, "field 'vFake2'");
        target.leftDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_left_dormeTia, "field 'leftDormeTiaView'", DormeTiaView.class);
        target.rightDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_right_dormeTia, "field 'rightDormeTiaView'", DormeTiaView.class);
    }

    /**
     * Clears the target first, then every bound field, so the views are no longer reachable
     * through this binding or the target.
     */
    @Override
    @CallSuper
    public void unbind() {
        FastChnSelectEngQuestionView target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rootView = null;
        target.tvMeaningCn = null;
        target.optionTextView = null;
        target.titleQuestionView = null;
        target.progressView = null;
        target.thoughtLayout = null;
        target.optWrapperLayout = null;
        target.mQTitleContainer = null;
        target.fakeCoverLayout = null;
        target.vFake1 = null;
        target.vFake2 = null;
        target.leftDormeTiaView = null;
        target.rightDormeTiaView = null;
    }
}
