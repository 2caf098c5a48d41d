/*
 * Generated ButterKnife binder for EditTextNoteActivity. The constructor looks up the title bar,
 * word label, edit field, counter and submit button in the given root view, fails if any is
 * missing, and routes submit clicks through a debouncing listener to onViewClick. unbind clears
 * those fields and the click listener.
 */
package com.zenritec.recite.ui.learn.wordmnemonic;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public final class EditTextNoteActivity_ViewBinding implements Unbinder {
    private EditTextNoteActivity mTarget;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View mSubmitView;

    @UiThread
    public EditTextNoteActivity_ViewBinding(EditTextNoteActivity target, View source) {
        mTarget = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mTxtWord = Utils.findRequiredViewAsType(source, R.id.text_word, "field 'mTxtWord'", TextView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
        target.mTxtStatistic = Utils.findRequiredViewAsType(source, R.id.txt_statistic, "field 'mTxtStatistic'", TextView.class);
        View view;
        // The submit view is looked up once, then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.txt_submit, "field 'mSubmit' and method 'onViewClick'");
        target.mSubmit = Utils.castView(view, R.id.txt_submit, "field 'mSubmit'", TextView.class);
        mSubmitView = view;
        // The debouncing wrapper drops rapid repeat taps before forwarding to onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public final void unbind() {
        EditTextNoteActivity target = mTarget;
        // A second call returns here because mTarget was nulled on the first.
        if (target == null) {
            return;
        }
        mTarget = null;

        target.mTitleBar = null;
        target.mTxtWord = null;
        target.mEditText = null;
        target.mTxtStatistic = null;
        target.mSubmit = null;

        mSubmitView.setOnClickListener(null);
        mSubmitView = null;
    }
}
