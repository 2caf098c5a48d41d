/*
 * Prepares a bitmap for centre-crop drawing through a BitmapShader and leaves the shape to
 * subclasses. setDrawable clears the shader, and draw rebuilds it on demand via createShader and
 * scaleBitmap, which fits the bitmap inside the border and passes the scaling to applyScale.
 * onSizeChanged rescales when a shader already exists. The paints, matrix and sizes are public
 * fields shared with subclasses.
 */
package ui.shader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.zenritec.recite.R;

public abstract class ShaderImageBase {
    public static final int MAX_ALPHA = 255;
    public Drawable drawable;

    public final Paint imagePaint;
    public final Paint borderPaint;
    public final Paint auxPaint;
    public final Matrix shaderMatrix = new Matrix();
    public BitmapShader shader;
    public int borderColor = 0;
    public int borderWidth = 0;
    public float alpha = 1.0f;
    public boolean circle;
    public boolean square = false;
    public int viewWidth;
    public int viewHeight;

    public ShaderImageBase() {
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        auxPaint = new Paint();
        auxPaint.setAntiAlias(true);
        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        imagePaint.setFilterBitmap(true);
    }

    public abstract void onDraw(Canvas canvas, Paint imagePaint, Paint borderPaint);

    public abstract void applyScale(int bitmapWidth, int bitmapHeight, float dstWidth, float dstHeight, float scale, float dx, float dy);

    public boolean isCircle() {
        return circle;
    }

    public boolean isSquare() {
        return square;
    }

    /**
     * Centre-crop: the side that would fall short sets the scale, and the other side is centred by
     * a negative offset. Example: a 200x100 bitmap in a 120x120 view with borderWidth 10 gives a
     * 100x100 target; 200*100 > 100*100, so scale is 1 and dx is (100-200)/2 = -50, which crops 50
     * pixels from each side.
     */
    public Bitmap scaleBitmap() {
        Bitmap bitmap = getDrawableBitmap();
        if (bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            if (bitmapWidth > 0 && bitmapHeight > 0) {
                float dstWidth = (float) Math.round(viewWidth - borderWidth * 2.0f);
                float dstHeight = (float) Math.round(viewHeight - borderWidth * 2.0f);
                float scale;
                float dx = 0f;
                float dy = 0f;
                if (bitmapWidth * dstHeight > dstWidth * bitmapHeight) {
                    scale = dstHeight / (float) bitmapHeight;
                    dx = (dstWidth / scale - bitmapWidth) / 2f;
                } else {
                    scale = dstWidth / (float) bitmapWidth;
                    dy = (dstHeight / scale - bitmapHeight) / 2f;
                }

                // Order matters: the offset is applied in bitmap pixels before scaling, and then
                // the whole image is shifted past the border.
                shaderMatrix.setScale(scale, scale);
                shaderMatrix.preTranslate(dx, dy);
                shaderMatrix.postTranslate(borderWidth, borderWidth);
                applyScale(bitmapWidth, bitmapHeight, dstWidth, dstHeight, scale, dx, dy);
                return bitmap;
            }
        }

        // Reached when there is no BitmapDrawable or the bitmap is empty; subclasses clear their
        // scaled state.
        reset();
        return null;
    }

    public abstract void reset();

    public void createShader() {
        Bitmap bitmap = scaleBitmap();
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            // CLAMP repeats the edge pixels for any area drawn outside the bitmap.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            imagePaint.setShader(shader);
        }
    }

    /**
     * Only a BitmapDrawable yields a bitmap; any other drawable leaves no shader, so draw returns
     * false.
     */
    public Bitmap getDrawableBitmap() {
        return drawable != null && drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /**
     * Scales by horizontal dpi over the default density of 160: 10 dp at xdpi 320 gives 20 px.
     */
    public final int dpToPx(DisplayMetrics displayMetrics, int dps) {
        return Math.round(dps * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray a = null;
            try {
                a = context.obtainStyledAttributes(attrs, R.styleable.ShaderImageView, defStyle, 0);
                borderColor = a.getColor(1, borderColor);
                borderWidth = a.getDimensionPixelSize(2, borderWidth);
                square = a.getBoolean(7, square);
                alpha = a.getInt(0, 1) * 1f;
                circle = a.getBoolean(3, false);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (a != null) {
                    a.recycle();
                }
            }
        }
        if (borderWidth == 0) {
            alpha = 0;
        }
        borderPaint.setColor(borderColor);
        borderPaint.setAlpha((int) alpha);
        borderPaint.setStrokeWidth(borderWidth);
    }


    /**
     * Builds the shader lazily on the first draw or after setDrawable; returns false without
     * drawing when there is no usable bitmap or the view has no size yet.
     */
    public boolean draw(PositionManager positionManager, Canvas canvas) {
        if (shader == null) {
            createShader();
        }
        if (shader == null || viewWidth <= 0 || viewHeight <= 0) {
            return false;
        }
        onDraw(canvas, imagePaint, borderPaint);
        return true;
    }

    public final void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        // Dropping the shader forces the next draw to rebuild it from the new drawable.
        shader = null;
        imagePaint.setShader(null);
    }

    public void onSizeChanged(int clientWidth, int clientHeight) {
        viewWidth = clientWidth;
        viewHeight = clientHeight;
        // A square view uses the shorter side for both dimensions.
        if (isSquare()) {
            viewWidth = viewHeight = Math.min(clientWidth, clientHeight);
        }
        // Without a shader, draw will scale when it builds one, so rescaling is needed here only
        // for an existing shader.
        if (shader != null) {
            scaleBitmap();
        }
    }
}
