// Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.play; not part of the served LiteAV SDK): only what this app calls.
package com.tencent.liteav.demo.play.protocol;

/** Same as V4 here: the play-info service is not available. */
public class TCPlayInfoProtocolV2 extends TCPlayInfoProtocolV4 {
    public TCPlayInfoProtocolV2(TCPlayInfoParams params) {
        super(params);
    }
}
