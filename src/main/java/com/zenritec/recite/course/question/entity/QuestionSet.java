/*
 * Describes a set of questions identified by a string questionsId. Each QuestionItem carries
 * prompt text, media URLs, a type and a list of OptionItem answers. The nested static classes are
 * plain Serializable holders with no logic. Every field except oralOption is an ordinary field;
 * oralOption is transient, so it can only be filled in memory and is lost on serialization.
 */
package com.zenritec.recite.course.question.entity;

import app.question.line.UnitContent;

import java.io.Serializable;
import java.util.List;

/**
 * 题目集合
 */
public class QuestionSet implements Serializable{

    private List<QuestionItem> question;
    /**
     * This is a String, unlike the Long questionId of each item, so the two are not
     * interchangeable.
     */
    private String questionsId;

    public List<QuestionItem> getQuestion() {
        return question;
    }

    public String getQuestionsId() {
        return questionsId;
    }

    public void setQuestion(List<QuestionItem> question) {
        this.question = question;
    }

    public void setQuestionsId(String questionsId) {
        this.questionsId = questionsId;
    }

    /**
     * Represents one question of the set. lineQuestion holds a UnitContent alongside the option
     * list, and either one may be null if it was never set.
     */
    public static class QuestionItem implements Serializable {
        /**
         * This is a primitive, so a missing value reads as false, the same as an explicit
         * not-last.
         */
        private boolean lastQuestion;
        private UnitContent lineQuestion;
        private List<OptionItem> option;
        /**
         * questionId, questionIndex and questionType are boxed and null when unset. Unboxing one,
         * as in questionType == 2, throws NullPointerException.
         */
        private Long questionId;
        private Integer questionIndex;
        private String questionPhonetic;
        private String questionTitle;
        private String questionTitleType;
        private String questionTitleUrl;
        private Integer questionType;
        private String questionVideoUrl;

        public boolean isLastQuestion() {
            return lastQuestion;
        }

        public UnitContent getLineQuestion() {
            return lineQuestion;
        }

        public List<OptionItem> getOption() {
            return option;
        }

        public Long getQuestionId() {
            return questionId;
        }

        public Integer getQuestionIndex() {
            return questionIndex;
        }

        public String getQuestionPhonetic() {
            return questionPhonetic;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public String getQuestionTitleType() {
            return questionTitleType;
        }

        public String getQuestionTitleUrl() {
            return questionTitleUrl;
        }

        public Integer getQuestionType() {
            return questionType;
        }

        public String getQuestionVideoUrl() {
            return questionVideoUrl;
        }

        public void setLastQuestion(boolean lastQuestion) {
            this.lastQuestion = lastQuestion;
        }

        public void setLineQuestion(UnitContent lineQuestion) {
            this.lineQuestion = lineQuestion;
        }

        public void setOption(List<OptionItem> option) {
            this.option = option;
        }

        public void setQuestionId(Long questionId) {
            this.questionId = questionId;
        }

        public void setQuestionIndex(Integer questionIndex) {
            this.questionIndex = questionIndex;
        }

        public void setQuestionPhonetic(String questionPhonetic) {
            this.questionPhonetic = questionPhonetic;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public void setQuestionTitleType(String questionTitleType) {
            this.questionTitleType = questionTitleType;
        }

        public void setQuestionTitleUrl(String questionTitleUrl) {
            this.questionTitleUrl = questionTitleUrl;
        }

        public void setQuestionType(Integer questionType) {
            this.questionType = questionType;
        }

        public void setQuestionVideoUrl(String questionVideoUrl) {
            this.questionVideoUrl = questionVideoUrl;
        }

        /**
         * Represents one answer choice with two text slots, an audio URL, a right-answer flag and
         * a word-type string, plus the transient oralOption.
         */
        public static class OptionItem implements Serializable{
            private String audioUrl;
            private String optionStr1;
            private String optionStr2;
            /**
             * Has three states: TRUE, FALSE, or null when unset. Using it directly in an if
             * unboxes it and throws on null, while Boolean.TRUE.equals(rightAnswer) reads null as
             * false.
             */
            private Boolean rightAnswer;
            private String textWordType;

            public String getAudioUrl() {
                return audioUrl;
            }

            public String getOptionStr1() {
                return optionStr1;
            }

            public String getOptionStr2() {
                return optionStr2;
            }

            public OralOption getOralOption() {
                return oralOption;
            }

            public Boolean getRightAnswer() {
                return rightAnswer;
            }

            public String getTextWordType() {
                return textWordType;
            }

            public void setAudioUrl(String audioUrl) {
                this.audioUrl = audioUrl;
            }

            public void setOptionStr1(String optionStr1) {
                this.optionStr1 = optionStr1;
            }

            public void setOptionStr2(String optionStr2) {
                this.optionStr2 = optionStr2;
            }

            public void setOralOption(OralOption oralOption) {
                this.oralOption = oralOption;
            }

            public void setRightAnswer(Boolean rightAnswer) {
                this.rightAnswer = rightAnswer;
            }

            public void setTextWordType(String textWordType) {
                this.textWordType = textWordType;
            }

            /**
             * This field is public and transient, so it can be set directly or through
             * setOralOption. Java serialization and Gson both skip it, which leaves it null after
             * a round trip.
             */
            public transient OralOption oralOption;
        }
    }
}
