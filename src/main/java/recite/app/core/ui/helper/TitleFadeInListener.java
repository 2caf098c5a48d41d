package recite.app.core.ui.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.zenritec.recite.ui.helper.UrlHelperDetailActivity;

/**
 * The title fades back in; the top url bar is hidden at the end, as switchToReadMode leaves it.
 */
public class TitleFadeInListener extends AnimatorListenerAdapter {

    public final UrlHelperDetailActivity activity;

    public TitleFadeInListener(UrlHelperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.mTitleTv.setAlpha(0f);
        activity.mTitleTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mTopSearchLayout.setVisibility(View.INVISIBLE);
    }
}
