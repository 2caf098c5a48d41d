/*
 * TextView for a reading passage in which listed word segments are clickable. setWords builds a
 * SpannableString with one click span per segment. A click toggles that segment, recolors its text
 * with a single shared color span and records it as activeSegment. onDraw paints a rounded
 * background behind the active segment and, when enabled, dashed underlines under the other
 * underlined segments. Span clicks, drawing and resetSelection all share activeSegment and
 * spannableText.
 */
package com.zenritec.recite.widget.reader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ReaderTextView extends AppCompatTextView {

    // 可点击的文本片段列表
    private List<WordInfo> segments = new ArrayList<>();

    // 是否给文本片段设置可点击的span
    private boolean spanEnabled = true;

    // 文本可被点击状态的颜色
    private int highlightColor;

    // 选中高亮色
    private int selectedColor = Color.WHITE;

    /**
     * Dashed line paint for underlined segments that are not selected.
     */
    private Paint underlinePaint;

    /**
     * Fill paint for the rounded background behind the active segment.
     */
    private Paint highlightPaint;

    // 圆角半径
    private float cornerRadius;

    /**
     * Last clicked segment. Clicking another segment clears this one's selection, so clicks leave
     * at most one segment selected.
     */
    private WordInfo activeSegment;

    // 是否加虚线
    private boolean underlineEnabled = false;

    // 行间距
    private float lineSpacingPx;

    // 选中片段的文字颜色span
    private ForegroundColorSpan highlightSpan;

    private ReaderPageListener wordClickListener;

    private CharSequence plainText;

    /**
     * Mutated in place by the highlight methods, then passed back to setText to re-render.
     */
    private SpannableString spannableText;

    public ReaderTextView(Context context) {
        this(context, null);
    }

    public ReaderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only the segment's first line gets the background. The bottom is raised by lineSpacingPx so
     * the extra line spacing is not filled. It is drawn before the text so the glyphs sit on top.
     */
    private void drawActiveHighlight(Canvas canvas){
        if (activeSegment == null || !activeSegment.isSelected()) {
            return;
        }
        Layout layout = getLayout();
        int startLine = layout.getLineForOffset(activeSegment.getStart());
        float startX = layout.getPrimaryHorizontal(activeSegment.getStart());
        float endX = getEndX(layout, startLine, activeSegment.getEnd());

        Rect lineBounds = new Rect();
        layout.getLineBounds(startLine, lineBounds);
        RectF highlightRect = new RectF(startX, lineBounds.top, endX, lineBounds.bottom - lineSpacingPx);
        canvas.drawRoundRect(highlightRect, cornerRadius, cornerRadius, highlightPaint);
    }

    private float getEndX(Layout layout, int line, int end){
        if (layout.getLineForOffset(end) > line) {
            return layout.getLineRight(line);
        }
        return layout.getSecondaryHorizontal(end);
    }

    /**
     * 在未选中的标记片段的基线处画一条虚线
     * @param canvas
     */
    private void drawUnderlines(Canvas canvas){
        // Runs after the text is drawn. Each segment is underlined on its first line only, at the
        // baseline, and the selected one is skipped because it already has a background.
        if(!underlineEnabled){
            return;
        }

        Layout layout = getLayout();

        for (WordInfo segment : segments) {
            if(!segment.isUnderlined() || segment.isSelected()){
                continue;
            }
            int startLine = layout.getLineForOffset(segment.getStart());
            float startX = layout.getPrimaryHorizontal(segment.getStart());
            float endX = getEndX(layout, startLine, segment.getEnd());
            float y = layout.getLineBaseline(startLine);
            canvas.drawLine(startX, y, endX, y, underlinePaint);
        }
    }

    private void init(Context context){
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        highlightColor = getResources().getColor(R.color.color_ffc71c);

        underlinePaint = new Paint();
        // 抗锯齿
        underlinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // 线宽
        underlinePaint.setStrokeWidth(DensityUtils.dp2px(context, 2));
        // 颜色
        underlinePaint.setColor(highlightColor);
        // 传入虚实线图案
        DashPathEffect effect = new DashPathEffect(new float[]{DensityUtils.dp2px(context, 3), DensityUtils.dp2px(context, 2)}, 0);
        underlinePaint.setPathEffect(effect);

        // 背景画笔
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setColor(highlightColor);
        highlightPaint.setStyle(Paint.Style.FILL);
        cornerRadius = DensityUtils.dp2px(context, 2);

        // ClickableSpan clicks only arrive through a movement method. The same helper also gets
        // the word listener in setListener.
        setMovementMethod(EventBusHelper.getInstance());
        // The default tap highlight is hidden because the view draws its own rounded background.
        setHighlightColor(Color.TRANSPARENT);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setTextColor(context.getResources().getColor(R.color.color_333333));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        lineSpacingPx = DensityUtils.dp2px(context, 12);
        // The same pixel value is subtracted again in drawActiveHighlight.
        setLineSpacing(lineSpacingPx, 1.0f);
    }

    /**
     * One instance is created per segment. Each instance flips its own segment and keeps
     * activeSegment in step.
     */
    private class ClickableWordSpan extends ClickableSpan {

        private WordInfo segment;

        public ClickableWordSpan(WordInfo segment) {
            this.segment = segment;
        }

        @Override
        public void onClick(@NonNull View textView) {
            // For an unselected segment, the listener is told first and then the color span is
            // moved to it. For a selected one, the span is removed. Example: with A active,
            // clicking B colors B, selects B and deselects A. Clicking B again uncolors and
            // deselects it, but activeSegment stays B.
            if (!segment.isSelected()) {
                if(wordClickListener != null){
                    wordClickListener.onWordSelected(textView, segment, ReaderTextView.this.plainText.toString());
                }
                applyHighlight(segment.getStart(), segment.getEnd());
            } else {
                removeHighlight();
            }

            segment.setSelected(!segment.isSelected());
            if (activeSegment != segment) {
                if (activeSegment != null) {
                    activeSegment.setSelected(false);
                }
                activeSegment = segment;
            }
            // Reapplying the text re-renders the changed spans and triggers onDraw for the
            // background.
            setText(spannableText);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // 禁止超链接默认的下划线
        }
    }

    private void removeHighlight(){
        if(highlightSpan != null){
            spannableText.removeSpan(highlightSpan);
        }
    }

    private void applyHighlight(int start, int end){
        if(highlightSpan == null){
            // The span is one shared instance, and setSpan on an attached span moves it, so only
            // one range is ever colored.
            highlightSpan = new ForegroundColorSpan(selectedColor);
        }
        spannableText.setSpan(highlightSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void applySpans() {
        for (int i = 0; i < segments.size(); i++) {
            WordInfo segment = segments.get(i);
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either edge.
            spannableText.setSpan(new ClickableWordSpan(segment), segment.getStart(), segment.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }

    /**
     * Drops only the text color. activeSegment stays selected, so its background is still drawn.
     */
    public void refreshText(){
        if(spanEnabled){
            spannableText.removeSpan(highlightSpan);
        }
        setText(spannableText);
    }

    /**
     * Reports the dashed-underline flag set by setHighlightEnabled.
     */
    public boolean isHighlightEnabled(){
        return underlineEnabled;
    }

    /**
     * clear true deselects the active segment and removes the color. clear false marks it selected
     * again but does not restore the color span.
     */
    public void resetSelection(boolean clear){
        if(activeSegment != null){
            activeSegment.setSelected(!clear);
        }
        if(clear){
            removeHighlight();
        }
        setText(spannableText);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: background first, text on top, underlines last.
        drawActiveHighlight(canvas);
        super.onDraw(canvas);
        drawUnderlines(canvas);
    }

    public void setHighlightEnabled(boolean underlineEnabled){
        this.underlineEnabled = underlineEnabled;
    }

    /**
     * The listener is shared with the movement helper as well as the span clicks.
     */
    public void setListener(ReaderPageListener wordClickListener) {
        this.wordClickListener = wordClickListener;
        EventBusHelper.getInstance().setListener(this.wordClickListener);
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        // The word color is removed before the custom selection mode is installed.
        refreshText();
        super.setCustomSelectionActionModeCallback(actionModeCallback);
    }

    /**
     * Read only when setWords builds spans, so it affects the next setWords call.
     */
    public void setWordClickable(boolean spanEnabled) {
        this.spanEnabled = spanEnabled;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up in drawing.
     */
    public void setWords(List<WordInfo> wordList, String text){
        this.segments = wordList;
        this.plainText = text;
        // A fresh SpannableString starts with no spans, so the previous active segment is dropped.
        activeSegment = null;
        spannableText = new SpannableString(this.plainText);
        // setWordClickable must be called before setWords to take effect here. Segment offsets
        // must lie within text.
        if(spanEnabled){
            applySpans();
        }
        setText(spannableText);
    }
}
