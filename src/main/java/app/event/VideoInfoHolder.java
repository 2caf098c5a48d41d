/*
 * Serializable holder for a single TheatreVideoMnemonicInfo, kept private and reached only through
 * getVideoInfo and setVideoInfo; it is null until set.
 */
package app.event;

import app.model2.TheatreVideoMnemonicInfo;

import java.io.Serializable;

public class VideoInfoHolder implements Serializable {

    private TheatreVideoMnemonicInfo videoInfo;

    public TheatreVideoMnemonicInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(TheatreVideoMnemonicInfo videoInfo) {
        this.videoInfo = videoInfo;
    }
}
