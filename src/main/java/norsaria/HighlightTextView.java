/*
 * Draws a single word centred in a custom View and, while its pronunciation plays, animates
 * highlight backgrounds across the syllable parts marked by '|' in the syllable text. The three
 * play methods stop any current audio on the shared focus player and attach one of three listener
 * objects. Those listeners forward start and end events to the caller's callback, track
 * audioPlaying and swap paint colours. The resource and line paths drive one reused ValueAnimator
 * through the partState steps: fade in the first part, slide a block from part to part, then fade
 * the tail while the parts close up again. onMeasure splits the text and shrinks the font until
 * the word fits.
 */
package norsaria;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import animation.BezierInterpolator;
import app.question.PlanWord;
import app.player3.PlaybackCallback;
import app.recite.model.WordResource;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.FontManager;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.zenritec.recite.R;

import com.zenritec.recite.ui.learnnew.bean.SyllableTimePoint;

import java.util.List;

/**
 * Text and syllable strings are set through setTextAndSyllables or setTextWithPartTimes before a
 * play call; both clear the animation flags and request layout, and onMeasure then splits the text
 * and sizes the paint that onDraw uses.
 */
public class HighlightTextView extends View {
    public static final String TAG = "GreenBgTextView123";
    /**
     * Shared by startPartsAnimation and startHighlight; each assigns a new animator here, so
     * pause, resume and cancel act on whichever was created last.
     */
    public ValueAnimator animator;
    public String sourceText; //原始文本
    /**
     * Set by startPartsAnimation and cleared when the tail highlight ends or on reset; drawText
     * lays the word out as separate parts only while this, splitEnabled and shouldAnimate are all
     * true.
     */
    public boolean animating;// 启动动画标识
    /**
     * Cleared by splitParts and startHighlight when the text has fewer than two parts, and set
     * again when a play call goes ahead.
     */
    public boolean shouldAnimate = true;// 是否需要执行动画
    /**
     * Rewritten by every splitParts call: false when the text holds no '|', which also selects the
     * unsplit drawing branch.
     */
    public boolean splitEnabled = true;//是否分段显示
    /**
     * For example "ab|cde|fg"; setTextWithPartTimes also copies the spaces that follow each part
     * in the source text into that part.
     */
    public String syllableText; //包含了“|”的文本，显示动画用
    /**
     * Derived in splitParts, e.g. "ab|cde|fg" becomes "abcdefg"; its width is what onMeasure fits
     * and what drawText centres in the split layout.
     */
    public String displayText; //去掉“|”后的文本
    /**
     * Refilled by splitParts on each measure pass and at each animation start, so the indices the
     * animation holds refer to the latest split.
     */
    public String[] parts = null;//{ab,cde,fg}

    public Paint textPaint = null;
    /**
     * Used only by calculateHeight, so sizing outside layout leaves textPaint's size untouched.
     */
    public Paint measurePaint = null; // 用来测量文字占用宽度的paint

    public Paint highlightPaint = null;// 高亮颜色的画笔

    public int textColor;
    public int highlightColor;

    /**
     * Runs 0 to 300: in state 0 it fades in the first part's background and spreads the parts
     * apart, and in the tail highlight it falls back to 0, fading the tail and closing the gaps.
     */
    public int progress;// 动画进度

    /**
     * Guards startHighlight against re-entry, which matters because the ticker calls it every 16
     * ms once the end time point has passed.
     */
    public boolean partRunning;

    /**
     * 0 fades the first part in, 1 slides a block between neighbouring parts, 2 is set just before
     * the tail highlight is scheduled, and 3 is set when that highlight's animator starts.
     */
    public int partState;// 分段动画的阶段

    /**
     * Position 0 to 300 of the block moving from part partIndex-1 toward part partIndex.
     */
    public int partProgress;//分段动画执行的进度

    /**
     * Counts the parts the moving block has reached; after the last slide it equals parts.length,
     * which is why drawText looks back two places in state 2 and one in state 3.
     */
    public int partIndex = 0;//高亮片段索引（需要显示的片段序列）

    /**
     * 分段播放时片段之间的间距
     */
    public static final int PART_SPACING = ScreenUtils2.dp2px(12);

    public static final int SMALL_GAP = ScreenUtils2.dp2px(2);

    /**
     * 各片段的时间
     */
    public List<Integer> partTimes;

    /**
     * 等待时长
     */
    public int partDelay = 0;

    /**
     * x偏移
     */
    public int horizontalPadding = ScreenUtils2.dp2px(3);

    public int cornerRadius = ScreenUtils2.dp2px(8);//圆角矩形的圆角
    public static final int MIN_FONT_SIZE = 12;
    public static final int DEFAULT_MAX_SIZE = 50;
    /**
     * Milliseconds subtracted from each part's start time so each step begins slightly ahead of
     * its syllable.
     */
    public static final int LEAD_TIME = 100;
    public static final int STROKE_WIDTH = ScreenUtils2.dp2px(4);
    /**
     * Used both as the animator's duration in milliseconds and as the top of the progress range,
     * so every step lasts 300 ms.
     */
    public static final int PROGRESS_MAX = 300;//一个片段动画的时长，也是进度的最大值
    /**
     * In dp; onMeasure shrinks from here one dp at a time while the word is too wide.
     */
    public int maxTextSize = DEFAULT_MAX_SIZE;//文字最大字号
    public int currentTextSize = maxTextSize;

    /**
     * Height without the bottom offset, as last computed by onMeasure or calculateHeight.
     */
    public int viewHeight = 0;

    /**
     * Each caller callback is one-shot: the matching listener clears it after forwarding onStart,
     * onPrepared or a terminal event, but keeps it across onPause.
     */
    public PlaybackCallback resourceListener;//单词音频监听器
    public PlaybackCallback plainListener;//单词音频监听器
    public PlaybackCallback lineListener;//单词行音频监听器

