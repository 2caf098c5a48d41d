/*
 * A plain frame layout with the two standard constructors, so it can be built in code or inflated
 * from XML; it adds no behaviour of its own.
 */
package com.zenritec.recite.ui.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 裁剪视频的预览区域：视频编辑器把预览画面渲染到这个布局里
 */
public class VideoPlayLayout extends FrameLayout {

    public VideoPlayLayout(@NonNull Context context) {
        super(context);
    }

    public VideoPlayLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
