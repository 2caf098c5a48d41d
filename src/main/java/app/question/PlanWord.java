/*
 * Holds one word's progress inside a study plan, on top of the inherited Word data. Its fields are
 * persisted Room columns (plan and owner ids, timestamps, learn and spiral states, wrong counts)
 * plus @Ignore and transient fields that exist only in memory. Constructors and factories build it
 * from a bare Word, a book word, a learn-model meaning or another PlanWord. The copy constructor
 * carries over the stored fields only. Four resource objects are attached by callers, and their
 * getters create an empty instance rather than return null. Room reads the @ColumnInfo names,
 * while Gson uses the @SerializedName and @JsonAdapter annotations.
 */
package app.question;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.net.bean.primary.WordInfo;
import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.GsonUtils;

import app.recite.model.WordResource;
import app.recite.model.WordTagItem;
import app.recite.model.ExampleSentence;

import app.json.LongTypeAdapter;

import question.Word;

import app.review.model.WordMeaning;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * 计划单词
 */
public class PlanWord extends question.Word implements Serializable, Cloneable {
    public static class Constants2 {
        public static final int VALUE_ZERO = 0;
        public static final int VALUE_ONE = 1;
    }

    /**
     * toBeKnow 待认识的，相当于生词
     */
    public static final int STATE_TO_BE_KNOW = 0;
    /**
     * 复习的
     */

    public static final int STATE_TO_BE_REVIEW = 1;
    /**
     * 掌握单词
     */
    public static final int STATE_MASTERY = 2;

    /**
     * 计划ID
     */
    @ColumnInfo(name = "plan_id")
    @NonNull
    public String plan_id = "";

    /**
     * 所属的ID
     */
    @SerializedName("belong_id")
    @ColumnInfo(name = "belong_id")
    @NonNull
    public String belong_id = "";

    /**
     * 所属类型
     */
    @SerializedName("belong_type")
    @ColumnInfo(name = "belong_type")
    @NonNull
    public int belong_type;

    /**
     * 创建时间
     */
    @JsonAdapter(LongTypeAdapter.class)
    @SerializedName("create_time")
    @ColumnInfo(name = "create_time")
    public long create_time;

    /**
     * 更新时间
     */
    @JsonAdapter(LongTypeAdapter.class)
    @ColumnInfo(name = "update_time")
    public long update_time;

    /**
     * 加入生词本的时间
     */
    @JsonAdapter(LongTypeAdapter.class)
    @ColumnInfo(name = "collect_time")
    public long collect_time;

    /**
     * 学习标签
     */
    @ColumnInfo(name = "learn_label")
    private int learnLabel;

    /**
     * 学习状态
     */
    @ColumnInfo(name = "learn_state")
    private int learnState = 1;

    /**
     * 螺旋复习状态
     */
    @ColumnInfo(name = "spiral_review_state")
    private int spiralReviewState = 0;

    /**
     * 螺旋学习状态，取值 0 到 5
     */
    @ColumnInfo(name = "spiral_learn_state")
    private int spiralLearnState;

    /**
     * 螺旋学习总共做的题数
     */
    @ColumnInfo(name = "spiral_done_times")
    private int spiralDoneQuestionsTimes;

    /**
     * 螺旋学习标记
     */
    @SerializedName("spiral_learn_mark")
    @ColumnInfo(name = "spiral_learn_mark")
    public int spiralLearnMark;

    /**
     * 错题数量
     */
    @SerializedName("wrong_count")
    @ColumnInfo(name = "wrong_count")
    public int wrong_count;

    /**
     * 随机顺序
     */
    @SerializedName("random_order")
    @ColumnInfo(name = "random_order")
    public int randomOrder;

    /**
     * 优先级
     */
    @NonNull
    private int priority;

    /**
     * 能力模式
     */
    @SerializedName("ab_model")
    @ColumnInfo(name = "ab_model")
    private Integer abilityMode;

    /**
     * 本轮答错次数
     */
    @SerializedName("current_period_wrong_count")
    @ColumnInfo(name = "current_period_wrong_count")
    public int current_period_wrong_count;


    /**
     * 回答问题状态
     */
    @SerializedName("question_done_state")
    @ColumnInfo(name = "question_done_state")
    public int questionDoneState;

