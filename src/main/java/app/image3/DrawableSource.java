/*
 * Supplies an Android Drawable on demand through a single getter.
 */
package app.image3;

import android.graphics.drawable.Drawable;

public interface DrawableSource {

    Drawable getDrawable();

}
