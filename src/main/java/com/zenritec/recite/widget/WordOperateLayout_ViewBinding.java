/*
 * Connects a WordOperateLayout to its selection and action controls. Six clickable children
 * (select-all icon and text, confirm, delete, master, export) are looked up by id, cast and stored
 * on the target. Each of them gets a debounced listener that forwards to the target's
 * onViewClicked. The select-count text is bound without a listener. The binding holds its own
 * references to the six clickable views so unbind can remove their listeners; unbind clears
 * everything once and throws on a second call.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class WordOperateLayout_ViewBinding implements Unbinder {
    public WordOperateLayout target;
    /**
     * One reference per clickable child, kept only for detaching listeners in unbind.
     */
    public View selectAllIconView;
    public View selectAllView;
    public View confirmView;
    public View deleteView;
    public View masterView;
    public View exportView;

    @UiThread
    public WordOperateLayout_ViewBinding(WordOperateLayout wordOperateLayout) {
        this(wordOperateLayout, wordOperateLayout);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        WordOperateLayout wordOperateLayout = this.target;
        if (wordOperateLayout == null) {
            // Null target means the bindings were already released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets, so the guard fires on any later call.
        this.target = null;
        wordOperateLayout.mIvSelectAll = null;
        wordOperateLayout.mTvSelectAll = null;
        wordOperateLayout.mTv1 = null;
        wordOperateLayout.mTv2 = null;
        wordOperateLayout.mTv3 = null;
        wordOperateLayout.mTv4 = null;
        wordOperateLayout.mTvCountSelect = null;
        // Each listener captures the layout; detaching it stops clicks from reaching onViewClicked
        // after unbinding.
        this.selectAllIconView.setOnClickListener(null);
        this.selectAllIconView = null;
        this.selectAllView.setOnClickListener(null);
        this.selectAllView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        this.masterView.setOnClickListener(null);
        this.masterView = null;
        this.exportView.setOnClickListener(null);
        this.exportView = null;
    }

    @UiThread
    public WordOperateLayout_ViewBinding(final WordOperateLayout wordOperateLayout, View view) {
        this.target = wordOperateLayout;
        // Both the select-all icon and its text are clickable and go to the same handler.
        // onViewClicked can tell them apart only by the View it receives.
        View ivSelectAll = Utils.findRequiredView(view, R.id.iv_select_all, "field 'mIvSelectAll' and method 'onViewClicked'");
        wordOperateLayout.mIvSelectAll = Utils.castView(ivSelectAll, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
        this.selectAllIconView = ivSelectAll;
        // The debounced listener drops further clicks on any debounced view until its posted
        // re-enable has run, so a double tap triggers one action.
        ivSelectAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                wordOperateLayout.onViewClicked(v);
            }
        });
        View tvSelectAll = Utils.findRequiredView(view, R.id.tv_select_all, "field 'mTvSelectAll' and method 'onViewClicked'");
        wordOperateLayout.mTvSelectAll = Utils.castView(tvSelectAll, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
        this.selectAllView = tvSelectAll;
        tvSelectAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                wordOperateLayout.onViewClicked(v);
            }
        });
        // The numbered fields map to actions by id: mTv1 is tv_confirm, mTv2 is tv_delete, mTv3 is
        // tv_master and mTv4 is tv_icon_export.
        View tvConfirm = Utils.findRequiredView(view, R.id.tv_confirm, "field 'mTv1' and method 'onViewClicked'");
        wordOperateLayout.mTv1 = Utils.castView(tvConfirm, R.id.tv_confirm, "field 'mTv1'", TextView.class);
        this.confirmView = tvConfirm;
        tvConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                wordOperateLayout.onViewClicked(v);
            }
        });
        View tvDelete = Utils.findRequiredView(view, R.id.tv_delete, "field 'mTv2' and method 'onViewClicked'");
        wordOperateLayout.mTv2 = Utils.castView(tvDelete, R.id.tv_delete, "field 'mTv2'", TextView.class);
        this.deleteView = tvDelete;
        tvDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                wordOperateLayout.onViewClicked(v);
            }
        });
        View tvMaster = Utils.findRequiredView(view, R.id.tv_master, "field 'mTv3' and method 'onViewClicked'");
        wordOperateLayout.mTv3 = Utils.castView(tvMaster, R.id.tv_master, "field 'mTv3'", TextView.class);
        this.masterView = tvMaster;
        tvMaster.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                wordOperateLayout.onViewClicked(v);
            }
        });
        // castView throws if tv_icon_export is not a TextView in the layout.
        View tvExport = Utils.findRequiredView(view, R.id.tv_icon_export, "field 'mTv4' and method 'onViewClicked'");
        wordOperateLayout.mTv4 = Utils.castView(tvExport, R.id.tv_icon_export, "field 'mTv4'", TextView.class);
        this.exportView = tvExport;
        tvExport.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                wordOperateLayout.onViewClicked(v);
            }
        });
        // The selection-count text is display-only and is bound last, with no listener.
        wordOperateLayout.mTvCountSelect = Utils.findRequiredViewAsType(view, R.id.tv_count_select, "field 'mTvCountSelect'", TextView.class);
    }
}
