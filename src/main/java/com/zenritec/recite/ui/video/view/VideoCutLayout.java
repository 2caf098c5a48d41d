/*
 * A plain frame layout for the cut page that stores the video path and the second string given to
 * setVideo in public fields; it adds no drawing or layout of its own.
 */
package com.zenritec.recite.ui.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 裁剪视频页面的根布局：预览区域、刻度尺和取消/确定按钮都在里面（cut_video_layout）
 */
public class VideoCutLayout extends FrameLayout {

    /** 要裁剪的视频文件路径 */
    public String videoPath;
    /** 打开裁剪页的来源（intent 的 "from"） */
    public String topicId;

    public VideoCutLayout(@NonNull Context context) {
        super(context);
    }

    public VideoCutLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideo(String path, String topicId) {
        this.videoPath = path;
        this.topicId = topicId;
    }
}
