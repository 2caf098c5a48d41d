package app.recite.common.ui.learn.question;

import com.zenritec.recite.ui.guide.widget.model.RelativeGuide;
import com.zenritec.recite.ui.learn.question.ChnSpellEngQuestionFragment;

/**
 * The tip text beside the spelling page's hint button; tapping it closes the page's guide.
 */
public class SpellTipRelativeGuide extends RelativeGuide {

    public final ChnSpellEngQuestionFragment fragment;

    public SpellTipRelativeGuide(ChnSpellEngQuestionFragment fragment, int layout, int gravity) {
        super(layout, gravity, () -> {
            if (fragment.guide != null) {
                fragment.guide.remove();
            }
        });
        this.fragment = fragment;
    }
}
