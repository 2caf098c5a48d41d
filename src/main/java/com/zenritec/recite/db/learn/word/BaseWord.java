/*
 * Word record carried through learning and review: it adds to Word the plan and owner ids,
 * timestamps, learn label and state, wrong counts, question and spiral progress and a priority.
 * Fields with @ColumnInfo map to database columns, while @Ignore fields live only on the object;
 * @SerializedName and the LongTypeAdapter annotations shape how Gson reads and writes it. A word
 * enters a plan through the plan constructor, which stamps creation and update time, comes from a
 * book through createFromBookWord, or from a server statistics message through adaptiveFrom. The
 * copy constructor copies a chosen subset of fields, while clone copies every field shallowly.
 */
package com.zenritec.recite.db.learn.word;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.GsonUtils;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.db.bean.Translation;
import app.review2.ReviewSnapshot;
import com.zenritec.recite.utils.json.LongTypeAdapter;
import com.network.social.net.proto.UserStatisticsProtos;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * 数据库单词基础对象
 */
public class BaseWord extends Word implements Serializable, Cloneable {

    /**
     * Values for learnLabel: whether the word was learnt inside the plan or as extra learning.
     */
    public static class Label {
        public static final int IN_PLAN_LEARN = 0; // 对应于在计划里进行的学习
        public static final int EXTRA_LEARN = 1;
    }

    /**
     * Values for learnState, which starts at STATE_TO_BE_REVIEW; all three are below 16384, so
     * isLearning is false for each.
     */
    public static final int STATE_TO_BE_KNOW = 0; // 待知道单词。
    public static final int STATE_TO_BE_REVIEW = 1; // 待复习。
    public static final int STATE_MASTERY = 2; // 已掌握。

    /**
     * Defaults to empty so the non-null column always has a value; getPlan_id trims it.
     */
    @NonNull
    @ColumnInfo(name = "plan_id")
    public String plan_id = "";

    @JsonAdapter(LongTypeAdapter.class)
    @ColumnInfo(name = "create_time")
    @SerializedName("create_time")
    public long create_time;

    @JsonAdapter(LongTypeAdapter.class)
    @ColumnInfo(name="update_time")
    public long update_time;

    @NonNull
    @ColumnInfo(name = "belong_id")
    @SerializedName("belong_id")
    public String belong_id = "";

    @NonNull
    @ColumnInfo(name = "belong_type")
    @SerializedName("belong_type")
    public int belong_type;
    @ColumnInfo(name = "learn_label")
    public int learnLabel;
    @ColumnInfo(name = "learn_state")
    public int learnState = STATE_TO_BE_REVIEW;

    /** 收藏时间 */
    @ColumnInfo(name = "collect_time")
    @JsonAdapter(LongTypeAdapter.class)
    public long collect_time;


    /**
     * Boxed, so it can be null; the copy constructor copies the reference.
     */
    @SerializedName("ab_model")
    @ColumnInfo(name = "ab_model")
    public Integer abilityMode;
    @ColumnInfo(name = "report_time")
    @JsonAdapter(LongTypeAdapter.class)
    @SerializedName("report_time")
    public long report_time;   // 上报后台时间


    @ColumnInfo(name = "wrong_count")
    @SerializedName("wrong_count")
    public int wrong_count;

    @ColumnInfo(name = "current_period_wrong_count")
    public int current_period_wrong_count;

    @ColumnInfo(name = "question_done_state")
    public int questionDoneState;

    @ColumnInfo(name = "spiral_learn_state")
    public int spiralLearnState;

    @ColumnInfo(name = "spiral_review_state")
    public int spiralReviewState;

    @ColumnInfo(name = "spiral_done_times")
    public int spiralDoneQuestionsTimes;

    /**
     * Boxed, so null when never set; the copy constructor leaves it null.
     */
    @ColumnInfo(name = "select_state")
    public Integer selectState;


    /**
     * Not a column: filled only from the JSON key meanning_cn or the setter.
     */
    @Ignore
    @SerializedName("meanning_cn")
    public String meanning_cn;

    public String getMeanning_cn() {
        return meanning_cn;
    }

    public void setMeanning_cn(String meanning_cn) {
        this.meanning_cn = meanning_cn;
    }

    @Ignore
    public transient float memoryScore;
    @Ignore
    public transient boolean isFinished;
    @Ignore
    public transient boolean isValid;
    @NonNull
    public int priority;

    /**
     * Review evaluation (see EvaluationHelper). No review_word column holds it, so it lives only on
     * this object; transient as ReviewSnapshot is not Serializable.
     */
    @Ignore
    public transient ReviewSnapshot evaluation;

    public BaseWord() {}



    public BaseWord(@NonNull String plan_id, @NonNull Word source) {
        super(source);
        if (plan_id == null) {
            throw new NullPointerException();
        }

        this.plan_id = plan_id;
        create_time = TimeUtils.getNowMillis();
        update_time = create_time;
    }

