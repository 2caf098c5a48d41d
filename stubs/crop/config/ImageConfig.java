// Stand-in for part of the image-crop library the app carried a modified copy of (not served by the registry):
// how the image under the crop area is loaded and zoomed. apply() hands it to the view.
package crop.config;

public class ImageConfig {
    int maxWidth, maxHeight;
    float minScale = 1f, maxScale = 1f;
    private final ConfigChangeListener owner;

    public ImageConfig(ConfigChangeListener owner) {
        this.owner = owner;
    }

    /** Largest size the image is decoded at (it is subsampled above it); 0 = no limit. */
    public ImageConfig setMaxSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    /** Zoom limits, relative to the size the image is first shown at. */
    public ImageConfig setMinScale(float scale) {
        minScale = scale;
        return this;
    }

    public ImageConfig setMaxScale(float scale) {
        maxScale = scale;
        return this;
    }

    /** The view always places the image CENTER_INSIDE, the only mode. */
    public ImageConfig setInitialPosition(CropMode mode) {
        return this;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void apply() {
        owner.onConfigChanged();
    }
}
