/*
 * Binds a VagueOptionView's tip, its three option containers, its three option texts and its root
 * layout by id, and routes taps on the three containers to its onViewClick. The container views
 * are kept in opt1View, opt2View and opt3View so that unbind can detach their click listeners
 * after clearing the target's fields. Calling unbind a second time throws.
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

public class VagueOptionView_ViewBinding implements Unbinder {
    public VagueOptionView target;

    public View opt1View;
    public View opt2View;
    public View opt3View;

    @UiThread
    public VagueOptionView_ViewBinding(VagueOptionView target) {
        // The view itself is the search root for every id.
        this(target, target);
    }

    @UiThread
    public VagueOptionView_ViewBinding(final VagueOptionView target, View source) {
        this.target = target;

        // A missing id or a view of another type throws here, and the message names the field.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_last_question_tip, "field 'tvTip'", TextView.class);
        View view;
        // Each container is looked up once and then cast, because the same view serves both as the
        // field and as the click source; the message names both uses.
        view = Utils.findRequiredView(source, R.id.opt_1_container, "field 'opt1Container' and method 'onViewClick'");
        target.opt1Container = Utils.castView(view, R.id.opt_1_container, "field 'opt1Container'", LinearLayout.class);
        opt1View = view;
        // DebouncingOnClickListener drops a tap that arrives before the previous tap's posted
        // re-enable has run, in addition to the view's own clickEnabled gate.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                // One handler serves all three containers and tells them apart by view id.
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.opt_2_container, "field 'opt2Container' and method 'onViewClick'");
        target.opt2Container = Utils.castView(view, R.id.opt_2_container, "field 'opt2Container'", LinearLayout.class);
        opt2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.opt_3_container, "field 'opt3Container' and method 'onViewClick'");
        target.opt3Container = Utils.castView(view, R.id.opt_3_container, "field 'opt3Container'", LinearLayout.class);
        opt3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onViewClick(v);
            }
        });
        target.tvOpt1 = Utils.findRequiredViewAsType(source, R.id.opt_1, "field 'tvOpt1'", TextView.class);
        target.tvOpt2 = Utils.findRequiredViewAsType(source, R.id.opt_2, "field 'tvOpt2'", TextView.class);
        target.tvOpt3 = Utils.findRequiredViewAsType(source, R.id.opt_3, "field 'tvOpt3'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_const, "field 'rootView'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VagueOptionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeat unbind throws instead of touching the listeners
        // twice.
        this.target = null;

        target.tvTip = null;
        target.opt1Container = null;
        target.opt2Container = null;
        target.opt3Container = null;
        target.tvOpt1 = null;
        target.tvOpt2 = null;
        target.tvOpt3 = null;
        target.rootView = null;

        // Removing the listeners drops the anonymous listeners' hold on the target view, and the
        // saved view references are then cleared too.
        opt1View.setOnClickListener(null);
        opt1View = null;
        opt2View.setOnClickListener(null);
        opt2View = null;
        opt3View.setOnClickListener(null);
        opt3View = null;
    }
}
