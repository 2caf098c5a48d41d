/*
 * Carries one choice question: its text in English and Chinese, phonetic, media references, tips,
 * the correct word and an explanation, plus a list of Option answers. The nested Option holds one
 * answer with its content, phonetic, translation, audio and a correctAnswer flag, and defines
 * equality on six of its fields so options can be compared or kept in hashed collections. Both
 * types are Serializable; Option's oralOption field is transient and is left out of both
 * serialization and equality.
 */
package com.zenritec.recite.course.question.entity.mutiplechoice;

import androidx.annotation.Keep;

import com.zenritec.recite.course.question.entity.OralOption;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * @Description 类型为选择的题目
 */
@Keep
public class QuestionItemMultipleChoice implements Serializable {

    private String answerExplain;

    private String audioName;
    private String audioSize;
    private String audioUrl;
    private String cnText;
    private String correctReviewTip;
    private String correctTip;
    private String correctWord;
    private String enText;
    /**
     * options is stored by reference, and getOptions hands back the same list, not a copy.
     */
    private List<Option> options;
    private String phonetic;

    private String picUrl;
    private String reviewTip;
    /**
     * selectType and videoType are boxed Integers, so unlike primitive ints they can be null when
     * unset; unboxing them without a null check throws NullPointerException.
     */
    private Integer selectType;

    private String videoName;
    private String videoSize;
    private Integer videoType;
    private String videoUrl;

    public String getAnswerExplain() {
        return answerExplain;
    }

    public String getAudioName() {
        return audioName;
    }

    public String getAudioSize() {
        return audioSize;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getCnText() {
        return cnText;
    }

    public String getCorrectReviewTip() {
        return correctReviewTip;
    }

    public String getCorrectTip() {
        return correctTip;
    }

    public String getCorrectWord() {
        return correctWord;
    }

    public String getEnText() {
        return enText;
    }

    public List<Option> getOptions() {
        return options;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getReviewTip() {
        return reviewTip;
    }

    public Integer getSelectType() {
        return selectType;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public Integer getVideoType() {
        return videoType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAnswerExplain(String answerExplain) {
        this.answerExplain = answerExplain;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public void setAudioSize(String audioSize) {
        this.audioSize = audioSize;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setCnText(String cnText) {
        this.cnText = cnText;
    }

    public void setCorrectReviewTip(String correctReviewTip) {
        this.correctReviewTip = correctReviewTip;
    }

    public void setCorrectTip(String correctTip) {
        this.correctTip = correctTip;
    }

    public void setCorrectWord(String correctWord) {
        this.correctWord = correctWord;
    }

    public void setEnText(String enText) {
        this.enText = enText;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setReviewTip(String reviewTip) {
        this.reviewTip = reviewTip;
    }

    public void setSelectType(Integer selectType) {
        this.selectType = selectType;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoType(Integer videoType) {
        this.videoType = videoType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Keep
    public static class Option implements Serializable{
        private String audioSize;
        private String audioUrl;
        private String content;
        /**
         * 0 错，1对
         */
        private Integer correctAnswer;

        /**
         * This transient field is dropped by Java serialization, so an Option read back has null
         * here; it is also left out of equals and hashCode, so attaching one does not change how
         * the option compares.
         */
        private transient OralOption oralOption;
        private String phonetic;
        private String translation;

        /**
         * Two options are equal when audioSize, audioUrl, phonetic, translation, correctAnswer and
         * content all match, using Objects.equals so two nulls count as a match. oralOption is
         * ignored: an option with content "apple" and correctAnswer 1 equals another with the same
         * six values even if only one has an oralOption.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            // instanceof also rejects null, so equals(null) returns false.
            if (!(obj instanceof Option)) {
                return false;
            }

            Option option = (Option) obj;

            if (Objects.equals(getAudioSize(), option.getAudioSize()) && Objects.equals(getAudioUrl(), option.getAudioUrl()) &&
                    Objects.equals(getPhonetic(), option.getPhonetic()) && Objects.equals(getTranslation(), option.getTranslation()) &&
                    Objects.equals(getCorrectAnswer(), option.getCorrectAnswer()) &&
                    Objects.equals(getContent(), option.getContent())) {
                return true;
            }
            return false;
        }

        public String getAudioSize() {
            return audioSize;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getContent() {
            return content;
        }

        public Integer getCorrectAnswer() {
            return this.correctAnswer;
        }

        public OralOption getOralOption() {
            return this.oralOption;
        }

        public String getPhonetic() {
            return phonetic;
        }

        public String getTranslation() {
            return translation;
        }

        /**
         * Hashes exactly the six fields that equals compares, keeping equal options at equal hash
         * codes; changing any of them while the option sits in a HashSet or as a HashMap key
         * leaves it filed under its old hash.
         */
        @Override
        public int hashCode() {
            return Objects.hash(getAudioSize(), getAudioUrl(), getPhonetic(), getTranslation(), getCorrectAnswer(), getContent());
        }

        /**
         * True only when correctAnswer is 1: 1 gives true, while 0 or any other value gives false.
         * correctAnswer must be set first, because intValue on a null Integer throws
         * NullPointerException.
         */
        public boolean rightAnswer() {
            return this.correctAnswer.intValue() == 1;
        }

        public void setAudioSize(String audioSize) {
            this.audioSize = audioSize;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCorrectAnswer(Integer correctAnswer) {
            this.correctAnswer = correctAnswer;
        }

        public void setOralOption(OralOption oralOption) {
            this.oralOption = oralOption;
        }

        public void setPhonetic(String phonetic) {
            this.phonetic = phonetic;
        }

        public void setTranslation(String translation) {
            this.translation = translation;
        }
    }
}
