// Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.play; not part of the served LiteAV SDK): only what this app calls.
package com.tencent.liteav.demo.play;

/** A VOD file by id (play-info protocol V4). */
public class SuperPlayerVideoId {
    public String fileId;
}
