/*
 * Static helpers for a word-learning app's word data. Several fields may hold a JSON string or an
 * object; these are parsed into typed meanings, tag relations, picture resources and extra info,
 * and each parser stores its result on the source object so later calls reuse it. Meaning lookups
 * pick the meanings tied to a word's tag id and fall back to the full list, where tag 4 stands for
 * all meanings. The results are turned into plain strings, bracketed phonetics, styled and
 * clickable spans, and TTS audio URLs built from the user's voice settings. The learn-state
 * helpers test, add and clear bit masks, and a few database and repository lookups are wrapped in
 * RxJava or Optional types.
 */
package com.zenritec.recite.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.google.gson.reflect.TypeToken;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.extensions.WordKt;
import com.zenritec.recite.utils.text.InnateForegroundColorSpan;
import com.torlalin.enviornment.utils.CacheFileUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.StringUtils;

import clickspan.WordClickSpan;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.env.AppEnvironment;
import app.env.ErrorReporter;

import app.text.filter.ExampleTextHelper;

import java.util.Optional;

import answer.QuestionState;

import app.review.model.DerivativeTree;
import app.review.model.LocalPhrase;
import app.review.model.PictureExampleList;
import app.review.model.PictureExampleList.PictureExample;
import app.review.model.SentenceExample;
import app.review.model.SmartRoot;
import app.review.model.TagResourceList;
import app.review.model.TagResourceList.TagResource;
import com.zenritec.recite.db.bean.WordExtraInfo;
import app.review.model.WordMeaning;

import app.question.PhoneticInfo;
import app.question.PlanWord;
import app.question.Question;
import question.Word;
import com.zenritec.recite.db.learn.PlanWordDaoProxy;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.cedict.DictionaryHelper;

import app.recite.model.WordDetail;

import app.text2.TextSegment;

import app.ui.TextSource;

import tts.TtsManager;

