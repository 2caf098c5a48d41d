/*
 * Overlays a page with one of three state views (loading, error or empty) and hides itself when
 * content is ready. Each state view is built the first time its show method runs, from a custom
 * view if one was set or else from a layout resource, and is then cached in a field. switchToView
 * puts the chosen view in as the only child and records it in currentView. Visibility, message
 * text and background are settled on each call. Settings read during that first build (layouts,
 * dark mode, retry and back visibility, empty text, bottom view) take effect only if set before
 * the state is first shown.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.Objects;

/**
 * 在加载中、错误、空数据几种状态视图之间切换的布局
 */

public final class StatusLayout extends FrameLayout {

    @LayoutRes
    public int errorLayoutRes;

    @LayoutRes
    public int emptyLayoutRes;

    @LayoutRes
    public int loadingLayoutRes;

    /**
     * The child now on screen, or null after hide; switchToView compares against it to skip
     * re-adding the same view.
     */
    public View currentView;

    public View errorView;
    public View emptyView;
    public View loadingView;
    public View customEmptyView;
    public View customErrorView;
    public View customLoadingView;
    public View emptyBottomView;
    public boolean usePaddingTop;
    public boolean forceDark;
    public String emptyActionText;

    /**
     * These visibilities are applied to the error view's controls only when that view is inflated,
     * so changing them after the first showError has no effect.
     */
    public int retryViewVisibility = VISIBLE;
    public int backViewVisibility = VISIBLE;
    public int statusTextVisibility = VISIBLE;
    public OnRetryListener retryListener;
    public View.OnClickListener backListener;
    public String emptyString = null;
    public int emptyImgRes = -1;
    public int netErrorImgRes = -1;
    // -100000000 表示未设置背景色，使用默认背景色
    public int bgColor = -100000000;
    /**
     * Taken from the loading layout on the first showLoading and null before that, which is why
     * showEmpty, showError and hide check it.
     */
    public ShimmerFrameLayout shimmerLayout;

    private void onRetryClicked(View v) {
        if (null != retryListener) {
            retryListener.onRetry();
        }
    }

    private void onBackClicked(View v) {
        if (null != backListener) {
            backListener.onClick(v);
        }
    }

