// Stand-in for BannerViewPager (zhpan; not served by the registry): only what this app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/** A ViewPager2 banner that pages by itself every few seconds while its lifecycle is resumed. */
public class BannerViewPager<T> extends FrameLayout {
    /**
     * The paging interval is fixed at 3000 ms in this stub, which has no setter for it; the
     * library uses the same default but lets it be changed with setInterval.
     */
    private static final long INTERVAL = 3000;
    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    private boolean looping;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getListSize() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Pages only between ON_RESUME and ON_PAUSE of the lifecycle; stops for good at ON_DESTROY. */
    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                startLoop();
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                stopLoop();
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public void create() {
        viewPager.setAdapter(adapter);
        startLoop();
    }

    /** Replaces the pages and starts again from the first one. */
    public void refreshData(List<? extends T> list) {
        if (adapter == null) return;
        adapter.setData(list);
        adapter.notifyDataSetChanged();
        int size = adapter.getListSize();
        viewPager.setCurrentItem(size > 1 ? size * (BaseBannerAdapter.LOOPS / 2) : 0, false);
        stopLoop();
        startLoop();
    }

    private void startLoop() {
        if (looping || adapter == null) return;
        looping = true;
        handler.postDelayed(next, INTERVAL);
    }

    private void stopLoop() {
        looping = false;
        handler.removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) stopLoop();
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) startLoop();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoop();
    }
}