import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;
import app.wordbook.WordSearcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class WordUtils {

    /**
     * Full-width semicolon placed between Chinese meanings of one character group.
     * mergeDuplicateMeanings joins with an ASCII ";" instead, so one string can hold both kinds.
     */
    public static final String SEPARATOR = "；";
    /**
     * Tag id 4 has two roles here: it is the phrase tag, and passing it to getMeaningsForTag or
     * getMeaningsMatchingTag returns every meaning of the word without filtering.
     */
    public static final int TAG_PHRASE = 4;

    /**
     * Maps a cover tag string to a drawable id. The map is public and mutable, and several tags
     * share one drawable; getCoverResId is the lookup that adds the default.
     */
    public static final Map<String, Integer> COVER_RES_MAP = new HashMap<>();

    static {
        COVER_RES_MAP.put("word_collection_cover_system_2", R.drawable.word_collection_cover_system_2);
        COVER_RES_MAP.put("word_collection_cover_system_3", R.drawable.word_collection_cover_system_3);
        COVER_RES_MAP.put("word_collection_cover_system_4", R.drawable.word_collection_cover_system_4);
        COVER_RES_MAP.put("word_collection_cover_001", R.drawable.word_collection_cover);
        COVER_RES_MAP.put("word_collection_cover_002", R.drawable.word_collection_cover);
        COVER_RES_MAP.put("word_collection_cover_003", R.drawable.word_collection_cover);
        COVER_RES_MAP.put("word_collection_cover_004", R.drawable.word_collection_cover);
        COVER_RES_MAP.put("shared_word_collection_cover_001", R.drawable.word_book_share_cover);

        COVER_RES_MAP.put("word_cover_today", R.drawable.ic_book_today);
        COVER_RES_MAP.put("word_cover_reviewing", R.drawable.ic_book_reviewing);
        COVER_RES_MAP.put("word_cover_mastered", R.drawable.ic_book_familiar);
    }

    public static final int FLAG_8 = 8;
    public static final int FLAG_16 = 16;

    /**
     * Returns default_book_cover for a null, empty or unmapped tag, so the result is always a
     * usable drawable id. For example, "word_collection_cover_003" gives word_collection_cover and
     * "unknown" gives default_book_cover.
     */
    public static int getCoverResId(String coverTag) {
        if (!TextUtils.isEmpty(coverTag)) {
            Map<String, Integer> coverResMap = COVER_RES_MAP;
            if (coverResMap.containsKey(coverTag)) {
                return coverResMap.get(coverTag).intValue();
            }
        }
        return R.drawable.default_book_cover;
    }

    public static String getFirstCharacter(Word word) {
        // Uses the word's own tag id, so getMeaningsForTag's fallback to all meanings applies; ""
        // is returned when there is no meaning or the first meaning has no character.
        List<WordMeaning> meanings = getMeaningsForTag(word, word.getTagId());
        if (CollectionUtils.isEmpty(meanings)) {
            return "";
        }

        String character = meanings.get(0).getCharacter();
        return character != null ? character : "";
    }

    public static List<String> getStrings(Iterable<? extends TextSource> list) {
        // A null list gives an empty list; sources whose getStr() is null are left out, so the
        // result can be shorter than the input.
        List<String> res = new ArrayList<>();
        if (list == null) {
            return res;
        }
        for (TextSource source : list) {
            if (source.getStr() != null) {
                res.add(source.getStr());
            }
        }
        return res;
    }

    public static List<String> getWordStrings(List<? extends Word> list) {
        // Unlike getStrings, null word texts are kept, so the result has exactly one entry per
        // input word; only a null list is handled.
        List<String> res = new ArrayList<>();
        if (list == null) {
            return res;
        }
        for (Word source : list) {
            res.add(source.getWord());
        }
        return res;
    }

    public static List<String> getWordTextsFromQueue(LinkedList<PlanWord> wordList) {
        List<String> res = new ArrayList<>();
        Iterator<PlanWord> iterator = wordList.iterator();
        while (iterator.hasNext()) {
            res.add(iterator.next().getWord());
        }
        return res;
    }

    public static List<String> getWordTexts(List<PlanWord> wordList) {
        List<String> res = new ArrayList<>();
        for (PlanWord planWord : wordList) {
            res.add(planWord.getWord());
        }
        return res;
    }

    public static String getQuestionExampleCn(Question question) {
        // The video example's Chinese text is preferred; when it is null or empty the picture
        // example of question.mBaseWord is tried, and null is returned when neither has one.
        String exampleCn = null;
        if (question.getWordExampleVideo() != null) {
            exampleCn = question.getWordExampleVideo().getExampleCn();
        }
        if (TextUtils.isEmpty(exampleCn)) {
            PictureExample pictureExample = getPictureExample(question.mBaseWord);
            if (pictureExample != null) {
                exampleCn = pictureExample.getExampleCn();
            }
        }
        return exampleCn;
    }

    public static String getQuestionExampleEn(Question question) {
        // Same order as getQuestionExampleCn: the labeled English text of the video example first,
        // then the picture example's fixed label text; the result can be null.
        String exampleEn = null;
        if (question.getWordExampleVideo() != null) {
            exampleEn = question.getWordExampleVideo().getExampleEnLabeled();
        }
        if (TextUtils.isEmpty(exampleEn)) {
            PictureExample pictureExample = getPictureExample(question.mBaseWord);
            if (pictureExample != null) {
                exampleEn = pictureExample.getFixedExampleEnLabel();
            }
        }
        return exampleEn;
    }

    public static SentenceExample getVideoExample(Question question) {
        // A SentenceExample is built only when the video example has both a non-empty labeled
        // English text and a non-empty Chinese text; otherwise null. The built example always gets
        // example_type 5.
        if (question.getWordExampleVideo() != null && !TextUtils.isEmpty(question.getWordExampleVideo().getExampleEnLabeled())
                && !TextUtils.isEmpty(question.getWordExampleVideo().getExampleCn())) {
            SentenceExample sentence = new SentenceExample();
            sentence.example_en = question.getWordExampleVideo().getExampleEnLabeled();
            sentence.example_cn = question.getWordExampleVideo().getExampleCn();
            sentence.example_type = 5;
            return sentence;
        }
        return null;
    }

    public static boolean hasWordAndPhonetic(Word baseWord) {
        // True only for a non-null word with non-empty text and a non-empty Chinese meaning, as
        // getMeaningCnPlain joins it for the word's tag. No phonetic field is read, and any
        // exception thrown while reading gives false.
        try {
            if (baseWord == null || TextUtils.isEmpty(baseWord.getWord()) || TextUtils.isEmpty(getMeaningCnPlain(baseWord))) {
                return false;
            }

            return true;
        } catch (Exception e) {
            return false;
        }

    }

    public static String getPrimaryPhonetic(Word baseWord) {
        // Scans phonetics in order and returns the first type-two entry whose text is non-empty;
        // null word, no phonetics or no such entry give "".
        if (baseWord == null) {
            return "";
        }
        List<PhoneticInfo> phonetics = baseWord.getPhoneticStructure();
        if (!CollectionUtils.isEmpty(phonetics)) {
            for (PhoneticInfo phonetic : phonetics) {
                if (phonetic.isTypeTwo()) {
                    if (!TextUtils.isEmpty(phonetic.getPhonetic())) {
                        return phonetic.getPhonetic();
                    }
                }
            }
        }
        return "";
    }

    public static String getPhoneticCommaList(Word baseWord) {
        if (baseWord == null) {
            return "";
        }
        List<PhoneticInfo> phonetics = baseWord.getPhoneticStructure();
        // At most two type-two phonetics are used, in list order. Example with texts "a" and "b":
        // "[ " becomes "[ a", the second match adds " , b ]" and returns "[ a , b ]". A single
        // match ends as "[ a ]". A non-empty list with no match ends as "[  ]", which the final
        // check turns into "".
        boolean hasLastTwo = false;
        StringBuilder stringBuilder = new StringBuilder();
        if (!CollectionUtils.isEmpty(phonetics)) {
            stringBuilder.append("[ ");
            for (PhoneticInfo phonetic : phonetics) {
                if (!phonetic.isTypeTwo()) {
                    continue;
                }
                // The method returns on the second match, so any third type-two phonetic is never
                // read.
                if (hasLastTwo) {
                    // 存在两个，返回逗号分隔语音
                    if (stringBuilder.length() > 1) {
                        stringBuilder.append(" , ");
                    }
                    stringBuilder.append(phonetic.getPhonetic()).append(" ]");
                    return TextUtils.equals("[  ]", stringBuilder.toString()) ? "" : stringBuilder.toString();
                } else {
                    // 放入第一个
                    stringBuilder.append(phonetic.getPhonetic());
                    hasLastTwo = true;
                }
            }

            stringBuilder.append(" ]");
        }

        return TextUtils.equals("[  ]", stringBuilder.toString()) ? "" : stringBuilder.toString();
    }

    public static String getPhoneticLinesPrimary(Word baseWord) {
        if (baseWord == null) {
            return "";
        }
        List<PhoneticInfo> phonetics = baseWord.getPhoneticStructure();
        // Same two-entry walk as getPhoneticCommaList, but the two phonetics go on separate lines.
        // Texts "a" and "b" give "[ a ]\n[ b ]"; a single match gives "[ a ]"; no match gives "".
        boolean hasLastTwo = false;
        StringBuilder stringBuilder = new StringBuilder();
        if (!CollectionUtils.isEmpty(phonetics)) {
            stringBuilder.append("[ ");
            for (PhoneticInfo phonetic : phonetics) {
                if (!phonetic.isTypeTwo()) {
                    continue;
                }
                if (hasLastTwo) {
                    // 存在两个，换行拼接第二个后返回
                    if (stringBuilder.length() > 1) {
                        stringBuilder.append(" ]\n[ ");
                    }
                    stringBuilder.append(phonetic.getPhonetic()).append(" ]");
                    return TextUtils.equals("[  ]", stringBuilder.toString()) ? "" : stringBuilder.toString();
                } else {
                    // 放入第一个
                    stringBuilder.append(phonetic.getPhonetic());
                    hasLastTwo = true;
                }
            }
            stringBuilder.append(" ]");
        }

        return TextUtils.equals("[  ]", stringBuilder.toString()) ? "" : stringBuilder.toString();
    }

    public static String getPhoneticLinesPrimaryAlt(Word baseWord) {
        if (baseWord == null) {
            return "";
        }
        List<PhoneticInfo> phonetics = baseWord.getPhoneticStructure();
        // Same as getPhoneticLinesPrimary except that type-one phonetics are picked instead of
        // type-two. Texts "x" and "y" give "[ x ]\n[ y ]".
        boolean hasLastTwo = false;
        StringBuilder stringBuilder = new StringBuilder();
        if (!CollectionUtils.isEmpty(phonetics)) {
            stringBuilder.append("[ ");
            for (PhoneticInfo phonetic : phonetics) {
                if (!phonetic.isTypeOne()) {
                    continue;
                }
                if (hasLastTwo) {
                    // 存在两个，换行拼接第二个后返回
                    if (stringBuilder.length() > 1) {
                        stringBuilder.append(" ]\n[ ");
                    }
                    stringBuilder.append(phonetic.getPhonetic()).append(" ]");
                    return TextUtils.equals("[  ]", stringBuilder.toString()) ? "" : stringBuilder.toString();
                } else {
                    // 放入第一个
                    stringBuilder.append(phonetic.getPhonetic());
                    hasLastTwo = true;
                }
            }
            stringBuilder.append(" ]");
        }

        return TextUtils.equals("[  ]", stringBuilder.toString()) ? "" : stringBuilder.toString();
    }

    public static String getBracketedPhonetic(Word baseWord) {
        // Returns the first non-empty type-two phonetic wrapped tightly in brackets, with no inner
        // spaces: "a" becomes "[a]". Otherwise "".
        if (baseWord == null) {
            return "";
        }
        List<PhoneticInfo> phonetics = baseWord.getPhoneticStructure();
        if (!CollectionUtils.isEmpty(phonetics)) {
            for (PhoneticInfo phonetic : phonetics) {
                if (!phonetic.isTypeTwo()) {
                    continue;
                }
                if (!TextUtils.isEmpty(phonetic.getPhonetic())) {
                    return new StringBuilder("[").append(phonetic.getPhonetic()).append("]").toString();
                }
            }
        }

        return "";
    }

    public static String getBracketedPhoneticAlt(Word baseWord) {
        // Same lookup and output as getBracketedPhonetic: the first non-empty type-two phonetic
        // wrapped as "[a]", or "".
        if (baseWord == null) {
            return "";
        }
        List<PhoneticInfo> phonetics = baseWord.getPhoneticStructure();
        if (!CollectionUtils.isEmpty(phonetics)) {
            for (PhoneticInfo phonetic : phonetics) {
                if (!phonetic.isTypeTwo()) {
                    continue;
                }
                if (!TextUtils.isEmpty(phonetic.getPhonetic())) {
                    return new StringBuilder("[").append(phonetic.getPhonetic()).append("]").toString();
                }
            }
        }
        return "";
    }

    public static String getPhoneticLinesD(Word baseWord) {
        if (baseWord == null) {
            return "";
        }
        List<PhoneticInfo> phonetics = baseWord.getPhoneticStructure();
        // Type-one counterpart of getPhoneticCommaList: two type-one phonetics "x" and "y" give "[
        // x , y ]"; one gives "[ x ]"; none gives "".
        boolean hasLastOne = false;
        StringBuilder stringBuilder = new StringBuilder();
        if (!CollectionUtils.isEmpty(phonetics)) {
            stringBuilder.append("[ ");
            for (PhoneticInfo phonetic : phonetics) {
                if (!phonetic.isTypeOne()) {
                    continue;
                }
                if (hasLastOne) {
                    // 存在两个，返回逗号分隔语音
                    if (stringBuilder.length() > 1) {
                        stringBuilder.append(" , ");
                    }
                    stringBuilder.append(phonetic.getPhonetic()).append(" ]");
                    return TextUtils.equals("[  ]", stringBuilder.toString()) ? "" : stringBuilder.toString();
                } else {
                    // 放入第一个
                    stringBuilder.append(phonetic.getPhonetic());
                    hasLastOne = true;
                }
            }
            stringBuilder.append(" ]");
        }

        return TextUtils.equals("[  ]", stringBuilder.toString()) ? "" : stringBuilder.toString();
    }

    public static String getWordAudioUrl(Word word, int type) {
        // The spoken content is the display text for the type (see getDisplayText); when that text
        // is empty, buildWordAudioUrl returns "", so callers get "" rather than a broken URL.
        String content = getDisplayText(word, type, true);
        return buildWordAudioUrl(word.getWord(), content, type);
    }

    /**
     * getWordAudioUrl for a word of the older db.learn layer (the ui/learn/question pages).
     */
    public static String getVoiceUrl(BaseWord word, int type) {
        // The BaseWord is converted with DictionaryHelper.toQuestionWord first, so meanings and
        // resources are read from that converted word.
        return getWordAudioUrl(DictionaryHelper.toQuestionWord(word), type);
    }

    public static String buildWordAudioUrl(String word, String content, int type) {
        // Empty content gives "" at once, before any settings or TTS base URL are read.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // HTML tags are stripped before hashing, so the file name depends only on the visible
        // text. Example for word "Apple", type 0, US accent and female voice: base +
        // "mp3/learner_dic/en_us/f/a/" + md5("Apple_Apple") + ".mp3".
        content = ExampleTextHelper.stripHtmlTags(content);
        StringBuilder stringBuilder = new StringBuilder();
        //1拼接头部地址
        stringBuilder.append(TtsManager.getInstance().getTtsUrl());
        //2 mp3 文件夹
        stringBuilder.append("mp3/");
        //3 判断是否是 孤立词 文件夹 learner_dic或者spelling
        if (type == 12) {
            stringBuilder.append("spelling/");
        } else {
            stringBuilder.append("learner_dic/");
        }
        //4 拼接 型态 文件夹
        //cn/en_us/en_gb
        stringBuilder.append(getAudioTypeFolder(type));
        //5 拼接性别文件夹
        //m/f
        stringBuilder.append(getGenderFolder());
        //6 首字母文件夹和文件名，md5(单词_内容)
        stringBuilder.append(getFirstLetterFolder(word)).append("/");
        // The file name is the MD5 of "word_content"; both parts must match what the server
        // hashed, so changing the stripping or the format breaks every lookup.
        stringBuilder.append(CacheFileUtils.md5String(String.format("%s_%s", word, content))).append(".mp3");
        return stringBuilder.toString();
    }

    public static String buildPhoneticAudioUrl(String word, String content, int type, int phonetic, int sex) {
        // Unlike buildWordAudioUrl, accent and voice come from the arguments, not from the stored
        // settings, and the content is hashed without stripping HTML.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // 海外 使用需要替换域名和文件路径
        if (AppEnvironment.isOverseasMode() && type == 0 && 2 == phonetic) {
            StringBuilder builder = new StringBuilder();
            builder.append("https://audio-data.example/");
            if (1 == sex) {
                builder.append("mp3/learner_dic/en_us/m/");
            }
            else {
                builder.append("mp3/learner_dic/en_us/f/");
            }
            builder.append(getFirstLetterFolder(word)).append("/");
            builder.append(CacheFileUtils.md5String(String.format("%s_%s", word, content))).append(".mp3");
            return builder.toString();
        }

        StringBuilder stringBuilder = new StringBuilder();
        //1拼接头部地址
        stringBuilder.append(TtsManager.getInstance().getTtsUrl());
        //2 mp3 文件夹
        stringBuilder.append("mp3/");
        //3 判断是否是 孤立词 文件夹 learner_dic或者spelling
        if (type == 12) {
            stringBuilder.append("spelling/");
        } else {
            stringBuilder.append("learner_dic/");
        }
        //4 拼接 型态 文件夹
        //en_us/en_gb
        stringBuilder.append(getAccentFolder(phonetic));
        //5 拼接性别文件夹
        //m/f
        stringBuilder.append(sex == 1 ? "m/" : "f/");
        //6 首字母文件夹和文件名，md5(单词_内容)
        stringBuilder.append(getFirstLetterFolder(word)).append("/");
        stringBuilder.append(CacheFileUtils.md5String(String.format("%s_%s", word, content))).append(".mp3");
        return stringBuilder.toString();
    }

    public static char getFirstLetterFolder(String word) {
        // The word must be non-empty, since charAt(0) is read. The character is lowercased and
        // kept only if it is an ASCII digit or letter; anything else goes to folder '0'. For
        // example, "Zoo" gives 'z', "3D" gives '3' and "été" gives '0'.
        char first = Character.toLowerCase(word.charAt(0));
        if ('0' <= first && first <= '9') {
            return first;
        }
        if ('a' <= first && first <= 'z') {
            return first;
        }
        return '0';
    }

    public static String getGenderFolder() {
        // Voice sex 1 selects the m/ folder and every other value f/; getVoiceLabel makes the same
        // split for its label.
        return UserSettings.getInstance().getPhoneticSex() == 1 ? "m/" : "f/";
    }

    public static String getAudioTypeFolder(int type) {
        // Types 1 and 3 are the Chinese texts in getDisplayText (Chinese meaning and Chinese
        // picture example), so they use the cn/ folder; all other types use the accent folder from
        // the user's phonetic setting.
        if (type == 1 || type == 3) {
            return "cn/";
        }
        return getAccentFolder(ReciteSettings.getInstance().getPhoneticType());
    }

    public static String getAccentFolder(int phonetic) {
        if (phonetic == 1) {
            return "en_gb/";
        }
        return "en_us/";
    }

    public static String joinWithComma(List<String> content) {
        return StringUtils.join(content, ",");
    }

    public static boolean isPhraseOnly(List<WordMeaning> translations) {
        // Null gives false, but an empty list gives true because no element breaks the loop. Only
        // a list whose every character is exactly "phrase" counts.
        if (translations == null) {
            return false;
        }
        for (WordMeaning wordMeaning : translations) {
            if (!"phrase".equals(wordMeaning.getCharacter())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins Chinese meanings per character value, in first-seen order. Example: n. 苹果, n. 苹果树, v.
     * 吃 gives {"n.": "苹果；苹果树", "v.": "吃"}. A null character is a valid key in the LinkedHashMap.
     */
    @NonNull
    public static Map<String, String> groupMeaningTextByCharacter(List<WordMeaning> meanings, Word word) {
        Map<String, String> textMap = new LinkedHashMap<>();
        if (CollectionUtils.isEmpty(meanings)) {
            return textMap;
        }
        // A word with no space is treated as a single word. Unless every meaning is a phrase, its
        // text then comes from getAdapterMeaningCnWithoutPhrase; otherwise the raw meaningCn is
        // used, with null read as "".
        boolean isSingleCharacterWord = !word.getWord().contains(" ");
        boolean isPhraseOnly = WordUtils.isPhraseOnly(meanings);
        for (WordMeaning meaning : meanings) {
            if (meaning == null) {
                continue;
            }

            String meaningCn = "";
            if (isSingleCharacterWord && !isPhraseOnly) {
                meaningCn = meaning.getAdapterMeaningCnWithoutPhrase();
            } else {
                meaningCn = meaning.getMeaningCn();
                if (meaningCn == null) {
                    meaningCn = "";
                }
            }

            String meaningText = textMap.get(meaning.getCharacter());
            // The separator is added only when the text already stored is non-empty, so an empty
            // first meaning does not leave a leading "；".
            if (!TextUtils.isEmpty(meaningText)) {
                meaningText += SEPARATOR;
            } else {
                meaningText = "";
            }
            meaningText += meaningCn;
            textMap.put(meaning.getCharacter(), meaningText);
        }
        return textMap;
    }

    public static String getMeaningsDisplay(Word word) {
        return getMeaningsText(word);
    }

    public static String getDefaultDisplayText(Word word, int type) {
        return getDisplayText(word, type, true);
    }

    public static String getDisplayText(Word word, int type, boolean readDefault) {
        // readDefault is not read in this method. Type 1 gives the primary meaning's Chinese, 2
        // its English, 3 and 4 the Chinese and English picture examples, 0 and 12 the word itself,
        // and 9 the primary meaning's character. Any other type gives "".
        String mContentStr = "";
        try {
            switch (type) {
                case 1:
                    mContentStr = getPrimaryMeaning(word).getMeaningCn();
                    break;
                case 2:
                    mContentStr = getPrimaryMeaning(word).getMeaningEn();
                    break;
                case 3:
                    mContentStr = getPictureExampleForTag(word).getExampleCn();
                    break;
                case 4:
                    mContentStr = getPictureExampleForTag(word).getExampleEn();
                    break;
                case 0:
                case 12:
                    mContentStr = word.getWord();
                    break;
                case 9:
                    mContentStr = getPrimaryMeaning(word).getCharacter();
                    break;
                default:
                    mContentStr = "";
                    break;
            }
        } catch (Exception e) {
            // 取不到内容时返回空串
            mContentStr = "";
        }

        return mContentStr;
    }

    /**
     * Returns character to span map plus a length. Meanings tied exactly to the word's tag come
     * first, bold and colored. Every other meaning is then appended after them, unstyled. Each
     * piece carries a TextSegment and a WordClickSpan holding its text, the fragment manager and
     * the word. The Integer is the length of the first non-empty character group built from tag
     * meanings. It stays 0 when the word has the phrase tag or no tag meaning has text.
     */
    public static Pair<Map<String, SpannableStringBuilder>, Integer> buildMeaningSpans(PlanWord word, FragmentManager fragmentManager,
                                                                                       int color) {
        List<WordMeaning> currentMeanings = null;

        Map<String, List<String>> textMap = new LinkedHashMap<>();
        Map<String, List<String>> allTextMap = new LinkedHashMap<>();
        Map<String, SpannableStringBuilder> result = new LinkedHashMap<>();
        if (word.getTagId() != WordUtils.TAG_PHRASE) {
            // getMeaningsMatchingTag is used here, with no fallback, so only meanings truly listed
            // for the tag get the highlight style; the phrase tag gets none.
            currentMeanings = WordUtils.getMeaningsMatchingTag(word, word.getTagId());
        }

        // Passing TAG_PHRASE returns every parsed meaning. isPhraseOnly is taken from this full
        // list and is used for both passes.
        List<WordMeaning> allMeanings = WordUtils.getMeaningsForTag(word, WordUtils.TAG_PHRASE);
        boolean isSingleCharacterWord = !word.getWord().contains(" ");
        boolean isPhraseOnly = WordUtils.isPhraseOnly(allMeanings);
        if (currentMeanings != null) {
            for (WordMeaning meaning : currentMeanings) {
                if (meaning == null) {
                    continue;
                }
                String meaningCn = "";
                if (isSingleCharacterWord && !isPhraseOnly) {
                    meaningCn = meaning.getAdapterMeaningCnWithoutPhrase();
                } else {
                    meaningCn = meaning.getMeaningCn();
                    if (meaningCn == null) {
                        meaningCn = "";
                    }
                }
                String chara = meaning.getCharacter();
                List<String> meanings = textMap.get(meaning.getCharacter());
                if (CollectionUtils.isEmpty(meanings)) {
                    meanings = new ArrayList<>();
                }
                meanings.add(meaningCn);
                textMap.put(chara, meanings);
            }
        }

        int firstMeaningLength = 0;

        // Keys come in the order characters first appear among the tag's meanings; result keeps
        // that order, and later puts for the same key keep their position.
        for (Map.Entry<String, List<String>> entrySet : textMap.entrySet()) {
            String chara = entrySet.getKey();
            List<String> meanings = entrySet.getValue();
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            if (meanings != null) {
                int len = meanings.size();
                for (int i = 0; i < len; i++) {
                    if (TextUtils.isEmpty(meanings.get(i))) {
                        continue;
                    }

                    int start = stringBuilder.length();
                    stringBuilder.append(meanings.get(i));

                    stringBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                            start,
                            stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new ForegroundColorSpan(color),
                            start,
                            stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new TextSegment(),
                            start,
                            stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    WordClickSpan clickSpan = new WordClickSpan();
                    clickSpan.text = meanings.get(i);
                    clickSpan.fragmentManager = fragmentManager;
                    clickSpan.word = word;
                    stringBuilder.setSpan(clickSpan,
                            start,
                            stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // A separator follows every non-empty piece except at the last index.
                    if (i != len - 1) {
                        stringBuilder.append(SEPARATOR);
                    }
                }
            }

            if(stringBuilder.length() > 0) {
                result.put(chara, stringBuilder);
            }

            // 记录第一组释义的长度
            if (firstMeaningLength == 0) {
                // If the first group produced nothing, firstMeaningLength is still 0 and the next
                // group's length is taken instead.
                firstMeaningLength = stringBuilder.length();
            }
        }

        if (allMeanings != null) {
            for (WordMeaning meaning : allMeanings) {
                if (meaning == null) {
                    continue;
                }
                String meaningCn = "";
                if (isSingleCharacterWord && !isPhraseOnly) {
                    meaningCn = meaning.getAdapterMeaningCnWithoutPhrase();
                } else {
                    meaningCn = meaning.getMeaningCn();
                    if (meaningCn == null) {
                        meaningCn = "";
                    }
                }
                List<String> meanings = allTextMap.get(meaning.getCharacter());
                if (CollectionUtils.isEmpty(meanings)) {
                    meanings = new ArrayList<>();
                }
                meanings.add(meaningCn);
                allTextMap.put(meaning.getCharacter(), meanings);
            }
        }
        // 追加其余词性的释义，已出现的不再重复
        for (Map.Entry<String, List<String>> entrySet : allTextMap.entrySet()) {
            String chara = entrySet.getKey();
            List<String> meanings = entrySet.getValue();
            // The builder from the first pass is reused for a character already present, so extra
            // meanings follow the highlighted ones. Characters seen only here are added to result
            // after all first-pass keys.
            SpannableStringBuilder stringBuilder = result.get(chara);
            if (stringBuilder == null) {
                stringBuilder = new SpannableStringBuilder();
            }
            List<String> alreadyMeanings = textMap.get(chara);
            if (alreadyMeanings == null) {
                alreadyMeanings = Collections.emptyList();
            }

            if (meanings != null) {
                int len = meanings.size();
                for (int i = 0; i < len; i++) {
                    if (TextUtils.isEmpty(meanings.get(i))) {
                        continue;
                    }
                    // A text is skipped when it equals one already shown for the same character.
                    // Example: tag meanings n. 苹果 plus all meanings n. 苹果, n. 苹果树 give "苹果；苹果树",
                    // with only "苹果" styled.
                    if (alreadyMeanings.contains(meanings.get(i))) {
                        continue;
                    }
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(SEPARATOR);
                    }

                    int start = stringBuilder.length();
                    stringBuilder.append(meanings.get(i));
                    stringBuilder.setSpan(new TextSegment(),
                            start,
                            stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    WordClickSpan clickSpan = new WordClickSpan();
                    clickSpan.text = meanings.get(i);
                    clickSpan.fragmentManager = fragmentManager;
                    clickSpan.word = word;
                    stringBuilder.setSpan(clickSpan,
                            start,
                            stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            if (stringBuilder.length() > 0) {
                result.put(chara, stringBuilder);
            }
        }
        return new Pair<>(result, firstMeaningLength);
    }

    @NonNull
    public static String getMixCnExplain(Word word, boolean needCharacter) {
        return WordKt.readMixCnExplainMaxLength14(word, true, false, needCharacter, 14);
    }

    public static SpannableStringBuilder buildMeaningSpan(Word word) {
        // For the phrase tag the plain getMeaningsText string is returned with no spans. Otherwise
        // every meaning is listed, one line per character, and texts that also belong to the
        // word's tag are colored green.
        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        if (word.getTagId() == TAG_PHRASE) {
            return ssb.append(getMeaningsText(word));
        }

        int color = ResourceUtils.getColor(R.color.color_2DD388);


        // getMeaningsForTag falls back to all meanings when the tag resolves none; in that case
        // every text matches and the whole output is colored.
        List<WordMeaning> currentMeanings = WordUtils.getMeaningsForTag(word, word.getTagId());
        List<WordMeaning> phraseMeanings = WordUtils.getMeaningsForTag(word, WordUtils.TAG_PHRASE);
        Map<String, List<String>> currentTextMap = groupMeaningsByCharacter(currentMeanings, word);
        Map<String, List<String>> phraseTextMap = groupMeaningsByCharacter(phraseMeanings, word);
        // With no meanings at all the empty builder is returned before any line is written.
        if (phraseTextMap.isEmpty()) {
            return ssb;
        }

        for (Map.Entry<String, List<String>> entry : phraseTextMap.entrySet()) {
            if (CollectionUtils.isEmpty(entry.getValue())) {
                continue;
            }

            if (ssb.length() > 0) {
                ssb.append("\n");
            }

            int start2 = ssb.length();
            String character = "";
            if (!TextUtils.isEmpty(entry.getKey())) {
                character = entry.getKey() + " ";
                ssb.append(character);
            }
            int start = ssb.length();
            // Texts are matched against the tag's texts for the same character only, so the same
            // Chinese text under another character is not colored.
            List<String> currentEntry = currentTextMap.get(entry.getKey());

            if (!CollectionUtils.isEmpty(entry.getValue())) {
                boolean hasColor = false;
                for (int i = 0; i < entry.getValue().size(); i++) {
                    String text = entry.getValue().get(i);
                    if (CollectionUtils.anyMatch(currentEntry, s -> TextUtils.equals(s, text))) {
                        SpannableStringBuilder sb = new SpannableStringBuilder();
                        sb.append(text);
                        sb.setSpan(new InnateForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.append(sb);
                        hasColor = true;
                    } else {
                        ssb.append(text);
                    }
                    if (i != entry.getValue().size() - 1) {
                        ssb.append(SEPARATOR);
                    }
                }

                // 标记当前词性的词语和短语颜色
                if (hasColor) {
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        if (start2 >= 0) {
                            ssb.setSpan(new InnateForegroundColorSpan(color), start2, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        }
        return ssb;
    }

    public static boolean isSameWordChinese(Word newWordItem, Word curWordItem) {
        // Two nulls, or the same object, count as the same; otherwise both must be non-null and
        // have equal word text. Nothing else on the word is compared.
        if (newWordItem == curWordItem) {
            return true;
        }
        if (newWordItem != null && curWordItem != null) {
            return TextUtils.equals(newWordItem.getWord(), curWordItem.getWord());
        }
        return false;
    }

    /**
     * The word's belong type (belong_type column), as UploadKnowRequest sends it with the word.
     */
    public static int getBelongType(BaseWord word) {
        return word.getBelong_type();
    }

    /**
     * Gives up learning the word in the plan: its row leaves that plan's words in the local
     * database. True when a row was removed. GUESS: no file tells of a server call for it.
     */
    public static Observable<Boolean> abandonWord(String planId, String word) {
        // fromCallable defers the delete until subscription and runs it on the subscriber's
        // scheduler; each new subscription runs the delete again.
        return Observable.fromCallable(() -> PlanWordDaoProxy.deleteItemBy(planId, word) > 0);
    }

    public static boolean isSelectStateActiveOf(PlanWord word) {
        // For learn method 2 the spiral state must be 4 or 5. For method 1 learnState must equal
        // 16384 exactly, so a state with extra bits fails. Any other method gives false.
        if (TodayLearningDataManager.getLearnMethod() == 2) {
            if (word.getSpiralLearnState() == 4
                    || word.getSpiralLearnState() == 5) {
                return true;
            }
        } else if (TodayLearningDataManager.getLearnMethod() == 1) {
            if (word.getLearnState() == 16384) {
                return true;
            }
        }

        return false;
    }

    public static boolean isSelectStateFour(PlanWord planWord) {
        // The null check keeps the Integer from being unboxed when it is null; null gives false.
        return planWord.getSelectState() != null && planWord.getSelectState() == 4;
    }

    public static boolean isSelectStateActive(Integer state) {
        // Only selection states 2, 7 and 4 count; null and every other value give false.
        return state != null && (state == 2 ||
                state == 7 || state == 4);
    }

    public static boolean isPlanWordSelectActive(PlanWord planWord) {
        return isSelectStateActive(planWord.getSelectState());
    }

    public static boolean isSelectStateSeven(PlanWord planWord) {
        return planWord.getSelectState() != null && planWord.getSelectState() == 7;
    }


    public static PictureExample getPictureExampleOf(PlanWord planWord) {
        PictureExample pictureExample = getPictureExample(planWord);
        return pictureExample;
    }

    public static PictureExample getPictureExample(@NonNull Word word) {
        // The picture is reached in steps: the resources are parsed to a list, the relation to tag
        // resources, then the entry for the word's tag, its first picture id and the picture with
        // that id. A null or empty result at any step gives null. Unlike getPictureExampleForTag,
        // there is no phrase fallback.
        if (word == null) {
            return null;
        }
        PictureExampleList pictureExampleList = getBriefResource(word);
        if (pictureExampleList == null) {
            return null;
        }

        List<PictureExample> pictureExamples = pictureExampleList.getPictureExamples();

        TagResourceList relationObj = parseRelationObj(word);
        if (relationObj == null) {
            return null;
        }

        TagResource tagResource = CollectionUtils.findFirst(relationObj.getTagResources(), it -> it.getTagId() == word.getTagId());
        // Only the first picture id of the tag is used; later ids are ignored.
        if (tagResource == null || CollectionUtils.isEmpty(tagResource.getPictureExampleIds())) {
            return null;
        }
        return CollectionUtils.findFirst(pictureExamples, it -> it.getId() == tagResource.getPictureExampleIds().get(0));
    }

    public static String getPictureUrl(Word word) {
        // A missing example or picture URL gives "" rather than null.
        PictureExample pictureExample = getPictureExample(word);
        if (pictureExample != null && pictureExample.getPictureUrl() != null) {
            return pictureExample.getPictureUrl();
        }
        return "";
    }

    public static boolean isSpecialStateSet(PlanWord planWord) {
        // hasMask needs all bits of the mask, so both 0x800 and 0x4 must be set. 0x804 passes,
        // 0x004 alone does not.
        return hasMask(planWord.getLearnState(), 0x804);
    }

    public static PictureExample getPictureExampleForTag(@NonNull Word word) {
        if (word == null) {
            return null;
        }
        PictureExampleList pictureExampleList = getBriefResource(word);
        if (pictureExampleList == null) {
            return null;
        }

        List<PictureExample> pictureExamples = pictureExampleList.getPictureExamples();

        TagResourceList relationObj = parseRelationObj(word);
        if (relationObj == null) {
            return null;
        }

        TagResource tagResource = CollectionUtils.findFirst(relationObj.getTagResources(), it -> it.getTagId() == word.getTagId());
        // The phrase fallback applies both when the word's tag has no entry and when that entry
        // has an empty picture id list.
        if (tagResource == null || CollectionUtils.isEmpty(tagResource.getPictureExampleIds())) {
            // 原词性没有就取短语的。
            tagResource = CollectionUtils.findFirst(relationObj.getTagResources(), it -> it.getTagId() == 4);
        }
        if (tagResource == null || CollectionUtils.isEmpty(tagResource.getPictureExampleIds())) {
            return null;
        }
        // The lambda needs an effectively final variable, and tagResource may have been reassigned
        // above.
        TagResource finalTagResource = tagResource;
        return CollectionUtils.findFirst(pictureExamples, it -> it.getId() == finalTagResource.getPictureExampleIds().get(0));
    }

    public static Pair<Boolean, PictureExample> getPhoneticPairOf(Word word) {
        PictureExample pictureExample = getPictureExample(word);
        // The pair is (true, example) only when a picture example exists and its English text is
        // still non-empty after ExampleTextHelper.getExampleText; otherwise (false, null).
        if (pictureExample != null) {
            if (TextUtils.isEmpty(ExampleTextHelper.getExampleText(pictureExample.getExampleEn()))) {
                return new Pair<>(false, null);
            }
            return new Pair<>(true, pictureExample);
        }
        return new Pair<>(false, null);
    }

    public static Pair<Boolean, PictureExample> getQuestionPhoneticPair(Question question) {
        return getPhoneticPairOf(question.mBaseWord);
    }

    public static boolean isReviewDone(PlanWord baseWord, boolean isReview) {
        // Any learn state of 16384 (1 << 14) or above counts as done at once; below that, the
        // question done-state decides for the given review mode.
        if (baseWord.getLearnState() >= 16384) {
            return true;
        }

        return QuestionState.isTypeDone(baseWord.getQuestionDoneState(), isReview);
    }

    public static boolean isAdvancedDone(PlanWord baseWord, boolean isReview) {
        // Same rule as isReviewDone with the higher bound 1048576 (1 << 20).
        if (baseWord.getLearnState() >= 1048576) {
            return true;
        }

        return QuestionState.isTypeDone(baseWord.getQuestionDoneState(), isReview);
    }

    public static int addLearnState(PlanWord baseWord, int mask) {
        // The mask is OR-ed in, so bits already set stay set. The plan word is changed in memory
        // and the new state is also returned.
        int newState = addMask(baseWord.getLearnState(), mask);
        baseWord.setLearnState(newState);
        return newState;
    }

    /**
     * Old learn session (db BaseWord): a question dimension (0 know, 1 listen, 2 speak) answered
     * right is kept as learn-state flag 4, 8 or 16 (the learning flags clearLearningFlags drops
     * once a word is learnt; know mastery's 2052 carries the know flag 4).
     */
    public static void markDimensionCorrect(BaseWord word, int dimension) {
        word.setLearnState(addMask(word.getLearnState(), 4 << dimension));
    }

    public static boolean isDimensionCorrect(BaseWord word, int dimension) {
        // Shift scheme of markDimensionCorrect: dimension 1 tests bit 8, dimension 2 tests bit 16.
        return hasMask(word.getLearnState(), 4 << dimension);
    }

    /**
     * Mastery cancelled: the flags mastering set (65536, and 16384 when mastered by mode) are
     * cleared, so the word's questions are asked again.
     */
    public static int cancelMasterState(int state) {
        // clearMask drops every bit of the mask that is set. For example, 65536 | 16384 | 2
        // becomes 2, and a state with neither bit is returned unchanged.
        return clearMask(state, 65536 | 16384);
    }

    /**
     * Know mastery cancelled: the flags it set (2052, and 16384 when mastered by mode) are cleared.
     */
    public static int cancelKnowMasterState(int state) {
        // 2052 is 0x804, so bits 0x800 and 0x4 are cleared together with 16384.
        return clearMask(state, 2052 | 16384);
    }

    /**
     * GUESS: no file gives the old learn title's prefix; a plan word of a word list (belong type 3,
     * "单词本" as PlanManager names it) is marked so, a book's word has none.
     */
    public static String getTitlePrefix(BaseWord word) {
        // A null word, or any belong type other than 3, gives "".
        return word != null && word.getBelong_type() == 3 ? "单词本 " : "";
    }

    public static boolean isLearnBit2Set(PlanWord baseWord) {
        // Each of these helpers tests one bit: 2, 64 (1 << 6) and 65536 (1 << 16).
        return hasMask(baseWord.getLearnState(), 2);
    }

    public static boolean isLearnBit6Set(PlanWord baseWord) {
        return hasMask(baseWord.getLearnState(), 64);
    }

    public static boolean isLearnBit17Set(PlanWord baseWord) {
        return hasMask(baseWord.getLearnState(), 65536);
    }

    /**
     * Mastered as a whole: learn_state at or above 1048576, the bound ReviewingWord.isMastered uses.
     */
    public static boolean isWordMastered(BaseWord baseWord) {
        return baseWord.getLearnState() >= 1048576;
    }

    /**
     * Reading mastered: the 65536 bit of learn_state, as isLearnBit17Set.
     */
    public static boolean isReadMastered(BaseWord baseWord) {
        return hasMask(baseWord.getLearnState(), 65536);
    }

    public static double getProficiencyScore(PlanWord baseWord) {
        // A word with no anki data scores 0.0; otherwise the know score is returned.
        if (baseWord.getAnkiData() == null) {
            return 0.0;
        }
        return baseWord.getAnkiData().getProficiencyScore_know();
    }

    public static double getProficiencyScore(BaseWord baseWord) {
        if (baseWord.getAnkiData() == null) {
            return 0.0;
        }
        return baseWord.getAnkiData().getProficiencyScore_know();
    }

    /**
     * Parses the word's meanings once and stores the list on the word. A JSON string is parsed
     * directly; any other value is first written out with toJsonSafe. On failure an empty list is
     * stored, so the result is never null and a failed parse is not retried.
     */
    @NonNull
    public static List<WordMeaning> parseMeanings(Word word) {
        if (word.getMeaningsObj() == null) {
            List<WordMeaning> meanings = null;
            try {
                meanings = (List<WordMeaning>) GsonUtils.fromJsonType(word.getMeanings() instanceof String
                                ? (String) word.getMeanings() : GsonUtils.toJsonSafe(word.getMeanings()),
                        new TypeToken<ArrayList<WordMeaning>>() {
                        }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            word.setMeaningsObj(meanings == null ? Collections.emptyList() : meanings);
        }
        return word.getMeaningsObj();
    }

    public static List<WordMeaning> parseMeaningsFromObject(Object meaning) {
        // Uses the same parse as parseMeanings but stores nothing; null input or a parse failure
        // gives null.
        if (meaning == null) {
            return null;
        }

        try {
            List<WordMeaning> meaningsInWordBook = (List<WordMeaning>) GsonUtils.fromJsonType(meaning instanceof String ? (String) meaning : GsonUtils.toJsonSafe(meaning),
                    new TypeToken<ArrayList<WordMeaning>>() {
                    }.getType());
            return meaningsInWordBook;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean hasOtherTagMeanings(Word word) {
        // Returns false for the phrase tag or when the word has fewer than two meanings in all.
        // Otherwise it is true as soon as one meaning listed exactly for the word's tag has
        // non-empty text; that text is also sent to ErrorReporter.
        if (word.getTagId() == TAG_PHRASE) {
            LogUtil.error("hasOtherTagMeanings: " + "=" + TAG_PHRASE);
            return false;
        }

        List<WordMeaning> currentMeanings = getMeaningsMatchingTag(word, word.getTagId());

        // 所有
        List<WordMeaning> allMeanings = getMeaningsForTag(word, TAG_PHRASE);
        if (allMeanings == null || allMeanings.size() < 2) {
            LogUtil.error("hasOtherTagMeanings: " + "allMeanings=" + allMeanings);

            return false;
        }
        boolean isSingleCharacterWord = !word.getWord().contains(" ");
        boolean isPhraseOnly = WordUtils.isPhraseOnly(allMeanings);
        if (currentMeanings != null) {
            for (WordMeaning meaning : currentMeanings) {
                if (meaning == null) {
                    continue;
                }
                String meaningCn = "";
                if (isSingleCharacterWord && !isPhraseOnly) {
                    meaningCn = meaning.getAdapterMeaningCnWithoutPhrase();
                } else {
                    meaningCn = meaning.getMeaningCn();
                    if (meaningCn == null) {
                        meaningCn = "";
                    }
                }
                if (!TextUtils.isEmpty(meaningCn)) {
                    ErrorReporter.report("hasOtherTagMeanings: isEmpty=", meaningCn);
                    return true;
                }
            }
        }

        LogUtil.error("hasOtherTagMeanings: " + "=false");
        return false;

    }


    /**
     * List form of groupMeaningTextByCharacter with the same single-word rule. Empty texts are
     * kept as "" entries, so buildMeaningSpan still puts separators around them.
     */
    public static Map<String, List<String>> groupMeaningsByCharacter(List<WordMeaning> meanings, Word word) {
        Map<String, List<String>> textMap = new LinkedHashMap<>();
        if (CollectionUtils.isEmpty(meanings)) {
            return textMap;
        }

        boolean isSingleCharacterWord = !word.getWord().contains(" ");
        boolean isPhraseOnly = WordUtils.isPhraseOnly(meanings);
        for (WordMeaning meaning : meanings) {
            if (meaning == null) {
                continue;
            }

            String meaningCn = "";
            if (isSingleCharacterWord && !isPhraseOnly) {
                meaningCn = meaning.getAdapterMeaningCnWithoutPhrase();
            } else {
                meaningCn = meaning.getMeaningCn();
                if (meaningCn == null) {
                    meaningCn = "";
                }
            }

            List<String> meaningList = textMap.get(meaning.getCharacter());
            if (CollectionUtils.isEmpty(meaningList)) {
                meaningList = new ArrayList<>();
            }
            meaningList.add(meaningCn);
            textMap.put(meaning.getCharacter(), meaningList);
        }
        return textMap;

    }

    public static String getMeaningsText(Word word) {
        // Builds one line per character from getMeaningTextMap. Example: {"n.": "苹果；苹果树", "v.":
        // "吃"} gives "n. 苹果；苹果树\nv. 吃". Empty values are skipped, and an empty or null key gives a
        // line with no prefix.
        Map<String, String> stringMap = getMeaningTextMap(word);
        if (stringMap.isEmpty()) {
            return "";
        }
        Iterator<Map.Entry<String, String>> i = stringMap.entrySet().iterator();
        StringBuilder meaning = new StringBuilder();
        while (i.hasNext()) {
            Map.Entry<String, String> entry = i.next();
            if (TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            if (meaning.length() > 0) {
                meaning.append("\n");
            }
            if (!TextUtils.isEmpty(entry.getKey())) {
                meaning.append(entry.getKey()).append(" ");
            }
            meaning.append(entry.getValue());
        }

        return meaning.toString();
    }

    public static Map<String, String> getMeaningTextMap(Word word) {
        // Always uses every meaning of the word. parseMeanings never returns null, so an empty
        // list leaves the loop with nothing to add and an empty map is returned.
        List<WordMeaning> meanings = WordUtils.getMeaningsForTag(word, WordUtils.TAG_PHRASE);
        if (CollectionUtils.isEmpty(meanings)) {
            new HashMap<>();
        }
        boolean isSingleCharacterWord = !word.getWord().contains(" ");
        boolean isPhraseOnly = WordUtils.isPhraseOnly(meanings);

        Map<String, String> textMap = new LinkedHashMap<>();
        for (WordMeaning meaning : meanings) {
            if (meaning == null) {
                continue;
            }

            String meaningCn = "";
            if (isSingleCharacterWord && !isPhraseOnly) {
                meaningCn = meaning.getAdapterMeaningCnWithoutPhrase();
            } else {
                meaningCn = meaning.getMeaningCn();
                if (meaningCn == null) {
                    meaningCn = "";
                }
            }
            String meaningText = textMap.get(meaning.getCharacter());
            if (!TextUtils.isEmpty(meaningText)) {
                meaningText += SEPARATOR;
            } else {
                meaningText = "";
            }
            meaningText += meaningCn;
            textMap.put(meaning.getCharacter(), meaningText);
        }
        return textMap;
    }

    /**
     * tagId为4时返回全部释义；取不到该词性的释义时也返回全部释义
     */
    public static List<WordMeaning> getMeaningsForTag(@NonNull Word word, int tagId) {
        // Meanings follow the order of the tag's id list, not the order in the meaning list. Ids
        // with no matching meaning are skipped. If none match, or the relation is missing, the
        // full list is returned, so the result is empty only when the word has no meanings.
        List<WordMeaning> meanings = WordUtils.parseMeanings(word);

        if (tagId == TAG_PHRASE) {
            return meanings;
        }
        List<Integer> meaningIds = getMeaningIdsForTag(word, tagId);
        List<WordMeaning> result = new ArrayList<>();
        if (meaningIds != null) {
            for (Integer meaningId : meaningIds) {
                WordMeaning meaning = CollectionUtils.findFirst(meanings, it -> it != null && it.getId() == meaningId);
                if (meaning != null) {
                    result.add(meaning);
                }
            }
        }
        return CollectionUtils.isEmpty(result) ? meanings : result;
    }

    public static List<WordMeaning> getMeaningsMatchingTag(Word word, int tagId) {
        // Unlike getMeaningsForTag, there is no fallback to tag 4 or to all meanings: the result
        // keeps meaning-list order and is empty when the tag has no entry or no ids match.
        List<WordMeaning> meanings = WordUtils.parseMeanings(word);

        if (tagId == TAG_PHRASE) {
            return meanings;
        }
        List<Integer> meaningIds = getTagMeaningIds(word, tagId);
        List<WordMeaning> result = new ArrayList<>();
        if (meaningIds != null) {
            for (WordMeaning meaning : meanings) {
                if (CollectionUtils.anyMatch(meaningIds, meaningId -> meaning != null && meaning.getId() == meaningId)) {
                    result.add(meaning);
                }
            }
        }
        return result;
    }


    public static Single<Map<String, WordExtraInfo>> loadWordBookMap(List<String> word) {
        return WordSearcher.observeWordInfoMap(word);
    }

    public static Single<WordExtraInfo> getWordExtraInfo(Word word) {
        // Extra info already on the word is wrapped with Single.just; otherwise WordSearcher loads
        // it.
        if (word.getExtraInfo() == null) {
            return WordSearcher.observeExtraInfo(word);
        }
        return Single.just(word.getExtraInfo());
    }

    // 只取与第一个释义同词性的中文释义
    public static String getMeaningCnJoined(Word word, boolean needCharacter, int tagId) {
        // The first meaning fixes the character and only meanings with the same character are
        // joined. Example: n. 苹果, v. 吃, n. 苹果树 gives "苹果；苹果树", or "n. 苹果；苹果树" when needCharacter
        // is set. A null first character is read as "", which matches other empty characters.
        List<WordMeaning> meanings = WordUtils.getMeaningsForTag(word, tagId);
        if (CollectionUtils.isEmpty(meanings)) {
            return "";
        }
        String preCharacter = null;
        StringBuilder builder = new StringBuilder();
        int size = meanings.size();
        for (int i = 0; i < size; i++) {
            WordMeaning meaning = meanings.get(i);
            if (preCharacter == null) {
                preCharacter = meaning.getCharacter();
                if (preCharacter == null) {
                    preCharacter = "";
                }
            }

            if (!isSameCharacter(preCharacter, meaning.getCharacter())) {
                continue;
            }

            String meaningCn = meaning.getMeaningCn();
            if (meaningCn == null) {
                meaningCn = "";
            }
            // A separator is added only between non-empty texts, so empty meanings do not leave
            // doubled "；".
            if (meaningCn.length() > 0 && builder.length() > 0) {
                builder.append(SEPARATOR);
            }
            builder.append(meaningCn);
        }
        if (needCharacter && preCharacter.length() > 0) {
            return new StringBuilder(preCharacter).append(" ").append(builder.toString()).toString();
        } else {
            return builder.toString();
        }
    }

    public static String stripBracketedText(String sourceMeaningCn) {
        try {
            // Removes parenthesised parts, non-greedy, in ASCII or full-width brackets:
            // "苹果(植物)（水果）" becomes "苹果". A null input throws inside the try, so null is returned
            // unchanged.
            return sourceMeaningCn.replaceAll("\\(.*?\\)|\\(.*?\\)|（.*?）", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sourceMeaningCn;
    }

    /**
     * The Chinese meaning as the explanation lines show it; null gives "" (as the live listen
     * pages show meaningCn).
     */
    public static String formatMeaning(String meaningCn) {
        return nullToEmpty(meaningCn);
    }

    // 与第一个释义同词性的每条中文释义的音频地址
    public static List<String> getMeaningCnListForTag(Word word, boolean needCharacter, int tagId) {
        // Uses the same first-character filter as getMeaningCnJoined, but each Chinese meaning
        // becomes an audio URL of type 1 (cn folder); needCharacter is not read. An empty meaning
        // yields a "" entry, so the list keeps one entry per matched meaning.
        List<String> meanings = new ArrayList<>();
        List<WordMeaning> wordMeanings = WordUtils.getMeaningsForTag(word, tagId);
        if (CollectionUtils.isEmpty(wordMeanings)) {
            return meanings;
        }
        String preCharacter = null;
        int size = wordMeanings.size();
        for (int i = 0; i < size; i++) {
            WordMeaning meaning = wordMeanings.get(i);
            if (preCharacter == null) {
                preCharacter = meaning.getCharacter();
                if (preCharacter == null) {
                    preCharacter = "";
                }
            }

            if (!isSameCharacter(preCharacter, meaning.getCharacter())) {
                continue;
            }

            String meaningCn = meaning.getMeaningCn();
            if (meaningCn == null) {
                meaningCn = "";
            }
            meanings.add(buildWordAudioUrl(word.getWord(), meaningCn, 1));
        }
        return meanings;
    }

    public static String getMeaningOptionText(Word word) {
        // A null word or null meanings gives "" after logging; otherwise the first-character
        // meanings for the word's own tag are joined with the character prefix.
        if (word == null || word.getMeanings() == null) {
            LogUtil.error("option-> meanings is empty");
            if (word != null) {
                LogUtil.error("option-> meanings is empty and word is:" + word.getWord());
            }
            return "";
        }
        return getMeaningCnJoined(word, true, word.getTagId());
    }

    // db.learn.word.Word (old layer): the same option text, read from a question.Word copy
    public static String getMeaning(com.zenritec.recite.db.learn.word.Word word) {
        // getCnExplains below returns this same text.
        return getMeaningOptionText(DictionaryHelper.toQuestionWord(word));
    }

    public static String getCnExplains(com.zenritec.recite.db.learn.word.Word word) {
        return getMeaning(word);
    }

    // db.learn.word.Word (old layer): the translations kept on the word, else read from its meaning JSON (kept on the word)
    public static List<com.zenritec.recite.db.bean.Translation> getTranslations(com.zenritec.recite.db.learn.word.Word word) {
        // Parsed once and stored on the word. A non-string or empty meaning, or a parse that gives
        // null, stores an empty list, so the result is not null.
        if (word.getTranslationObj() == null) {
            List<com.zenritec.recite.db.bean.Translation> list = null;
            if (word.getMeaning() instanceof String && !TextUtils.isEmpty((String) word.getMeaning())) {
                list = GsonUtils.fromJsonType((String) word.getMeaning(), new TypeToken<List<com.zenritec.recite.db.bean.Translation>>() {
                }.getType());
            }
            word.setTranslationObj(list != null ? list : new ArrayList<>());
        }
        return word.getTranslationObj();
    }

    // db.learn.word.Word (old layer): the word forms (similar form / sound) kept in its transform JSON, else null
    public static com.zenritec.recite.db.bean.Transform getTransform(com.zenritec.recite.db.learn.word.Word word) {
        // Nothing is stored: each call parses the transform JSON again, and a non-string or empty
        // value gives null.
        if (word.getTransform() instanceof String && !TextUtils.isEmpty((String) word.getTransform())) {
            return GsonUtils.fromJson((String) word.getTransform(), com.zenritec.recite.db.bean.Transform.class);
        }
        return null;
    }

    // db.learn.word.Word (old layer): the texts highlighted in its sentences, the word itself (none for null)
    public static java.util.Set<String> getHighlightWords(com.zenritec.recite.db.learn.word.Word word) {
        // The set holds at most one entry, the word's own text.
        java.util.Set<String> words = new java.util.HashSet<>();
        if (word != null && !TextUtils.isEmpty(word.getWord())) {
            words.add(word.getWord());
        }
        return words;
    }

    // db.learn.word.Word (old layer): the audio url of one display text (0 word, 1 Chinese, 2 English
    // meaning), read from a question.Word copy
    public static String getWordAudioUrl(com.zenritec.recite.db.learn.word.Word word, int type) {
        // Same conversion path as getMeaning: the old-layer word becomes a question.Word before
        // its display text is read.
        return getWordAudioUrl(DictionaryHelper.toQuestionWord(word), type);
    }

    public static String getEngMeaning(com.zenritec.recite.db.learn.word.Word word) {
        // Type 2 in getDisplayText is the primary meaning's English text; a missing meaning gives
        // "".
        return getDisplayText(DictionaryHelper.toQuestionWord(word), 2, true);
    }

    // The word of a question just shown is stamped with the time (update_time), as
    // app.word.WordStamper stamps a plan word.
    public static void markWordSeen(BaseWord word) {
        if (word != null) {
            // The word object is changed in memory only; nothing is written to storage here.
            word.setUpdate_time(TimeUtils.getNowMillis());
        }
    }

    public static String getCharacterMeaningText(Word word) {
        // Empty input is handled as in getMeaningOptionText. Each merged meaning is written as
        // "character meaning". Example: n. 苹果, n. 苹果树, v. 吃 merge into n. "苹果;苹果树" and v. 吃,
        // giving "n. 苹果;苹果树；v. 吃".
        if (word == null || word.getMeanings() == null) {
            LogUtil.error("option-> meanings is empty");
            if (word != null) {
                LogUtil.error("option-> meanings is empty and word is:" + word.getWord());
            }
            return "";
        }

        List<WordMeaning> meanings = WordUtils.getMeaningsForTag(word, word.getTagId());
        if (CollectionUtils.isEmpty(meanings)) {
            return "";
        }
        meanings = (List<WordMeaning>) GsonUtils.fromJsonType(GsonUtils.toJsonSafe(meanings),
                new TypeToken<ArrayList<WordMeaning>>() {
                }.getType());
        // mergeDuplicateMeanings changes this list in place and calls setMeaningCn on its entries.
        // They are copies made here, not the objects getMeaningsForTag returned, so the word's
        // cached meanings keep their own text.
        WordUtils.mergeDuplicateMeanings(meanings);

        StringBuilder builder = new StringBuilder();
        int size = meanings.size();
        for (int i = 0; i < size; i++) {
            WordMeaning meaning = meanings.get(i);
            String chara = meaning.getCharacter();
            String meaningCn = meaning.getMeaningCn();
            if (meaningCn == null) {
                meaningCn = "";
            }
            // The character is appended even when its meaning is empty; only the separator depends
            // on the meaning being non-empty.
            if (meaningCn.length() > 0 && builder.length() > 0) {
                builder.append(SEPARATOR);
            }
            builder.append(chara).append(" ").append(meaningCn);
        }
        return builder.toString();
    }

    public static String getMeaningCnByTag(Word word, int tagId) {
        String meaningCn = "";
        // Unlike getMeaningCnPlain, the caller picks the tag and the character prefix is always
        // included; a null word or null meanings gives "".
        if (word != null && word.getMeanings() != null) {
            meaningCn = WordUtils.getMeaningCnJoined(word, true, tagId);
        }

        return meaningCn;
    }

    /**
     * 获取同词性的中文释义汇总，不带词性
     */
    public static String getMeaningCnPlain(Word word) {
        String meaningCn = "";
        if (word != null && word.getMeanings() != null) {
            meaningCn = WordUtils.getMeaningCnJoined(word, false, word.getTagId());
        }

        return meaningCn;
    }

    public static List<String> getMeaningCnList(Word word) {
        List<String> meaningCnList = new ArrayList<>();
        // The list starts empty, so a null word or null meanings gives an empty list, not null.
        if (word != null && word.getMeanings() != null) {
            meaningCnList = WordUtils.getMeaningCnListForTag(word, true, word.getTagId());
        }
        return meaningCnList;
    }

    public static String getMeaningEnPrimary(Word word) {
        // The English meaning of getPrimaryMeaning; it can still be null when that meaning has
        // none.
        String meaningEn = "";
        if (word != null && word.getMeanings() != null) {
            WordMeaning meaning = getPrimaryMeaning(word);
            if (meaning != null) {
                meaningEn = meaning.getMeaningEn();
            }
        }
        return meaningEn;
    }

    public static String getMeaningEnLabel(PlanWord word) {
        // Like getMeaningEnPrimary but returns the meaning's English label text for a plan word.
        String meaningEnLabel = "";
        if (word != null && word.getMeanings() != null) {
            WordMeaning meaning = getPrimaryMeaning(word);
            if (meaning != null) {
                meaningEnLabel = meaning.getMeaningEnLabel();
            }
        }
        return meaningEnLabel;
    }

    //获取某个词性下的释义id，该词性不存在时取tagId为4的
    public static List<Integer> getMeaningIdsForTag(@NonNull Word word, int tagId) {
        // The fallback to tag 4 happens only when the tag has no entry at all; an entry with an
        // empty id list is returned as it is. A missing relation gives null.
        TagResourceList relationObj = parseRelationObj(word);
        if (relationObj == null) {
            return null;
        }

        TagResource tagResource = CollectionUtils.findFirst(relationObj.getTagResources(), it -> it.getTagId() == tagId);
        if (tagResource == null) {
            tagResource = CollectionUtils.findFirst(relationObj.getTagResources(), it -> it.getTagId() == 4);
        }
        return tagResource != null ? tagResource.getMeaningIds() : null;
    }

    //获取某个词性下的释义id，不做回退
    public static List<Integer> getTagMeaningIds(@NonNull Word word, int tagId) {
        // Unlike getMeaningIdsForTag, a missing tag entry gives null rather than the tag 4 ids.
        TagResourceList relationObj = parseRelationObj(word);
        if (relationObj == null) {
            return null;
        }
        TagResource tagResource = CollectionUtils.findFirst(relationObj.getTagResources(), it -> it.getTagId() == tagId);
        return tagResource != null ? tagResource.getMeaningIds() : null;
    }

    public static List<Integer> getMeaningIds(Word word) {
        // Ids are returned in meaning-list order; a word with no meanings gives an empty list.
        List<WordMeaning> meanings = WordUtils.parseMeanings(word);
        List<Integer> result = new ArrayList<>();
        if (meanings != null) {
            for (WordMeaning meaning : meanings) {
                result.add(meaning.getId());
            }
        }
        return result;
    }

    // 取example_type为0的第一条例句
    public static SentenceExample getDefaultExample(List<SentenceExample> examples) {
        // The first example with example_type 0 in list order wins; a null list or no match gives
        // null.
        if (examples != null) {
            for (SentenceExample sentence : examples) {
                if (sentence.example_type == 0) {
                    return sentence;
                }
            }
        }
        return null;
    }

    /**
     * For the phrase tag the first meaning is returned. Otherwise the first meaning, in
     * meaning-list order, whose id is listed exactly for the word's tag; if none is listed, the
     * first meaning; null only when the word has no meanings.
     */
    public static WordMeaning getPrimaryMeaning(@NonNull Word word) {
        if (word == null) {
            return null;
        }
        List<WordMeaning> meaningsInWordBook = parseMeanings(word);
        if (word.getTagId() == WordUtils.TAG_PHRASE) {
            if (meaningsInWordBook.size() > 0) {
                return meaningsInWordBook.get(0);
            } else {
                return null;
            }
        }


        List<Integer> meaningIdsForTag = WordUtils.getTagMeaningIds(word, word.getTagId());
        if (meaningIdsForTag != null) {
            for (WordMeaning meaningInWordBook : meaningsInWordBook) {
                if (CollectionUtils.anyMatch(meaningIdsForTag, target -> meaningInWordBook != null && meaningInWordBook.getId() == target)) {
                    return meaningInWordBook;
                }
            }
        }
        if (meaningsInWordBook.size() > 0) {
            return meaningsInWordBook.get(0);
        }
        return null;
    }

    @NonNull
    public static String nullToEmpty(String content) {
        return content == null ? "" : content;
    }

    public static String joinResourceLabels(WordDetail resourceResponse) {
        // Labels are joined with "/" and no trailing slash: ["a", "b", "c"] gives "a/b/c". An
        // empty list gives "".
        List<String> resourceLabels = resourceResponse.getLabels();
        int size = resourceLabels.size();
        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb2.append(resourceLabels.get(i));
            if (i != size - 1) {
                sb2.append("/");
            }
        }

        return sb2.toString();
    }

    /**
     * True only when every bit of the mask is set: hasMask(0x804, 0x804) is true, hasMask(0x004,
     * 0x804) is false. A zero mask is always true.
     */
    public static boolean hasMask(int learnState, int mask) {
        return (learnState & mask) == mask;
    }

    /**
     * Sets the mask bits and leaves the others; the result is returned, not stored.
     */
    public static int addMask(int oldState, int mask) {
        return (oldState | mask);
    }

    // 未设置0x800时清除4，并清除8和0x10
    public static int clearLearningFlags(int state) {
        // Example: 0x80C (0x800 | 8 | 4) becomes 0x804, keeping 4 because 0x800 is set. 0x1C (16 |
        // 8 | 4) becomes 0.
        if ((state & 0x800) == 0 && (state & 4) != 0) {
            state &= ~4;
        }
        if ((state & 8) != 0) {
            state &= ~8;
        }
        return (state & 0x10) != 0 ? state & ~0x10 : state;
    }

    public static int clearFlag4(int state) {
        // Same rule as the first step of clearLearningFlags: 4 is kept whenever 0x800 is set, so
        // 0x804 stays 0x804.
        return (state & 0x800) == 0 && (state & 4) != 0 ? state & ~4 : state;
    }

    public static int clearFlag8(int state) {
        // These two clear a single bit unconditionally; a state without it is returned unchanged.
        return (state & 8) != 0 ? state & ~8 : state;
    }

    public static int clearFlag16(int state) {
        return (state & 0x10) != 0 ? state & ~0x10 : state;
    }

    public static int clearMask(int state, int mask) {
        // Clears every mask bit even if only some are set: clearMask(0x805, 0x804) gives 0x001.
        return (state & mask) != 0 ? state & ~mask : state;
    }

    public static int getTypeGroup(int type) {
        // Types are paired: 3 and 4 give 3, 5 and 6 give 1, 7 and 8 give 2, and any other type
        // gives -1.
        switch (type) {
            case 3:
            case 4:
                return 3;
            case 5:
            case 6:
                return 1;
            case 7:
            case 8:
                return 2;
            default:
                return -1;
        }
    }

    public static boolean isSameCharacter(String preCharacter, String character) {
        // Null and "" are treated as equal. Otherwise an exact equals is used, so "n." versus null
        // is false. A null first argument reaches equals only when the second is also empty, which
        // the first check already answers.
        if (TextUtils.isEmpty(preCharacter) && TextUtils.isEmpty(character)) {
            return true;
        }
        if ((preCharacter == null && !TextUtils.isEmpty(character))) {
            return false;
        }
        return preCharacter.equals(character);
    }

    /**
     * Merges meanings of the same character into the first one seen, joining texts with ";". A
     * text already contained in the merged text is skipped, as is an empty one. Example: n. 苹果, n.
     * 苹果树, n. 苹果 becomes a single n. "苹果;苹果树". The first objects are changed in place, and the
     * list is replaced only when something merged.
     */
    public static void mergeDuplicateMeanings(List<WordMeaning> meanings) {
        try {
            List<WordMeaning> targetList = new ArrayList<>();
            int size = meanings.size();
            if (size <= 1) {
                return;
            }
            for (int i = 0; i < size; i++) {
                boolean hasProcess = false;
                for (int j = 0; j < targetList.size(); j++) {
                    WordMeaning target = targetList.get(j);
                    // A null character throws here. The catch only logs, so texts already appended
                    // to earlier entries stay while the list itself is not replaced.
                    if (target.getCharacter().equals(meanings.get(i).getCharacter())) {
                        hasProcess = true;
                        String oldMeaning = target.getMeaningCn();
                        String newMeaning = meanings.get(i).getMeaningCn();
                        if (!StringUtils.isEmpty(oldMeaning) && !StringUtils.isEmpty(newMeaning)) {
                            if (!oldMeaning.contains(newMeaning)) {
                                target.setMeaningCn(oldMeaning + ";" + newMeaning);
                            }
                        }
                        break;
                    }
                }
                if (!hasProcess) {
                    targetList.add(meanings.get(i));
                }
            }
            // 保护一下
            if (!targetList.isEmpty() && targetList.size() != meanings.size()) {
                for (int i = 0; i < meanings.size(); i++) {
                    LogUtil.debug("meaning: " + meanings.get(i));
                }
                for (int i = 0; i < targetList.size(); i++) {
                    LogUtil.debug("mergemeaning: " + targetList.get(i));
                }
                meanings.clear();
                meanings.addAll(targetList);
            }
        } catch (Exception e) {
            Log.e("TAG", "mergeMeanings: ", e);
        }

    }

    public static String getVoiceLabel() {
        // Mirrors the audio folder choice: phonetic type 1 is the British label and sex 1 the male
        // label, matching en_gb/ and m/; every other value gets the American or female label.
        int type = ReciteSettings.getInstance().getPhoneticType();
        int phoneticSex = UserSettings.getInstance().getPhoneticSex();
        String mLabel = "";
        if (type == 1) {
            if (phoneticSex == 1) {
                mLabel = "英音男声";
            } else {
                mLabel = "英音女声";
            }
        } else {
            if (phoneticSex == 1) {
                mLabel = "美音男声";
            } else {
                mLabel = "美音女声";
            }
        }
        return mLabel;
    }

    public static TagResourceList parseRelationObj(Word word) {
        // The relation may be a JSON string or an object, which is serialized first. A failed
        // parse stores null, and since null also means not cached, the next call parses again.
        if (word.getRelationObj() == null) {
            TagResourceList relationObj = null;
            try {
                String relation = word.getRelation() instanceof String ? (String) word.getRelation()
                        : GsonUtils.toJsonSafe(word.getRelation());
                relationObj = (TagResourceList) GsonUtils.parseObject(TagResourceList.class, relation);
            } catch (Exception e) {
                // 解析失败时保持为空
            }
            word.setRelationObj(relationObj);
        }
        return word.getRelationObj();
    }

    public static LocalPhrase getLocalPhrase(WordExtraInfo info) {
        // The phrase JSON is parsed once and stored on the info. A failure stores null, so it is
        // parsed again on the next call.
        if (info.getLocalPhraseObj() == null) {
            LocalPhrase localPhrase = null;
            try {
                localPhrase = (LocalPhrase) GsonUtils.parseObject(LocalPhrase.class, info.getPhrase());
            } catch (Exception e) {
                e.printStackTrace();
            }
            info.setLocalPhraseObj(localPhrase);
        }
        return info.getLocalPhraseObj();
    }

    public static SmartRoot getLocalSmartRoot(WordExtraInfo info) {
        // Same caching as getLocalPhrase for the smart root JSON; a failure stores null and a
        // later call retries.
        if (info.getLocalSmartRootObj() == null) {
            SmartRoot smartRoot = null;
            try {
                smartRoot = (SmartRoot) GsonUtils.parseObject(SmartRoot.class, info.getSmart_root());
            } catch (Exception e) {
                // 解析失败时保持为空
            }
            info.setLocalSmartRootObj(smartRoot);
        }
        return info.getLocalSmartRootObj();
    }

    public static DerivativeTree getDerivativeTree(WordExtraInfo info) {
        // Same caching for the derivative JSON; null after a failure means the next call parses
        // again.
        if (info.getDerivativeTreeObj() == null) {
            DerivativeTree derivativeTree = null;
            try {
                derivativeTree = (DerivativeTree) GsonUtils.parseObject(DerivativeTree.class, info.getDerivative());
            } catch (Exception e) {
                // 解析失败时保持为空
            }
            info.setDerivativeTreeObj(derivativeTree);
        }
        return info.getDerivativeTreeObj();
    }

    public static PictureExampleList getBriefResource(Word word) {
        // The resources may be a JSON string or an object; the parsed list is stored on the word
        // and read by the picture-example lookups. A failure stores null and is retried.
        if (word.getBriefResourceObj() == null) {
            PictureExampleList briefResource = null;
            try {
                String resources = word.getResources() instanceof String ? (String) word.getResources()
                        : GsonUtils.toJsonSafe(word.getResources());
                briefResource = (PictureExampleList) GsonUtils.parseObject(PictureExampleList.class, resources);
            } catch (Exception e) {
                // 解析失败时保持为空
            }
            word.setBriefResourceObj(briefResource);
        }
        return word.getBriefResourceObj();
    }

    public static boolean isTierOneBook(WordBookOverview wordBook) {
        // Exact text match on menu2; a null menu2 gives false.
        return TextUtils.equals(wordBook.getMenu2(), "四级");
    }

    public static boolean isTierTwoBook(WordBookOverview wordBook) {
        return TextUtils.equals(wordBook.getMenu2(), "六级");
    }

    public static boolean hasWordBookRight(WordBookOverview wordBook) {
        // The user's right for this book id is required, and the book must also be one of the two
        // matched menu2 kinds.
        return UserRightProvider.getInstance().hasWordBookRight(wordBook.getId()) && (isTierOneBook(wordBook) || isTierTwoBook(wordBook));
    }

    public static Observable<Optional<WordBookOverview>> loadWordBookAsync(PlanWord baseWord) {
        // The repository lookup runs when subscribed; an exception it throws reaches the
        // subscriber as onError instead of being caught.
        return Observable.fromCallable(() -> loadWordBookOptional(baseWord));
    }

    public static Optional<WordBookOverview> loadWordBookOptional(PlanWord planWord) throws Exception {
        // The book is looked up by the plan word's origin id; a missing book becomes
        // Optional.empty() rather than null.
        WordBookOverview wordBookOverview = WordBookRepository2.getWordBookById(planWord.getOrigin_id());
        if (wordBookOverview == null) {
            return Optional.empty();
        } else {
            return Optional.of(wordBookOverview);
        }
    }

}
