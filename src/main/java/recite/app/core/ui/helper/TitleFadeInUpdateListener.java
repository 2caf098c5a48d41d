package recite.app.core.ui.helper;

import android.animation.ValueAnimator;

import com.zenritec.recite.ui.helper.UrlHelperDetailActivity;

/**
 * titleFadeInAnimator (0 to 1): the title comes back over the top url bar. The title takes the animated alpha and the top url bar the rest.
 */
public class TitleFadeInUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final UrlHelperDetailActivity activity;

    public TitleFadeInUpdateListener(UrlHelperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (animation != null && animation.getAnimatedValue() != null) {
            float value = (Float) animation.getAnimatedValue();
            activity.mTitleTv.setAlpha(value);
            activity.mTopSearchLayout.setAlpha(1 - value);
        }
    }
}
