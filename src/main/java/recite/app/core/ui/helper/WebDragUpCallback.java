package recite.app.core.ui.helper;

import com.zenritec.recite.ui.helper.UrlHelperDetailActivity;
import com.zenritec.recite.webview.bridge.ObservableBridgeWebView;

/**
 * Dragging the page down brings the bottom bar, the search layout and the title back; dragging it
 * up hides them (the top url bar shows instead), as UrlHelperDetailFragment's drag listener.
 */
public class WebDragUpCallback implements ObservableBridgeWebView.DragUpListener {

    public final UrlHelperDetailActivity activity;

    public WebDragUpCallback(UrlHelperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDragUp(float yOffset) {
        activity.mUrlHelperBottomView.animateBottomView(yOffset > 0);
        if (yOffset > 0) {
            if (!activity.needTopOffset) {
                activity.readModeMarginAnimator.start();
                activity.titleFadeInAnimator.start();
            }
        } else if (activity.needTopOffset) {
            activity.editModeMarginAnimator.start();
            activity.titleFadeOutAnimator.start();
        }
    }
}