    /**
     * 选择状态
     */
    @ColumnInfo(name = "select_state")
    public Integer selectState;

    /**
     * 上报时间
     */
    @JsonAdapter(LongTypeAdapter.class)
    @SerializedName("report_time")
    @ColumnInfo(name = "report_time")
    private long report_time;

    @Ignore
    private float memoryScore;
    @Ignore
    private boolean isSpiralLast;
    @Ignore
    private int spiralProgress;
    @Ignore
    private boolean refreshSpiralProgress;
    @Ignore
    private transient boolean isFinished;
    /**
     * Being transient, this flag is skipped by Java serialization and by Gson, so a deserialized
     * word reads false.
     */
    @Ignore
    private transient boolean isValid;
    /**
     * Filled only from JSON under meanning_cn or through its setter. It is not stored in the table
     * and not carried over by the copy constructor.
     */
    @Ignore
    @SerializedName("meanning_cn")
    private String meanning_cn;


    /**
     * Public and transient, so callers may flip it directly. It returns to false after
     * deserialization or copying.
     */
    @Ignore
    public transient boolean hasReviewedOnce = false;


    /**
     * These resources are transient, so after Java serialization they come back null. The lazy
     * getters below then recreate empty instances.
     */
    private transient WordInfo mWordInfoResource;
    private transient WordTagItem mWordOldExamPhraseResource;
    private transient ExampleSentence mWordOldExamResource;
    private transient WordResource wordExampleVideoResource;

    /**
     * Transient field, not stored in the database.
     * Stores the initial spiral progress of the plan word.
     */
    @Ignore
    private int initialSpiralProgress;

    /**
     * Transient field, not stored in the database.
     * Indicates whether the word is marked as known.
     */
    @Ignore
    private transient boolean markedKnowWord;

    /**
     * Transient field.
     * Indicates whether the word is marked as a familiar word.
     */
    private transient boolean markedFamiliarWord;


    /**
     * Leaves every plan field at its declared default: empty plan_id and belong_id, learnState 1,
     * and all times 0.
     */
    public PlanWord(@NonNull Word word) {
        super(word);
    }

    /**
     * 根据计划和单词创建计划单词
     */
    public PlanWord(@NonNull String planID, @NonNull Word word) {
        super(word);
        // requireNonNull throws NullPointerException for a null planID, whereas @NonNull alone is
        // only a hint.
        this.plan_id = Objects.requireNonNull(planID);
        // Both stamps receive the same millisecond value, so a new word has create_time equal to
        // update_time, while collect_time stays 0.
        create_time = update_time = TimeUtils.getNowMillis();
    }

    public PlanWord(@NonNull PlanWord baseWord) {
        // super copies the inherited Word data. The lines below copy each @ColumnInfo field plus
        // priority, and none of the @Ignore or transient state such as memoryScore, meanning_cn,
        // the resource objects or hasReviewedOnce.
        super(baseWord);
        // getPlan_id trims its result, so a source id of " p1 " becomes "p1" here and a null one
        // becomes "".
        plan_id = baseWord.getPlan_id();
        create_time = baseWord.getCreate_time();
        update_time = baseWord.getUpdate_time();
        collect_time = baseWord.getCollect_time();
        belong_id = baseWord.belong_id;
        belong_type = baseWord.belong_type;
        learnLabel = baseWord.getLearnLabel();
        learnState = baseWord.learnState;
        spiralLearnState = baseWord.spiralLearnState;

        spiralDoneQuestionsTimes = baseWord.spiralDoneQuestionsTimes;
        spiralLearnMark = baseWord.spiralLearnMark;
        wrong_count = baseWord.getWrong_count();
        priority = baseWord.priority;
        // abilityMode and selectState are boxed Integers and may be null; the reference is copied
        // as is.
        abilityMode = baseWord.abilityMode;
        current_period_wrong_count = baseWord.getCurrent_period_wrong_count();
        questionDoneState = baseWord.getQuestionDoneState();
        selectState = baseWord.getSelectState();
        spiralReviewState = baseWord.spiralReviewState;
        report_time = baseWord.getReport_time();
        setRandomOrder(baseWord.getRandomOrder());
    }


