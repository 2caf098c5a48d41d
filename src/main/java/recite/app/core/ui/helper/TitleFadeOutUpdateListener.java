package recite.app.core.ui.helper;

import com.zenritec.recite.ui.helper.UrlHelperDetailActivity;

/**
 * titleFadeOutAnimator (1 to 0): the top url bar takes the title's place. The title takes the animated alpha and the top url bar the rest,
 * as in TitleFadeInUpdateListener.
 */
public class TitleFadeOutUpdateListener extends TitleFadeInUpdateListener {

    public TitleFadeOutUpdateListener(UrlHelperDetailActivity activity) {
        super(activity);
    }
}
