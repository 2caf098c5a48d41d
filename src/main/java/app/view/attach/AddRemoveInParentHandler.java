/*
 * Places content in a FrameLayout wrapper that fills the managed view's parent, and shows or hides
 * the managed view by visibility. placeView stores the parent and the lazily created wrapper in
 * fields that detachView later reads, so each placement must come before its detach.
 */
package app.view.attach;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 *  parent是非 ViewPager、AdapterView 或 RecyclerView 即可
 *  通过 addView removeView
 * 入场状态:{@link #placeView(View, ViewGroup, int)} 离场状态: {@link #detachView(View, ViewGroup)}
 * 正常状态 : {@link #show(ViewGroup)} 空闲状态 : {@link #hide(ViewGroup)}
 */
public class AddRemoveInParentHandler<VIEW extends ViewGroup> extends LayoutStatusHandler<VIEW> {
    public ViewGroup parentView;
    public FrameLayout wrapper;

    public AddRemoveInParentHandler(@NonNull VIEW view, int heightPx) {
        super(view, heightPx);
    }

    @Override
    public boolean hide(@NonNull VIEW viewGroup) {
        // INVISIBLE keeps the view's layout space, so siblings do not shift when it is hidden.
        viewGroup.setVisibility(View.INVISIBLE);
        return true;
    }

    @Override
    public boolean show(@NonNull VIEW viewGroup) {
        viewGroup.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public void placeView(@NonNull View contentView, @NonNull VIEW viewGroup,int heightPx) {
        parentView = (ViewGroup) viewGroup.getParent();
        if (parentView instanceof ViewPager || parentView instanceof AdapterView
                || parentView instanceof RecyclerView) {
            throw new IllegalArgumentException("AddRemoveInParentStatusHandler 不能在parent为 "+parentView.getClass().getSimpleName()+"中使用");
        }

        // The wrapper is made once and reused across placements.
        if (wrapper == null) {
            wrapper = new FrameLayout(contentView.getContext());
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                heightPx);
        params.gravity = Gravity.TOP;
        wrapper.addView(contentView,params);
        // The wrapper is added as the parent's last child at full size; placing again before
        // detachView fails, because Android refuses a child that already has a parent.
        parentView.addView(wrapper,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void detachView(@NonNull View contentView, @NonNull VIEW viewGroup) {
          // The wrapper leaves the parent and the content leaves the wrapper, and both steps are
          // needed before the next placeView can add them again.
          parentView.removeView(wrapper);
          wrapper.removeView(contentView);
    }


}
