/*
 * Attaches content to a LinearLayout as its last child and shows or hides the layout; hide calls
 * hideLinearLayout while show uses the shared showLayout, and both always return true.
 */
package app.view.attach;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public class LinearLayoutHandler extends LayoutStatusHandler<LinearLayout>{


    public LinearLayoutHandler(@NonNull LinearLayout linearLayout, int heightPx) {
        super(linearLayout, heightPx);
    }

    @Override
    public boolean hide(@NonNull LinearLayout linearLayout) {
        hideLinearLayout(linearLayout);
        return true;
    }

    @Override
    public boolean show(@NonNull LinearLayout linearLayout) {
        showLayout(linearLayout);
        return true;
    }

    @Override
    public void placeView(@NonNull View contentView, @NonNull LinearLayout linearLayout, int heightPx) {
        // Existing params are used as given; otherwise the view takes full width and heightPx,
        // e.g. heightPx 80 adds an 80-pixel row after the current children.
        if (contentView.getLayoutParams() != null ) {
            linearLayout.addView(contentView);
        } else {
            linearLayout.addView(contentView, new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx) );
        }
    }

    @Override
    public void detachView(@NonNull View contentView, @NonNull LinearLayout linearLayout) {
        linearLayout.removeView(contentView);
    }

}
