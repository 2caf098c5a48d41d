/*
 * Connects a ScreenWordsDialog to the views of its inflated layout. The constructor looks up
 * eleven required views by id, casts nine of them to LearnStatusTextView and two to TextView, and
 * writes them into the dialog's fields. It sends every view's clicks to the dialog's single
 * onViewClicked handler through a debouncing listener, and keeps its own reference to each clicked
 * view. unbind uses those references to detach the listeners and may run once only; a second call
 * finds target null and throws IllegalStateException.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.widget.LearnStatusTextView;

/**
 * One instance serves one dialog: it writes the dialog's view fields and holds its own references
 * to the clickable views until unbind is called.
 */
public class ScreenWordsDialog_ViewBinding implements Unbinder {
    /**
     * The bound dialog; unbind sets it to null and afterwards treats null as the sign that the
     * bindings were already cleared.
     */
    public ScreenWordsDialog target;
    /**
     * Each of these view fields holds the same object as the matching dialog field, typed as plain
     * View, so unbind can detach its listener.
     */
    public View viewStatus2;
    public View viewStatus3;
    public View viewConfirm;
    public View viewStar1;
    public View viewStar2;
    public View viewStar3;
    public View viewStar4;
    public View viewStar5;
    public View viewStar6;
    public View viewReset;
    public View viewStatus1;

