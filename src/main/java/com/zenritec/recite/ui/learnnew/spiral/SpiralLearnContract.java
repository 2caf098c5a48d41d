/*
 * Interfaces for the spiral learning screen. SpiralLearnView lists the screen actions a caller can
 * drive. AnswerCallback lets an answer component read the current question, check whether it is
 * locked and report the resulting LearnCache.
 */
package com.zenritec.recite.ui.learnnew.spiral;

import com.zenritec.recite.ui.learn.bean.LearnCache;

import answer.AnswerEvent;

import app.question.Question;

public interface SpiralLearnContract {
    interface SpiralLearnView {
        void setAnswerEnabled(boolean isWritable);

        void showAnswerFeedback();

        void showNextQuestion();

        void showWordDetail(AnswerEvent answerEvent);

        void onSpiralFinished();

        void refreshQuestionView(LearnCache state, boolean forceShowAnswer);
    }

    interface AnswerCallback {

        void onQuestionAnswered(LearnCache aiExplanationState);

        boolean isQuestionLocked();

        Question getQuestion();
    }

}
