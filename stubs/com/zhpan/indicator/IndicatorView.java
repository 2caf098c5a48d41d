// Stand-in for zhpan viewpagerindicator (not served by the registry): only what this app uses (a view in layouts;
// the sample pager sets slider sizes and links it to a ViewPager2: one rounded slider per page, the selected one wider).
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
        if (pageCount <= 1 || sliderHeight <= 0) {
            return;
        }
        // Gap between sliders equals the normal width; the row is centred in the view.
        float total = normalWidth * (pageCount - 1) + checkedWidth + normalWidth * (pageCount - 1);
        float x = (getWidth() - total) / 2f;
        float top = (getHeight() - sliderHeight) / 2f;
        for (int i = 0; i < pageCount; i++) {
            float w = i == current ? checkedWidth : normalWidth;
            paint.setColor(i == current ? Color.DKGRAY : Color.LTGRAY);
            rect.set(x, top, x + w, top + sliderHeight);
            canvas.drawRoundRect(rect, sliderHeight / 2f, sliderHeight / 2f, paint);
            x += w + normalWidth;
        }
    }
}
