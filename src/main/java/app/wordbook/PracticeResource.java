/*
 * Holds one practice resource (a word book, a collected word list, a study plan or one of the
 * built-in lists) as a Room row keyed by resourceId, belongType and learnFlow, together with its
 * per-resource practice filters, speech settings and unit selection. Static factories build
 * instances from a CollectBook, StudyPlan or WordBookOverview, or create the built-in lists with
 * fixed ids, and toWordBook converts back to a WordBookInfo. Static describe methods turn the
 * stored filter and sort codes into Chinese display labels, often by testing single bits, and
 * sortComparator orders resources by their built-in rank.
 */
package app.wordbook;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.google.gson.annotations.JsonAdapter;
import com.zenritec.recite.net.bean.primary.UnitInfoResponse;
import com.zenritec.recite.ui.learn.bean.WordBookInfo;
import com.zenritec.recite.utils.constant.ConfigConstants;
import com.torlalin.enviornment.utils.GsonUtils;

import app.collect.CollectBook;
import app.json.LongTypeAdapter;
import app.plan.StudyPlan;
import app.word.model.UnitItem;

import java.io.Serializable;
import java.util.Comparator;

/**
 * The three key columns together identify a row, so the same resourceId can be stored more than
 * once if belongType or learnFlow differ; the factories below set belongType and learnFlow, and
 * the built-in lists leave both at 0.
 */
@Entity(tableName = "gym_practice_resource",
        primaryKeys = {"resourceId", "belongType", "learnFlow"})
public class PracticeResource implements Serializable {

    public static final int DEFAULT_TYPE = 1;

    // Filter defaults for a new instance; with these values describeReviewingScope(1) gives the
    // all-learnt label, describeTimeScope(1) gives the all-pending label and
    // describeFamiliarScope(3) gives the combined label.
    private int reviewingType = DEFAULT_TYPE;
    private int recordType = 3;
    // The expression is 0x1F | 0x20 | 0x40 = 0x7F, so by default every bit tested by
    // describeRygType is set and all seven labels are produced.
    private int rygType = 0x1F | (1 << 5) | (1 << 6);
    private int familiarType = 3;
    private int timeScope = 1;
    private int wrongCountScope = 1;
    private int prepareType = 3;

    // Marked @Ignore, so Room does not store this value and it returns to 15 when a row is loaded.
    @Ignore
    private int lifeWordType = 15;
    // The word and sentence speech settings are kept in separate fields and are reached through
    // the page-based methods setSpeakType, setSpeakWord, getSpeakType and getSpeakWord.
    private int currentSpeakType;
    private int currentSpeakSentenceType;
    private String currentSpeakWord;
    private String currentSpeakSentenceWord;

    // Read by isUnitLearning through getModelTypeValue; transient keeps it out of Java
    // serialization.
    public transient int modelType;

    /**
     * 排序描述中使用的名称
     */
    @Ignore
    public transient String orderName;
    // The JSON value is read and written through LongTypeAdapter instead of the default long
    // handling.
    @ColumnInfo(name = "create_time")
    @JsonAdapter(LongTypeAdapter.class)
    public long create_time;

    /**
     * 当前选中的单元 id
     */
    @NonNull
    private int unit_scope = 0;

    /**
     * 单元信息的 JSON
     */
    private String units;


    // Returns an empty string instead of null when no unit JSON is stored, so callers can use the
    // result without a null check.
    public String getUnitsJson() {
        if (TextUtils.isEmpty(units)) {
            return "";
        }
        return units;
    }

    // Parses the stored JSON again on each call and returns null when the string is null or empty.
    public UnitInfoResponse getUnitInfo() {
        if (TextUtils.isEmpty(units)) {
            return null;
        }
        return GsonUtils.fromJson(units, UnitInfoResponse.class);
    }

    // Looks for the unit whose id equals unit_scope; it returns null when there is no unit JSON or
    // no unit matches, for example with the default unit_scope of 0 when no unit has id 0.
    public UnitItem getCurrentUnit() {
        UnitInfoResponse units = getUnitInfo();
        if (units == null) {
            return null;
        }
        for (UnitItem unit : units.getUnits()) {
            if (unit.getUnitId() == unit_scope) {
                return unit;
            }
        }
        return null;
    }

