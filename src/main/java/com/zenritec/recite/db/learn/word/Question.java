/*
 * One quiz item about a BaseWord, recording its question type, content dimension, mode, how often
 * it was answered wrong and which of the know, listen and speak dimensions are covered. Every
 * constructor rejects a null word; the three-argument form uses one value for both type and
 * dimension, while the four-argument form keeps them apart. resetQuestionDimensions marks the flag
 * matching questionDimension on the attached QuestionDimension.
 */
package com.zenritec.recite.db.learn.word;

import com.zenritec.recite.ui.learnnew.bean.WordResourceInfo;

import java.io.Serializable;

/**
 * Description :学习问题基础类
 */

public class Question implements Serializable {
    public static final int RANDOM_QUESTION_LIMIT = 3;

    /**
     * Type and dimension codes; WRITE is 4, and resetQuestionDimensions has no flag for it.
     */
    public static final int QUESTION_TYPE_KNOW = 0;

    public static final int QUESTION_TYPE_LISTEN = 1;

    public static final int QUESTION_TYPE_SPEAK = 2;

    public static final int QUESTION_TYPE_WRITE = 4;


    /**
     * Starts as a fresh object, so getLearnInfo returns null only after setLearnInfo is passed
     * null.
     */
    public WordResourceInfo mWordResourceInfo = new WordResourceInfo();
    public BaseWord mBaseWord;
    public int mode;

    /**
     * Per-question count raised by recordWrong; separate from BaseWord.wrong_count.
     */
    public int wrongCount;

    public int lastWrongBased;
    public int questionType;
    public int questionDimension;

    public QuestionDimension questionDimensions;

    public static class QuestionDimension implements Serializable {
        public boolean know;
        public boolean speak;
        public boolean listen;
    }

    public int getLastWrongBased() {
        return lastWrongBased;
    }

    public void setLastWrongBased(int lastWrongBased) {
        this.lastWrongBased = lastWrongBased;
    }


    public QuestionDimension getQuestionDimensions() {
        return questionDimensions;
    }

    public void setQuestionDimensions(QuestionDimension questionDimensions) {
        this.questionDimensions = questionDimensions;
    }




    public Question(BaseWord bw) {
        if (bw == null) {
            throw new NullPointerException();
        }
        this.mBaseWord = bw;
    }

    /**
     * Example: type QUESTION_TYPE_LISTEN (1) sets both questionDimension and questionType to 1.
     */
    public Question(BaseWord bw, int type, int mode) {
        if (bw == null) {
            throw new NullPointerException();
        }
        this.mBaseWord = bw;
        this.questionDimension = type;
        this.questionType = type;
        this.mode = mode;
    }

    public Question(BaseWord bw, int contentType, int questionType, int mode) {
        if (bw == null) {
            throw new NullPointerException();
        }
        this.mBaseWord = bw;
        this.questionDimension = contentType;
        this.questionType = questionType;
        this.mode = mode;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    // 答错一次，错误的次数应该+1
    public void recordWrong() {
        this.wrongCount++;
    }

    // 获取当前问题错误的次数
    public int getWrongCount() {
        return wrongCount;
    }


    /**
     * Does nothing while no QuestionDimension is attached; it only sets a flag to true and never
     * clears one, so earlier flags stay set. Example: questionDimension 2 sets speak, while 4
     * changes nothing.
     */
    public void resetQuestionDimensions() {
        if (getQuestionDimensions() == null ) {
            return;
        }
        if (this.questionDimension == QUESTION_TYPE_KNOW) {
            getQuestionDimensions().know = true;
        } else if (this.questionDimension == QUESTION_TYPE_LISTEN){
            getQuestionDimensions().listen = true;

        } else if (this.questionDimension == QUESTION_TYPE_SPEAK) {
            getQuestionDimensions().speak = true;

        }
    }


    public WordResourceInfo getLearnInfo() {
        return mWordResourceInfo;
    }

    public void setLearnInfo(WordResourceInfo mWordResourceInfo) {
        this.mWordResourceInfo = mWordResourceInfo;
    }
}
