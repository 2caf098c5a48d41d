/*
 * Views whose drawing can be limited to a rectangle and later released from it.
 */
package ui.clip;

import android.graphics.RectF;

public interface Clippable {
    void setClipRect(RectF rect);
    void clearClip();
}
