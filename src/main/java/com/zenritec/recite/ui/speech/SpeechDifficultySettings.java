/*
 * Holds one speech-practice difficulty choice: a question type, a difficulty level, and extra
 * options kept in a nested object (English reading switch and blank count). The static create
 * factory builds instances from a type and a level. The static text helpers map a level, and for
 * descriptions also the type via SpeechSettings.isWordMode, to display strings. Instances are
 * Serializable and Cloneable, so the nested options class must stay Serializable too. clone is the
 * shallow Object.clone, so a clone shares its AdditionalSettings object with the original.
 */
package com.zenritec.recite.ui.speech;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 难度设置，比如标准难度、中级难度、高级难度、随机难度。
 */
public class SpeechDifficultySettings implements Serializable, Cloneable {

    private int type;// 题型分类（单词；例句等）
    private int level; // 难度
    /**
     * Starts non-null so getAdditional callers always get an object. Its default constructor
     * leaves the English switch on and sets two blanks.
     */
    private AdditionalSettings additional = new AdditionalSettings();


    public SpeechDifficultySettings() {

    }

    public static class AdditionalSettings implements Serializable {
        public boolean isEnReadingOn;
        public int spaceNum;// 填空的空格设置

        public AdditionalSettings() {
            isEnReadingOn = true;
            spaceNum = 2;
        }

        public AdditionalSettings(boolean isEnReadingOn, int spaceNum) {
            this.isEnReadingOn = isEnReadingOn;
            this.spaceNum = spaceNum;
        }
    }


    /**
     * The fourth argument is stored unchanged as AdditionalSettings.spaceNum.
     */
    public SpeechDifficultySettings(int type, int level, boolean isEnReadingOn, int spaceNumType) {
        this.type = type;
        this.level = level;
        additional = new AdditionalSettings(isEnReadingOn, spaceNumType);
    }

    /**
     * Recreates the options with defaults if they are null, then overwrites both fields, so the
     * result is the same whether or not an object existed.
     */
    public void setAdditionalOptions(boolean isEnReadingOn, int spaceNum) {
        if (additional == null) {
            additional = new AdditionalSettings();
        }
        additional.isEnReadingOn = isEnReadingOn;
        additional.spaceNum = spaceNum;
    }


    public static SpeechDifficultySettings create(int speechType, int difficultyType) {
        SpeechDifficultySettings mode = new SpeechDifficultySettings();
        mode.type = speechType;
        mode.level = difficultyType;
        // isWordMode is true only for type 0. For any other type at medium level the options are
        // set to reading on with two blanks; every other combination keeps the constructor
        // defaults.
        boolean isWordModel = SpeechSettings.isWordMode(speechType);
        //非单词模式
        if (!isWordModel) {
            //中级
            if (difficultyType == SpeechSettings.MODE_INFO_DIFFICULTY.DIFFICULTYREAL_MEDIUM) {
                mode.setAdditionalOptions(true, 2);
            }
        }

        return mode;
    }

    /**
     * 练习困难
     *
     * @param level    困难
     * @param typeMode 模式 单词 例句
     * @return 描述文字
     */
    public static String getPracticeDescription(int level, int typeMode) {
        boolean isWordMode = SpeechSettings.isWordMode(typeMode);
        // Level and type together pick the text. Level 1 with type 0 gives the word-listening
        // text, while level 1 with any other type gives the fill-in text. Levels 2 and 3 ignore
        // the type, and an unknown level falls back to the standard text for that type.
        switch (level) {
            case SpeechSettings.MODE_INFO_DIFFICULTY.DIFFICULTY_STANDARD:// 标准
                if (isWordMode) {
                    return "看词跟读";
                } else {
                    return "看例句跟读";
                }
            case SpeechSettings.MODE_INFO_DIFFICULTY.DIFFICULTYREAL_MEDIUM: // 中级
                if (isWordMode) {
                    return "听音说词";
                } else {
                    return "填空并读出句子";
                }
            case SpeechSettings.MODE_INFO_DIFFICULTY.DIFFICULTY_HIGH:
                return "听例句跟读";
            case SpeechSettings.MODE_INFO_DIFFICULTY.DIFFICULTY_RANDOM:
                return "多个难度随机出题";
        }
        return isWordMode ? "看词跟读" : "看例句跟读";
    }

    /**
     * 难度名称
     */
    public static String getDifficultyName(int level) {
        // Unknown levels fall back to the standard name. getLevelName uses the same mapping for
        // the instance's own level.
        switch (level) {
            case SpeechSettings.MODE_INFO_DIFFICULTY.DIFFICULTY_STANDARD:
                return "标准难度";
            case SpeechSettings.MODE_INFO_DIFFICULTY.DIFFICULTYREAL_MEDIUM:
                return "中级难度";
            case SpeechSettings.MODE_INFO_DIFFICULTY.DIFFICULTY_HIGH:
                return "高级难度";
            case SpeechSettings.MODE_INFO_DIFFICULTY.DIFFICULTY_RANDOM:
                return "随机难度";
        }
        return "标准难度";
    }

    public AdditionalSettings getAdditional() {
        return additional;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        return "SpeechDifficultySettings{" +
                "type=" + type +
                ", level=" + level +
                ", additional=" + additional +
                '}';
    }

    public List<SpeechDifficultySettings> getSubItems(int modeType) {
        ArrayList<SpeechDifficultySettings> list = new ArrayList<>();
        return list;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        switch (level) {
            case SpeechSettings.MODE_INFO_DIFFICULTY.DIFFICULTY_STANDARD:
                return "标准难度";
            case SpeechSettings.MODE_INFO_DIFFICULTY.DIFFICULTYREAL_MEDIUM:
                return "中级难度";
            case SpeechSettings.MODE_INFO_DIFFICULTY.DIFFICULTY_HIGH:
                return "高级难度";
            case SpeechSettings.MODE_INFO_DIFFICULTY.DIFFICULTY_RANDOM:
                return "随机难度";
        }
        return "标准难度";
    }

    public int getType() {
        return type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setType(int type) {
        this.type = type;
    }
}
