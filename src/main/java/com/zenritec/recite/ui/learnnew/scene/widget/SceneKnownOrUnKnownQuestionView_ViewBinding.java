/*
 * Binds the six view fields of SceneKnownOrUnKnownQuestionView to their layout ids and clears them
 * again. The two-argument constructor looks up each id under source and assigns it with its
 * expected type; unbind nulls every field and can succeed only once per binding.
 */
package com.zenritec.recite.ui.learnnew.scene.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.ui.learnnew.question.widget.VagueOptionView;
import com.zenritec.recite.widget.WordTextView;

public class SceneKnownOrUnKnownQuestionView_ViewBinding implements Unbinder {
    public SceneKnownOrUnKnownQuestionView target;

    @UiThread
    public SceneKnownOrUnKnownQuestionView_ViewBinding(SceneKnownOrUnKnownQuestionView target) {
        this(target, target);
    }

    @UiThread
    public SceneKnownOrUnKnownQuestionView_ViewBinding(SceneKnownOrUnKnownQuestionView target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent under source or
        // has another type, so the layout must contain all six ids.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", SpiralLearnQuestionProgressView.class);
        target.tvWord = Utils.findRequiredViewAsType(source, R.id.v_word, "field 'tvWord'", WordTextView.class);
        target.tvPhoneticSymbol = Utils.findRequiredViewAsType(source, R.id.tv_phonetic_symbol, "field 'tvPhoneticSymbol'", TextView.class);
        target.optionView = Utils.findRequiredViewAsType(source, R.id.option_view, "field 'optionView'", VagueOptionView.class);
        target.tvSpiralTip = Utils.findRequiredViewAsType(source, R.id.spiral_learn_tip, "field 'tvSpiralTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SceneKnownOrUnKnownQuestionView target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, target methods that touch these fields without a null check will fail;
        // onResumeFlow and onRelease do check tvWord.
        target.rootView = null;
        target.progressView = null;
        target.tvWord = null;
        target.tvPhoneticSymbol = null;
        target.optionView = null;
        target.tvSpiralTip = null;
    }
}
