/*
 * Butter Knife binding for the question view: the constructor looks up each annotated child by id
 * in the source view, casts it to the field's type and stores it in the target, and unbind clears
 * the target and every bound field. Binding must come before any use of these fields, and unbind
 * works only once.
 */
package com.zenritec.recite.ui.learnnew.scene.widget;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.FollowSpeechView;
import com.zenritec.recite.ui.learnnew.question.widget.MeaningSpeakStemView;
import com.zenritec.recite.widget.dormetia.DormeTiaView;

public class SceneMeaningSpeakWordQuestionView_ViewBinding implements Unbinder {
    public SceneMeaningSpeakWordQuestionView target;

    @UiThread
    public SceneMeaningSpeakWordQuestionView_ViewBinding(SceneMeaningSpeakWordQuestionView target) {
        // Uses the target as its own source, so the views are looked up inside the question view's
        // own hierarchy.
        this(target, target);
    }

    @UiThread
    public SceneMeaningSpeakWordQuestionView_ViewBinding(SceneMeaningSpeakWordQuestionView target, View source) {
        this.target = target;

        // Each lookup is required: Butter Knife throws, naming the quoted field, if the id is
        // missing or the view has a different type.
        target.rootView = Utils.findRequiredViewAsType(source, com.zenritec.recite.R.id.scene_meaning_speak_word_root, "field 'rootView'", ConstraintLayout.class);
        target.followSpeechView = Utils.findRequiredViewAsType(source, com.zenritec.recite.R.id.follow_speech_view, "field 'followSpeechView'", FollowSpeechView.class);
        target.meaningSpeakStemView = Utils.findRequiredViewAsType(source, com.zenritec.recite.R.id.meaning_speak_stem_view, "field 'meaningSpeakStemView'", MeaningSpeakStemView.class);
        target.engMeaningScrollView = Utils.findRequiredViewAsType(source, com.zenritec.recite.R.id.meaning_speak_word_scroll_view, "field 'engMeaningScrollView'", NestedScrollView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.rl_scene_meaning_speak_container, "field 'mContainer'", RelativeLayout.class);
        target.leftDormeTiaView = Utils.findRequiredViewAsType(source,R.id.v_left_dormeTia, "field 'leftDormeTiaView'", DormeTiaView.class);
        target.rightDormeTiaView = Utils.findRequiredViewAsType(source,R.id.v_right_dormeTia, "field 'rightDormeTiaView'", DormeTiaView.class);
    }

    /**
     * target is cleared before the fields, so a second call finds null and throws instead of
     * silently running again; clearing the fields drops this view's references to its children.
     */
    @Override
    @CallSuper
    public void unbind() {
        SceneMeaningSpeakWordQuestionView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rootView = null;
        target.followSpeechView = null;
        target.meaningSpeakStemView = null;
        target.engMeaningScrollView = null;
        target.mContainer = null;
        target.leftDormeTiaView = null;
        target.rightDormeTiaView = null;
    }
}
