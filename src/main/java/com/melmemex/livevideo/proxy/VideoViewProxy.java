/*
 * Extends the cloud video view from the Tencent RTMP SDK and adds no behavior; each constructor
 * only passes its arguments to the matching superclass constructor.
 */
package com.melmemex.livevideo.proxy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoViewProxy extends TXCloudVideoView {
    public VideoViewProxy(Context context) {
        super(context);
    }

    public VideoViewProxy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoViewProxy(SurfaceView surfaceView) {
        super(surfaceView);
    }
}
