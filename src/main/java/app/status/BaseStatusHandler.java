/*
 * Switches a container between four display states (content, loading, error and empty, coded 0 to
 * 3) through abstract canShow and canHide hooks that subclasses implement per container. Each show
 * method goes through switchState, which asks the hide hook for the current state and then the
 * show hook for the target. Only when both return true does it notify listeners, request insets
 * and record the new state. A state's view can't be replaced while that state is displayed.
 */
package app.status;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenritec.recite.course.common.status_handler.StatusHandler;

import java.util.ArrayList;

public abstract class BaseStatusHandler<VIEW extends ViewGroup> implements StatusHandler {
    public VIEW layout;
    /**
     * Notified in insertion order on each successful switch; a listener added twice is called
     * twice.
     */
    public ArrayList<StatusListener> listeners = new ArrayList<>();
    // 状态：0 内容，1 加载中，2 错误，3 空
    public int state = 0;
    public View loadingView, errorView, emptyView;

    public BaseStatusHandler(@NonNull VIEW layout) {
        this.layout = layout;
    }

    @Override
    public void setLoadingView(View loadingView) {
        // Replacing the loading view while loading is shown throws, so set it before showing
        // loading or after leaving it.
        if (state == 1) {
            throw new IllegalStateException("不能在当前展示状态修改展示view");
        }
        this.loadingView = loadingView;
    }

    public abstract boolean canShowContent(@NonNull VIEW layout);

    public abstract boolean canShowEmpty(@NonNull View emptyView, @NonNull VIEW layout);

    public abstract boolean canShowError(@NonNull View errorView, @NonNull VIEW layout);

    public abstract boolean canShowLoading(@NonNull View loadingView, @NonNull VIEW layout);

    public abstract boolean canHideEmpty(@NonNull View emptyView, @NonNull VIEW layout);

    public abstract boolean canHideError(@NonNull View errorView, @NonNull VIEW layout);

    public abstract boolean canHideLoading(@NonNull View loadingView, @NonNull VIEW layout);

    public abstract boolean canHideContent(@NonNull VIEW layout);

    @Override
    public void setEmptyView(View emptyView) {
        if (state == 3) {
            throw new IllegalStateException("不能在当前展示状态修改展示view");
        }
        this.emptyView = emptyView;
    }

    @Override
    public void setErrorView(View errorView) {
        if (state == 2) {
            throw new IllegalStateException("不能在当前展示状态修改展示view");
        }
        this.errorView = errorView;
    }

    /**
     * A missing layout or an unknown code gives false; for states 1 to 3 a null view also gives
     * false without calling the hook.
     */
    public final boolean canShowState(int status) {
        if (layout == null) return false;
        switch (status) {
            case 0:
                return canShowContent(layout);
            case 3:
                return emptyView != null && canShowEmpty(emptyView, layout);
            case 2:
                return errorView != null && canShowError(errorView, layout);
            case 1:
                return loadingView != null && canShowLoading(loadingView, layout);
        }
        return false;
    }

    public final boolean canHideState(int status) {
        if (layout == null) return false;
        switch (status) {
            case 0:
                return canHideContent(layout);
            case 3:
                return emptyView != null && canHideEmpty(emptyView, layout);
            case 2:
                return errorView != null && canHideError(errorView, layout);
            case 1:
                return loadingView != null && canHideLoading(loadingView, layout);
        }
        return false;
    }

    /**
     * Example: from content (0) to loading (1) with no loading view set, the content hide hook
     * runs; if it returns true, canShowState(1) is false, so content is shown again and the call
     * returns, or IllegalArgumentException is thrown if that fails. If the hide hook returns
     * false, nothing changes and no listener is told.
     */
    public final void switchState(int lastState, int currentState) {
        if (lastState == currentState) return;
        if (canHideState(lastState)) {
            if (canShowState(currentState)) {
                // Listeners run before state is updated, so getStatus inside a listener still
                // returns the old code.
                for (StatusListener listener : listeners)
                    listener.onStatusChanged(lastState, currentState);
                layout.requestApplyInsets();//使状态生效
                state = currentState;
            } else {
                if (canShowState(lastState)) {
                    return;
                }
                throw new IllegalArgumentException("状态不能前进，也不能恢复");
            }
        }
    }

    /**
     * Each show method switches from the current state; asking for the state already shown returns
     * at once in switchState.
     */
    @Override
    public final void showError(CharSequence errStr) {
        switchState(state, 2);

    }

    @Override
    public final void showEmpty(String emptyStr) {
        switchState(state, 3);
    }

    @Override
    public final void showContent() {
        switchState(state, 0);
    }

    @Override
    public final void showLoading() {
        switchState(state, 1);
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }

    @Override
    public View getEmptyView() {
        return emptyView;
    }

    @Override
    public int getStatus() {
        return state;
    }

    /**
     * ArrayList.remove drops only the first matching entry when a listener was added more than
     * once.
     */
    @Override
    public void removeStatusListener(StatusListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void clearStatusListeners() {
        listeners.clear();
    }

    @Override
    public void addStatusListener(StatusListener listener) {
        listeners.add(listener);
    }
}
