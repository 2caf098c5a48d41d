/*
 * Attaches content to a RelativeLayout and shows or hides the layout through the inherited
 * helpers, always returning true.
 */
package app.view.attach;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public class RelativeLayoutHandler extends LayoutStatusHandler<RelativeLayout>{

    public RelativeLayoutHandler(@NonNull RelativeLayout relativeLayout, int heightPx) {
        super(relativeLayout, heightPx);
    }

    @Override
    public boolean hide(@NonNull RelativeLayout relativeLayout) {
        hideLayout(relativeLayout);
        return true;
    }

    @Override
    public boolean show(@NonNull RelativeLayout relativeLayout) {
        showLayout(relativeLayout);
        return true;
    }

    @Override
    public void placeView(@NonNull View contentView, @NonNull RelativeLayout relativeLayout, int heightPx) {
        // A view that already carries layout params is added with them unchanged, so no top rule
        // is applied to it.
        if (contentView.getLayoutParams() != null ) {
            relativeLayout.addView(contentView);
        } else {
            // The default placement spans the full width at heightPx, and ALIGN_PARENT_TOP pins
            // its top edge to the parent's top, e.g. heightPx 100 gives a 100-pixel band there.
            RelativeLayout.LayoutParams params = new RelativeLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relativeLayout.addView(contentView, params);
        }
    }

    @Override
    public void detachView(@NonNull View contentView, @NonNull RelativeLayout relativeLayout) {
        relativeLayout.removeView(contentView);
    }


}
