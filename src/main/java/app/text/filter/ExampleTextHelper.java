/*
 * Cleans and vets English text for display. It strips bracketed notes, rejects text holding any
 * character outside a small ASCII set, and limits the length of examples and single words.
 * Rejected input yields emptyResult. findExamplePair builds on getExampleText, and getWordText and
 * hasWordText build on getSingleLineText.
 */
package app.text.filter;

import android.text.TextUtils;
import android.util.Pair;

import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.utils.StringUtils;

import app.review.model.PictureExampleList;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import question.Word;

public class ExampleTextHelper {

    public static final int maxExampleLength = 300;

    public static final int maxWordLength = 32;


    public static String filterInvalidChars(String text) {
        // Allowed are ASCII letters, space, hyphen, quotes, the marks . , ! ? : ; |, tab and line
        // breaks. One digit or non-ASCII letter anywhere returns null, so "Page 5" fails.
        Pattern pattern = Pattern.compile("[^\\'\\\".,!?:;|\n\r\ta-zA-Z -]");
        Matcher matcher = pattern.matcher(text);
        boolean finded = matcher.find();
        if(finded) {
            return null;
        }
        return text;
    }

    public static String stripHtmlTags(String text) {
        // Null or empty input gives an empty string; only b, i and u tags are removed.
        if(TextUtils.isEmpty(text)) {
            return "";
        } else {
            return text.replaceAll("<b>|</b>|<i>|</i>|<u>|</u>", "");
        }
    }

    /**
     * 返回单词的英文例句及其图片例句，无可用例句时返回null。
     */
    public static Pair<String, PictureExampleList.PictureExample> findExamplePair(Word word, int wordPractice) {
        PictureExampleList.PictureExample pictureExample = WordUtils.getPictureExample(word);
        if(pictureExample == null) {
            return null;
        }
        String enExample = getExampleText(pictureExample.getExampleEn());
        // TextUtils.isEmpty treats null as empty, so a rejected example makes this return null.
        if(!TextUtils.isEmpty(enExample)) {
                return new Pair<String, PictureExampleList.PictureExample>(enExample, pictureExample);
        } else {
            return null;
        }
    }

    /**
     * Unassigned here, so it starts as null; the null check in hasWordText relies on that.
     */
    public static String emptyResult;

    public static String getExampleText(String exampleContent) {
        // Length is checked before brackets are removed, so a 301-character text is rejected even
        // if stripping would shorten it.
        if(exampleContent == null || exampleContent.length() > maxExampleLength) {
            return emptyResult;
        }
        exampleContent = removeBrackets(exampleContent);
        exampleContent = filterInvalidChars(exampleContent);
        if(exampleContent != null) {
            StringBuffer result = new StringBuffer();
            result.append(exampleContent);
            return result.toString();
        } else {
            return emptyResult;
        }
    }

    public static String getSingleLineText(String text) {
        text = removeBrackets(text);
        text = filterInvalidChars(text);
        if(text != null) {
            String[] wordArray = text.split(" ");
            // Text made only of spaces splits into an empty array and is rejected.
            if(wordArray == null || wordArray.length == 0) {
                return emptyResult;
            }
            StringBuffer result = new StringBuffer();
            // Only text without spaces is length-limited: a 32-letter word is rejected, 31 passes,
            // and multi-word text passes at any length.
            if(wordArray.length == 1) {
                if(text.length() >= maxWordLength) {
                    return emptyResult;
                } else {
                    result.append(text);
                }
            } else {
                result.append(text);
            }
            return result.toString();
        } else {
            return emptyResult;
        }
    }

    public static String getWordText(Word word) {
        if(word == null || StringUtils.isEmpty(word.getWord())) {
            return emptyResult;
        }
        return getSingleLineText(word.getWord());
    }

    public static String removeBrackets(String text) {
        // Non-greedy match of a half- or full-width bracket pair and its content, so "run (v.)
        // fast" becomes "run  fast" with both spaces kept.
        return text.replaceAll("(\\(|（)(.*?)(\\)|）)", "");
    }

    public static boolean hasWordText(Word word) {
        return getWordText(word) != null;
    }
}
