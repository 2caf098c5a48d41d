/*
 * Callbacks a frame loader uses to claim a key before decoding, then report the decoded frames or
 * a failure.
 */
package app.audio;

import com.torlalin.enviornment.utils.DrawableFrame;

public interface FrameLoadListener {

    void onLoadSuccess(Object key, DrawableFrame[] drawable);

    void onLoadFailed(Object key);

    boolean beginLoad(Object key);
}
