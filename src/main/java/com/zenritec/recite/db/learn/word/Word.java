/*
 * Represents one vocabulary word that Room stores and Gson maps, plus session-only learning and
 * display state held in transient or @Ignore fields. The persisted text fields feed derived views.
 * getLetter caches the uppercase first letter of word, and getPhoneticStructure parses the
 * phonetic JSON once and caches the list. Familiarity is tracked as a number: 4 means master and 1
 * means know master, and setMaster or setKnowMaster clear only their own value. Equality, hashing
 * and ordering look only at the word text and, except for ordering, the phonetic string. The copy
 * constructor and clone copy different subsets of the fields, so neither is a full copy.
 */
package com.zenritec.recite.db.learn.word;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import app.review.model.PictureExampleList;
import app.review.model.WordMeaning;
import app.question.PhoneticInfo;
import com.zenritec.recite.db.bean.WordExtraInfo;
import app.recite.model.WordRelation;
import com.zenritec.recite.db.learn.AnkiData;
import com.zenritec.recite.utils.ViewUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.zenritec.recite.db.bean.Translation;
import java.util.Objects;

/**
 * 备注：@Ignore 标记的字段不会被 room 持久化
 */
public class Word implements Comparable<Word>, Serializable,Cloneable {
    /**
     * Shared instance built by the no-argument constructor, so every field holds its default; it
     * is as mutable as any other Word.
     */
    public static final Word EMPTY_OBJECT = new Word();

    /**
     * Java serialization checks this value, so changing it stops earlier serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = -1480376716230954463L;
    @NonNull
    protected String word = "";
    protected int id;
    @NonNull
    protected String origin_id = "";

    @NonNull
    protected int origin_type;

    /**
     * Recomputes the letter on every call from the first character of word, so "apple" gives "A"
     * even if letter was set to something else.
     */
    public String getLetter() {
        if (this.word != null && this.word.length() > 0) {
            this.letter = String.valueOf(this.word.charAt(0)).toUpperCase();
        } else {
            // With an empty word, an earlier computed letter is kept and only a missing one
            // becomes an empty string.
            if (this.letter == null) {
                this.letter = "";
            }
        }
        return letter;
    }

    /**
     * 字母
     */
    @Ignore
    protected transient String letter;

    /**
     * Parsed as a JSON array of PhoneticInfo by getPhoneticStructure, and it is one of the two
     * fields equals and hashCode depend on.
     */
    private String phonetic;
    @ColumnInfo(name = "phonetic_en")
    protected String phonetic_en;
    @ColumnInfo(name = "phonetic_us")
    protected String phonetic_us;
    @ColumnInfo(name = "source")
    protected String source;
    /**
     * These hold untyped values; the typed fields mMeaningsObj, mBriefResourceObj and mRelationObj
     * are set only through their own setters, so nothing in this class converts one form into the
     * other.
     */
    protected Object meanings;
    protected Object resources;

    public WordExtraInfo getExtraInfo() {
        return mExtraInfo;
    }

    public void setExtraInfo(WordExtraInfo mExtraInfo) {
        this.mExtraInfo = mExtraInfo;
    }

    /**
     * Transient fields are left out of Java serialization and, under Gson's default settings, out
     * of JSON.
     */
    private transient WordExtraInfo mExtraInfo;


    protected Object relation;
    protected Integer deleted;

    /**
     * 答题耗时
     */
    @Ignore
    private transient long mAnswerDurationTimeMillis;
    private @NonNull int order = 0;
    @Ignore
    private transient int mWordListType;
    /**
     * 学习状态
     */
    @SerializedName("learn_status")
    @Ignore
    private transient int wordStatus;

    /**
     * 释义
     */
    @Ignore
    private transient List<WordMeaning> mMeaningsObj;
    @Ignore
    private transient PictureExampleList mBriefResourceObj;
    /**
     * 关联词
     */
    @Ignore
    private transient WordRelation mRelationObj;
    @Ignore
    private transient int mDistance;

