/*
 * Binds the calendar header holder's fields to views found under a source view, and wires the two
 * month arrows to the holder's onViewClick through debounced click listeners. The constructor
 * fills every field and throws if a view is missing or has the wrong type. unbind clears the
 * holder's fields and the arrow listeners, so neither side keeps the views. The target field
 * doubles as the bound flag, which is why unbind works only once.
 */
package com.zenritec.recite.ui.mine.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class CalandarHeaderHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it, and any later unbind then throws.
     */
    public CalandarHeaderHolder target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    public View preMonthView;

    public View nextMonthView;

    @UiThread
    public CalandarHeaderHolder_ViewBinding(final CalandarHeaderHolder calandarHeaderHolder, View source) {
        this.target = calandarHeaderHolder;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that exception's message.
        calandarHeaderHolder.mTxtYear = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'mTxtYear'", TextView.class);
        calandarHeaderHolder.mTxtMonth = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'mTxtMonth'", TextView.class);
        View view;
        // Each arrow is found once and serves both for the field cast and for the click wiring.
        view = Utils.findRequiredView(source, R.id.img_pre_month, "field 'mPreMonth' and method 'onViewClick'");
        calandarHeaderHolder.mPreMonth = Utils.castView(view, R.id.img_pre_month, "field 'mPreMonth'", ImageView.class);
        preMonthView = view;
        // The debouncing listener drops clicks that arrive before its posted re-enable runs,
        // filtering near-simultaneous taps before onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                calandarHeaderHolder.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_next_month, "field 'mNextMonth' and method 'onViewClick'");
        calandarHeaderHolder.mNextMonth = Utils.castView(view, R.id.img_next_month, "field 'mNextMonth'", ImageView.class);
        nextMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                calandarHeaderHolder.onViewClick(p0);
            }
        });
        calandarHeaderHolder.mTxtFutureHint = Utils.findRequiredViewAsType(source, R.id.txt_future_hint, "field 'mTxtFutureHint'", TextView.class);
        calandarHeaderHolder.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // Kept as a plain View, so no cast or type check is done here.
        calandarHeaderHolder.mLayoutStatusContainer = Utils.findRequiredView(source, R.id.layout_learn_state, "field 'mLayoutStatusContainer'");
        calandarHeaderHolder.statusContainer = Utils.findRequiredViewAsType(source, R.id.status_container, "field 'statusContainer'", RelativeLayout.class);
        calandarHeaderHolder.txtStatusDate = Utils.findRequiredViewAsType(source, R.id.learn_state_date, "field 'txtStatusDate'", TextView.class);
        calandarHeaderHolder.txtStatue = Utils.findRequiredViewAsType(source, R.id.learn_state_result, "field 'txtStatue'", TextView.class);
        calandarHeaderHolder.txtStateCount = Utils.findRequiredViewAsType(source, R.id.learn_state_count, "field 'txtStateCount'", TextView.class);
    }

    @Override
    public void unbind() {
        CalandarHeaderHolder calandarHeaderHolder = this.target;
        if (calandarHeaderHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            calandarHeaderHolder.mTxtYear = null;
            calandarHeaderHolder.mTxtMonth = null;
            calandarHeaderHolder.mPreMonth = null;
            calandarHeaderHolder.mNextMonth = null;
            calandarHeaderHolder.mTxtFutureHint = null;
            calandarHeaderHolder.mRecyclerView = null;
            calandarHeaderHolder.mLayoutStatusContainer = null;
            calandarHeaderHolder.statusContainer = null;
            calandarHeaderHolder.txtStatusDate = null;
            calandarHeaderHolder.txtStatue = null;
            calandarHeaderHolder.txtStateCount = null;
            // Listeners are removed from the kept views before those views are dropped, so the
            // views no longer hold the anonymous listeners and, through them, the holder.
            this.preMonthView.setOnClickListener(null);
            this.preMonthView = null;
            this.nextMonthView.setOnClickListener(null);
            this.nextMonthView = null;
        }
    }
}
