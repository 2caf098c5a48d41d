/*
 * Binds the learn-tab statistic layout, whose root is a LinearLayout, to two TickerView fields
 * from the robinhood ticker library and one TextView. inflate passes the new tree to bind. A
 * missing ID ends bind with a NullPointerException that names it.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.robinhood.ticker.TickerView;

public final class LayoutTabLearnPersonStatisticBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TickerView totalTickerView;

/**
 * Typed as TickerView, like totalTickerView, even though its name and ID share the tv prefix used
 * by the TextView field below.
 */
@NonNull
public final TickerView tvInsistentDay;

@NonNull
public final TextView tvTotalLearnWord;

private LayoutTabLearnPersonStatisticBinding(@NonNull LinearLayout rootView,
        @NonNull TickerView totalTickerView, @NonNull TickerView tvInsistentDay,
        @NonNull TextView tvTotalLearnWord) {
    this.rootView = rootView;
    this.totalTickerView = totalTickerView;
    this.tvInsistentDay = tvInsistentDay;
    this.tvTotalLearnWord = tvTotalLearnWord;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static LayoutTabLearnPersonStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static LayoutTabLearnPersonStatisticBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_learn_person_statistic, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static LayoutTabLearnPersonStatisticBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        // Checked first: if total_ticker_view is absent, the block exits at once and the message
        // names that ID, and the later IDs are never looked up.
        id = R.id.total_ticker_view;
        TickerView totalTickerView = rootView.findViewById(id);
        if (totalTickerView == null) {
            break missingId;
        }

        id = R.id.tv_insistent_day;
        TickerView tvInsistentDay = rootView.findViewById(id);
        if (tvInsistentDay == null) {
            break missingId;
        }

        id = R.id.tv_total_learn_word;
        TextView tvTotalLearnWord = rootView.findViewById(id);
        if (tvTotalLearnWord == null) {
            break missingId;
        }

        // This cast requires a LinearLayout root, not the ConstraintLayout the other bindings here
        // expect.
        return new LayoutTabLearnPersonStatisticBinding((LinearLayout) rootView, totalTickerView,
                tvInsistentDay, tvTotalLearnWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
