/*
 * Binds FastLearnView's annotated fields to child views found in its layout, and clears them again
 * on unbind. ButterKnife.bind(this) in FastLearnView creates this class; the other public fields
 * of FastLearnView are not touched here.
 */
package com.zenritec.recite.ui.learnnew.fast;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.widget.dormetia.DormeTiaView;

public class FastLearnView_ViewBinding implements Unbinder {
    public FastLearnView target;

    @UiThread
    public FastLearnView_ViewBinding(FastLearnView target) {
        // The view is both the target and the root searched for children.
        this(target, target);
    }

    @UiThread
    public FastLearnView_ViewBinding(FastLearnView target, View source) {
        this.target = target;

        // Each lookup fails at once with an exception naming the field if the layout lacks that id
        // or the view has a different type, so layout_fast_learn must hold all eight ids.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
        target.mFastOptionView = Utils.findRequiredViewAsType(source, R.id.fast_question_view, "field 'mFastOptionView'", OptionTextQuestionView.class);
        target.mFastLearnQuestionView = Utils.findRequiredViewAsType(source, R.id.fast_learn_question_view, "field 'mFastLearnQuestionView'", FastLearnQuestionView.class);
        target.mScrollContainer = Utils.findRequiredViewAsType(source, R.id.parent_vg, "field 'mScrollContainer'", RelativeLayout.class);
        target.coverView = Utils.findRequiredView(source, R.id.layout_fake, "field 'coverView'");
        target.vFake1 = Utils.findRequiredView(source, R.id.v_fake1, "field 'vFake1'");
        target.leftDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_left_dormeTia, "field 'leftDormeTiaView'", DormeTiaView.class);
        target.rightDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_right_dormeTia, "field 'rightDormeTiaView'", DormeTiaView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FastLearnView target = this.target;
        // A second unbind throws, because target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the eight bound fields are set to null; the view itself and its other fields are
        // left as they are.
        target.rootView = null;
        target.mFastOptionView = null;
        target.mFastLearnQuestionView = null;
        target.mScrollContainer = null;
        target.coverView = null;
        target.vFake1 = null;
        target.leftDormeTiaView = null;
        target.rightDormeTiaView = null;
    }
}
