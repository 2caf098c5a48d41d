package recite.app.core.ui.helper;

import android.animation.ValueAnimator;

import com.zenritec.recite.ui.helper.UrlHelperDetailActivity;

/**
 * titleFadeOutAnimator (1 to 0): the top url bar takes the title's place. The title takes the animated alpha and the top url bar the rest.
 */
public class TitleFadeOutUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final UrlHelperDetailActivity activity;

    public TitleFadeOutUpdateListener(UrlHelperDetailActivity activity) {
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
