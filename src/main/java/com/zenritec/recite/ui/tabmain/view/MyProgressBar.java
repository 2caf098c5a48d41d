/*
 * A ProgressBar that paints a pill-shaped bar over the default drawing. A light drawable is
 * clipped to a rounded rectangle for the done part, and a dark drawable is clipped to the rest of
 * the bar. The two Paths are allocated once and reset each frame. The dark clip is the full bar
 * minus the light clip, so the two parts never overlap.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;

public class MyProgressBar extends ProgressBar {

    public Paint borderPaint;
    public Paint progressPaint;
    public Drawable lightDrawable;
    public Drawable darkDrawable;
    public Path lightClipPath;
    public Path darkClipPath;

    public MyProgressBar(Context context) {
        super(context);
        initResources();
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        initResources();
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initResources();
    }

    public void initResources() {
        lightDrawable = ResourceUtils.getDrawable(R.drawable.bg_light);
        darkDrawable = ResourceUtils.getDrawable(R.drawable.bg_dark);
        //进度条部分剪切
        lightClipPath = new Path();
        //未完成的进度部分剪切
        darkClipPath = new Path();
    }


    @Override
    public synchronized void onDraw(Canvas canvas) {
        // The default ProgressBar drawing happens first, so everything painted here sits on top of
        // it.
        super.onDraw(canvas);
        // Half the height is used as the corner radius, which makes both ends fully round.
        float hHeight = getHeight() / 2.0f;
        //进度实际宽度
        int progressWidth = (int) (getWidth() * getProgress() * 1.0f / getMax());
        //未到最大进度时需要在末端补上半圆
        boolean lastSubCircle = false;
        // Example: width 200, height 20, progress 50 of 100 gives progressWidth 100 and, because
        // progress is below max, clipWidth 110; at max the clip is exactly 200 wide.
        if (getProgress() == getMax()) {
            lastSubCircle = false;
        } else {
            lastSubCircle = true;
        }
        int clipWidth = progressWidth;
        //如果需要则补上末端的半圆部分
        if (lastSubCircle) {
            // Widens the clip by half the height so its rounded right end forms the half-circle cap.
            clipWidth += (int) hHeight;
        }

        //已完成部分
        lightClipPath.reset();
        lightClipPath.addRoundRect(0, 0, clipWidth, getHeight(), (int) hHeight, (int) hHeight, Path.Direction.CW);
        lightClipPath.setFillType(Path.FillType.WINDING);
        lightClipPath.close();
        canvas.save();
        canvas.clipPath(lightClipPath);

        // The light drawable fills the whole clip; the dark one below fills the rest of the bar.
        lightDrawable.setBounds(0, 0, clipWidth, getHeight());
        lightDrawable.draw(canvas);

        canvas.restore();

        //未完成部分
        darkClipPath.reset();
        darkClipPath.setFillType(Path.FillType.WINDING);
        darkClipPath.addRoundRect(0, 0, getWidth(), getHeight(), (int) hHeight, (int) hHeight, Path.Direction.CW);
        darkClipPath.close();
        // Subtracting the light path leaves the dark part with a concave left end that follows the
        // light part's rounded cap.
        darkClipPath.op(lightClipPath, Path.Op.DIFFERENCE);
        canvas.save();
        canvas.clipPath(darkClipPath);

        darkDrawable.setBounds(0, 0, getWidth(), getHeight());
        darkDrawable.draw(canvas);

        canvas.restore();
    }


}
