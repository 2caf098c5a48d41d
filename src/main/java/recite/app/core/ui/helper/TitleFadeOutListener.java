package recite.app.core.ui.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.zenritec.recite.ui.helper.UrlHelperDetailActivity;

/**
 * The top url bar (showing the current url) fades in over the title; the title is hidden at the end.
 */
public class TitleFadeOutListener extends AnimatorListenerAdapter {

    public final UrlHelperDetailActivity activity;

    public TitleFadeOutListener(UrlHelperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.mTopSearchLayout.setAlpha(0f);
        activity.mTopSearchLayout.setVisibility(View.VISIBLE);
        activity.mTopTextView.setText(activity.currentUrl);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mTitleTv.setVisibility(View.INVISIBLE);
    }
}
