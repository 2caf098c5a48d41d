/*
 * Holds one bitmap together with the page and tile indices, horizontal and vertical scale,
 * bounding rectangle, recycled flag and rotation that describe it. Equality and hashing look only
 * at the page index, tile index, both scales and the four edges of the bounds. The bitmap, the
 * recycled flag and the rotation are ignored, so tiles that differ only in those compare equal and
 * hash alike.
 */
package app.graphics.tile;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class BitmapTile {
    public int tileIndex;
    public int pageIndex;
    public Bitmap bitmap;
    public float scaleX;
    public float scaleY;
    public RectF bounds;
    public boolean recycled;
    public int rotation;

    public BitmapTile(int tileIndex, int pageIndex, Bitmap bitmap, float scaleX, float scaleY, RectF bounds, boolean recycled, int rotation) {
        this.tileIndex = tileIndex;
        this.pageIndex = pageIndex;
        this.bitmap = bitmap;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.bounds = bounds;
        this.recycled = recycled;
        this.rotation = rotation;
    }

    @Override
    public boolean equals(Object obj) {
        // Both tiles must have non-null bounds, since the edges of each are read directly. Floats
        // are compared with ==, so 0.0f equals -0.0f, and a NaN scale or edge never matches.
        if (!(obj instanceof BitmapTile)) {
            return false;
        }
        BitmapTile bitmapTile = (BitmapTile) obj;
        return bitmapTile.getPageIndex() == this.pageIndex && bitmapTile.getTileIndex() == this.tileIndex && bitmapTile.getScaleX() == this.scaleX && bitmapTile.getScaleY() == this.scaleY && bitmapTile.getBounds().left == this.bounds.left && bitmapTile.getBounds().right == this.bounds.right && bitmapTile.getBounds().top == this.bounds.top && bitmapTile.getBounds().bottom == this.bounds.bottom;
    }

    @Override
    public int hashCode() {
        // Starting value: for example, page 2 and tile 3 give 31*2+3 = 65. A null bounds simply
        // contributes no further terms.
        int result = 31 * this.pageIndex + this.tileIndex;
        result = 31 * result + floatHash(this.scaleX);
        result = 31 * result + floatHash(this.scaleY);
        if (this.bounds != null) {
            result = 31 * result + floatHash(this.bounds.left);
            result = 31 * result + floatHash(this.bounds.right);
            result = 31 * result + floatHash(this.bounds.top);
            result = 31 * result + floatHash(this.bounds.bottom);
        }
        return result;
    }

    private static int floatHash(float value) {
        // Adding 0.0f turns -0.0f into +0.0f, so both yield bits 0 and hash alike, in line with
        // equals treating them as equal.
        return Float.floatToIntBits(value + 0.0f);
    }

    public int getRotation() {
        return this.rotation;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public RectF getBounds() {
        return this.bounds;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public int getTileIndex() {
        return this.tileIndex;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public boolean isRecycled() {
        return this.recycled;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
