/*
 * Touch handler for a basic row's rating bar, created at each bind with that row's frequency
 * level. Above level 1 it shows the adapter's frequencyView, sets adapter.touched and consumes the
 * event. Otherwise it returns false and lets the bar handle the touch.
 */
package com.zenritec.recite.ui.search.adapter;

import android.view.MotionEvent;
import android.view.View;

final class FrequencyTouchListener implements View.OnTouchListener {

    private SearchResultAdapter adapter;
    private int frequencyLevel;

    FrequencyTouchListener(SearchResultAdapter adapter, int frequencyLevel) {
        this.adapter = adapter;
        this.frequencyLevel = frequencyLevel;
    }

    // Reveals the frequency label when the rating bar is touched
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (frequencyLevel > 1) {
            adapter.frequencyView.setVisibility(View.VISIBLE);
            adapter.touched = true;
            return true;
        }
        return false;
    }
}
