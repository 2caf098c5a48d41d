/*
 * Assigns the fragment's five ButterKnife-bound view fields from an inflated view on construction
 * and nulls them again on unbind.
 */
package com.zenritec.recite.ui.learnnew.preload;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public class LearnPreLoadFragment_ViewBinding implements Unbinder {
    public LearnPreLoadFragment target;

    @UiThread
    public LearnPreLoadFragment_ViewBinding(LearnPreLoadFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has another type,
        // so the layout must contain all five.
        target.mImg1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'mImg1'", ImageView.class);
        target.mImg2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'mImg2'", ImageView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.new_status, "field 'statusLayout'", StatusLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnPreLoadFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second unbind hits the check above and throws
        // instead of running twice.
        this.target = null;

        // Nulling the fields keeps the fragment from holding on to the discarded view hierarchy.
        target.mImg1 = null;
        target.mImg2 = null;
        target.statusLayout = null;
        target.progressBar = null;
        target.tvLoad = null;
    }
}
