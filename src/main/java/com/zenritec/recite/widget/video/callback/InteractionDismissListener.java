/*
 * Both methods do nothing by default, so an implementer overrides only the one it needs.
 */
package com.zenritec.recite.widget.video.callback;

/**
 * 关闭视频互动
 */
public interface InteractionDismissListener {

    default void dismiss() {
    }

    default void dismissInteraction() {
    }
}
