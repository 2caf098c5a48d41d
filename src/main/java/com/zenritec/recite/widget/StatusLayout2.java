/*
 * Shows a full-size overlay that switches between a loading, an error and an empty state, inside a
 * layout that starts hidden. Each state view is inflated, or taken from a custom view, the first
 * time its state is shown, then kept and reused. showView keeps at most one state view as a child,
 * and hide removes that child and hides the layout again. Most settings are read only when a state
 * view is first built, so set them before the first show of that state. The loading state runs a
 * shimmer effect, and the error and empty states stop it.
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
import android.widget.ImageView;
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
 * 网络加载失败以及Loading图层
 */
public final class StatusLayout2 extends FrameLayout {
    /**
     * Each of these three state views is null until its show method first builds it, and it is
     * kept after hide so the next show reuses it.
     */
    public android.view.View loadingView;
    public android.view.View errorView;
    public android.view.View emptyView;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * The child now on screen, or null after hide. showView compares against it to skip re-adding
     * the same view.
     */
    public android.view.View currentView;
    public android.view.View customLoadingView;
    public android.view.View customErrorView;
    public android.view.View customEmptyView;
    public String emptyActionText;
    public View.OnClickListener backListener;
    /**
     * Read only when the default error layout is first inflated, so changes after the first
     * showError have no effect.
     */
    public int backViewVisibility = VISIBLE;
    public int retryViewVisibility = VISIBLE;
    public @LayoutRes
    int errorLayoutRes = R.layout.view_status_error;
    public @LayoutRes
    int emptyLayoutRes = R.layout.view_status_empty2;
    public @LayoutRes
    int loadingLayoutRes = R.layout.view_status_loading;
    public boolean statusBarPadding;
    public String emptyString = null;
    public String emptyString2 = null;
    /**
     * -1 keeps the image defined in the empty layout. Any other value is set on the icon when the
     * empty view is built.
     */
    public int emptyImgRes = -1;
    public int emptyImgRes2 = -1;
    public int netErrorImgRes = -1; //网络异常icon
    /**
     * -100000000 means no custom colour was set, and updateBackground then uses the theme's
     * color_background.
     */
    public int bgColor = -100000000;
    public RetryListener retryListener;
    public View emptyBottomView;

    public boolean forceDark;

    public StatusLayout2(@NonNull Context context) {
        this(context, null);
    }

    public StatusLayout2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void setOnRetryListener(StatusLayout.OnRetryListener onRetryListener) {

    }

    private void onRetryClicked(View view) {
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }

    private void onBackClicked(View view) {
        if (backListener != null) {
            backListener.onClick(view);
        }
    }

    public int getNetErrorImgRes() {
        return netErrorImgRes;
    }

