/*
 * Makes a RecyclerView as tall as another view. setView waits for that view's first global layout,
 * records its height, removes the listener so only that first measurement counts, then writes the
 * height into the RecyclerView's layout params and requests a new layout.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerHeightHelper {
    public RecyclerView recyclerView;
    public float height;
    public View view;

    public RecyclerHeightHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final void applyHeight() {
        // A height of 0 is treated as not yet measured, so a reference view laid out at zero
        // height leaves the RecyclerView unchanged.
        if (view != null && recyclerView != null && height != 0) {
            // 设置高度
            recyclerView.getLayoutParams().height = (int) height;
            recyclerView.requestLayout();
        }
    }

    public void setView(View view) {
        this.view = view;
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //在此获取控件的宽高
                    height = view.getHeight();
                    // 只测量一次
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    applyHeight();
                }
            });
        }
    }
}