    public int getNetErrorImgRes() {
        return netErrorImgRes;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public final void initAttributes(@NonNull Context context,
                                @Nullable AttributeSet attrs,
                                int defStyleAtt) {

        errorLayoutRes = R.layout.view_status_error;
        emptyLayoutRes = R.layout.view_status_empty;
        loadingLayoutRes = R.layout.view_status_loading;

        // Only attributes present in the set are visited; styleable index 0 replaces the empty
        // layout and index 1 the error layout, while the loading layout cannot be changed this
        // way.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StatusLayout, 0, 0);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            if (attr == 0) {
                emptyLayoutRes = a.getResourceId(attr, emptyLayoutRes);
            } else if (attr == 1) {
                errorLayoutRes = a.getResourceId(attr, errorLayoutRes);
            }
        }
        // Index 2 is read as a boolean defaulting to false; when true, the top padding equals the
        // status bar height so the content sits below it.
        usePaddingTop = a.getBoolean(2, false);
        if (usePaddingTop) {
            setPadding(0, ScreenUtils2.getStatusBarHeight(getContext()), 0, 0);
        }
        a.recycle();
        setBackgroundColor(ResourceUtils.getColor(R.color.color_background));
        // Starts hidden; being clickable lets it consume touches while shown, so views underneath
        // do not receive them.
        setVisibility(GONE);
        setClickable(true);
    }

    public final void setupShimmer() {
        Shimmer.Builder builder = new Shimmer.AlphaHighlightBuilder();
        // An alpha highlight on a 1500 ms cycle with base alpha 0.5 and low intensity and dropoff.
        builder.setBaseAlpha(0.5f).setDuration(1500).setIntensity(0.1f).setDropoff(0.1f).setTilt(0).setShape(0);
        shimmerLayout.setShimmer(builder.build());
    }

    public final void applyBackground() {
        if (bgColor == -100000000) {
            setBackgroundColor(ResourceUtils.getColor(R.color.color_background));
        } else {
            setBackgroundColor(bgColor);
        }
    }

    public final void showEmpty() {
        setVisibility(VISIBLE);
        // Built once and then reused, so emptyString, emptyBottomView or forceDark changed
        // afterwards are not applied; a custom empty view is used as it is, without tip text or a
        // bottom view.
        if (emptyView == null) {
            if (customEmptyView != null) {
                emptyView = customEmptyView;
            } else {
                if (forceDark) {
                    emptyLayoutRes = R.layout.view_status_empty_dark;
                }
                emptyView = LayoutInflater.from(getContext()).inflate(emptyLayoutRes, this, false);
                if (!TextUtils.isEmpty(emptyString)) {
                    ((TextView) emptyView.findViewById(R.id.sv_empty_tip)).setText(emptyString);
                }
                if (null != emptyBottomView) {
                    // The bottom view replaces whatever the layout placed in the action container,
                    // and the container is made visible for it.
                    ViewGroup viewGroup = emptyView.findViewById(R.id.sv_action_container);
                    viewGroup.removeAllViews();
                    viewGroup.addView(emptyBottomView);
                    viewGroup.setVisibility(VISIBLE);
                }
            }
        }
        if (null != shimmerLayout) {
            shimmerLayout.stopShimmer();
        }
        switchToView(emptyView);
    }

    public void showError() {
        setVisibility(VISIBLE);
        if (errorView == null) {
            if (customErrorView != null) {
                errorView = customErrorView;
            } else {
                if (forceDark) {
                    errorLayoutRes = R.layout.view_status_error_dark;
                }
                errorView = LayoutInflater.from(getContext()).inflate(errorLayoutRes, this, false);

                View retryView = errorView.findViewById(R.id.sv_error_retry);
                retryView.setVisibility(retryViewVisibility);
                retryView.setOnClickListener((v) -> {
                    onRetryClicked(v);
                });
                errorView.findViewById(R.id.sv_back).setOnClickListener((v) -> {
                    onBackClicked(v);
                });
                errorView.findViewById(R.id.sv_back).setVisibility(backViewVisibility);
                TextView tvError = errorView.findViewById(R.id.sv_desc);
                tvError.setVisibility(statusTextVisibility);
            }
        }
        // The message is recomputed on each call, so it follows the connection state at that
        // moment; a custom error view keeps its own text.
        if (errorView != customErrorView) {
            TextView tvError = errorView.findViewById(R.id.sv_desc);
            /**
             * 服务器挂了的情况下，判断是否网络有问题，如果网络没问题，说明是服务器的问题，提示服务器挂了
             * */
            if (NetworkUtils2.isConnected()) {
                tvError.setText("服务器开小差了...");
            } else {
                tvError.setText("网络连接异常，请检查网络设置");
            }
        }
        if (null != shimmerLayout) {
            shimmerLayout.stopShimmer();
        }
        switchToView(errorView);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        if (loadingView == null) {
            loadingView = LayoutInflater.from(getContext())
                    .inflate(loadingLayoutRes, this, false);
            shimmerLayout = loadingView.findViewById(R.id.shimmer_layout);
            setupShimmer();
            if (customLoadingView != null) {
                // A custom loading view replaces the shimmer's children, so it is drawn with the
                // shimmer effect.
                shimmerLayout.removeAllViews();
                shimmerLayout.addView(customLoadingView);
            }
        }
        shimmerLayout.startShimmer();
        switchToView(loadingView);
        // Set after switchToView because switchToView has just applied the normal background; this
        // leaves the loading state transparent.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
    }

    /**
     * Removes the state view and forgets currentView but keeps the cached views, so the next show
     * call re-adds the same instance.
     */
    public final void hide() {
        setVisibility(GONE);
        if (shimmerLayout != null && shimmerLayout.isShimmerStarted()) {
            shimmerLayout.stopShimmer();
        }
        removeAllViews();
        currentView = null;
    }

    /**
     * Success hides the overlay, and failure shows the error view with its connection-dependent
     * message.
     */
    public void onRequestResult(boolean isOk) {
        if (isOk) {
            hide();
        } else {
            showError();
        }
    }

    public final void switchToView(@NonNull View targetView) {
        Objects.requireNonNull(targetView);
        // The background is reapplied even when the view is unchanged, which also restores the
        // normal colour when leaving the transparent loading state.
        applyBackground();
        if (currentView == targetView) {
            return;
        }
        removeAllViews();
        currentView = targetView;
        addView(targetView);
    }

    /**
     * Takes effect at once; passing -100000000 returns to the default colour.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        applyBackground();
    }


    public StatusLayout(@NonNull Context context) {
        this(context, null);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(@NonNull Context context,
                        @Nullable AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public void setBackListener(View.OnClickListener backListener) {
        this.backListener = backListener;
    }

    public void setBackViewVisibility(int backViewVisibility) {
        this.backViewVisibility = backViewVisibility;
    }

    public void setStatusTextVisibility(int statusTextVisibility) {
        this.statusTextVisibility = statusTextVisibility;
    }

    /**
     * Used only if set before the matching show method first runs, because after that the cached
     * view is reused; the same holds for the custom error and loading views.
     */
    public void setCustomEmptyView(View customEmptyView) {
        this.customEmptyView = customEmptyView;
    }

    public void setCustomErrorView(View customErrorView) {
        this.customErrorView = customErrorView;
    }

    public void setCustomLoadingView(View customLoadingView) {
        this.customLoadingView = customLoadingView;
    }

    public void setEmptyActionText(String emptyActionText) {
        this.emptyActionText = emptyActionText;
    }

    public void setEmptyBottomView(View emptyBottomView) {
        this.emptyBottomView = emptyBottomView;
    }

    public void setEmptyImgRes(int emptyImgRes) {
        this.emptyImgRes = emptyImgRes;
    }

    public void setEmptyString(String emptyString) {
        this.emptyString = emptyString;
    }

    public void setForceDark(boolean forceDark) {
        this.forceDark = forceDark;
    }

    public void setNetErrorImgRes(int netErrorImgRes) {
        this.netErrorImgRes = netErrorImgRes;
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.retryListener = onRetryListener;
    }

    public void setRetryViewVisibility(int retryViewVisibility) {
        this.retryViewVisibility = retryViewVisibility;
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
