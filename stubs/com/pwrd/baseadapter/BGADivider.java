// Stand-in for BGABaseAdapter (bingoogolapple, in the renamed copy com.pwrd.baseadapter; not served by the registry): only what this app calls.
package com.pwrd.baseadapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/** Draws a drawable below each row of a vertical list, except the last. */
public class BGADivider extends RecyclerView.ItemDecoration {
    private final int mDrawableResId;
    private Drawable mDividerDrawable;

    private BGADivider(int drawableResId) {
        mDrawableResId = drawableResId;
    }

    public static BGADivider newDrawableDivider(int drawableResId) {
        return new BGADivider(drawableResId);
    }

    private Drawable drawable(View parent) {
        if (mDividerDrawable == null) mDividerDrawable = ContextCompat.getDrawable(parent.getContext(), mDrawableResId);
        return mDividerDrawable;
    }

    private static boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Drawable d = drawable(parent);
        outRect.set(0, 0, 0, d == null || isLast(view, parent) ? 0 : d.getIntrinsicHeight());
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Drawable d = drawable(parent);
        if (d == null) return;
        int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            d.setBounds(left, top, right, top + d.getIntrinsicHeight());
            d.draw(c);
        }
    }
}