    public BaseWord(@NonNull BaseWord baseWord) {
        super(baseWord);
        this.plan_id = baseWord.getPlan_id();
        this.create_time = baseWord.getCreate_time();
        this.update_time = baseWord.getUpdate_time();
        this.belong_id = baseWord.belong_id;
        this.belong_type = baseWord.belong_type;
        this.learnLabel = baseWord.getLearnLabel();
        this.learnState = baseWord.learnState;
        this.wrong_count = baseWord.getWrong_count();
        this.priority = baseWord.priority;
        this.abilityMode = baseWord.abilityMode;
    }



    /**
     * Leaves plan_id empty and both times 0; callers set what they need, as createFromBookWord
     * does.
     */
    public BaseWord(@NonNull Word source) {
        super(source);
    }

    public static BaseWord createFromBookWord(String bookId, Word word) {
        BaseWord baseWord = new BaseWord(word);
        baseWord.belong_id = bookId;
        // createFromBookWord always pairs type 1 with the book id as owner.
        baseWord.belong_type = 1;
        baseWord.setOrigin_id(word.getOrigin_id());
        baseWord.setOrigin_type(word.getOrigin_type());
        return baseWord;
    }

    /**
     * Object.clone copies every field shallowly, so the clone shares abilityMode, selectState,
     * evaluation and any other referenced objects; since the class is Cloneable the catch is not
     * expected to run.
     */
    @Override
    public BaseWord clone() {
        try {
            return (BaseWord) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Null or empty gives "", otherwise the trimmed id: " p1 " becomes "p1".
     */
    public String getPlan_id() {
        return !TextUtils.isEmpty(plan_id) ? plan_id.trim() : "";
    }

    public void setPlan_id(@NonNull String plan_id) {
        this.plan_id = plan_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getBelong_id() {
        return belong_id;
    }

    public void setBelong_id(String belong_id) {
        this.belong_id = belong_id;
    }

    public int getBelong_type() {
        return belong_type;
    }

    public void setBelong_type(int belong_type) {
        this.belong_type = belong_type;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public int getLearnLabel() {
        return learnLabel;
    }

    public void setLearnLabel(int learnLabel) {
        this.learnLabel = learnLabel;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public long getCollect_time() {
        return collect_time;
    }

    public void setCollect_time(long collect_time) {
        this.collect_time = collect_time;
    }

    public long getReport_time() {
        return report_time;
    }

    public void setReport_time(long report_time) {
        this.report_time = report_time;
    }

    public int getWrong_count() {
        return wrong_count;
    }

    public void setWrong_count(int wrong_count) {
        this.wrong_count = wrong_count;
    }

    public int getCurrent_period_wrong_count() {
        return current_period_wrong_count;
    }

    public void setCurrent_period_wrong_count(int current_period_wrong_count) {
        this.current_period_wrong_count = current_period_wrong_count;
    }

    public int getQuestionDoneState() {
        return questionDoneState;
    }

    public void setQuestionDoneState(int questionDoneState) {
        this.questionDoneState = questionDoneState;
    }

    public int getSpiralLearnState() {
        return spiralLearnState;
    }

    public void setSpiralLearnState(int spiralLearnState) {
        this.spiralLearnState = spiralLearnState;
    }

    public int getSpiralReviewState() {
        return spiralReviewState;
    }

    public void setSpiralReviewState(int spiralReviewState) {
        this.spiralReviewState = spiralReviewState;
    }

    public int getSpiralDoneQuestionsTimes() {
        return spiralDoneQuestionsTimes;
    }

    public void setSpiralDoneQuestionsTimes(int spiralDoneQuestionsTimes) {
        this.spiralDoneQuestionsTimes = spiralDoneQuestionsTimes;
    }

    public float getMemoryScore() {
        return memoryScore;
    }

    public void setMemoryScore(float memoryScore) {
        this.memoryScore = memoryScore;
    }

    public Integer getSelectState() {
        return selectState;
    }

    public void setSelectState(Integer selectState) {
        this.selectState = selectState;
    }
    public int getLearnState() {
        return learnState;
    }
    public void setLearnState(int learnState) {
        this.learnState = learnState;
    }

    public Integer getAbilityMode() {
        return abilityMode;
    }

    public void setAbilityMode(Integer abilityMode) {
        this.abilityMode = abilityMode;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * A null info yields an empty word. Otherwise the Chinese meaning becomes a one-element
     * Translation list, stored both as JSON text in the meaning and as the object list, so both
     * forms agree.
     */
    public static BaseWord adaptiveFrom(UserStatisticsProtos.WordDetailInfo info) {
        BaseWord bw = new BaseWord();
        if (info != null) {
            bw.setWord(info.getWord());
            List<Translation> list = new LinkedList<>();
            Translation translation = new Translation();
            translation.meaning_cn = info.getMeaningCn();
            list.add(translation);
            bw.setMeaning(GsonUtils.toJsonSafe(list));
            bw.setTranslationObj(list);
        }
        return bw;
    }

    /**
     * Returns null until saveEvaluation is called, and again after the object is deserialized,
     * because the field is transient.
     */
    public ReviewSnapshot readEvaluation() {
        return evaluation;
    }

    public void saveEvaluation(ReviewSnapshot evaluation) {
        this.evaluation = evaluation;
    }

    /**
     * Example: learnState 16384 gives true, STATE_MASTERY (2) gives false.
     */
    public boolean isLearning() {
        return getLearnState() >= 16384;
    }

}
