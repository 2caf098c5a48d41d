// Stand-in for zhpan viewpagerindicator (not served by the registry): only what this app uses (a view in layouts;
// the sample pager sets slider sizes and links it to a ViewPager2: one rounded slider per page, the selected one wider;
// GymImprovementPreActivity also sets the slider colours and gap, and leaves the height to the view).
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float normalWidth;
    private float checkedWidth;
    private float sliderHeight;
    private int pageCount;
    private int current;
    private int normalColor = Color.LTGRAY;
    private int checkedColor = Color.DKGRAY;
    private float sliderGap = -1;
    private int indicatorStyle;
    private int slideMode;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        invalidate();
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setSliderGap(float sliderGap) {
        this.sliderGap = sliderGap;
        invalidate();
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        invalidate();
    }

    public void setupWithViewPager(ViewPager2 pager) {
        pageCount = pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
        current = pager.getCurrentItem();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                pageCount = pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a slider height set, the sliders take the view's height.
        float height = sliderHeight > 0 ? sliderHeight : getHeight();
        if (pageCount <= 1 || height <= 0) {
            return;
        }
        // Gap between sliders is the set gap, else the normal width; the row is centred in the view.
        float gap = sliderGap >= 0 ? sliderGap : normalWidth;
        float total = normalWidth * (pageCount - 1) + checkedWidth + gap * (pageCount - 1);
        float x = (getWidth() - total) / 2f;
        float top = (getHeight() - height) / 2f;
        for (int i = 0; i < pageCount; i++) {
            float w = i == current ? checkedWidth : normalWidth;
            paint.setColor(i == current ? checkedColor : normalColor);
            rect.set(x, top, x + w, top + height);
            canvas.drawRoundRect(rect, height / 2f, height / 2f, paint);
            x += w + gap;
        }
    }
}
