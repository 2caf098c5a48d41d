/*
 * Draws a word centred in a custom View and, while its pronunciation plays on the shared focus
 * player, animates translucent rounded boxes across the word's '|'-separated parts. Three playback
 * callbacks connect player events to the drawing. Each forwards events to a caller-supplied
 * listener that is cleared after any event except pause, toggles the playing flag and the
 * pronunciation colors, and unregisters itself when playback stops, completes or fails. Part
 * timings come from setSyllableWord or setWordWithParts. startHighlightAnimation fades in the
 * first part while spreading the parts apart, then chains one ValueAnimator run per part through
 * advancePart, and startAnimation collapses the parts while fading the last box out. The fields
 * state, partIndex, progress and partProgress are written by the animator listeners and read by
 * drawCaptions on every invalidate, and measuring shrinks the font one dp at a time until the
 * spread word fits.
 */
package com.zenritec.recite.ui.learnnew.widget;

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
import app.player3.PlaybackCallback;
import app.recite.model.WordResource;
import app.word.model.SyllableAnime;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.FontManager;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.StringUtils;
import com.zenritec.recite.ui.learnnew.bean.SyllableTimePoint;
import app.question.PlanWord;

import java.util.ArrayList;
import java.util.List;

/**
 * 单词显示控件，播放发音时按音标分段绘制绿色高亮动画
 */
public class WordCaptionsWithGreenBgTextView2 extends View {
    public static final String LOG_TAG = "GreenBgTextView123";
    /**
     * Shapes the time curve of both animators: startAnimation and startHighlightAnimation install
     * it before starting, so progress values do not grow linearly with elapsed time.
     */
    public Interpolator interpolator = new BezierInterpolator(0.42, 0, 0.45, 1);
    /**
     * Set by startAnimation so that a second call returns early while a collapse is pending.
     * resetPlayback, clearPlayingFlags and the end of each highlight run clear it.
     */
    public boolean scheduled;
    /**
     * Set by startHighlightAnimation and cleared when the collapse ends or playback is reset.
     * drawCaptions draws the split, highlighted layout only while it is true, and
     * startHighlightAnimation will not restart while it is set.
     */
    public boolean animating;
    // 是否显示动画
    public boolean shouldAnimate = true;
    /**
     * True from a player's onStart until its stop, complete or error event. All three play methods
     * return early while it is set, so a new word does not interrupt audio started through this
     * view.
     */
    public boolean playing;
    /**
     * Serves as the upper bound of progress and partProgress and also as the animators' duration
     * in milliseconds, so one 300 ms run sweeps the value from 0 to 300 or back.
     */
    public static final int FULL_PROGRESS = 300;
    /**
     * Milliseconds by which highlight runs are started ahead of the recorded part times. The first
     * run waits partTimes[0] minus this value.
     */
    public static final int PART_LEAD_MS = 100;
    /**
     * Text drawn when no animation is shown. prepareParts also splits it when syllableText is
     * empty.
     */
    public String sourceWord;
    /**
     * The word's letters with '|' at part boundaries. prepareParts splits it into parts and strips
     * the bars to form fullText.
     */
    public String syllableText;
    // 按"|"拆分后的音标分段
    public String[] parts = null;
    /**
     * One start time in milliseconds per part, indexed like parts. setWord sets it to null, and
     * setWordWithParts overwrites its first entry with 200.
     */
    public List<Integer> partTimes;
    public boolean drawLineEnabled;
    public boolean showLightColorWhenPronounce;

