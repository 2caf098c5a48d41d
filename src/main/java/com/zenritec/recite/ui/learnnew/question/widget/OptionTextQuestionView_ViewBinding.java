/*
 * Looks up the widgets of an option question view by resource id, stores each in a field of that
 * view, and routes clicks on eleven of them (the four option frames, the unknown, continue and
 * skip texts, and the four horn layouts) to the view's single onViewClicked(View) method. The
 * constructor runs on the UI thread once the layout is in place. unbind() reverses it exactly
 * once: it nulls the view's fields, then detaches the listeners through the views this binding
 * keeps for itself.
 */
package com.zenritec.recite.ui.learnnew.question.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.avatar.RoundImageView;

public class OptionTextQuestionView_ViewBinding implements Unbinder {
    /**
     * The bound view. The constructor sets it and the first unbind() sets it to null, which is how
     * a second unbind() is detected.
     */
    public OptionTextQuestionView target;

    /**
     * Each of these holds one clickable view so unbind() can still remove its listener after the
     * matching field on target has been nulled. Only the eleven views that get a click listener
     * are kept here.
     */
    public View flOption1View;
    public View flOption2View;
    public View flOption3View;
    public View flOption4View;
    public View tvUnknownView;
    public View tvContinueView;
    public View tvSkipChnView;
    public View rlHorn1View;
    public View rlHorn2View;
    public View rlHorn3View;
    public View rlHorn4View;

    /**
     * Uses the target as its own search root, so every id must exist inside the target's own view
     * hierarchy, and the layout has to be inflated into it before this runs.
     */
    @UiThread
    public OptionTextQuestionView_ViewBinding(OptionTextQuestionView target) {
        this(target, target);
    }