    /**
     * page 为 5 时写入句子的朗读类型，否则写入单词的朗读类型
     */
    public void setSpeakType(int page, int type) {
        if (page == 5) {
            setCurrentSpeakSentenceType(type);
        } else {
            setCurrentSpeakType(type);
        }
    }

    /**
     * page 为 5 时写入句子的朗读内容，否则写入单词的朗读内容
     */
    public void setSpeakWord(int page, String word) {
        if (page == 5) {
            setCurrentSpeakSentenceWord(word);
        } else {
            setCurrentSpeakWord(word);
        }
    }

    // Reads from the same fields that setSpeakType writes, so page 5 returns the sentence type and
    // any other page returns the word type.
    public int getSpeakType(int page) {
        if (page == 5) {
            return currentSpeakSentenceType;
        }
        return currentSpeakType;
    }

    public String getSpeakWord(int page) {
        if (page == 5) {
            return currentSpeakSentenceWord;
        }
        return currentSpeakWord;
    }

    // Only 0 selects the current-book label; any other value, including the default 1, gives the
    // all-learnt label.
    public static String describeReviewingScope(int scopeValue) {
        if (scopeValue == 0) {
            return "当前词书";
        }
        return "全部已学";
    }

    // Matches exact values only, so a combination such as 3 (1 | 2) falls to the default and
    // returns an empty string.
    public static String describeTimeScope(int scopeValue) {
        switch (scopeValue) {
            case 1:
                return "全部待复习";
            case 2:
                return "今天待复习";
            case 4:
                return "明天待复习";
            case 8:
                return "后天待复习";
            default:
                return "";
        }
    }


    public static String describeFamiliarScope(int scopeValue) {
        switch (scopeValue) {
            case 1:
                return "已掌握的单词";
            case 2:
                return "标熟的单词";
            case 3:
                return "标熟的单词、已掌握的单词";
            default:
                return "";
        }
    }

    // Bits are checked from lowest to highest and the first set bit decides the label, so 0x06
    // returns the three-day label and 0x01 wins over any other bits.
    public static String describeWrongScope(int scopeValue) {
        if ((scopeValue & 0x01) > 0) {
            return "全部错词";
        } else if ((scopeValue & 0x02) > 0) {
            return "最近3日";
        } else if ((scopeValue & 0x04) > 0) {
            return "最近7日";
        }
        return "";
    }

    // Same result as rankOfResourceId.
    public static int getRank(String id) {
        return rankOfResourceId(id);
    }

    /**
     * 内置列表的排序权重，其它资源排在最后
     */
    public static int rankOfResourceId(String resourceId) {
        // A null id gets rank 0 and therefore sorts ahead of every built-in list.
        if (resourceId == null) {
            return 0;
        }
        // Gives the ascending order record (1), wrong (2), prepare (3), learnt (4), mastered (5),
        // then every other id (6); "ic_master" matches the id set by createMastered.
        switch (resourceId) {
            case "id_prepare":
                return 3;
            case "id_learnt":
                return 4;
            case "id_record":
                return 1;
            case "id_wrong":
                return 2;
            case "ic_master":
                return 5;
            default:
                return 6;
        }
    }

    // Compares only by rank, so resources with the same rank, such as two ordinary books at 6,
    // compare as equal and their relative order is up to the sort that uses this comparator.
    public static Comparator<PracticeResource> sortComparator = new Comparator<PracticeResource>() {
        @Override
        public int compare(PracticeResource o1, PracticeResource o2) {
            return Integer.compare(rankOfResourceId(o1.getResourceId()), rankOfResourceId(o2.getResourceId()));
        }
    };

    private int wordCount;
    private String desc;
    private String coverUrl;

    private int order;
    // errorCode and progress are @Ignore and transient, so neither Room nor Java serialization
    // keeps them.
    @Ignore
    public transient int errorCode;
    @Ignore
    public transient int progress;

