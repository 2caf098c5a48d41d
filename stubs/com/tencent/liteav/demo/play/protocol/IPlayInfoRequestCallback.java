// Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.play; not part of the served LiteAV SDK): only what this app calls.
package com.tencent.liteav.demo.play.protocol;

public interface IPlayInfoRequestCallback {
    void onSuccess(IPlayInfoProtocol protocol, TCPlayInfoParams param);

    void onError(int errCode, String message);
}
