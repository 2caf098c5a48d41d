// Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.play; not part of the served LiteAV SDK): only what this app calls.
package com.tencent.liteav.demo.play.protocol;

import com.tencent.liteav.demo.play.bean.TCVideoQuality;

import java.util.List;

/** Looks up the play URL and qualities of a VOD file id. */
public interface IPlayInfoProtocol {
    void sendRequest(IPlayInfoRequestCallback callback);

    String getUrl();

    String getName();

    String getToken();

    List<TCVideoQuality> getVideoQualityList();

    TCVideoQuality getDefaultVideoQuality();

    List<String> getResolutionNameList();
}
