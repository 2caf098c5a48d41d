/*
 * Binds the question view's fields to the views of its inflated layout through ButterKnife, and
 * clears them again on unbind. The constructor looks up each id under source, which is the target
 * itself unless a different root is given. A lookup fails when a view is missing or has an
 * unexpected type. unbind nulls the same fields and can succeed only once.
 */
package com.zenritec.recite.ui.learnnew.fast.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.ui.learnnew.widget.EngMeaningScrollView;
import com.zenritec.recite.widget.dormetia.DormeTiaView;

public class FastEngMeaningSelectWordQuestionView_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    public FastEngMeaningSelectWordQuestionView target;

    @UiThread
    public FastEngMeaningSelectWordQuestionView_ViewBinding(FastEngMeaningSelectWordQuestionView target) {
        // The view itself serves as the root that is searched for the child ids.
        this(target, target);
    }

    @UiThread
    public FastEngMeaningSelectWordQuestionView_ViewBinding(FastEngMeaningSelectWordQuestionView target, View source) {
        this.target = target;

        // Each lookup takes the id, a description naming the field for error messages, and the
        // class the view must be cast to.
        target.tvMeaningEn = Utils.findRequiredViewAsType(source, R.id.tv_meaning_en, "field 'tvMeaningEn'", TextView.class);
        target.optionTextView = Utils.findRequiredViewAsType(source, R.id.option_text_view, "field 'optionTextView'", OptionTextQuestionView.class);
        target.titleQuestionView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleQuestionView'", TitleQuestionView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_meaning_con, "field 'scrollView'", EngMeaningScrollView.class);
        target.meaningConLLView = Utils.findRequiredViewAsType(source, R.id.sv_meaning_con_ll, "field 'meaningConLLView'", LinearLayout.class);
        target.fakeCoverLayout = Utils.findRequiredViewAsType(source, R.id.fake_cover_layout, "field 'fakeCoverLayout'", FrameLayout.class);
        // The two fake views are declared as plain View, so no cast is needed.
        target.vFake1 = Utils.findRequiredView(source, R.id.v_fake1, "field 'vFake1'");
        target.vFake2 = Utils.findRequiredView(source, R.id.v_fake2, "field 'vFake2'");
        target.leftDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_left_dormeTia, "field 'leftDormeTiaView'", DormeTiaView.class);
        target.rightDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_right_dormeTia, "field 'rightDormeTiaView'", DormeTiaView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FastEngMeaningSelectWordQuestionView target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields assigned in the constructor are cleared; non-bound fields such as
        // wordVoiceMargin keep their values.
        target.tvMeaningEn = null;
        target.optionTextView = null;
        target.titleQuestionView = null;
        target.scrollView = null;
        target.meaningConLLView = null;
        target.fakeCoverLayout = null;
        target.vFake1 = null;
        target.vFake2 = null;
        target.leftDormeTiaView = null;
        target.rightDormeTiaView = null;
        target.rootView = null;
    }
}
