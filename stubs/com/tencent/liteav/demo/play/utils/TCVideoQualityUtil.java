// Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.play; not part of the served LiteAV SDK): only what this app calls.
package com.tencent.liteav.demo.play.utils;

import com.tencent.liteav.demo.play.bean.TCVideoQuality;
import com.tencent.rtmp.TXBitrateItem;

import java.util.List;

/** Names the bitrates of a multi-bitrate stream. */
public class TCVideoQualityUtil {
    private static final String[] NAMES = {"流畅", "标清", "高清", "超清", "蓝光"};

    /** The i-th bitrate (sorted ascending) gets the i-th of the default names. */
    public static TCVideoQuality convertToVideoQuality(TXBitrateItem item, int index) {
        return quality(item, NAMES[Math.min(Math.max(index, 0), NAMES.length - 1)]);
    }

    /** The name comes from the service's list, by the bitrate's index; default names otherwise. */
    public static TCVideoQuality convertToVideoQuality(TXBitrateItem item, List<String> resolutionNames) {
        if (resolutionNames != null && item.index >= 0 && item.index < resolutionNames.size()) {
            return quality(item, resolutionNames.get(item.index));
        }
        return convertToVideoQuality(item, item.index);
    }

    private static TCVideoQuality quality(TXBitrateItem item, String title) {
        TCVideoQuality quality = new TCVideoQuality();
        quality.index = item.index;
        quality.bitrate = item.bitrate;
        quality.title = title;
        quality.name = title;
        return quality;
    }
}
