package com.zenritec.recite.utils.text;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.widge.BoldAndUnderLineSpan;
import derivative.BoldUnderlineSpan;
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsTextView;
import app.audio.SpeechDrawableSpan;
import app.text2.IconSpan;
import app.text2.SegmentInfo;
import com.zenritec.recite.utils.ResourceUtils;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView 相关工具函数.
 */
public class TextViewUtils {
    /**
     * 清除 TextView 文本中所有的 TouchForegroundColorSpan, 保留其他样式.
     */
    public static void clearForegroundSpans(TextView textView) {
        // SpannableStringBuilder.valueOf returns the TextView's own text object when it already is
        // a SpannableStringBuilder, so the spans are then removed from that object in place;
        // otherwise a copy carrying the same spans is built.
        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(textView.getText());
        TouchForegroundColorSpan[] spans = null;
        if (ssb instanceof Spanned) {
            // getSpans returns every span that is a TouchForegroundColorSpan, including instances
            // of any subclass; spans of other classes stay in the text.
            spans = ssb.getSpans(0, ssb.length(), TouchForegroundColorSpan.class);
        }
        if (spans != null) {
            for (TouchForegroundColorSpan span : spans) {
                ssb.removeSpan(span);
            }
        }
        // Setting the text again makes the view show it without the removed spans.
        textView.setText(ssb);
    }


    /**
     * 将连续的 <b> 单词 </b> 整体替换为指定内容
     *
     * @param content 原始内容
     * @param split   替换内容
     * @return 新内容
     */
    public static String replaceBoldTags(String content, String split) {
        // Null and empty input both give "", so callers never get null back.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Example: "I <b>ate</b> <b>it</b> now" becomes "I " + split + "now". The two tagged words
        // and the single space after each form one match, so a run of adjacent bold words
        // collapses into one split.
        return content.replaceAll("(<b>[a-zA-z0-9']*</b>( )?)+", split);
    }
    
    /**
     * 将 <rf> 标签转换为 <b> 标签
     *
     * @param content 原始内容
     * @return 新内容
     */
    public static String convertRfTagsToBold(String content) {
        // There is no empty check here, unlike the neighbouring methods, so content must be
        // non-null. Only the exact lowercase tags are rewritten.
        return content
                .replace("<rf>", "<b>")
                .replace("</rf>", "</b>");
    }
    
