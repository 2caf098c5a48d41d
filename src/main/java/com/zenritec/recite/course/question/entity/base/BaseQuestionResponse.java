/*
 * Models one lesson as a list of Question entries plus review state: the last review id and
 * whether it finished, the units currently being learned and reviewed, and a review id. Gson fills
 * the list from either the units key or the unitList key. Each Question mixes counters, ids,
 * display text and raw content with three typed item holders and two transient fields. Those
 * transient fields can only be set in the running process. Neither class has logic; every accessor
 * reads or writes a single field.
 */
package com.zenritec.recite.course.question.entity.base;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.course.question.entity.followup.QuestionItemFollowUp;
import com.zenritec.recite.course.question.entity.linetoline.LineToLineContentEntity;
import com.zenritec.recite.course.question.entity.mutiplechoice.QuestionItemMultipleChoice;
import com.zenritec.recite.course.question.entity.videoclass.VideoExplicatedClass;

import java.io.Serializable;
import java.util.List;

@Keep
public class BaseQuestionResponse implements Serializable {

    private Long lessonId;
    private String lessonName;

    /**
     * Read from the key units or, as an alternate, unitList; if a payload carries both, the one
     * Gson reads last wins. Serialization always writes units. The field is null when neither key
     * appears.
     */
    @SerializedName(alternate = {"unitList"},value = "units")
    private List<Question> questions;


    /**
     * lastReviewId, reviewId and the two current unit ids are boxed Longs, so each is null when
     * absent. Unboxing one then throws NullPointerException.
     */
    private Long lastReviewId;
    private boolean lasReviewIsFinish;

    // 当前学习的unitId
    private Long currentLearnUnitId;

    // 当前需要复习的unitId
    private Long currentReviewUnitId;

    private Long reviewId;


    /**
     * One entry of the lesson. It and the outer class each carry their own lessonId and
     * lessonName, and this code does not keep the two in step.
     */
    @Keep
    public static class Question implements Serializable {

        /**
         * correctRate, unitType, totalNum, totalCorrectNum, totalAnswerNum and serialNo are ints
         * that default to 0. correctRate is stored as given, not computed from the totals here.
         */
        private int correctRate;

        private int unitType;

        /**
         * Unlike the other counts, this is boxed, so null means no value was sent, which is
         * distinct from 0.
         */
        private Integer wrongNum;
        private int totalNum;
        /**
         * This is a primitive, so a missing key yields 0, while unitId, partId and labelId are
         * boxed and stay null.
         */
        private long questionId;

        private int totalCorrectNum;

        private int totalAnswerNum;
        private int serialNo;
        private Long lessonId;

        private Long labelId;
        private String title;

        private Long reviewRecordId;

        private Long unitId;
        private String unitName;

        private boolean lastQuestion;

        private String wrongTip;

        private String unitTypeName;

        //视频讲解
        private VideoExplicatedClass videoExplicatedClass;

        /**
         * Transient, so Gson neither reads nor writes it and Java serialization drops it. It is
         * set only through its setter and is null again after a round trip.
         */
        private transient String pendingPreloadVideoUrl;

        private String lessonName;

        private  Long partId;
        private Long courseId;

        private Integer questionIndex;

        /**
         * This is a boxed Integer, so comparing it with an int unboxes it and throws
         * NullPointerException when it was never set.
         */
        private Integer questionFragmentType;

        /**
         * Kept as a String here, while QuestionAnswerParam carries answerScore as an int. Moving a
         * score between the two needs a parse or a format step.
         */
        private String answerScore;

        private String answer;
        /**
         * Declared as Object, so Gson builds generic values from the JSON: a LinkedTreeMap for an
         * object, an ArrayList for an array and a Double for any number. Callers must cast or
         * convert these values.
         */
        private Object content;

        /**
         * Like pendingPreloadVideoUrl, this is transient. It is false after parsing, changes only
         * through setHasVideoUrl, and is not derived from videoExplicatedClass here.
         */
        private transient boolean hasVideoUrl;

        /**
         * These three typed holders are ordinary serialized fields, each null unless its key is
         * present. Nothing here checks that only one is set or that they agree with content.
         */
        private QuestionItemFollowUp itemFollowUp;
        private QuestionItemMultipleChoice itemMultipleChoice;

        private LineToLineContentEntity itemLineToLineEntity;

        public String getAnswer() {

            return answer;
        }

        public String getAnswerScore() {
            return answerScore;
        }

        public Object getContent() {
            return content;
        }

        public int getCorrectRate() {
            return correctRate;
        }

        public Long getCourseId() {
            return courseId;
        }

        public QuestionItemFollowUp getItemFollowUp() {
            return itemFollowUp;
        }

        public LineToLineContentEntity getItemLineToLineEntity() {
            return itemLineToLineEntity;
        }

        public QuestionItemMultipleChoice getItemMultipleChoice() {
            return itemMultipleChoice;
        }

        public Long getLabelId() {
            return labelId;
        }

        public Long getLessonId() {
            return lessonId;
        }

        public String getLessonName() {
            return lessonName;
        }

        public Long getPartId() {
            return partId;
        }

