// Stand-in for part of the image-crop library the app carried a modified copy of (not served by the registry):
// width:height of the crop area.
package com.zenritec.recite.ui.mine.media.cropiwa;

public class AspectRatio {
    public final int width, height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public float getRatio() {
        return (float) width / height;
    }
}
