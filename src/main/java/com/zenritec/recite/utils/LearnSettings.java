/*
 * Keeps one shared LearnSettings that holds no values of its own. Each getter and setter forwards
 * to the UserSettings instance that is current at the moment of the call. It passes false where
 * the learning variant is meant, and true for the review temp settings. Reads therefore always
 * show what the settings screens last stored, and writes reach those screens at once. The two
 * legacy reads look at raw keys in the common store.
 */
package com.zenritec.recite.utils;

/**
 * 学习设置（旧的入口）：发音、语速、自动发音、题型、复习上限与额外学习数。
 * Every value lives in the current user's UserSettings stores; this class only reads and writes
 * them there under the names the settings screens use.
 */
public class LearnSettings {

    private static LearnSettings sInstance;

    /**
     * Made lazily under the class lock, so concurrent first calls share one instance. Because it
     * carries no state, a new instance after reset() behaves exactly like the old one.
     */
    public static synchronized LearnSettings getInstance() {
        if (sInstance == null) {
            sInstance = new LearnSettings();
        }
        return sInstance;
    }

    /**
     * Drops the instance; the next getInstance() makes a new one.
     */
    public static synchronized void reset() {
        sInstance = null;
    }

    /**
     * Fetched on every call instead of being kept in a field, so once UserSettings hands out
     * another instance, the next read or write goes to that one.
     */
    private UserSettings settings() {
        return UserSettings.getInstance();
    }

    /**
     * 发音人，同 UserSettings 的 phonetic_sex（默认 1）
     */
    public int getVoice() {
        return settings().getPhoneticSex();
    }

    public void setVoice(int voice) {
        settings().setPhoneticSex(voice);
    }

    /**
     * 语速，同 UserSettings 的 tts.SPEED_MODE（默认 1.0）
     */
    public float getSpeed() {
        return settings().getSpeedMode();
    }

    public void setSpeed(float speed) {
        settings().setSpeedModeValue(speed);
    }

    public boolean isAutoRead() {
        return settings().isAutoReadMine();
    }

    public void setAutoRead(boolean autoRead) {
        settings().setAutoReadMine(autoRead);
    }

    public int getQuestionMode() {
        return settings().getQuestionMode(false);
    }

    /**
     * 题型开关（学习，非复习）
     */
    public boolean isEnabled(String questionType) {
        return settings().isQuestionOpen(questionType, false);
    }

    public void setEnabled(String questionType, boolean enabled) {
        settings().setQuestionOpenState(questionType, enabled, false);
    }

    public String getReviewLimit() {
        return settings().getReviewCountLimitText();
    }

    public void setReviewLimit(String reviewLimit) {
        settings().setReviewCountLimitText(reviewLimit);
    }

    public int getExtraLearnCount() {
        return settings().getExtraLearningCount();
    }

    public void setExtraLearnCount(int count) {
        settings().setExtraLearningCount(count);
    }

    /**
     * 练习上限，同 UserSettings 的随机复习上限
     */
    public int getPracticeLimit() {
        return settings().getRandomReviewMaxCount();
    }

    public void setPracticeLimit(int limit) {
        settings().setRandomReviewMaxCount(limit);
    }

    /**
     * 出题方式（学习）：1 全部题型，2 随机题型，同 UserSettings 的 question_strategy
     */
    public int getSelectType() {
        return settings().getQuestionStrategy(false);
    }

    public void setSelectType(int selectType) {
        settings().setQuestionStrategy(selectType, false);
    }

    /**
     * 复习流程中改的出题方式与题型，存为复习的临时设置
     */
    public void setReviewSelectType(int selectType) {
        // Writes the temp strategy with the review flag set, so the learning strategy that
        // getSelectType reads stays as it was.
        settings().setTempQuestionStrategy(selectType, true);
    }

    public void setReviewQuestionTypes(int questionTypes) {
        settings().setTempQuestionTypes(questionTypes, true);
    }

    /**
     * 旧版按组合保存的出题方式与题型位，没有时为 0（无需迁移）
     */
    public int getLegacySelectType() {
        // Nothing in this class writes select_type or question_types, so these return only what an
        // older store left behind, or 0.
        return settings().getCommonStore().getInt("select_type", 0);
    }

    public int getLegacyQuestionTypes() {
        return settings().getCommonStore().getInt("question_types", 0);
    }
}