        public String getPendingPreloadVideoUrl() {
            return pendingPreloadVideoUrl;
        }

        public Integer getQuestionFragmentType() {
            return questionFragmentType;
        }

        public long getQuestionId() {
            return questionId;
        }

        public Integer getQuestionIndex() {
            return questionIndex;
        }

        public Long getReviewRecordId() {
            return reviewRecordId;
        }

        public int getSerialNo() {
            return serialNo;
        }

        public String getTitle() {
            return title;
        }

        public int getTotalAnswerNum() {
            return totalAnswerNum;
        }

        public int getTotalCorrectNum() {
            return totalCorrectNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public Long getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public int getUnitType() {
            return unitType;
        }

        public String getUnitTypeName() {
            return unitTypeName;
        }

        public VideoExplicatedClass getVideoExplicatedClass() {
            return videoExplicatedClass;
        }

        public Integer getWrongNum() {
            return wrongNum;
        }

        public String getWrongTip() {
            return wrongTip;
        }

        public boolean isHasVideoUrl() {
            return hasVideoUrl;
        }

        public boolean isLastQuestion() {
            return lastQuestion;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setAnswerScore(String answerScore) {
            this.answerScore = answerScore;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public void setCorrectRate(int correctRate) {
            this.correctRate = correctRate;
        }

        public void setCourseId(Long courseId) {
            this.courseId = courseId;
        }

        public void setHasVideoUrl(boolean hasVideoUrl) {
            this.hasVideoUrl = hasVideoUrl;
        }

        public void setItemFollowUp(QuestionItemFollowUp itemFollowUp) {
            this.itemFollowUp = itemFollowUp;
        }

        public void setItemLineToLineEntity(LineToLineContentEntity itemLineToLineEntity) {
            this.itemLineToLineEntity = itemLineToLineEntity;
        }

        public void setItemMultipleChoice(QuestionItemMultipleChoice itemMultipleChoice) {
            this.itemMultipleChoice = itemMultipleChoice;
        }

        public void setLabelId(Long labelId) {
            this.labelId = labelId;
        }

        public void setLastQuestion(boolean lastQuestion) {
            this.lastQuestion = lastQuestion;
        }

        public void setLessonId(Long lessonId) {
            this.lessonId = lessonId;
        }

        public void setLessonName(String lessonName) {
            this.lessonName = lessonName;
        }

        public void setPartId(Long partId) {
            this.partId = partId;
        }

        public void setPendingPreloadVideoUrl(String pendingPreloadVideoUrl) {
            this.pendingPreloadVideoUrl = pendingPreloadVideoUrl;
        }

        public void setQuestionFragmentType(Integer questionFragmentType) {
            this.questionFragmentType = questionFragmentType;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setQuestionIndex(Integer questionIndex) {
            this.questionIndex = questionIndex;
        }

        public void setReviewRecordId(Long reviewRecordId) {
            this.reviewRecordId = reviewRecordId;
        }

        public void setSerialNo(int serialNo) {
            this.serialNo = serialNo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalAnswerNum(int totalAnswerNum) {
            this.totalAnswerNum = totalAnswerNum;
        }

        public void setTotalCorrectNum(int totalCorrectNum) {
            this.totalCorrectNum = totalCorrectNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setUnitId(Long unitId) {
            this.unitId = unitId;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUnitType(int unitType) {
            this.unitType = unitType;
        }

        public void setUnitTypeName(String unitTypeName) {
            this.unitTypeName = unitTypeName;
        }

        public void setVideoExplicatedClass(VideoExplicatedClass videoExplicatedClass) {
            this.videoExplicatedClass = videoExplicatedClass;
        }

        public void setWrongNum(Integer wrongNum) {
            this.wrongNum = wrongNum;
        }

        public void setWrongTip(String wrongTip) {
            this.wrongTip = wrongTip;
        }
    }

    public Long getCurrentLearnUnitId() {
        return currentLearnUnitId;
    }

    public Long getCurrentReviewUnitId() {
        return currentReviewUnitId;
    }

    public Long getLastReviewId() {
        return lastReviewId;
    }

    public Long getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show in this object. The list is
     * null when neither key was present.
     */
    public List<Question> getQuestions() {
        return questions;
    }

    public Long getReviewId() {
        return reviewId;
    }

    /**
     * The getter follows the field's spelling, so bean-style tools see a property named
     * lasReviewIsFinish.
     */
    public boolean isLasReviewIsFinish() {
        return lasReviewIsFinish;
    }

    public void setCurrentLearnUnitId(Long currentLearnUnitId) {
        this.currentLearnUnitId = currentLearnUnitId;
    }

    public void setCurrentReviewUnitId(Long currentReviewUnitId) {
        this.currentReviewUnitId = currentReviewUnitId;
    }

    public void setLasReviewIsFinish(boolean lasReviewIsFinish) {
        this.lasReviewIsFinish = lasReviewIsFinish;
    }

    public void setLastReviewId(Long lastReviewId) {
        this.lastReviewId = lastReviewId;
    }

    public void setLessonId(Long lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public void setReviewId(Long reviewId) {
        this.reviewId = reviewId;
    }

}
