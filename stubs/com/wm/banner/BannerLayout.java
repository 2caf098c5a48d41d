// Stand-in for the "wm" BannerLayout library (not identified, not served by the registry): only what this app calls.
package com.wm.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * An endless, auto-playing image pager: each image gets a page view from the image loader; a tap on a
 * page reports its index; dots at the bottom show the page (indicator/banner style 0 hides them).
 */
public class BannerLayout extends FrameLayout {
    private static final int LOOPS = 200;
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private ImageLoaderInterface imageLoader;
    private OnBannerListener onBannerListener;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private int style = 1;
    private int delayTime = 3; // seconds
    private boolean autoPlay = true;
    private boolean playing;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1 && playing) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                handler.postDelayed(this, delayTime * 1000L);
            }
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) onPageChangeListener.onPageScrolled(real(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator();
                if (onPageChangeListener != null) onPageChangeListener.onPageSelected(real(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) onPageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private int real(int position) {
        return images.isEmpty() ? 0 : position % images.size();
    }

    public void setBannerStyle(int bannerStyle) {
        style = bannerStyle;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        style = indicatorStyle;
    }

    /** Seconds between pages in auto play. */
    public void setDelayTime(int delayTime) {
        this.delayTime = Math.max(1, delayTime);
    }

    @SuppressWarnings("rawtypes")
    public void setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) images.addAll(imageUrls);
    }

    public void setLeftMargin(int left) {
        viewPager.setPadding(left, viewPager.getPaddingTop(), viewPager.getPaddingRight(), viewPager.getPaddingBottom());
    }

    public void setRightMargin(int right) {
        viewPager.setPadding(viewPager.getPaddingLeft(), viewPager.getPaddingTop(), right, viewPager.getPaddingBottom());
    }

    /** Left and right inset of the pages (the neighbours show at the sides). */
    public void setPageMargin(int margin) {
        setLeftMargin(margin);
        setRightMargin(margin);
    }

    /** Gap between two pages. */
    public void setPageSpacing(int spacing) {
        viewPager.setPageMargin(spacing);
    }

    public void setOnBannerListener(OnBannerListener listener) {
        onBannerListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    /** Builds the pages from the images set so far and starts auto play. */
    public void start() {
        viewPager.setAdapter(new Pages());
        int loops = images.size() > 1 ? LOOPS : 1;
        viewPager.setCurrentItem(images.size() * (loops / 2), false);
        updateIndicator();
        if (autoPlay) startAutoPlay();
    }

    public void startAutoPlay() {
        autoPlay = true;
        handler.removeCallbacks(next);
        playing = true;
        handler.postDelayed(next, delayTime * 1000L);
    }

    public void stopAutoPlay() {
        autoPlay = false;
        playing = false;
        handler.removeCallbacks(next);
    }

    /** Stops paging for a while (e.g. while the screen is hidden). */
    public void pause() {
        playing = false;
        handler.removeCallbacks(next);
    }

    public void resume() {
        if (autoPlay && !playing) startAutoPlay();
    }

    private void updateIndicator() {
        int n = style == 0 || images.size() < 2 ? 0 : images.size();
        if (indicator.getChildCount() != n) {
            indicator.removeAllViews();
            for (int i = 0; i < n; i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = lp.rightMargin = dp(3);
                indicator.addView(dot, lp);
            }
        }
        int current = real(viewPager.getCurrentItem());
        for (int i = 0; i < n; i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) pause();
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) resume();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(next);
    }

    private final class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size() > 1 ? images.size() * LOOPS : images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int index = real(position);
            View page = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(index), page);
            page.setOnClickListener(v -> {
                if (onBannerListener != null) onBannerListener.OnBannerClick(index);
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