    /**
     * 来源的对应的熟悉程度
     */
    @Ignore
    private transient Integer sourceFamiliarState;
    /**
     * 当前的熟悉程度
     */
    @Ignore
    private transient Integer familiarState;

    /**
     * 是否已经初始化熟悉度
     */
    public boolean hadInitMasterState() {
        // Any value set here counts as initialised, including 0.
        return sourceFamiliarState != null;
    }

    /**
     * 是否熟知
     */
    public boolean isKnowMaster() {
        // A null state counts as not known, and only the exact value 1 matches.
        return familiarState != null && familiarState == 1;
    }

    /**
     * 是否熟练
     */
    public boolean isMaster() {
        // Only the exact value 4 counts as master.
        return familiarState != null && familiarState == 4;
    }

    // Same rule as LearnCache.setMaster / setKnowMaster: setting marks the state (4 master, 1 know
    // master); clearing only clears that state.
    public void setMaster(boolean master) {
        // Clearing resets to 0 only when the current state is 4; for example, a word at state 1
        // stays at 1 after setMaster(false).
        if (master) {
            setFamiliarState(4);
        } else if (isMaster()) {
            setFamiliarState(0);
        }
    }

    /**
     * Clearing resets to 0 only from state 1, so a mastered word at 4 is untouched by
     * setKnowMaster(false).
     */
    public void setKnowMaster(boolean knowMaster) {
        if (knowMaster) {
            setFamiliarState(1);
        } else if (isKnowMaster()) {
            setFamiliarState(0);
        }
    }

    /**
     * 是否展开
     */
    @Ignore
    private transient boolean isExpand;
    /**
     * 是否复习
     */
    @Ignore
    private transient boolean repeated;

    /**
     * Gson reads either "tagId" or "tag_id" from JSON, Room stores the value in column tag_id, and
     * new objects start at 4.
     */
    @SerializedName(value = "tagId", alternate = {"tag_id"})
    @ColumnInfo(name = "tag_id")
    private int tagId = 4;

