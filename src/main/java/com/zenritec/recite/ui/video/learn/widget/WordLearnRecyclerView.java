/*
 * Declares a RecyclerView subclass whose three constructors pass their arguments straight to
 * RecyclerView. It lays out, scrolls and recycles items exactly as RecyclerView does and can be
 * used in layouts wherever that class is expected.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.recyclerview.widget.RecyclerView;

public class WordLearnRecyclerView extends RecyclerView {
    private NestedScrollingChildHelper nestedScrollHelper;

    public WordLearnRecyclerView(@NonNull Context context) {
        super(context);

    }

    public WordLearnRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WordLearnRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