    /**
     * True only for playLineWord; the play methods set it before their busy check, so it changes
     * even when the request is then dropped.
     */
    public boolean drawLineEnable;

    /**
     * 音频播放时 是否需要显示高亮色
     */
    public boolean showLightColor = false;

    /**
     * 是否播放中
     */
    public boolean audioPlaying;


    public int gravity = Gravity.CENTER;

    /**
     * Ease curve applied to both the part steps and the tail highlight.
     */
    public Interpolator interpolator = new BezierInterpolator(0.42, 0.0, 0.45, 1.0);

    public HighlightTextView(@NonNull Context context) {
        this(context, null, 0);
    }

    public HighlightTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads text colour, highlight colour and maximum size from the WordCaptionsTextView styleable
     * by raw index 2, 3 and 1, falling back to app colours and 50; recycle runs in finally even if
     * a lookup throws.
     */
    public HighlightTextView(@NonNull Context context, @Nullable AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.zenritec.recite.R.styleable
                .WordCaptionsTextView);
        try {
            textColor = typedArray.getColor(2,
                    ContextCompat.getColor(getContext(), R.color.white));
            highlightColor = typedArray.getColor(3,
                    ContextCompat.getColor(getContext(), com.zenritec.recite.R.color.color_text_word_line));
            // 默认最大字号为 50
            maxTextSize = typedArray.getInt(1,
                    DEFAULT_MAX_SIZE);
        } finally {
            typedArray.recycle();
        }

        textPaint = new TextPaint();

        measurePaint = new Paint();
        highlightPaint = new Paint();

        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        // The size is kept in dp in maxTextSize and converted to pixels each time a paint is
        // sized.
        textPaint.setTextSize(ScreenUtils2.dp2px(maxTextSize));

        measurePaint.setTextSize(ScreenUtils2.dp2px(maxTextSize));
        // Only textPaint gets the day font; measurePaint keeps the default typeface.
        textPaint.setTypeface(FontManager.getInstance().getDayFont());

