package com.zenritec.recite.widget.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that tells a listener each time a layout pass has completed (the summary
 * pages try to show their guide then).
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public OnLayoutCompleteListener onLayoutCompleteListener;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (onLayoutCompleteListener != null) {
            onLayoutCompleteListener.onLayoutCompleted(state);
        }
    }

    public interface OnLayoutCompleteListener {
        void onLayoutCompleted(RecyclerView.State state);
    }
}
