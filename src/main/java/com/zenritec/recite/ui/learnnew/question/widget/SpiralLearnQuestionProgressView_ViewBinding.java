/*
 * Connects a SpiralLearnQuestionProgressView to its icon, title and title container by id, and
 * clears those references again on unbind.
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

public class SpiralLearnQuestionProgressView_ViewBinding implements Unbinder {
    public SpiralLearnQuestionProgressView target;
    @UiThread
    public SpiralLearnQuestionProgressView_ViewBinding(SpiralLearnQuestionProgressView target) {
        // The view itself is the search root, so these children must come from the layout it
        // inflated.
        this(target, target);
    }

    @UiThread
    public SpiralLearnQuestionProgressView_ViewBinding(SpiralLearnQuestionProgressView target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or the view has
        // another type.
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgTitleContainer = Utils.findRequiredViewAsType(source, R.id.img_title_container, "field 'imgTitleContainer'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpiralLearnQuestionProgressView target = this.target;
        // Clearing target first makes a second unbind fail instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIcon = null;
        target.tvTitle = null;
        target.imgTitleContainer = null;
    }
}
