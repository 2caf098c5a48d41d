/*
 * A plain frame layout exposing the three standard view constructors, so it can be inflated from
 * XML with or without a default style; it adds no behaviour.
 */
package com.zenritec.recite.ui.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 视频裁剪标尺：装着帧列表、区间时长和区间选择条（view_cut_ruler_layout）
 */
public class ViewCutRuler extends FrameLayout {

    public ViewCutRuler(Context context) {
        super(context);
    }

    public ViewCutRuler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewCutRuler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
