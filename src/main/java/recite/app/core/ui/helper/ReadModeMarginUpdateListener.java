/*
 * On each frame, the animator's integer value becomes the search layout's top margin. The params
 * are set back on the view so it is laid out again.
 */
package recite.app.core.ui.helper;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.zenritec.recite.ui.helper.UrlHelperDetailActivity;

/**
 * Moves the search layout's top margin along readModeMarginAnimator (0 dp to 45 dp).
 */
public class ReadModeMarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final UrlHelperDetailActivity activity;

    public ReadModeMarginUpdateListener(UrlHelperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (animation != null && animation.getAnimatedValue() != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) activity.mSearchLayout.getLayoutParams();
            // The animator must produce Integer values for this cast; EditModeMarginUpdateListener
            // relies on the same rule.
            lp.topMargin = (Integer) animation.getAnimatedValue();
            activity.mSearchLayout.setLayoutParams(lp);
        }
    }
}
