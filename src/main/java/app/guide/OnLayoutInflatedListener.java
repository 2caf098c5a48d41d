package app.guide;

import android.view.View;

/**
 * Called with a guide page's own layout once it is inflated into the guide.
 */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, GuideController controller);
}
