/*
 * Describes one highlighted area: its shape, padding, corner radius, optional extra options, and
 * the rectangle it covers within a given view.
 */
package com.zenritec.recite.ui.guide.widget.model;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.Nullable;

public interface HighLight {

    enum Shape {CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE}

    /**
     * 获取高亮框的内边距
     */
    int getPadding();

    RectF getHighlightRect(View view);

    float getRadius();

    Shape getShape();

    @Nullable
    HighLightOptions getOptions();

}
