// Stand-in for SVGAPlayer-Android (yyued; not served by the registry): only what this app calls.
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.utils.SVGARect;

/** A parsed animation: its size, frame rate and frame count (the sprites are not kept here). */
public class SVGAVideoEntity {
    private final SVGARect videoSize;
    private final int fps;
    private final int frames;

    public SVGAVideoEntity(SVGARect videoSize, int fps, int frames) {
        this.videoSize = videoSize;
        this.fps = fps;
        this.frames = frames;
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }
}
