/*
 * Fills ChangeLearnMethodDlg's view fields from a source view by id, and routes clicks on the two
 * method containers to onclickView. Every lookup uses Utils.findRequiredView or
 * findRequiredViewAsType, so a missing id or a wrong view type fails at bind time with the quoted
 * field description. unbind nulls all eleven bound fields, clears both click listeners and drops
 * the target. It can run only once, because a second call finds target null and throws.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public class ChangeLearnMethodDlg_ViewBinding  implements Unbinder {

    private ChangeLearnMethodDlg target;

    /**
     * These keep the clickable views apart from the dialog's fields, so unbind can still reach
     * them to remove listeners after those fields are nulled.
     */
    private View viewHighScoreContainer;
    private View viewDesignContainer;

    @UiThread
    public ChangeLearnMethodDlg_ViewBinding(ChangeLearnMethodDlg target, View source) {
        this.target = target;

        View view;
        target.dialogTitleView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitleView'", DialogTitleView.class);
        target.tvHighScoreMode = Utils.findRequiredViewAsType(source, R.id.tv_high_score_mode, "field 'tvHighScoreMode'", TextView.class);
        target.tvHighScoreModeContent = Utils.findRequiredViewAsType(source, R.id.tv_high_score_mode_content, "field 'tvHighScoreModeContent'", TextView.class);
        target.tvSelfDesignMode = Utils.findRequiredViewAsType(source, R.id.tv_self_design_mode, "field 'tvSelfDesignMode'", TextView.class);
        target.tvSelfDesignModeContent = Utils.findRequiredViewAsType(source, R.id.tv_self_design_mode_content, "field 'tvSelfDesignModeContent'", TextView.class);
        // The lookup and the cast are split because the same view is needed both as a typed field
        // and as the click source.
        view = Utils.findRequiredView(source, R.id.ll_high_score_container, "field 'llHighScoreContainer' and method 'onclickView'");
        target.llHighScoreContainer = Utils.castView(view, R.id.ll_high_score_container, "field 'llHighScoreContainer'", LinearLayout.class);
        viewHighScoreContainer = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
        // onclickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This uses the constructor's target parameter, not this.target, so it would still
                // reach the dialog after unbind; that is why unbind removes the listener.
                target.onclickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_design_container, "field 'llDesignContainer' and method 'onclickView'");
        target.llDesignContainer = Utils.castView(view, R.id.ll_design_container, "field 'llDesignContainer'", LinearLayout.class);
        viewDesignContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickView(v);
            }
        });
        // The checkboxes get no listeners here; the dialog attaches its own in initView.
        target.highCheckSimple = Utils.findRequiredViewAsType(source, R.id.high_check_simple, "field 'highCheckSimple'", CheckBox.class);
        target.highCheckScene = Utils.findRequiredViewAsType(source, R.id.high_check_scene, "field 'highCheckScene'", CheckBox.class);
        target.selfCheckSimple = Utils.findRequiredViewAsType(source, R.id.self_check_simple, "field 'selfCheckSimple'", CheckBox.class);
        target.selfCheckScene = Utils.findRequiredViewAsType(source, R.id.self_check_scene, "field 'selfCheckScene'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled first, so a repeated unbind throws instead of
        // touching cleared views.
        ChangeLearnMethodDlg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogTitleView = null;
        target.tvHighScoreMode = null;
        target.tvHighScoreModeContent = null;
        target.tvSelfDesignMode = null;
        target.tvSelfDesignModeContent = null;
        target.llHighScoreContainer = null;
        target.llDesignContainer = null;
        target.highCheckSimple = null;
        target.highCheckScene = null;
        target.selfCheckSimple = null;
        target.selfCheckScene = null;

        // Removing the listeners drops the anonymous classes' reference to the dialog.
        viewHighScoreContainer.setOnClickListener(null);
        viewHighScoreContainer = null;
        viewDesignContainer.setOnClickListener(null);
        viewDesignContainer = null;
    }
}
