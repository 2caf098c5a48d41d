/*
 * Draws a word-spelling answer area. Each character of the target word gets an underlined slot,
 * and the slots wrap into centred rows. The letters typed so far are drawn in their slots: in the
 * normal colour when they match and in the error colour when they don't. onMeasure calls
 * calculateRows, which stores the width, slots per row and row count that drawing then reads, so a
 * layout pass must run before anything is drawn. Characters outside the allowed letter, digit and
 * punctuation set are shown as fixed text without an underline and are skipped when indexing the
 * typed string. Each draw rebuilds typedText and reports progress, and once every slot is filled
 * it also reports the result to the WritingListener.
 */
package com.zenritec.recite.ui.learnnew.question.widget.spell;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.FontManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class WordSpellShowView extends View {
    /**
     * All sizes below are pixel values from ScreenUtils2.dp2px and feed the layout formulas in
     * onMeasure and both draw methods.
     */
    public final int textSize = ScreenUtils2.dp2px(28f);

    public final int charSpacing = ScreenUtils2.dp2px(8f); //字符间距

    public final int lineSpacing = ScreenUtils2.dp2px(11.5f); //行间距

    public final int topMargin = ScreenUtils2.dp2px(15f);

    public final int minHeight = ScreenUtils2.dp2px(40f);

    public final int lineStrokeWidth = ScreenUtils2.dp2px(1.5f); //线条粗细

    public final int charWidth = ScreenUtils2.dp2px(19f); //单字符宽度

    public final int underlineOffset = ScreenUtils2.dp2px(10f); //线与字符间距

    /**
     * Not final: the theme setters overwrite this and underlineColorRes, and setWord and the draws
     * read them back, so a chosen theme survives later setWord calls.
     */
    public int textColorRes = R.color.fast_learn_word_color; //文字颜色

    public final int altColorRes = R.color.color_1b1c2b;

    public final int errorColorRes = R.color.colo_fa645f;

    public int underlineColorRes = R.color.spell_meaning_under_line; //线条颜色

    public final int dividerColorRes = R.color.color_e0e0e0;

    public Paint textPaint; //字符画笔

    public Paint linePaint; //横线画笔

    public int viewWidth; //控件宽度
    /**
     * Picks the colour of matching letters and separators: 0 uses textColorRes, 1 uses
     * color_1b1c2b, and any other value leaves textPaint with whatever colour it last had.
     */
    public int colorMode;
    /**
     * Font metrics bottom minus top, set once in the constructor; it is the first term of every
     * row's Y position and of the measured height.
     */
    public float lineHeight; //文字行高
    public int rowCount; //需要显示的行数

    public int charsPerRow; //每行可显示的字符数

    public String targetWord;//目标单词

    /**
     * Holds only the letters typed by the user, without the target's separator characters, so
     * target index i maps to i minus the separators before it.
     */
    public String currentWord;//当前单词

    /**
     * Rebuilt on each drawSpelling: the typed letters with the target's separators put back in
     * place, so it can be compared with targetWord character for character.
     */
    public StringBuilder typedText; //已输入内容

    public WritingListener writingListener;

    public interface WritingListener {
        void onResult(boolean isCorrect);

        /**
         * Only called when the typed content spans more than one row; drawSpelling explains how
         * the value is derived.
         */
        void onProgress(int px); //回调已输入内容最后一行的Y轴位置(px)
    }

    /**
     * Turns every three-dot run into the single ellipsis character, which is outside isSeparator's
     * allowed set, so it shows as fixed text instead of three slots; word must not be null.
     */
    public String replaceEllipsis(String word) {
        if (word.contains("...")) {
            word = word.replace("...", "…");
        }
        return word;
    }

    public WordSpellShowView(@NonNull Context context) {
        this(context, null);
    }

    public WordSpellShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordSpellShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(textColorRes));
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        Typeface typeface = FontManager.getInstance().getDayFont();
        textPaint.setTypeface(typeface);

        // 初始化线条画笔
        linePaint = new Paint();
        linePaint.setColor(getResources().getColor(underlineColorRes));
        linePaint.setStrokeWidth(lineStrokeWidth);
        // Measured after the text size and typeface are set, since the metrics depend on both;
        // changing either changes lineHeight and so every row height.
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        lineHeight = fontMetrics.bottom - fontMetrics.top;
    }

    public void setWritingListener(WritingListener writingListener) {
        this.writingListener = writingListener;
    }

    /**
     * Each theme setter pushes the new colours into both paints, because linePaint keeps its
     * colour until it is set again.
     */
    public void setWhiteTheme() {
        textColorRes = R.color.white;
        underlineColorRes = R.color.color_26ffffff;
        textPaint.setColor(getResources().getColor(textColorRes));
        linePaint.setColor(getResources().getColor(underlineColorRes));
        invalidate();
    }

    /**
     * Re-applies the theme colours because the last draw may have left textPaint in the error
     * colour. Rows are not recomputed here; they come from calculateRows in onMeasure.
     */
    public void setWord(String word, String currentWord) {
        this.targetWord = replaceEllipsis(word);
        this.currentWord = currentWord;
        textPaint.setColor(getResources().getColor(textColorRes));
        linePaint.setColor(getResources().getColor(underlineColorRes));
        invalidate();
    }

    public void setDefaultTheme() {
        textColorRes = R.color.fast_learn_word_color;
        underlineColorRes = R.color.spell_meaning_under_line;
        textPaint.setColor(getResources().getColor(textColorRes));
        linePaint.setColor(getResources().getColor(underlineColorRes));
        invalidate();
    }

    /**
     * Unlike the other theme setters this does not call invalidate, so the new colours appear on
     * the next draw.
     */
    public void setLightTheme(){
        textColorRes = R.color.color_text_title_main_light;
        underlineColorRes = R.color.spell_meaning_under_line_light;
        textPaint.setColor(getResources().getColor(textColorRes));
        linePaint.setColor(getResources().getColor(underlineColorRes));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSpelling(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 计算实际需要的高度
        int rows = calculateRows(MeasureSpec.getSize(widthMeasureSpec));
        int height = 0;
        if (rows > 0) {
            // Each row is text height plus the gap to the underline plus its stroke, rounded up,
            // with lineSpacing only between rows: a row of 50 and spacing 23 give, for 2 rows,
            // 50*2 + 23 = 123. The draw methods use the same row pitch for their Y positions.
            height = (int) Math.ceil(lineHeight + underlineOffset + lineStrokeWidth) * rows + lineSpacing * (rows - 1);
        }
        // The width is the spec size in any measure mode, and the height comes only from the row
        // count; no target word gives height 0.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    // 按已输入内容逐字绘制，与目标单词不符的字符标为错误颜色
    public final void drawTypedText(Canvas canvas) {
        // Draws only when typedText, as last rebuilt by drawSpelling, is exactly as long as the
        // target, so every slot has a character to compare.
        if (rowCount <= 0 || TextUtils.isEmpty(targetWord) || TextUtils.isEmpty(typedText) || typedText.length() != targetWord.length()) return;

        for (int row = 0; row < rowCount; row++) {
            int chars = Math.min(charsPerRow, targetWord.length() - row * charsPerRow);
            for (int i = 0; i < chars; i++) {

                float horizontalSpace = i == 0 ? 0 : charSpacing;

                float verticalSpace = row == 0 ? 0 : lineSpacing;

                float startX = (viewWidth - (chars * charWidth + (chars - 1) * charSpacing)) / 2 + (charWidth + horizontalSpace) * i;

                // 计算横线Y坐标
                float baseY = lineHeight * (row + 1) + underlineOffset * (row + 1) + lineStrokeWidth * row + verticalSpace * row;

                float textY = lineHeight * (row + 1) + (lineStrokeWidth + underlineOffset + verticalSpace) * row;

                int currentIndex = row * charsPerRow + i;

                if (!TextUtils.isEmpty(typedText) && currentIndex < typedText.length()) {
                    if (typedText.charAt(currentIndex) == targetWord.charAt(currentIndex)) {
                        if (colorMode == 0)
                            textPaint.setColor(getResources().getColor(textColorRes));
                        else if (colorMode == 1)
                            textPaint.setColor(getResources().getColor(R.color.color_1b1c2b));
                    } else {
                        textPaint.setColor(getResources().getColor(errorColorRes));
                    }
                    int middleX = (int) (startX + (charWidth - textPaint.measureText(String.valueOf(typedText.charAt(currentIndex)))) / 2f);
                    canvas.drawText(String.valueOf(typedText.charAt(currentIndex)), middleX, textY, textPaint);
                }
                if (!isSeparator(String.valueOf(targetWord.charAt(currentIndex)))) {
                    canvas.drawLine(startX, baseY, startX + charWidth, baseY, linePaint);
                }
            }
        }
    }

    /**
     * currentIndex counts target characters while space counts separators met so far, so
     * currentIndex - space is the matching position in currentWord.
     */
    public final void drawSpelling(Canvas canvas) {
        // rowCount stays 0 until onMeasure has run with a target set, so nothing is drawn and no
        // callback fires before layout.
        if (rowCount <= 0 || TextUtils.isEmpty(targetWord)) return;

        typedText = new StringBuilder();
        int space = 0;
        // 分行绘制
        for (int row = 0; row < rowCount; row++) {
            // The last row holds the remainder: a 10-character word at 4 per row draws rows of 4,
            // 4 and 2.
            int chars = Math.min(charsPerRow, targetWord.length() - row * charsPerRow);
            for (int i = 0; i < chars; i++) {

                float horizontalSpace = i == 0 ? 0 : charSpacing;

                float verticalSpace = row == 0 ? 0 : lineSpacing;

                // Centres the row: with viewWidth 100, charWidth 19, charSpacing 8 and 3 slots the
                // row is 73 wide, the integer offset is (100-73)/2 = 13, and slot 1 starts at 13 +
                // 27 = 40.
                float startX = (viewWidth - (chars * charWidth + (chars - 1) * charSpacing)) / 2 + (charWidth + horizontalSpace) * i;

                // 计算横线Y坐标
                float baseY = lineHeight * (row + 1) + underlineOffset * (row + 1) + lineStrokeWidth * row + verticalSpace * row;

                // Text baseline of the row; the underline at baseY sits exactly underlineOffset
                // below it, and each later row lies lineHeight plus stroke, offset and lineSpacing
                // further down.
                float textY = lineHeight * (row + 1) + (lineStrokeWidth + underlineOffset + verticalSpace) * row;

                int currentIndex = row * charsPerRow + i;

                boolean isSeparator = isSeparator(String.valueOf(targetWord.charAt(currentIndex)));

                // A separator is drawn from the target itself, with no underline. It joins
                // typedText once the letters before it are typed: for target "ice cream" and
                // currentWord "ice", index 3 has space 0 and 3 <= 3 appends the blank; with "ic"
                // it does not. A leading separator is always appended, since 0 <= 0.
                if (isSeparator) {
                    if (colorMode == 0)
                        textPaint.setColor(getResources().getColor(textColorRes));  //选中字体需要替换为单词原来的颜色
                    else if (colorMode == 1)
                        textPaint.setColor(getResources().getColor(R.color.color_1b1c2b));
                    int middleX = (int) (startX + (charWidth - textPaint.measureText(String.valueOf(targetWord.charAt(currentIndex)))) / 2f);
                    canvas.drawText(String.valueOf(targetWord.charAt(currentIndex)), middleX, textY, textPaint);
                    if (currentIndex - space <= (currentWord == null ? 0 : currentWord.length()))//隐藏符号后，输入字符串需要手动添上符号字符以比较对错
                        typedText.append(targetWord.charAt(currentIndex));
                    space++;
                } else {
                    // Slots past the typed letters stay empty but still get their underline below.
                    if (!TextUtils.isEmpty(currentWord) && currentIndex - space < currentWord.length()) {
                        if (currentWord.charAt(currentIndex - space) == targetWord.charAt(currentIndex)) {
                            if (colorMode == 0)
                                textPaint.setColor(getResources().getColor(textColorRes));
                            else if (colorMode == 1)
                                textPaint.setColor(getResources().getColor(R.color.color_1b1c2b));
                        } else {
                            // A typed letter differing from the target at this slot is drawn in
                            // the error colour, whatever colorMode is.
                            textPaint.setColor(getResources().getColor(errorColorRes));
                        }
                        int middleX = (int) (startX + (charWidth - textPaint.measureText(String.valueOf(currentWord.charAt(currentIndex - space)))) / 2f);
                        canvas.drawText(String.valueOf(currentWord.charAt(currentIndex - space)), middleX, textY, textPaint);
                        typedText.append(currentWord.charAt(currentIndex - space));
                    }
                    canvas.drawLine(startX, baseY, startX + charWidth, baseY, linePaint);
                }

            }
        }
        // typedRows counts separators too, since they are in typedText. The value is the baseY
        // formula for row typedRows - 2: with two rows it is lineHeight + underlineOffset, the
        // first row's underline.
        if (writingListener != null && !TextUtils.isEmpty(typedText)) {
            int typedRows = (int) Math.ceil(typedText.length() * 1.0 / charsPerRow);
            if (typedRows > 1) {
                int length = (int) Math.floor((lineHeight + underlineOffset) * (typedRows - 1) + (lineStrokeWidth + lineSpacing) * (typedRows - 2));
                writingListener.onProgress(length);
            }
        }

        //单词拼写回调
        boolean isCorrect;
        // Fires on every draw in which all slots are filled, not only the first; a match needs
        // every typed letter and every separator to equal the target.
        if (typedText.length() == targetWord.length()) {
            isCorrect = typedText.toString().equals(targetWord);
            if (writingListener != null) {
                writingListener.onResult(isCorrect);
            }
        }
    }

    /**
     * True when any character lies outside letters, digits, apostrophe and ! & , / = ? . -, so a
     * blank or the ellipsis character counts; an empty string gives false.
     */
    public boolean isSeparator(String s) { //字符串中含有字母、数字及常用符号以外的字符
        Pattern pattern = Pattern.compile("[^\\'!&,/=?.a-zA-Z0-9-]");
        Matcher matcher = pattern.matcher(s);
        return matcher.find();
    }

    /**
     * Records the width and the derived layout in the fields read by the draw methods and returns
     * the row count; with an empty target it returns 0 and leaves those fields unchanged.
     */
    public int calculateRows(int viewWidth) {
        if (TextUtils.isEmpty(targetWord)) return 0;

        this.viewWidth = viewWidth;
        // n slots fit when n*charWidth + (n-1)*charSpacing <= width. Adding one spacing to both
        // sides gives this floor: width 100 with 19 and 8 fits floor(108/27) = 4. Narrower than
        // one slot gives 0, and then no rows are laid out.
        this.charsPerRow = (int) Math.floor((viewWidth + charSpacing * 1.0) / (charWidth + charSpacing));
        if (charsPerRow <= 0) return this.rowCount = 0;
        // A 10-character word at 4 per row needs ceil(10 / 4) = 3 rows.
        return this.rowCount = (int) Math.ceil(targetWord.length() * 1.0 / charsPerRow);
    }

}
