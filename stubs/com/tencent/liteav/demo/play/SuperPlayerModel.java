// Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.play; not part of the served LiteAV SDK): only what this app calls.
package com.tencent.liteav.demo.play;

import java.util.ArrayList;
import java.util.List;

/** What to play: a URL, a list of URLs by quality, or a VOD file id. */
public class SuperPlayerModel {
    public int appId;
    public String url = "";
    public String title = "";
    public SuperPlayerVideoId videoId;
    public SuperPlayerVideoIdV2 videoIdV2;
    public List<SuperPlayerURL> multiURLs = new ArrayList<>();
    public int playDefaultIndex;

    public static class SuperPlayerURL {
        public String qualityName = "";
        public String url = "";
    }
}
