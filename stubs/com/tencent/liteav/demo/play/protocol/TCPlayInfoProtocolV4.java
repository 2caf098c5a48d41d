// Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.play; not part of the served LiteAV SDK): only what this app calls.
package com.tencent.liteav.demo.play.protocol;

import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.demo.play.bean.TCVideoQuality;

import java.util.List;

/**
 * The Tencent VOD play-info service is not rebuilt here: a request reports an error through the
 * callback (on the main thread), so files given by id do not play; URLs play as usual.
 */
public class TCPlayInfoProtocolV4 implements IPlayInfoProtocol {
    protected final TCPlayInfoParams params;

    public TCPlayInfoProtocolV4(TCPlayInfoParams params) {
        this.params = params;
    }

    @Override
    public void sendRequest(IPlayInfoRequestCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(-1, "play info service not available"));
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public List<TCVideoQuality> getVideoQualityList() {
        return null;
    }

    @Override
    public TCVideoQuality getDefaultVideoQuality() {
        return null;
    }

    @Override
    public List<String> getResolutionNameList() {
        return null;
    }
}
