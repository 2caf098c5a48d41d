/*
 * Serializable base for a step that turns one bitmap into another.
 */
package crop.shape;

import android.graphics.Bitmap;

import java.io.Serializable;

public abstract class BitmapProcessor implements Serializable {

    public abstract Bitmap process(Bitmap bitmap);

}
