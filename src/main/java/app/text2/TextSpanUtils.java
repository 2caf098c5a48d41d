package app.text2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsTextView;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.text.HighLightColorSpan;
import com.zenritec.recite.utils.text.InnateForegroundColorSpan;
import com.zenritec.recite.utils.text.MyStyleSpan;
import com.zenritec.recite.utils.text.TouchForegroundColorSpan;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.audio.SpeechDrawableSpan;
import background.PaddedBackgroundSpan;
import derivative.BoldUnderlineSpan;
import derivative.SentenceColorSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;

public class TextSpanUtils {

    /**
     * Collects [start, end) pairs for every non-overlapping occurrence of each non-empty term,
     * grouped by term order rather than sorted by position. Returns null, not an empty list, when
     * source is null or empty or the list is null. Example: source "aaaa" with term "aa" gives
     * (0,2) and (2,4).
     */
    public static List<Pair<Integer, Integer>> findAllIndexes(String source, List<String> substrList) {
        if (TextUtils.isEmpty(source) || substrList == null) {
            return null;
        }

        List<Pair<Integer, Integer>> result = new ArrayList<>();
        for (String searchTerm : substrList) {
            if (TextUtils.isEmpty(searchTerm)) {
                continue;
            }

            int startIndex = source.indexOf(searchTerm);
            while (startIndex != -1) {
                int endIndex = startIndex + searchTerm.length();
                result.add(new Pair<>(startIndex, endIndex));

                // Resuming at endIndex instead of startIndex + 1 keeps matches from overlapping;
                // an empty term would never advance here, which is why empty terms are skipped
                // above.
                startIndex = source.indexOf(searchTerm, endIndex);
            }

        }
        return result;
    }


    /**
     * Same search as findAllIndexes, but each term first has every match of regex removed; a null
     * or empty regex leaves terms unchanged. A term that becomes empty after removal is skipped
     * for the same no-progress reason. Example: regex "[()]" turns "(go)" into "go" before
     * searching.
     */
    public static List<Pair<Integer, Integer>> findIndexesWithRegex(String source, List<String> substrList, String regex) {
        if (TextUtils.isEmpty(source) || substrList == null) {
            return null;
        }

        List<Pair<Integer, Integer>> result = new ArrayList<>();
        for (String searchTerm : substrList) {
            if (TextUtils.isEmpty(searchTerm)) {
                continue;
            }

            if (!TextUtils.isEmpty(regex)) {
                // The pattern is compiled again for every term, and the removal applies to the
                // term only, never to source, so the returned offsets index the unmodified source.
                searchTerm = Pattern.compile(regex).matcher(searchTerm).replaceAll("");
            }
            if (searchTerm.isEmpty()) {
                continue;
            }

            int startIndex = source.indexOf(searchTerm);
            while (startIndex != -1) {
                int endIndex = startIndex + searchTerm.length();
                result.add(new Pair<>(startIndex, endIndex));

                startIndex = source.indexOf(searchTerm, endIndex);
            }

        }
        return result;
    }


