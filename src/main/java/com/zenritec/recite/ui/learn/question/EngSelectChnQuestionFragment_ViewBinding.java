/*
 * Binds the views of an inflated layout to the matching fields of an EngSelectChnQuestionFragment,
 * and attaches debounced click listeners to the four option texts and the master icon. Each lookup
 * throws if its view is absent or of the wrong class, so construction fails at once on a layout
 * that does not match. unbind() nulls every field it set, detaches the five listeners, and throws
 * if called a second time.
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
import com.zenritec.recite.widget.WordBriefView;
import com.wm.shadow.CustomShadowLayout;

public final class EngSelectChnQuestionFragment_ViewBinding implements Unbinder {
    /**
     * The five clickable views are kept here so that unbind() can detach their listeners after the
     * fragment's fields are already null.
     */
    public EngSelectChnQuestionFragment target;
    public View imgMasterView;
    public View option1View;
    public View option2View;
    public View option3View;
    public View option4View;

    /**
     * Must be called on the main thread. The description strings name the field and method in the
     * exception thrown when a lookup fails.
     */
    @UiThread
    public EngSelectChnQuestionFragment_ViewBinding(final EngSelectChnQuestionFragment target, View source) {
        this.target = target;
        // mWordBriefView has no listener, so its lookup and class check happen in one call.
        target.mWordBriefView = Utils.findRequiredViewAsType(source, 2131296552, "field 'mWordBriefView'", WordBriefView.class);
        View view = Utils.findRequiredView(source, 2131297539, "field 'mOption1Text' and method 'onOptionClick'");
        target.mOption1Text = Utils.castView(view, 2131297539, "field 'mOption1Text'", TextView.class);
        this.option1View = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap calls onOptionClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the final constructor parameter captured by the listener, not
                // this.target, so the call still reaches the fragment after unbind() nulls the
                // field, until the listener itself is removed.
                target.onOptionClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, 2131297541, "field 'mOption2Text' and method 'onOptionClick'");
        target.mOption2Text = Utils.castView(view2, 2131297541, "field 'mOption2Text'", TextView.class);
        this.option2View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOptionClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, 2131297543, "field 'mOption3Text' and method 'onOptionClick'");
        target.mOption3Text = Utils.castView(view3, 2131297543, "field 'mOption3Text'", TextView.class);
        this.option3View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOptionClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, 2131297545, "field 'mOption4Text' and method 'onOptionClick'");
        target.mOption4Text = Utils.castView(view4, 2131297545, "field 'mOption4Text'", TextView.class);
        this.option4View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOptionClick(v);
            }
        });
        // There is no cast here, so any view class at this id fits the View field.
        target.mCannotDoText = Utils.findRequiredView(source, 2131297737, "field 'mCannotDoText'");
        View view5 = Utils.findRequiredView(source, 2131296962, "field 'mImgMaster' and method 'onToolsClick'");
        target.mImgMaster = Utils.castView(view5, 2131296962, "field 'mImgMaster'", ImageView.class);
        this.imgMasterView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tap plays the fragment's current question through playWord. The question is
                // read when the tap happens, so it follows question changes without rebinding.
                target.playWord(target.question);
            }
        });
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
        // this.target is nulled before anything is cleared, so a repeat call reaches the
        // IllegalStateException below instead of clearing a second time.
        EngSelectChnQuestionFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mWordBriefView = null;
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
            // Removing each listener drops the view's reference to the fragment captured inside
            // that listener.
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
