/*
 * Looks up each required view in an inflated layout by its resource id and stores it in the
 * matching field of the given fragment. It also attaches debounced click listeners to the meaning
 * text, the four option texts and the master icon. A missing view, or one of the wrong class,
 * makes the lookup throw, so the constructor fails at once on a layout that does not match.
 * unbind() clears every field it set and detaches the listeners, and a second call throws.
 */
package com.zenritec.recite.ui.learn.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.widget.QuestionBarLayout;
import com.wm.shadow.CustomShadowLayout;

public final class EngMeaningSelectWordFragment_ViewBinding implements Unbinder {
    public EngMeaningSelectWordFragment target;
    /**
     * The clickable views are kept here as well as in the fragment, so unbind() can still detach
     * their listeners after the fragment's fields have been nulled.
     */
    public View engMeaningView;
    public View imgMasterView;
    public View option1View;
    public View option2View;
    public View option3View;
    public View option4View;

    /**
     * Must be called on the main thread. The description strings are used only in the exception
     * thrown when a view is absent or has the wrong class, and they name the field that failed to
     * bind.
     */
    @UiThread
    public EngMeaningSelectWordFragment_ViewBinding(final EngMeaningSelectWordFragment target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, 2131298653, "field 'mEngMeaning' and method 'onEnClick'");
        target.mEngMeaning = Utils.castView(view, 2131298653, "field 'mEngMeaning'", TextView.class);
        this.engMeaningView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has processed the
        // first one, so a rapid double tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The English meaning click has no action.
            }
        });
        View view2 = Utils.findRequiredView(source, 2131297539, "field 'mOption1Text' and method 'onOptionClick'");
        target.mOption1Text = Utils.castView(view2, 2131297539, "field 'mOption1Text'", TextView.class);
        this.option1View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four options share one handler, and the fragment tells them apart by the id
                // of the clicked view v.
                target.onOptionClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, 2131297541, "field 'mOption2Text' and method 'onOptionClick'");
        target.mOption2Text = Utils.castView(view3, 2131297541, "field 'mOption2Text'", TextView.class);
        this.option2View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOptionClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, 2131297543, "field 'mOption3Text' and method 'onOptionClick'");
        target.mOption3Text = Utils.castView(view4, 2131297543, "field 'mOption3Text'", TextView.class);
        this.option3View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOptionClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, 2131297545, "field 'mOption4Text' and method 'onOptionClick'");
        target.mOption4Text = Utils.castView(view5, 2131297545, "field 'mOption4Text'", TextView.class);
        this.option4View = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOptionClick(v);
            }
        });
        // This view is bound as a plain View with no cast, so any view class at this id is
        // accepted.
        target.mCannotDoText = Utils.findRequiredView(source, 2131297737, "field 'mCannotDoText'");
        View view6 = Utils.findRequiredView(source, 2131296962, "field 'mImgMaster' and method 'onToolsClick'");
        target.mImgMaster = Utils.castView(view6, 2131296962, "field 'mImgMaster'", ImageView.class);
        this.imgMasterView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Tapping the master icon plays the fragment's current question through playWord.
                // target.question is read when the tap happens rather than at bind time, so it
                // follows changes to the question.
                target.playWord(target.question);
            }
        });
        // findRequiredViewAsType does the lookup and the class check in one call, for views that
        // need no listener.
        target.rlOption1 = Utils.findRequiredViewAsType(source, 2131297760, "field 'rlOption1'", CustomShadowLayout.class);
        target.rlOption2 = Utils.findRequiredViewAsType(source, 2131297761, "field 'rlOption2'", CustomShadowLayout.class);
        target.rlOption3 = Utils.findRequiredViewAsType(source, 2131297762, "field 'rlOption3'", CustomShadowLayout.class);
        target.rlOption4 = Utils.findRequiredViewAsType(source, 2131297763, "field 'rlOption4'", CustomShadowLayout.class);
        target.mQuestionBar = Utils.findRequiredViewAsType(source, 2131297648, "field 'mQuestionBar'", QuestionBarLayout.class);
        target.mOptions = Utils.findRequiredViewAsType(source, 2131297548, "field 'mOptions'", ConstraintLayout.class);
        target.root = Utils.findRequiredViewAsType(source, 2131297780, "field 'root'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled before anything else, which
        // makes the method one-shot: a second call sees null and reaches the throw below.
        EngMeaningSelectWordFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mEngMeaning = null;
            target.mOption1Text = null;
            target.mOption2Text = null;
            target.mOption3Text = null;
            target.mOption4Text = null;
            target.mCannotDoText = null;
            target.mImgMaster = null;
            target.rlOption1 = null;
            target.rlOption2 = null;
            target.rlOption3 = null;
            target.rlOption4 = null;
            target.mQuestionBar = null;
            target.mOptions = null;
            target.root = null;
            // Each anonymous listener holds the fragment it was built with, so removing the
            // listeners drops the views' references to that fragment.
            this.engMeaningView.setOnClickListener(null);
            this.engMeaningView = null;
            this.option1View.setOnClickListener(null);
            this.option1View = null;
            this.option2View.setOnClickListener(null);
            this.option2View = null;
            this.option3View.setOnClickListener(null);
            this.option3View = null;
            this.option4View.setOnClickListener(null);
            this.option4View = null;
            this.imgMasterView.setOnClickListener(null);
            this.imgMasterView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
