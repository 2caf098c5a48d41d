/*
 * Holds one exam question record tied to a word, with plain getters and setters for its exam
 * metadata, text snippets and option lists. A few derived getters turn the stored integer codes
 * into display labels: exam type and subject through string resources, volume and postgraduate
 * section through fixed strings. The nested SubjectType enum supplies the subject codes those
 * getters compare against, and ClozeOption is the key-value pair used in the option lists.
 */
package com.zenritec.recite.ui.video.learn.bean;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class RealQuestionInfo implements Serializable {

    private HashMap<String, String> answerMap;

    private String answerSnip;

    /**
     * Keyed option lists in a LinkedHashMap, so iteration follows the insertion order of the keys.
     */
    private LinkedHashMap<String, List<ClozeOption>> clozeOptionSnip;

    private List<ClozeOption> comprehensionOption;

    private int examMonth;

    private int examType;

    private int examVolume;

    private int examYear;

    private List<String> optionSnip;

    private String questionSnip;

    private String stemSnip;

    /**
     * Code matched against SubjectType values by the label getters; an unset field reads as 0,
     * which no constant uses.
     */
    private int subjectType;

    private String word;

    public HashMap<String, String> getAnswerMap() {
        return answerMap;
    }

    public String getAnswerSnip() {
        return answerSnip;
    }

    public LinkedHashMap<String, List<ClozeOption>> getClozeOptionSnip() {
        return clozeOptionSnip;
    }

    public List<ClozeOption> getComprehensionOption() {
        return comprehensionOption;
    }

    public int getExamMonth() {
        return examMonth;
    }

    public int getExamType() {
        return examType;
    }

    /**
     * Codes 1, 2 and 3 map to string resources; any other code, including the default 0 of an
     * unset field, returns an empty string.
     */
    public String getExamTypeName() {
        int type = getExamType();
        if (type == 1) {
            return ResourceUtils.getString(R.string.cet_4);
        } else if (type == 2) {
            return ResourceUtils.getString(R.string.cet_6);
        } else if (type == 3) {
            return ResourceUtils.getString(R.string.postgradurate);
        }
        return "";
    }

    public int getExamVolume() {
        return examVolume;
    }

    /**
     * Only 1 and 2 get a numbered label; every other value, including 0, falls to the generic
     * label rather than an empty string.
     */
    public String getExamVolumeName() {
        int volume = getExamVolume();
        if (volume == 1) {
            return "考研一";
        } else if (volume == 2) {
            return "考研二";
        } else {
            return "考研";
        }

    }

    public int getExamYear() {
        return examYear;
    }

    public List<String> getOptionSnip() {
        return optionSnip;
    }

    /**
     * Compares the subject code against Write and the constants 8 to 18; several codes share one
     * label, e.g. 10 through 14 all give the reading B label and 15 or 16 the reading C label,
     * while codes 2 to 7 match nothing and leave the empty string.
     */
    public String getPostGraduateName() {
        String subject = "";
        int type = getSubjectType();
        if (type == SubjectType.Write.getType()) {
            subject = "S3写作";
        } else if (type == SubjectType.CLOZE_2.getType()) {
            subject = "S1完形填空";
        } else if (type == SubjectType.READING_COMPREHENSION_A.getType()) {
            subject = "S2阅读A";
        } else if (type == SubjectType.READING_COMPREHENSION_B.getType() || type == SubjectType.READING_COMPREHENSION_B1.getType()
                || type == SubjectType.READING_COMPREHENSION_B2.getType() || type == SubjectType.READING_COMPREHENSION_B3.getType()
                || type == SubjectType.READING_COMPREHENSION_B4.getType()) {
            subject = "S2阅读B";
        } else if (type == SubjectType.READING_COMPREHENSION_C.getType() || type == SubjectType.READING_COMPREHENSION_C1.getType()) {
            subject = "S2阅读C";
        } else if (type == SubjectType.WRITING_A.getType()) {
            subject = "S3写作A";
        } else if (type == SubjectType.WRITING_B.getType()) {
            subject = "S3写作B";
        }
        return subject;
    }

    public String getQuestionSnip() {
        return questionSnip;
    }

    public String getStemSnip() {
        return stemSnip;
    }

    /**
     * Groups the codes 1 to 7 into four subject labels read from string resources: 2 and 3 both
     * count as listening, and 4, 5 and 6 as reading; codes 8 and above return an empty string.
     */
    public String getSubjectName() {
        String subject = "";
        int type = getSubjectType();
        if (type == SubjectType.Write.getType()) {
            subject = ResourceUtils.getString(R.string.subject_write);
        } else if (type == SubjectType.Listen_Choice.getType() || type == SubjectType.Listen_Gap_Filling.getType()) {
            subject = ResourceUtils.getString(R.string.subject_listen);
        } else if (type == SubjectType.Reading.getType() || type == SubjectType.Cloze.getType()
                || type == SubjectType.Match.getType()) {
            subject = ResourceUtils.getString(R.string.subject_reading);
        } else if (type == SubjectType.Translate.getType()) {
            subject = ResourceUtils.getString(R.string.subject_translate);
        }
        return subject;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public String getWord() {
        return word;
    }

    public void setAnswerMap(HashMap<String, String> answerMap) {
        this.answerMap = answerMap;
    }

    public void setAnswerSnip(String answerSnip) {
        this.answerSnip = answerSnip;
    }

    public void setClozeOptionSnip(LinkedHashMap<String, List<ClozeOption>> clozeOptionSnip) {
        this.clozeOptionSnip = clozeOptionSnip;
    }

    public void setComprehensionOption(List<ClozeOption> comprehensionOption) {
        this.comprehensionOption = comprehensionOption;
    }

    public void setExamMonth(int examMonth) {
        this.examMonth = examMonth;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public void setExamVolume(int examVolume) {
        this.examVolume = examVolume;
    }

    public void setExamYear(int examYear) {
        this.examYear = examYear;
    }

    public void setOptionSnip(List<String> optionSnip) {
        this.optionSnip = optionSnip;
    }

    public void setQuestionSnip(String questionSnip) {
        this.questionSnip = questionSnip;
    }

    public void setStemSnip(String stemSnip) {
        this.stemSnip = stemSnip;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Integer codes for question subjects, compared by value in the label getters above; the codes
     * run 1 to 18 with no gaps.
     */
    public enum SubjectType {
        Write(1), Listen_Choice(2), Listen_Gap_Filling(3),
        Cloze(4), Match(5), Reading(6), Translate(7),
        CLOZE_2(8),//完形填空
        READING_COMPREHENSION_A(9),
        READING_COMPREHENSION_B(10),
        READING_COMPREHENSION_B1(11),
        READING_COMPREHENSION_B2(12),
        READING_COMPREHENSION_B3(13),
        READING_COMPREHENSION_B4(14),
        READING_COMPREHENSION_C(15),
        READING_COMPREHENSION_C1(16),
        WRITING_A(17),
        WRITING_B(18),

        ;


        private int type;

        SubjectType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Rewrites the code on the shared enum constant, so the change is seen process-wide by
         * every getType caller, including the label getters.
         */
        public void setType(int type) {
            this.type = type;
        }
    }

    //选项键值对
    public static class ClozeOption implements Serializable {

        /**
         * Key-value pair of one option; both fields are public and set directly, with no
         * accessors.
         */
        public String key;

        public String value;

    }
}
