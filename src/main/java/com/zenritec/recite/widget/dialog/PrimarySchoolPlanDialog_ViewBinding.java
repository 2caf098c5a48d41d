/*
 * Connects PrimarySchoolPlanDialog's bound fields and click handler to views in its layout. The
 * constructor looks up each required view by id, and a missing view fails with a message naming
 * the field. Clicks on the confirm, reset-plan and switch views are routed into onViewClicked
 * through debouncing listeners. unbind clears every field and listener, and a second call throws.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public class PrimarySchoolPlanDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check there makes a second unbind throw.
     */
    public PrimarySchoolPlanDialog target;
    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    public View confirmView;
    public View resetPlanView;
    public View switchView;

    @UiThread
    public PrimarySchoolPlanDialog_ViewBinding(final PrimarySchoolPlanDialog target, View view) {
        this.target = target;
        target.mTitleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);

        // Confirm is looked up once and then cast, because the same view both fills confirmBtn and
        // receives the click listener.
        View addConfirmRef = Utils.findRequiredView(view, R.id.confirm, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(addConfirmRef, R.id.confirm, "field 'confirmBtn'", BtnTextView.class);
        this.confirmView = addConfirmRef;
        // ButterKnife's debouncing listener drops clicks that follow another too closely.
        // onViewClicked adds its own throttle on top.
        addConfirmRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvBookName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvBookName'", TextView.class);
        target.tvBookDescribe = Utils.findRequiredViewAsType(view, R.id.tv_book_describe, "field 'tvBookDescribe'", TextView.class);
        target.tvBookWordCount = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tvBookWordCount'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", SimpleDraweeView.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_start_to_learn_content, "field 'recyclerView'", RecyclerView.class);
        target.textViewProgress = Utils.findRequiredViewAsType(view, R.id.tv_progress, "field 'textViewProgress'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.modifyContainer = Utils.findRequiredViewAsType(view, R.id.ll_modify_plan, "field 'modifyContainer'", LinearLayout.class);
        target.mStatusLayout = Utils.findRequiredViewAsType(view, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
        // The reset-plan and switch views have no field; they are looked up only to route clicks.
        View addResetPlanRef = Utils.findRequiredView(view, R.id.fl_reset_plan, "method 'onViewClicked'");
        this.resetPlanView = addResetPlanRef;
        addResetPlanRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View addSwitchRef = Utils.findRequiredView(view, R.id.fl_switch, "method 'onViewClicked'");
        this.switchView = addSwitchRef;
        addSwitchRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrimarySchoolPlanDialog primarySchoolPlanDialog = this.target;
        if (primarySchoolPlanDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        primarySchoolPlanDialog.mTitleBar = null;
        primarySchoolPlanDialog.confirmBtn = null;
        primarySchoolPlanDialog.tvBookName = null;
        primarySchoolPlanDialog.tvBookDescribe = null;
        primarySchoolPlanDialog.tvBookWordCount = null;
        primarySchoolPlanDialog.icon = null;
        primarySchoolPlanDialog.recyclerView = null;
        primarySchoolPlanDialog.textViewProgress = null;
        primarySchoolPlanDialog.progressBar = null;
        primarySchoolPlanDialog.modifyContainer = null;
        primarySchoolPlanDialog.mStatusLayout = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
        this.resetPlanView.setOnClickListener(null);
        this.resetPlanView = null;
        this.switchView.setOnClickListener(null);
        this.switchView = null;
    }
}
