/*
 * Serializable holder for recite question-type settings, filled by Gson. Two fields read the JSON
 * keys review_exam_question_mode_type and review_exam_question_type. The list field is matched by
 * its own field name. @Keep stops code shrinking from removing or renaming the class that Gson
 * fills by reflection.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.cache.bean.UserSettingsBean;

import java.io.Serializable;
import java.util.List;

@Keep
public class NetReciteProblemType implements Serializable {
    private List<Integer> mnemonicContent_3_10_6;

    /**
     * A boxed Integer, so it stays null rather than 0 when the key is missing.
     */
    @SerializedName(value = "review_exam_question_mode_type")
    private Integer reviewQuestionStrategy;

    @SerializedName(value = "review_exam_question_type")
    private UserSettingsBean.ReciteProblemType.ReviewType reviewQuestionType;

    public List<Integer> getMnemonicContent_3_10_6() {
        return mnemonicContent_3_10_6;
    }

    public Integer getReviewQuestionStrategy() {
        return reviewQuestionStrategy;
    }

    public UserSettingsBean.ReciteProblemType.ReviewType getReviewQuestionType() {
        return reviewQuestionType;
    }

    public void setMnemonicContent_3_10_6(List<Integer> mnemonicContent_3_10_6) {
        this.mnemonicContent_3_10_6 = mnemonicContent_3_10_6;
    }

    public void setReviewQuestionStrategy(Integer reviewQuestionStrategy) {
        this.reviewQuestionStrategy = reviewQuestionStrategy;
    }

    public void setReviewQuestionType(UserSettingsBean.ReciteProblemType.ReviewType reviewQuestionType) {
        this.reviewQuestionType = reviewQuestionType;
    }
}