    /**
     * Drives the highlight from timestamps rather than a fixed schedule. On start it hands the
     * resource's syllable time point to progressRunnable and begins polling. On stop, completion
     * or error it stops polling, restores colors and unregisters itself from the focus player.
     */
    public WordAudioCallback resourceCallback = new WordAudioCallback() {
        @Override
        public void onStart() {
            // The caller's listener is one-shot: it is cleared after the first event it receives
            // other than onPause, so later events are not forwarded to it.
            if (resourceListener != null) {
                resourceListener.onStart();
                resourceListener = null;
            }
            playing = true;
            updateHighlightColor();
            // resource is the one that playWordResource attaches through setResource. The
            // runnable's first check treats a null time point as having nothing to animate.
            progressRunnable.setTimePoint(resource.getSyllableTimePoint());
            postDelayed(progressRunnable, 16);
        }

        @Override
        public void onStop() {
            // The reset runs only when the resource carried a non-zero middle timestamp, the case
            // in which progressRunnable can have started the highlight. It clears animating and
            // scheduled so the next play can animate again.
            if (resource != null && resource.getSyllableTimePoint() != null
                    && resource.getSyllableTimePoint().syllableMiddleTs != 0) {
                resetPlayback();
            }
            if (resourceListener != null) {
                resourceListener.onStop();
                resourceListener = null;
            }
            playing = false;
            resetColors();
            removeCallbacks(progressRunnable);
            // Unregistering stops this callback from receiving events from the next playback on
            // the shared focus player.
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onPause() {
            // Pause forwards the event but keeps the listener, so the listener still receives the
            // stop, completion or error that follows.
            if (resourceListener != null) {
                resourceListener.onPause();
            }
        }

        @Override
        public void onComplete() {
            if (resource != null && resource.getSyllableTimePoint() != null
                    && resource.getSyllableTimePoint().syllableMiddleTs != 0) {
                resetPlayback();
            }
            if (resourceListener != null) {
                resourceListener.onComplete();
                resourceListener = null;
            }
            playing = false;
            resetColors();
            removeCallbacks(progressRunnable);
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onError(int errorType, Bundle bundle) {
            if (resource != null && resource.getSyllableTimePoint() != null
                    && resource.getSyllableTimePoint().syllableMiddleTs != 0) {
                resetPlayback();
            }
            if (resourceListener != null) {
                resourceListener.onError(errorType, bundle);
                resourceListener = null;
            }
            playing = false;
            resetColors();
            removeCallbacks(progressRunnable);
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onPrepared() {
            if (resourceListener != null) {
                resourceListener.onPrepared();
                resourceListener = null;
            }
        }
    };
    public PlaybackCallback resourceListener;
    /**
     * Polls the player about every 16 ms while a WordResource plays and maps its position onto the
     * animation. Past syllableMiddleTs it starts the full highlight, and past endTs it starts the
     * collapse. While the animating and scheduled guards are set, the repeated calls return early.
     */
    public TimePointRunnable progressRunnable = new TimePointRunnable() {
        @Override
        public void run() {
            // A missing time point, or one whose three timestamps are all zero, carries no timing.
            // The runnable resets and returns without reposting, which ends polling.
            if (getTimePoint() == null ||
                    (getTimePoint().startTs == 0 && getTimePoint().syllableMiddleTs == 0 && getTimePoint().endTs == 0)) {
                resetPlayback();
                return;
            }

            TTSAudioPlayer.PlaybackProgress progress = TTSAudioPlayer.getFocusPlayer().getProgress();
            // The endTs test comes first, so once the position passes the end the collapse is
            // requested instead of the highlight. Example: with syllableMiddleTs 300 and endTs
            // 900, positions 301 to 900 request the highlight and positions above 900 request the
            // collapse.
            if (progress.getCurrentPos() > getTimePoint().endTs) {
                startAnimation(0);
            } else if (progress.getCurrentPos() > getTimePoint().syllableMiddleTs) {
                startHighlightAnimation();
            }
            // Reposting keeps polling until onStop, onComplete, onError, resetPlayback or
            // detachment removes the callback.
            postDelayed(progressRunnable, 16);
        }
    };

    /**
     * Used by playBaseWordNoLine. It forwards events and switches colors but, unlike baseCallback,
     * starts no animation.
     */
    public PlaybackCallback baseWordCallback = new PlaybackCallback() {
        @Override
        public void onStart() {
            if (baseWordListener != null) {
                baseWordListener.onStart();
                baseWordListener = null;
            }
            playing = true;
            updateHighlightColor();
        }

        @Override
        public void onStop() {
            if (baseWordListener != null) {
                baseWordListener.onStop();
                baseWordListener = null;

            }
            playing = false;
            resetColors();
            TTSAudioPlayer.getFocusPlayer().removeListener(baseWordCallback);
        }

        @Override
        public void onPause() {
            if (baseWordListener != null) {
                baseWordListener.onPause();
            }
        }

        @Override
        public void onComplete() {
            if (baseWordListener != null) {
                baseWordListener.onComplete();
                baseWordListener = null;
            }
            playing = false;
            resetColors();
            TTSAudioPlayer.getFocusPlayer().removeListener(baseWordCallback);
        }

        @Override
        public void onError(int errorType, Bundle bundle) {
            if (baseWordListener != null) {
                baseWordListener.onError(errorType, bundle);
                baseWordListener = null;
            }
            playing = false;
            resetColors();
            TTSAudioPlayer.getFocusPlayer().removeListener(baseWordCallback);
        }

        @Override
        public void onPrepared() {
            if (baseWordListener != null) {
                baseWordListener.onPrepared();
                baseWordListener = null;
            }
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }
    };
    public PlaybackCallback baseWordListener;
    /**
     * Used by playBaseWord. Unlike resourceCallback, it starts the highlight as soon as playback
     * begins instead of waiting for timestamps, and leaves the pacing to partTimes.
     */
    public PlaybackCallback baseCallback = new PlaybackCallback() {
        @Override
        public void onStart() {
            if (baseListener != null) {
                baseListener.onStart();
                baseListener = null;
            }
            playing = true;
            updateHighlightColor();
            // A hidden view skips the animation. If a highlight is already running, the start
            // event collapses it; otherwise the whole-word highlight begins, provided both the
            // word and its split text exist.
            if (getVisibility() == VISIBLE) {
                if (isAnimating()) {

                    startAnimation(0);
                } else {
                    // 检测不到高亮，则播放全部高亮动画
                    if (!TextUtils.isEmpty(sourceWord) && !TextUtils.isEmpty(syllableText)) {
                        startHighlightAnimation();
                    }
                }
            }
        }

        @Override
        public void onStop() {
            if (baseListener != null) {
                baseListener.onStop();
                baseListener = null;
            }
            playing = false;
            resetColors();
            TTSAudioPlayer.getFocusPlayer().removeListener(baseCallback);
        }

        @Override
        public void onPause() {
            if (baseListener != null) {
                baseListener.onPause();
            }
        }

        @Override
        public void onComplete() {
            if (baseListener != null) {
                baseListener.onComplete();
                baseListener = null;
            }
            playing = false;
            resetColors();
            TTSAudioPlayer.getFocusPlayer().removeListener(baseCallback);
        }

        @Override
        public void onError(int errorType, Bundle bundle) {
            if (baseListener != null) {
                baseListener.onError(errorType, bundle);
                baseListener = null;
            }
            playing = false;
            resetColors();
            TTSAudioPlayer.getFocusPlayer().removeListener(baseCallback);
        }

        @Override
        public void onPrepared() {
            if (baseListener != null) {
                baseListener.onPrepared();
                baseListener = null;
            }
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }
    };
    public PlaybackCallback baseListener;
    /**
     * Also paints every highlight box: each draw helper sets this paint's color and fill style
     * before drawRoundRect, and drawCaptions sets textColor again before drawing each part's text.
     */
    public Paint textPaint = null;
    /**
     * Sized but never drawn with, so computeHeight can try font sizes without changing the size
     * textPaint draws with.
     */
    public Paint measurePaint = null;
    public Paint highlightPaint = null;
    /**
     * The last computed start delay of a highlight run, in ms. It is passed on to startAnimation
     * and written to the log.
     */
    public int delayMs = 0;
    /**
     * Baseline text color that resetColors restores after playback. updateHighlightColor changes
     * only the paints, not this field.
     */
    public int textColor;
    public int highlightColor;
    /**
     * Space added on each side of a part: text starts this far to the right of its x position, and
     * each box is two paddings wider than the text it covers.
     */
    public int horizontalPadding = ScreenUtils2.dp2px(3);
    // 高亮圆角
    public int cornerRadius = ScreenUtils2.dp2px(8);
    // 整个高亮动画进度
    public int progress;
    // 半高亮单词分段动画进度
    public int partProgress;
    // 最大字号
    public float maxSize = ScreenUtils2.dp2px(50);
    // 是否有音标
    public boolean hasSyllables = true;
    /**
     * syllableText with the bars removed. While animating, drawCaptions centres this string rather
     * than sourceWord, and measuring sizes the font to fit it.
     */
    public String fullText;
    /**
     * Holds the current run. startHighlightAnimation and startAnimation each replace it, and
     * advancePart restarts it between parts.
     */
    public ValueAnimator animator;
    // 字母高亮间距
    public static final int STEP_WIDTH = ScreenUtils2.dp2px(12);
    // 下划线高度
    public static final int STROKE_WIDTH = ScreenUtils2.dp2px(4);
    // 描边宽高
    public static final int BORDER_WIDTH = ScreenUtils2.dp2px(2);
    public int textGravity = Gravity.CENTER;
    // 单词动画阶段
    public int state = 0;
    // 当前（分段）动画播放到的音节所在位置
    public int partIndex = 0;
    // 自动缩小时的最小字号（dp）
    public static final int DEFAULT_SYLLABLE_LIMIT = 12;
    // 初始默认字号
    public static final int DEFAULT_TEXT_SIZE = 50;
    // 元音相关信息
    public List<SyllableAnime.SplitVowel> vowelSplits = new ArrayList<>();
    // view高度
    public int contentHeight = 0;

    public WordCaptionsWithGreenBgTextView2(@NonNull Context context) {
        this(context, null);
    }

    public WordCaptionsWithGreenBgTextView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the WordCaptionsTextView styleable by index: 2 is the text color (white by default), 3
     * the line color, and 0 the maximum text size (50 dp by default). The array is recycled in
     * finally, so it is released even if a read throws.
     */
    public WordCaptionsWithGreenBgTextView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.WordCaptionsTextView);
        int color;
        int lineColor;
        try {
            color = array.getColor(2, ContextCompat.getColor(getContext(), R.color.white));
            lineColor = array.getColor(3, ContextCompat.getColor(getContext(), R.color.color_text_word_line));
            maxSize = array.getDimension(0, ScreenUtils2.dp2px(50));
        } finally {
            array.recycle();
        }
        textPaint = new TextPaint();
        measurePaint = new Paint();
        highlightPaint = new Paint();
        textPaint.setColor(color);
        textColor = color;
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(maxSize);
        measurePaint.setTextSize(maxSize);
        textPaint.setTypeface(FontManager.getInstance().getWordTypeface());
        // Replaces the Paint created a few lines earlier. The line color becomes both this paint's
        // color and the stored highlightColor, with stroke width STROKE_WIDTH.
        Paint paint = highlightPaint = new Paint();
        paint.setColor(lineColor);
        highlightColor = lineColor;
        paint.setStrokeWidth(STROKE_WIDTH);
    }

    /**
     * Returns true if any character is whitespace under Character.isWhitespace. A null or empty
     * input returns false.
     */
    public static boolean containsWhitespace(CharSequence source) {
        if (source == null) return false;
        final int len = source.length();
        for (int i = 0; i < len; i++) {
            if (Character.isWhitespace(source.charAt(i))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sets white text with the default highlight color and stores both as the baseline that
     * resetColors returns to after playback.
     */
    public void applyDefaultColors() {
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        highlightPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_7a7e9d_alpha_30));
        textColor = ContextCompat.getColor(getContext(), R.color.white);
        highlightColor = ContextCompat.getColor(getContext(), R.color.color_7a7e9d_alpha_30);
        invalidate();
    }

    /**
     * Plays the word's first audio URL through baseCallback, which starts the highlight when
     * playback begins. The line flag is set even when the call returns early because audio is
     * already playing. A null word records the listener but plays nothing.
     */
    public void playBaseWord(PlanWord baseWord, PlaybackCallback callback) {
        setDrawLineEnable(true);
        if (playing) {
            return;
        }
        baseListener = callback;

        if (baseWord != null) {
            setShouldAnimate(true);
            // Any sound already on the shared focus player is stopped before this view's callback
            // is registered and the new URL starts.
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
            TTSAudioPlayer focusPlayer = TTSAudioPlayer.getFocusPlayer();
            focusPlayer.addListener(baseCallback);

            String audioUrl = WordUtils.getWordAudioUrl(baseWord, 0);
            focusPlayer.playUrl(audioUrl, true);
        }
    }

    // 用于播放无需划线的单词语音动画
    public void playBaseWordNoLine(PlanWord baseWord, PlaybackCallback callback) {
        // Same flow as playBaseWord, but with baseWordCallback, which changes colors without
        // animating, and with the line flag cleared.
        setDrawLineEnable(false);
        if (playing) {
            return;
        }
        baseWordListener = callback;

        if (baseWord != null) {
            setShouldAnimate(true);
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
            TTSAudioPlayer focusPlayer = TTSAudioPlayer.getFocusPlayer();
            focusPlayer.addListener(baseWordCallback);

            String audioUrl = WordUtils.getWordAudioUrl(baseWord, 0);
            focusPlayer.playUrl(audioUrl, true);
        }
    }

    /**
     * Needs a resource with a non-empty audio URL; otherwise nothing plays and the listener is not
     * recorded. resourceCallback's onStart reads the time point from the resource attached here.
     */
    public void playWordResource(WordResource resource, PlaybackCallback callback) {
        setDrawLineEnable(false);
        if (playing) {
            return;
        }
        if (resource == null || TextUtils.isEmpty(resource.getWordAudioUrl())) {
            return;
        }
        resourceListener = callback;
        setShouldAnimate(true);
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        TTSAudioPlayer focusPlayer = TTSAudioPlayer.getFocusPlayer();
        focusPlayer.addListener(resourceCallback);
        focusPlayer.playUrl(resource.getWordAudioUrl(), true);
        resourceCallback.setResource(resource);
    }

    /**
     * Draws in one of two modes. Without syllables, an active animation and permission to animate,
     * it draws sourceWord once. Otherwise it lays fullText's parts side by side from a centred
     * start, pushes each part away from the middle by an amount that grows with progress, and
     * draws the highlight for the current state, any vowel box, and then the part's text on top.
     */
    public final void drawCaptions(Canvas canvas) {
        if (sourceWord == null) {
            LogUtil.debug("sourceWord: " + sourceWord);
            return;
        }

        float textWidth = textPaint.measureText(sourceWord);
        int startX = (int) ((getWidth() - textWidth) / 2);
        int startY;

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Baseline that centres the ascent-to-descent box in the height above the bottom offset:
        // half the remaining height, plus half the ascent-to-descent span, minus the descent.
        startY = (int) (((getMeasuredHeight() - getBottomOffset()) / 2) + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent);
        // Gap between the font's top and its ascent. It becomes the top edge of every highlight
        // box through getRectTop.
        int y1 = (int) (fontMetrics.ascent - fontMetrics.top);

        // With syllables the static word is shifted by horizontalPadding, the same shift the parts
        // get during animation.
        if (!hasSyllables || !animating || !shouldAnimate) {
            if (hasSyllables) {
                canvas.drawText(sourceWord, startX + horizontalPadding, startY, textPaint);
            } else {
                canvas.drawText(sourceWord, startX, startY, textPaint);
            }
            return;
        }
        // 播放音标渐变
        textWidth = textPaint.measureText(fullText);
        startX = (int) ((getWidth() - textWidth) / 2);
        // A single part cannot be spread or chained. prepareParts has already marked such text as
        // having no syllables.
        if (parts == null || parts.length < 2) {
            return;
        }
        // 中间分段的下标
        int m = parts.length / 2;
        // 分段数是否为偶数
        boolean evenCount = parts.length % 2 == 0;
        // Running width of the parts already drawn, so each part starts where the previous text
        // ended before its spread offset is added.
        float offsetX = 0;

        for (int i = 0, length = parts.length; i < length; i++) {
            String part = parts[i];
            int offset;
            if (evenCount) {
                // Distance from the middle grows by one STEP_WIDTH per part. With four parts, m is
                // 2: parts 1 and 2 move by half a step and parts 0 and 3 by one and a half, so at
                // full progress neighbours are one step apart. With three parts, the middle one
                // stays put and the outer ones move one step. Multiplying by progress/300 scales
                // this from zero to the full gap.
                offset = (int) ((((Math.abs(i < m ? m - i - 1 : i - m) * STEP_WIDTH + STEP_WIDTH / 2) * 1f) * progress) / FULL_PROGRESS);
            } else {
                offset = (int) (((Math.abs(i < m ? m - i : i - m) * STEP_WIDTH * 1f) * progress) / FULL_PROGRESS);
            }
            float stX = (i < m ? startX - offset : startX + offset) + offsetX;
            // state picks the box: 0 fades in part 0, 1 slides from part partIndex-1 towards the
            // next part, 2 draws that slide at partIndex-2 after the last advance, 3 fades part
            // partIndex-1 during the collapse, and 4 slides over two parts in one run. Boxes are
            // drawn before the text so the letters sit on top.
            if (state == 0 && i == 0) {
                drawTrimmedHighlight(canvas, part, stX, y1);
            } else if (state == 1 && i == partIndex - 1) {
                drawPartialHighlight(canvas, part, parts[i + 1], stX, y1);
            } else if (state == 2 && i == partIndex - 2) {
                drawPartialHighlight(canvas, part, parts[i + 1], stX, y1);
            } else if (state == 3 && i == partIndex - 1) {
                drawUntrimmedHighlight(canvas, part, stX, y1);
            } else if (state == 4 && i == partIndex - 2) {
                drawTwoPartHighlight(canvas, part, parts[i + 1], parts[i + 2], stX, y1);
            }
            // 高亮元音绘制
            if (!vowelSplits.isEmpty()) {
                for (int j = 0; j < vowelSplits.size(); j++) {
                    SyllableAnime.SplitVowel splitVowel = vowelSplits.get(j);
                    if (i == splitVowel.ind) {
                        if (partIndex == splitVowel.showInd) {
                            drawVowelHighlight(canvas, y1, splitVowel.vowel, stX + splitVowel.offset, true);
                        }
                        if (partIndex == splitVowel.hideInd) {
                            drawVowelHighlight(canvas, y1, splitVowel.vowel, stX + splitVowel.offset, false);
                        }
                    }
                }
            }

            // Restores the text color after the highlight helpers reused textPaint for their
            // fills.
            textPaint.setColor(textColor);
            canvas.drawText(part, stX + horizontalPadding, startY, textPaint);
            offsetX += textPaint.measureText(part);
        }
    }

    // 取消动画
    public void cancelAnimator() {
        // Android's cancel calls onAnimationCancel and then onAnimationEnd on the listeners, and
        // startHighlightAnimation's listener relies on that pair.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    // 发音时切换为高亮颜色
    public final void updateHighlightColor() {
        // Has an effect only when showLightColorWhenPronounce is set. Learn mode 1 uses one
        // highlight color and every other mode another; the stored textColor and highlightColor
        // stay as they were for resetColors.
        if (showLightColorWhenPronounce) {
            if (ReciteSettings.getInstance().getLearnMode() == 1) {
                textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
                highlightPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_tv_en_example));
            } else {
                textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
                highlightPaint.setColor(ContextCompat.getColor(getContext(), R.color.app_color_green));
            }
            invalidate();
        }
    }

    /**
     * Rebuilds parts and fullText from syllableText, or from sourceWord when syllableText is
     * empty. It returns the split text, or null when fewer than two parts result. Example:
     * "ex|am|ple" gives three parts and fullText "example"; "cat" gives one part, so syllables and
     * animation are turned off. It also cancels a running animator, so calls from onMeasure and
     * computeHeight stop one too.
     */
    public final String prepareParts() {
        hasSyllables = true;

        String syllables = this.syllableText;

        if (TextUtils.isEmpty(syllableText)) {
            syllables = sourceWord;
        }

        fullText = syllables.replaceAll("\\|", "");
        cancelAnimator();
        parts = syllables.split("\\|");

        if (parts.length <= 1) {
            hasSyllables = false;
            // With shouldAnimate off, drawCaptions draws the plain word even if animating is still
            // true.
            setShouldAnimate(false);
            return null;
        }
        return syllables;
    }

    /**
     * Runs the collapse: after the given delay, progress falls from 300 to 0 and pulls the spread
     * parts back together, while state 3 fades out the last box. At the end, animating is cleared.
     */
    public void startAnimation(int delay) {
        if (scheduled) {
            return;
        }
        scheduled = true;

        String syllables = prepareParts();
        if (syllables == null) {
            scheduled = false;
            return;
        }
        // Splits again the string prepareParts returned, which already had at least two parts.
        parts = syllables.split("\\|");
        if (parts.length <= 1) {
            setShouldAnimate(false);
            return;
        }
        // The new animator replaces the field, so a later cancelAnimator acts on this collapse
        // run, not on the highlight run that may have called this method.
        animator = ValueAnimator.ofInt(FULL_PROGRESS, 0).setDuration(FULL_PROGRESS);
        animator.setStartDelay(delay);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation != null && animation.getAnimatedValue() != null) {
                    progress = (Integer) animation.getAnimatedValue();
                    invalidate();
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Marks the collapse phase, so drawCaptions fades part partIndex-1 using the
                // falling progress.
                state = 3;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                progress = 0;
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Android then calls onAnimationEnd, which clears animating.
                progress = 0;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setInterpolator(interpolator);
        animator.start();
    }

    // 重置播放，恢复到未播放过的状态
    public void resetPlayback() {
        // Stops polling and clears both guards and the spread, so drawCaptions returns to the
        // plain word and the next play can animate from the start.
        removeCallbacks(progressRunnable);
        animating = false;
        scheduled = false;
        progress = 0;
        invalidate();
    }

    /**
     * Called when a slide run ends, in state 1 or state 4. It snaps partProgress to full, then
     * does one of three things: jumps over a separate vowel part, moves to the next part with a
     * new delay and restarts the same animator, or, after the last part, starts the collapse with
     * startAnimation.
     */
    public final void advancePart() {
        partProgress = FULL_PROGRESS;
        invalidate();
        // 当前（下一个分段）动画播放到的音节所在位置到达元音所在位置
        boolean split = false;
        // A split marked isSeparate occupies a part of its own. When the highlight sits just
        // before that part, the part is jumped over instead of getting its own slide.
        if (!vowelSplits.isEmpty()) {
            for (int i = 0; i < vowelSplits.size(); i++) {
                SyllableAnime.SplitVowel splitVowel = vowelSplits.get(i);
                if (splitVowel.isSeparate && partIndex == splitVowel.ind - 1) {
                    if (partIndex == parts.length - 3) {
                        // 作为倒数第三个音素，需要播放两帧
                        state = 4;
                        // Three parts from the end, one run covers the vowel part and the part
                        // after it: partIndex grows by two and the delay comes from the part it
                        // lands on. Example: with five parts and the vowel at index 3, partIndex 2
                        // becomes 4, and state 4 slides from part 2 over part 3 to part 4.
                        partIndex = partIndex + 2;
                        delayMs = partTimes.get(partIndex).intValue() - (partTimes.get(partIndex - 1).intValue() - PART_LEAD_MS) - FULL_PROGRESS;
                        animator.setStartDelay(delayMs);
                        partProgress = 0;
                        animator.start();
                    } else if (partIndex == parts.length - 2) {
                        // 作为倒数第二个音素，需要播放一帧
                        partIndex = partIndex + 1;
                        // Next to last: the vowel part is the last one, so partIndex steps onto
                        // it. The collapse starts after 200 ms if a time exists for that index,
                        // otherwise at once.
                        if (partTimes != null && partTimes.size() > partIndex) {
                            delayMs = 200;
                        } else {
                            delayMs = 0;
                        }
                        state = 2;
                        startAnimation(delayMs);
                    }
                    split = true;
                    break;
                }
            }
        }
        // Ordinary step: while a next part exists, the slide restarts towards it. With times 200
        // and 700 for parts 0 and 1, the delay is 700 - (200 - 100) - 300 = 300 ms. The fade-in
        // ran from 100 to 400 ms, so the slide starts at 700.
        if (!split) {
            if (partIndex < parts.length - 1) {
                state = 1;
                partIndex = partIndex + 1;
                if (partTimes != null) {
                    if (partTimes.size() > partIndex) {
                        delayMs = partTimes.get(partIndex).intValue() - (partTimes.get(partIndex - 1).intValue() - PART_LEAD_MS) - FULL_PROGRESS;
                        animator.setStartDelay(delayMs);
                    } else {
                        animator.setStartDelay(0);
                    }
                } else {
                    animator.setStartDelay(0);
                }
                partProgress = 0;
                animator.start();
            } else {
                partIndex = partIndex + 1;
                // Past the last part, partIndex is capped at parts.length, so the state 2 branch
                // of drawCaptions reads the last two parts.
                partIndex = Math.min(parts.length, partIndex);
                if (partTimes != null && partTimes.size() > partIndex) {
                    delayMs = 200;
                } else {
                    delayMs = 0;
                }
                // Only a finished ordinary slide becomes state 2. When the collapse starts, it
                // replaces any state with 3.
                if (state == 1) {
                    state = 2;
                }
                startAnimation(delayMs);
            }
        }
    }

    // 全部高亮绘制
    public final void drawTrimmedHighlight(Canvas canvas, String text, float stX, int y1) {
        // 全部高亮
        int color1 = (int) ((progress * 1f / FULL_PROGRESS) * 128);
        // The fill's alpha grows with progress: color1 = progress / 300 * 128, so progress 150
        // gives 64, which is "40" in hex. The hex digits are padded to two and put in front of the
        // fixed color digits, forming the #AARRGGBB string for Color.parseColor.
        String progressHex = Integer.toHexString(color1);
        Log.d("BgTextView123", "progressHex=" + color1 + ",hexString=" + progressHex);
        String hexString = "";
        if (progressHex.length() == 1) {
            hexString = "#0" + progressHex + "56EA53";
        } else if (progressHex.length() == 2) {
            hexString = "#" + progressHex + "56EA53";
        } else if (progressHex.length() == 3) {
            hexString = "#" + "ff" + "56EA53";
        }
        // Trimming keeps surrounding spaces out of the width, so a part followed by spaces, as
        // setWordWithParts builds them, gets a box around its letters only.
        int textWidth = (int) textPaint.measureText(text.trim());
        // 矩形两侧各留出horizontalPadding的缩进
        RectF rectF = new RectF(stX,
                getRectTop(y1),
                stX + textWidth + horizontalPadding * 2,
                getStepBottom());
        textPaint.setColor(Color.parseColor(hexString));
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, textPaint);
    }

