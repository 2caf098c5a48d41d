/*
 * Assigns AssociatedCardView's three bound fields from the given root view and clears them again
 * in unbind; the view's constructor reaches it through ButterKnife.bind. Each lookup is required,
 * so a layout missing any id fails at construction, and a second unbind throws because target is
 * already null.
 */
package com.zenritec.recite.ui.learn.detail.widget;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AssociatedCardView_ViewBinding implements Unbinder {
    public AssociatedCardView target;

    @UiThread
    public AssociatedCardView_ViewBinding(AssociatedCardView associatedCardView, View view) {
        // The target is kept so unbind can reach the same instance; no listeners are attached, so
        // there is nothing else to release.
        this.target = associatedCardView;
        associatedCardView.mExpandableListView = Utils.findRequiredViewAsType(view, 2131296725, "field 'mExpandableListView'", ExpandableListView.class);
        associatedCardView.mIvAssociate = Utils.findRequiredViewAsType(view, 2131297110, "field 'mIvAssociate'", ImageView.class);
        associatedCardView.mTvEmpty = Utils.findRequiredViewAsType(view, 2131298307, "field 'mTvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssociatedCardView associatedCardView = this.target;
        if (associatedCardView != null) {
            this.target = null;
            associatedCardView.mExpandableListView = null;
            associatedCardView.mIvAssociate = null;
            associatedCardView.mTvEmpty = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
