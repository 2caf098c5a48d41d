// Stand-in for part of the image-crop library the app carried a modified copy of (not served by the registry):
// the crop overlay's settings. The setters the app calls chain; apply() tells the view and the shape.
package crop.config;

import android.content.Context;
import android.graphics.Color;

import com.zenritec.recite.ui.mine.media.cropiwa.AspectRatio;

public class CropConfig {
    private final float density;
    private final ConfigChangeListener owner;
    private boolean dynamicCrop = true;
    private boolean drawGrid = true;
    private AspectRatio aspectRatio;
    private CropShape cropShape;

    public CropConfig(Context context, ConfigChangeListener owner) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.owner = owner;
    }

    /** Whether the user may move and resize the crop area; otherwise it stays fixed and the image moves under it. */
    public CropConfig setDynamicCrop(boolean dynamicCrop) {
        this.dynamicCrop = dynamicCrop;
        return this;
    }

    public CropConfig setShouldDrawGrid(boolean drawGrid) {
        this.drawGrid = drawGrid;
        return this;
    }

    /** Fixed width:height of the crop area; null leaves it free. */
    public CropConfig setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
        return this;
    }

    public CropConfig setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        return this;
    }

    public void apply() {
        if (cropShape != null) {
            cropShape.onConfigChanged();
        }
        owner.onConfigChanged();
    }

    public boolean isDynamicCrop() {
        return dynamicCrop;
    }

    public boolean shouldDrawGrid() {
        return drawGrid;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public CropShape getCropShape() {
        return cropShape;
    }

    public boolean shouldDrawBoundsRect() {
        return false;
    }

    public boolean isOutputBitmapRectAlways() {
        return false;
    }

    public int getBorderColor() {
        return Color.WHITE;
    }

    public float getBorderStrokeWidth() {
        return density;
    }

    public int getGridColor() {
        return 0x99FFFFFF;
    }

    public float getGridStrokeWidth() {
        return density * 0.5f;
    }

    public int getCornerColor() {
        return Color.WHITE;
    }

    public float getCornerStrokeWidth() {
        return density * 3;
    }

    /** Colour of the dimmed area outside the crop area. */
    public int getOverlayColor() {
        return 0x99000000;
    }
}
