/*
 * Binds ReadSettingFragment's seven view fields from the inflated layout. Clicks on the original
 * label, the level label and the two stepper containers are forwarded to onViewClicked. The four
 * clickable views are also kept in binder fields, so unbind can detach their listeners after
 * nulling the fragment's fields. A missing id or a mismatched type makes construction throw, and
 * unbind throws if called twice.
 */
package com.zenritec.recite.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SettingTitleLayout;

public class ReadSettingFragment_ViewBinding implements Unbinder {
    public ReadSettingFragment target;

    /**
     * Kept only for unbind; each of these four holds the same view as one fragment field that also
     * gets a listener.
     */
    public View viewOriginal;

    public View viewChangeLevel;

    public View viewDecrease;

    public View viewIncrease;

    /**
     * The casts must match the fragment's declared field types, such as RelativeLayout for the two
     * containers; castView throws with the quoted field name otherwise.
     */
    @UiThread
    public ReadSettingFragment_ViewBinding(final ReadSettingFragment target, View source) {
        this.target = target;

        target.cnExplainView = Utils.findRequiredViewAsType(source, R.id.cn_explain_view, "field 'cnExplainView'", SettingTitleLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_original, "field 'tvOriginal' and method 'onViewClicked'");
        target.tvOriginal = Utils.castView(view, R.id.tv_original, "field 'tvOriginal'", TextView.class);
        viewOriginal = view;
        // All four listeners forward to the single onViewClicked, which switches on the clicked
        // view's id; the debouncing base filters rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.tv_change_level, "field 'tvChangeLevel' and method 'onViewClicked'");
        target.tvChangeLevel = Utils.castView(view, R.id.tv_change_level, "field 'tvChangeLevel'", TextView.class);
        viewChangeLevel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.decrease_container, "field 'decreaseContainer' and method 'onViewClicked'");
        target.decreaseContainer = Utils.castView(view, R.id.decrease_container, "field 'decreaseContainer'", RelativeLayout.class);
        viewDecrease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.increase_container, "field 'increaseContainer' and method 'onViewClicked'");
        target.increaseContainer = Utils.castView(view, R.id.increase_container, "field 'increaseContainer'", RelativeLayout.class);
        viewIncrease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        
        // These two views take no listener, so no binder field is kept for them.
        target.changeLevelContainer = Utils.findRequiredViewAsType(source, R.id.change_level_container, "field 'changeLevelContainer'", LinearLayout.class);
        target.tvChangeLevelTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_level_title, "field 'tvChangeLevelTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Nulling target first makes a repeated unbind throw before anything else is touched.
        final ReadSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cnExplainView = null;
        target.tvOriginal = null;
        target.tvChangeLevel = null;
        target.decreaseContainer = null;
        target.increaseContainer = null;
        target.changeLevelContainer = null;
        target.tvChangeLevelTitle = null;

        // Detaching the listeners drops the anonymous listeners that capture the fragment, so the
        // views stop referring to it.
        viewOriginal.setOnClickListener(null);
        viewOriginal = null;
        viewChangeLevel.setOnClickListener(null);
        viewChangeLevel = null;
        viewDecrease.setOnClickListener(null);
        viewDecrease = null;
        viewIncrease.setOnClickListener(null);
        viewIncrease = null;
    }
}