    /**
     * Replaces randomly chosen words with sign and returns the masked text plus the removed words.
     * Words come from findWordRanges; up to min(word count, mask) distinct indices are picked, and
     * the word equal to et ignoring case is always among them when present, even if mask is zero.
     * et must not be null.
     */
    public static Pair<String, ArrayList<String>> maskWords(String source, String sign, int mask, String et) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }

        List<Pair<Integer, Integer>> posList = findWordRanges(source);
        Map<String, Integer> wordToIndexMap = new HashMap<>();
        int respectSize = posList.size();
        for (int i = 0; i < respectSize; i++) {
            Pair<Integer, Integer> position = posList.get(i);
            String word = source.substring(position.first, position.second);
            // Lower-casing makes the et lookup case-insensitive; when a word repeats, the later
            // index overwrites the earlier one, so only its last occurrence is forced into the
            // mask.
            wordToIndexMap.put(word.toLowerCase(), i);
        }
        int size = Math.min(posList.size(), mask);

        Set<Integer> set = new HashSet<>();
        if (wordToIndexMap.containsKey(et.toLowerCase())) {
            set.add(wordToIndexMap.get(et.toLowerCase()));
        }
        if (size > 0 && set.size() < size) {
            Random random = new Random();

            // Ends because size never exceeds the word count, so enough distinct indices exist;
            // repeated draws from Random are absorbed by the set.
            while (set.size() < size) {
                set.add(random.nextInt(posList.size()));
            }
        }
        StringBuilder sb = new StringBuilder(source);

        ArrayList<String> wordList = new ArrayList<>();

        // 逆序
        for (int i = respectSize - 1; i >= 0; i--) {
            if (set.contains(i)) {
                Pair<Integer, Integer> position = posList.get(i);
                wordList.add(sb.substring(position.first, position.second));
                sb.replace(position.first, position.second, sign);
            }

        }

        return new Pair<>(sb.toString(), wordList);
    }

    // 把 <h> 标签包住的文字转成高亮 span
    public static SpannableStringBuilder buildHighlightedText(String o) {
        if (TextUtils.isEmpty(o)) {
            return new SpannableStringBuilder();
        }
        o = o.replaceAll("<h>|</h>", "\uFEFF");
        // 作用是为了将单词和词组高亮
        int flag = 0;
        int index = 0;
        int size = o.length();
        HighLightColorSpan highLightColorSpan = null;
        LinkedList<HighLightColorSpan> spans = new LinkedList<>();
        for (; index < size; index++) {
            String sub = String.valueOf(o.charAt(index));
            if (sub.equals("\uFEFF")) {
                if (highLightColorSpan == null) {
                    int color = ResourceUtils.getColor(R.color.color_34D290);
                    highLightColorSpan = new HighLightColorSpan(color, index - flag, 0);
                } else {
                    highLightColorSpan.end = index - flag;
                    spans.add(highLightColorSpan);
                    highLightColorSpan = null;
                }
                flag++;
            }
        }
        // The escaped pattern removes every marker; an opening marker with no closing one never
        // reached spans, so it adds no highlight.
        SpannableStringBuilder sb = SpannableStringBuilder.valueOf(o.replaceAll("\\ufeff", ""));
        for (HighLightColorSpan s : spans) {
            sb.setSpan(s, s.start, s.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return sb;
    }

    /**
     * Posting defers the work to the view's message queue, so the measured size is read then
     * rather than at call time. The gradient runs from the top-right corner (width, 0) to the
     * bottom-left (0, height), and both colours are resource ids resolved through
     * ResourceUtils.getColor.
     */
    public static void postGradientRes(@ColorRes int startColor, @ColorRes int endColor, TextView tvContent) {
        tvContent.post(() -> {
            LinearGradient shader = new LinearGradient(tvContent.getMeasuredWidth(),
                    0f, 0f,
                    tvContent.getMeasuredHeight(),
                    ResourceUtils.getColor(startColor),
                    ResourceUtils.getColor(endColor),
                    Shader.TileMode.CLAMP);
            tvContent.getPaint().setShader(shader);
            tvContent.invalidate();
        });
    }

    /**
     * Posted form of applyFontGradient: the same colour-int gradient, built when the view's queue
     * runs the task.
     */
    public static void postFontGradient(@ColorInt int startColor, @ColorInt int endColor, TextView tvContent) {
        tvContent.post(() -> {
            tvContent.setIncludeFontPadding(false);
            TextPaint tp = tvContent.getPaint();
            Paint.FontMetrics fm = tp.getFontMetrics();
            LinearGradient lg = new LinearGradient(0, fm.ascent - fm.top, 0, fm.descent - fm.ascent, startColor, endColor, Shader.TileMode.CLAMP);
            tvContent.getPaint().setShader(lg);
            tvContent.invalidate();
        });
    }

    /**
     * Removes from indexes every word range lying entirely inside some phrase range, then appends
     * all phrase ranges, so a phrase stands in for its words as one range. The list passed in is
     * changed and returned, and the result is not sorted; if either list is empty, indexes comes
     * back untouched. Example: words (0,4), (5,8), (9,12) and phrase (0,8) give (9,12), (0,8).
     */
    public static List<Pair<Integer, Integer>> mergePhraseIndexes(List<Pair<Integer, Integer>> indexes,
                                                                  List<Pair<Integer, Integer>> phraseIndexes) {

        if (CollectionUtils.isEmpty(indexes) || CollectionUtils.isEmpty(phraseIndexes)) {
            return indexes;
        }
        List<Pair<Integer, Integer>> removeList = new ArrayList<>();
        for (Pair<Integer, Integer> phrasePair : phraseIndexes) {
            int pStart = phrasePair.first;
            int pEnd = phrasePair.second;
            for (Pair<Integer, Integer> pair : indexes) {
                // Only fully contained words are dropped; a word that straddles a phrase boundary
                // stays and overlaps the phrase range.
                if (pair.first >= pStart && pair.second <= pEnd) {
                    removeList.add(pair);
                }
            }
        }
        indexes.removeAll(removeList);
        indexes.addAll(phraseIndexes);
        return indexes;
    }

    /**
     * Removes every TouchForegroundColorSpan and sets the text again so the view redraws. When the
     * view already holds a SpannableStringBuilder, valueOf returns that same object, so the spans
     * are removed from it in place.
     */
    public static void clearTouchSpans(TextView textView) {
        SpannableStringBuilder stringBuilder = SpannableStringBuilder.valueOf(textView.getText());
        TouchForegroundColorSpan[] existSpans = stringBuilder instanceof Spanned ?
                stringBuilder.getSpans(0, stringBuilder.length(), TouchForegroundColorSpan.class) : null;
        if (existSpans != null) {
            for (TouchForegroundColorSpan foregroundColorSpan : existSpans) {
                stringBuilder.removeSpan(foregroundColorSpan);
            }
        }
        textView.setText(stringBuilder);
    }


    /**
     * Collapses each run of one or more adjacent <b>…</b> pairs, each optionally followed by one
     * space, into a single replacement; the text between tags may not contain spaces. Example with
     * "_": "<b>a</b> <b>b</b> c" becomes "_c". Null or empty input yields "".
     */
    public static String replaceBoldTags(String text, String replacement) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // 正则表达式匹配连续的 <b> 和 </b> 标签
        String regex = "(<b>[a-zA-z0-9']*</b>( )?)+";

        // 将连续多个 <b> </b> 标签替换为指定字符串
        return text.replaceAll(regex, replacement);
    }

    /**
     * Rewrites every <rf> and </rf> as <b> and </b>; unlike its neighbours it has no empty-input
     * guard, so dataStr must not be null.
     */
    public static String convertRfTags(String dataStr) {
        return dataStr.replace("<rf>", "<b>").replace("</rf>", "</b>");
    }
    /**
     * Replaces each innermost <b>…</b> element on its own, content included, and the content may
     * span lines; the tempered pattern stops a match at any nested <b> or </b>. Example with "_":
     * "<b>a</b> <b>b</b>" becomes "_ _", where replaceBoldTags would give "_".
     */
    public static String replaceBoldSpans(String dataStr, String replacement){
        if (TextUtils.isEmpty(dataStr)) {
            return "";
        }
        // 正则表达式匹配所有包裹在 <b> 和 </b> 标签中的内容
        String regex = "<b>(?:(?!<\\/?b>)[\\s\\S])*<\\/b>";
        // 将包裹的内容替换为指定字符串
        return dataStr.replaceAll(regex, replacement);
    }


    /**
     * Wraps the single excluded text in a set and delegates to buildSpannedText with underlines
     * off. A null exceptStr puts null in the set, which matches no range text, so nothing is
     * excluded; spanColor is a colour resource.
     */
    public static void setHighlightTextExcept(TextView mTvText, CharSequence o,
                                              Set<String> replaceColorText,
                                              int spanColor, boolean clickble,
                                              boolean highLight,
                                              String exceptStr) {
        Set<String> exceptSet = new HashSet<>();
        exceptSet.add(exceptStr);
        CharSequence res = buildSpannedText(o, replaceColorText, spanColor, clickble, highLight, exceptSet, false);
        mTvText.setText(res);
    }

    /**
     * Configures uniform auto-sizing only; the text itself is not set here. Sizes range from 1 to
     * 40 dp in 1 dp steps, because the unit passed applies to all three values. When
     * WordCaptionsTextView.containsWhitespace reports true, the cap drops to 36 dp and two lines
     * are allowed; otherwise one line.
     */
    public static void setAutoSizeText(AppCompatTextView textView, String str) {
        int DEFAULT_AUTO_SIZE_GRANULARITY_IN_PX = 1;
        int MIN_AUTO_SIZE_TEXT_SIZE = 1;
        int MAX_AUTO_SIZE_TEXT_SIZE = 40;
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        if (WordCaptionsTextView.containsWhitespace(str)) {
            MAX_AUTO_SIZE_TEXT_SIZE = 36;
            textView.setMaxLines(2);
        } else {
            textView.setMaxLines(1);
        }
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                textView, MIN_AUTO_SIZE_TEXT_SIZE,
                MAX_AUTO_SIZE_TEXT_SIZE, DEFAULT_AUTO_SIZE_GRANULARITY_IN_PX,
                TypedValue.COMPLEX_UNIT_DIP);
    }

    /**
     * Renders a TextView off screen into a bitmap: the view is inflated, given background,
     * padding, text and colour, measured without constraints so it takes its content size, laid
     * out at that size and drawn onto an ARGB_8888 canvas. Bounds are set to the bitmap size so
     * the drawable can be placed without further sizing. textColor and drawable are resource ids,
     * and the measured width and height must be positive for Bitmap.createBitmap.
     */
    public static BitmapDrawable textToBitmapDrawable(Context context, String text, @ColorRes int textColor, int left, int top,
                                                      int right, int bottom, @DrawableRes int drawable) {
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.multi_blank_textview, null, false);
        tv.setBackground(ResourceUtils.getDrawable(drawable));
        tv.setPadding(left, top, right, bottom);
        tv.setText(text);
        tv.setTextColor(ResourceUtils.getColor(textColor));
        // Both arguments are UNSPECIFIED (0), giving a spec of mode UNSPECIFIED and size 0, used
        // for width and height alike.
        int size = View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        tv.measure(size, size);
        // layout must follow measure and come before draw; without it the view's frame is still
        // empty when drawn.
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(tv.getMeasuredWidth(),
                tv.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        tv.draw(c);
        BitmapDrawable drawable1 = new BitmapDrawable(context.getResources(), bitmap);
        drawable1.setBounds(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
        return drawable1;
    }

    /**
     * Removes everything from < to the next >. Entities such as &amp; are left as they are.
     */
    public static String stripTags(String str) {
        // Null or empty input returns "" rather than null.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str.replaceAll("<[^>]*>", "");
    }

    /**
     * Builds a rounded ring: outer corners use radius, the inset rect leaves outerRingWidth on
     * every side, and the hole's corners use radius - outerRingWidth so inner and outer arcs stay
     * concentric. Example: radius 12 and width 2 give inner radii of 10. The fill is a diagonal
     * LinearGradient from top-left to bottom-right with the colours spaced evenly, since positions
     * is null.
     */
    public static ShapeDrawable createGradientRoundRect(int[] gradient, float radius,
                                                        float outerRingWidth) {
        // Eight values: an x and a y radius for each of the four corners.
        float outr[] = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        RectF inset = new RectF(outerRingWidth, outerRingWidth, outerRingWidth, outerRingWidth);
        float inr = radius - outerRingWidth;
        float inr2[] = new float[]{inr, inr, inr, inr, inr, inr, inr, inr};
        RoundRectShape rr = new RoundRectShape(outr, inset, inr2);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        // The factory is asked for a new shader when the drawable's size changes, so the gradient
        // spans the current bounds.
        ShapeDrawable.ShaderFactory sf = new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                return new LinearGradient(0, 0, width, height, gradient, null, Shader.TileMode.CLAMP);
            }
        };
        drawable.setShaderFactory(sf);
        return drawable;
    }


    /**
     * 设置加粗的单词高亮
     *
     * @param mTvText   text 控件
     * @param o         总的字符串
     * @param isBlod    是否加粗，true 是，false 不需要加粗
     * @param spanColor 高亮颜色,值需要 R.color.colorXX 格式
     * @param clickble  是否可以点击
     */
    public static void setHighlightedText(TextView mTvText, String o,
                                          boolean isBlod, int spanColor, boolean clickble) {
        if (TextUtils.isEmpty(o) || mTvText == null) {
            return;
        }
        LinkedList<SegmentInfo> segmentInfos = new LinkedList<>();

        String oo = o.replaceAll("<b>|</b>", "\uFEFF").replaceAll("<bl>|</bl>", ""
        ).replaceAll("<pl>|</pl>", "");
        // 作用是为了将单词和词组高亮
        if (isBlod) {
            segmentInfos.addAll(collectMarkRanges(oo, SegmentInfo.FIRST));
        }

        segmentInfos.addAll(collectMarkRanges(oo, SegmentInfo.NONE));
        segmentInfos.addAll(collectMarkRanges(
                o.replaceAll("<bl>|</bl>", "\uFEFF")
                        .replaceAll("<b>|</b>", "")
                        .replaceAll("<pl>|</pl>", "")
                , SegmentInfo.SECOND));


        segmentInfos.addAll(collectMarkRanges(
                o.replaceAll("<pl>|</pl>", "\uFEFF")
                        .replaceAll("<b>|</b>", "")
                        .replaceAll("<bl>|</bl>", "")
                , SegmentInfo.THIRD));

        // 替换掉标记字符
        String dataString = o.replaceAll("<b>|</b>", "")
                .replaceAll("<bl>|</bl>", "")
                .replaceAll("<pl>|</pl>", "");
        SpannableStringBuilder sb = new SpannableStringBuilder(dataString);

        // When clickble, every word from findWordRanges gets a ClickSpan without underline; no
        // phrase merging happens here.
        List<Pair<Integer, Integer>> wordRangeList = findWordRanges(sb.toString());
        int wordRangeCount = wordRangeList.size();
        for (int i = 0; i < wordRangeCount; i++) {
            Pair<Integer, Integer> posPair = wordRangeList.get(i);
            int start = posPair.first;
            int end = posPair.second;
            if (clickble) {
                sb.setSpan(new ClickSpan(false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Type decides the styling: FIRST bold, SECOND underline, NONE spanColor read as a colour
        // resource, THIRD a grey resource colour plus a fixed 14 dp text size. Overlapping
        // segments keep all their spans.
        for (SegmentInfo s : segmentInfos) {
            if (s.type == SegmentInfo.FIRST) {
                sb.setSpan(new StyleSpan(Typeface.BOLD), s.start, s.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (s.type == SegmentInfo.SECOND) {
                sb.setSpan(new UnderlineSpan(), s.start, s.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (s.type == SegmentInfo.NONE) {
                sb.setSpan(new ForegroundColorSpan(mTvText.getResources().getColor(spanColor)), s.start,
                        s.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (s.type == SegmentInfo.THIRD) {
                sb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_text_grey_lv1)),
                        s.start, s.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new AbsoluteSizeSpan(ScreenUtils2.dp2px(14)), s.start, s.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        mTvText.setText(sb);
    }

    /**
     * Does what setHighlightedText does, then, when markIcon is not 0, appends a short placeholder
     * string and covers it with an IconSpan built from markIcon at 16 dp, placing the icon after
     * the text.
     */
    public static void setHighlightedTextWithMark(TextView mTvText, String o,
                                                  boolean isBlod, int spanColor, boolean clickble,
                                                  int markIcon) {
        if (TextUtils.isEmpty(o) || mTvText == null) {
            return;
        }

        LinkedList<SegmentInfo> segmentInfos = new LinkedList<>();

        String oo = o.replaceAll("<b>|</b>", "\uFEFF").replaceAll("<bl>|</bl>", ""
        ).replaceAll("<pl>|</pl>", "");
        // 作用是为了将单词和词组高亮
        if (isBlod) {
            segmentInfos.addAll(collectMarkRanges(oo, SegmentInfo.FIRST));
        }

        segmentInfos.addAll(collectMarkRanges(oo, SegmentInfo.NONE));
        segmentInfos.addAll(collectMarkRanges(
                o.replaceAll("<bl>|</bl>", "\uFEFF")
                        .replaceAll("<b>|</b>", "")
                        .replaceAll("<pl>|</pl>", "")
                , SegmentInfo.SECOND));


        segmentInfos.addAll(collectMarkRanges(
                o.replaceAll("<pl>|</pl>", "\uFEFF")
                        .replaceAll("<b>|</b>", "")
                        .replaceAll("<bl>|</bl>", "")
                , SegmentInfo.THIRD));

        // 替换掉标记字符
        String dataString = o.replaceAll("<b>|</b>", "")
                .replaceAll("<bl>|</bl>", "")
                .replaceAll("<pl>|</pl>", "");
        SpannableStringBuilder sb = new SpannableStringBuilder(dataString);

        List<Pair<Integer, Integer>> wordRangeList = findWordRanges(sb.toString());
        int wordRangeCount = wordRangeList.size();
        for (int i = 0; i < wordRangeCount; i++) {
            Pair<Integer, Integer> posPair = wordRangeList.get(i);
            int start = posPair.first;
            int end = posPair.second;
            if (clickble) {
                sb.setSpan(new ClickSpan(false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        for (SegmentInfo s : segmentInfos) {
            if (s.type == SegmentInfo.FIRST) {
                sb.setSpan(new StyleSpan(Typeface.BOLD), s.start, s.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (s.type == SegmentInfo.SECOND) {
                sb.setSpan(new UnderlineSpan(), s.start, s.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (s.type == SegmentInfo.NONE) {
                sb.setSpan(new ForegroundColorSpan(mTvText.getResources().getColor(spanColor)), s.start,
                        s.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (s.type == SegmentInfo.THIRD) {
                sb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_text_grey_lv1)),
                        s.start, s.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new AbsoluteSizeSpan(ScreenUtils2.dp2px(14)), s.start, s.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // start and end bracket only the appended placeholder, so the IconSpan covers those
        // characters and leaves the styled text before it untouched.
        if (markIcon != 0) {
            int start = sb.length();
            String markStr = "[正确]";
            sb.append(markStr);
            int end = sb.length();
          sb.setSpan(new IconSpan(mTvText.getContext(), markIcon, ScreenUtils2.dp2px(16), 0) ,
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTvText.setText(sb);
    }

    /**
     * Parses content as HTML, swaps every StyleSpan (bold, italic or both) for a SentenceColorSpan
     * using the sentence colour resource, then adds word ClickSpans through buildSpannedText with
     * underlines on and no phrase colouring. clickble is passed as true either way: when click is
     * true the styled texts are excluded from clicking, when false every word is clickable. A
     * parse failure is printed and leaves an empty text, plus the optional title.
     */
    public static SpannableStringBuilder htmlToSpannable(String content, boolean click, boolean showRealTitle, boolean nightMode) {
        if (TextUtils.isEmpty(content)) {
            return new SpannableStringBuilder("");
        }
        CharSequence result = null;
        try {
            result = Html.fromHtml(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        Set<String> exceptSet = Collections.emptySet();
        if (click) {
            // Collections.emptySet cannot be added to, so a mutable set replaces it before styled
            // texts are collected.
            exceptSet = new HashSet<>();
        }
        if (result != null) {
            sb.append(result);
            int length = result.length();
            StyleSpan[] styleSpans = sb.getSpans(0, length, StyleSpan.class);
            for (StyleSpan styleSpan : styleSpans) {
                int start = sb.getSpanStart(styleSpan);
                int end = sb.getSpanEnd(styleSpan);
                SentenceColorSpan innateForegroundColorSpan = new SentenceColorSpan();
                innateForegroundColorSpan.setColorRes(R.color.color_sentence_span);
                sb.setSpan(innateForegroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.removeSpan(styleSpan);
                if (click) {
                    // Only exact matches are excluded: buildSpannedText compares each single-word
                    // range with these texts and no phrases are passed, so a styled run of several
                    // words stays clickable word by word.
                    exceptSet.add(sb.subSequence(start, end).toString());
                }
            }
        }

        SpannableStringBuilder spannableStringBuilder = buildSpannedText(sb, null,
                R.color.app_color_green, true, false, exceptSet, true);
        if (showRealTitle) {
            // Inserting shifts every existing span right by the five inserted characters. The
            // ImageSpan covers offsets 0 to 4, the bracketed label without its trailing space, and
            // 2 is DynamicDrawableSpan.ALIGN_CENTER.
            spannableStringBuilder.insert(0, "[真题] ");
            spannableStringBuilder.setSpan(
                    new ImageSpan(LearnApp.getContext(), nightMode ? R.drawable.icon_phrase_real_question_dark :
                            R.drawable.icon_phrase_real_question, 2), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;

    }

    /**
     * Joins the items with " | " between them and none after the last; a null or empty list sets
     * an empty string. Example: ["n", "v"] shows "n | v".
     */
    public static void setJoinedText(TextView textView, ArrayList<String> feature) {
        StringBuilder stringBuilder = new StringBuilder();
        if (feature != null && feature.size() > 0) {
            for (int i = 0; i < feature.size(); i++) {
                stringBuilder.append(feature.get(i));
                if (i != feature.size() - 1) {
                    stringBuilder.append(" | ");
                }
            }
        }
        textView.setText(stringBuilder.toString());
    }

    /**
     * Appends a placeholder string and covers it with a SpeechDrawableSpan whose size is dpSize
     * converted to pixels with the view's context. valueOf returns str itself when it already is a
     * SpannableStringBuilder, so that builder is changed as well.
     */
    public static void appendSoundIcon(TextView tv, CharSequence str, int dpSize, int soundRes) {
        SpannableStringBuilder spannableStringBuilder = SpannableStringBuilder.valueOf(str);
        int start = spannableStringBuilder.length();
        String markStr = "[发声]";
        spannableStringBuilder.append(markStr);
        int end = spannableStringBuilder.length();
        int size = ScreenUtils2.dp2pxWithContext(tv.getContext(), dpSize);
        spannableStringBuilder.setSpan(new SpeechDrawableSpan(tv.getContext(),soundRes, size, 0) ,
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableStringBuilder);
    }

    /**
     * Same as appendSoundIcon, with leftBound and topBound passed through ScreenUtils2.dp2px and
     * handed to the span as extra arguments.
     */
    public static void appendSoundIconWithBounds(TextView tv, CharSequence str, int dpSize, int soundRes,
                                       int leftBound, int topBound) {
        SpannableStringBuilder spannableStringBuilder = SpannableStringBuilder.valueOf(str);
        int start = spannableStringBuilder.length();
        String markStr = "[发声]";
        spannableStringBuilder.append(markStr);
        int end = spannableStringBuilder.length();
        int size = ScreenUtils2.dp2pxWithContext(tv.getContext(), dpSize);
        spannableStringBuilder.setSpan(new SpeechDrawableSpan(tv.getContext(),soundRes, size, 0,
                        ScreenUtils2.dp2px(leftBound), ScreenUtils2.dp2px(topBound)) ,
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableStringBuilder);
    }

    /**
     * Colours each [start, end) pair with the colour int. Positions must lie within text, as
     * setSpan throws on out-of-range offsets. Empty positions, a null text or view, or empty text
     * return without touching the view.
     */
    public static void highlightPositions(TextView tv, List<Pair<Integer, Integer>> positions,
                                          CharSequence text, int color) {
        if (CollectionUtils.isEmpty(positions) || text == null || tv == null) {
            return;
        }
        SpannableStringBuilder sb = SpannableStringBuilder.valueOf(text);
        if (text.toString().length() == 0) {
            return;
        }
        for (int i = 0; i < positions.size(); i++) {
            Pair<Integer, Integer> posPair = positions.get(i);
            int start = posPair.first;
            int end = posPair.second;
            sb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(sb);
    }


    /**
     * Parses HTML and turns each StyleSpan that includes bold into an InnateForegroundColorSpan of
     * colorRes, resolved through LearnApp.getContext(); italic-only spans are kept. The whole
     * StyleSpan is removed, so a bold italic run also loses its italics. A parse failure is
     * printed and yields an empty builder.
     */
    public static SpannableStringBuilder applyBoldAsThemeColor(String html, int colorRes) {
        if (TextUtils.isEmpty(html)) {
            return new SpannableStringBuilder();
        }
        CharSequence result = null;
        try {
            result = Html.fromHtml(html);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (result != null) {
            sb.append(result);
            int length = result.length();
            StyleSpan[] styleSpans = sb.getSpans(0, length, StyleSpan.class);
            for (StyleSpan styleSpan : styleSpans) {
                int start = sb.getSpanStart(styleSpan);
                int end = sb.getSpanEnd(styleSpan);
                int style = styleSpan.getStyle();
                if (((style & Typeface.BOLD) != 0)) {
                    sb.removeSpan(styleSpan);
                    sb.setSpan(new InnateForegroundColorSpan(LearnApp.getContext().getResources().getColor(colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return sb;
    }

    /**
     * Same as applyBoldAsThemeColor, but takes a colour int directly instead of a resource id.
     */
    public static SpannableStringBuilder applyBoldAsColor(String html, int color) {
        if (TextUtils.isEmpty(html)) {
            return new SpannableStringBuilder();
        }
        CharSequence result = null;
        try {
            result = Html.fromHtml(html);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (result != null) {
            sb.append(result);
            int length = result.length();
            StyleSpan[] styleSpans = sb.getSpans(0, length, StyleSpan.class);
            for (StyleSpan styleSpan : styleSpans) {
                int start = sb.getSpanStart(styleSpan);
                int end = sb.getSpanEnd(styleSpan);
                int style = styleSpan.getStyle();
                if (((style & Typeface.BOLD) != 0)) {
                    sb.removeSpan(styleSpan);
                    sb.setSpan(new InnateForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return sb;
    }


    /**
     * Builds a highlighted, optionally clickable text from HTML: <rf> ranges get a MyStyleSpan in
     * highLightColor, and bold runs get that colour as an InnateForegroundColorSpan that replaces
     * the bold when isBoldToForeColor and sits beside it otherwise. Every styled run's text is
     * collected for buildSpannedText. highLightColor is a colour resource, and empty input returns
     * an empty builder.
     */
    public static SpannableStringBuilder buildClickableHighlight(String content, int highLightColor, boolean clickable, boolean isBoldToForeColor) {
        if (TextUtils.isEmpty(content)) {
            return new SpannableStringBuilder("");
        }

        Set<String> elementSet = new HashSet<>();

        // <rf> ranges become MyStyleSpan; <p> is dropped and </p> becomes a newline before
        // parsing. Each marker offset is the length of the parsed text before it, so other tags
        // and entities before a range do not shift it.
        String o = content.replaceAll("<rf>|</rf>", "\uFEFF");
        o = o.replaceAll("<p>", "");
        o = o.replaceAll("</p>", "\n");
        // 作用是为了将单词和词组高亮
        int index = 0;
        int size = o.length();
        MyStyleSpan foregroundColorSpan = null;
        LinkedList<MyStyleSpan> spans = new LinkedList<>();
        for (; index < size; index++) {
            String sub = String.valueOf(o.charAt(index));
            if (sub.equals("\uFEFF")) {
                int at = Html.fromHtml(o.substring(0, index).replaceAll("\\ufeff", "")).length();
                if (foregroundColorSpan == null) {
                    int color = ResourceUtils.getColor(highLightColor);
                    foregroundColorSpan = new MyStyleSpan(color, at, 0);
                } else {
                    foregroundColorSpan.end = at;
                    spans.add(foregroundColorSpan);
                    foregroundColorSpan = null;
                }
            }
        }
        o = o.replaceAll("\\ufeff", "");
        CharSequence result = null;
        try {
            result = Html.fromHtml(o);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (result != null) {
            sb.append(result);
            int length = result.length();
            StyleSpan[] styleSpans = sb.getSpans(0, length, StyleSpan.class);
            for (StyleSpan styleSpan : styleSpans) {
                int start = sb.getSpanStart(styleSpan);
                int end = sb.getSpanEnd(styleSpan);
                // Both branches colour only runs that include bold; non-bold styled runs keep
                // their style and are still collected below.
                if (isBoldToForeColor) {
                    int style = styleSpan.getStyle();
                    if (((style & Typeface.BOLD) != 0)) {
                        sb.removeSpan(styleSpan);
                        sb.setSpan(new InnateForegroundColorSpan(ResourceUtils.getColor(highLightColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                } else {
                    int style = styleSpan.getStyle();
                    if (((style & Typeface.BOLD) != 0)) {
                        sb.setSpan(new InnateForegroundColorSpan(ResourceUtils.getColor(highLightColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                // Offsets from the parsed text are applied to the parsed text itself, so the
                // substring names the styled text. The
                // collected texts go to buildSpannedText as phrases, so bold phrases become single
                // click ranges.
                String origin = sb.toString();
                String elementStr = origin.substring(start, end);
                elementSet.add(elementStr);
            }
        }

        // The MyStyleSpan objects carry offsets into the parsed text, so they are attached only
        // now that sb holds it; an opening marker with no closing one never reached spans.
        for (MyStyleSpan s : spans) {
            sb.setSpan(s, s.start, s.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // An empty except set makes every range clickable when clickable is true, and setColor
        // false means highLightColor is not applied again here.
        CharSequence charSequence = buildSpannedText(sb, elementSet, highLightColor, clickable, false, Collections.emptySet(), false);
        return SpannableStringBuilder.valueOf(charSequence);
    }

    /**
     * 返回有点击事件的句子
     *
     * @param content   内容
     * @param clickable 是否有点击事件
     * @param underline 是否有下划线
     * @return spannableStringBuilder
     */
    public static SpannableStringBuilder buildUnderlinedClickable(String content, boolean clickable, boolean underline) {
        if (TextUtils.isEmpty(content)) {
            return new SpannableStringBuilder("");
        }
        CharSequence result = null;
        try {
            result = Html.fromHtml(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        Set<String> clickWords = new HashSet<>();
        if (result != null) {
            sb.append(result);
            int length = result.length();
            StyleSpan[] styleSpans = sb.getSpans(0, length, StyleSpan.class);
            // Every StyleSpan is kept; bold runs also get an UnderlineSpan when underline is true.
            // Each styled run's text goes into clickWords, which buildSpannedText uses as its
            // except set, so single styled words get no ClickSpan while all other words do when
            // clickable is true.
            for (StyleSpan styleSpan : styleSpans) {
                int start = sb.getSpanStart(styleSpan);
                int end = sb.getSpanEnd(styleSpan);
                int style = styleSpan.getStyle();
                if (underline && ((style & Typeface.BOLD) != 0)) {
                    sb.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                clickWords.add(sb.subSequence(start, end).toString());
            }
        }
        // drawUnderLine true here only means ClickSpan leaves the paint's underline setting as it
        // is.
        return buildSpannedText(sb, null, R.color.app_color_green, clickable,
                false, clickWords, true);
    }

    /**
     * Builds with isBoldToForeColor true, so bold runs lose their weight and show selectColor, a
     * colour resource, then sets the result on the view.
     */
    public static void setClickableHighlightText(TextView textView, String text, int selectColor, boolean
            clickable) {
        SpannableStringBuilder spannableStringBuilder =
                buildClickableHighlight(text, selectColor, clickable, true);
        textView.setText(spannableStringBuilder);
    }

    /**
     * Marks <rf> ranges with MyStyleSpan and colours styled HTML runs with SentenceColorSpan,
     * keeping their style. The styled texts become phrases for setHighlightText, which colours
     * nothing here. Each marker offset is the length of the parsed text before it, so other
     * markup before a range does not shift it.
     */
    public static void setHighlightedClickable(TextView mTvText, String o, int spanColor, boolean clickble) {
        if (TextUtils.isEmpty(o) || mTvText == null) {
            return;
        }
        Set<String> elementSet = new HashSet<>();

        String dataString = o.replaceAll("<rf>|</rf>", "\uFEFF");
        int index = 0;
        int size = dataString.length();
        MyStyleSpan foregroundColorSpan = null;
        LinkedList<MyStyleSpan> spans = new LinkedList<>();
        for (; index < size; index++) {
            String sub = String.valueOf(dataString.charAt(index));
            if (sub.equals("\uFEFF")) {
                int at = Html.fromHtml(dataString.substring(0, index).replaceAll("\\ufeff", "")).length();
                if (foregroundColorSpan == null) {
                    // Unlike buildClickableHighlight, the colour resource is resolved through the
                    // view's resources, and <p> tags are not rewritten before parsing.
                    int color = mTvText.getResources().getColor(spanColor);
                    foregroundColorSpan = new MyStyleSpan(color, at, 0);
                } else {
                    foregroundColorSpan.end = at;
                    spans.add(foregroundColorSpan);
                    foregroundColorSpan = null;
                }
            }
        }
        dataString = dataString.replaceAll("\\ufeff", "");

        CharSequence result = null;
        try {
            result = Html.fromHtml(dataString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (result != null) {
            sb.append(result);
            int length = result.length();
            StyleSpan[] styleSpans = sb.getSpans(0, length, StyleSpan.class);
            for (StyleSpan styleSpan : styleSpans) {
                int start = sb.getSpanStart(styleSpan);
                int end = sb.getSpanEnd(styleSpan);
                sb.setSpan(new SentenceColorSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                String origin = sb.toString();
                elementSet.add(origin.substring(start, end));
            }
        }
        for (MyStyleSpan s : spans) {
            sb.setSpan(s, s.start, s.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // setHighlightText passes a null except text, so every word and every collected phrase
        // containing a space becomes clickable when clickble is true.
        setHighlightText(mTvText, sb, elementSet, spanColor, clickble, false);
    }

    /**
     * Follows buildClickableHighlight step for step and also gives each space-separated word of
     * every styled run its own PaddedBackgroundSpan with bgColor, radius and the four paddings, so
     * the backgrounds break at the spaces instead of covering them.
     */
    public static SpannableStringBuilder buildPaddedHighlight(String content, int highLightColor,
                                                              boolean clickable, boolean isBoldToForeColor,
                                                              int left, int top, int right, int bottom,
                                                              @ColorInt int bgColor, int radius) {
        if (TextUtils.isEmpty(content)) {
            return new SpannableStringBuilder("");
        }

        Set<String> elementSet = new HashSet<>();

        String o = content.replaceAll("<rf>|</rf>", "\uFEFF");
        o = o.replaceAll("<p>", "");
        o = o.replaceAll("</p>", "\n");
        // 作用是为了将单词和词组高亮
        int index = 0;
        int size = o.length();
        MyStyleSpan foregroundColorSpan = null;
        LinkedList<MyStyleSpan> spans = new LinkedList<>();
        for (; index < size; index++) {
            String sub = String.valueOf(o.charAt(index));
            if (sub.equals("\uFEFF")) {
                int at = Html.fromHtml(o.substring(0, index).replaceAll("\\ufeff", "")).length();
                if (foregroundColorSpan == null) {
                    int color = ResourceUtils.getColor(highLightColor);
                    foregroundColorSpan = new MyStyleSpan(color, at, 0);
                } else {
                    foregroundColorSpan.end = at;
                    spans.add(foregroundColorSpan);
                    foregroundColorSpan = null;
                }
            }
        }
        o = o.replaceAll("\\ufeff", "");
        CharSequence result = null;
        try {
            result = Html.fromHtml(o);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (result != null) {
            sb.append(result);
            int length = result.length();
            StyleSpan[] styleSpans = sb.getSpans(0, length, StyleSpan.class);
            for (StyleSpan styleSpan : styleSpans) {
                int start = sb.getSpanStart(styleSpan);
                int end = sb.getSpanEnd(styleSpan);
                if (isBoldToForeColor) {
                    int style = styleSpan.getStyle();
                    if (((style & Typeface.BOLD) != 0)) {
                        sb.removeSpan(styleSpan);
                        sb.setSpan(new InnateForegroundColorSpan(ResourceUtils.getColor(highLightColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                } else {
                    int style = styleSpan.getStyle();
                    if (((style & Typeface.BOLD) != 0)) {
                        sb.setSpan(new InnateForegroundColorSpan(ResourceUtils.getColor(highLightColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                String origin = sb.toString();
                String elementStr = origin.substring(start, end);
                // indexOf from the running offset locates each piece inside the run, so a repeated
                // word gets its own position. Example: run "take off" at start 10 yields spans 10
                // to 14 and 15 to 18.
                String[] wordStrs = elementStr.split(" ");
                int offset = 0;
                for (String ss : wordStrs) {
                    offset = elementStr.indexOf(ss, offset);
                    sb.setSpan(new PaddedBackgroundSpan(bgColor, radius, left, top, right, bottom), start + offset, start + offset + ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    offset += ss.length();
                }
                elementSet.add(elementStr);
            }
        }
        for (MyStyleSpan s : spans) {
            sb.setSpan(s, s.start, s.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        CharSequence charSequence = buildSpannedText(sb, elementSet, highLightColor, clickable, false, Collections.emptySet(), false);
        return SpannableStringBuilder.valueOf(charSequence);
    }

    /**
     * Parses HTML, strips every StyleSpan and puts BoldUnderlineSpans over merged ranges instead:
     * ranges sorted by start are joined when the next begins at the current end or one character
     * later, such as after a separating space. Example: (0,4), (5,8), (12,15) become (0,8) and
     * (12,15). The styled texts are then excluded from clicking by buildSpannedText.
     */
    public static SpannableStringBuilder mergeAdjacentStyleSpans(String content) {
        if (TextUtils.isEmpty(content)) {
            return new SpannableStringBuilder("");
        }
        CharSequence result = null;
        try {
            result = Html.fromHtml(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        Set<String> elementSet = new HashSet<>();
        if (result != null) {
            sb.append(result);
            int length = result.length();
            StyleSpan[] spans = sb.getSpans(0, length, StyleSpan.class);
            List<SpanRange> spanRanges = new ArrayList<>();
            for (StyleSpan span : spans) {
                int start = sb.getSpanStart(span);
                int end = sb.getSpanEnd(span);
                spanRanges.add(new SpanRange(span, start, end));
                sb.removeSpan(span);
                // Removing the span leaves the characters as they are, so the text read here still
                // belongs to the recorded range.
                elementSet.add(sb.subSequence(start, end).toString());
            }
            Collections.sort(spanRanges);

            // -1 in both values marks that no range is open yet.
            int mergeStart = -1, mergeEnd = -1;
            int size = spanRanges.size();
            for (int i = 0; i < size; i++) {
                SpanRange currentRange = spanRanges.get(i);
                if (mergeStart == -1 && mergeEnd == -1) {
                    mergeStart = currentRange.start;
                    mergeEnd = currentRange.end;
                } else {
                    // 合并相邻的 Span 范围
                    if (mergeEnd == currentRange.start || mergeEnd + 1 == currentRange.start) {
                        mergeEnd = currentRange.end;
                    } else {
                        sb.setSpan(new BoldUnderlineSpan(), mergeStart, mergeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mergeStart = currentRange.start;
                        mergeEnd = currentRange.end;
                    }
                }
                // The last range never meets a later one that would close it, so it is flushed
                // here.
                if (i == size - 1) {
                    if (mergeStart != -1 && mergeEnd != -1) {
                        sb.setSpan(new BoldUnderlineSpan(), mergeStart, mergeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }

        return buildSpannedText(sb, null, R.color.app_color_green, true, false, elementSet, true);
    }

    public static List<SegmentInfo> collectMarkRanges(String content, int type) {
        LinkedList<SegmentInfo> list = new LinkedList<>();
        // 作用是为了将单词和词组高亮
        int flag = 0;
        int index = 0;
        int size = content.length();
        SegmentInfo segmentInfo = null;
        for (; index < size; index++) {
            String sub = String.valueOf(content.charAt(index));
            if (sub.equals("\uFEFF")) {
                if (segmentInfo == null) {
                    segmentInfo = new SegmentInfo(type, index - flag, 0);
                } else {
                    segmentInfo.end = index - flag;
                    list.add(segmentInfo);
                    segmentInfo = null;
                }
                /* 每遇到一个标记字符就将 flag 加 1，用当前索引减去 flag 得到去掉标记字符后的位置 */
                flag++;
            }
        }
        return list;
    }

    /**
     * 高亮并可点击的文本
     * @param o             原始文本
     * @param replacePhrase 需要高亮的词组
     * @param color         高亮颜色，R.color 资源
     * @param clickble      是否可以点击
     * @param setColor      是否给词组设置高亮颜色
     * @param exceptStr     不需要有点击事件的词组
     * @param drawUnderLine 可点击的单词是否绘制下划线
     * @return 设置好 span 的文本
     */
    public static SpannableStringBuilder buildSpannedText(CharSequence o, Set<String> replacePhrase, int color,
                                                          boolean clickble, boolean setColor, Set<String> exceptStr, boolean drawUnderLine) {
        if (o == null || o.length() == 0) {
            return new SpannableStringBuilder("");
        }
        // valueOf returns o itself when it already is a SpannableStringBuilder, so the spans below
        // are added to the caller's builder.
        SpannableStringBuilder sb = SpannableStringBuilder.valueOf(o);

        // 单词高亮，先找出所有的单词的坐标
        List<Pair<Integer, Integer>> wordRanges = findWordRanges(sb.toString());
        List<Pair<Integer, Integer>> phraseRanges = findPhraseRanges(sb.toString(), replacePhrase);
        // Words inside a found phrase give way to the phrase range, so a phrase gets one ClickSpan
        // and one colour span instead of one per word.
        List<Pair<Integer, Integer>> optimizedRange = mergePhraseIndexes(wordRanges, phraseRanges);
        int length = optimizedRange.size();
        for (int i = 0; i < length; i++) {
            Pair<Integer, Integer> posPair = optimizedRange.get(i);
            int start = posPair.first;
            int end = posPair.second;
            String span = sb.subSequence(start, end).toString();
            // exceptStr must not be null when clickble is true; exclusion compares the exact range
            // text, case-sensitively.
            if (clickble && !exceptStr.contains(span)) {
                sb.setSpan(new ClickSpan(drawUnderLine), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // replacePhrase must not be null when setColor is true. A range is coloured when its
            // text or its lower-cased text is in the set, so "Go" matches an entry "go", but "go"
            // does not match "Go".
            if (setColor && (replacePhrase.contains(span) || replacePhrase.contains(span.toLowerCase()))) {
                sb.setSpan(new InnateForegroundColorSpan(ResourceUtils.getColor(color)),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }

        return sb;
    }


    /**
     * Scans once and returns [start, end) for each word of isWordChar characters. A word cannot
     * begin with an apostrophe or a hyphen, and one trailing apostrophe is trimmed while inner
     * ones stay. Example: "don't dogs' x" gives (0,5) "don't", (6,10) "dogs" and (12,13) "x".
     */
    public static List<Pair<Integer, Integer>> findWordRanges(String str) {
        // 返回的单词在句子里的坐标
        List<Pair<Integer, Integer>> wordRanges = new ArrayList<>();

        boolean inWord = false;
        int wordStart = 0;
        int wordEnd = 0;
        int apostrophePos = -1;
        int len = str.length();
        for (int i = 0; i < len; i++) {
            char c = str.charAt(i);
            boolean isWordChar = isWordChar(c);
            boolean success = isWordChar;

            if (isWordChar) {    // 在单词内部
                if (inWord) {   // 第二个字符开始
                    if (c == '\'') {
                        apostrophePos = i;  // apostrophePos 是一个记录撇号位置的变量
                    }
                    wordEnd++;
                } else {    // 单词的开头
                    if (c == '\'' || c == '-') {
                        success = false;
                    } else {
                        wordEnd = i + 1;
                        wordStart = i;
                    }
                }
            } else {    // 不是单词
                success = false;
            }
            // Forcing a stop on the last character flushes a word that runs to the end; wordEnd
            // was already advanced for that character, so it is included.
            if (i == len - 1) {
                success = false;
            }
            // The last recorded apostrophe sits at wordEnd - 1 only when it was the final
            // character taken into the word, so only a trailing apostrophe is cut.
            if (!success && (apostrophePos == (wordEnd - 1))) {
                wordEnd--;
                apostrophePos = -1;
            }
            if (!success && wordEnd > wordStart) {
                wordRanges.add(new Pair<>(wordStart, wordEnd));
                inWord = false;
                // Both bounds move to the current index, so the next word start is detected afresh
                // and the wordEnd > wordStart test adds no empty range.
                wordStart = wordEnd = i;
            } else {
                inWord = success;
            }
        }
        return wordRanges;
    }

    /**
     * Only entries containing a space are searched; single words are left to findWordRanges.
     * Matching is case-sensitive and moves one character past each hit, so overlapping occurrences
     * are all reported. Example: "ha ha ha" with "ha ha" gives (0,5) and (3,8). A null or empty
     * set gives an empty list.
     */
    public static List<Pair<Integer, Integer>> findPhraseRanges(String text, Set<String> needReplacePhrase) {
        // 返回的是要高亮的词组在文中的坐标
        List<Pair<Integer, Integer>> phraseRanges = new ArrayList<>();

        if (needReplacePhrase == null || needReplacePhrase.size() == 0) {
            return phraseRanges;
        }

        for (String phrase : needReplacePhrase) {
            if (phrase == null || !phrase.contains(" ")) {
                continue;
            }
            boolean b = true;
            int startIndex = 0;
            while (b) {
                // 从文本中查找词组并在 phraseRanges 记录坐标
                startIndex = text.indexOf(phrase, startIndex);
                if (startIndex != -1) {
                    phraseRanges.add(new Pair<>(startIndex, startIndex + phrase.length()));
                    startIndex++;
                } else {
                    b = false;
                }
            }
        }
        return phraseRanges;
    }

    /**
     * Rebuilds correctWord character by character and colours the characters the user's input
     * matches in order, ignoring case, after *, _ and % are removed from it. A cursor walks the
     * input: a match colours and advances it, ? or ？ advances it without colouring, a mismatch
     * keeps it on the same input character. Example: "apple" against "a*pe" colours positions 0, 1
     * and 4. userInput must not be null.
     */
    public static SpannableStringBuilder highlightMatchingChars(String correctWord, String userInput) {
        String userBuildWordFilter = userInput.replaceAll("\\*|\\_|\\%", "");
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (correctWord != null && correctWord.length() > 0) {
            int size = correctWord.length();
            int length = userBuildWordFilter.length();
            int index = 0;
            for (int i = 0; i < size; i++) {
                String word = String.valueOf(correctWord.charAt(i));
                sb.append(word);
                if (index < length) {
                    String buildChar = String.valueOf(userBuildWordFilter.charAt(index));
                    if (word.equalsIgnoreCase(buildChar)) {
                        index++;
                        sb.setSpan(new InnateForegroundColorSpan(ResourceUtils.getColor(R.color.color_7d62e3)), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if ("?".equals(buildChar) || "？".equals(buildChar)) {
                        index++;
                    }
                }
            }

        }
        return sb;
    }

    /**
     * Accepts ASCII letters, apostrophe, hyphen and the ranges 'à' to 'ö' (U+00E0 to U+00F6) and
     * 'ù' to 'û' (U+00F9 to U+00FB).
     */
    public static boolean isWordChar(char ch) {
        if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')) {
            return true;
        }
        if (ch == '\'') {
            return true;
        }
        if (ch == '-') {
            return true;
        }
        if (ch >= 'à' && ch <= 'ö') {
            return true;
        }
        return ch >= 'ù' && ch <= 'û';
    }

    /**
     * Uses the color_7d62e3 resource with clicking and phrase colouring both on.
     */
    public static void setHighlightTextDefault(TextView mTvText, CharSequence o, Set<String> replaceColorText) {
        setHighlightText(mTvText, o, replaceColorText, R.color.color_7d62e3, true, true);
    }

    /**
     * Delegates with no excluded text, so every range is clickable when clickble is true;
     * highLight becomes buildSpannedText's setColor, and the ClickSpans draw no underline.
     */
    public static void setHighlightText(TextView mTvText, CharSequence o,
                                        Set<String> replaceColorText,
                                        int spanColor, boolean clickble,
                                        boolean highLight) {
        setHighlightTextExcept(mTvText, o, replaceColorText, spanColor, clickble, highLight, null);
    }

    /**
     * Builds a vertical colour-int gradient from y = ascent - top to y = descent - ascent of the
     * paint's font metrics, clamped outside that band, after switching font padding off, then
     * invalidates so the view redraws.
     */
    public static void applyFontGradient(TextView textView, int startColor, int endColor) {
        textView.setIncludeFontPadding(false);
        TextPaint tp = textView.getPaint();
        Paint.FontMetrics fm = tp.getFontMetrics();
        LinearGradient lg = new LinearGradient(0, fm.ascent - fm.top, 0,
                fm.descent - fm.ascent, startColor, endColor, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(lg);
        textView.invalidate();
    }


    /**
     * Reads the measured size at call time, unlike postGradientRes, so call it after the view has
     * been measured; start and end are colour resources.
     */
    public static void applyGradient(TextView textView, int start, int end) {
        LinearGradient shader = new LinearGradient(textView.getMeasuredWidth(),
                0f, 0f,
                textView.getMeasuredHeight(),
                ResourceUtils.getColor(start),
                ResourceUtils.getColor(end),
                Shader.TileMode.CLAMP);
        textView.getPaint().setShader(shader);
        textView.invalidate();
    }

    /**
     * Same as htmlToSpannable without the title image, so nightMode has no effect.
     */
    public static SpannableStringBuilder htmlToSpannablePlain(String content, boolean click) {
        return htmlToSpannable(content, click, false, false);
    }

    /**
     * Pairs a StyleSpan with the offsets recorded before it was removed and orders by start only;
     * Collections.sort is stable, so equal starts keep their getSpans order.
     */
    public static class SpanRange implements Comparable<SpanRange> {
        public StyleSpan span;
        public int start;
        public int end;

        public SpanRange(StyleSpan span, int start, int end) {
            this.span = span;
            this.start = start;
            this.end = end;
        }

        @Override
        public int compareTo(SpanRange other) {
            return Integer.compare(this.start, other.start);
        }
    }


    /**
     * drawLine false makes the span suppress underlines; true leaves the paint's underline setting
     * unchanged.
     */
    public static ClickableSpan createClickSpan(boolean drawLine) {
        return new ClickSpan(drawLine);
    }
}