    // 相邻绘制
    public final void drawPartialHighlight(Canvas canvas, String text1, String text2, float stX, int y1) {
        // Slides a box from text1 towards text2 as partProgress rises. The left edge moves by
        // text1's full width plus one STEP_WIDTH, and the width changes from text1's trimmed width
        // to text2's. Example: text1 40 px, text2 60 px and STEP_WIDTH 36 px give, at half
        // progress, a box starting 38 px right of stX and 50 px plus padding wide.
        int textWidth1 = (int) textPaint.measureText(text1.trim());
        int textWidth2 = (int) textPaint.measureText(text2.trim());
        float pro = partProgress * 1f / FULL_PROGRESS;
        float left = stX + (textPaint.measureText(text1) + STEP_WIDTH) * pro;
        int progressWidth = (int) ((textWidth2 - textWidth1) * pro);
        RectF rectF = new RectF(left,
                getRectTop(y1),
                left + textWidth1 + progressWidth + horizontalPadding * 2,
                getStepBottom());
        // Fixed fill with alpha 0x80, the value the fade-in reaches at full progress, so the box
        // does not change shade when the slide begins.
        textPaint.setColor(Color.parseColor("#8056EA53"));
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, textPaint);
    }

    // 全部高亮绘制
    public final void drawUntrimmedHighlight(Canvas canvas, String text, float stX, int y1) {
        // 全部高亮
        int color1 = (int) ((progress * 1f / FULL_PROGRESS) * 128);
        // Same fade as drawTrimmedHighlight, but the untrimmed part is measured, so trailing
        // spaces are inside the box. During the collapse, progress falls from 300 to 0 and the box
        // fades out.
        String progressHex = Integer.toHexString(color1);
        Log.d("BgTextView123", "progressHex=" + color1 + ",hexString=" + progressHex);
        String hexString = "";
        if (progressHex.length() == 1) {
            hexString = "#0" + progressHex + "56EA53";
        } else if (progressHex.length() == 2) {
            hexString = "#" + progressHex + "56EA53";
        } else if (progressHex.length() == 3) {
            hexString = "#" + "ff" + "56EA53";
        }
        int textWidth = (int) textPaint.measureText(text);
        // 矩形两侧各留出horizontalPadding的缩进
        RectF rectF = new RectF(stX,
                getRectTop(y1),
                stX + textWidth + horizontalPadding * 2,
                getStepBottom());
        textPaint.setColor(Color.parseColor(hexString));
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, textPaint);
    }

    // 隔两个发音高亮绘制
    public final void drawTwoPartHighlight(Canvas canvas, String focusText1, String focusText2, String focusText3, float stX, int y1) {
        // Moves the box past two parts in one run. Its left edge travels the widths of the first
        // and second parts plus two steps, and its width changes from the first part's trimmed
        // width to the third's.
        int textWidth1 = (int) textPaint.measureText(focusText1.trim());
        int textWidth2 = (int) textPaint.measureText(focusText3.trim());
        float pro = partProgress * 1f / FULL_PROGRESS;
        float left = stX + (textPaint.measureText(focusText2) + (textPaint.measureText(focusText1) + STEP_WIDTH * 2)) * pro;
        int progressWidth = (int) ((textWidth2 - textWidth1) * pro);
        RectF rectF = new RectF(left,
                getRectTop(y1),
                left + textWidth1 + progressWidth + horizontalPadding * 2,
                getStepBottom());
        textPaint.setColor(Color.parseColor("#8056EA53"));
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, textPaint);
    }

    // 元音高亮绘制
    public final void drawVowelHighlight(Canvas canvas, int y1, String vowel, float stX, boolean show) {
        // Alpha follows progress during the first-part fade (state 0) and partProgress otherwise.
        // Showing uses pro directly and hiding uses 1 - pro, so the vowel box appears or
        // disappears together with the main slide.
        float vowelProgress = state == 0 ? progress : partProgress;
        float pro = vowelProgress * 1f / FULL_PROGRESS;
        int color1 = (int) ((show ? pro : 1 - pro) * 128);
        String progressHex = Integer.toHexString(color1);
        Log.d("BgTextView123", "progressHex=" + color1 + ",hexString=" + progressHex);
        String hexString = "";
        if (progressHex.length() == 1) {
            hexString = "#0" + progressHex + "56EA53";
        } else if (progressHex.length() == 2) {
            hexString = "#" + progressHex + "56EA53";
        } else if (progressHex.length() == 3) {
            hexString = "#" + "ff" + "56EA53";
        }
        // stX already includes the split's offset, so the box covers only the vowel's letters
        // inside its part.
        int textWidth = (int) textPaint.measureText(vowel);
        RectF rectF = new RectF(stX,
                getRectTop(y1),
                stX + textWidth + horizontalPadding * 2,
                getStepBottom());
        textPaint.setColor(Color.parseColor(hexString));
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, textPaint);
    }

    // 测量在目标字符串之前的字符串的宽度
    public float measureTextBefore(Paint paint, String fullText, String subText) {
        // Returns -1 for a null or empty string, a null paint, or a subText that is not found. The
        // width is a sum of single-character measurements up to the last occurrence, so it can
        // differ from measuring the prefix as one string. Example: for "table" and "le", it sums
        // t, a and b.
        if (fullText == null || fullText.isEmpty() || subText == null || subText.isEmpty()) {
            return -1;
        }
        if (paint == null) {
            return -1;
        }
        int index = fullText.lastIndexOf(subText);
        if (index == -1) {
            return -1;
        }
        float width = 0;
        for (int i = 0; i < index; i++) {
            width += paint.measureText(String.valueOf(fullText.charAt(i)));
        }
        return width;
    }

    // 开启全部高亮动画
    public void startHighlightAnimation() {
        // 防止重复启动动画
        if (animating) return;

        // Resets every phase counter and starts the fade-in of part 0, with progress rising from 0
        // to 300. The listener then chains slides part by part. The first run waits partTimes[0]
        // minus PART_LEAD_MS, so with the 200 set by setWordWithParts it starts after 100 ms.
        cancelAnimator();
        state = 0;
        partIndex = 0;
        progress = 0;
        partProgress = 0;
        delayMs = 0;
        animating = true;
        // With fewer than two parts there is nothing to animate, so animating is dropped again and
        // a later word can start.
        String syllables = prepareParts();
        if (syllables == null) {
            animating = false;
            return;
        }
        animator = ValueAnimator.ofInt(0, FULL_PROGRESS).setDuration(FULL_PROGRESS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation != null && animation.getAnimatedValue() != null) {
                    // One animator serves every phase: state 0 drives progress (fade and spread),
                    // and states 1 and 4 drive partProgress (slide). In other states an update
                    // only redraws.
                    if (state == 0) {
                        progress = (Integer) animation.getAnimatedValue();
                    } else if (state == 1 || state == 4) {
                        partProgress = (Integer) animation.getAnimatedValue();
                    }
                    invalidate();
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled run ends here without moving on, so it does not restart this animator.
                if (cancelled) {
                    cancelled = false;
                    return;
                }
                // After the fade-in, progress is pinned at full so the parts stay spread. The same
                // animator is then reused for the first slide, with its delay taken from
                // partTimes.
                if (state == 0) {
                    progress = FULL_PROGRESS;
                    invalidate();
                    if (partIndex < parts.length - 1) {
                        state = 1;
                        partIndex = partIndex + 1;
                        partProgress = 0;
                        if (partTimes != null) {
                            if (partTimes.size() > partIndex) {
                                delayMs = partTimes.get(partIndex).intValue() - (partTimes.get(partIndex - 1).intValue() - PART_LEAD_MS) - FULL_PROGRESS;
                                animator.setStartDelay(delayMs);
                                Log.d(LOG_TAG, "mCurrentPart=" + partIndex + ",delay=" + delayMs);
                            } else {
                                animator.setStartDelay(0);
                            }
                        } else {
                            animator.setStartDelay(0);
                        }
                        animator.start();
                    }
                } else {
                    // When a slide ends, advancePart decides what comes next. A run ending in any
                    // other state chains nothing here.
                    if (state == 1) {
                        advancePart();
                    } else if (state == 4) {
                        advancePart();
                    }
                }
                scheduled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Marks the run so that the onAnimationEnd Android delivers right after
                // cancellation returns early. In state 0 the spread is snapped to full.
                cancelled = true;
                if (state == 0) {
                    progress = FULL_PROGRESS;
                }
                invalidate();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The first run begins PART_LEAD_MS before the first part's time. Without times it starts
        // immediately.
        if (partTimes != null && partTimes.size() > 0) {
            delayMs = partTimes.get(0).intValue() - 0 - PART_LEAD_MS;
            animator.setStartDelay(delayMs);
        } else {
            animator.setStartDelay(0);
        }
        animator.setInterpolator(interpolator);
        animator.start();

    }

    public void pauseAnimation() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void clearPlayingFlags() {
        animating = false;
        scheduled = false;
    }

    public void resumeAnimation() {
        if (animator != null) {
            animator.resume();
        }
    }

    /**
     * Sizes like onMeasure, but fits fullText into the screen width (the content width on tablets)
     * minus 64 dp, and uses measurePaint so the drawing paint keeps its size. It returns
     * contentHeight plus the bottom offset, or 0 for an empty word. Its call to prepareParts also
     * rebuilds parts and cancels a running animator.
     */
    public int computeHeight() {
        if (!TextUtils.isEmpty(sourceWord)) {
            String syllables = prepareParts();
            int extraWidth;
            if (syllables != null && parts != null && parts.length >= 2) {
                extraWidth = (parts.length - 1) * STEP_WIDTH;
            } else {
                extraWidth = 0;
            }

            boolean oneLine = true;
            measurePaint.setTextSize(maxSize);
            // Each gap between parts adds one STEP_WIDTH, the width the word reaches at full
            // spread: three parts add two steps.
            int textWidth = (int) measurePaint.measureText(fullText) + extraWidth;
            int viewWidth = ScreenUtils.getScreenWidth();
            if (ScreenUtils.isPad(getContext())) {
                viewWidth = ScreenUtil.getContentWidth();
            }

            int threshHold = viewWidth - ScreenUtils2.dp2px(64);
            // 根据单词长度，动态设置字号
            int dpSize = ScreenUtils2.px2dp(maxSize);

            // Shrinks the font by one dp per pass until the spread text fits. Example: if the text
            // still overflows at 13 dp, the next decrement reaches 12 and the loop stops with
            // oneLine false.
            while (textWidth > threshHold) {
                dpSize = dpSize - 1;
                if (dpSize <= DEFAULT_SYLLABLE_LIMIT) {
                    oneLine = false;
                    break;
                }
                measurePaint.setTextSize(ScreenUtils2.dp2px(dpSize));
                textWidth = (int) measurePaint.measureText(fullText) + extraWidth;
            }
            contentHeight = 0;

            // The box height is the font size plus one corner radius. A word without parts that
            // did not fit on one line gets both doubled, room for two lines.
            if (hasSyllables) {
                float top = ScreenUtils2.dp2px(8) * getScale(dpSize);
                cornerRadius = (int) (top);
                contentHeight = ScreenUtils2.dp2px(dpSize) + cornerRadius;
            } else if (oneLine && !hasSyllables) {
                float top = ScreenUtils2.dp2px(8) * getScale(dpSize);
                cornerRadius = (int) (top);
                contentHeight = ScreenUtils2.dp2px(dpSize) + cornerRadius;
            } else if (!oneLine && !hasSyllables) {
                float top = ScreenUtils2.dp2px(8) * getScale(dpSize);
                cornerRadius = (int) (top);
                contentHeight = ScreenUtils2.dp2px(dpSize) * 2 + cornerRadius * 2;
            }

            // contentHeight is also kept for getViewHeight.
            return contentHeight + getBottomOffset();
        }
        return 0;
    }

    /**
     * Reads the '|' split and highlight frames from the animation data. It collects one time per
     * highlighted frame and vowel splits from frames with two spans, and applies the word only
     * when the number of times matches the number of parts. Any other outcome, including a caught
     * exception, leaves the current word in place.
     */
    public void setSyllableWord(String word, SyllableAnime animeFull) {
        String syllable = null;
        List<Integer> partTime = new ArrayList<>();
        boolean applicable = false;
        try {
            if (StringUtils.isEmpty(word) || animeFull == null) {
                return;
            }
            syllable = animeFull.getSyllable();
            List<SyllableAnime.AnimeFrame> timeframe = animeFull.getFrames();
            if (timeframe == null || timeframe.isEmpty()) {
                LogUtil.debug("frames=" + timeframe);
                return;
            }
            if (!animeFull.isHighlightValid()) {
                LogUtil.debug("highlight not valid");
                return;
            }
            // source is the split text without bars; span locations are used as indexes into it.
            // temp holds the parts.
            String source = syllable.replaceAll("\\|", "");
            String[] temp = syllable.split("\\|");
            if (StringUtils.isEmpty(source) || temp == null || temp.length == 0) {
                LogUtil.debug("word null or empty");
                return;
            }
            // 添加所有普通音素出现的时间
            for (int i = 0; i < timeframe.size(); i++) {
                // Each frame with at least one highlight span counts as a part start. Null frames
                // and frames without spans are skipped, so their times are dropped.
                SyllableAnime.AnimeFrame temp0 = timeframe.get(i);
                if (temp0 == null) {
                    continue;
                }
                List<SyllableAnime.HighlightSpan> highlight = temp0.getHighlight();
                if (highlight != null && !highlight.isEmpty()) {
                    partTime.add(temp0.getTime());
                }
            }
            // 收集元音拆分信息
            vowelSplits.clear();
            // A frame with two or more spans marks a vowel split, and only its first two spans are
            // read.
            for (int i = 0; i < timeframe.size(); i++) {
                SyllableAnime.AnimeFrame temp0 = timeframe.get(i);
                if (temp0 == null) {
                    continue;
                }
                List<SyllableAnime.HighlightSpan> highlight = temp0.getHighlight();
                if (highlight != null && highlight.size() > 1) {
                    // 按位置排序：第一个高亮在前，第二个高亮在后
                    SyllableAnime.HighlightSpan highlightSpan1;
                    SyllableAnime.HighlightSpan highlightSpan2;
                    // Ordering by location makes the earlier span the one whose part fades the
                    // vowel in (showInd) and the later span the vowel that is drawn (ind).
                    if (highlight.get(0).getLocation() < highlight.get(1).getLocation()) {
                        highlightSpan1 = highlight.get(0);
                        highlightSpan2 = highlight.get(1);
                    } else {
                        highlightSpan1 = highlight.get(1);
                        highlightSpan2 = highlight.get(0);
                    }
                    // 当前元音所在的位置
                    SyllableAnime.SplitVowel splitVowel = new SyllableAnime.SplitVowel();
                    // hideInd is the part after showInd, so the vowel box fades in with the slide
                    // onto the first span's part and fades out with the following slide.
                    splitVowel.ind = animeFull.getSplitIndex(highlightSpan2);
                    splitVowel.vowel = source.substring(highlightSpan2.getLocation(), highlightSpan2.getLocation() + highlightSpan2.getLength());
                    int indFirst = animeFull.getSplitIndex(highlightSpan1);
                    splitVowel.showInd = indFirst;
                    splitVowel.hideInd = indFirst + 1;
                    // Offset inside its part at which the vowel starts, measured up to the vowel's
                    // last occurrence; -1 if it is not found.
                    splitVowel.offset = measureTextBefore(textPaint, temp[splitVowel.ind], splitVowel.vowel);
                    // isSeparate means the vowel fills its part alone, which lets advancePart jump
                    // over that part.
                    splitVowel.isSeparate = temp[splitVowel.ind].equals(splitVowel.vowel);
                    vowelSplits.add(splitVowel);
                }
            }
            // Each vowel part shares a time with the part before it, so its slot is filled with a
            // copy of the preceding time. Example: four parts, times [200, 600, 900] and one split
            // at index 2 give [200, 600, 600, 900].
            if (temp.length != partTime.size()) {
                // 为拆分出的元音补上所在分段的时间
                if (temp.length - partTime.size() == vowelSplits.size()) {
                    for (int i = 0; i < vowelSplits.size(); i++) {
                        SyllableAnime.SplitVowel vowel = vowelSplits.get(i);
                        if (vowel.ind < partTime.size()) {
                            int ind = vowel.ind;
                            partTime.add(ind, partTime.get(ind - 1));
                        } else {
                            // A split at or past the end of the list appends a copy of the last
                            // time instead.
                            int ind = Math.min(partTime.size(), vowel.ind);
                            partTime.add(partTime.get(ind - 1));
                        }
                    }
                }
            }
            // A mismatch leaves applicable false, so the finally block applies nothing.
            if (temp.length != partTime.size()) {
                LogUtil.debug("partTime size not equal to splits length, splits.length:" + temp.length + " partTime=" + partTime);
                return;
            }
            applicable = true;
        } catch (Exception e) {
            android.util.Log.e(LOG_TAG, "setWord SyllableAnimeFull: ", e);
        } finally {
            // This runs after every early return and after a caught exception. The word is applied
            // only when parsing completed and word, syllable and partTime are all non-empty.
            if (applicable && !StringUtils.isEmpty(word) && !StringUtils.isEmpty(syllable) && !CollectionUtils.isEmpty(partTime)) {
                setWordWithParts(word, syllable, partTime);
            }
        }
    }

    /**
     * Sets a word and its split text without times: partTimes and the vowel splits are cleared and
     * the guards reset, so the next highlight runs without start delays.
     */
    public void setWord(String word, String syllable) {
        this.syllableText = syllable;
        this.sourceWord = word;
        this.partTimes = null;
        vowelSplits.clear();
        clearPlayingFlags();
        requestLayout();
    }

    // 保留单词中各分段后的空格，使分段与原文对齐
    public void setWordWithParts(String word, String syllable, List<Integer> partTime) {
        // Builds syllableText by walking the word. Each part is searched for from the end of the
        // previous one, and the spaces that follow it in the word are copied after it. Example:
        // word "ice cream" with "ice|cream" gives "ice |cream", so fullText becomes "ice cream",
        // matching the word.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(syllable)) {
            String[] syllables = syllable.split("\\|");
            // 由于存在重复音标的可能，默认从头开始找
            int fromIndex = 0;
            for (int i = 0; i < syllables.length; i++) {
                builder.append(syllables[i]);
                // Example: for "papa" with "pa|pa", the second search starts at 2 and finds the
                // second "pa".
                int index = word.indexOf(syllables[i], fromIndex);
                // 单词分段结尾处可能会存在空格
                int whiteIndex = index + syllables[i].length();
                int whiteLength = 0;
                while (whiteIndex < word.length() && word.charAt(whiteIndex) == ' ') {
                    // 获取后面空格的长度
                    whiteLength++;
                    whiteIndex++;
                }
                // 复制空格
                for (int j = 0; j < whiteLength; j++) {
                    builder.append(" ");
                }

                if (i != syllables.length - 1) {
                    builder.append("|");
                }
                // fromIndex stops before the copied spaces; indexOf still finds the next part
                // beyond them.
                fromIndex = index + syllables[i].length();
            }
        }
        this.syllableText = builder.toString();
        this.sourceWord = word;
        this.partTimes = partTime;
        if (!CollectionUtils.isEmpty(partTime)) {
            // The first time becomes 200 in the list that was passed in, since partTimes refers to
            // it. With PART_LEAD_MS at 100, the first fade then starts 100 ms after the highlight
            // is requested.
            partTimes.set(0, 200);
        }
        clearPlayingFlags();
        requestLayout();
    }

    public String getText() {
        return sourceWord;
    }

    /**
     * Returns whichever of fullText and sourceWord is longer, with sourceWord chosen on a tie. A
     * null counts as length 0.
     */
    public final String getLongerText() {
        int syllableLen = fullText == null ? 0 : fullText.length();
        int wordLen = sourceWord == null ? 0 : sourceWord.length();
        String text = (syllableLen > wordLen ? fullText : sourceWord);
        return text;
    }

    // 获取高亮的起始位置
    public int getRectTop(int y1) {
        // Returns its argument unchanged; drawCaptions passes the top-to-ascent gap.
        return y1;
    }

    // 动画是否正在播放
    public boolean isAnimating() {
        return animating;
    }

    /**
     * Strip of 5 dp kept free below the highlight boxes. It is also subtracted when centring text
     * vertically and added to measured heights.
     */
    private int getBottomOffset() {
        return ScreenUtils2.dp2px(5);
    }

    private int getStepBottom() {
        return getHeight() - getBottomOffset();
    }

    /**
     * Returns 1 for every size, so the corner radius stays at 8 dp whatever dpSize is.
     */
    public final float getScale(int dpSize) {
        return 1f;
    }

    public int getViewHeight() {
        return contentHeight;
    }

    public void setDrawLineEnable(boolean enable) {
        drawLineEnabled = enable;
    }

    public void setShouldAnimate(boolean shouldAnimate) {
        this.shouldAnimate = shouldAnimate;
        invalidate();
    }

    public void setShowLightColorWhenPronounce(boolean showLightColor) {
        this.showLightColorWhenPronounce = showLightColor;
    }

    /**
     * Sets both paints to the new size and requests layout; onMeasure then starts shrinking from
     * it.
     */
    public void setMaxSize(float maxSize) {
        this.maxSize = maxSize;
        textPaint.setTextSize(maxSize);
        measurePaint.setTextSize(maxSize);
        requestLayout();
    }

    /**
     * Uses one color for both text and highlight and stores it as both baselines.
     */
    public void setTextColor(int color) {
        textPaint.setColor(color);
        highlightPaint.setColor(color);
        this.textColor = color;
        this.highlightColor = color;
        invalidate();
    }

    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
        requestLayout();
    }

    /**
     * Like applyDefaultColors, but with a lighter highlight color.
     */
    public void applyLightColors() {
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        highlightPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_F2F3F9_alpha_30));
        textColor = ContextCompat.getColor(getContext(), R.color.white);
        highlightColor = ContextCompat.getColor(getContext(), R.color.color_F2F3F9_alpha_30);
        invalidate();
    }

    /**
     * Undoes updateHighlightColor by reapplying the stored colors; each playback callback calls it
     * when audio stops, completes or fails.
     */
    public final void resetColors() {
        textPaint.setColor(textColor);
        highlightPaint.setColor(highlightColor);
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the animator and the polling runnable so that neither keeps posting to a detached
        // view.
        super.onDetachedFromWindow();
        cancelAnimator();
        removeCallbacks(progressRunnable);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCaptions(canvas);
    }

    /**
     * Width is fullText at the fitted size, plus the gaps, plus 64 dp of margin. Height is
     * contentHeight plus the bottom offset, and the height spec is not read. An empty word falls
     * back to View's default measuring.
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (!TextUtils.isEmpty(sourceWord)) {
            String syllables = prepareParts();
            int extraWidth;
            if (syllables != null && parts != null && parts.length >= 2) {
                extraWidth = (parts.length - 1) * STEP_WIDTH;
            } else {
                extraWidth = 0;
            }
            boolean oneLine = true;
            textPaint.setTextSize(maxSize);
            int textWidth = (int) textPaint.measureText(fullText) + extraWidth;
            // Fits against the width offered by the parent, while computeHeight uses the screen
            // width.
            int viewWidth = MeasureSpec.getSize(widthSpec);
            int threshHold = viewWidth - ScreenUtils2.dp2px(64);
            // 根据单词长度，动态设置字号
            int dpSize = ScreenUtils2.px2dp(maxSize);

            while (textWidth > threshHold) {
                dpSize = dpSize - 1;
                if (dpSize <= DEFAULT_SYLLABLE_LIMIT) {
                    oneLine = false;
                    break;
                }
                // Drawing uses the size set here. Each measure pass starts again from maxSize.
                textPaint.setTextSize(ScreenUtils2.dp2px(dpSize));
                textWidth = (int) textPaint.measureText(fullText) + extraWidth;
            }
            contentHeight = 0;

            if (hasSyllables) {
                float top = ScreenUtils2.dp2px(8) * getScale(dpSize);
                cornerRadius = (int) (top);
                contentHeight = ScreenUtils2.dp2px(dpSize) + cornerRadius;
            } else if (oneLine && !hasSyllables) {
                float top = ScreenUtils2.dp2px(8) * getScale(dpSize);
                cornerRadius = (int) (top);
                contentHeight = ScreenUtils2.dp2px(dpSize) + cornerRadius;
            }else if (!oneLine && !hasSyllables) {
                float top = ScreenUtils2.dp2px(8) * getScale(dpSize);
                cornerRadius = (int) (top);
                contentHeight = ScreenUtils2.dp2px(dpSize) *2 + cornerRadius * 2;
            }

            setMeasuredDimension(ScreenUtils2.dp2px(64) + textWidth, contentHeight + getBottomOffset());
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    /**
     * Callback with empty handlers and a resource slot. resourceCallback extends it to read the
     * time point of the resource being played.
     */
    public static class WordAudioCallback implements PlaybackCallback {
        public WordResource resource;

        public void setResource(WordResource resource) {
            this.resource = resource;
        }

        @Override
        public void onPrepared() {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onError(int errorType, Bundle bundle) {

        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }


    }

    /**
     * Runnable that carries a SyllableTimePoint. progressRunnable overrides run and reads the
     * point through getTimePoint on each tick.
     */
    public static class TimePointRunnable implements Runnable {
        public SyllableTimePoint timePoint;

        public SyllableTimePoint getTimePoint() {
            return timePoint;
        }

        public void setTimePoint(SyllableTimePoint timePoint) {
            this.timePoint = timePoint;
        }

        @Override
        public void run() {

        }
    }
}
