/*
 * Estimates how text of a given size wraps into a fixed width. countWrappedLines and
 * countLinesLimited grow substrings one character at a time and measure each with
 * measureSubstringWidth, breaking purely by width with no regard for word boundaries.
 * measureLineCount instead hands the whole text to a DynamicLayout. Every measurement builds a
 * fresh paint that carries only the text size, so typeface and other style settings stay at their
 * defaults.
 */
package app.reading;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public class TextMeasureUtils {


    /**
     * Always returns 0.
     */
    public static int getDefaultLines() {
        return 0;
    }

    /**
     * Each pass grows a substring from begin until its measured width exceeds widthEachline,
     * counts one line, then restarts at the character that overflowed. begin grows by at least one per pass, so
     * the loop ends. Null or empty content gives 0.
     */
    public static int countWrappedLines(String content, float textSize, float widthEachline){
        if(TextUtils.isEmpty(content)){
            return 0;
        }
        int lineCount = 0;
        int begin = 0;
        int i = begin+1;
        while (begin < content.length()){
            i = begin+1;
            while (i<content.length()+1 && TextMeasureUtils.measureSubstringWidth(content, textSize, begin, i) <= widthEachline){
                i++;
            }
            lineCount ++;
            // If the rest of the text fits, i ends at length+1 and begin becomes length, which
            // ends the loop. If a single character is too wide on its own, i-1 equals begin and
            // Math.max still advances begin by one.
            begin = Math.max(i - 1, begin + 1);
        }
        return lineCount;
    }

    /**
     * Returns a character count, not a line count: for up to requireLineNum lines it adds how many
     * characters fit on each. A requireLineNum of 0 or less gives 0.
     */
    public static int countLinesLimited(String content, float textSize, float widthEachline, int requireLineNum){
        if(TextUtils.isEmpty(content)){
            return 0;
        }
        int begin = 0;
        int i = begin + 1;
        int count = 0;
        for(int lineNum = 0; lineNum < requireLineNum && begin < content.length(); lineNum++){
            i = begin + 1;
            while (i<content.length() + 1 && TextMeasureUtils.measureSubstringWidth(content, textSize, begin, i) <= widthEachline){
                i++;
                count ++;
            }
            begin = i;
        }
        return count;
    }

    public static float measureTextWidth(String text, float textFontSize) {
        Paint paint = new Paint();
        paint.setTextSize(textFontSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        // 返回文本宽度
        return paint.measureText(text);
    }

    /**
     * Measures the text from beginIndex inclusive to endIndex exclusive; indices outside the
     * string throw StringIndexOutOfBoundsException.
     */
    public static float measureSubstringWidth(String text, float textFontSize, int beginIndex, int endIndex) {
        Paint paint = new Paint();
        String substring = text.substring(beginIndex, endIndex);
        paint.setTextSize(textFontSize);
        Rect bounds = new Rect();
        paint.getTextBounds(substring, 0, substring.length(), bounds);

        // 返回文本宽度
        return paint.measureText(substring);
    }

    /**
     * 计算指定宽度的普通TextView，完成指定文字的显示需要的行数
     */
    public static int measureLineCount(CharSequence text, float textSize, float lineSpacingMultiplier, float lineSpacingExtra, int width) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSize);

        // The layout is built with includePad false and the given spacing values; width is in
        // pixels, and a negative width is rejected by Layout.
        DynamicLayout dynamicLayout = new DynamicLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);

        return dynamicLayout.getLineCount();
    }

}
