// Stand-in for SpringView (liaoinstan; not served by the registry): only what this app calls.
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container: its content (the first child) can be pulled down at its top to refresh
 * (header) or up at its bottom to load more (footer). Past the header/footer height a release starts
 * the listener's onRefresh/onLoadmore; onFinishFreshAndLoad() springs the content back.
 */
public class SpringView extends FrameLayout {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /** A header or footer: makes its view and follows the pull and the loading. */
    public abstract static class DragHander {
        public abstract View createHeaderView(LayoutInflater inflater, android.view.ViewGroup parent);

        /** The view is pulled out by offset pixels. */
        public abstract void onPullMove(View view, int offset);

        /** Released past the threshold: refreshing/loading starts. */
        public abstract void onRefreshStart(View view);

        /** The pull has passed (true) or is back under (false) the threshold. */
        public abstract void showLoadingAnimation(View view, boolean show);

        public abstract void startLoading();

        public abstract void stopLoading();
    }

    private static final float DAMPING = 0.5f;
    private OnFreshListener listener;
    private DragHander header, footer;
    private View headerView, footerView, contentView;
    private boolean enableHeader = true, enableFooter = true;
    private boolean loading;
    private boolean pastThreshold;
    private float downY, lastY;
    private float offset; // > 0: header pulled out, < 0: footer pulled out
    private final int touchSlop;
    private ValueAnimator animator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) contentView = getChildAt(0);
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DragHander header) {
        if (headerView != null) removeView(headerView);
        this.header = header;
        headerView = header.createHeaderView(LayoutInflater.from(getContext()), this);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        headerView.setVisibility(INVISIBLE);
    }

    public void setFooter(DragHander footer) {
        if (footerView != null) removeView(footerView);
        this.footer = footer;
        footerView = footer.createHeaderView(LayoutInflater.from(getContext()), this);
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        footerView.setVisibility(INVISIBLE);
    }

    public void setEnableHeader(boolean enableHeader) {
        this.enableHeader = enableHeader;
    }

    public void setEnableFooter(boolean enableFooter) {
        this.enableFooter = enableFooter;
    }

    /** Ends refreshing or loading: the header/footer stops and the content springs back. */
    public void onFinishFreshAndLoad() {
        if (loading) {
            loading = false;
            DragHander h = offset > 0 ? header : footer;
            if (h != null) h.stopLoading();
        }
        animateTo(0);
    }

    public void onFinishFreshAndLoadDelay(int delay) {
        postDelayed(this::onFinishFreshAndLoad, delay);
    }

    /** Starts a header refresh from code, as a pull past the header does. */
    public void callFresh() {
        if (loading) return;
        loading = true;
        if (headerView != null && header != null) {
            headerView.setVisibility(VISIBLE);
            animateTo(headerView.getHeight());
            header.onRefreshStart(headerView);
            header.startLoading();
        }
        if (listener != null) listener.onRefresh();
    }

    private View content() {
        if (contentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) return contentView = child;
            }
        }
        return contentView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || loading) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableHeader && header != null && !content.canScrollVertically(-1)) return true;
                if (dy < -touchSlop && enableFooter && footer != null && !content.canScrollVertically(1)) return true;
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                float next = offset + (ev.getY() - lastY) * DAMPING;
                lastY = ev.getY();
                if (!enableHeader || header == null) next = Math.min(next, 0);
                if (!enableFooter || footer == null) next = Math.max(next, 0);
                moveTo(next);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void moveTo(float value) {
        offset = value;
        View content = content();
        if (content != null) content.setTranslationY(offset);
        boolean up = offset < 0;
        View view = up ? footerView : headerView;
        View other = up ? headerView : footerView;
        DragHander h = up ? footer : header;
        if (other != null) other.setVisibility(INVISIBLE);
        if (view == null || h == null) return;
        view.setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
        view.setTranslationY(up ? view.getHeight() + offset : offset - view.getHeight());
        h.onPullMove(view, (int) Math.abs(offset));
        boolean past = Math.abs(offset) >= view.getHeight() && view.getHeight() > 0;
        if (past != pastThreshold && !loading) {
            pastThreshold = past;
            h.showLoadingAnimation(view, past);
        }
    }

    private void release() {
        boolean up = offset < 0;
        View view = up ? footerView : headerView;
        DragHander h = up ? footer : header;
        if (view != null && h != null && pastThreshold) {
            loading = true;
            pastThreshold = false;
            animateTo(up ? -view.getHeight() : view.getHeight());
            h.onRefreshStart(view);
            h.startLoading();
            if (listener != null) {
                if (up) listener.onLoadmore();
                else listener.onRefresh();
            }
        } else {
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveTo((float) a.getAnimatedValue()));
        animator.start();
    }
}
