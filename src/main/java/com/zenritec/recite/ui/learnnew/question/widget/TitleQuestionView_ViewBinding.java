/*
 * Connects a TitleQuestionView to its icon, title, title container, progress bar and root layout
 * by id, and releases all five references on unbind.
 */
package com.zenritec.recite.ui.learnnew.question.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class TitleQuestionView_ViewBinding implements Unbinder {
    public TitleQuestionView target;

    @UiThread
    public TitleQuestionView_ViewBinding(TitleQuestionView target) {
        // The view is its own search root, so all five ids must be in the layout it inflated.
        this(target, target);
    }

    @UiThread
    public TitleQuestionView_ViewBinding(TitleQuestionView target, View source) {
        this.target = target;

        // A missing id or a view of another type throws at bind time, with the quoted field name
        // in the message. The view at progress_normal must really be a NormalQuestionProgressView.
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgTitleContainer = Utils.findRequiredViewAsType(source, R.id.img_title_container, "field 'imgTitleContainer'", ConstraintLayout.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_normal, "field 'mProgressView'", NormalQuestionProgressView.class);
        target.mTitleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'mTitleRoot'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TitleQuestionView target = this.target;
        // Nulling target before the fields makes a repeat unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIcon = null;
        target.tvTitle = null;
        target.imgTitleContainer = null;
        target.mProgressView = null;
        target.mTitleRoot = null;
    }
}
