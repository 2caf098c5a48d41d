/*
 * Picks a container-specific BaseStatusHandler subclass from the layout's type and forwards every
 * StatusHandler call to it. The choice tests LinearLayout, FrameLayout, ConstraintLayout and
 * RelativeLayout in that order and falls back to AddRemoveInParentHandler for any other ViewGroup.
 * The int passed along is either the caller's value or MATCH_PARENT. The constructors that take a
 * click listener also create and install the error, loading and empty views and attach the
 * listener as the error view's retry action. showError and showEmpty first copy their text onto
 * views that implement DescribableView, then let the delegate switch state.
 */
package app.status;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenritec.recite.course.common.status_handler.EmptyView;
import com.zenritec.recite.course.common.status_handler.ErrorView;
import com.zenritec.recite.course.common.status_handler.SimpleEmptyView;
import com.zenritec.recite.course.common.status_handler.StatusHandler;
import com.zenritec.recite.share.widget.LoadingView;

import app.view.attach.AddRemoveInParentHandler;
import app.view.attach.ConstraintLayoutHandler;
import app.view.attach.FrameLayoutHandler;
import app.view.attach.LinearLayoutHandler;
import app.view.attach.RelativeLayoutHandler;

// 状态管理类
public class StatusViewManager implements StatusHandler {
    /**
     * Set by each constructor through a setup method and dereferenced by every other method;
     * calling a setup method again replaces the handler, so views, listeners and state held by the
     * old one are not carried over.
     */
    public BaseStatusHandler delegate;

    /**
     * Same type dispatch as setupDelegate, but hands the caller's inTopCenter value to the handler
     * instead of MATCH_PARENT.
     */
    public final void setupTopCenterDelegate(int inTopCenter, ViewGroup layout) {
        if (layout instanceof LinearLayout) {
            delegate = new LinearLayoutHandler((LinearLayout) layout, inTopCenter);
        } else if (layout instanceof FrameLayout) {
            delegate = new FrameLayoutHandler((FrameLayout) layout, inTopCenter);
        } else if (layout instanceof ConstraintLayout) {
            delegate = new ConstraintLayoutHandler((ConstraintLayout) layout, inTopCenter);
        } else if (layout instanceof RelativeLayout) {
            delegate = new RelativeLayoutHandler((RelativeLayout) layout, inTopCenter);
        } else {
            delegate = new AddRemoveInParentHandler<>(layout,inTopCenter);
        }
    }

