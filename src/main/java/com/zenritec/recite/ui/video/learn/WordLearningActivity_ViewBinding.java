/*
 * Binds the word-learning activity's status layout and title bar by id, from either the window's
 * decor view or a given root view, and nulls both on unbind. A missing view or a view of the wrong
 * type makes construction throw.
 */
package com.zenritec.recite.ui.video.learn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public class WordLearningActivity_ViewBinding implements Unbinder {
    private WordLearningActivity target;

    @UiThread
    public WordLearningActivity_ViewBinding(WordLearningActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WordLearningActivity_ViewBinding(WordLearningActivity target, View source) {
        this.target = target;

        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WordLearningActivity target = this.target;
        // A second unbind throws, because the first call has already cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mStatusLayout = null;
        target.mTitleBar = null;
    }
}
