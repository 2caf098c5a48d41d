package com.zenritec.recite.ui.speech.view;

import com.torlalin.enviornment.utils.DrawableFrame;

/**
 * 动图帧加载回调：后台解码前先询问能否开始，解码完成或失败后通知
 */
public interface LoadCallback {

    /**
     * Asked before decoding starts; false means this key is already being loaded.
     */
    boolean tryStartLoad(Object key);

    /**
     * Decoding finished; frames may be null.
     */
    void onLoaded(Object key, DrawableFrame[] frames);

    /**
     * The load failed, so the key's marker is cleared and a later draw may load it again.
     */
    void onRemoved(Object key);
}