    /**
     * isSupportedLayout reports whether one of the four dedicated handlers, rather than the
     * fallback below, would be chosen here.
     */
    public final void setupDelegate(ViewGroup layout) {
        if (layout instanceof LinearLayout) {
            delegate = new LinearLayoutHandler((LinearLayout) layout, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (layout instanceof FrameLayout) {
            delegate = new FrameLayoutHandler((FrameLayout) layout, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (layout instanceof ConstraintLayout) {
            delegate = new ConstraintLayoutHandler((ConstraintLayout) layout, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (layout instanceof RelativeLayout) {
            delegate = new RelativeLayoutHandler((RelativeLayout) layout, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            delegate = new AddRemoveInParentHandler<>(layout, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void showError(CharSequence errorStr) {
        // A null text leaves the view's previous description in place; the text is set before the
        // switch, so it is already present when the view is shown.
        if (getErrorView() instanceof DescribableView && errorStr != null) {
            ((DescribableView) getErrorView()).setDesc(errorStr);
        }
        delegate.showError(errorStr);
    }

    @Override
    public void showEmpty(String emptyStr) {
        // Same order as showError: the description is updated first, then the delegate switches to
        // the empty state.
        if (getEmptyView() instanceof DescribableView && emptyStr != null) {
            ((DescribableView) getEmptyView()).setDesc(emptyStr);
        }
        delegate.showEmpty(emptyStr);
    }

    /**
     * True for exactly the four types that get a dedicated handler in the setup methods.
     */
    public static boolean isSupportedLayout(@NonNull ViewGroup layout) {
        return layout instanceof LinearLayout
            || layout instanceof FrameLayout
            || layout instanceof RelativeLayout
            || layout instanceof ConstraintLayout;
    }

    public StatusViewManager(int in_top_center, @NonNull ViewGroup layout) {
        setupTopCenterDelegate(in_top_center, layout);
    }

    public StatusViewManager(@NonNull ViewGroup layout) {
        setupDelegate(layout);
    }

    /**
     * Builds the three views from the layout's context and wires onClick as the retry action; the
     * views are set while the state is still 0, so the setters' state checks can't throw here.
     */
    public StatusViewManager(boolean isFragment, @NonNull ViewGroup layout, View.OnClickListener onClick) {
        setupDelegate(layout);
        RetryErrorView retryErrorView = new RetryErrorView(layout.getContext());
        LoadingView loadingView = new LoadingView(layout.getContext(), null);
        SimpleEmptyView emptyView = new SimpleEmptyView(layout.getContext());
        retryErrorView.setRetryListener(onClick);
        setErrorView(retryErrorView);
        setLoadingView(loadingView);
        setEmptyView(emptyView);
    }

    /**
     * Like the constructor above, but with the caller's top-center value and ErrorView and
     * EmptyView in place of RetryErrorView and SimpleEmptyView.
     */
    public StatusViewManager(int in_top_center, @NonNull ViewGroup layout, View.OnClickListener onClick) {
        setupTopCenterDelegate(in_top_center, layout);
        ErrorView errorView = new ErrorView(layout.getContext());
        LoadingView loadingView = new LoadingView(layout.getContext(), null);
        EmptyView emptyView = new EmptyView(layout.getContext());
        errorView.setRetryListener(onClick);
        setErrorView(errorView);
        setLoadingView(loadingView);
        setEmptyView(emptyView);
    }

    /**
     * hasTopOp sets the top bar on both the error and the empty view before they are installed;
     * the loading view has no such option.
     */
    public StatusViewManager(@NonNull ViewGroup layout, boolean hasTopOp, View.OnClickListener onClick) {
        setupDelegate(layout);
        ErrorView errorView = new ErrorView(layout.getContext());
        errorView.showTopBar(hasTopOp);
        LoadingView loadingView = new LoadingView(layout.getContext(), null);
        EmptyView emptyView = new EmptyView(layout.getContext());
        emptyView.showTopBar(hasTopOp);
        errorView.setRetryListener(onClick);
        setErrorView(errorView);
        setLoadingView(loadingView);
        setEmptyView(emptyView);
    }

    /**
     * The delegate throws IllegalStateException if loading is the state currently shown.
     */
    @Override
    public void setLoadingView(View loadingView) {
        delegate.setLoadingView(loadingView);
    }

    @Override
    public View getErrorView() {
        return delegate.getErrorView();
    }

    @Override
    public View getLoadingView() {
        return delegate.getLoadingView();
    }

    @Override
    public void setEmptyView(View emptyView) {
        delegate.setEmptyView(emptyView);
    }

    @Override
    public View getEmptyView() {
        return delegate.getEmptyView();
    }

    @Override
    public int getStatus() {
        return delegate.getStatus();
    }

    @Override
    public void setErrorView(View errorView) {
        delegate.setErrorView(errorView);
    }

    @Override
    public void removeStatusListener(StatusListener listener) {
        delegate.removeStatusListener(listener);
    }

    @Override
    public void clearStatusListeners() {
        delegate.clearStatusListeners();
    }

    @Override
    public void addStatusListener(StatusListener listener) {
        delegate.addStatusListener(listener);
    }

    @Override
    public void showContent() {
        delegate.showContent();
    }

    /**
     * Like showContent, this passes no text and goes straight to the delegate's switch, which can
     * throw IllegalArgumentException when neither the target nor the previous state can be shown.
     */
    @Override
    public void showLoading() {
        delegate.showLoading();
    }
}
