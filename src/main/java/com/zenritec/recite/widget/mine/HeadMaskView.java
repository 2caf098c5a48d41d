/*
 * Draws a translucent dark band across the bottom of the view with a camera icon centered on it.
 * onMeasure stretches the arc's oval to the full view and onDraw fills the segment, then draws the
 * bitmap.
 */
package com.zenritec.recite.widget.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.DensityUtils;

public class HeadMaskView extends View {

    private Paint paint;
    private int arcColor;
    private RectF arcBounds;
    private Bitmap cameraIcon;
    private int iconColor;
    private int iconTop;
    private int iconHalfWidth;

    public HeadMaskView(Context context) {
        super(context);
        initView();
    }

    public HeadMaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HeadMaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        arcColor = Color.parseColor("#66000000");
        iconColor = Color.parseColor("#ffffffff");
        arcBounds = new RectF();
        // iconTop is the icon height plus 4dp, so drawing at height minus iconTop leaves the
        // icon's bottom 4dp above the view's bottom.
        cameraIcon = BitmapFactory.decodeResource(getResources(), R.drawable.camera_icon);
        iconHalfWidth = cameraIcon.getWidth() / 2;
        iconTop = cameraIcon.getHeight() + DensityUtils.dp2px(4.0F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(arcColor);
        // Angles run clockwise from 3 o'clock, so 20° to 160° spans the bottom; with fill style
        // and useCenter false, the area between arc and chord is filled in 40% alpha black.
        canvas.drawArc(arcBounds, 20, 140, false, paint);
        paint.setColor(iconColor);
        // e.g. a 200x200 view, 48x48 icon and 4dp of 12px put the icon's top-left at (76, 140).
        canvas.drawBitmap(cameraIcon, getMeasuredWidth() / 2 - iconHalfWidth, getMeasuredHeight() - iconTop, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        arcBounds.left = 0;
        arcBounds.top = 0;
        arcBounds.bottom = getMeasuredHeight();
        arcBounds.right = getMeasuredWidth();
    }
}
