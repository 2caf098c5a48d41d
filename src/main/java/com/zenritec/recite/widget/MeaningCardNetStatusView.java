/*
 * A scrolling container that shows either a network error panel or a shimmering loading panel.
 * Each panel is inflated once, from its ViewStub, on first use. onFinishInflate finds both stubs,
 * so the view must come from a layout that holds them before any show method is called. Showing
 * one panel hides the other. Showing loading starts the shimmer, showing the error stops it, and
 * hideNetStatus only hides the whole view. The error views and the retry listener are wired inside
 * showNetError, so setErrorText needs an error shown first and setRetryListener takes effect at
 * the next error display.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenritec.recite.R;

/**
 * 网络错误/加载view
 */
public class MeaningCardNetStatusView extends NestedScrollView {

    /**
     * Both stubs are found in onFinishInflate, and each is replaced by its inflated layout the
     * first time it is used.
     */
    public ViewStub errorStub, loadingStub;
    /**
     * setRetryListener only stores this; it is attached to the retry button on the next
     * showNetError.
     */
    public View.OnClickListener retryClickListener;//点击重试button
    public LinearLayout errorContainer;//错误布局
    public ShimmerFrameLayout loadingContainer;//加载布局
    public ImageView loadingIcon;
    public TextView netDesc;
    public ImageView errorImage;
    public TextView retryButton;

    public MeaningCardNetStatusView(Context context) {
        super(context);
    }

    public MeaningCardNetStatusView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MeaningCardNetStatusView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets an alpha highlight over a half-transparent base with a 1500 ms sweep, and passes shape
     * 0 as given; loadingContainer must already be inflated.
     */
    public final void configShimmer() {
        Shimmer.Builder aBuilder = new Shimmer.AlphaHighlightBuilder();
        aBuilder.setBaseAlpha(0.5f)
                .setDuration(1500L)
                .setIntensity(0.1f)
                .setDropoff(0.1f)
                .setTilt(0.0f)
                .setShape(0);
        loadingContainer.setShimmer(aBuilder.build());
    }

    /**
     * netDesc and retryButton are only assigned in showNetError, so call this after an error has
     * been shown.
     */
    public void setErrorText(String desc, String btnText) {
        netDesc.setText(desc);
        retryButton.setText(btnText);
    }

    public final void showNetError(int imageId, int errorDescColor) {
        setVisibility(VISIBLE);
        // A ViewStub has a parent only until it is inflated, so the error layout is inflated on
        // the first call and reused afterwards.
        if (errorStub.getParent() != null) {
            errorContainer = (LinearLayout) errorStub.inflate();
        }
        if (errorContainer == null)
            return;
        errorContainer.setVisibility(VISIBLE);

        // loadingContainer is null if loading was never shown; otherwise it is hidden and its
        // shimmer stopped.
        if (loadingContainer != null) {
            loadingContainer.setVisibility(GONE);
            if (loadingContainer.isShimmerStarted()) {
                loadingContainer.stopShimmer();
            }
        }
        // These views are looked up again on each call, after inflation, so the fields point into
        // the inflated error layout.
        retryButton = findViewById(R.id.tv_net_retry);
        errorImage = findViewById(R.id.iv_net_error);
        netDesc = findViewById(R.id.tv_net_desc);
        errorImage.setImageResource(imageId);
        netDesc.setTextColor(ContextCompat.getColor(getContext(), errorDescColor));
        // With no listener stored, the button keeps any listener it was given before.
        if (retryClickListener == null)
            return;
        retryButton.setOnClickListener(retryClickListener);

    }

    public void hideNetStatus() {
        setVisibility(GONE);
    }

    public void showErrorLight() {
        showNetError(R.drawable.icon_net_error, R.color.color_66ffffff);
    }

    public void showErrorGrey() {
        showNetError(R.drawable.icon_net_error, R.color.color_bdbdc7);
    }

    public void showLoadingDark() {
        setVisibility(VISIBLE);
        // The icon and shimmer are set only on first inflation, so whichever of the dark or white
        // variants runs first decides the icon for all later calls.
        if (loadingStub.getParent() != null) {
            loadingContainer = (ShimmerFrameLayout) loadingStub.inflate();
            loadingIcon = loadingContainer.findViewById(R.id.ic_loading);
            loadingIcon.setImageResource(R.drawable.meaning_card_loading_dark);
            configShimmer();
        }
        if (loadingContainer == null) return;
        loadingContainer.setVisibility(VISIBLE);
        if (errorContainer != null) {
            errorContainer.setVisibility(GONE);
        }
        // The shimmer starts on every call; only showNetError stops it.
        loadingContainer.startShimmer();
    }

    public void showLoadingWhite() {
        setVisibility(VISIBLE);
        if (loadingStub.getParent() != null) {
            loadingContainer = (ShimmerFrameLayout) loadingStub.inflate();
            loadingIcon = loadingContainer.findViewById(R.id.ic_loading);
            loadingIcon.setImageResource(R.drawable.meaning_card_loading_white);
            configShimmer();
        }
        if (loadingContainer == null) return;
        loadingContainer.setVisibility(VISIBLE);
        if (errorContainer != null) {
            errorContainer.setVisibility(GONE);
        }
        loadingContainer.startShimmer();
    }

    public void setRetryListener(OnClickListener retryListener) {
        retryClickListener = retryListener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation has finished, so the stubs are looked up here rather
        // than in the constructors.
        errorStub = findViewById(R.id.ll_net_error_container);
        loadingStub = findViewById(R.id.ll_net_loading_container);
    }
}
