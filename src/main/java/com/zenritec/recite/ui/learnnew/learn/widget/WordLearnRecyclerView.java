/*
 * A RecyclerView subclass whose three constructors only pass their arguments to RecyclerView.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.recyclerview.widget.RecyclerView;

public class WordLearnRecyclerView extends RecyclerView {
    public NestedScrollingChildHelper nestedScrollingHelper;

    public WordLearnRecyclerView(@NonNull Context context) {
        super(context);
    }

    /**
     * The two-argument form is the one Android's layout inflater calls for XML declarations.
     */
    public WordLearnRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WordLearnRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
