// Stand-in for youth Banner 1.x (not served by the registry): only what this app calls.
package com.youth.banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/** A Scroller whose scrolls all take the set duration (used to slow down a ViewPager's page changes). */
public class BannerScroller extends Scroller {
    private int duration = 800;

    public BannerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
