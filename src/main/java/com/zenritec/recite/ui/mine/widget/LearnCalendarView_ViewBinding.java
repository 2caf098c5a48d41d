/*
 * Binds a LearnCalendarView to the views under a source view, storing each required view in a
 * field of the target. Clicks on the today, previous-month and next-month views go to
 * target.onViewClick through debouncing listeners. Those three clickable views are also kept in
 * this object's own fields so that unbind can detach their listeners later. unbind clears the
 * target's view fields and the listeners, and a second call throws IllegalStateException.
 */
package com.zenritec.recite.ui.mine.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class LearnCalendarView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so null means the bindings have already been
     * cleared.
     */
    public LearnCalendarView target;

    /**
     * Held here because unbind nulls the target's fields first and still needs these references to
     * remove the click listeners.
     */
    public View todayView;
    public View preMonthView;
    public View nextMonthView;

    @UiThread
    public LearnCalendarView_ViewBinding(LearnCalendarView target) {
        // Uses the calendar view itself as the root to search, so its layout must already be
        // inflated.
        this(target, target);
    }

    @UiThread
    public LearnCalendarView_ViewBinding(final LearnCalendarView target, View source) {
        this.target = target;

        // The quoted field name is only used in the error Butterknife raises when the id is
        // missing or the view has another type.
        target.mYearTv = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mYearTv'", TextView.class);
        target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mMonthTv'", TextView.class);
        View view;
        // One lookup serves both the field and the click listener, which is why the plain view is
        // fetched first and cast afterwards.
        view = Utils.findRequiredView(source, R.id.tv_today, "field 'mTodayTv' and method 'onViewClick'");
        target.mTodayTv = Utils.castView(view, R.id.tv_today, "field 'mTodayTv'", TextView.class);
        todayView = view;
        // The debouncing listener ignores clicks that arrive while an earlier one is still
        // pending, so a fast double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pre_month, "field 'mPreMonthIv' and method 'onViewClick'");
        target.mPreMonthIv = Utils.castView(view, R.id.iv_pre_month, "field 'mPreMonthIv'", ImageView.class);
        preMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next_month, "field 'mNextMonthIv' and method 'onViewClick'");
        target.mNextMonthIv = Utils.castView(view, R.id.iv_next_month, "field 'mNextMonthIv'", ImageView.class);
        nextMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        target.mDayTv = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mDayTv'", TextView.class);
        target.tv_share_title = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tv_share_title'", TextView.class);
        target.operate_container = Utils.findRequiredView(source, R.id.operate_container, "field 'operate_container'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the target reachable for the clearing below after the field has been
        // nulled.
        LearnCalendarView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mYearTv = null;
        target.mMonthTv = null;
        target.mTodayTv = null;
        target.mPreMonthIv = null;
        target.mNextMonthIv = null;
        target.mDayTv = null;
        target.tv_share_title = null;
        target.operate_container = null;
        target.mRecyclerView = null;

        // The anonymous listeners capture the target, so removing them is what releases those
        // views' hold on it.
        todayView.setOnClickListener(null);
        todayView = null;
        preMonthView.setOnClickListener(null);
        preMonthView = null;
        nextMonthView.setOnClickListener(null);
        nextMonthView = null;
    }
}