    public PlanWord() {
    }

    /**
     * Create PlanWord from word book word.
     *
     * @param bookId   id of word book.
     * @param bookWord Word in word book.
     * @return PlanWord.
     */
    public static PlanWord createFromBookWord(String bookId, Word bookWord) {
        // The one-argument constructor leaves plan_id empty and all times 0. Only belong_id (set
        // to bookId), belong_type (set to 1) and the origin id and type are filled in here.
        final PlanWord planWord = new PlanWord(bookWord);
        planWord.belong_id = bookId;
        planWord.setBelong_type(1);
        planWord.setOrigin_id(bookWord.getOrigin_id());
        planWord.setOrigin_type(bookWord.getOrigin_type());
        return planWord;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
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

    public int getLearnLabel() {
        return learnLabel;
    }

    public void setLearnLabel(int learnLabel) {
        this.learnLabel = learnLabel;
    }

    /**
     * 单词是否在学
     */
    public boolean isLearning() {
        // True only when learnState is at least 4096 * 4 = 16384. The default learnState of 1
        // gives false, as does 16383, while 16384 gives true.
        return getLearnState() >= 4096 * 4;
    }

    public int getLearnState() {
        return learnState;
    }

    /**
     * Accepts any int with no range check; only isLearning interprets the value, by comparing it
     * with 16384.
     */
    public void setLearnState(int learnState) {
        this.learnState = learnState;
    }

    public int getRandomOrder() {
        return randomOrder;
    }

    public void setRandomOrder(int randomOrder) {
        this.randomOrder = randomOrder;
    }

    public int getSpiralReviewState() {
        return spiralReviewState;
    }

    public void setSpiralReviewState(int spiralReviewState) {
        this.spiralReviewState = spiralReviewState;
    }

    public int getSpiralLearnState() {
        // Values 0 to 5 come back unchanged and anything else throws RuntimeException.
        // setSpiralLearnState does not check its argument, so a stored 6 or -1 fails only when it
        // is read here.
        switch (spiralLearnState) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                throw new RuntimeException("getSpiralLearnState SpiralLearnState illegal");
        }
    }

    public void setSpiralLearnState(int spiralLearnState) {
        this.spiralLearnState = spiralLearnState;
    }

    public int getSpiralDoneQuestionsTimes() {
        return spiralDoneQuestionsTimes;
    }

    public void setSpiralDoneQuestionsTimes(int spiralDoneQuestionsTimes) {
        this.spiralDoneQuestionsTimes = spiralDoneQuestionsTimes;
    }

    public int getSpiralLearnMark() {
        return spiralLearnMark;
    }

    public void setSpiralLearnMark(int spiralLearnMark) {
        this.spiralLearnMark = spiralLearnMark;
    }

    public int getWrong_count() {
        return wrong_count;
    }

    public void setWrong_count(int wrong_count) {
        this.wrong_count = wrong_count;
    }

    public String getPlan_id() {
        // A null or empty id gives "" and any other is trimmed: "  " gives "" and " p1" gives
        // "p1". The setter stores the raw, untrimmed value.
        return !TextUtils.isEmpty(plan_id) ? plan_id.trim() : "";
    }

