/*
 * Attaches content to a ConstraintLayout and shows or hides the layout through the inherited
 * showLayout and hideLayout, always returning true.
 */
package app.view.attach;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ConstraintLayoutHandler extends LayoutStatusHandler<ConstraintLayout> {

    public ConstraintLayoutHandler(@NonNull ConstraintLayout parent, int heightPx) {
        super(parent, heightPx);
    }

    @Override
    public boolean hide(@NonNull ConstraintLayout constraintLayout) {
        hideLayout(constraintLayout);
        return true;
    }

    @Override
    public boolean show(@NonNull ConstraintLayout constraintLayout) {
        showLayout(constraintLayout);
        return true;
    }

    @Override
    public void placeView(@NonNull View contentView, @NonNull ConstraintLayout constraintLayout, int heightPx) {
        // Layout params already on the view are kept as they are; only a view without them gets
        // the default placement below.
        if (contentView.getLayoutParams() != null ) {
            constraintLayout.addView(contentView);
        } else {
            // Width 0 with start and end tied to the parent stretches the view across the full
            // width; with heightPx 120 it becomes a 120-pixel strip pinned to the top.
            ConstraintLayout.LayoutParams params = new ConstraintLayout
                    .LayoutParams(0, heightPx);
            params.topToTop =
                    params.startToStart = params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            constraintLayout.addView(contentView, params);
        }
    }

    @Override
    public void detachView(@NonNull View contentView, @NonNull ConstraintLayout constraintLayout) {
        constraintLayout.removeView(contentView);
    }
}
