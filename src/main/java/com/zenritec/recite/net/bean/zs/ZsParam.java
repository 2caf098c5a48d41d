/*
 * Builds single event records of action, word, client time and content through static factories,
 * and ZsParams carries them as a list. Every factory stamps client_time at build time and sets
 * word as given. The AnkiData and stay factories fill a Content object and store the string from
 * GsonUtils.toJson2(contentObj, false) in content; the normal-word factories leave content null.
 * Most factories return null on bad input, so callers must check the result.
 */
package com.zenritec.recite.net.bean.zs;

import android.text.TextUtils;

import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.GsonUtils;

import com.zenritec.recite.db.learn.AnkiData;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.utils.WordUtils;

import java.io.Serializable;

public class ZsParam implements Serializable {

    /**
     * Taken as a raw int, except in the ZsLogInfo overload, which reads param.action.code.
     */
    public int action;
    public String word;
    public String client_time;
    /**
     * Either null or the toJson2 string of a Content, never the Content object itself.
     */
    public String content;

    /**
     * Returns null when word is null or when action or questionType is -1. In the Content it sets
     * only question_type among the fields Content adds, so the others stay null.
     */
    public static ZsParam generateAnkiWord(String word, int action, int questionType, AnkiData ankiData) {
        if (word == null) {
            return null;
        }
        if (action == -1 || questionType == -1) {
            return null;
        }
        ZsParam zsParam = new ZsParam();
        zsParam.action = action;
        // TimeUtils.getNowMillis() as a decimal string, taken when the event is built, not when it is sent.
        zsParam.client_time = String.valueOf(TimeUtils.getNowMillis());
        zsParam.word = word;
        Content contentObj = new Content(ankiData);
        contentObj.question_type = questionType;
        zsParam.content = GsonUtils.toJson2(contentObj, false);
        return zsParam;
    }

    /**
     * Has no input checks, so it never returns null, and question_type stays null in the content.
     */
    public static ZsParam generateAnkiWord(String word, int action, AnkiData ankiData) {
        ZsParam zsParam = new ZsParam();
        zsParam.action = action;
        zsParam.client_time = String.valueOf(TimeUtils.getNowMillis());
        zsParam.word = word;
        Content contentObj = new Content(ankiData);
        zsParam.content = GsonUtils.toJson2(contentObj, false);
        return zsParam;
    }

    /**
     * Returns null if word is null or empty, or if param or ankiData is null. Only the non-null
     * parts of param are copied, so a missing action leaves the field at 0 and missing values
     * leave the Content fields null.
     */
    public static ZsParam generateAnkiWord(String word, ZsLogInfo param, AnkiData ankiData) {
        if (TextUtils.isEmpty(word) || param == null || ankiData == null) {
            return null;
        }
        ZsParam zsParam = new ZsParam();
        zsParam.client_time = String.valueOf(TimeUtils.getNowMillis());
        zsParam.word = word;
        if (param.action != null) {
            zsParam.action = param.action.code;
        }
        Content contentObj = new Content(ankiData);
        if (param.questionType != null) {
            contentObj.question_type = param.questionType;
        }
        if (param.pageSource != null) {
            contentObj.page_source = param.pageSource;
        }
        if (param.durationMillis != null) {
            // Integer division truncates to whole seconds: durationMillis 2500 gives t = 2.
            contentObj.t = (int) (param.durationMillis / 1000);
        }
        if (!TextUtils.isEmpty(param.title)) {
            // Empty titles are skipped as well as null ones, so title is never set to an empty
            // string here.
            contentObj.title = param.title;
        }
        if (param.score != null) {
            contentObj.score = param.score;
        }
        if (param.level != null) {
            // Stored one above the given value: level 0 becomes 1.
            contentObj.level = param.level + 1;
        }
        // A getTypeGroup result of -1 leaves exampleType null; any other result is stored.
        if (param.questionType != null && WordUtils.getTypeGroup(param.questionType) != -1) {
            contentObj.exampleType = WordUtils.getTypeGroup(param.questionType);
        }
        zsParam.content = GsonUtils.toJson2(contentObj, false);
        return zsParam;
    }

    /**
     * Content stays null; the word text comes from word.getWord(), and null is returned only for a
     * null Word.
     */
    public static ZsParam generateNormalWord(Word word, int action) {
        if (word == null) {
            return null;
        }
        ZsParam zsParam = new ZsParam();
        zsParam.action = action;
        zsParam.client_time = String.valueOf(TimeUtils.getNowMillis());
        zsParam.word = word.getWord();
        return zsParam;
    }

    public static ZsParam generateNormalWord(String word, int action) {
        if (word == null) {
            return null;
        }
        ZsParam zsParam = new ZsParam();
        zsParam.action = action;
        zsParam.client_time = String.valueOf(TimeUtils.getNowMillis());
        zsParam.word = word;
        return zsParam;
    }

    /**
     * Returns null for a null or empty word. Content starts empty rather than from AnkiData;
     * page_source is copied even when pageFrom is null, and t is set only when timeMillis is
     * given, in whole seconds, so 59999 ms gives 59.
     */
    public static ZsParam generateStayWord(String word, int action, Long timeMillis, Integer pageFrom) {
        if (TextUtils.isEmpty(word)) {
            return null;
        }
        ZsParam zsParam = new ZsParam();
        zsParam.action = action;
        zsParam.client_time = String.valueOf(TimeUtils.getNowMillis());
        zsParam.word = word;
        Content contentObj = new Content();
        contentObj.page_source = pageFrom;
        if (timeMillis != null) {
            contentObj.t = (int) (timeMillis / 1000);
        }
        zsParam.content = GsonUtils.toJson2(contentObj, false);
        return zsParam;
    }

    @Override
    public String toString() {
        // String concatenation shows null fields as the text null inside the quotes, for example
        // word='null'.
        return "ZsParam{" +
                "action=" + action +
                ", word='" + word + '\'' +
                ", client_time='" + client_time + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
