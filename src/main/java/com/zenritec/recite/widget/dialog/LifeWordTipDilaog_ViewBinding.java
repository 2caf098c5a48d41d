/*
 * Connects a LifeWordTipDilaog to its inflated layout. The constructor looks up each required
 * view, assigns it to the dialog's fields and attaches a debounced click listener that forwards to
 * onViewClicked; unbind reverses all of this. ButterKnife.bind in the dialog creates this object,
 * and the view references kept here exist so that unbind can detach their listeners.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.zenritec.recite.R;
import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LifeWordTipDilaog_ViewBinding implements Unbinder {
    public LifeWordTipDilaog target;

    public View viewContainer;

    public View viewKnow;

    public View viewClose;

    @UiThread
    public LifeWordTipDilaog_ViewBinding(LifeWordTipDilaog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the layout lacks that id,
        // so a layout change shows up at bind time rather than as a later null.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTxt = Utils.findRequiredViewAsType(source, 2131298628, "field 'mTxt'", TextView.class);
        view = Utils.findRequiredView(source, 2131298368, "field 'mKnow' and method 'onViewClicked'");
        target.mKnow = Utils.castView(view, 2131298368, "field 'mKnow'", TextView.class);
        viewKnow = view;
        // The debouncing listener drops repeated taps that arrive before the first one is handled,
        // so a double tap cannot dismiss and notify twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Giving the container a click listener makes it consume taps on the card, and its id
        // matches no branch in onViewClicked.
        view = Utils.findRequiredView(source, 2131297319, "field 'llContanier' and method 'onViewClicked'");
        target.llContanier = Utils.castView(view, 2131297319, "field 'llContanier'", LinearLayout.class);
        viewContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The dialog has no field for this view; it is bound only for its click, which dismisses
        // without notifying.
        view = Utils.findRequiredView(source, 2131297739, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LifeWordTipDilaog target = this.target;
        // Because target is cleared first, a second unbind throws. The dialog's references are
        // then nulled and every listener removed, so the views no longer reach the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTxt = null;
        target.mKnow = null;
        target.llContanier = null;

        viewKnow.setOnClickListener(null);
        viewKnow = null;
        viewContainer.setOnClickListener(null);
        viewContainer = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
