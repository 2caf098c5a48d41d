/*
 * Wires a KnownOrUnknownOptionView to its inflated children: it finds each required view by id,
 * assigns it to the option view's fields, and installs debouncing click listeners on both option
 * containers that call onViewClick. unbind reverses this by nulling the fields and removing the
 * two listeners. Each binding can be unbound only once.
 */
package com.zenritec.recite.ui.learnnew.question.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.avatar.RoundImageView;

public class KnownOrUnknownOptionView_ViewBinding implements Unbinder {
    private KnownOrUnknownOptionView target;
    /**
     * Kept so unbind can remove the click listeners from the same views they were set on.
     */
    private View opt1ClickView;
    private View opt2ClickView;

    @UiThread
    public KnownOrUnknownOptionView_ViewBinding(KnownOrUnknownOptionView knownOrUnknownOptionView) {
        // Uses the option view itself as the root for every id lookup.
        this(knownOrUnknownOptionView, knownOrUnknownOptionView);
    }

    @Override
    @CallSuper
    public void unbind() {
        KnownOrUnknownOptionView knownOrUnknownOptionView = this.target;
        if (knownOrUnknownOptionView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes a second unbind throw at the check above.
        this.target = null;
        knownOrUnknownOptionView.tvTip = null;
        knownOrUnknownOptionView.opt1Container = null;
        knownOrUnknownOptionView.opt2Container = null;
        knownOrUnknownOptionView.tvOpt1 = null;
        knownOrUnknownOptionView.tvOpt2 = null;
        knownOrUnknownOptionView.mOptionRoot = null;
        knownOrUnknownOptionView.rootView = null;
        // Removing the listeners releases the anonymous classes' hold on the option view.
        this.opt1ClickView.setOnClickListener(null);
        this.opt1ClickView = null;
        this.opt2ClickView.setOnClickListener(null);
        this.opt2ClickView = null;
    }

    @UiThread
    public KnownOrUnknownOptionView_ViewBinding(final KnownOrUnknownOptionView knownOrUnknownOptionView, View view) {
        this.target = knownOrUnknownOptionView;
        knownOrUnknownOptionView.tvTip = Utils.findRequiredViewAsType(view, R.id.tv_last_question_tip, "field 'tvTip'", TextView.class);
        // Each container is looked up once and serves both as the field and as the click source,
        // and the description names both uses in any failure message.
        View opt1View = Utils.findRequiredView(view, R.id.opt_1_container, "field 'opt1Container' and method 'onViewClick'");
        knownOrUnknownOptionView.opt1Container = Utils.castView(opt1View, R.id.opt_1_container, "field 'opt1Container'", LinearLayout.class);
        this.opt1ClickView = opt1View;
        // DebouncingOnClickListener passes on one tap and ignores further taps until it re-enables
        // itself, which adds to the clickable flag that onViewClick checks.
        opt1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                knownOrUnknownOptionView.onViewClick(v);
            }
        });
        View opt2View = Utils.findRequiredView(view, R.id.opt_2_container, "field 'opt2Container' and method 'onViewClick'");
        knownOrUnknownOptionView.opt2Container = Utils.castView(opt2View, R.id.opt_2_container, "field 'opt2Container'", LinearLayout.class);
        this.opt2ClickView = opt2View;
        opt2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                knownOrUnknownOptionView.onViewClick(v);
            }
        });
        knownOrUnknownOptionView.tvOpt1 = Utils.findRequiredViewAsType(view, R.id.opt_1, "field 'tvOpt1'", TextView.class);
        knownOrUnknownOptionView.tvOpt2 = Utils.findRequiredViewAsType(view, R.id.opt_2, "field 'tvOpt2'", TextView.class);
        knownOrUnknownOptionView.mOptionRoot = Utils.findRequiredViewAsType(view, R.id.bg_option_root, "field 'mOptionRoot'", RoundImageView.class);
        knownOrUnknownOptionView.rootView = Utils.findRequiredViewAsType(view, R.id.root_const, "field 'rootView'", ConstraintLayout.class);
    }
}
