package app.recite.common.ui.learn.question;

import app.guide.GuideController;
import app.listener2.ItemListener;

import com.zenritec.recite.ui.learn.question.ChnSpellEngQuestionFragment;
import com.zenritec.recite.utils.UserSettings;

/**
 * The spelling page's tip guide: once it is confirmed or dismissed it counts as seen, and the
 * keyboard opens for input (showInput waits for that flag).
 */
public final class SpellGuideListener implements ItemListener {

    public final ChnSpellEngQuestionFragment fragment;

    public SpellGuideListener(ChnSpellEngQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(GuideController controller) {
        UserSettings.getInstance().setSpellGuideShown();
        fragment.showInput();
    }

    @Override
    public void onCancel(GuideController controller) {
        UserSettings.getInstance().setSpellGuideShown();
        fragment.showInput();
    }
}
