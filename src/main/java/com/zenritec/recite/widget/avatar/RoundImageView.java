/*
 * Image view that plugs a rounded shader drawable into the ShadedImageView base and prepares a
 * border paint. All constructors chain to the three-argument form, which creates the paint.
 * Drawing itself is left to the base class.
 */
package com.zenritec.recite.widget.avatar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;

import ui.shader.RoundedShaderImage;
import ui.shader.ShaderImageBase;
import shader.ShadedImageView;

public class RoundImageView extends ShadedImageView {

    public Paint borderPaint;
    public ColorFilter colorFilter;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);

        initPaint(attrs);
    }

    public final void initPaint(AttributeSet attrs) {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.BLACK);
        // An alpha of 117 out of 255 makes the black paint a little under half opaque.
        borderPaint.setAlpha(117);
    }




    @Override
    public ShaderImageBase createDrawable() {
        // Returns a new RoundedShaderImage on each call as the ShaderImageBase for this view.
        return new RoundedShaderImage();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


}
