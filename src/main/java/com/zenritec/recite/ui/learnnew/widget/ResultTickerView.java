/*
 * Extends the Robinhood TickerView so callers can reach its text paint and fill the digits with a
 * shader, such as a gradient.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.robinhood.ticker.TickerView;

public class ResultTickerView extends TickerView {

    public ResultTickerView(Context context) {
        super(context);
    }

    public ResultTickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResultTickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ResultTickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public Paint getPaint() {
        // Returns the paint the ticker draws with, so later draws show any change made through it.
        return textPaint;
    }

    public void setShader(Shader shader) {
        textPaint.setShader(shader);
        // Forces a redraw, since changing the shader alone does not repaint the view.
        invalidate();
    }
}