    public void setPlan_id(@NonNull String plan_id) {
        this.plan_id = plan_id;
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

    public float getMemoryScore() {
        return memoryScore;
    }

    public void setMemoryScore(float memoryScore) {
        this.memoryScore = memoryScore;
    }

    public String getMeanning_cn() {
        return meanning_cn;
    }

    public void setMeanning_cn(String meanning_cn) {
        this.meanning_cn = meanning_cn;
    }

    public boolean isSpiralLast() {
        return isSpiralLast;
    }

    public void setSpiralLast(boolean spiralLast) {
        isSpiralLast = spiralLast;
    }

    public int getSpiralProgress() {
        return spiralProgress;
    }

    public void setSpiralProgress(int spiralProgress) {
        this.spiralProgress = spiralProgress;
    }

    public boolean isRefreshSpiralProgress() {
        return refreshSpiralProgress;
    }

    public void setRefreshSpiralProgress(boolean refreshSpiralProgress) {
        this.refreshSpiralProgress = refreshSpiralProgress;
    }

    /**
     * May return null, because the field is a boxed Integer with no default.
     */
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

    /**
     * May return null, because selectState is a boxed Integer that nothing initializes.
     */
    public Integer getSelectState() {
        return selectState;
    }

    public void setSelectState(Integer selectState) {
        this.selectState = selectState;
    }

    public long getReport_time() {
        return report_time;
    }

    public void setReport_time(long report_time) {
        this.report_time = report_time;
    }

    public boolean isMarkedKnowWord() {
        return markedKnowWord;
    }

    public void setMarkedKnowWord(boolean markedKnowWord) {
        this.markedKnowWord = markedKnowWord;
    }

    public boolean isMarkedFamiliarWord() {
        return markedFamiliarWord;
    }

    public void setMarkedFamiliarWord(boolean markedFamiliarWord) {
        this.markedFamiliarWord = markedFamiliarWord;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }


    public int getInitialSpiralProgress() {
        return initialSpiralProgress;
    }

    public void setInitialSpiralProgress(int initialSpiralProgress) {
        this.initialSpiralProgress = initialSpiralProgress;
    }

    public WordResource getWordExampleVideoResource() {
        // Never returns null: a missing resource is replaced by a new empty WordResource that is
        // kept. Later calls, including those made through Question.getWordExampleVideo, therefore
        // see the same object.
        if (wordExampleVideoResource == null) {
            wordExampleVideoResource = new WordResource();
        }
        return wordExampleVideoResource;
    }

    /**
     * Passing null is allowed; the next get then creates a fresh empty instance.
     */
    public void setWordExampleVideoResource(WordResource wordResourceInfo) {
        this.wordExampleVideoResource = wordResourceInfo;
    }

    public WordInfo getWordInfoResource() {
        // Creates an empty WordInfo the same way the video resource is created, so the result is
        // never null.
        if (mWordInfoResource == null) {
            mWordInfoResource = new WordInfo();
        }
        return mWordInfoResource;
    }

    public void setWordInfoResource(WordInfo wordResourceInfo) {
        this.mWordInfoResource = wordResourceInfo;
    }

    public WordTagItem getWordOldExamPhraseResource() {
        // Creates an empty WordTagItem on first use, so callers never receive null.
        if (mWordOldExamPhraseResource == null) {
            mWordOldExamPhraseResource = new WordTagItem();
        }
        return mWordOldExamPhraseResource;
    }

    public void setWordOldExamPhraseResource(WordTagItem wordOldExamPhraseResource) {
        this.mWordOldExamPhraseResource = wordOldExamPhraseResource;
    }

    public ExampleSentence getWordOldExamResource() {
        // Creates an empty ExampleSentence on first use, so callers never receive null.
        if (mWordOldExamResource == null) {
            mWordOldExamResource = new ExampleSentence();
        }
        return mWordOldExamResource;
    }

    public void setWordOldExamResource(ExampleSentence wordOldExamResource) {
        this.mWordOldExamResource = wordOldExamResource;
    }

    public static PlanWord adaptiveFrom(app.learn.model.WordMeaning adaptiveWord) {
        // A null argument yields a PlanWord holding only defaults, with no word text or meanings.
        PlanWord baseWord = new PlanWord();
        if (adaptiveWord != null) {
            baseWord.setWord(adaptiveWord.word);
            // meanings is stored as a JSON string of a one-element list that carries only the
            // Chinese meaning.
            ArrayList<WordMeaning> meaningList = new ArrayList<>();
            WordMeaning wordMeaning = new WordMeaning();
            wordMeaning.setMeaningCn(adaptiveWord.meaning_cn);
            meaningList.add(wordMeaning);
            baseWord.setMeanings(GsonUtils.toJsonSafe(meaningList));
        }
        return baseWord;
    }

    @Override
    public PlanWord clone() {
        // Delegates to the superclass clone. A CloneNotSupportedException is printed and turned
        // into null, so callers must check the result for null.
        try {
            return (PlanWord) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean isHasReviewedOnce() {
        return hasReviewedOnce;
    }

    public void setHasReviewedOnce(boolean hasReviewedOnce) {
        this.hasReviewedOnce = hasReviewedOnce;
    }
}
