/*
 * Describes one menu entry: an icon resource, a title, an optional text size and color, and the
 * click handler to run.
 */
package menu;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public class MenuItem {
    @DrawableRes
    public int iconRes;
    public CharSequence title;
    /**
     * -1 marks text size and text color as unset; only the second constructor assigns them.
     */
    public int textSize = -1;
    public int textColor = -1;
    public View.OnClickListener onClickListener;

    public MenuItem(@DrawableRes int iconRes, CharSequence title, View.OnClickListener onClickListener) {
        this.iconRes = iconRes;
        this.title = title;
        this.onClickListener = onClickListener;
    }

    public MenuItem(int iconRes, CharSequence title, int textSize, @ColorRes int textColor,
                    View.OnClickListener onClickListener) {
        this.iconRes = iconRes;
        this.title = title;
        this.textSize = textSize;
        this.textColor = textColor;
        this.onClickListener = onClickListener;
    }
}
