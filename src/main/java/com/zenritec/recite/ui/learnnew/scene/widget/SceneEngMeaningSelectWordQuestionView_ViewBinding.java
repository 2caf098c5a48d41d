/*
 * Connects each bound field of SceneEngMeaningSelectWordQuestionView to the view with the matching
 * id inside a source view, and clears those fields again on unbind. All lookups happen once, in
 * the constructor. unbind may run only once, because a second call finds target null and throws.
 */
package com.zenritec.recite.ui.learnnew.scene.widget;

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

public class SceneEngMeaningSelectWordQuestionView_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null and relies on that to detect a repeated unbind.
     */
    public SceneEngMeaningSelectWordQuestionView target;

    @UiThread
    public SceneEngMeaningSelectWordQuestionView_ViewBinding(SceneEngMeaningSelectWordQuestionView target) {
        // Uses the view itself as the source, so the ids are looked up among its own children.
        this(target, target);
    }

    @UiThread
    public SceneEngMeaningSelectWordQuestionView_ViewBinding(SceneEngMeaningSelectWordQuestionView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or, for the typed lookups, if the view has
        // another class; the quoted string names the field in that error.
        target.tvMeaningEn = Utils.findRequiredViewAsType(source, R.id.tv_meaning_en, "field 'tvMeaningEn'", TextView.class);
        target.optionTextView = Utils.findRequiredViewAsType(source, R.id.option_text_view, "field 'optionTextView'", OptionTextQuestionView.class);
        target.titleQuestionView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleQuestionView'", TitleQuestionView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_meaning_container, "field 'scrollView'", EngMeaningScrollView.class);
        target.meaningContainerLL = Utils.findRequiredViewAsType(source, R.id.sv_meaning_container_ll, "field 'meaningContainerLL'", LinearLayout.class);
        // The two strips are plain View fields, so no type check is made on them.
        target.vFake1 = Utils.findRequiredView(source, R.id.v_fake1, "field 'vFake1'");
        target.vFake2 = Utils.findRequiredView(source, R.id.v_fake2, "field 'vFake2'");
        target.fakeCover = Utils.findRequiredViewAsType(source, R.id.fake_cover, "field 'fakeCover'", FrameLayout.class);
        target.leftDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_left_dormeTia, "field 'leftDormeTiaView'", DormeTiaView.class);
        target.rightDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_right_dormeTia, "field 'rightDormeTiaView'", DormeTiaView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local first lets the binding drop its reference before the fields are
        // cleared.
        SceneEngMeaningSelectWordQuestionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the bound view fields are nulled; other state on the view, such as the question or
        // its callbacks, is left alone.
        target.tvMeaningEn = null;
        target.optionTextView = null;
        target.titleQuestionView = null;
        target.scrollView = null;
        target.meaningContainerLL = null;
        target.vFake1 = null;
        target.vFake2 = null;
        target.fakeCover = null;
        target.leftDormeTiaView = null;
        target.rightDormeTiaView = null;
        target.rootView = null;
    }
}