    /**
     * 未设置（0）时返回默认标签 4
     */
    public int getTagId() {
        // Only the getter maps 0 to 4. The setter still stores 0, so the field and the getter can
        // disagree; a stored 7 is returned as 7.
        if (tagId == 0) {
            return 4;
        }
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public boolean isRepeated() {
        return repeated;
    }

    public void setRepeated(boolean repeated) {
        this.repeated = repeated;
    }

    public boolean isWordOn() {
        return isWordOn;
    }

    public void setWordOn(boolean wordOn) {
        isWordOn = wordOn;
    }

    @Ignore
    private transient boolean isWordOn;

    /**
     * 获取翻译模式开关
     */
    public boolean isTranslationOn() {
        return isTranslationOn;
    }

    /**
     * 翻译模式开关
     */
    public void setTranslationOn(boolean translationOn) {
        isTranslationOn = translationOn;
    }

    /**
     * 翻译模式开关
     */
    @Ignore
    private transient boolean isTranslationOn;

    @Ignore
    private transient boolean isReading;

    @Ignore
    private transient boolean finishLearnConsolidate;
    @Ignore
    private transient int mStarCount;
    @Ignore
    private transient List<PhoneticInfo> phoneticStructure;
    /**
     * anki数据
     */
    @Ignore
    private transient AnkiData mAnkiData;
    /**
     * 是否选中
     */
    @Ignore
    private transient boolean selected;

    public int getDistance() {
        return mDistance;
    }

    public void setDistance(int distance) {
        this.mDistance = distance;
    }

    public PictureExampleList getBriefResourceObj() {
        return mBriefResourceObj;
    }

    public void setBriefResourceObj(PictureExampleList mBriefResourceObj) {
        this.mBriefResourceObj = mBriefResourceObj;
    }

    public WordRelation getRelationObj() {
        return mRelationObj;
    }

    public void setRelationObj(WordRelation relation) {
        this.mRelationObj = relation;
    }

    public List<WordMeaning> getMeaningsObj() {
        return mMeaningsObj;
    }

    public void setMeaningsObj(List<WordMeaning> meaningsObj) {
        this.mMeaningsObj = meaningsObj;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getLearnStatus() {
        return wordStatus;
    }

    public void setLearnStatus(int learnStatus) {
        wordStatus = learnStatus;
    }

    public int getWordListType() {
        return mWordListType;
    }

    public void setWordListType(int wordListType) {
        this.mWordListType = wordListType;
    }

    public boolean isReading() {
        return isReading;
    }

    public void setReading(boolean reading) {
        this.isReading = reading;
    }

    public boolean isFinishLearnConsolidate() {
        return finishLearnConsolidate;
    }

    public void setFinishLearnConsolidate(boolean finishLearnConsolidate) {
        this.finishLearnConsolidate = finishLearnConsolidate;
    }

    public long getAnswerDurationTimeMillis() {
        return mAnswerDurationTimeMillis;
    }

    public void setAnswerDurationTimeMillis(long answerTime) {
        this.mAnswerDurationTimeMillis = answerTime;
    }

    public AnkiData getAnkiData() {
        return mAnkiData;
    }

    public void setAnkiData(AnkiData data) {
        this.mAnkiData = data;
    }

    public String getOrigin_id() {
        return origin_id;
    }

    public void setOrigin_id(String origin_id) {
        this.origin_id = origin_id;
    }

    public int getOrigin_type() {
        return origin_type;
    }

    public void setOrigin_type(int origin_type) {
        this.origin_type = origin_type;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getPhonetic_en() {
        return phonetic_en;
    }

    public void setPhonetic_en(String phonetic_en) {
        this.phonetic_en = phonetic_en;
    }

    public String getPhonetic_us() {
        return phonetic_us;
    }

    public void setPhonetic_us(String phonetic_us) {
        this.phonetic_us = phonetic_us;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public Object getMeanings() {
        return meanings;
    }

    public void setMeanings(Object meanings) {
        this.meanings = meanings;
    }

    public Object getResources() {
        return resources;
    }

    public void setResources(Object resources) {
        this.resources = resources;
    }

    public Object getRelation() {
        return relation;
    }

    public void setRelation(Object relation) {
        this.relation = relation;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
    }

    public Word() {

    }

    public Word(String word) {
        this.word = word;
    }

    /**
     * Copies the persisted columns plus answer duration, order and both familiarity states. UI
     * flags, parsed objects, letter, the cached phonetic list, mExtraInfo, translationObj and
     * meaning/structure/transform/others keep their defaults. The Object fields are shared by
     * reference, not duplicated.
     */
    public Word(@NonNull Word word) {
        // A null argument throws NullPointerException here, before any field is written.
        word = Objects.requireNonNull(word);
        this.word = word.getWord();
        this.id = word.getId();
        this.origin_id = word.getOrigin_id();
        this.origin_type = word.getOrigin_type();
        this.phonetic = word.getPhonetic();
        this.phonetic_en = word.getPhonetic_en();
        this.phonetic_us = word.getPhonetic_us();
        this.source = word.getSource();
        this.meanings = word.getMeanings();
        this.resources = word.getResources();
        this.relation = word.getRelation();
        this.deleted = word.getDeleted();
        this.mAnswerDurationTimeMillis = word.getAnswerDurationTimeMillis();
        this.order = word.getOrder();
        this.sourceFamiliarState = word.getSourceFamiliarState();
        this.familiarState = word.getFamiliarState();

        this.relation = word.getRelation();
        this.deleted = word.getDeleted();
        // Goes through getTagId, so a source holding 0 gives a copy holding 4.
        this.tagId = word.getTagId();
    }

    public int getStarCount() {
        return mStarCount;
    }

    public void setStarCount(int starCount) {
        this.mStarCount = starCount;
    }

    @Override
    public int compareTo(Word o) {
        // Case-sensitive String ordering, so "Zoo" sorts before "apple". Any exception, such as a
        // null argument or a null word, is treated as equal (0).
        try {
            return this.word.compareTo(o.word);
        } catch (Exception e) {
            return 0;
        }
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public Integer getSourceFamiliarState() {
        return sourceFamiliarState;
    }

    public void setSourceFamiliarState(Integer sourceFamiliarState) {
        this.sourceFamiliarState = sourceFamiliarState;
    }

    public Integer getFamiliarState() {
        return familiarState;
    }

    public void setFamiliarState(int familiarState) {
        this.familiarState = familiarState;
    }


    public List<PhoneticInfo> getPhoneticStructure() {
        // A null or empty phonetic returns null rather than an empty list, and the cache is left
        // untouched.
        if (TextUtils.isEmpty(phonetic)) {
            return null;
        }
        // Parsing happens once. A later setPhonetic does not refresh phoneticStructure, so the old
        // list keeps being returned.
        if (phoneticStructure == null) {
            List<PhoneticInfo> parts = null;
            try {
                parts = (List<PhoneticInfo>) GsonUtils.fromJsonType(phonetic, new TypeToken<ArrayList<PhoneticInfo>>() {
                }.getType());
            } catch (Exception e) {
                // A parse failure is reported to Bugly as a caught exception naming the word, then
                // falls through to the empty-list fallback.
                CrashReport.postCatchedException(new Throwable("warning:word meaning exception about " + word));
            }
            // The fallback list is immutable and is cached, so a failed parse is not retried and
            // callers cannot add to the result.
            phoneticStructure = parts != null ? parts : Collections.EMPTY_LIST;
        }
        return phoneticStructure;
    }

    /**
     * 手动重写equals
     */
    @Override
    public boolean equals(Object obj) {
        // Two words are equal when their text and phonetic match, whatever their id or other
        // fields; for example, "run" with id 3 equals "run" with id 9 if the phonetics match.
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Word that = (Word) obj;
        if (!word.equals(that.word)) return false;
        return Objects.equals(phonetic, that.phonetic);
    }


    @Override
    public int hashCode() {
        // Uses the same two fields as equals, with null counting as 0: result = 31 * hash(word) +
        // hash(phonetic).
        int result = word != null ? word.hashCode() : 0;
        result = 31 * result + (phonetic != null ? phonetic.hashCode() : 0);
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies every field shallowly, including transient ones, so lists and objects
        // are shared with the original.
        Word clone = null;
        try {
            clone = (Word) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback rebuilds only the word, phonetic, learn status, answer time and the
            // expand, selected and repeated flags; everything else keeps its default.
            clone = new Word(getWord());
            clone.setPhonetic(getPhonetic());
            clone.setLearnStatus(getLearnStatus());
            clone.setAnswerDurationTimeMillis(getAnswerDurationTimeMillis());
            clone.setExpand(isExpand());
            clone.setSelected(isSelected());
            clone.setRepeated(isRepeated());
        }
        return clone;
    }

    /**
     * These four untyped fields have no Room annotations, and neither the copy constructor nor the
     * clone fallback copies them.
     */
    private Object meaning;
    private Object structure;
    private Object transform;
    private Object others;

    public Object getMeaning() {
        return meaning;
    }

    public void setMeaning(Object meaning) {
        this.meaning = meaning;
    }

    public Object getStructure() {
        return structure;
    }

    public void setStructure(Object structure) {
        this.structure = structure;
    }

    public Object getTransform() {
        return transform;
    }

    public void setTransform(Object transform) {
        this.transform = transform;
    }

    public Object getOthers() {
        return others;
    }

    public void setOthers(Object others) {
        this.others = others;
    }

    @Ignore
    private transient List<Translation> translationObj;

    public List<Translation> getTranslationObj() {
        return translationObj;
    }

    public void setTranslationObj(List<Translation> translationObj) {
        this.translationObj = translationObj;
    }
}
