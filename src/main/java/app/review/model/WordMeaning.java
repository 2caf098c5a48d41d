/*
 * Serializable word meaning with a part of speech, Chinese and English text, an English label and
 * a list of example sentences. getAdapterMeaningCnWithoutPhrase returns an empty string for
 * entries whose part of speech is "phrase" and the Chinese meaning otherwise.
 */
package app.review.model;

import com.zenritec.recite.utils.WordUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 单词释义
 */
public class WordMeaning implements Serializable {

    private static final long serialVersionUID = -5230564698643533435L;
    private String character;//词性
    private List<WordExample> examples;
    private int id;
    private String meaningCn;
    private String meaningEn;
    private String meaningEnLabel;

    /**
     * Only an exact, case-sensitive "phrase" blanks the result; any other value passes meaningCn
     * through WordUtils.nullToEmpty. For example, character "n." with meaningCn "cat" gives "cat".
     */
    public String getAdapterMeaningCnWithoutPhrase() {
        // Calling equals on the literal keeps a null character from throwing.
        if ("phrase".equals(character)) {
            return "";
        } else {
            return WordUtils.nullToEmpty(meaningCn);
        }
    }

    public String getCharacter() {
        return this.character;
    }

    /**
     * Returns the stored examples list itself, or null if none was set.
     */
    public List<WordExample> getExample() {
        return this.examples;
    }

    public int getId() {
        return this.id;
    }

    public String getMeaningCn() {
        return this.meaningCn;
    }

    public String getMeaningEn() {
        return this.meaningEn;
    }

    public String getMeaningEnLabel() {
        return this.meaningEnLabel;
    }

    public void setCharacter(String paramString) {
        this.character = paramString;
    }

    public void setExample(List<WordExample> paramList) {
        this.examples = paramList;
    }

    public void setId(int paramInt) {
        this.id = paramInt;
    }

    public void setMeaningCn(String paramString) {
        this.meaningCn = paramString;
    }

    public void setMeaningEn(String paramString) {
        this.meaningEn = paramString;
    }

    public void setMeaningEnLabel(String paramString) {
        this.meaningEnLabel = paramString;
    }

    /**
     * Static nested example sentence with Chinese and English text, an English label, an id and a
     * type code.
     */
    public static class WordExample implements Serializable {

        private static final long serialVersionUID = -4410599303581562968L;
        private String exampleCn;
        private String exampleEn;

        private String exampleEnLabel;
        private int id;
        private int type;

        public String getExampleCn() {
            return this.exampleCn;
        }

        public String getExampleEn() {
            return this.exampleEn;
        }

        public String getExampleEnLabel() {
            return this.exampleEnLabel;
        }

        public int getId() {
            return this.id;
        }

        public int getType() {
            return this.type;
        }

        public void setExampleCn(String paramString) {
            this.exampleCn = paramString;
        }

        public void setExampleEn(String paramString) {
            this.exampleEn = paramString;
        }

        public void setId(int paramInt) {
            this.id = paramInt;
        }

        /**
         * Writes exampleEnLabel; WordExample has no other setter for that field.
         */
        public void setMeaningEnLabel(String paramString) {
            this.exampleEnLabel = paramString;
        }

        public void setType(int paramInt) {
            this.type = paramInt;
        }

    }
}
