/*
 * Describes one exam question snippet for a word: exam type, volume, year and month, a subject
 * type code, text snippets, options and answers. Four methods turn numeric codes into display
 * labels. getExamTypeName maps examType through string resources, getExamVolumeName maps
 * examVolume to fixed labels, and getPostGraduateName and getSubjectName map subjectType by
 * comparing it with SubjectType codes. The remaining methods are plain accessors.
 */
package app.model2;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class WordExamQuestion implements Serializable {

    /**
     * A HashMap, so its iteration order is not the order in which answers were put in.
     */
    private HashMap<String, String> answerMap;

    private String answerSnip;

    /**
     * A LinkedHashMap keeps insertion order, so cloze option groups come out in the order they
     * were added; each value is that group's list of key and value options.
     */
    private LinkedHashMap<String, List<KeyValuePair>> clozeOptionSnip;
    private List<KeyValuePair> comprehensionOption;

    private int examMonth;

    private int examType;

    private int examVolume;

    private int examYear;

    private List<String> optionSnip;

    private String questionSnip;

    private String stemSnip;

    private int subjectType;

    private String word;

    /**
     * Codes 1, 2 and 3 map to resource strings; any other code, including 0 from a field that was
     * never set, yields an empty string.
     */
    public String getExamTypeName(){
        int examType = getExamType();
        if (examType == 1) {
            return ResourceUtils.getString2(R.string.cet_4);
        } else if (examType == 2) {
            return ResourceUtils.getString2(R.string.cet_6);
        } else if (examType == 3) {
            return ResourceUtils.getString2(R.string.postgradurate);
        }
        return "";
    }

    /**
     * Never returns empty: 1 and 2 have their own labels, and every other value, 0 included, falls
     * through to the third label.
     */
    public String getExamVolumeName(){
        int examVolume = getExamVolume();
        if (examVolume == 1) {
            return "考研一";
        } else if (examVolume == 2) {
            return "考研二";
        } else {
            return "考研";
        }
    }

    /**
     * Maps only subject types 1 and 8 to 18, and several variants collapse into one label: types
     * 11 to 14 return the same label as 10, and 16 the same as 15. Types 2 to 7 and unknown codes
     * give an empty string.
     */
    public String getPostGraduateName(){
        int subjectType = getSubjectType();
        if (subjectType == SubjectType.Write.getType()) {
            return "S3写作";
        } else if (subjectType == SubjectType.CLOZE_2.getType()) {
            return "S1完形填空";
        } else if (subjectType == SubjectType.READING_COMPREHENSION_A.getType()) {
            return "S2阅读A";
        } else if (subjectType == SubjectType.READING_COMPREHENSION_B.getType() ||
                subjectType == SubjectType.READING_COMPREHENSION_B1.getType() ||
                subjectType == SubjectType.READING_COMPREHENSION_B2.getType() ||
                subjectType == SubjectType.READING_COMPREHENSION_B3.getType() ||
                subjectType == SubjectType.READING_COMPREHENSION_B4.getType()) {
            return "S2阅读B";
        } else if (subjectType == SubjectType.READING_COMPREHENSION_C.getType() ||
                subjectType == SubjectType.READING_COMPREHENSION_C1.getType()) {
            return "S2阅读C";
        } else if (subjectType == SubjectType.WRITING_A.getType()) {
            return "S3写作A";
        } else if (subjectType == SubjectType.WRITING_B.getType()) {
            return "S3写作B";
        } else {
            return "";
        }
    }

    /**
     * 题型名称
     */
    public String getSubjectName() {
        // Covers only subject types 1 to 7. Types 2 and 3 share one resource string, and 4, 5 and
        // 6 share another; 0 and types 8 and above give an empty string, so this and
        // getPostGraduateName handle disjoint ranges apart from type 1.
        int subjectType = getSubjectType();
        if (subjectType == SubjectType.Write.getType()) {
            return ResourceUtils.getString2(R.string.subject_write);
        } else if (subjectType == SubjectType.Listen_Choice.getType()
                || subjectType == SubjectType.Listen_Gap_Filling.getType()) {
            return ResourceUtils.getString2(R.string.subject_listen);
        } else if (subjectType == SubjectType.Cloze.getType()
                || subjectType == SubjectType.Match.getType()
                || subjectType == SubjectType.Reading.getType()) {
            return ResourceUtils.getString2(R.string.subject_reading);
        } else if (subjectType == SubjectType.Translate.getType()) {
            return ResourceUtils.getString2(R.string.subject_translate);
        } else {
            return "";
        }
    }

    public HashMap<String, String> getAnswerMap() {
        return answerMap;
    }

    public String getAnswerSnip() {
        return answerSnip;
    }

    public LinkedHashMap<String, List<KeyValuePair>> getClozeOptionSnip() {
        return clozeOptionSnip;
    }

    public List<KeyValuePair> getComprehensionOption() {
        return comprehensionOption;
    }

    public int getExamMonth() {
        return examMonth;
    }

    public int getExamType() {
        return examType;
    }

    public int getExamVolume() {
        return examVolume;
    }

    public int getExamYear() {
        return examYear;
    }

    public List<String> getOptionSnip() {
        return optionSnip;
    }

    public String getQuestionSnip() {
        return questionSnip;
    }

    public String getStemSnip() {
        return stemSnip;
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

    public void setClozeOptionSnip(LinkedHashMap<String, List<KeyValuePair>> clozeOptionSnip) {
        this.clozeOptionSnip = clozeOptionSnip;
    }

    public void setComprehensionOption(List<KeyValuePair> comprehensionOption) {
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
     * Plain pair of public strings without equals or hashCode, so two pairs with the same key and
     * value still compare unequal.
     */
    public static class KeyValuePair {
        public String key;
        public String value;
    }

    /**
     * Names the subject codes 1 to 18 stored in subjectType; the label methods compare the stored
     * int with getType(), so these numbers must match the codes the data carries.
     */
    public enum SubjectType {
        Write(1),
        Listen_Choice(2),
        Listen_Gap_Filling(3),
        Cloze(4),
        Match(5),
        Reading(6),
        Translate(7),
        CLOZE_2(8),
        READING_COMPREHENSION_A(9),
        READING_COMPREHENSION_B(10), READING_COMPREHENSION_B1(11),
        READING_COMPREHENSION_B2(12), READING_COMPREHENSION_B3(13), READING_COMPREHENSION_B4(14),
        READING_COMPREHENSION_C(15), READING_COMPREHENSION_C1(16),
        WRITING_A(17), WRITING_B(18);

        private int type;

        SubjectType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Replaces the code on the single shared constant, so every later comparison in the label
         * methods uses the new value.
         */
        public void setType(int type) {
            this.type = type;
        }
    }
}
