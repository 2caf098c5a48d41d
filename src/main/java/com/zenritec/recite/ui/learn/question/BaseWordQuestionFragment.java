package com.zenritec.recite.ui.learn.question;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wm.shadow.CustomShadowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Base of the four-option word questions: the option texts and their shadow layouts, the
 * "can't do" and master buttons, and the answer check of a tapped option.
 */
public abstract class BaseWordQuestionFragment extends BaseQuestionFragment {

    public ConstraintLayout rootLayout;
    public TextView[] optionTexts = new TextView[0];
    public CustomShadowLayout[] optionLayouts = new CustomShadowLayout[0];
    /**
     * Set once an option has been tapped, so a question takes a single answer.
     */
    public boolean answered;

    // A page without a "can't do" or master view (the speak page) keeps null.
    public View getCannotDoView() {
        return null;
    }

    public View getMasterView() {
        return null;
    }

    /**
     * "Can't do" answers the question as not done (the bindings wire the master button to playWord).
     */
    public void bindRootView(ConstraintLayout root) {
        this.rootLayout = root;
        if (getCannotDoView() != null) {
            getCannotDoView().setOnClickListener(v -> {
                if (!answered) {
                    answered = true;
                    submitAnswer(false, false, true);
                }
            });
        }
    }

    /**
     * Empties the four option texts and makes them tappable (or not) for a new question.
     */
    public void initOptionTexts(boolean enabled, TextView option1, TextView option2, TextView option3, TextView option4) {
        answered = false;
        optionTexts = new TextView[]{option1, option2, option3, option4};
        for (TextView option : optionTexts) {
            option.setText("");
            option.setEnabled(enabled);
            option.setSelected(false);
            option.setActivated(false);
        }
    }

    public void initOptionLayouts(CustomShadowLayout option1, CustomShadowLayout option2, CustomShadowLayout option3, CustomShadowLayout option4) {
        optionLayouts = new CustomShadowLayout[]{option1, option2, option3, option4};
        for (CustomShadowLayout layout : optionLayouts) {
            layout.setSelected(false);
            layout.setActivated(false);
        }
    }

    /**
     * The texts are the distractors; the right text takes the place of one of them, chosen at
     * random, so it shows exactly once.
     */
    public void showOptions(List<String> texts, String right) {
        List<String> options = new ArrayList<>(texts);
        if (!options.contains(right) && !options.isEmpty()) {
            options.set(new Random().nextInt(Math.min(options.size(), optionTexts.length)), right);
        }
        for (int i = 0; i < optionTexts.length && i < options.size(); i++) {
            optionTexts[i].setText(options.get(i));
        }
    }

    /**
     * The tapped option is right when its text is the right text. The tapped option is marked
     * (activated when right), and on a wrong answer the right option is marked too.
     */
    public void checkAnswer(int viewId, String right) {
        if (answered) {
            return;
        }
        answered = true;
        boolean isRight = false;
        for (int i = 0; i < optionTexts.length; i++) {
            TextView option = optionTexts[i];
            option.setEnabled(false);
            boolean isRightOption = right != null && right.contentEquals(option.getText());
            if (option.getId() == viewId) {
                isRight = isRightOption;
                markOption(i, isRightOption);
            } else if (isRightOption) {
                markOption(i, true);
            }
        }
        submitAnswer(isRight, false, false);
    }

    public final void markOption(int index, boolean right) {
        optionTexts[index].setSelected(true);
        optionTexts[index].setActivated(right);
        if (index < optionLayouts.length) {
            optionLayouts[index].setSelected(true);
            optionLayouts[index].setActivated(right);
        }
    }
}
