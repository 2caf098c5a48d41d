// Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.play; not part of the served LiteAV SDK): only what this app calls.
package com.tencent.liteav.demo.play.utils;

public class TCUrlUtil {
    public static boolean isRTMPPlay(String url) {
        return url != null && url.startsWith("rtmp://");
    }

    public static boolean isFLVPlay(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://")) && url.contains(".flv");
    }
}
