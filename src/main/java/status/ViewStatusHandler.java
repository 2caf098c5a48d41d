package status;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import app.status.BaseStatusHandler;

/**
 * A status handler that shows the loading, error and empty views by attaching them to the layout
 * and hiding the layout's own children (the content) meanwhile.
 */
public abstract class ViewStatusHandler<VIEW extends ViewGroup> extends BaseStatusHandler<VIEW> {

    /** Visibility of each content child when it was hidden, restored by showLayout. */
    private final Map<View, Integer> hiddenChildren = new HashMap<>();

    public ViewStatusHandler(@NonNull VIEW layout) {
        super(layout);
    }

    public abstract boolean hide(@NonNull VIEW layout);

    public abstract boolean show(@NonNull VIEW layout);

    public abstract void attachView(@NonNull View contentView, @NonNull VIEW layout);

    public abstract void detachView(@NonNull View contentView, @NonNull VIEW layout);

    /** Makes the children invisible; they keep their space. */
    public void hideLayout(@NonNull ViewGroup layout) {
        hideChildren(layout, View.INVISIBLE);
    }

    /** Takes the children out of the linear layout's flow, so an attached view takes their place. */
    public void hideLinearLayout(@NonNull LinearLayout layout) {
        hideChildren(layout, View.GONE);
    }

    /** Gives the hidden children back the visibility they had. */
    public void showLayout(@NonNull ViewGroup layout) {
        for (Map.Entry<View, Integer> entry : hiddenChildren.entrySet()) {
            entry.getKey().setVisibility(entry.getValue());
        }
        hiddenChildren.clear();
    }

    private void hideChildren(ViewGroup layout, int visibility) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child == loadingView || child == errorView || child == emptyView || hiddenChildren.containsKey(child)) {
                continue;
            }
            hiddenChildren.put(child, child.getVisibility());
            child.setVisibility(visibility);
        }
    }

    @Override
    public boolean canShowContent(@NonNull VIEW layout) {
        return show(layout);
    }

    @Override
    public boolean canHideContent(@NonNull VIEW layout) {
        return hide(layout);
    }

    @Override
    public boolean canShowEmpty(@NonNull View emptyView, @NonNull VIEW layout) {
        attachView(emptyView, layout);
        return true;
    }

    @Override
    public boolean canShowError(@NonNull View errorView, @NonNull VIEW layout) {
        attachView(errorView, layout);
        return true;
    }

    @Override
    public boolean canShowLoading(@NonNull View loadingView, @NonNull VIEW layout) {
        attachView(loadingView, layout);
        return true;
    }

    @Override
    public boolean canHideEmpty(@NonNull View emptyView, @NonNull VIEW layout) {
        detachView(emptyView, layout);
        return true;
    }

    @Override
    public boolean canHideError(@NonNull View errorView, @NonNull VIEW layout) {
        detachView(errorView, layout);
        return true;
    }

    @Override
    public boolean canHideLoading(@NonNull View loadingView, @NonNull VIEW layout) {
        detachView(loadingView, layout);
        return true;
    }
}
