/*
 * Looks up the dialog's title, button and grid views under a given root, stores them in its fields
 * and clears them on unbind. Each lookup throws if the id is missing or the view has another type.
 */
package com.zenritec.recite.ui.learn.detail.review;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public class GymSourceFilterDialog_ViewBinding implements Unbinder {
    public GymSourceFilterDialog target;

    @UiThread
    public GymSourceFilterDialog_ViewBinding(GymSourceFilterDialog target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'titleView'",
                DialogTitleView.class);
        target.dialogButtonView =
                Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'dialogButtonView'",
                        DialogButtonView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",
                RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GymSourceFilterDialog target = this.target;
        // Unbinding twice throws because target is cleared on the first call; nulling the fields
        // drops the dialog's references to its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.dialogButtonView = null;
        target.recyclerView = null;
    }
}