    @NonNull
    private String resourceId;
    private int belongType;
    private String name;
    private int tagId;
    private int charged;

    private int isCurrent;

    private int learnFlow;
    private int listenIndex;
    private int sourceWordCount;

    private String recommendation;

    public int getErrorCode() {
        return errorCode;
    }

    public int getWrongCountScope() {
        return wrongCountScope;
    }

    public int getFamiliarType() {
        return familiarType;
    }

    // learnFlow must equal 4194304 (1 << 22) exactly, so a value that has that bit plus any other
    // bit returns false; belongType must be 1 and the model type must not be 1.
    public boolean isUnitLearning() {
        boolean isUnit = getBelongType() == 1;
        boolean isReview = getModelTypeValue() == 1;
        boolean isUnitWord = getLearnFlow() == 4194304;
        return isUnit && !isReview && isUnitWord;
    }


    public int getIsCurrent() {
        return isCurrent;
    }

    public void setBelongType(int belongType) {
        this.belongType = belongType;
    }

    public int getLearnFlow() {
        return learnFlow;
    }

    public void setCharged(int charged) {
        this.charged = charged;
    }

    public int getLifeWordType() {
        return lifeWordType;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getListenIndex() {
        return listenIndex;
    }

    public void setCreateTime(long create_time) {
        this.create_time = create_time;
    }

    public int getModelTypeValue() {
        return modelType;
    }

    public void setCurrentSpeakSentenceType(int currentSpeakSentenceType) {
        this.currentSpeakSentenceType = currentSpeakSentenceType;
    }

    public int getOrder() {
        return order;
    }

    public void setCurrentSpeakSentenceWord(String currentSpeakSentenceWord) {
        this.currentSpeakSentenceWord = currentSpeakSentenceWord;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setCurrentSpeakType(int currentSpeakType) {
        this.currentSpeakType = currentSpeakType;
    }

    public void setCurrentSpeakWord(String currentSpeakWord) {
        this.currentSpeakWord = currentSpeakWord;
    }

    public int getPrepareType() {
        return prepareType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getProgress() {
        return progress;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setFamiliarType(int familiarType) {
        this.familiarType = familiarType;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public void setIsCurrent(int isCurrent) {
        this.isCurrent = isCurrent;
    }

    public void setLearnFlow(int learnFlow) {
        this.learnFlow = learnFlow;
    }

    public void setLifeWordType(int lifeWordType) {
        this.lifeWordType = lifeWordType;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setListenIndex(int listenIndex) {
        this.listenIndex = listenIndex;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setPrepareType(int prepareType) {
        this.prepareType = prepareType;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getReviewingType() {
        return reviewingType;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setReviewingType(int reviewingType) {
        this.reviewingType = reviewingType;
    }

    public void setRygType(int rygType) {
        this.rygType = rygType;
    }

    public void setSourceWordCount(int sourceWordCount) {
        this.sourceWordCount = sourceWordCount;
    }

    public String getName() {
        return name;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public int getRygType() {
        return rygType;
    }

    public void setTimeScope(int timeScope) {
        this.timeScope = timeScope;
    }

    public void setUnitScope(int unit_scope) {
        this.unit_scope = unit_scope;
    }

    public int getSourceWordCount() {
        return sourceWordCount;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public int getBelongType() {
        return belongType;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public void setWrongCountScope(int wrongCountScope) {
        this.wrongCountScope = wrongCountScope;
    }

    public int getTagId() {
        return tagId;
    }

    public int getTimeScope() {
        return timeScope;
    }

    public int getCharged() {
        return charged;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getCreateTime() {
        return create_time;
    }

    public int getCurrentSpeakSentenceType() {
        return currentSpeakSentenceType;
    }

    public int getUnitScope() {
        return unit_scope;
    }

    public String getCurrentSpeakSentenceWord() {
        return currentSpeakSentenceWord;
    }

    public int getCurrentSpeakType() {
        return currentSpeakType;
    }

    public String getCurrentSpeakWord() {
        return currentSpeakWord;
    }

    public int getWordCount() {
        return wordCount;
    }

    public String getDesc() {
        return desc;
    }

    // Maps the stored order code to a label; codes not listed, such as 3, return an empty string.
    public static String describeSort(PracticeResource wordBook) {
        switch (wordBook.getOrder()) {
            // Codes 0 and 24 put orderName in front of the direction when it is set and use the
            // book label otherwise.
            case 0:
                if (wordBook.getOrderName() != null) {
                    return wordBook.getOrderName() + "正序";
                }
                return "词书正序";
            case 1:
                return "时间倒序";
            case 2:
                return "时间正序";
            case 6:
                return "掌握度正序";
            case 7:
                return "掌握度倒序";
            case 20:
                return "收藏时间正序";
            case 21:
                return "收藏时间倒序";
            // For code 22 the id_prepare list gets the study-order label, while other resources
            // get the study-time label, so createPrepare and createRecord share code 22 but show
            // different text.
            case 22:
                if (TextUtils.equals(wordBook.getResourceId(), "id_prepare")) {
                    return "学习正序";
                } else {
                    return "学习时间正序";
                }
            case 23:
                if (TextUtils.equals(wordBook.getResourceId(), "id_prepare")) {
                    return "学习倒序";
                } else {
                    return "学习时间倒序";
                }
            case 24:
                if (wordBook.getOrderName() != null) {
                    return wordBook.getOrderName() + "倒序";
                }
                return "词书倒序";
            case 25:
                return "掌握时间倒序";
            case 26:
                return "掌握时间正序";

        }
        return "";
    }

    // Bit 0x02 is appended before bit 0x01 with a separator between them, so 3 gives "待新学、待复习", 1
    // gives "待复习" alone and 0 gives an empty string.
    public static String describeReviewType(int value) {
        StringBuilder builder = new StringBuilder();
        if ((value & 0x02) > 0) {
            builder.append("待新学");
        }
        if ((value & 0x01) > 0) {
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append("待复习");
        }
        return builder.toString();
    }

    // Uses the same bit order as describeReviewType: 3 gives "今日新学、今日复习".
    public static String describeTodayType(int value) {
        StringBuilder builder = new StringBuilder();
        if ((value & 0x02) > 0) {
            builder.append("今日新学");
        }
        if ((value & 0x01) > 0) {
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append("今日复习");
        }
        return builder.toString();
    }


    // The word count copied to the WordBookInfo comes from sourceWordCount, not wordCount, and
    // only fromBook sets sourceWordCount, so resources built by fromPlan or fromWordListBook pass
    // 0.
    public static WordBookInfo toWordBook(PracticeResource wordBook) {
        WordBookInfo o = new WordBookInfo();
        o.id = wordBook.getResourceId();
        o.type = wordBook.getBelongType();
        o.charged = wordBook.getCharged();
        o.coverUrl = wordBook.getCoverUrl();
        o.name = wordBook.getName();
        o.description = wordBook.getDesc();
        o.tagId = wordBook.getTagId();
        o.wordCount = wordBook.getSourceWordCount();
        return o;
    }

    // Creates a collected word list with belongType 3 and learnFlow from the caller.
    public static PracticeResource fromWordListBook(CollectBook temp, int defaultLearnFlag) {
        PracticeResource book = new PracticeResource();
        book.learnFlow = defaultLearnFlag;
        book.belongType = 3;
        book.resourceId = temp.word_list_book_id;
        book.coverUrl = temp.word_list_cover;
        book.name = temp.word_list_name;
        book.desc = temp.description;
        book.order = 20; // 默认用收藏时间正排序
        // A word_sizes value that is null or not an integer throws inside parseInt; the stack
        // trace is printed and wordCount stays 0.
        try {
            book.wordCount = Integer.parseInt(temp.word_sizes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return book;
    }

    // belongType becomes 1 when the plan's belong type is self or shared by ConfigConstants and 3
    // otherwise; order stays 0 and units stays null, so getCurrentUnit returns null for these
    // resources.
    public static PracticeResource fromPlan(StudyPlan plan, int defaultLearnFlag) {

        PracticeResource book = new PracticeResource();
        book.resourceId = plan.getBelong_id();
        book.belongType = ConfigConstants.BelongTypes.isSelfOrShared(plan.getBelong_type()) ? 1 : 3;
        book.tagId = plan.getTagId();
        book.name = plan.getName();
        book.desc = plan.getDescription();
        book.tagId = plan.getTagId();
        book.learnFlow = defaultLearnFlag;
        book.wordCount = plan.getMyWordBookCount();
        book.coverUrl = plan.getThumbnail();
        return book;
    }

    // Creates a word book with belongType 1; wordCount and sourceWordCount both take the book's
    // word count, and the unit JSON is copied so getUnitInfo and getCurrentUnit work on the
    // result.
    public static PracticeResource fromBook(WordBookOverview wordBookOverview, int defaultLearnFlag) {
        PracticeResource book = new PracticeResource();
        book.resourceId = wordBookOverview.getId();
        book.belongType = 1;
        book.tagId = wordBookOverview.getTagId();
        book.name = wordBookOverview.getBookName();
        book.desc = wordBookOverview.getDesc();
        book.recommendation = wordBookOverview.getRecommendation();
        book.learnFlow = defaultLearnFlag;
        book.wordCount = wordBookOverview.getWordCount();
        book.coverUrl = wordBookOverview.getCoverUrl();
        book.charged = wordBookOverview.charged;
        book.sourceWordCount = wordBookOverview.getWordCount();
        book.units = wordBookOverview.getUnits();
        book.order = 0;
        return book;
    }


    // The built-in lists keep belongType and learnFlow at 0 and each sets an order code: here 25
    // gives the mastered-time label, and the "ic_master" id gets rank 5.
    public static PracticeResource createMastered() {
        PracticeResource wordBook = new PracticeResource();
        wordBook.resourceId = "ic_master";
        wordBook.setName("已掌握");
        wordBook.setOrder(25);
        return wordBook;
    }

    // Order 22 together with the id_prepare id makes describeSort return the study-order label.
    public static PracticeResource createPrepare() {
        PracticeResource wordBook = new PracticeResource();
        wordBook.resourceId = "id_prepare";
        wordBook.setName("今日预习任务");
        wordBook.setOrder(22);
        return wordBook;
    }


    // Order 7 makes describeSort return the mastery-descending label.
    public static PracticeResource createLearnt() {
        PracticeResource wordBook = new PracticeResource();
        wordBook.resourceId = "id_learnt";
        wordBook.setName("复习中单词");
        wordBook.setOrder(7);
        return wordBook;
    }

    // Order 1 makes describeSort return the time-descending label.
    public static PracticeResource createWrong() {
        PracticeResource wordBook = new PracticeResource();
        wordBook.resourceId = "id_wrong";
        wordBook.setName("错词回顾");
        wordBook.setOrder(1);
        return wordBook;
    }

    // Order 22 with an id other than id_prepare makes describeSort return the study-time label.
    public static PracticeResource createRecord() {
        PracticeResource wordBook = new PracticeResource();
        wordBook.resourceId = "id_record";
        wordBook.setName("今日已学回顾");
        wordBook.setOrder(22);
        return wordBook;
    }

    // Labels are appended from bit 0x10 down to 0x01 and then 0x20 and 0x40, with a separator
    // before every label except the first; 0x11 gives "基本认识、暂未学习", and the default 0x7F gives all
    // seven labels in that order.
    public static String describeRygType(int value) {
        StringBuilder builder = new StringBuilder();
        if ((value & 0x10) > 0) {
            builder.append("基本认识");
        }
        if ((value & 0x08) > 0) {
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append("即将遗忘");
        }
        if ((value & 0x04) > 0) {
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append("复习逾期");
        }
        if ((value & 0x02) > 0) {
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append("经常出错");
        }
        if ((value & 0x01) > 0) {
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append("暂未学习");
        }

        if ((value & 0x20) > 0) {
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append("已标熟");
        }

        if ((value & 0x40) > 0) {
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append("已掌握");
        }
        return builder.toString();
    }

}