        highlightPaint.setColor(highlightColor);
        highlightPaint.setStrokeWidth(STROKE_WIDTH);
    }

    /**
     * Line playback: once the audio starts, lineAudioListener runs the part animation directly
     * rather than following time points. While audio is already playing the call returns without
     * storing the callback; with a null word only the callback is stored.
     */
    public void playLineWord(PlanWord word, PlaybackCallback plainCallback) {
        setDrawLineEnable(true);

        if (audioPlaying){
            return;
        }
        lineListener = plainCallback;
        if (word != null) {
            setShouldAnimate(true);
            // 停止上一个音频
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
            TTSAudioPlayer player = TTSAudioPlayer.getFocusPlayer();
            // Added per call and removed again by its own onComplete, onStop or onError.
            player.addListener(lineAudioListener);
            player.playUrl(WordUtils.getWordAudioUrl(word,0), true);
        }
    }

    /**
     * Plays the word with colour changes only; plainAudioListener starts no animation.
     */
    public void playPlainWord(PlanWord word, PlaybackCallback plainCallback) {
        setDrawLineEnable(false);

        if (audioPlaying){
            return;
        }
        plainListener = plainCallback;
        if (word != null) {
            setShouldAnimate(true);
            // 停止上一个音频
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
            TTSAudioPlayer player = TTSAudioPlayer.getFocusPlayer();
            player.addListener(plainAudioListener);
            player.playUrl(WordUtils.getWordAudioUrl(word,0), true);
        }
    }


    /**
     * Resource playback drives the parts animation from the resource's syllable time points
     * through the ticker. A null resource or an empty audio URL returns before the callback is
     * stored, so that caller gets no events.
     */
    public void playResource(WordResource wordResource, PlaybackCallback listener) {
        setDrawLineEnable(false);

        // 已经有播放中的音频
        if (audioPlaying) return;

        // 无 resource（没有动画）
        if (wordResource == null || TextUtils.isEmpty(wordResource.getWordAudioUrl())) {
            return;
        }
        resourceListener = listener;
        setShouldAnimate(true);
        // 停止上一个音频
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        TTSAudioPlayer player = TTSAudioPlayer.getFocusPlayer();
        player.addListener(audioResourceListener);
        player.playUrl(wordResource.getWordAudioUrl(), true);
        // Kept on the listener so onStart can hand its time points to the ticker and the end
        // events can decide whether to reset.
        audioResourceListener.setResource(wordResource);
    }


    /**
     * Polls the player's position every 16 ms while resource audio plays and reposts itself until
     * a listener or resetAnimation removes it. Past syllableMiddleTs it starts the parts
     * animation, past endTs the tail highlight; repeats are absorbed by the animating and
     * partRunning guards. With middle 250 and end 600, a tick at 260 ms starts the parts and one
     * at 610 ms starts the highlight.
     */
    public SyllableTicker ticker = new SyllableTicker() {
        @Override
        public void run() {
            int delay = 16;
            // A missing time point, or one with all three stamps zero, means no timing data: the
            // animation is reset and the ticker stops by not reposting.
            if (getTimePoint() == null || (getTimePoint().startTs == 0 && getTimePoint().syllableMiddleTs == 0 && getTimePoint().endTs == 0)) { // validate timePoint
                resetAnimation();
                return;
            }
            TTSAudioPlayer.PlaybackProgress prog = TTSAudioPlayer.getFocusPlayer().getProgress();

            // The end check comes first, so a tick that lands past both stamps goes straight to
            // the highlight.
            if (prog.getCurrentPos() > getTimePoint().endTs) { // 已超过结束时间点
                startHighlight(0);
            } else if (prog.getCurrentPos() > getTimePoint().syllableMiddleTs) {
                startPartsAnimation();
            }
            postDelayed(ticker, delay);
        }
    };

    /**
     * Bridges focus-player events for playResource to the caller and to the ticker; the same
     * instance serves every resource playback, with setResource changing which word it reads.
     */
    public ResourceAudioListener audioResourceListener = new ResourceAudioListener() {
        @Override
        public void onStart() {
            // Forwarding clears the callback, so whichever of onPrepared and onStart fires first
            // is the only one of the two the caller receives.
            if (HighlightTextView.this.resourceListener != null) {
                HighlightTextView.this.resourceListener.onStart();
                HighlightTextView.this.resourceListener = null;
            }

            audioPlaying = true;
            refreshColors();

            // 按音节时间点定时刷新动画
            ticker.setTimePoint(resource.getSyllableTimePoint());
            // The first tick runs 16 ms after start; a null time point from the resource is
            // treated by the ticker as no timing.
            postDelayed(ticker, 16);
        }

        @Override
        public void onComplete() {
            // The reset is skipped when the resource or its time point is gone or the middle stamp
            // is zero; the ticker is still removed below in every case.
            if (resource != null &&
                    resource.getSyllableTimePoint() != null &&
                    resource.getSyllableTimePoint().syllableMiddleTs != 0)
            {
                // 有动画的单词播放完毕时重置动画
                resetAnimation();
            }
            if (HighlightTextView.this.resourceListener != null) {
                HighlightTextView.this.resourceListener.onComplete();
                HighlightTextView.this.resourceListener = null;
            }
            // Clearing audioPlaying is what lets the next play call through; colours go back to
            // the stored pair and the ticker stops.
            audioPlaying = false;
            restoreTextColors();
            removeCallbacks(ticker);
            // Detaching itself keeps a later playback started by another play method from reaching
            // this listener.
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onStop() {
            if (resource != null &&
                    resource.getSyllableTimePoint() != null &&
                    resource.getSyllableTimePoint().syllableMiddleTs != 0)
            {
                // 有动画的单词停止播放时重置动画
                resetAnimation();
            }
            if (HighlightTextView.this.resourceListener != null) {
                HighlightTextView.this.resourceListener.onStop();
                HighlightTextView.this.resourceListener = null;
            }
            audioPlaying = false;
            restoreTextColors();
            removeCallbacks(ticker);
            TTSAudioPlayer.getFocusPlayer().removeListener(this);

        }

        @Override
        public void onPause() {
            // Pause is forwarded without clearing the callback, so the caller still gets the final
            // complete, stop or error.
            if (HighlightTextView.this.resourceListener != null) {
                HighlightTextView.this.resourceListener.onPause();
            }
        }

        @Override
        public void onError(int errorCode, Bundle extra) {
            if (resource != null &&
                    resource.getSyllableTimePoint() != null &&
                    resource.getSyllableTimePoint().syllableMiddleTs != 0)
            {
                // 有动画的单词播放出错时重置动画
                resetAnimation();
            }
            if (HighlightTextView.this.resourceListener != null) {
                HighlightTextView.this.resourceListener.onError(errorCode, extra);
                HighlightTextView.this.resourceListener = null;
            }
            audioPlaying = false;
            restoreTextColors();
            removeCallbacks(ticker);
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onPrepared() {
            if (HighlightTextView.this.resourceListener != null) {
                HighlightTextView.this.resourceListener.onPrepared();
                HighlightTextView.this.resourceListener = null;
            }
        }

    };

    /**
     * Plain playback only toggles audioPlaying and the pronunciation colours.
     */
    public PlaybackCallback plainAudioListener = new PlaybackCallback() {
        @Override
        public void onStart() {
            if (HighlightTextView.this.plainListener != null) {
                HighlightTextView.this.plainListener.onStart();
                HighlightTextView.this.plainListener = null;
            }
            audioPlaying = true;
            refreshColors();
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }

        @Override
        public void onComplete() {
            if (HighlightTextView.this.plainListener != null) {
                HighlightTextView.this.plainListener.onComplete();
                HighlightTextView.this.plainListener = null;
            }
            audioPlaying = false;
            restoreTextColors();

            TTSAudioPlayer.getFocusPlayer().removeListener(plainAudioListener);
        }

        @Override
        public void onStop() {
            if (HighlightTextView.this.plainListener != null) {
                HighlightTextView.this.plainListener.onStop();
                HighlightTextView.this.plainListener = null;
            }
            audioPlaying = false;
            restoreTextColors();

            TTSAudioPlayer.getFocusPlayer().removeListener(plainAudioListener);

        }

        @Override
        public void onPause() {
            if (HighlightTextView.this.plainListener != null) {
                HighlightTextView.this.plainListener.onPause();
            }
        }

        @Override
        public void onError(int errorCode, Bundle extra) {
            if (HighlightTextView.this.plainListener != null) {
                HighlightTextView.this.plainListener.onError(errorCode, extra);
                HighlightTextView.this.plainListener = null;
            }
            audioPlaying = false;
            restoreTextColors();

            TTSAudioPlayer.getFocusPlayer().removeListener(plainAudioListener);

        }

        @Override
        public void onPrepared() {
            if (HighlightTextView.this.plainListener != null) {
                HighlightTextView.this.plainListener.onPrepared();
                HighlightTextView.this.plainListener = null;
            }
        }

    };

    /**
     * Line playback starts the animation itself in onStart instead of polling time points.
     */
    public PlaybackCallback lineAudioListener = new PlaybackCallback() {
        @Override
        public void onStart() {
            if (HighlightTextView.this.lineListener != null) {
                HighlightTextView.this.lineListener.onStart();
                HighlightTextView.this.lineListener = null;
            }
            audioPlaying = true;
            refreshColors();

            // A hidden view still switches colours but starts no animation.
            if (getVisibility() != View.VISIBLE){
                return;
            }
            // If a parts run is already under way the tail highlight starts at once; otherwise
            // both strings must be non-empty, since splitParts falls back to sourceText when
            // syllableText is empty.
            if (isAnimating()) {
                // 分段动画已在进行，直接进入尾段高亮
                startHighlight(0);
            } else {
                //只播放文字动画
                if (TextUtils.isEmpty(sourceText) || TextUtils.isEmpty(syllableText)) {
                    return;
                }
                startPartsAnimation();
            }
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }

        @Override
        public void onComplete() {
            if (HighlightTextView.this.lineListener != null) {
                HighlightTextView.this.lineListener.onComplete();
                HighlightTextView.this.lineListener = null;
            }
            audioPlaying = false;
            restoreTextColors();
            TTSAudioPlayer.getFocusPlayer().removeListener(lineAudioListener);
        }

        @Override
        public void onStop() {
            if (HighlightTextView.this.lineListener != null) {
                HighlightTextView.this.lineListener.onStop();
                HighlightTextView.this.lineListener = null;
            }
            audioPlaying = false;
            restoreTextColors();
            TTSAudioPlayer.getFocusPlayer().removeListener(lineAudioListener);

        }

        @Override
        public void onPause() {
            if (HighlightTextView.this.lineListener != null) {
                HighlightTextView.this.lineListener.onPause();
            }
        }

        @Override
        public void onError(int errorCode, Bundle extra) {
            if (HighlightTextView.this.lineListener != null) {
                HighlightTextView.this.lineListener.onError(errorCode, extra);
                HighlightTextView.this.lineListener = null;
            }
            audioPlaying = false;
            restoreTextColors();
            TTSAudioPlayer.getFocusPlayer().removeListener(lineAudioListener);
        }

        @Override
        public void onPrepared() {
            if (HighlightTextView.this.lineListener != null) {
                HighlightTextView.this.lineListener.onPrepared();
                HighlightTextView.this.lineListener = null;
            }
        }
    };

    public final void drawText(Canvas canvas) {
        // Nothing is drawn until a source text is set.
        if (sourceText == null) {
            return;
        }
        // draw text
        float textWidth = textPaint.measureText(sourceText);
        // Left edge that centres the whole source text in the view; used only by the unsplit
        // branch.
        int symbol1End = (int) ((getWidth() - textWidth) / 2);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        //取中间线的坐标
        float lineY = (getMeasuredHeight() - getBottomOffset()) / 2;
        // Baseline that puts the text's visual centre at lineY, the midpoint of the area above the
        // bottom gap. With height 105, a 5 px gap, ascent -40 and descent 10: lineY is 50 and the
        // baseline is 50 + 25 - 10 = 65.
        int lineCenterY = (int) (lineY + (metrics.descent - metrics.ascent) / 2 - metrics.descent);

        // 正数，向下偏移量
        int topOffset = (int) (metrics.ascent - metrics.top);
        if (splitEnabled && animating && shouldAnimate) {
            float displayTextWidth = textPaint.measureText(displayText);
            // In the split layout the word is centred by its width without separators, and each
            // part is then pushed outward from that position.
            int symbol1End2 = (int) ((getWidth() - displayTextWidth) / 2);
            if (parts != null && parts.length >= 2) {
                int half = parts.length / 2;
                // Offsets are symmetric about the middle. With spacing S and four parts, parts 0
                // to 3 move 1.5S left, 0.5S left, 0.5S right and 1.5S right; with three parts, S
                // left, 0 and S right. Either way neighbouring parts end up S apart at full
                // progress.
                boolean even = parts.length % 2 == 0;
                int length = parts.length;
                //已绘制片段的累计宽度
                float xOffset = 0;
                // xOffset adds up the widths of the parts already drawn, so each part starts where
                // the previous one ended, before its own outward shift.
                for (int i = 0; i < length; i++) {
                    String part = parts[i];
                    // 设置偏移量
                    float offset;
                    if (even) {
                        int distance = Math.abs(i < half ? half - i - 1 : i - half);
                        offset = (PART_SPACING / 2 + distance * PART_SPACING) * 1.0f;
                    } else {
                        offset = Math.abs(i < half ? half - i : i - half) * PART_SPACING * 1.0f;
                    }
                    // Scales the full offset by progress, e.g. an offset of 1.5S at progress 150
                    // gives 0.75S.
                    int partOffset = (int) (offset * progress / PROGRESS_MAX);
                    float startX = (i < half ? symbol1End2 - partOffset : partOffset + symbol1End2)
                            + xOffset;
                    //动画状态
                    if (partState == 0 && i == 0) {//绘制进度条
                        // Backgrounds go under the text, so they are drawn first. State 0 fades in
                        // part 0, state 1 draws the block from part partIndex-1 to the next, state
                        // 2 holds it on the last pair because partIndex already equals
                        // parts.length, and state 3 fades the final part.
                        drawProgressPart(canvas, part, startX, topOffset);
                    } else if (partState == 1 && i == partIndex - 1) {//绘制背景块
                        drawJoinedPart(canvas, part, parts[i + 1], startX, topOffset);
                    } else if (partState == 2 && i == partIndex - 2) {//绘制背景块
                        drawJoinedPart(canvas, part, parts[i + 1], startX, topOffset);
                    } else if (partState == 3 && i == partIndex - 1) {//绘制尾段背景
                        drawTailPart(canvas, part, startX, topOffset);
                    }
                    // Each background helper switches textPaint to its own colour and FILL style,
                    // so the text colour is restored before every part.
                    textPaint.setColor(textColor);
                    canvas.drawText(part, horizontalPadding + startX, lineCenterY, textPaint);
                    xOffset += textPaint.measureText(part);
                }
            }
        } else {
            // Unsplit layout; the padded start is used when the text could be split but is not
            // animating.
            if (splitEnabled) {
                canvas.drawText(sourceText, symbol1End + horizontalPadding, lineCenterY,
                        textPaint);
            } else {
                canvas.drawText(sourceText, symbol1End, lineCenterY, textPaint);
            }
        }
    }

    /**
     * 绘制背景块，随进度从当前片段移向下一片段
     */
    public final void drawJoinedPart(Canvas canvas, String partMinus, String partPlus, float startX, int topOffset) {
        // The block's left edge slides by the first part's full width, trailing spaces included,
        // plus one spacing, which is where the next part starts when the parts are fully spread.
        // Its width grows from the trimmed first part to the trimmed second. With widths 60 and 90
        // and partProgress 150, left moves by (60 + S) / 2 and the width is 75 plus padding on
        // both sides.
        int borderWidthMinus = (int) textPaint.measureText(partMinus.trim());
        int borderWidthPlus = (int) textPaint.measureText(partPlus.trim());
        float left = startX + partProgress * 1.0f / PROGRESS_MAX * (textPaint.measureText(partMinus)
                +
                PART_SPACING);
        // The rectangle runs from topOffset pixels below the view's top down to the bottom gap.
        float top = getRectTop(topOffset);
        float right = left + borderWidthMinus + (int) (partProgress * 1.0f / PROGRESS_MAX * (borderWidthPlus - borderWidthMinus)) + 2 * horizontalPadding;
        float bottom = getStepBottom();
        final RectF rect = new RectF(left, top, right, bottom);
        // Fixed colour with alpha 0x80, the same alpha the fading backgrounds reach at full
        // progress.
        textPaint.setColor(Color.parseColor("#8056EA53"));

        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, textPaint);
    }

    /**
     * 绘制尾段背景
     */
    public final void drawTailPart(Canvas canvas, String part, float startX, int topOffset) {
        // Maps progress 0 to 300 onto alpha 0 to 128 and builds an ARGB string with a fixed colour
        // part. During the tail highlight progress falls from 300, so the background fades out:
        // progress 150 gives 64, hex "40", and progress 0 gives "0", padded to "00".
        int progressHex = (int) (progress * 1.0f / PROGRESS_MAX * 128);
        String hexString = Integer.toHexString(progressHex);
        Log.d("BgTextView123", "progressHex=" + progressHex + ",hexString=" + hexString);
        String colorString = "";
        if (hexString.length() == 1) {//01
            colorString = "#0" + hexString + "56EA53";
        } else if (hexString.length() == 2) {//80
            colorString = "#" + hexString + "56EA53";
        } else if (hexString.length() == 3) {
            colorString = "#ff56EA53";
        }
        // Unlike the fade-in, the width here includes the part's trailing spaces.
        int borderWidth = (int) textPaint.measureText(part);
        float left = startX;
        float top = getRectTop(topOffset);
        float right = left + borderWidth + 2 * horizontalPadding;
        float bottom = getStepBottom();
        final RectF rect = new RectF(left, top, right, bottom);
        textPaint.setColor(Color.parseColor(colorString));
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, textPaint);
    }

    /**
     * 随进度渐显的背景
     */
    public final void drawProgressPart(Canvas canvas, String part, float startX, int topOffset) {
        // 0-> 300 --> 0.0 -> 1.0
        // alpha 0 -> 0x80
        int progressHex = (int) (progress * 1.0f / PROGRESS_MAX * 128);
        // Same alpha mapping as the tail, but here progress rises, so the first part's background
        // fades in: progress 30 gives alpha 12, hex "c", padded to "0c".
        String hexString = Integer.toHexString(progressHex);
        Log.d("BgTextView123", "progressHex=" + progressHex + ",hexString=" + hexString);
        String colorString = "";
        if (hexString.length() == 1) {//01
            colorString = "#0" + hexString + "56EA53";
        } else if (hexString.length() == 2) {//80
            colorString = "#" + hexString + "56EA53";
        } else if (hexString.length() == 3) {
            colorString = "#ff56EA53";
        }
        // Trimmed width, so the background covers only the glyphs.
        int borderWidth = (int) textPaint.measureText(part.trim());
        float left = startX;
        float top = getRectTop(topOffset);
        float right = left + borderWidth + 2 * horizontalPadding;
        float bottom = getStepBottom();
        final RectF rect = new RectF(left, top, right, bottom);
        textPaint.setColor(Color.parseColor(colorString));
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, textPaint);
    }

    public int getRectTop(int topOffset) {
        // Returns the offset unchanged, so the top edge sits topOffset pixels below the view's
        // top.
        return topOffset;
    }

    public final float getSizeScale(int textSize) {
        // Always 1, so the measured corner radius stays at 8 dp whatever size the text shrinks to.
        float ratio = 1;
        return ratio;
    }

    /**
     * 底部线条positionY
     *
     * @return
     */
    private int getStepBottom() {
        // 底部留出空隙
        return getHeight() - getBottomOffset();
    }

    private int getBottomOffset() {
        // A fixed 5 dp gap kept free under the backgrounds and added to every measured height.
        return ScreenUtils2.dp2px(5);
    }

    /**
     * Tail highlight: re-splits the text, then runs progress from 300 back to 0 over 300 ms after
     * the given delay, which fades the last part's background and closes the gaps. When it ends,
     * animating is cleared and drawText returns to the unsplit layout.
     */
    public void startHighlight(int delay) {
        if (partRunning) {
            return;
        }
        partRunning = true;
        // splitParts cancels whichever animator is still running, so a parts step in progress
        // stops here.
        final String syllableText = splitParts();
        if (syllableText != null) {
            parts = syllableText.split("\\|");
            // A single part cannot be highlighted; animation is switched off instead.
            if (parts.length <= 1) {
                setShouldAnimate(false);
                return;
            }
            // 进度在 300ms 内从 300 回到 0
            animator = ValueAnimator.ofInt(PROGRESS_MAX, 0).setDuration(PROGRESS_MAX);
            animator.setStartDelay(delay);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation == null || animation.getAnimatedValue() == null) {
                        return;
                    }
                    progress = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // State 3 is set on start, not when scheduled, so during the start delay
                    // drawText keeps its previous state, such as the held block of state 2.
                    partState = 3;
                }

                @Override
                public void onAnimationEnd(final Animator animation) {
                    progress = 0;
                    // Clearing animating lets the next startPartsAnimation run and sends drawText
                    // back to the whole word.
                    animating = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    progress = 0;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

            });
            animator.setInterpolator(interpolator);
            animator.start();
        } else {
            // With fewer than two parts the guard is released so a later call can try again.
            partRunning = false;
        }

    }

    /**
     * Returns to the static word: the ticker stops, both guards clear so a new run can start, and
     * the redraw uses the unsplit branch.
     */
    public void resetAnimation() {
        removeCallbacks(ticker);
        animating = false;
        partRunning = false;
        progress = 0;
        invalidate();
    }

    public boolean isAnimating() {
        return animating;
    }

    /**
     * 分段动画
     */
    public void startPartsAnimation() {
        // One run at a time; a second call while animating is ignored rather than restarting.
        if (animating) {
            // 不支持同时执行两次
            return;
        }
        cancelAnimator();
        // Every step counter starts from zero so a new run never inherits positions from an
        // earlier one.
        partState = 0;
        partIndex = 0;
        progress = 0;
        partProgress = 0;
        partDelay = 0;
        animating = true;

        final String splitText = splitParts();
        if (splitText != null) {
            // One animator is reused for every step: its end callback sets the next delay and
            // starts it again. The update listener writes progress in state 0 and partProgress in
            // state 1.
            animator = ValueAnimator.ofInt(0, PROGRESS_MAX).setDuration(PROGRESS_MAX);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation == null || animation.getAnimatedValue() == null) {
                        return;
                    }
                    if (partState == 0) {
                        progress = (int) animation.getAnimatedValue();
                    } else if (partState == 1) {
                        partProgress = (int) animation.getAnimatedValue();
                    }
                    invalidate();
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(final Animator animation) {
                    // State 0 ending: progress is pinned at 300 and, while a next part exists, the
                    // run moves to the first slide.
                    if (partState == 0) {
                        progress = 300;
                        invalidate();
                        if (partIndex < parts.length - 1) {
                            partState = 1;
                            partIndex++;
                            partProgress = 0;
                            if (partTimes != null && partTimes.size() > partIndex) {
                                Integer integer = partTimes.get(partIndex);
                                Integer integer1 = partTimes.get(partIndex - 1);
                                // Delay before the next step: next start time minus (previous
                                // start minus LEAD_TIME) minus the step's 300 ms, which is the gap
                                // between the two times less 200. With times 200 and 600 this is
                                // 600 - 100 - 300 = 200 ms.
                                partDelay = integer - (integer1 - LEAD_TIME) - PROGRESS_MAX;
                                animator.setStartDelay(partDelay);
                                Log.d("GreenBgTextView123", "mCurrentPart=" + partIndex + ",delay=" + partDelay);
                            } else {
                                animator.setStartDelay(0);
                            }
                            animator.start();
                        }
                    } else if (partState == 1) {
                        // State 1 ending: the block rests on its target part; if more parts follow
                        // it slides on with the same delay formula, otherwise the run hands off to
                        // the tail highlight.
                        partProgress = 300;
                        invalidate();
                        if (partIndex < parts.length - 1) {
                            partState = 1;
                            partIndex++;
                            if (partTimes != null && partTimes.size() > partIndex) {
                                Integer integer = partTimes.get(partIndex);
                                Integer integer1 = partTimes.get(partIndex - 1);
                                partDelay = integer - (integer1 - LEAD_TIME) - PROGRESS_MAX;
                                animator.setStartDelay(partDelay);
                            } else {
                                animator.setStartDelay(0);
                            }
                            partProgress = 0;
                            animator.start();
                        } else {
                            // partIndex now equals parts.length, the position the state 2 branch
                            // of drawText reads from. The tail waits 200 ms only if partTimes
                            // holds an entry at that index.
                            partIndex++;
                            if (partTimes != null && partTimes.size() > partIndex) {
                                partDelay = 200;
                            } else {
                                partDelay = 0;
                            }
                            partState = 2;
                            startHighlight(partDelay);
                        }
                    }
                    // Releases the highlight guard after every step so startHighlight can still
                    // run later.
                    partRunning = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // A cancelled first fade is pinned at full opacity and full spread.
                    if (partState == 0) {
                        progress = 300;
                    }
                    invalidate();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            // The first step waits for the first part time minus LEAD_TIME; setTextWithPartTimes
            // sets that time to 200, so the first fade starts after 100 ms. Without part times
            // every step starts at once.
            if (partTimes != null && partTimes.size() > 0) {
                Integer integer = partTimes.get(0);
                partDelay = integer - 0 - LEAD_TIME;
                animator.setStartDelay(partDelay);
            } else {
                animator.setStartDelay(0);
            }

            animator.setInterpolator(interpolator);
            animator.start();
        } else {
            // No split is possible, so the flag is cleared and the view stays static.
            animating = false;
        }
    }

    public final String splitParts() {
        // Recomputes displayText and parts from syllableText, or from sourceText when syllableText
        // is empty, so at least one of the two must be non-null. Returns the text used, or null
        // when it has fewer than two parts. It is also called from onMeasure, so a layout pass
        // during playback cancels the running step.
        splitEnabled = true;
        String text = syllableText;
        if (TextUtils.isEmpty(text)) {
            text = sourceText;
        }
        displayText = text.replaceAll("\\|", "");
        cancelAnimator();
        parts = text.split("\\|");
        if (parts.length <= 1) {
            splitEnabled = false;
            setShouldAnimate(false);
            return null;
        }
        return text;
    }

    public void pauseAnimation() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resumeAnimation() {
        if (animator != null) {
            animator.resume();
        }
    }

    public void cancelAnimator() {
        // Only a running animator is cancelled; a null or finished one is left as is.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public void setShouldAnimate(boolean shouldAnimate) {
        this.shouldAnimate = shouldAnimate;
        invalidate();
    }

    public void clearAnimatingFlags() {
        // Clears both guards without touching the animator or redrawing; used whenever new text is
        // set.
        animating = false;
        partRunning = false;
    }

    /**
     * 获取原始文本
     *
     * @return
     */
    public String getText() {
        return sourceText;
    }

    /**
     * 字体间带有分隔符 指定文字
     *
     * @param sourceText
     * @param syllableText
     */
    public void setTextAndSyllables(String sourceText, String syllableText) {
        // Stores the texts as given, without restoring spaces, and leaves partTimes unchanged.
        this.syllableText = syllableText;
        this.sourceText = sourceText;

        clearAnimatingFlags();
        requestLayout();
    }

    public void setTextWithPartTimes(String sourceText, String syllableText, List<Integer> partTimes) {
        //按原文把每个片段后面的空格补回去，片段之间用"|"分隔
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(syllableText)) {
            String[] split = syllableText.split("\\|");
            int from = 0;
            for (int i = 0; i < split.length; i++) {
                sb.append(split[i]);
                // Searching from the end of the previous match keeps a repeated syllable from
                // matching an earlier occurrence.
                int start = sourceText.indexOf(split[i], from);
                int end = start + split[i].length();
                int space = 0;
                // Counts the spaces right after this syllable in the source; the same number is
                // appended to the part.
                while (end < sourceText.length() && sourceText.charAt(end) == ' ') {
                    space++;
                    end++;
                }
                for (int j = 0; j < space; j++) {
                    sb.append(" ");
                }
                if (i != split.length - 1) {
                    sb.append("|");
                }
                from = start + split[i].length();
            }
        }
        this.syllableText = sb.toString();
        this.sourceText = sourceText;
        this.partTimes = partTimes;
        if (!CollectionUtils.isEmpty(partTimes)) {
            partTimes.set(0, 200);
        }
        clearAnimatingFlags();
        requestLayout();
    }

    /**
     * 最长的文字，在源文字和分割文字中选择
     *
     * @return
     */
    public final String getLongestText() {
        // Null strings count as length 0; on a tie the source text wins.
        int displayTextLength = (displayText == null ? 0 : displayText.length());
        int sourceTextLength = (sourceText == null ? 0 : sourceText.length());
        return displayTextLength > sourceTextLength ? displayText : sourceText;
    }

    /**
     * 按屏幕宽度计算控件需要的高度
     *
     * @return
     */
    public int calculateHeight() {
        // Predicts the view height before layout, using measurePaint and the screen width (content
        // width in landscape) minus 64 dp instead of a measure spec. Like onMeasure it splits the
        // text first, which also cancels a running step.
        if (!TextUtils.isEmpty(sourceText)) {
            int maxX = 0;
            final String text = splitParts();
            boolean shouldShow = true;//默认显示
            if (text != null) {
                if (parts != null && parts.length >= 2) {
                    //添加片段间距
                    maxX = (parts.length - 1) * PART_SPACING;
                }
            }
            measurePaint.setTextSize(ScreenUtils2.dp2px(maxTextSize));
            // Width needed is the text without separators plus one spacing per gap, e.g. three
            // parts add 2 * PART_SPACING.
            int displayWidth = (int) measurePaint.measureText(displayText) + maxX;

            int screenWidth = ScreenUtils.getScreenWidth();
            final int maxPossibleWidth = (ScreenUtils.isLandscape(getContext()) ? ScreenUtil.getContentWidth() : screenWidth)
                    - ScreenUtils2.dp2px(64);

            //文字过宽时逐步减小字号
            int size = maxTextSize;
            // Shrinks one dp at a time; reaching MIN_FONT_SIZE marks the word as not fitting.
            while (displayWidth > maxPossibleWidth) {
                size--;
                if (size <= MIN_FONT_SIZE) {//设定最小字符
                    shouldShow = false;
                    break;
                }
                measurePaint.setTextSize(ScreenUtils2.dp2px(size));
                displayWidth = (int) measurePaint.measureText(displayText) + maxX;
            }

            viewHeight = 0;

            float radiusF = ScreenUtils2.dp2px(8);
            // Height is two corner radii plus the text size. An unfitting word that is not split
            // gets twice the text size; an unfitting split word keeps viewHeight 0, so only the
            // bottom gap is returned.
            if (splitEnabled && shouldShow) {
                cornerRadius = (int) (radiusF * getSizeScale(size));
                viewHeight = cornerRadius * 2 + ScreenUtils2.dp2px(size);
            } else if (shouldShow && !splitEnabled) {
                cornerRadius = (int) (radiusF * getSizeScale(size));
                viewHeight = cornerRadius * 2 + ScreenUtils2.dp2px(size);
            } else if (!shouldShow && !splitEnabled) {
                cornerRadius = (int) (radiusF * getSizeScale(size));
                viewHeight = cornerRadius * 2 + ScreenUtils2.dp2px(size) * 2;
            }
            return viewHeight + getBottomOffset();
        }
        return 0;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator and the ticker so neither keeps posting redraws to a detached view.
        cancelAnimator();
        removeCallbacks(ticker);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawText(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the width from the measure spec minus 64 dp and shrinks textPaint itself, so the
        // size found here is the one onDraw uses. The measured width is the needed width plus 64
        // dp, whatever the spec mode.
        if (!TextUtils.isEmpty(sourceText)) {
            int maxX = 0;
            final String text = splitParts();
            boolean shouldShow = true;//默认显示
            if (text != null) {
                if (parts != null && parts.length >= 2) {
                    final int length = parts.length;
                    //添加片段间距
                    maxX = (length - 1) * PART_SPACING;
                }
            }
            // 字体宽度 + (length-1) * PART_SPACING   (length-1)为片段之间空隙的数量
            textPaint.setTextSize(ScreenUtils2.dp2px(maxTextSize));
            int displayWidth = (int) textPaint.measureText(displayText) + maxX;

            final int maxPossibleWidth = MeasureSpec.getSize(widthMeasureSpec)
                    - ScreenUtils2.dp2px(64);

            //文字过宽时逐步减小字号
            int size = maxTextSize;
            while (shouldShow && (displayWidth > maxPossibleWidth)) {
                size--;
                // currentTextSize follows the loop; when the minimum is reached the paint keeps
                // the last size set above it, e.g. 13 when the loop stops at 12.
                currentTextSize = size;
                if (size <= MIN_FONT_SIZE) {//设定最小字符
                    shouldShow = false;
                    break;
                } else {
                    textPaint.setTextSize(ScreenUtils2.dp2px(size));
                }
                displayWidth = (int) textPaint.measureText(displayText) + maxX;
            }

            viewHeight = 0;

            float radiusF = ScreenUtils2.dp2px(8);
            // Unlike calculateHeight, the height here adds one corner radius, not two, to the text
            // size; an unfitting split word again gets viewHeight 0.
            if (splitEnabled && shouldShow) {
                cornerRadius = (int) (radiusF * getSizeScale(size));
                viewHeight = ScreenUtils2.dp2px(size) + cornerRadius;
            } else if (!splitEnabled && shouldShow) {
                cornerRadius = (int) (radiusF * getSizeScale(size));
                viewHeight = ScreenUtils2.dp2px(size) + cornerRadius;
            } else if (!shouldShow  && !splitEnabled) {
                cornerRadius = (int) (radiusF * getSizeScale(size));
                viewHeight = cornerRadius * 2 + ScreenUtils2.dp2px(size) * 2;
            }
            // Height adds the 5 dp bottom gap that getStepBottom keeps clear.
            setMeasuredDimension(ScreenUtils2.dp2px(64) + displayWidth, viewHeight +
                    getBottomOffset());
        } else {
            // With no text the default View sizing applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public void setMaxSize(int size) {
        // Sets the starting size for the shrink loop and both paints, then re-measures, which may
        // shrink textPaint again.
        this.maxTextSize = size;

        textPaint.setTextSize(ScreenUtils2.dp2px(size));
        measurePaint.setTextSize(ScreenUtils2.dp2px(size));

        requestLayout();
    }

    public void setTextColor(int textColor) {
        // Sets text and highlight to the same colour and stores both, so restoreTextColors returns
        // to them after playback.
        textPaint.setColor(textColor);
        highlightPaint.setColor(textColor);
        this.textColor = textColor;//记录下来
        this.highlightColor = textColor;
        invalidate();
    }

    public void setTextGravity(int gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    public void setDefaultColors() {
        // Replaces the stored pair as well as the paints, so later restores use these colours.
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        highlightPaint.setColor(ContextCompat.getColor(getContext(), com.zenritec.recite.R.color.color_F2F3F9_alpha_30));
        textColor = ContextCompat.getColor(getContext(), R.color.white);
        highlightColor = ContextCompat.getColor(getContext(), com.zenritec.recite.R.color.color_F2F3F9_alpha_30);
        invalidate();
    }

    public void setGrayColors() {
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        highlightPaint.setColor(ContextCompat.getColor(getContext(), com.zenritec.recite.R.color.color_7a7e9d_alpha_30));
        textColor = ContextCompat.getColor(getContext(), R.color.white);
        highlightColor = ContextCompat.getColor(getContext(), com.zenritec.recite.R.color.color_7a7e9d_alpha_30);
        invalidate();
    }

    public final void refreshColors() {
        // Pronunciation colours go on the paints only, leaving the stored pair for
        // restoreTextColors. Learn mode 1 gets one highlight colour and every other mode another.
        // Does nothing unless setShowLightColorWhenPronounce(true) was called.
        if (!showLightColor) {
            return;
        }

        int learnMode = ReciteSettings.getInstance().getLearnMode();
        if (learnMode == 1) {
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
            highlightPaint.setColor(ContextCompat.getColor(getContext(), com.zenritec.recite.R.color.color_tv_en_example));
        } else {
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
            highlightPaint.setColor(ContextCompat.getColor(getContext(), com.zenritec.recite.R.color.app_color_green));
        }
        invalidate();
    }

    public final void restoreTextColors() {
        // Called on every complete, stop and error to undo refreshColors.
        textPaint.setColor(textColor);
        highlightPaint.setColor(highlightColor);
        invalidate();
    }

    public void setDrawLineEnable(boolean drawLineEnable) {
        this.drawLineEnable = drawLineEnable;
    }

    public void setShowLightColorWhenPronounce(boolean showLightColorWhenPronounce) {
        showLightColor = showLightColorWhenPronounce;
    }

    public static boolean containsWhitespace(final CharSequence string) {
        // Returns true at the first whitespace character; null or empty input gives false.
        if(string == null){
            return false;
        }

        final int length = string.length();
        for (int i = 0; i < length; ++i) {
            if (Character.isWhitespace(string.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runnable that carries the current syllable time point; its own run does nothing, and the
     * view's ticker field supplies the behaviour.
     */
    public static class SyllableTicker implements Runnable {

        @Override
        public void run() {

        }

        public SyllableTimePoint getTimePoint() {
            return timePoint;
        }

        public void setTimePoint(SyllableTimePoint timePoint) {
            this.timePoint = timePoint;
        }

        public SyllableTimePoint timePoint;
    }

    /**
     * No-op callback base that carries the WordResource being played, for audioResourceListener to
     * read.
     */
    public static class ResourceAudioListener implements PlaybackCallback {
        public WordResource resource;

        @Override
        public void onStart() {

        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onError(int errorCode, Bundle extra) {

        }

        @Override
        public void onPrepared() {

        }

        public void setResource(WordResource resource) {
            this.resource = resource;
        }
    }
}
