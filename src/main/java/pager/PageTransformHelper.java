package pager;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/**
 * Sets how the pages of a ViewPager move when switched. DEFAULT keeps the pager's own slide.
 */
public class PageTransformHelper {
    public static final int DEFAULT = 0;

    public PageTransformHelper(Context context) {
    }

    public void attach(ViewPager viewPager, int type) {
        viewPager.setPageTransformer(false, null);
    }
}
