/*
 * Connects ChnSelectEngQuestionFragment's view fields to the views in a given root, wires their
 * clicks, and later undoes both. The constructor looks up each required id, casting where the
 * field has a narrower type. Taps on the four option texts go to onOptionClick, and taps on the
 * master icon go to playWord. It keeps its own references to the five clickable views, so unbind
 * can detach their listeners after clearing the fragment's fields.
 */
package com.zenritec.recite.ui.learn.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.QuestionBarLayout;
import com.wm.shadow.CustomShadowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ChnSelectEngQuestionFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which marks the binding as cleared.
     */
    public ChnSelectEngQuestionFragment target;

    /**
     * These five references exist only so unbind can remove the click listeners.
     */
    public View option1View;
    public View option2View;
    public View option3View;
    public View option4View;
    public View imgMasterView;

    @UiThread
    public ChnSelectEngQuestionFragment_ViewBinding(ChnSelectEngQuestionFragment target,
            View source) {
        this.target = target;

        // Each required lookup throws an exception that names the field when the id is missing
        // from source, so a layout lacking any of these views cannot be bound.
        target.mWord = Utils.findRequiredViewAsType(source, R.id.chn_select_eng_word, "field 'mWord'", TextView.class);
        // The view is looked up once and used both for the typed field and for its click listener.
        View view = Utils.findRequiredView(source, R.id.chn_select_option1_text, "field 'mOption1Text' and method 'onOptionClick'");
        target.mOption1Text = Utils.castView(view, R.id.chn_select_option1_text, "field 'mOption1Text'", TextView.class);
        option1View = view;
        // ButterKnife's debouncing listener drops rapid repeat taps before onOptionClick is
        // reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOptionClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.chn_select_option2_text, "field 'mOption2Text' and method 'onOptionClick'");
        target.mOption2Text = Utils.castView(view, R.id.chn_select_option2_text, "field 'mOption2Text'", TextView.class);
        option2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOptionClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.chn_select_option3_text, "field 'mOption3Text' and method 'onOptionClick'");
        target.mOption3Text = Utils.castView(view, R.id.chn_select_option3_text, "field 'mOption3Text'", TextView.class);
        option3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOptionClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.chn_select_option4_text, "field 'mOption4Text' and method 'onOptionClick'");
        target.mOption4Text = Utils.castView(view, R.id.chn_select_option4_text, "field 'mOption4Text'", TextView.class);
        option4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOptionClick(view);
            }
        });
        target.mCannotDoText = Utils.findRequiredView(source, R.id.question_can_not_do, "field 'mCannotDoText'");
        view = Utils.findRequiredView(source, R.id.img_master, "field 'mImgMaster' and method 'onToolsClick'");
        target.mImgMaster = Utils.castView(view, R.id.img_master, "field 'mImgMaster'", ImageView.class);
        imgMasterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target.question is read at tap time, so the tap acts on the question shown at
                // that moment; playWord returns at once when it is null.
                target.playWord(target.question);
            }
        });
        // The option containers, bar and layouts take no clicks here, so only their fields are
        // set.
        target.rlOption1 = Utils.findRequiredViewAsType(source, R.id.chn_select_eng_option1, "field 'rlOption1'", CustomShadowLayout.class);
        target.rlOption2 = Utils.findRequiredViewAsType(source, R.id.chn_select_eng_option2, "field 'rlOption2'", CustomShadowLayout.class);
        target.rlOption3 = Utils.findRequiredViewAsType(source, R.id.chn_select_eng_option3, "field 'rlOption3'", CustomShadowLayout.class);
        target.rlOption4 = Utils.findRequiredViewAsType(source, R.id.chn_select_eng_option4, "field 'rlOption4'", CustomShadowLayout.class);
        target.mQuestionBar = Utils.findRequiredViewAsType(source, R.id.chn_select_eng_question_bar, "field 'mQuestionBar'", QuestionBarLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.chn_select_eng_root, "field 'root'", ConstraintLayout.class);
        target.mOptions = Utils.findRequiredViewAsType(source, R.id.chn_select_eng_options, "field 'mOptions'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ChnSelectEngQuestionFragment target = this.target;
        // A second unbind throws instead of clearing twice; target is nulled first so that check
        // holds from then on.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, null-checked users such as refreshQuestionBar and clearQuestionBar do
        // nothing.
        target.mWord = null;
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
        target.root = null;
        target.mOptions = null;

        // Removing the listeners stops the views from holding the fragment through the click
        // callbacks, which capture target.
        option1View.setOnClickListener(null);
        option1View = null;
        option2View.setOnClickListener(null);
        option2View = null;
        option3View.setOnClickListener(null);
        option3View = null;
        option4View.setOnClickListener(null);
        option4View = null;
        imgMasterView.setOnClickListener(null);
        imgMasterView = null;
    }
}