    /**
     * 将每个 <b>...</b> 片段替换为指定内容
     *
     * @param content 原始内容
     * @param split   替换内容
     * @return 新内容
     */
    public static String replaceBoldSegments(String content, String split) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // The tempered pattern ends each match at the first </b> and never crosses another <b> or
        // </b>, so each pair is replaced on its own and the text between pairs is kept. Example:
        // "<b>a b</b> <b>c</b>" becomes split + " " + split.
        return content.replaceAll("<b>(?:(?!<\\/?b>)[\\s\\S])*<\\/b>", split);
    }
    
    /**
     * 文章中，单词的字体颜色，默认以这个颜色高亮
     */
    public static void setTextWithDefaultHighlight(TextView textView, CharSequence text,
                                                   Set<String> targetWords) {
        // Words become clickable with no underline, and words found in targetWords are coloured
        // with the color_7d62e3 resource.
        setHighlightedText(textView, text, targetWords, R.color.color_7d62e3,
                true, true);
    }
    
    /**
     * 设置字高亮以及单词点击样式
     *
     * @param text         文本
     * @param underline    单词是否可点击
     * @param targetWords  需要高亮的单词
     */
    
    public static void setHighlightedText(TextView textView, CharSequence text, Set<String> targetWords,
                                          @ColorRes int colorId, boolean underline, boolean isBold) {
        // No exception text is passed, so the noClick set excludes no real word and every word
        // range can be clickable.
        setHighlightedTextForWord(textView, text, targetWords, colorId, underline, isBold, null);
    }
    
    /**
     * 设置指定单词
     *
     * @param exceptionStr 不需要点击样式的文本
     */
    public static void setHighlightedTextForWord(TextView textView, CharSequence text,
                                                 Set<String> targetWords, @ColorRes int colorId,
                                                 boolean underline, boolean isBold,
                                                 String exceptionStr) {
        // The single exception text becomes the whole noClick set, so only a word exactly equal to
        // exceptionStr gets no click span.
        Set<String> exceptionStrs = new HashSet<>();
        exceptionStrs.add(exceptionStr);
        // The flags map to buildHighlightSpannable as follows: underline turns on click spans,
        // isBold turns on colouring, and the final false makes the click spans clear any
        // underline. The flag names therefore do not describe what is drawn.
        textView.setText(buildHighlightSpannable(text, targetWords, colorId, underline, isBold,
                exceptionStrs, false));
    }
    
    public static void setCaptionAutoSize(AppCompatTextView textView, String text) {
        // Uniform auto-size is switched on first, and the configuration calls below then replace
        // its default bounds.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
                textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // When WordCaptionsTextView.containsWhitespace reports true, the caption gets two lines
        // and sizes from 1 to 36 dp in steps of 1. Otherwise it gets one line and may grow to 40
        // dp.
        if (WordCaptionsTextView.containsWhitespace(text)) {
            textView.setMaxLines(2);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    textView, 1, 36, 1, TypedValue.COMPLEX_UNIT_DIP);
        } else {
            textView.setMaxLines(1);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    textView, 1, 40, 1, TypedValue.COMPLEX_UNIT_DIP);
        }
    }
    
    /**
     * 移除 Html 所有的格式
     */
    public static String stripHtmlTags(String content) {
        // Null or empty input returns "". Every run from a '<' to the next '>' is deleted, so
        // "a<i>b</i>c" becomes "abc"; a '<' with no later '>' is left in place.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Only tags are removed. Entities such as "&amp;" stay as written.
        return content.replaceAll("<[^>]*>", "");
    }
    
    /**
     * Applies the custom tags: <b> gives the colour resource boldColor (and bold when bold is
     * set), <bl> gives an underline, and <pl> gives grey 14 dp text. All three tag kinds are
     * removed, and the rest of htmlText is shown literally, not parsed as HTML.
     */
    public static void setStyledHtmlText(TextView textView, String htmlText, boolean bold,
                                         int boldColor, boolean underline) {
        // Empty text or a missing view leaves the TextView untouched.
        if (TextUtils.isEmpty(htmlText) || textView == null) {
            return;
        }
        
        List<SegmentInfo> markedRanges = new LinkedList<>();
        
        String boldString =
                htmlText.replaceAll("<b>|</b>", "\uFEFF").replaceAll("<bl>|</bl>", "").replaceAll(
                        "<pl>|</pl>", "");
        if (bold) {
            // With bold set, each <b> range is recorded twice: once as FIRST for the bold style,
            // and once below, unconditionally, as NONE for the colour.
            markedRanges.addAll(collectMarkedRanges(boldString, SegmentInfo.FIRST));
        }
        markedRanges.addAll(collectMarkedRanges(boldString, SegmentInfo.NONE));
        
        String underlineString =
                htmlText.replaceAll("<bl>|</bl>", "\uFEFF").replaceAll("<b>|</b>", "").replaceAll(
                        "<pl>|</pl>", "");
        // Each <bl> range is recorded as SECOND, which the loop below turns into an UnderlineSpan.
        markedRanges.addAll(collectMarkedRanges(underlineString, SegmentInfo.SECOND));
        
        String greyString =
                htmlText.replaceAll("<pl>|</pl>", "\uFEFF").replaceAll("<b>|</b>", "").replaceAll(
                        "<bl>|</bl>", "");
        markedRanges.addAll(collectMarkedRanges(greyString, SegmentInfo.THIRD));
        
        // This is the final text with all three tag kinds removed. Every recorded range refers to
        // its indices.
        String text = htmlText.replaceAll("<b>|</b>", "").replaceAll("<bl>|</bl>", "").replaceAll(
                "<pl>|</pl>", "");
        
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Word ranges are found on the stripped text. When underline is set, each word gets a
        // click span that hides underlines, so here underline means clickable rather than drawn.
        List<Pair<Integer, Integer>> possibleIdx = findWordRanges(ssb.toString());
        for (int i = 0, length = possibleIdx.size(); i < length; i++) {
            Pair<Integer, Integer> idx = possibleIdx.get(i);
            int beginIndex = idx.first;
            int endIndex = idx.second;
            if (underline) {
                ssb.setSpan(createNoUnderlineClickSpan(false), beginIndex, endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        
        // Ranges of different kinds can overlap, such as a word inside both <b> and <bl>, because
        // each kind was collected from its own copy. Each range gets its own span.
        for (SegmentInfo markedRange : markedRanges) {
            if (markedRange.type == SegmentInfo.FIRST) {
                ssb.setSpan(new StyleSpan(Typeface.BOLD), markedRange.start, markedRange.end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (markedRange.type == SegmentInfo.SECOND) {
                ssb.setSpan(new UnderlineSpan(), markedRange.start, markedRange.end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (markedRange.type == SegmentInfo.NONE) {
                // boldColor is a colour resource id, resolved through the view's resources, not a
                // colour value.
                ssb.setSpan(
                        new ForegroundColorSpan(textView.getResources().getColor(boldColor)),
                        markedRange.start, markedRange.end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (markedRange.type == SegmentInfo.THIRD) {
                // Grey ranges get both the grey colour and an absolute 14 dp size, so <pl> text
                // keeps that size whatever the TextView's own text size is.
                ssb.setSpan(
                        new ForegroundColorSpan(
                                ResourceUtils.getColor(R.color.color_text_grey_lv1)),
                        markedRange.start, markedRange.end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan absoluteSizeSpan =
                        new AbsoluteSizeSpan(DensityUtils.dp2px(14f));
                ssb.setSpan(absoluteSizeSpan, markedRange.start, markedRange.end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(ssb);
    }
    
    /**
     * Repeats setStyledHtmlText's tag handling and span rules, then can append a mark icon after
     * the text.
     */
    public static void setStyledHtmlTextWithCorrectMark(TextView textView, String htmlText,
                                                        boolean bold, int boldColor,
                                                        boolean underline, int markResId) {
        if (TextUtils.isEmpty(htmlText) || textView == null) {
            return;
        }
        
        List<SegmentInfo> markedRanges = new LinkedList<>();
        
        // Only <b> tags become markers in this copy; <bl> and <pl> tags are deleted so the offsets
        // match the stripped text.
        String boldString =
                htmlText.replaceAll("<b>|</b>", "\uFEFF").replaceAll("<bl>|</bl>", "").replaceAll(
                        "<pl>|</pl>", "");
        if (bold) {
            markedRanges.addAll(collectMarkedRanges(boldString, SegmentInfo.FIRST));
        }
        markedRanges.addAll(collectMarkedRanges(boldString, SegmentInfo.NONE));
        
        String underlineString =
                htmlText.replaceAll("<bl>|</bl>", "\uFEFF").replaceAll("<b>|</b>", "").replaceAll(
                        "<pl>|</pl>", "");
        markedRanges.addAll(collectMarkedRanges(underlineString, SegmentInfo.SECOND));
        
        String greyString =
                htmlText.replaceAll("<pl>|</pl>", "\uFEFF").replaceAll("<b>|</b>", "").replaceAll(
                        "<bl>|</bl>", "");
        markedRanges.addAll(collectMarkedRanges(greyString, SegmentInfo.THIRD));
        
        // Every range collected above is measured against this tag-free text.
        String text = htmlText.replaceAll("<b>|</b>", "").replaceAll("<bl>|</bl>", "").replaceAll(
                "<pl>|</pl>", "");
        
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        List<Pair<Integer, Integer>> possibleIdx = findWordRanges(ssb.toString());
        for (int i = 0, length = possibleIdx.size(); i < length; i++) {
            Pair<Integer, Integer> idx = possibleIdx.get(i);
            int beginIndex = idx.first;
            int endIndex = idx.second;
            if (underline) {
                ssb.setSpan(createNoUnderlineClickSpan(false), beginIndex, endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        
        for (SegmentInfo markedRange : markedRanges) {
            if (markedRange.type == SegmentInfo.FIRST) {
                ssb.setSpan(new StyleSpan(Typeface.BOLD), markedRange.start, markedRange.end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (markedRange.type == SegmentInfo.SECOND) {
                ssb.setSpan(new UnderlineSpan(), markedRange.start, markedRange.end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (markedRange.type == SegmentInfo.NONE) {
                ssb.setSpan(
                        new ForegroundColorSpan(textView.getResources().getColor(boldColor)),
                        markedRange.start, markedRange.end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (markedRange.type == SegmentInfo.THIRD) {
                ssb.setSpan(
                        new ForegroundColorSpan(
                                ResourceUtils.getColor(R.color.color_text_grey_lv1)),
                        markedRange.start, markedRange.end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan absoluteSizeSpan =
                        new AbsoluteSizeSpan(DensityUtils.dp2px(14f));
                ssb.setSpan(absoluteSizeSpan, markedRange.start, markedRange.end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        
        // A markResId of zero means no icon. Otherwise placeholder text is appended after all
        // tagged ranges are set, so the icon range starts at the old end and never overlaps a
        // tagged range.
        if (markResId != 0) {
            int spanStart = ssb.length();
            ssb.append("[正确]");
            // The IconSpan covers exactly the appended characters, is sized 16 dp, and uses the
            // view's context.
            IconSpan speechIconSpan = new IconSpan(textView.getContext(),
                    markResId, DensityUtils.dp2px(16f), 0);
            ssb.setSpan(speechIconSpan, spanStart, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        textView.setText(ssb);
    }
    
    /**
     * 用 " | " 连接单词并设置到 TextView
     */
    public static void setJoinedWords(TextView textView, ArrayList<String> words) {
        // Null or empty words give an empty string. Otherwise items are joined with " | " and no
        // trailing separator, so ["a","b","c"] gives "a | b | c".
        StringBuilder wordSb = new StringBuilder();
        if (words != null && words.size() > 0) {
            for (int i = 0; i < words.size(); i++) {
                wordSb.append(words.get(i));
                if (i != (words.size() - 1)) {
                    wordSb.append(" | ");
                }
            }
        }
        textView.setText(wordSb.toString());
    }
    
    public static void setTextWithSpeakIcon(TextView textView,
                                            CharSequence sequence, int textSizeId, int playIconId) {
        // If sequence is already a SpannableStringBuilder, valueOf returns that same object. The
        // placeholder is then appended to the caller's builder, and calling again with the same
        // builder adds a second icon.
        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(sequence);
        // The span range is only the appended placeholder, from the old length to the new one.
        int spanStart = ssb.length();
        ssb.append("[发声]");
        int spanEnd = ssb.length();
        // The icon size comes from the dimension resource textSizeId in pixels, so it can follow
        // the text size.
        int iconSize = DensityUtils.getDimensionPx(textView.getContext(), textSizeId);
        SpeechDrawableSpan speechIconSpan = new SpeechDrawableSpan(textView.getContext(), playIconId,
                iconSize, 0);
        ssb.setSpan(speechIconSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ssb);
    }
    
    public static void setTextWithSizedSpeakIcon(TextView textView,
                                                 CharSequence sequence, int textSizeId,
                                                 int playIconId, int sizeDP1, int sizeDP2) {
        // As in setTextWithSpeakIcon, a SpannableStringBuilder argument is extended in place.
        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(sequence);
        int spanStart = ssb.length();
        ssb.append("[发声]");
        int spanEnd = ssb.length();
        int iconSize = DensityUtils.getDimensionPx(textView.getContext(), textSizeId);
        // The two extra sizes are converted from dp to pixels and passed to SpeechDrawableSpan
        // along with the base icon size.
        SpeechDrawableSpan speechIconSpan = new SpeechDrawableSpan(textView.getContext(), playIconId,
                iconSize, 0, DensityUtils.dp2px(sizeDP1), DensityUtils.dp2px(sizeDP2));
        ssb.setSpan(speechIconSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ssb);
    }
    
    public static void setColorForRanges(TextView textView, List<Pair<Integer, Integer>> ranges,
                                         CharSequence text, int color) {
        // When ranges is null or empty, or text or the view is null, the method returns and the
        // view keeps its current text.
        if (CollectionUtils.isEmpty(ranges) || text == null || textView == null) {
            return;
        }
        
        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(text);
        // Empty text also returns without setting anything.
        if (text.toString().length() == 0) {
            return;
        }
        
        // Each pair is start inclusive and end exclusive, and must lie within text; setSpan throws
        // IndexOutOfBoundsException for a range outside it. Each range gets a fresh
        // ForegroundColorSpan because one span object can be attached at only one range.
        for (int i = 0; i < ranges.size(); i++) {
            Pair<Integer, Integer> idx = ranges.get(i);
            int beginIndex = idx.first;
            int endIndex = idx.second;
            // Here color is a colour value, not a resource id, unlike the colour parameters of the
            // other methods.
            ssb.setSpan(new ForegroundColorSpan(color), beginIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        textView.setText(ssb);
    }
    
    /**
     * 高亮 html 字符串的加粗部分
     */
    public static SpannableStringBuilder htmlToColoredSpannable(String html, @ColorRes int colorId) {
        // Null or empty html gives a new empty builder.
        if (TextUtils.isEmpty(html)) {
            return new SpannableStringBuilder();
        }
        
        Spanned spanned = null;
        try {
            // A parse failure is printed and leaves spanned null, which results in an empty
            // builder.
            spanned = Html.fromHtml(html);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (spanned != null) {
            ssb.append(spanned);
            int length = spanned.length();
            
            // Each StyleSpan from the parse is checked. A span with the bold bit, including
            // bold-italic, loses its bold and gets an InnateForegroundColorSpan in colorId over
            // the same range; italic-only spans stay.
            StyleSpan[] styleSpans = ssb.getSpans(0, length, StyleSpan.class);
            for (StyleSpan styleSpan : styleSpans) {
                int start = ssb.getSpanStart(styleSpan);
                int end = ssb.getSpanEnd(styleSpan);
                if ((styleSpan.getStyle() & Typeface.BOLD) != 0) {
                    ssb.removeSpan(styleSpan);
                    // The colour is resolved through the application instance's resources, so no
                    // view is needed.
                    ssb.setSpan(new InnateForegroundColorSpan(LearnApp.getInstance().getResources().getColor(colorId)),
                            start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return ssb;
    }
    
    /**
     * 高亮 html 字符串的加粗部分
     */
    public static SpannableStringBuilder htmlToHighlightedSpannable(String html,
                                                                    @ColorRes int colorRes,
                                                                    boolean underline,
                                                                    boolean isBold) {
        if (TextUtils.isEmpty(html)) {
            return new SpannableStringBuilder("");
        }
        
        // boldWord collects the text under each parsed StyleSpan. It becomes the target set of
        // buildHighlightSpannable, where any entry containing a space is turned into a single
        // phrase range.
        Set<String> boldWord = new HashSet<>();
        // <rf> pairs become MyStyleSpan ranges. Each position is the length of the parsed text
        // before its marker, so other tags and entities before a range do not shift it.
        String htmlData = html.replaceAll("<rf>|</rf>", "\uFEFF");
        int length = htmlData.length();
        List<MyStyleSpan> spans = new LinkedList<>();
        MyStyleSpan myStyleSpan = null;
        // Markers alternate open and close. The first of a pair creates a MyStyleSpan with end 0,
        // and the second sets its end and keeps it. An unpaired last marker leaves a span that is
        // dropped.
        for (int i = 0; i < length; i++) {
            char word = htmlData.charAt(i);
            String specialWords = String.valueOf(word);
            if (specialWords.equals("\uFEFF")) {
                // Example: for "x&amp;<rf>y</rf>", the opening marker's prefix "x&amp;" parses to
                // "x&", so the range starts at 2. The closing prefix "x&amp;y" parses to "x&y", so
                // it ends at 3. That matches "y" in the parsed text, where a raw index would have
                // given 6.
                int at = Html.fromHtml(htmlData.substring(0, i).replaceAll("\\ufeff", "")).length();
                if (myStyleSpan == null) {
                    myStyleSpan = new MyStyleSpan(
                            ResourceUtils.getColor(colorRes),
                            at, 0);
                } else {
                    myStyleSpan.end = at;
                    spans.add(myStyleSpan);
                    myStyleSpan = null;
                }
            }
        }
        
        // Markers are removed before the real parse, so the parsed text has the positions the loop
        // measured.
        String text = htmlData.replaceAll("\\ufeff", "");
        Spanned spanned = null;
        try {
            spanned = Html.fromHtml(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (spanned != null) {
            ssb.append(spanned);
            int len = spanned.length();
            
            StyleSpan[] styleSpans = ssb.getSpans(0, len, StyleSpan.class);
            for (StyleSpan styleSpan : styleSpans) {
                int start = ssb.getSpanStart(styleSpan);
                int end = ssb.getSpanEnd(styleSpan);
                
                // With isBold, bold spans are replaced by the colour, so the text is coloured but
                // no longer bold. Without it, the bold stays and the colour is added on top.
                // Non-bold StyleSpans are never recoloured, but their text still goes into
                // boldWord.
                if (isBold) {
                    if ((styleSpan.getStyle() & Typeface.BOLD) != 0) {
                        ssb.removeSpan(styleSpan);
                        ssb.setSpan(
                                new InnateForegroundColorSpan(ResourceUtils.getColor(colorRes)),
                                start,
                                end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    if ((styleSpan.getStyle() & Typeface.BOLD) != 0) {
                        ssb.setSpan(
                                new InnateForegroundColorSpan(ResourceUtils.getColor(colorRes)),
                                start,
                                end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                
                // start and end were read before any removal, so the substring is the originally
                // styled text.
                String key = ssb.toString();
                String word = key.substring(start, end);
                boldWord.add(word);
            }
        }
        
        // The <rf> ranges are attached after the parse so they sit on the final builder; their
        // positions were already measured on parsed text.
        for (MyStyleSpan styleSpan : spans) {
            ssb.setSpan(styleSpan, styleSpan.start, styleSpan.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        // This call adds only click spans: enableColor is false, the click spans clear underlines,
        // and noClick is empty, so every word and bold phrase is clickable when underline is true.
        // Because valueOf returns ssb itself, the spans set above are kept in the result.
        return buildHighlightSpannable(ssb, boldWord, colorRes, underline, false,
                Collections.<String>emptySet(), false);
    }
    
    /**
     * Every parsed StyleSpan, bold or not, is swapped for a BoldAndUnderLineSpan, and click spans
     * are then added to the words.
     */
    public static SpannableStringBuilder htmlToBoldUnderlined(String html, boolean isMatchingMode) {
        if (TextUtils.isEmpty(html)) {
            return new SpannableStringBuilder("");
        }
        
        Spanned spanned = null;
        try {
            spanned = Html.fromHtml(html);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // In matching mode the styled texts are gathered into noClick, so they get no click span.
        // Otherwise an immutable empty set is used and every word is clickable.
        Set<String> allWords =
                isMatchingMode ? new HashSet<String>() : Collections.<String>emptySet();
        if (spanned != null) {
            ssb.append(spanned);
            int len = spanned.length();
            
            StyleSpan[] styleSpans = ssb.getSpans(0, len, StyleSpan.class);
            for (StyleSpan styleSpan : styleSpans) {
                int start = ssb.getSpanStart(styleSpan);
                int end = ssb.getSpanEnd(styleSpan);
                // start and end were read before the swap, so setting the new span before removing
                // the old one keeps the same range.
                ssb.setSpan(new BoldAndUnderLineSpan(), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.removeSpan(styleSpan);
                if (isMatchingMode) {
                    allWords.add(ssb.subSequence(start, end).toString());
                }
            }
        }
        // A null targetWords is accepted here because enableColor is false and findPhraseRanges
        // returns no phrases for null. The click spans get underline true, so their paint is left
        // unchanged.
        return buildHighlightSpannable(ssb, null, R.color.app_color_green, true, false, allWords,
                true);
    }
    
    /**
     * Keeps the parsed styles, can add underlines to bold text, and excludes all styled text from
     * clicking.
     */
    public static SpannableStringBuilder htmlToUnderlinedSpannable(String html,
                                                                   boolean clickable,
                                                                   boolean blackStyleSpan) {
        if (TextUtils.isEmpty(html)) {
            return new SpannableStringBuilder("");
        }
        
        Spanned spanned = null;
        try {
            spanned = Html.fromHtml(html);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Set<String> allWords = new HashSet<>();
        if (spanned != null) {
            ssb.append(spanned);
            int len = spanned.length();
            
            StyleSpan[] styleSpans = ssb.getSpans(0, len, StyleSpan.class);
            for (StyleSpan styleSpan : styleSpans) {
                int start = ssb.getSpanStart(styleSpan);
                int end = ssb.getSpanEnd(styleSpan);
                // With blackStyleSpan, bold ranges also get an UnderlineSpan while keeping their
                // bold StyleSpan. Otherwise the styles stay as parsed.
                if (blackStyleSpan) {
                    if ((styleSpan.getStyle() & Typeface.BOLD) != 0) {
                        ssb.setSpan(new UnderlineSpan(), start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                // The text under every StyleSpan, bold or italic, goes into allWords and is
                // therefore never clickable.
                allWords.add(ssb.subSequence(start, end).toString());
            }
        }
        // enableClick follows clickable, and colouring is off.
        return buildHighlightSpannable(ssb, null, R.color.app_color_green,
                clickable, false, allWords, true);
    }
    
    public static void setHtmlHighlightedText(TextView textView, String htmlText,
                                              @ColorRes int colorId, boolean underline) {
        // isBold is always true here, so bold text is recoloured with colorId and loses its bold.
        textView.setText(htmlToHighlightedSpannable(htmlText, colorId, underline, true));
    }
    
    /**
     * 设置高亮，以 <rf> </rf> 为单位进行高亮
     *
     * @param textView 文本view
     * @param htmlText 需要高亮的单词
     * @param colorId  高亮颜色id
     * @param bold     单词是否可点击
     */
    public static void setRfHighlightedText(TextView textView, String htmlText,
                                            @ColorRes int colorId, boolean bold) {
        // Empty text or a missing view leaves the TextView untouched.
        if (TextUtils.isEmpty(htmlText) || textView == null) return;
        
        Set<String> boldWord = new HashSet<>();
        // This is the same <rf> marker pass as in htmlToHighlightedSpannable, but colours are
        // resolved through the view's resources.
        String htmlData = htmlText.replaceAll("<rf>|</rf>", "\uFEFF");
        int length = htmlData.length();
        
        List<MyStyleSpan> spans = new LinkedList<>();
        MyStyleSpan myStyleSpan = null;
        for (int i = 0; i < length; i++) {
            char word = htmlData.charAt(i);
            String specialWords = String.valueOf(word);
            if (specialWords.equals("\uFEFF")) {
                int at = Html.fromHtml(htmlData.substring(0, i).replaceAll("\\ufeff", "")).length();
                if (myStyleSpan == null) {
                    myStyleSpan = new MyStyleSpan(
                            textView.getResources().getColor(colorId),
                            at, 0);
                } else {
                    myStyleSpan.end = at;
                    spans.add(myStyleSpan);
                    myStyleSpan = null;
                }
            }
        }
        
        String text = htmlData.replaceAll("\\ufeff", "");
        Spanned spanned = null;
        try {
            spanned = Html.fromHtml(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (spanned != null) {
            ssb.append(spanned);
            int len = spanned.length();
            
            StyleSpan[] styleSpans = ssb.getSpans(0, len, StyleSpan.class);
            for (StyleSpan styleSpan : styleSpans) {
                int start = ssb.getSpanStart(styleSpan);
                int end = ssb.getSpanEnd(styleSpan);
                
                // Every parsed StyleSpan, bold or italic, gets the colour here and keeps its own
                // style.
                ssb.setSpan(new InnateForegroundColorSpan(textView.getResources().getColor(colorId)),
                        start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                
                String key = ssb.toString();
                String word = key.substring(start, end);
                boldWord.add(word);
            }
        }
        
        for (MyStyleSpan styleSpan : spans) {
            ssb.setSpan(styleSpan, styleSpan.start, styleSpan.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        // The built text goes through setHighlightedText, where bold turns on click spans and
        // buildHighlightSpannable adds no colour; boldWord phrases with spaces become single click
        // ranges.
        setHighlightedText(textView, ssb, boldWord, colorId, bold, false);
    }
    
    /**
     * Replaces parsed bold and italic styling with BoldUnderlineSpans that cover whole groups of
     * neighbouring styled ranges.
     */
    public static SpannableStringBuilder htmlToGroupedUnderline(String html) {
        if (TextUtils.isEmpty(html)) {
            return new SpannableStringBuilder("");
        }
        
        Spanned spanned = null;
        try {
            spanned = Html.fromHtml(html);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Set<String> allWords = new HashSet<>();
        if (spanned != null) {
            ssb.append(spanned);
            int len = spanned.length();
            
            StyleSpan[] styleSpans = ssb.getSpans(0, len, StyleSpan.class);
            // Styled ranges are wrapped with their positions and the StyleSpans are removed, so
            // the result keeps only the grouped spans set below.
            final List<StyleSpanWrapper> styleSpanWrappers = new ArrayList<>();
            for (StyleSpan styleSpan : styleSpans) {
                int start = ssb.getSpanStart(styleSpan);
                int end = ssb.getSpanEnd(styleSpan);
                styleSpanWrappers.add(new StyleSpanWrapper(styleSpan, start, end));
                ssb.removeSpan(styleSpan);
                allWords.add(ssb.subSequence(start, end).toString());
            }
            
            // Sorting by start lets the loop merge neighbours. Example: for (0,3), (4,7) and
            // (10,12), the range (4,7) starts at end + 1, so it joins to make (0,7). (10,12) does
            // not join, so (0,7) is emitted and a new group starts, which the last-item check then
            // emits.
            Collections.sort(styleSpanWrappers);
            int length = styleSpanWrappers.size();
            int start = -1;
            int end = -1;
            for (int i = 0; i < length; i++) {
                StyleSpanWrapper wrapper = styleSpanWrappers.get(i);
                if (start == -1 && end == -1) {
                    start = wrapper.start;
                    end = wrapper.end;
                } else if (end == wrapper.start || end + 1 == wrapper.start) {
                    end = wrapper.end;
                } else {
                    ssb.setSpan(new BoldUnderlineSpan(), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = wrapper.start;
                    end = wrapper.end;
                }
                
                // The final group is emitted at the last wrapper, since no later wrapper can close
                // it; a lone wrapper is emitted here too.
                if (i == length - 1 && start != -1 && end != -1) {
                    ssb.setSpan(new BoldUnderlineSpan(), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // Styled words are in allWords and so get no click span, while the other words are
        // clickable.
        return buildHighlightSpannable(ssb, null, R.color.app_color_green, true, false,
                allWords, true);
    }
    
    /**
     * Records a span's start and end as they were before removal. Ordering compares start only,
     * and Collections.sort is stable, so ties keep their original order.
     */
    static class StyleSpanWrapper implements Comparable<StyleSpanWrapper> {
        private StyleSpan mStyleSpan;
        private int start;
        private int end;
        
        public StyleSpanWrapper(StyleSpan mStyleSpan, int start, int end) {
            this.mStyleSpan = mStyleSpan;
            this.start = start;
            this.end = end;
        }
        
        @Override
        public int compareTo(StyleSpanWrapper wrapper) {
            return Integer.valueOf(start).compareTo(wrapper.start);
        }
    }
    
    public static List<SegmentInfo> collectMarkedRanges(String string, int type) {
        List<SegmentInfo> spans = new LinkedList<>();
        int length = string.length();
        SegmentInfo myStyleSpan = null;
        for (int i = 0, offset = 0; i < length; i++) {
            char word = string.charAt(i);
            String specialWords = String.valueOf(word);
            if (specialWords.equals("\uFEFF")) {
                if (myStyleSpan == null) {
                    myStyleSpan = new SegmentInfo(type,
                            i - offset, 0);
                } else {
                    myStyleSpan.end = i - offset;
                    spans.add(myStyleSpan);
                    myStyleSpan = null;
                }
                // The count rises after the check, so a marker is excluded both from its own
                // position and from every later one.
                offset += 1;
            }
        }
        
        return spans;
    }
    
    /**
     * The span does nothing on click except set the TextView's highlight colour to transparent,
     * which hides the selection tint over the clicked range. Clicks reach it only when the
     * TextView has a movement method such as LinkMovementMethod, and none of these methods
     * installs one.
     */
    private static ClickableSpan createNoUnderlineClickSpan(boolean showUnderline) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (view instanceof TextView) {
                    ((TextView) view).setHighlightColor(Color.TRANSPARENT);
                }
            }
            
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding without calling super skips ClickableSpan's default link colour and
                // underline, so the text keeps its own colour. With showUnderline false the
                // underline is also cleared; with true the paint is left as other spans set it.
                if (!showUnderline) {
                    ds.setUnderlineText(false);
                }
            }
        };
    }
    
    public static SpannableStringBuilder buildHighlightSpannable(CharSequence text,
                                                                 Set<String> targetWords,
                                                                 @ColorRes int colorRes,
                                                                 boolean enableClick,
                                                                 boolean enableColor,
                                                                 Set<String> noClick,
                                                                 boolean underline) {
        // Null or empty text returns a new empty builder.
        if (text == null || text.length() == 0) {
            return new SpannableStringBuilder("");
        }
        
        // When text is a SpannableStringBuilder, this is the same object, so spans are added to
        // the caller's builder.
        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(text);
        // Word ranges come first, then phrase ranges for targetWords entries that contain a space.
        // mergeRanges drops the words inside a phrase, so the phrase gets one click span instead
        // of one per word.
        List<Pair<Integer, Integer>> possibleIdx = mergeRanges(findWordRanges(ssb.toString()),
                findPhraseRanges(ssb.toString(), targetWords));
        for (int i = 0, length = possibleIdx.size(); i < length; i++) {
            Pair<Integer, Integer> idx = possibleIdx.get(i);
            int beginIndex = idx.first;
            int endIndex = idx.second;
            String word = ssb.subSequence(beginIndex, endIndex).toString();
            // noClick must be non-null when enableClick is true. Words are compared to it exactly,
            // including case.
            if (enableClick && !noClick.contains(word)) {
                ssb.setSpan(createNoUnderlineClickSpan(underline), beginIndex, endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // targetWords must be non-null when enableColor is true. A range matches by its exact
            // text or its lowercase form, so "Apple" matches the target "apple", but "apple" does
            // not match the target "Apple".
            if (enableColor && (targetWords.contains(word) || targetWords.contains(
                    word.toLowerCase()))) {
                ssb.setSpan(
                        new InnateForegroundColorSpan(ResourceUtils.getColor(colorRes)),
                        beginIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }
    
    /**
     * 寻找单词的合理索引，主要考虑连字符和撇号的组合.
     */
    private static List<Pair<Integer, Integer>> findWordRanges(String text) {
        // Scans once, growing [wordStart, wordEnd) while word characters continue, and emits the
        // range when a non-word character or the end of the text stops it.
        ArrayList<Pair<Integer, Integer>> retList = new ArrayList<>();
        int length = text.length();
        int apostropheIndex = -1;
        boolean inWord = false;
        int wordStart = 0;
        int wordEnd = 0;
        for (int i = 0; i < length; i++) {
            boolean newWord = false;
            char word = text.charAt(i);
            boolean isWordBody = isWordChar(word);
            if (isWordBody) {
                if (inWord) {
                    newWord = true;
                    if (word == '\'') {
                        apostropheIndex = i;
                    }
                    ++wordEnd;
                } else {  //A word can only start with a letter, not ' or -
                    // Leading apostrophes and hyphens are skipped, so "-go" yields "go" and "'em"
                    // yields "em".
                    if (word != '\'' && word != '-') {
                        newWord = true;
                        wordEnd = i + 1;
                        wordStart = i;
                    }
                }
            }
            // The last character always ends the current word so its range is emitted inside the
            // loop; a word character there has already been counted in wordEnd.
            if ((i == length - 1)) {
                newWord = false;
            }
            
            //Word ended and its last character was an apostrophe
            if (!newWord && apostropheIndex == wordEnd - 1) {
                wordEnd--; //Put word end back to the character before the apostrophe
                apostropheIndex = -1; //Reset the index of apostrophe
            }
            if (!newWord && wordEnd > wordStart) {
                retList.add(new Pair<>(wordStart, wordEnd));
                // After emitting, start and end reset to the current index so the next range
                // cannot reach back.
                wordStart = i;
                wordEnd = i;
                inWord = false;
            } else {
                inWord = newWord;
            }
        }
        return retList;
    }
    
    /**
     * 搜索句子中所有的短语
     */
    private static List<Pair<Integer, Integer>> findPhraseRanges(String text,
                                                                 Set<String> phrases) {
        ArrayList<Pair<Integer, Integer>> list = new ArrayList<>();
        // Null or empty phrases give an empty list, so callers can pass a null target set.
        if (phrases == null || phrases.size() == 0) {
            return list;
        }
        
        for (String phrase : phrases) {
            // Only entries containing a space are searched; single words are already covered by
            // findWordRanges.
            if (phrase == null || !phrase.contains(" ")) {
                continue;
            }
            
            boolean findWord = true;
            int fromIndex = 0;
            while (findWord) {
                // Matching is exact and case-sensitive. Restarting one character after each hit
                // finds overlapping occurrences, so "a a" in "a a a" is found at 0 and at 2.
                int index = text.indexOf(phrase, fromIndex);
                if (index == -1) {
                    findWord = false;
                } else {
                    list.add(new Pair<>(index, index + phrase.length()));
                    findWord = true;
                    fromIndex = index + 1;
                }
            }
        }
        return list;
    }
    
    
    //判断是否是单词中的字母
    private static boolean isWordChar(char chr) {
        // Word characters are ASCII A to Z and a to z, the apostrophe, the hyphen, and the two
        // ranges marked below. Digits are not word characters, so "abc123" yields the word "abc".
        if ((chr >= 'A' && chr <= 'Z') || (chr >= 'a' && chr <= 'z')) return true; //A-Z and a-z
        if (chr == '\'') return true; //Special characters
        if (chr == '-') return true;
        if (chr >= 0xE0 && chr <= 0xF6) return true;  //special latin characters
        if (chr >= 0xF9 && chr <= 0xFB) return true;
        return false;
    }
    
    public static SpannableStringBuilder buildTypedMatchSpannable(String userTypeWord,
                                                                  String targetWord) {
        // '*', '_' and '%' are removed from the target first, so they never need to be typed. The
        // target must be non-null.
        targetWord = targetWord.replaceAll("\\*|\\_|\\%", "");
        SpannableStringBuilder resultSb = new SpannableStringBuilder();
        // Null or empty typed text gives an empty builder. Typed characters past the end of the
        // target are appended uncoloured.
        if (userTypeWord != null && userTypeWord.length() > 0) {
            final int length = userTypeWord.length();
            final int targetLength = targetWord.length();
            // i walks the typed text and j walks the target. j moves on a case-insensitive match,
            // which colours that typed character, or on a question-mark target character, which
            // uses up one typed character uncoloured. Example: "helo" against "hello" colours
            // "hel", and "hat" against "h?t" colours "h" and "t".
            for (int i = 0, j = 0; i < length; i++) {
                String inputChar = String.valueOf(userTypeWord.charAt(i));
                resultSb.append(inputChar);
                if (j < targetLength) {
                    String targetChar = String.valueOf(targetWord.charAt(j));
                    if (inputChar.equalsIgnoreCase(targetChar)) {
                        // 匹配，移动两个指针
                        j++;
                        resultSb.setSpan(
                                new InnateForegroundColorSpan(
                                        ResourceUtils.getColor(R.color.color_7d62e3)),
                                i, i + 1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if ("?".equals(targetChar)
                            || "\uFF1F".equals(
                            targetChar)) {
                        // 目标字符为问号，target指针后移
                        j++;
                    }
                }
            }
        }
        return resultSb;
    }
    
    /**
     * 查找子字符串在字符串中所有出现的索引
     *
     * @param text  原始字符串
     * @param words 待查找的字符串的集合
     * @return 超找得到的索引集合
     */
    public static List<Pair<Integer, Integer>> findAllOccurrences(String text, List<String> words) {
        // Empty text or a null words list returns null rather than an empty list, so callers must
        // check for null.
        if (TextUtils.isEmpty(text) || words == null) {
            return null;
        }
        
        List<Pair<Integer, Integer>> retResultList = new ArrayList<>();
        for (String word : words) {
            if (TextUtils.isEmpty(word)) {
                continue;
            }
            
            // Search resumes at the end of each hit, so hits of one word do not overlap: "aa" in
            // "aaaa" gives (0,2) and (2,4). Hits of different words can overlap, and the list is
            // ordered by word first, then by position.
            int first = text.indexOf(word);
            while (first != -1) {
                retResultList.add(new Pair<>(first, first + word.length()));
                first = text.indexOf(word, first + word.length());
            }
        }
        return retResultList;
    }
    
    /**
     * 查找子字符串在字符串中所有出现的索引
     *
     * @param text      原始字符串
     * @param words     待查找的字符串的集合
     * @param wordRegex 在字符串中忽略的东西
     * @return 超找得到的索引集合
     */
    public static List<Pair<Integer, Integer>> findOccurrencesWithPattern(String text,
                                                                          List<String> words, String wordRegex) {
        if (TextUtils.isEmpty(text) || words == null) {
            return null;
        }
        
        List<Pair<Integer, Integer>> retResultList = new ArrayList<>();
        for (String word : words) {
            if (TextUtils.isEmpty(word)) {
                continue;
            }
            
            // The regex is removed from the word, not from text, so positions refer to the
            // unchanged text. A word that becomes empty is skipped, and the pattern is compiled
            // again for each word.
            if (!TextUtils.isEmpty(wordRegex)) {
                Pattern p = Pattern.compile(wordRegex);
                Matcher m = p.matcher(word);
                word = m.replaceAll("");
                if (TextUtils.isEmpty(word)) {
                    continue;
                }
            }
            
            int first = text.indexOf(word);
            while (first != -1) {
                retResultList.add(new Pair<>(first, first + word.length()));
                first = text.indexOf(word, first + word.length());
            }
        }
        return retResultList;
    }
    
    /**
     * 随机抠几个单词出来
     *
     * @param text      原始文本
     * @param mask      抠掉部分的替换文本
     * @param maskCount 需要抠掉的个数（大于单词个数无效）
     * @param must      最起码要扣掉的单词
     * @return 处理后的文本和被扣掉的单词
     */
    public static Pair<String, ArrayList<String>> maskRandomWords(String text, String mask,
                                                                  int maskCount, String must) {
        if (text == null || text.length() == 0) {
            return null;
        }
        
        // Words come from findWordRanges, so digits and punctuation are never masked.
        List<Pair<Integer, Integer>> wordRange = findWordRanges(text);
        Map<String, Integer> wordMap = new HashMap<>();
        for (int i = 0, length = wordRange.size(); i < length; i++) {
            Pair<Integer, Integer> pair = wordRange.get(i);
            String word = text.substring(pair.first, pair.second).toLowerCase();
            // Lowercased words map to their last index, so a repeated must word is masked only at
            // its last occurrence.
            wordMap.put(word, i);
        }
        
        // The count is capped at the number of words. must must be non-null, since it is
        // lowercased without a check.
        maskCount = Math.min(wordRange.size(), maskCount);
        Set<Integer> maskWordIndex = new HashSet<>();
        // The must word is added even when maskCount is zero or less, so when it is present it is
        // always masked.
        if (wordMap.containsKey(must.toLowerCase())) {
            maskWordIndex.add(wordMap.get(must.toLowerCase()));
        }
        
        // 随机扣掉其他单词
        if (maskCount > 0 && maskWordIndex.size() < maskCount) {
            Random random = new Random();
            while (maskWordIndex.size() < maskCount) {
                maskWordIndex.add(random.nextInt(wordRange.size()));
            }
        }
        
        StringBuilder source = new StringBuilder(text);
        ArrayList<String> maskedWords = new ArrayList<>();
        // Replacing from the last word backwards keeps earlier ranges valid even when the mask and
        // word lengths differ, so maskedWords is in reverse text order. Example: "The cat sat"
        // with mask "__", count 1 and must "cat" gives ("The __ sat", ["cat"]).
        for (int i = wordRange.size() - 1; i >= 0; i--) {
            if (maskWordIndex.contains(i)) {
                Pair<Integer, Integer> pair = wordRange.get(i);
                String word = source.substring(pair.first, pair.second);
                maskedWords.add(word);
                source.replace(pair.first, pair.second, mask);
            }
        }
        
        return new Pair<>(source.toString(), maskedWords);
    }
    
    public static SpannableStringBuilder highlightMarkedText(String text) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableStringBuilder();
        }
        
        // <h> pairs become ranges by the same marker-offset method as collectMarkedRanges, and
        // other tags are kept as literal text. Example: "a<h>b</h>" gives "ab" with a
        // HighLightColorSpan over (1,2).
        text = text.replaceAll("<h>|</h>", "\uFEFF");
        int length = text.length();
        List<HighLightColorSpan> spans = new LinkedList<>();
        HighLightColorSpan span = null;
        for (int i = 0, offset = 0; i < length; i++) {
            char word = text.charAt(i);
            String specialWords = String.valueOf(word);
            if (specialWords.equals("\uFEFF")) {
                if (span == null) {
                    span = new HighLightColorSpan(
                            ResourceUtils.getColor(R.color.color_34D290), i - offset, 0);
                } else {
                    span.end = i - offset;
                    spans.add(span);
                    span = null;
                }
                offset += 1;
            }
        }
        
        // Each span is attached at its own start and end fields. An unpaired last tag leaves no
        // span.
        SpannableStringBuilder ssb =
                SpannableStringBuilder.valueOf(text.replaceAll("\\ufeff", ""));
        for (HighLightColorSpan hSpan : spans) {
            ssb.setSpan(hSpan, hSpan.start, hSpan.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
    
    private static List<Pair<Integer, Integer>> mergeRanges(List<Pair<Integer, Integer>> wordRanges,
                                                            List<Pair<Integer, Integer>> phraseRanges) {
        // If either list is empty, wordRanges is returned unchanged.
        if (CollectionUtils.isEmpty(wordRanges) || CollectionUtils.isEmpty(phraseRanges)) {
            return wordRanges;
        }
        List<Pair<Integer, Integer>> removeList = new ArrayList<>();
        for (Pair<Integer, Integer> range : phraseRanges) {
            int lStart = range.first;
            int lEnd = range.second;
            for (Pair<Integer, Integer> wordRange : wordRanges) {
                int sStart = wordRange.first;
                int sEnd = wordRange.second;
                // A word range that lies fully inside a phrase range is removed. Pair equality is
                // by value, so removeAll drops every equal pair.
                if (sStart >= lStart && sEnd <= lEnd) {
                    // short 是长的一部分
                    removeList.add(wordRange);
                }
            }
        }
        wordRanges.removeAll(removeList);
        // wordRanges is changed in place and returned. Phrase ranges are appended at its end, so
        // the list is not sorted by position, and overlapping phrase ranges both remain.
        wordRanges.addAll(phraseRanges);
        return wordRanges;
    }
}
