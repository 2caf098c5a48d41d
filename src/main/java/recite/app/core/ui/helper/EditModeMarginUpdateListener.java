package recite.app.core.ui.helper;

import com.zenritec.recite.ui.helper.UrlHelperDetailActivity;

/**
 * Moves the search layout's top margin along editModeMarginAnimator (45 dp to 0 dp), as
 * ReadModeMarginUpdateListener does for the other direction.
 */
public class EditModeMarginUpdateListener extends ReadModeMarginUpdateListener {

    public EditModeMarginUpdateListener(UrlHelperDetailActivity activity) {
        super(activity);
    }
}
