/*
 * Draws a soft shadow around a rounded rectangle behind the children of a FrameLayout. Corner
 * radius, blur radius, offsets and colour come from ShadowLayout styled attributes, with resource
 * defaults. init reserves padding on each side equal to the blur radius plus the size of the
 * offset, so children sit inside the shadow area. onDraw rebuilds the rounded path from the
 * current size, clips out its inside and fills it with a shadow-layer paint, so only the shadow
 * outside the shape gets painted.
 */
package com.wm.shadow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zenritec.recite.R;

public class CustomShadowLayout extends FrameLayout {

    public Paint paint;

    public float shadowRadius;

    public int shadowColor;

    public float dx;
    public float dy;

    public Path path;

    public float cornerRadius;


    public CustomShadowLayout(Context context) {
        super(context);
        init(context, null);
    }

    public CustomShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Attributes must be read first, because the padding and the paint both use shadowRadius, dx,
     * dy and shadowColor. Example: shadowRadius 10 and dx -4 give (int)(10 + 4) = 14 of padding on
     * both left and right. setWillNotDraw(false) is what lets this ViewGroup receive onDraw calls.
     */
    public final void init(Context context, AttributeSet attrs) {
        initAttributes(context, attrs);

        int dx = (int) (shadowRadius + Math.abs(this.dx));
        int dy = (int) (shadowRadius + Math.abs(this.dy));

        setPadding(dx, dy, dx, dy);
        setWillNotDraw(false);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(shadowColor);


        path = new Path();
    }

    public final TypedArray obtainStyledAttributes(Context context, AttributeSet attrs, int[] attr) {
        return context.obtainStyledAttributes(attrs, attr, 0, 0);
    }

    /**
     * When attrs is null the styled lookup still returns defaults, so a view built in code gets
     * the resource corner radius, shadow radius and colour, with zero offsets. recycle sits in
     * finally so it runs even if a lookup throws.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attr = obtainStyledAttributes(context, attrs, R.styleable.ShadowLayout);
        if (attr == null) {
            return;
        }

        try {
            cornerRadius = attr.getDimension(R.styleable.ShadowLayout_sl_cornerRadius, getResources().getDimension(R.dimen.default_corner_radius));
            shadowRadius = attr.getDimension(R.styleable.ShadowLayout_sl_shadowRadius, getResources().getDimension(R.dimen.default_shadow_radius));
            dx = attr.getDimension(R.styleable.ShadowLayout_sl_dx, 0);
            dy = attr.getDimension(R.styleable.ShadowLayout_sl_dy, 0);
            shadowColor = attr.getColor(R.styleable.ShadowLayout_sl_shadowColor, getResources().getColor(R.color.default_shadow_color));

        } finally {
            attr.recycle();
        }
    }

    /**
     * Returning 0 stops a background or minimum width from setting a floor, so measured size comes
     * from padding and children.
     */
    @Override
    public int getSuggestedMinimumWidth() {
        return 0;
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return 0;
    }

    /**
     * Uses paint, so it only works after init, which every constructor calls.
     */
    public void setmShadowColor(int mShadowColor) {
        this.shadowColor = mShadowColor;
        this.paint.setColor(mShadowColor);
        invalidateShadow();
    }

    /**
     * Recomputes padding with the same formula as init, so children move to stay clear of the
     * changed shadow.
     */
    public void setmShadowRadius(float mShadowRadius) {
        this.shadowRadius = mShadowRadius;
        int dx = (int) (shadowRadius + Math.abs(this.dx));
        int dy = (int) (shadowRadius + Math.abs(this.dy));
        setPadding(dx, dy, dx, dy);
        invalidateShadow();
    }

    public void invalidateShadow() {
        // requestLayout is needed because the padding may have changed; invalidate then repaints
        // the shadow.
        requestLayout();
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        float left = shadowRadius;  //左侧阴影距离
        float top = shadowRadius;
        float right = getWidth() - shadowRadius;
        float bottom = getHeight() - shadowRadius;

        // Each offset insets both opposite sides by its size, so the shape stays centred, and
        // setShadowLayer later shifts only the shadow by the signed dx and dy. Example: width 200,
        // shadowRadius 10 and dx 4 give left 14 and right 186.
        if (dy > 0) {
            top += dy;
            bottom -= dy;

        } else if (dy < 0) {
            top += Math.abs(dy);
            bottom -= Math.abs(dy);
        }

        if (dx > 0) {
            left += dx;
            right -= dx;
        } else if (dx < 0) {
            left += Math.abs(dx);
            right -= Math.abs(dx);
        }

        path.reset();
        path.addRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, Path.Direction.CCW);

        // save and restore keep the clip to the shadow drawing, so super.onDraw and the children
        // are not clipped out.
        canvas.save();
        // Skipped in the layout editor preview, so the preview draws no shadow for the clipped
        // shape.
        if (!isInEditMode()) {
            paint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }

        // From API 26, clipOutPath takes the place of clipPath with Region.Op.DIFFERENCE; both
        // exclude the inside of the path, so the fill does not cover the children's area.
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutPath(path);
        } else {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
        }
        canvas.drawPath(path, paint);
        canvas.restore();

        super.onDraw(canvas);
    }
}