    @UiThread
    public ScreenWordsDialog_ViewBinding(final ScreenWordsDialog screenWordsDialog, View view) {
        this.target = screenWordsDialog;
        // findRequiredView throws IllegalStateException when the id is absent from the layout, and
        // the quoted text names the field and method in that message, so the layout must contain
        // every id bound here.
        View b2 = Utils.findRequiredView(view, 2131297946, "field 'mStatus1' and method 'onViewClicked'");
        // castView throws IllegalStateException when the view found by this id is not a
        // LearnStatusTextView.
        screenWordsDialog.mStatus1 = Utils.castView(b2, 2131297946, "field 'mStatus1'", LearnStatusTextView.class);
        this.viewStatus1 = b2;
        // The debouncing listener ignores further clicks, on this or any other debounced view,
        // until a re-enable task posted to the main thread runs, so a fast double tap calls
        // onViewClicked once.
        b2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eleven listeners call the same handler and pass the clicked view, so the
                // dialog tells the controls apart by view id.
                screenWordsDialog.onViewClicked(v);
            }
        });
        View b3 = Utils.findRequiredView(view, 2131297947, "field 'mStatus2' and method 'onViewClicked'");
        screenWordsDialog.mStatus2 = Utils.castView(b3, 2131297947, "field 'mStatus2'", LearnStatusTextView.class);
        this.viewStatus2 = b3;
        b3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                screenWordsDialog.onViewClicked(v);
            }
        });
        View b4 = Utils.findRequiredView(view, 2131297951, "field 'mStatus3' and method 'onViewClicked'");
        screenWordsDialog.mStatus3 = Utils.castView(b4, 2131297951, "field 'mStatus3'", LearnStatusTextView.class);
        this.viewStatus3 = b4;
        b4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                screenWordsDialog.onViewClicked(v);
            }
        });
        View b5 = Utils.findRequiredView(view, 2131297936, "field 'mStar1' and method 'onViewClicked'");
        screenWordsDialog.mStar1 = Utils.castView(b5, 2131297936, "field 'mStar1'", LearnStatusTextView.class);
        this.viewStar1 = b5;
        b5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                screenWordsDialog.onViewClicked(v);
            }
        });
        View b6 = Utils.findRequiredView(view, 2131297937, "field 'mStar2' and method 'onViewClicked'");
        screenWordsDialog.mStar2 = Utils.castView(b6, 2131297937, "field 'mStar2'", LearnStatusTextView.class);
        this.viewStar2 = b6;
        b6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                screenWordsDialog.onViewClicked(v);
            }
        });
        View b7 = Utils.findRequiredView(view, 2131297938, "field 'mStar3' and method 'onViewClicked'");
        screenWordsDialog.mStar3 = Utils.castView(b7, 2131297938, "field 'mStar3'", LearnStatusTextView.class);
        this.viewStar3 = b7;
        b7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                screenWordsDialog.onViewClicked(v);
            }
        });
        View b8 = Utils.findRequiredView(view, 2131297939, "field 'mStar4' and method 'onViewClicked'");
        screenWordsDialog.mStar4 = Utils.castView(b8, 2131297939, "field 'mStar4'", LearnStatusTextView.class);
        this.viewStar4 = b8;
        b8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                screenWordsDialog.onViewClicked(v);
            }
        });
        View b9 = Utils.findRequiredView(view, 2131297940, "field 'mStar5' and method 'onViewClicked'");
        screenWordsDialog.mStar5 = Utils.castView(b9, 2131297940, "field 'mStar5'", LearnStatusTextView.class);
        this.viewStar5 = b9;
        b9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                screenWordsDialog.onViewClicked(v);
            }
        });
        View b10 = Utils.findRequiredView(view, 2131297941, "field 'mStar6' and method 'onViewClicked'");
        screenWordsDialog.mStar6 = Utils.castView(b10, 2131297941, "field 'mStar6'", LearnStatusTextView.class);
        this.viewStar6 = b10;
        b10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                screenWordsDialog.onViewClicked(v);
            }
        });
        // Reset and confirm are cast to plain TextView, unlike the nine status and star views
        // above.
        View b11 = Utils.findRequiredView(view, 2131297701, "field 'mReset' and method 'onViewClicked'");
        screenWordsDialog.mReset = Utils.castView(b11, 2131297701, "field 'mReset'", TextView.class);
        this.viewReset = b11;
        b11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                screenWordsDialog.onViewClicked(v);
            }
        });
        View b12 = Utils.findRequiredView(view, 2131296532, "field 'mConfirm' and method 'onViewClicked'");
        screenWordsDialog.mConfirm = Utils.castView(b12, 2131296532, "field 'mConfirm'", TextView.class);
        this.viewConfirm = b12;
        b12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                screenWordsDialog.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target once so the null check and the field clearing below use the same reference.
        ScreenWordsDialog screenWordsDialog = this.target;
        if (screenWordsDialog != null) {
            // Clearing target before anything else is what sends a second unbind call to the
            // exception at the end.
            this.target = null;
            screenWordsDialog.mStatus1 = null;
            screenWordsDialog.mStatus2 = null;
            screenWordsDialog.mStatus3 = null;
            screenWordsDialog.mStar1 = null;
            screenWordsDialog.mStar2 = null;
            screenWordsDialog.mStar3 = null;
            screenWordsDialog.mStar4 = null;
            screenWordsDialog.mStar5 = null;
            screenWordsDialog.mStar6 = null;
            // Removing each listener drops the anonymous listener, which holds the dialog, from a
            // view that may outlive it; the view reference is released right after.
            this.viewStatus1.setOnClickListener(null);
            this.viewStatus1 = null;
            this.viewStatus2.setOnClickListener(null);
            this.viewStatus2 = null;
            this.viewStatus3.setOnClickListener(null);
            this.viewStatus3 = null;
            this.viewStar1.setOnClickListener(null);
            this.viewStar1 = null;
            this.viewStar2.setOnClickListener(null);
            this.viewStar2 = null;
            this.viewStar3.setOnClickListener(null);
            this.viewStar3 = null;
            this.viewStar4.setOnClickListener(null);
            this.viewStar4 = null;
            this.viewStar5.setOnClickListener(null);
            this.viewStar5 = null;
            this.viewStar6.setOnClickListener(null);
            this.viewStar6 = null;
            this.viewReset.setOnClickListener(null);
            this.viewReset = null;
            this.viewConfirm.setOnClickListener(null);
            this.viewConfirm = null;
            return;
        }
        // Reached only when unbind runs on a binding whose target is already null, that is on a
        // repeat call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
