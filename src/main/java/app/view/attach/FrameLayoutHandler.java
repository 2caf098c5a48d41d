/*
 * Attaches content to a FrameLayout and shows or hides the layout through the inherited helpers,
 * always returning true.
 */
package app.view.attach;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class FrameLayoutHandler extends LayoutStatusHandler<FrameLayout> {

    public FrameLayoutHandler(@NonNull FrameLayout parent, int heightPx) {
        super(parent, heightPx);
    }

    @Override
    public boolean hide(@NonNull FrameLayout frameLayout) {
        hideLayout(frameLayout);
        return true;
    }

    @Override
    public boolean show(@NonNull FrameLayout frameLayout) {
        showLayout(frameLayout);
        return true;
    }

    @Override
    public void placeView(@NonNull View contentView, @NonNull FrameLayout frameLayout, int heightPx) {
        if (contentView.getLayoutParams() != null ) {
            // Index 0 puts the content first among the children, so it is drawn beneath any views
            // already in the frame.
            frameLayout.addView(contentView, 0);
        } else {
            // Without params of its own, the view gets full width, the handler's height and top
            // gravity, e.g. heightPx 150 gives a 150-pixel band at the top.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
            layoutParams.gravity = Gravity.TOP;
            frameLayout.addView(contentView, 0, layoutParams);
        }
    }

    @Override
    public void detachView(@NonNull View contentView, @NonNull FrameLayout frameLayout) {
        frameLayout.removeView(contentView);
    }

}
