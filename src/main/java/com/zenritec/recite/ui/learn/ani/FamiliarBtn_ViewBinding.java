/*
 * Looks up the four child views FamiliarBtn needs by id in a given root and assigns them to its
 * public fields; the one-argument constructor uses the button itself as the root. Each lookup
 * throws when the id is absent or the view has the wrong type. unbind clears the held target and
 * those fields, and a second call throws IllegalStateException.
 */
package com.zenritec.recite.ui.learn.ani;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.IconTextView;

public class FamiliarBtn_ViewBinding implements Unbinder {
    public FamiliarBtn target;

    @UiThread
    public FamiliarBtn_ViewBinding(FamiliarBtn target) {
        this(target, target);
    }

    @UiThread
    public FamiliarBtn_ViewBinding(FamiliarBtn target, View source) {
        this.target = target;

        target.sector = Utils.findRequiredViewAsType(source, R.id.sector, "field 'sector'", SectorBtn.class);
        target.vCircle = Utils.findRequiredView(source, R.id.v_circle, "field 'vCircle'");
        target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", IconTextView.class);
        target.vg = Utils.findRequiredViewAsType(source, R.id.vg, "field 'vg'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamiliarBtn target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sector = null;
        target.vCircle = null;
        target.tvMaster = null;
        target.vg = null;
    }
}
