/*
 * Binds DebugQuestionActivity's title bar and state text view from the layout, throwing with the
 * quoted description if either is missing, and clears both fields on unbind.
 */
package com.zenritec.recite.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public class DebugQuestionActivity_ViewBinding implements Unbinder {
    public DebugQuestionActivity target;

    /**
     * Searches the window's decor view, so the content view must be set before this binding is
     * created.
     */
    @UiThread
    public DebugQuestionActivity_ViewBinding(DebugQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        DebugQuestionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.textView = null;
    }

    @UiThread
    public DebugQuestionActivity_ViewBinding(DebugQuestionActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_question_state, "field 'textView'", TextView.class);
    }
}
