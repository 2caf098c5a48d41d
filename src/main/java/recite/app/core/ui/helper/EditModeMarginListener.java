package recite.app.core.ui.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.zenritec.recite.ui.helper.UrlHelperDetailActivity;

/**
 * The search layout slid away: word popups no longer add its height (needTopOffset).
 */
public class EditModeMarginListener extends AnimatorListenerAdapter {

    public final UrlHelperDetailActivity activity;

    public EditModeMarginListener(UrlHelperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.needTopOffset = false;
    }
}
