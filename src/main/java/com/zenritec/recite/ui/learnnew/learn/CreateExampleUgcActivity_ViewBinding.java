/*
 * Binds CreateExampleUgcActivity's view fields to views found by id under a source view, and sends
 * clicks on the save, clear-container and cancel views to the activity's onBtnClick. The
 * constructor looks up every view once and fails if a required id is missing. unbind then nulls
 * the activity's fields and removes the three click listeners. The three View fields held here let
 * unbind reach the clicked views after the activity's own references are cleared, and unbind may
 * succeed only once per binding.
 */
package com.zenritec.recite.ui.learnnew.learn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class CreateExampleUgcActivity_ViewBinding implements Unbinder {
    public CreateExampleUgcActivity target;
    public View tvSaveView;
    public View clearContainerView;
    public View tvCancelView;

    @UiThread
    public CreateExampleUgcActivity_ViewBinding(CreateExampleUgcActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity layout; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateExampleUgcActivity_ViewBinding(final CreateExampleUgcActivity target, View source) {
        this.target = target;

        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
        View view;
        // tv_save is fetched once as a plain View and then cast for the field and kept in
        // tvSaveView, so the field, the listener and unbind all refer to the same instance.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onBtnClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding the clicked view
        // to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        target.tvExampleEnProgress = Utils.findRequiredViewAsType(source, R.id.tvExampleEnProgress, "field 'tvExampleEnProgress'", TextView.class);
        target.tvExampleCnProgress = Utils.findRequiredViewAsType(source, R.id.tvExampleCnProgress, "field 'tvExampleCnProgress'", TextView.class);
        target.tvExampleSourceProgress = Utils.findRequiredViewAsType(source, R.id.tvExampleSourceProgress, "field 'tvExampleSourceProgress'", TextView.class);
        target.editExampleEn = Utils.findRequiredViewAsType(source, R.id.edit_example_en, "field 'editExampleEn'", AppCompatEditText.class);
        target.editExampleCn = Utils.findRequiredViewAsType(source, R.id.edit_example_cn, "field 'editExampleCn'", AppCompatEditText.class);
        target.editExampleSource = Utils.findRequiredViewAsType(source, R.id.edit_example_source, "field 'editExampleSource'", AppCompatEditText.class);
        target.operateView = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'operateView'", LinearLayout.class);
        target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.content_scroll, "field 'contentScrollView'", ScrollView.class);
        // clear_container and tv_cancel get no activity field; they are kept only here so unbind
        // can remove their listeners. All three views share onBtnClick, so the activity has to
        // tell them apart from the view it receives, for example by its id.
        view = Utils.findRequiredView(source, R.id.clear_container, "method 'onBtnClick'");
        clearContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onBtnClick'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking a local copy and nulling this.target before clearing makes a second unbind throw
        // instead of running twice.
        CreateExampleUgcActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvWord = null;
        target.tvSave = null;
        target.tvExampleEnProgress = null;
        target.tvExampleCnProgress = null;
        target.tvExampleSourceProgress = null;
        target.editExampleEn = null;
        target.editExampleCn = null;
        target.editExampleSource = null;
        target.operateView = null;
        target.contentScrollView = null;

        // Removing the listeners drops each anonymous listener's reference to the activity, which
        // it captured through target.
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        clearContainerView.setOnClickListener(null);
        clearContainerView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
