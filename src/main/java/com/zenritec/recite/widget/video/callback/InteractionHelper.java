package com.zenritec.recite.widget.video.callback;

import android.view.View;
import android.view.ViewGroup;

/**
 * 视频互动视图的公共操作
 */
public class InteractionHelper {

    /**
     * Hides the interaction view and takes it out of its parent.
     */
    public static void dismiss(View view) {
        view.setVisibility(View.GONE);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