    /**
     * source is the root searched for every id, and target receives the found views. A missing id
     * or a view of another class makes the ButterKnife lookup throw, so binding stops with the
     * earlier fields set and the later ones not.
     */
    @UiThread
    public OptionTextQuestionView_ViewBinding(final OptionTextQuestionView target, View source) {
        this.target = target;

        // view is reused for each clickable widget: it is found once, cast into the typed field,
        // kept in its own field for unbind(), and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.fl_option1, "field 'flOption1' and method 'onViewClicked'");
        target.flOption1 = Utils.castView(view, R.id.fl_option1, "field 'flOption1'", FrameLayout.class);
        flOption1View = view;
        // The debouncing listener hands the click to doClick. All eleven such listeners call the
        // same target.onViewClicked, so that method must tell the widgets apart by the View it
        // receives, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_option2, "field 'flOption2' and method 'onViewClicked'");
        target.flOption2 = Utils.castView(view, R.id.fl_option2, "field 'flOption2'", FrameLayout.class);
        flOption2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_option3, "field 'flOption3' and method 'onViewClicked'");
        target.flOption3 = Utils.castView(view, R.id.fl_option3, "field 'flOption3'", FrameLayout.class);
        flOption3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_option4, "field 'flOption4' and method 'onViewClicked'");
        target.flOption4 = Utils.castView(view, R.id.fl_option4, "field 'flOption4'", FrameLayout.class);
        flOption4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that need a typed reference but no click handler are found and cast in one call.
        // These throw in the same way when their id is missing or the class differs.
        target.rlOption5 = Utils.findRequiredViewAsType(source, R.id.rl_option_5, "field 'rlOption5'", RelativeLayout.class);
        target.tvOption1Character = Utils.findRequiredViewAsType(source, R.id.tv_option_1_character, "field 'tvOption1Character'", TextView.class);
        target.tvOption1Word = Utils.findRequiredViewAsType(source, R.id.tv_option_1_word, "field 'tvOption1Word'", TextView.class);
        target.tvOption1Meaning = Utils.findRequiredViewAsType(source, R.id.tv_option_1_meaning, "field 'tvOption1Meaning'", TextView.class);
        target.tvOption2Character = Utils.findRequiredViewAsType(source, R.id.tv_option_2_character, "field 'tvOption2Character'", TextView.class);
        target.tvOption2Word = Utils.findRequiredViewAsType(source, R.id.tv_option_2_word, "field 'tvOption2Word'", TextView.class);
        target.tvOption2Meaning = Utils.findRequiredViewAsType(source, R.id.tv_option_2_meaning, "field 'tvOption2Meaning'", TextView.class);
        target.tvOption3Character = Utils.findRequiredViewAsType(source, R.id.tv_option_3_character, "field 'tvOption3Character'", TextView.class);
        target.tvOption3Word = Utils.findRequiredViewAsType(source, R.id.tv_option_3_word, "field 'tvOption3Word'", TextView.class);
        target.tvOption3Meaning = Utils.findRequiredViewAsType(source, R.id.tv_option_3_meaning, "field 'tvOption3Meaning'", TextView.class);
        target.tvOption4Character = Utils.findRequiredViewAsType(source, R.id.tv_option_4_character, "field 'tvOption4Character'", TextView.class);
        target.tvOption4Word = Utils.findRequiredViewAsType(source, R.id.tv_option_4_word, "field 'tvOption4Word'", TextView.class);
        target.tvOption4Meaning = Utils.findRequiredViewAsType(source, R.id.tv_option_4_meaning, "field 'tvOption4Meaning'", TextView.class);
        // The per-option groups come in fours, option 1 to option 4, matching the four clickable
        // option frames above. rl_option_5 is the only fifth entry and has no click handler.
        target.mLlOption1 = Utils.findRequiredViewAsType(source, R.id.ll_option_1_word, "field 'mLlOption1'", LinearLayout.class);
        target.mLlOption2 = Utils.findRequiredViewAsType(source, R.id.ll_option_2_word, "field 'mLlOption2'", LinearLayout.class);
        target.mLlOption3 = Utils.findRequiredViewAsType(source, R.id.ll_option_3_word, "field 'mLlOption3'", LinearLayout.class);
        target.mLlOption4 = Utils.findRequiredViewAsType(source, R.id.ll_option_4_word, "field 'mLlOption4'", LinearLayout.class);
        target.mRlOption1 = Utils.findRequiredViewAsType(source, R.id.rl_option_1, "field 'mRlOption1'", RelativeLayout.class);
        target.mRlOption2 = Utils.findRequiredViewAsType(source, R.id.rl_option_2, "field 'mRlOption2'", RelativeLayout.class);
        target.mRlOption3 = Utils.findRequiredViewAsType(source, R.id.rl_option_3, "field 'mRlOption3'", RelativeLayout.class);
        target.mRlOption4 = Utils.findRequiredViewAsType(source, R.id.rl_option_4, "field 'mRlOption4'", RelativeLayout.class);
        target.mOption1Voice = Utils.findRequiredViewAsType(source, R.id.option_1_voice, "field 'mOption1Voice'", ImageView.class);
        target.mOption2Voice = Utils.findRequiredViewAsType(source, R.id.option_2_voice, "field 'mOption2Voice'", ImageView.class);
        target.mOption3Voice = Utils.findRequiredViewAsType(source, R.id.option_3_voice, "field 'mOption3Voice'", ImageView.class);
        target.mOption4Voice = Utils.findRequiredViewAsType(source, R.id.option_4_voice, "field 'mOption4Voice'", ImageView.class);
        target.mViewOption1 = Utils.findRequiredViewAsType(source, R.id.view_option1, "field 'mViewOption1'", FrameLayout.class);
        target.mViewOption2 = Utils.findRequiredViewAsType(source, R.id.view_option2, "field 'mViewOption2'", FrameLayout.class);
        target.mViewOption3 = Utils.findRequiredViewAsType(source, R.id.view_option3, "field 'mViewOption3'", FrameLayout.class);
        target.mViewOption4 = Utils.findRequiredViewAsType(source, R.id.view_option4, "field 'mViewOption4'", FrameLayout.class);
        // The unknown, continue and skip texts are bound and wired the same way as the option
        // frames, and they share onViewClicked with them.
        view = Utils.findRequiredView(source, R.id.tv_unknown, "field 'tvUnknown' and method 'onViewClicked'");
        target.tvUnknown = Utils.castView(view, R.id.tv_unknown, "field 'tvUnknown'", TextView.class);
        tvUnknownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onViewClicked'");
        target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
        tvContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        // The view under bg_option_root must be a RoundImageView. Any other class under that id
        // fails the type check and throws.
        target.mOptionRoot = Utils.findRequiredViewAsType(source, R.id.bg_option_root, "field 'mOptionRoot'", RoundImageView.class);
        target.mCover = Utils.findRequiredViewAsType(source, R.id.bg_option_cover, "field 'mCover'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_skip_chn, "field 'tvSkipChn' and method 'onViewClicked'");
        target.tvSkipChn = Utils.castView(view, R.id.tv_skip_chn, "field 'tvSkipChn'", TextView.class);
        tvSkipChnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.optionShowMeaning = Utils.findRequiredViewAsType(source, R.id.option_show_meaning, "field 'optionShowMeaning'", TextView.class);
        // The message string names the lower-case field rlhorn1 on target. It only appears in the
        // exception raised when rl_horn1 is missing or is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_horn1, "field 'rlhorn1' and method 'onViewClicked'");
        target.rlhorn1 = Utils.castView(view, R.id.rl_horn1, "field 'rlhorn1'", RelativeLayout.class);
        rlHorn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_horn2, "field 'rlhorn2' and method 'onViewClicked'");
        target.rlhorn2 = Utils.castView(view, R.id.rl_horn2, "field 'rlhorn2'", RelativeLayout.class);
        rlHorn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_horn3, "field 'rlhorn3' and method 'onViewClicked'");
        target.rlhorn3 = Utils.castView(view, R.id.rl_horn3, "field 'rlhorn3'", RelativeLayout.class);
        rlHorn3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_horn4, "field 'rlhorn4' and method 'onViewClicked'");
        target.rlhorn4 = Utils.castView(view, R.id.rl_horn4, "field 'rlhorn4'", RelativeLayout.class);
        rlHorn4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The horn icons must be AppCompatImageView instances. Clicks are taken by the matching
        // rl_horn layouts bound above, not by these icons.
        target.ivhorn1 = Utils.findRequiredViewAsType(source, R.id.iv_horn1, "field 'ivhorn1'", AppCompatImageView.class);
        target.ivhorn2 = Utils.findRequiredViewAsType(source, R.id.iv_horn2, "field 'ivhorn2'", AppCompatImageView.class);
        target.ivhorn3 = Utils.findRequiredViewAsType(source, R.id.iv_horn3, "field 'ivhorn3'", AppCompatImageView.class);
        target.ivhorn4 = Utils.findRequiredViewAsType(source, R.id.iv_horn4, "field 'ivhorn4'", AppCompatImageView.class);
        // The line views are kept as plain View, so any widget class under these ids is accepted.
        target.vline1 = Utils.findRequiredView(source, R.id.v_line1, "field 'vline1'");
        target.vline2 = Utils.findRequiredView(source, R.id.v_line2, "field 'vline2'");
        target.vline3 = Utils.findRequiredView(source, R.id.v_line3, "field 'vline3'");
        target.vline4 = Utils.findRequiredView(source, R.id.v_line4, "field 'vline4'");
    }

    /**
     * Releases the bindings once. A second call throws IllegalStateException because target is
     * already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        OptionTextQuestionView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so any later unbind() call sees the cleared
        // state. The local copy is what the nulling steps below use.
        this.target = null;

        // Nulling these fields drops the view's references to its children. Code in the view that
        // reads them after unbind() will get null.
        target.flOption1 = null;
        target.flOption2 = null;
        target.flOption3 = null;
        target.flOption4 = null;
        target.rlOption5 = null;
        target.tvOption1Character = null;
        target.tvOption1Word = null;
        target.tvOption1Meaning = null;
        target.tvOption2Character = null;
        target.tvOption2Word = null;
        target.tvOption2Meaning = null;
        target.tvOption3Character = null;
        target.tvOption3Word = null;
        target.tvOption3Meaning = null;
        target.tvOption4Character = null;
        target.tvOption4Word = null;
        target.tvOption4Meaning = null;
        target.mLlOption1 = null;
        target.mLlOption2 = null;
        target.mLlOption3 = null;
        target.mLlOption4 = null;
        target.mRlOption1 = null;
        target.mRlOption2 = null;
        target.mRlOption3 = null;
        target.mRlOption4 = null;
        target.mOption1Voice = null;
        target.mOption2Voice = null;
        target.mOption3Voice = null;
        target.mOption4Voice = null;
        target.mViewOption1 = null;
        target.mViewOption2 = null;
        target.mViewOption3 = null;
        target.mViewOption4 = null;
        target.tvUnknown = null;
        target.tvContinue = null;
        target.tvHint = null;
        target.mOptionRoot = null;
        target.mCover = null;
        target.tvSkipChn = null;
        target.optionShowMeaning = null;
        target.rlhorn1 = null;
        target.rlhorn2 = null;
        target.rlhorn3 = null;
        target.rlhorn4 = null;
        target.ivhorn1 = null;
        target.ivhorn2 = null;
        target.ivhorn3 = null;
        target.ivhorn4 = null;
        target.vline1 = null;
        target.vline2 = null;
        target.vline3 = null;
        target.vline4 = null;

        // Listeners are removed through the kept views because the fields on target were just
        // nulled. Removing them also ends each listener's hold on target through its captured
        // reference.
        flOption1View.setOnClickListener(null);
        flOption1View = null;
        flOption2View.setOnClickListener(null);
        flOption2View = null;
        flOption3View.setOnClickListener(null);
        flOption3View = null;
        flOption4View.setOnClickListener(null);
        flOption4View = null;
        tvUnknownView.setOnClickListener(null);
        tvUnknownView = null;
        tvContinueView.setOnClickListener(null);
        tvContinueView = null;
        tvSkipChnView.setOnClickListener(null);
        tvSkipChnView = null;
        rlHorn1View.setOnClickListener(null);
        rlHorn1View = null;
        rlHorn2View.setOnClickListener(null);
        rlHorn2View = null;
        rlHorn3View.setOnClickListener(null);
        rlHorn3View = null;
        rlHorn4View.setOnClickListener(null);
        rlHorn4View = null;
    }
}
