/*
 * Connects the thirteen view fields of SceneEngSelectChnQuestionView to views found by id in a
 * source view, and clears them on unbind. It follows the same pattern as the meaning-select
 * binding: one lookup per field in the constructor, one null per field in unbind, and an exception
 * on a second unbind.
 */
package com.zenritec.recite.ui.learnnew.scene.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.ui.learnnew.widget.ThoughtModeLayout;
import com.zenritec.recite.widget.SoundSentenceView;
import com.zenritec.recite.widget.WordTextView;
import com.zenritec.recite.widget.dormetia.DormeTiaView;

public class SceneEngSelectChnQuestionView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind's null check on it is what rejects a second
     * call.
     */
    public SceneEngSelectChnQuestionView target;

    @UiThread
    public SceneEngSelectChnQuestionView_ViewBinding(SceneEngSelectChnQuestionView target) {
        // Uses the view itself as the source, so every id must be found among its own children.
        this(target, target);
    }

    @UiThread
    public SceneEngSelectChnQuestionView_ViewBinding(SceneEngSelectChnQuestionView target, View source) {
        this.target = target;

        // A missing id, or a view of the wrong class, makes the lookup throw with the field named
        // in the message, so the layout must contain every id listed here.
        target.titleQuestionView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleQuestionView'", TitleQuestionView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.learn_progress, "field 'progressView'", SpiralLearnQuestionProgressView.class);
        target.mWordTextView = Utils.findRequiredViewAsType(source, R.id.word_container, "field 'mWordTextView'", WordTextView.class);
        target.optionTextView = Utils.findRequiredViewAsType(source, R.id.option_text_view, "field 'optionTextView'", OptionTextQuestionView.class);
        target.tvPhoneticSymbol = Utils.findRequiredViewAsType(source, R.id.tv_phonetic_symbol, "field 'tvPhoneticSymbol'", TextView.class);
        target.soundSentenceView = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'soundSentenceView'", SoundSentenceView.class);
        target.thoughtLayout = Utils.findRequiredViewAsType(source, R.id.cl_thought_layout, "field 'thoughtLayout'", ThoughtModeLayout.class);
        // optWrapperLayout is bound untyped, so any view with the opt_wrapper id is accepted.
        target.optWrapperLayout = Utils.findRequiredView(source, R.id.opt_wrapper, "field 'optWrapperLayout'");
        // The root is found by R.id.root, not by the root_view id that the meaning-select binding
        // uses, so the two views expect different layouts.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", ConstraintLayout.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_scene_eng_select_chn_container, "field 'mContainer'", LinearLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_scene_eng_select_chn, "field 'mNestedScrollView'", NestedScrollView.class);
        target.leftDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_left_dormeTia, "field 'leftDormeTiaView'", DormeTiaView.class);
        target.rightDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_right_dormeTia, "field 'rightDormeTiaView'", DormeTiaView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local and clears the field before nulling the views; a repeated
        // call throws before it changes anything.
        SceneEngSelectChnQuestionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is set back to null here, so the view must not
        // touch these fields after unbind.
        target.titleQuestionView = null;
        target.progressView = null;
        target.mWordTextView = null;
        target.optionTextView = null;
        target.tvPhoneticSymbol = null;
        target.soundSentenceView = null;
        target.thoughtLayout = null;
        target.optWrapperLayout = null;
        target.mRootView = null;
        target.mContainer = null;
        target.mNestedScrollView = null;
        target.leftDormeTiaView = null;
        target.rightDormeTiaView = null;
    }
}
