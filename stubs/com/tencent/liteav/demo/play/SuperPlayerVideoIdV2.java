// Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.play; not part of the served LiteAV SDK): only what this app calls.
package com.tencent.liteav.demo.play;

/** A VOD file by id (play-info protocol V2). */
public class SuperPlayerVideoIdV2 {
    public String fileId;
}
