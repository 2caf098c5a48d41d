/*
 * Data model for a vocabulary word, mapped both as a Room entity and as Gson JSON through its
 * annotations. Fields marked @Ignore or transient carry per-session learning and display state,
 * such as familiarity, selection, expansion and timing. The other fields are stored values. equals
 * and hashCode both use only the spelling and the phonetic string, and compareTo orders by
 * spelling. The phonetic string is parsed lazily into a cached structure. The copy constructor and
 * clone differ in which fields they carry over.
 */
package question;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.torlalin.enviornment.utils.GsonUtils;
import com.tencent.bugly.crashreport.CrashReport;

import app.question.PhoneticInfo;
import app.review.AnkiData;
import app.review.model.PictureExampleList;
import app.review.model.TagResourceList;
import com.zenritec.recite.db.bean.WordExtraInfo;
import app.review.model.WordMeaning;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class Word implements Comparable<Word>, Serializable, Cloneable {

    /**
     * Fixed so that serialized Words stay readable when the class changes.
     */
    private static final long serialVersionUID = -1480376716230954463L;

    /**
     * A single shared instance with default values; its fields are public and mutable, so changes
     * to it are seen by every holder.
     */
    public static final Word EMPTY_OBJECT = new Word();

    public int id;
    @NonNull
    public String origin_id = "";
    /**
     * 来源类型
     */
    @NonNull
    public int origin_type;
    @NonNull
    public String word = "";
    /**
     * 音标
     */
    private String phonetic;
    @Ignore
    private transient List<PhoneticInfo> phoneticStructure;
    @ColumnInfo(name = "tag_id")
    @SerializedName(value = "tagId", alternate = "tag_id")
    private int tagId = 4;
    @NonNull
    private int order = 0;
    /**
     * 主要词义
     */
    public Object meanings;
    /**
     * Raw meanings, resources and relation data are kept as plain Object. Their typed forms
     * (mMeaningsObj and the others) are not derived here; callers set them separately.
     */
    public Object resources;

    /**
     * 词汇关系网络数据的展示
     */
    public Object relation;

    /**
     * Accepts either the "deleted" or the "delete_flag" JSON key. Being an Integer, it stays null
     * when neither key is present.
     */
    @SerializedName(value = "deleted", alternate = "delete_flag")
    public Integer deleted;

    @Deprecated
    public String source;

    /**
     * super.clone makes a shallow copy, so lists and objects are shared with the original. The
     * catch branch builds a copy by hand, with only the spelling, phonetic, learn status, answer
     * time and the expand, selected and repeated flags.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        Word clone = null;
        try {
            clone = (Word) super.clone();
            return clone;
        } catch (Exception e) {
            e.printStackTrace();
            clone = new Word(word);
            clone.setPhonetic(getPhonetic());
            //关联属性
            clone.setLearnStatus(wordStatus);
            clone.setAnswerDurationTimeMillis(mAnswerDurationTimeMillis);
            clone.setExpand(isExpand);
            clone.setSelected(selected);
            clone.setRepeated(repeated);
        }
        return clone;
    }

    /**
     * Typed forms of the raw Object fields, filled in by callers and excluded from Room and from
     * Java serialization.
     */
    @Ignore
    private transient PictureExampleList mBriefResourceObj;
    @Ignore
    private transient List<WordMeaning> mMeaningsObj;
    @Ignore
    private transient TagResourceList mRelationObj;
    @Ignore
    private transient int mDistance;
    @Ignore
    private transient int mWordListType;
    private long version;

    //当前单词掌握状态
    @SerializedName("learn_status")
    @Ignore
    private int wordStatus;
    @Ignore
    private int labelState;
    //当前单词掌握状态
    @Ignore
    private transient Integer familiarState = 0;
    @Ignore
    private transient boolean isWordOn = true;
    @Ignore
    private transient boolean isTranslationOn = true;
    private transient WordExtraInfo mExtraInfo;
    @Ignore
    private transient int mStarCount;
    @Ignore
    private transient long mAnswerDurationTimeMillis;

    @Ignore
    private transient AnkiData mAnkiData;
    @Ignore
    private transient boolean isExpand;
    @Ignore
    public transient String letter;

    @Ignore
    private transient boolean isReading;

    @Ignore
    private transient boolean selected;
    @Ignore
    private transient boolean repeated;

    @Ignore
    private transient boolean finishLearnConsolidate;


    /**
     * Stays null until set; hadInitMasterState tests exactly that.
     */
    @Ignore
    private transient Integer sourceFamiliarState;


    public Word() {
    }


    /**
     * Throws NullPointerException on a null source. tagId is read through getTagId, so a source
     * holding 0 yields 4 in the copy. Transient display state (expand, selected, extra info, Anki
     * data and the like) keeps its default values.
     */
    public Word(@NonNull Word word) {
        Objects.requireNonNull(word);
        this.word = word.getWord();
        this.id = word.getId();
        this.origin_id = word.getOrigin_id();
        this.origin_type = word.getOrigin_type();
        this.phonetic = word.getPhonetic();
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
        this.tagId = word.getTagId();
        this.version = word.getVersion();
    }

    public Word(String word) {
        this.word = word;
    }

    public WordExtraInfo getExtraInfo() {
        return mExtraInfo;
    }

    public void setExtraInfo(WordExtraInfo collectionWord) {
        mExtraInfo = collectionWord;
    }


    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        this.isExpand = expand;
    }

    /**
     * Recomputed on each call from the first character, so "apple" gives "A". For an empty or null
     * word it keeps any letter set earlier, such as "#", and otherwise falls back to "".
     */
    public String getLetter() {
        if (word != null && word.length() > 0) {
            letter = String.valueOf(word.charAt(0)).toUpperCase();
        } else if (letter == null) {
            letter = "";
        }
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public AnkiData getAnkiData() {
        return mAnkiData;
    }

    public void setAnkiData(AnkiData mAnkiData) {
        this.mAnkiData = mAnkiData;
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

    public String getPhonetic() {
        return phonetic;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    /**
     * Returns null for an empty phonetic string. Otherwise it parses once and caches the result.
     * If parsing fails, the failure is reported to the crash reporter and an immutable empty list
     * is cached, so the string is not parsed again.
     */
    public List<PhoneticInfo> getPhoneticStructure() {
        if (TextUtils.isEmpty(phonetic)) {
            return null;
        }
        if (phoneticStructure == null) {
            try {
                phoneticStructure = GsonUtils.fromJsonType(phonetic,
                        new TypeToken<ArrayList<PhoneticInfo>>() {
                        }.getType());
            } catch (Exception e) {
                CrashReport.postCatchedException(new Throwable("warning:" + "word meaning exception about " + word));
            }
            if (phoneticStructure == null) {
                phoneticStructure = Collections.emptyList();
            }
        }
        return phoneticStructure;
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

    public PictureExampleList getBriefResourceObj() {
        return mBriefResourceObj;
    }

    public void setBriefResourceObj(PictureExampleList briefResourceObj) {
        mBriefResourceObj = briefResourceObj;
    }

    public List<WordMeaning> getMeaningsObj() {
        return mMeaningsObj;
    }

    public void setMeaningsObj(List<WordMeaning> meaningsObj) {
        mMeaningsObj = meaningsObj;
    }

    public TagResourceList getRelationObj() {
        return mRelationObj;
    }

    public void setRelationObj(TagResourceList relationObj) {
        mRelationObj = relationObj;
    }


    public int getDistance() {
        return mDistance;
    }

    public void setDistance(int distance) {
        mDistance = distance;
    }

    public int getWordListType() {
        return mWordListType;
    }

    public void setWordListType(int wordListType) {
        this.mWordListType = wordListType;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public boolean isWordOn() {
        return isWordOn;
    }

    public void setWordOn(boolean isWordOn) {
        this.isWordOn = isWordOn;
    }

    public boolean isTranslationOn() {
        return isTranslationOn;
    }

    public void setTranslationOn(boolean isTranslationOn) {
        this.isTranslationOn = isTranslationOn;
    }

    /**
     * Uses the same two fields as equals, so Words with the same spelling and phonetic fall in the
     * same hash bucket whatever their id.
     */
    @Override
    public int hashCode() {
        int result = word != null ? word.hashCode() : 0;
        result = 31 * result + (phonetic != null ? phonetic.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Word sWord = (Word) o;
        if (!word.equals(sWord.word)) return false;
        return Objects.equals(phonetic, sWord.phonetic);
    }

    public long getAnswerDurationTimeMillis() {
        return mAnswerDurationTimeMillis;
    }

    public void setAnswerDurationTimeMillis(long answerDurationTimeMillis) {
        this.mAnswerDurationTimeMillis = answerDurationTimeMillis;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public int compareTo(Word o) {
        try {
            return word.compareTo(o.word);
        } catch (Exception e) {
            return 0;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * A stored 0 reads back as 4; any other value, such as 7, is returned unchanged.
     */
    public int getTagId() {
        return tagId == 0 ? 4 : tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getLabelState() {
        return labelState;
    }

    public void setLabelState(int labelState) {
        this.labelState = labelState;
    }


    public int getStarCount() {
        return mStarCount;
    }

    public void setStarCount(int starCount) {
        this.mStarCount = starCount;
    }


    public int getLearnStatus() {
        return wordStatus;
    }

    public void setLearnStatus(int wordStatus) {
        this.wordStatus = wordStatus;
    }

    public Integer getFamiliarState() {
        return familiarState;
    }

    /**
     * Takes a primitive and boxes it, so familiarState can become null only through the copy
     * constructor.
     */
    public void setFamiliarState(int familiarState) {
        this.familiarState = familiarState;
    }

    /**
     * Exact match on 1; a null value gives false.
     */
    public boolean isKnowMaster() {
        return familiarState != null && familiarState == 1;
    }

    /**
     * Exact match on 4; a null value gives false.
     */
    public boolean isMaster() {
        return familiarState != null && familiarState == 4;
    }

    public boolean isReading() {
        return isReading;
    }

    public void setReading(boolean reading) {
        isReading = reading;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isRepeated() {
        return repeated;
    }

    public void setRepeated(boolean repeated) {
        this.repeated = repeated;
    }

    public boolean isFinishLearnConsolidate() {
        return finishLearnConsolidate;
    }

    public void setFinishLearnConsolidate(boolean finishLearnConsolidate) {
        this.finishLearnConsolidate = finishLearnConsolidate;
    }

    /**
     * True once a source familiar state has been set, including one carried over by the copy
     * constructor.
     */
    public boolean hadInitMasterState() {
        return sourceFamiliarState != null;
    }


    public Integer getSourceFamiliarState() {
        return sourceFamiliarState;
    }

    public void setSourceFamiliarState(Integer sourceFamiliarState) {
        this.sourceFamiliarState = sourceFamiliarState;
    }

}
