/*
 * A filter panel view whose child views are looked up once inflation finishes. Each status toggle,
 * the switch, the reset and confirm texts and the root view get a listener object constructed with
 * this layout. The selected levels live in a lazily created set. resetFilter empties that set and
 * returns the controls to their defaults: the switch on and every status view disabled. hide marks
 * the panel as not showing, takes it out of layout and notifies the registered listener through
 * onFilterReset.
 */
package com.zenritec.recite.ui.learn.plan.words;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ui.clip.ClipAnimations;
import common.recite.app.ui.learn.plan.words.CloseClickListener;
import common.recite.app.ui.learn.plan.words.ConfirmClickListener;
import common.recite.app.ui.learn.plan.words.FamiliarClickListener;
import common.recite.app.ui.learn.plan.words.MasteredClickListener;
import common.recite.app.ui.learn.plan.words.ResetClickListener;
import common.recite.app.ui.learn.plan.words.ReviewClickListener;
import common.recite.app.ui.learn.plan.words.SkipClickListener;
import common.recite.app.ui.learn.plan.words.SwitchStateListener;
import common.recite.app.ui.learn.plan.words.UnlearnedClickListener;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.LearnStatusTextView;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.cliplayout.ClippingLinearLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * 筛选view
 */

public class WordFilterLayout extends LinearLayout {

    public ShSwitchView switchView;
    public LearnStatusTextView masteredStatusView;
    public LearnStatusTextView familiarStatusView;
    public LearnStatusTextView reviewStatusView;
    public LearnStatusTextView unlearnedStatusView;
    public LearnStatusTextView skipStatusView;
    public TextView resetTextView;
    public TextView confirmTextView;
    public View closeView;

    public ClippingLinearLayout filterPanel;

    public ViewGroup containerView;

    /**
     * Created by getFilterLevel on first use and null until then, so resetFilter checks for null
     * before clearing it.
     */
    public Set<String> filterLevelSet;

    public OnFilterConfirmListener confirmListener;
    /**
     * Within this class only hide writes it, setting it to false before the view is hidden.
     */
    public boolean showing;

    public interface OnFilterConfirmListener {
        /**
         * 筛选浮层关闭时回调
         */
        void onFilterReset();
    }

    public WordFilterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * GONE also removes the view from layout. The listener is copied to a local so that the null
     * check and the call use the same reference.
     */
    public void hide() {
        showing = false;
        setVisibility(GONE);

        OnFilterConfirmListener listener = confirmListener;
        if (listener != null) {
            listener.onFilterReset();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        switchView = findViewById(R.id.shsv_switch);
        unlearnedStatusView = findViewById(R.id.ltv_unlearned);
        reviewStatusView = findViewById(R.id.ltv_review);
        masteredStatusView = findViewById(R.id.ltv_mastered);
        familiarStatusView = findViewById(R.id.ltv_familiar);
        skipStatusView = findViewById(R.id.ltv_skip);
        resetTextView = findViewById(R.id.tv_reset);
        confirmTextView = findViewById(R.id.tv_confirm2);
        closeView = findViewById(R.id.fl_root);
        filterPanel = findViewById(R.id.ll_content);

        // Runs before any listener is attached, so setOn fires no switch callback here.
        // filterLevelSet is still null at this point, so only the controls change.
        resetFilter();

        // Each listener object is constructed with this layout and attached once per inflation.
        switchView.setOnSwitchStateChangeListener(new SwitchStateListener(this));
        unlearnedStatusView.setOnClickListener(new UnlearnedClickListener(this));
        reviewStatusView.setOnClickListener(new ReviewClickListener(this));
        masteredStatusView.setOnClickListener(new MasteredClickListener(this));
        familiarStatusView.setOnClickListener(new FamiliarClickListener(this));
        skipStatusView.setOnClickListener(new SkipClickListener(this));
        resetTextView.setOnClickListener(new ResetClickListener(this));
        confirmTextView.setOnClickListener(new ConfirmClickListener(this));

        closeView.setOnClickListener(new CloseClickListener(this));
    }

    public void showPanel() {
        // filterPanel is only assigned in onFinishInflate, so this must not run before inflation
        // has finished.
        ClipAnimations.animateClip(filterPanel, 0, 0);
    }

    /**
     * switchView and the status views are used without null checks, so this requires
     * onFinishInflate to have run first.
     */
    public void resetFilter() {
        if (filterLevelSet != null) {
            filterLevelSet.clear();
        }

        switchView.setOn(true);
        unlearnedStatusView.setWidgetEnabled(false);
        reviewStatusView.setWidgetEnabled(false);
        masteredStatusView.setWidgetEnabled(false);
        familiarStatusView.setWidgetEnabled(false);
        skipStatusView.setWidgetEnabled(false);
    }

    public Set<String> getFilterLevel() {
        if (filterLevelSet == null) {
            filterLevelSet = new HashSet<>();
            // The reset also puts the controls back to their defaults, so the first call here
            // resets the UI as well as returning an empty set.
            resetFilter();
        }

        return filterLevelSet;
    }

    public void setOnFilterConfirm(OnFilterConfirmListener confirm) {
        // Only one listener is kept; a later call replaces it, and passing null stops hide from
        // calling back.
        confirmListener = confirm;
    }
}
