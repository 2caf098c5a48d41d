/*
 * Feeds a ViewPager with one ImageView per drawable resource id in the array, in array order. Each
 * page is created when the pager asks for it and removed when the pager drops it. A null array
 * gives zero pages.
 */
package com.zenritec.recite;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages of the onboarding guide: one full-size picture per page, in the order given.
 */
public class GuideAdapter extends PagerAdapter {

    private final Context context;
    private final int[] pageImages;

    public GuideAdapter(Context context, int[] pageImages) {
        this.context = context;
        this.pageImages = pageImages;
    }

    @Override
    public int getCount() {
        return pageImages == null ? 0 : pageImages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key object, so an identity check is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is built on each call; pages are not recycled.
        ImageView imageView = new ImageView(context);
        // CENTER_CROP fills the whole page and crops the edges when the picture's aspect ratio
        // differs from the page's.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(pageImages[position]);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the ImageView that instantiateItem returned, hence the cast.
        container.removeView((View) object);
    }
}
