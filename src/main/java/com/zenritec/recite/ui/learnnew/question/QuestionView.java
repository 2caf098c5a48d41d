/*
 * A question control that also reports where its word view sits.
 */
package com.zenritec.recite.ui.learnnew.question;

import app.widget.QuestionControl;

public interface QuestionView extends QuestionControl {

    //获取word view pos
    int getWordViewPos();
}
