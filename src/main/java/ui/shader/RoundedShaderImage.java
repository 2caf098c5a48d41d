/*
 * Draws the bitmap as a rounded rectangle with an optional rounded border, using the shader and
 * matrix that ShaderImageBase prepares. applyScale maps the corner radius and visible area into
 * bitmap space, onSizeChanged fixes the border rectangle, and onDraw paints the border and then
 * the image.
 */
package ui.shader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;

import com.zenritec.recite.R;

/**
 * 圆角图片绘制
 */
public class RoundedShaderImage extends ShaderImageBase {
    public float innerRadius;
    public final RectF borderRect = new RectF();
    public final RectF imageRect = new RectF();
    public int cornerRadius = 90;
    public int borderAlpha = 255;
    public Xfermode xfermode = new Xfermode();

    @Override
    public void reset() {
        imageRect.set(0f, 0f, 0f, 0f);
        innerRadius = 0f;
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        super.readAttributes(context, attrs, defStyle);
        // A stroke twice borderWidth wide, centred on borderRect (which is inset by borderWidth),
        // reaches the view edge; its inner half lies under the image drawn afterwards.
        borderPaint.setStrokeWidth(borderWidth * 2);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShaderImageView, defStyle, 0);
            cornerRadius = a.getDimensionPixelSize(5, cornerRadius);
            borderAlpha = a.getInteger(0, borderAlpha);
            a.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas, Paint imagePaint, Paint borderPaint) {
        // A zero-width border is made fully transparent so nothing shows; otherwise the configured
        // alpha applies.
        if (borderWidth == 0) {
            borderPaint.setAlpha(0);
        } else {
            borderPaint.setAlpha(borderAlpha);
        }
        // 绘制边框
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);
        canvas.save();
        canvas.concat(shaderMatrix);
        imagePaint.setXfermode(xfermode);
        // 绘制圆图
        canvas.drawRoundRect(imageRect, innerRadius, innerRadius, imagePaint);
        imagePaint.setXfermode(null);
        borderPaint.setColor(borderColor);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int clientWidth, int clientHeight) {
        super.onSizeChanged(clientWidth, clientHeight);
        borderRect.set(borderWidth, borderWidth, viewWidth - borderWidth, viewHeight - borderWidth);
    }

    @Override
    public void applyScale(int bitmapWidth, int bitmapHeight, float dstWidth, float dstHeight, float scale, float dx, float dy) {
        // The rect is in bitmap coordinates, widened by dx and dy, so after the matrix it spans
        // exactly the destination area. innerRadius divides by scale so the drawn corner is
        // cornerRadius pixels; for example, 90 at scale 2 becomes 45 before scaling.
        imageRect.set(-dx, -dy, bitmapWidth + dx, bitmapHeight + dy);
        innerRadius = cornerRadius / scale;
    }

    public void setBorderWidth(int border) {
        this.borderWidth = border;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

}