    /**
     * Only styleable indexes 0 and 1 are taken from getIndex, so a layout overrides just the
     * attributes it sets and the field defaults stay for the rest.
     */
    public final void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAtt) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.StatusLayout, 0, 0);
        int indexCount = attributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = attributes.getIndex(i);
            // 0: empty layout, 1: error layout
            if (index == 0) {
                emptyLayoutRes = attributes.getResourceId(index, emptyLayoutRes);
            } else if (index == 1) {
                errorLayoutRes = attributes.getResourceId(index, errorLayoutRes);
            }
        }

        // 2: pad for the status bar
        statusBarPadding = attributes.getBoolean(2, false);
        // With the flag on, the top padding equals the status bar height, so content starts below
        // the status bar.
        if (statusBarPadding) {
            setPadding(0, ScreenUtils2.getStatusBarHeight(getContext()), 0, 0);
        }
        attributes.recycle();

        setBackgroundColor(ResourceUtils.getColor(R.color.color_background));
        // The overlay starts hidden, and being clickable lets it take touches while shown so they
        // do not reach views behind it.
        setVisibility(View.GONE);
        setClickable(true);
    }

    /**
     * Needs shimmerLayout to be set, so it is called only from showLoading right after the lookup
     * in the loading layout.
     */
    public final void initShimmer() {
        Shimmer.Builder shimmer = new Shimmer.AlphaHighlightBuilder();
        shimmer.setBaseAlpha(0.5f).setDuration(1500)
                .setIntensity(0.1f).setDropoff(0.1f)
                .setTilt(0f).setShape(0);
        shimmerLayout.setShimmer(shimmer.build());
    }

    public final void updateBackground() {
        // Worked case: after setBgColor(0xFFFFFFFF), bgColor is no longer the sentinel, so that
        // colour is applied in place of the resource colour.
        if (bgColor == -100000000) {
            setBackgroundColor(ResourceUtils.getColor(R.color.color_background));
        } else {
            setBackgroundColor(bgColor);
        }
    }

    public final void showEmpty() {
        setVisibility(View.VISIBLE);
        if (emptyView == null) {
            if (customEmptyView != null) {
                emptyView = customEmptyView;
            } else {
                // This overwrites emptyLayoutRes for good, so the dark layout stays selected even
                // if forceDark is later turned off.
                if (forceDark) {
                    emptyLayoutRes = R.layout.view_status_empty_dark;
                }
                emptyView = LayoutInflater.from(getContext()).inflate(emptyLayoutRes, this, false);
                TextView emptyTipText = emptyView.findViewById(R.id.sv_empty_tip);
                // An empty or null string leaves the text from the layout, and the same holds for
                // the second text below.
                if (!TextUtils.isEmpty(emptyString)) {
                    emptyTipText.setText(emptyString);
                }
                TextView emptyText2 = emptyView.findViewById(R.id.tv_empty_text2);
                if (!TextUtils.isEmpty(emptyString2)) {
                    emptyText2.setText(emptyString2);
                }

                // The bottom view replaces whatever the action container holds, and the container
                // is made visible, since it may be hidden in the layout.
                if (emptyBottomView != null) {
                    ViewGroup container = emptyView.findViewById(R.id.sv_action_container);
                    container.removeAllViews();
                    container.addView(emptyBottomView);
                    container.setVisibility(View.VISIBLE);
                }

                if (emptyView != null) {
                    ImageView emptyIcon = emptyView.findViewById(R.id.sv_empty_icon);
                    if (emptyImgRes != -1) {
                        emptyIcon.setImageResource(emptyImgRes);
                    }
                    ImageView emptyImg2 = emptyView.findViewById(R.id.empty_img_2);
                    if (emptyImgRes2 != -1) {
                        emptyImg2.setImageResource(emptyImgRes2);
                    }
                }
            }
        }
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
        }
        showView(emptyView);
    }

    public void showError() {
        setVisibility(View.VISIBLE);
        // The error view is built once. Its message is set again on every call from the current
        // network availability.
        if (errorView == null) {
            if (customErrorView != null) {
                errorView = customErrorView;
            } else {
                if (forceDark) {
                    errorLayoutRes = R.layout.view_status_error_dark;
                }
                errorView = LayoutInflater.from(getContext()).inflate(errorLayoutRes, this, false);
                View retry = errorView.findViewById(R.id.sv_error_retry);
                retry.setVisibility(retryViewVisibility);
                retry.setOnClickListener(this::onRetryClicked);
                errorView.findViewById(R.id.sv_back).setOnClickListener(this::onBackClicked);
                errorView.findViewById(R.id.sv_back).setVisibility(backViewVisibility);
            }
        }
        // The message is not set on a custom error view, because it may not contain sv_desc.
        if (errorView != customErrorView) {
            TextView errorText = errorView.findViewById(R.id.sv_desc);
            // When connected the message blames the server, and otherwise it asks the user to
            // check the network settings.
            if (NetworkUtils2.isConnected()) {
                errorText.setText("服务器开小差了...");
            } else {
                errorText.setText("网络连接异常，请检查网络设置");
            }
        }

        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
        }

        showView(errorView);
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);
        if (loadingView == null) {
            loadingView = LayoutInflater.from(getContext()).inflate(loadingLayoutRes, this, false);
            shimmerLayout = loadingView.findViewById(R.id.shimmer_layout);
            initShimmer();
            // A custom loading view replaces the shimmer's children, so it gets the shimmer effect
            // too.
            if (customLoadingView != null) {
                shimmerLayout.removeAllViews();
                shimmerLayout.addView(customLoadingView);
            }
        }

        shimmerLayout.startShimmer();

        showView(loadingView);
        // This must come after showView, because showView's updateBackground would otherwise paint
        // the background over the transparent one.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
    }

    public final void hide() {
        setVisibility(View.GONE);
        // The shimmer is stopped only if it is running.
        if (shimmerLayout != null && shimmerLayout.isShimmerStarted()) {
            shimmerLayout.stopShimmer();
        }
        removeAllViews();
        // Clearing currentView makes the next showView add its view again, even if it is the same
        // view shown before hide.
        currentView = null;
    }

    public final void showView(@NonNull View view) {
        Objects.requireNonNull(view);
        // The background is applied again even when the view has not changed, so a colour set with
        // setBgColor takes effect on the next show.
        updateBackground();
        // 如果传入View与当前已显示View未变化则不调用removeAllViews
        if (currentView == view) {
            return;
        }
        removeAllViews();
        currentView = view;
        addView(currentView);
    }

    public interface RetryListener {
        void onRetry();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        updateBackground();
    }

    public void setCustomEmptyView(View customEmptyView) {
        this.customEmptyView = customEmptyView;
    }

    public void setEmptyString(String emptyString) {
        this.emptyString = emptyString;
    }

    public void setEmptyString2(String emptyString2) {
        this.emptyString2 = emptyString2;
    }

    public void setEmptyImgRes(int emptyImgRes) {
        this.emptyImgRes = emptyImgRes;
    }

    public void setEmptyImgRes2(int emptyImgRes) {
        this.emptyImgRes2 = emptyImgRes;
    }

    public void setNetErrorImgRes(int netErrorImgRes) {
        this.netErrorImgRes = netErrorImgRes;
    }

    public void setOnRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public void setRetryViewVisibility(int retryViewVisibility) {
        this.retryViewVisibility = retryViewVisibility;
    }

    public void setBackListener(OnClickListener backListener) {
        this.backListener = backListener;
    }

    public void setEmptyBottomView(View emptyBottomView) {
        this.emptyBottomView = emptyBottomView;
    }

    public void setCustomErrorView(View customErrorView) {
        this.customErrorView = customErrorView;
    }

    public void setCustomLoadingView(View customLoadingView) {
        this.customLoadingView = customLoadingView;
    }

    public void setForceDark(boolean forceDark) {
        this.forceDark = forceDark;
    }

    public void setBackViewVisibility(int backViewVisibility) {
        this.backViewVisibility = backViewVisibility;
    }

    public void setEmptyActionText(String emptyActionText) {
        this.emptyActionText = emptyActionText;
    }

}
