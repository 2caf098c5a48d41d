/*
 * Keeps a subclass-made ShaderImageBase in step with the view's image, size and XML attributes and
 * lets it draw; when it declines, ordinary ImageView drawing runs.
 */
package shader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import ui.shader.ShaderImageBase;

/**
 * ImageView that draws its image through a ShaderImageBase (the clip shape comes from
 * createDrawable of the subclass).
 */
public abstract class ShadedImageView extends AppCompatImageView {

    private ShaderImageBase shaderImage;

    public ShadedImageView(Context context) {
        this(context, null);
    }

    public ShadedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getShaderImage().readAttributes(context, attrs, defStyleAttr);
    }

    public abstract ShaderImageBase createDrawable();

    /**
     * Setters can run from the superclass constructor before this class's constructor body, so the
     * shader image is made on first use and then kept.
     */
    private ShaderImageBase getShaderImage() {
        if (shaderImage == null) {
            shaderImage = createDrawable();
        }
        return shaderImage;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Hands over getDrawable(), the drawable the view now holds, so resource ids and bitmaps
        // arrive the same way as drawables.
        getShaderImage().setDrawable(getDrawable());
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        getShaderImage().setDrawable(getDrawable());
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        getShaderImage().setDrawable(getDrawable());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        getShaderImage().onSizeChanged(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A false result from draw means nothing shaded was drawn, so the plain image is drawn
        // instead.
        if (!getShaderImage().draw(null, canvas)) {
            super.onDraw(canvas);
        }
    }
}
