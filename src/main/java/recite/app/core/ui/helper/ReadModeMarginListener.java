package recite.app.core.ui.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.zenritec.recite.ui.helper.UrlHelperDetailActivity;

/**
 * The search layout slides back in: word popups add its height again (needTopOffset).
 */
public class ReadModeMarginListener extends AnimatorListenerAdapter {

    public final UrlHelperDetailActivity activity;

    public ReadModeMarginListener(UrlHelperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.needTopOffset = true;
        activity.mSearchLayout.setVisibility(View.VISIBLE);
    }
}
