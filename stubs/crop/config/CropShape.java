// Stand-in for part of the image-crop library the app carried a modified copy of (not served by the registry):
// what the crop view needs of the overlay shape the app passes (the app's crop.shape.CropShapeBase).
package crop.config;

import android.graphics.Canvas;
import android.graphics.RectF;

import crop.shape.BitmapProcessor;

public interface CropShape extends ConfigChangeListener {
    /** Clears the crop area out of the dimmed overlay and draws grid and outline. */
    void drawOverlay(Canvas canvas, RectF cropArea);

    /** An L-shaped corner handle at (x, y). */
    void drawCorner(Canvas canvas, float x, float y, float widthFactor, float heightFactor);

    /** Turns the cropped rectangle into the shape's output (for example an oval). */
    BitmapProcessor createProcessor();
}
