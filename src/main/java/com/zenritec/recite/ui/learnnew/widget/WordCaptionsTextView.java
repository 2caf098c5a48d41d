/*
 * Draws one word, centred or start-aligned, in a custom View. When a "|"-separated syllable string
 * is set, it animates the word apart into syllable segments with gaps and short divider dashes,
 * then back together. Playback on TTSAudioPlayer's shared focus player drives this: each play
 * method registers one of three listeners, which set isPlaying and the highlight colours and
 * either start the spread or collapse on start or poll the playback position against syllable time
 * points. animProgress, the isAnimatingIn/isAnimatingOut flags, segments and plainText are shared,
 * and prepareSegments rebuilds them on every measure and animation start.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.FontManager;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.question.PlanWord;

import app.recite.model.WordResource;

import com.zenritec.recite.ui.learnnew.bean.SyllableTimePoint;

import app.player3.PlaybackCallback;

import animation.BezierInterpolator;

/**
 * 单词音节拆分动画的自定义View, 播放发音时按音节拆分展示单词
 */
public class WordCaptionsTextView extends View {

    /**
     * 分割线的颜色
     */
    public int lineTextColor;
    /**
     * 文字正常颜色
     */
    public int normalTextColor;
    /**
     * 字母间隔的大小
     */
    public final static int LETTER_GAP = ScreenUtils2.dp2px(12);

    /**
     * 分隔符宽度
     */
    public final static int LINE_WIDTH = ScreenUtils2.dp2px(4);
    /**
     * 分隔符偏移大小
     */
    public final static int LINE_OFFSET = ScreenUtils2.dp2px(2);

    /**
     * The animator runs for this many milliseconds and also animates its integer value over
     * 0..ANIMATION_DURATION, so animProgress / ANIMATION_DURATION is the spread fraction; for
     * example, 150 means half spread.
     */
    public final static int ANIMATION_DURATION = 300;

    /**
     * Caller's listener for playWordResource. Every forwarded event except onPause clears it, so
     * it receives only the first of prepared, start, stop, complete or error that arrives.
     */
    public PlaybackCallback wordCallback;

    /**
     * 在播放单词音频的时候是否要展示为点亮高亮颜色
     */
    public boolean lightColorWhenPronounce;

    /**
     * 正在播放
     */
    public boolean isPlaying;

    /**
     * 根据当前播放音频的进度更新动画
     */
    public SyllableTimeRunnable progressRunnable = new SyllableTimeRunnable() {

        // Compares the focus player's position with the current syllable time point and re-posts
        // itself. If the time point is missing, or all three of its timestamps are zero, polling
        // ends and the word returns to its unsplit state.
        @Override
        public void run() {
            if (getTimePoint() == null || (getTimePoint().startTs == 0 && getTimePoint().syllableMiddleTs == 0 && getTimePoint().endTs == 0))  {
                stopAnimation();
            } else {
                // Example with syllableMiddleTs 200 and endTs 500: at 150 nothing happens, at 250
                // the spread starts, and past 500 the collapse starts. Repeated calls return early
                // on their own flags, so polling every frame does not restart a running or
                // finished animation.
                TTSAudioPlayer.PlaybackProgress progress = TTSAudioPlayer.getFocusPlayer().getProgress();
                // 播放进度到了音节结束的时间, 则后退向合并字母动画
                if (progress.getCurrentPos() > getTimePoint().endTs) {
                    startBackwardAnimation();
                } else if (progress.getCurrentPos() > getTimePoint().syllableMiddleTs) {
                    // 现在时间到了音节的中间时间, 开始播放分隔符动画
                    startForwardAnimation();
                }
                // The loop re-posts itself until stopAnimation or a terminal listener event
                // removes it.
                postDelayed(progressRunnable, 16);
            }
        }

    };


    /**
     * 播放单词资源音频时的发音监听器
     */
    public WordAudioListener wordPlaybackCallback = new WordAudioListener() {
        // Marks playing and applies the highlight, then loads the time point from the resource
        // that playWordResource attached and begins polling.
        @Override
        public void onStart() {
            if (wordCallback != null) {
                wordCallback.onStart();
                wordCallback = null;
            }
            isPlaying = true;
            applyHighlightColor();
            progressRunnable.setTimePoint(resource.getSyllableTimePoint());
            postDelayed(progressRunnable, 16);
        }

        @Override
        public void onPrepared() {
            if (wordCallback != null) {
                wordCallback.onPrepared();
                wordCallback = null;
            }
        }

        @Override
        public void onComplete() {
            // resource is this listener's own field, set by setResource. The reset runs only when
            // a middle timestamp exists, which is when polling could have spread the word.
            if (this.resource != null && this.resource.getSyllableTimePoint() != null && this.resource.getSyllableTimePoint().syllableMiddleTs != 0) {
                stopAnimation();
            }
            if (wordCallback != null) {
                wordCallback.onComplete();
                wordCallback = null;
            }
            isPlaying = false;
            applyColors();
            // Terminal events stop polling and detach this listener, so later playback on the
            // shared player no longer reaches this view.
            removeCallbacks(progressRunnable);
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onStop() {
            if (this.resource != null && this.resource.getSyllableTimePoint() != null && this.resource.getSyllableTimePoint().syllableMiddleTs != 0) {
                stopAnimation();
            }
            if (wordCallback != null) {
                wordCallback.onStop();
                wordCallback = null;
            }
            isPlaying = false;
            applyColors();
            removeCallbacks(progressRunnable);
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onError(int i, Bundle bundle) {
            if (this.resource != null && this.resource.getSyllableTimePoint() != null && this.resource.getSyllableTimePoint().syllableMiddleTs != 0) {
                stopAnimation();
            }
            if (wordCallback != null) {
                wordCallback.onError(i, bundle);
                wordCallback = null;
            }
            isPlaying = false;
            applyColors();
            removeCallbacks(progressRunnable);
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        // Pause forwards without clearing the caller listener and leaves isPlaying true, so the
        // play methods still refuse new sounds while paused.
        @Override
        public void onPause() {
            if (wordCallback != null) {
                wordCallback.onPause();
            }
        }
    };


    /**
     * 普通展示单词的发音回调
     */
    public PlaybackCallback plainCallback;
    /**
     * Listener for plain playback: it changes only the playing flag and the colours, never the
     * animation, and removes itself on each terminal event.
     */
    public  PlaybackCallback plainPlaybackCallback = new PlaybackCallback() {
        @Override
        public void onPrepared() {
            if (plainCallback != null) {
                plainCallback.onPrepared();
                plainCallback = null;
            }

        }

        @Override
        public void onStart() {
            if (plainCallback != null) {
                plainCallback.onStart();
                plainCallback = null;
            }
            isPlaying = true;
            applyHighlightColor();
        }

        @Override
        public void onStop() {
            if (plainCallback != null) {
                plainCallback.onStop();
                plainCallback = null;
            }

            isPlaying = false;
            applyColors();
            TTSAudioPlayer.getFocusPlayer().removeListener(plainPlaybackCallback);
        }

        @Override
        public void onComplete() {
            if (plainCallback != null) {
                plainCallback.onComplete();
                plainCallback = null;
            }
            isPlaying = false;
            applyColors();
            TTSAudioPlayer.getFocusPlayer().removeListener(plainPlaybackCallback);
        }

            @Override
            public void onError(int i, Bundle bundle) {
                if (plainCallback != null) {
                    plainCallback.onError(i, bundle);
                    plainCallback = null;
                }
                isPlaying = false;
                applyColors();
                TTSAudioPlayer.getFocusPlayer().removeListener(plainPlaybackCallback);
            }

            @Override
            public void onPause() {
                if (plainCallback != null) {
                    plainCallback.onPause();
                }
            }

            @Override
            public void onBufferingUpdate(MediaPlayer player, int i) {

            }
    };

    /**
     * Caller's listener for animated playback, forwarded once and cleared like the others.
     */
    public PlaybackCallback animCallback;
    /**
     * 播放单词拼写动画时的发音回调
     */
    public PlaybackCallback animPlaybackCallback = new PlaybackCallback() {
        @Override
        public void onPrepared() {
            if (animCallback != null) {
                animCallback.onPrepared();
                animCallback = null;
            }

        }

        // On start the view alternates. If the word is already spread (isAnimatingIn stays true
        // after a spread ends), it collapses; otherwise it spreads when both word and syllables
        // are set. So a first play spreads and the next collapses, and nothing animates while the
        // view is not VISIBLE.
        @Override
        public void onStart() {
            if (animCallback != null) {
                animCallback.onStart();
                animCallback = null;
            }
            isPlaying = true;
            applyHighlightColor();
            if (WordCaptionsTextView.this.getVisibility() == View.VISIBLE) {
                if (isAnimating()) {
                    startBackwardAnimation();
                } else if (!TextUtils.isEmpty(sourceWord) && !TextUtils.isEmpty(syllables)) {
                    startForwardAnimation();
                }
            }
        }

        @Override
        public void onStop() {
            if (animCallback != null) {
                animCallback.onStop();
                animCallback = null;
            }

            isPlaying = false;
            applyColors();
            TTSAudioPlayer.getFocusPlayer().removeListener(animPlaybackCallback);
        }

        @Override
        public void onComplete() {
            if (animCallback != null) {
                animCallback.onComplete();
                animCallback = null;
            }
            isPlaying = false;
            applyColors();
            TTSAudioPlayer.getFocusPlayer().removeListener(animPlaybackCallback);
        }

        @Override
        public void onError(int i, Bundle bundle) {
            if (animCallback != null) {
                animCallback.onError(i, bundle);
                animCallback = null;
            }
            isPlaying = false;
            applyColors();
            TTSAudioPlayer.getFocusPlayer().removeListener(animPlaybackCallback);
        }

        @Override
        public void onPause() {
            if (animCallback != null) {
                animCallback.onPause();
            }
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {

        }
    };

    public WordCaptionsTextView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 进度
     */
    public int animProgress;
    /**
     * 动画插值器, 默认三阶贝塞尔插值器
     */
    public Interpolator interpolator = new BezierInterpolator(0.42, 0.0, 0.45, 1.0);

    /**
     * One animator reference serves both directions; prepareSegments cancels whichever is running
     * before a new one replaces it.
     */
    public ValueAnimator animator;

    /**
     * 是否动画进入
     */
    public boolean isAnimatingIn;
    /**
     * 是否正在退出动画
     */
    public boolean isAnimatingOut;

    /**
     * 是否需要动画展示
     */
    public boolean shouldAnimate = true;

    /**
     * whether draw divider line between segments
     */
    public boolean drawLineEnabled;



    public WordCaptionsTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads attributes by index (0 size, 2 text colour, 3 line colour) with resource defaults.
     * Field initializers have already run, so defaultTextSize is 40 and the default size is 40dp.
     * The colours are also stored as the normal colours that applyColors restores, and the array
     * is recycled even if a read throws.
     */
    public WordCaptionsTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.WordCaptionsTextView);
        int textColor; // 文字颜色
        int textLineColor; // 音节分割线的颜色

        try {
            textColor = attributes.getColor(2, ContextCompat.getColor(getContext(),  R.color.color_text_title_main));
            textLineColor = attributes.getColor(3, ContextCompat.getColor(getContext(), R.color.color_text_word_line));
            textSize = attributes.getDimension(0, ScreenUtils2.dp2px(defaultTextSize));
        } finally {
            attributes.recycle();
        }

        textPaint = new TextPaint();
        linePaint = new Paint();

        textPaint.setColor(textColor);
        normalTextColor = textColor;
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(FontManager.getInstance().getDayFont());

        linePaint.setColor(textLineColor);
        lineTextColor = textLineColor;
        linePaint.setStrokeWidth(LINE_WIDTH);
    }

    /**
     * True from the start of a spread until a collapse finishes or resetState/stopAnimation runs.
     * A finished spread does not clear it, which keeps the word drawn spread.
     */
    public boolean isAnimating() {
        return isAnimatingIn;
    }

    /**
     * 音节拆分是否可用
     * true: 设置了源单词的音节拆分文字, 并且拆分的音节至少两个(因为拆分的属于数量大于1即允许设置动画)
     * false: 设置了源单词的音节拆分文字, 并且拆分的音节小于2, 则不允许动画展示
     * 另外, 如果设置了单词原本带空格, 则默认不允许动画展示
     */
    public boolean splitEnabled = true;
    /**
     * Syllable pieces from the last prepareSegments; drawing uses them only when there are at
     * least two.
     */
    public String[] segments = null;
    public String sourceWord;
    public Paint textPaint = null;
    public Paint linePaint = null;

    /**
     * Both sizes are in dp; minTextSize is compared with a dp value in onMeasure.
     */
    public int defaultTextSize = 40;
    public int minTextSize = 12;

    /**
     * Maximum text size in pixels. onMeasure steps down from it without changing this field.
     */
    public float textSize = ScreenUtils2.dp2px(defaultTextSize);

    /**
     * Spreads by animating animProgress from 0 up to ANIMATION_DURATION and redrawing on each
     * step. The flag goes up before prepareSegments and comes down if no split is possible. On end
     * or cancel, progress is pinned at the full value so the word stays fully spread with dashes;
     * the end also clears isAnimatingOut so a later collapse can start.
     */
    public void startForwardAnimation() {
        if (isAnimatingIn) {
            return;
        }
        isAnimatingIn = true;
        String text = prepareSegments();
        if (text == null) {
            isAnimatingIn = false;
            return;
        }
        animator = ValueAnimator.ofInt(0, ANIMATION_DURATION).setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation != null && animation.getAnimatedValue() != null) {
                    animProgress = (Integer) animation.getAnimatedValue();
                    invalidate();
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animProgress = ANIMATION_DURATION;
                invalidate();
                isAnimatingOut = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                animProgress = ANIMATION_DURATION;
                invalidate();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.setInterpolator(interpolator);
        animator.start();
    }

    public String syllables;

    /**
     * Null counts as having no whitespace; any whitespace character, as in "ice cream", makes
     * prepareSegments disable splitting.
     */
    public static boolean containsWhitespace(CharSequence source) {
        if (source == null) {
            return false;
        }
        int size = source.length();
        for (int i = 0; i < size; i++) {
            if (Character.isWhitespace(source.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the split state from syllables, falling back to sourceWord when syllables is empty.
     * For "ba|na|na" it sets plainText to "banana" and segments to ["ba","na","na"] and returns
     * the text. A word with whitespace, or a single piece such as "cat", clears splitEnabled and
     * shouldAnimate and returns null. A running animator is cancelled first, which also fires its
     * end listener, so even onMeasure calling this finishes an animation in its end state.
     */
    public final String prepareSegments() {
        splitEnabled = true;
        String text = TextUtils.isEmpty(this.syllables) ? sourceWord : this.syllables;
        plainText = text.replaceAll("\\|", "");
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator.end();
        }
        if (containsWhitespace(sourceWord)) {
            splitEnabled = false;
            setShouldAnimate(false);
            return null;
        }
        segments = text.split("\\|");

        if (segments.length <= 1) {
            splitEnabled = false;
            setShouldAnimate(false);
            return null;
        }
        return text;
    }

    /**
     * 合并音节的退出动画
     */
    public void startBackwardAnimation() {
        // Collapses by animating animProgress from ANIMATION_DURATION down to 0, while
        // isAnimatingIn stays true so drawText keeps drawing segments. When it ends, shouldAnimate
        // and isAnimatingIn are cleared and the whole word is drawn; a cancel only zeroes progress
        // and shouldAnimate.
        if (isAnimatingOut) {
            return;
        }
        isAnimatingOut = true;

        String text = prepareSegments();

        if (text == null) {
            isAnimatingOut = false;
            return;
        }
        // prepareSegments may have cancelled a running spread, whose end listener clears
        // isAnimatingOut, so the flag is raised again here.
        isAnimatingOut = true;

        segments = text.split("\\|");

        if (segments.length <= 1) {
            setShouldAnimate(false);
            return;
        }

        animator = ValueAnimator.ofInt(ANIMATION_DURATION, 0).setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation != null && animation.getAnimatedValue() != null) {
                    animProgress = (Integer) animation.getAnimatedValue();
                    invalidate();
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animProgress = 0;
                setShouldAnimate(false);
                isAnimatingIn = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                animProgress = 0;
                setShouldAnimate(false);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.setInterpolator(interpolator);
        animator.start();
    }

    /**
     * 重置界面元素动画状态
     */
    public void resetState() {
        // Clears both direction flags but leaves the animator and animProgress as they are. A new
        // word therefore spreads on its next animated play instead of collapsing.
        isAnimatingIn = false;
        isAnimatingOut = false;
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        // Forces the unsplit look: zero progress and a cleared isAnimatingIn make drawText draw
        // the whole word, and the polling loop is removed.
        removeCallbacks(progressRunnable);
        isAnimatingIn = false;
        isAnimatingOut = false;
        animProgress = 0;
        invalidate();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling runs the animator's cancel and end listeners, leaving the flags in the
        // interrupted direction's end state; polling is removed so it does not keep posting to a
        // detached view.
        if (animator != null) {
            animator.cancel();
        }
        removeCallbacks(progressRunnable);
    }

    /**
     * 绘制入口
     * @param canvas 画布
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawText(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fits the text to the width. LETTER_GAP is reserved for each gap between segments, so
        // three segments reserve two gaps. The dp size then steps down by one from the maximum
        // until the longest text fits or minTextSize is reached. Starting at 40dp, if the text
        // first fits at 34dp the loop applies 40, 39 … 34 and stops.
        if (!TextUtils.isEmpty(sourceWord)) {
            // 自适应字号大小

            // 音节间隔占用的宽度
            int desiredWidth = 0;
            String text = prepareSegments();
            if (text != null && segments != null && segments.length >= 2) {
                desiredWidth += LETTER_GAP * (segments.length - 1);
            }

            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec) - desiredWidth - getPaddingLeft() - getPaddingRight();
            // This local dp value shadows the field, so every measure starts again from the
            // maximum; the size left on textPaint is what onDraw uses.
            int textSize = ScreenUtils2.px2dp(this.textSize);
            do {
                textPaint.setTextSize(ScreenUtils2.dp2px(textSize));
                // The size is applied before the minimum check, so minTextSize is used even if the
                // text still overflows.
                if (textSize <= minTextSize) {
                    break;
                }
                float textWidth = textPaint.measureText(getLongestText());
                if (textWidth <= widthSpecSize) {
                    break;
                }
                textSize--;
            } while (true);

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float textHeight = fontMetrics.bottom - fontMetrics.top;

            // Height is the font's top-to-bottom span plus vertical padding, rounded to the
            // nearest pixel. When this exceeds the offered size, the spec is replaced by an exact
            // one of this height.
            int heightSize = (int) (textHeight + getPaddingTop() + getPaddingBottom() + 0.5F);

            if (heightSize > MeasureSpec.getSize(heightMeasureSpec)) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
            }

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Compares character counts, not pixel widths, and a tie returns sourceWord. plainText is the
     * syllable text without "|", which is what the spread draws.
     */
    public final String getLongestText() {
        int plainLength = plainText == null ? 0 : plainText.length();
        int sourceLength = sourceWord == null ? 0 : sourceWord.length();

        if (plainLength > sourceLength) {
            return plainText;
        }
        return sourceWord;

    }

    /**
     * 应用正常的文字和分隔线颜色
     */
    public final void applyColors() {
        // Restores the stored normal colours after playback. The themes and setTextColor update
        // these stored values, so the restore keeps the chosen look.
        textPaint.setColor(normalTextColor);
        linePaint.setColor(lineTextColor);
        invalidate();
    }

    /**
     * 使用亮色的主题
     */
    public void useLightTheme() {
        // Sets both the current paints and the stored normal colours, so highlight and restore
        // cycles return to this theme.
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_F2F3F9_alpha_30));
        normalTextColor = ContextCompat.getColor(getContext(), R.color.white);
        lineTextColor = ContextCompat.getColor(getContext(), R.color.color_F2F3F9_alpha_30);
        invalidate();
    }

    /**
     * 使用暗色的主题
     */
    public void useDarkTheme() {
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_text_title_main));
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_7a7e9d_alpha_30));
        normalTextColor = ContextCompat.getColor(getContext(), R.color.color_text_title_main);
        lineTextColor = ContextCompat.getColor(getContext(), R.color.color_7a7e9d_alpha_30);
        invalidate();
    }

    /**
     * 播放单词原型发音, 并展示拼写动画
     */
    public void playBaseWord(PlanWord baseWord, PlaybackCallback audioListener) {
        // The divider flag is set before the isPlaying check, so it changes even when the call is
        // refused. The caller listener is stored before the null check, so with a null word it is
        // kept but nothing plays. Any sound on the shared player is stopped before this view's
        // animated listener is added.
        setDrawLineEnable(true);
        if (isPlaying) {
            return;
        }
        this.animCallback = audioListener;
        if (baseWord != null) {
            setShouldAnimate(true);
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
            TTSAudioPlayer.getFocusPlayer().addListener(animPlaybackCallback);
            TTSAudioPlayer.getFocusPlayer().playUrl(WordUtils.getWordAudioUrl(baseWord, 0), true);
        }
    }

    /**
     * Same flow as playBaseWord but without dividers and with the plain listener, which changes
     * only the colours.
     */
    public void playBaseWordWithoutLine(PlanWord baseWord, PlaybackCallback audioListener) {
        setDrawLineEnable(false);
        if (isPlaying) {
            return;
        }

        this.plainCallback = audioListener;
        if (baseWord != null) {
            setShouldAnimate(true);
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
            TTSAudioPlayer.getFocusPlayer().addListener(plainPlaybackCallback);
            TTSAudioPlayer.getFocusPlayer().playUrl(WordUtils.getWordAudioUrl(baseWord, 0), true);
        }
    }

    /**
     * 播放单词资源中的发音地址
     */
    public void playWordResource(WordResource wordResource, PlaybackCallback audioListener) {
        // play word resource will not draw line
        setDrawLineEnable(false);
        // Unlike the other play methods, this one returns before storing the caller listener when
        // the resource has no audio URL. The resource attached at the end is what onStart reads
        // the syllable time point from.
        if (isPlaying) {
            return;
        }

        if (wordResource == null || TextUtils.isEmpty(wordResource.getWordAudioUrl())) {
            return;
        }

        this.wordCallback = audioListener;
        setShouldAnimate(true);
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        TTSAudioPlayer.getFocusPlayer().addListener(wordPlaybackCallback);
        TTSAudioPlayer.getFocusPlayer().playUrl(wordResource.getWordAudioUrl(), true);
        wordPlaybackCallback.setResource(wordResource);
    }

    /**
     * 播放url音频
     * @param isAnimate 是否需要动画
     */
    public void playUrl(String url, PlaybackCallback audioListener, boolean isAnimate) {
        setDrawLineEnable(true);
        if (isPlaying) {
            return;
        }
        // isAnimate chooses both the caller slot and the listener. With a non-empty URL it also
        // sets shouldAnimate, so a plain play makes drawText show the whole word.
        if (isAnimate) {
            this.animCallback = audioListener;
        } else {
            this.plainCallback = audioListener;
        }
        if (!TextUtils.isEmpty(url)) {
            setShouldAnimate(isAnimate);
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
            if (isAnimate) {
                TTSAudioPlayer.getFocusPlayer().addListener(animPlaybackCallback);
            } else {
                TTSAudioPlayer.getFocusPlayer().addListener(plainPlaybackCallback);
            }
            TTSAudioPlayer.getFocusPlayer().playUrl(url, true);
        }
    }


    /**
     * 设置正文需要使用的大小
     * @param textMaxSize 最大字号
     * @param textMinSize 最小字号
     */
    public void setTextSizeRange(int textMaxSize, int textMinSize) {
        // The maximum is converted to pixels for the field, while the minimum stays in dp,
        // matching how onMeasure compares them.
        textSize = ScreenUtils2.dp2px(textMaxSize);
        minTextSize = textMinSize;
        requestLayout();
        invalidate();
    }

    /**
     * set whether draw self when animation
     * @param shouldAnimate true 要动画 false 不动画
     */
    public void setShouldAnimate(boolean shouldAnimate) {
        this.shouldAnimate = shouldAnimate;
        invalidate();
    }

    /**
     * set word and syllables
     * @param text 需要绘制的文本
     * @param phoneSymbols 用 | 分隔的音节拆分文本
     */
    public void setWordAndSyllables(String text, String phoneSymbols) {
        // Syllables join pieces with "|", as in "ba|na|na". Clearing the flags and requesting
        // layout lets onMeasure run prepareSegments and refit the size for the new word.
        this.syllables = phoneSymbols;
        this.sourceWord = text;
        resetState();
        requestLayout();
    }

    /**
     * 设置文字和分隔线颜色
     * @param textColor 绘字文字的颜色
     */
    public void setTextColor(int textColor) {
        // Text and divider get the same colour, and both are stored as normal colours for
        // applyColors.
        textPaint.setColor(textColor);
        linePaint.setColor(textColor);
        normalTextColor = textColor;
        lineTextColor = textColor;
        invalidate();
    }

    /**
     * 设置文字对齐方式
     */
    public void setTextGravity(int gravity) {
        // Only Gravity.START changes drawing, to segments laid out from x = 0; any other value
        // centres the text.
        this.textGravity = gravity;
        requestLayout();
    }

    public String plainText;

    public int textGravity = Gravity.CENTER;

    /* single utility methods */

    public final void drawText(Canvas canvas) {
        if (sourceWord == null) return;

        // The baseline is height/2 minus the average of top and bottom, which centres the glyph
        // box; height 100, top -40 and bottom 10 give 50 + 20 - 5 = 65.
        int originTextX = (int) ((getWidth() - textPaint.measureText(sourceWord)) / 2F);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        int originTextY = (int) (getHeight() / 2 - fontMetrics.top / 2F - fontMetrics.bottom / 2F);
        // The dash sits at the middle of the ascent-to-descent box, lowered by half the stroke
        // width. With baseline 65, ascent -38 and descent 9 that is 65 + 9 - 23.5 = 50.5, plus
        // LINE_WIDTH / 2.
        float lineY = originTextY + fontMetrics.descent - (fontMetrics.descent - fontMetrics.ascent) / 2F + LINE_WIDTH / 2F;
        if (textGravity == Gravity.START) {
            drawSegments(canvas, originTextY, lineY);
            return;
        }

        float segmentOffset = 0;
        // Segments are drawn only while isAnimatingIn holds, which covers the spread, the held
        // spread and the collapse, and only if splitting and animation are both allowed. Otherwise
        // the whole word is drawn centred on its own width.
        if (splitEnabled && this.isAnimatingIn && this.shouldAnimate) {
            // Centred on the plainText width, because the pieces drawn are the syllable text
            // without "|".
            originTextX = (int) ((getWidth() - textPaint.measureText(plainText)) / 2F);
            if (segments == null || segments.length < 2)  {
                return;
            }
            // Pieces before midIndex shift left and the rest shift right, while segmentOffset
            // places each piece after the previous one's glyph width.
            int midIndex = segments.length / 2; // 中点线
            boolean needDraw = segments.length % 2 == 0; // 段落个数是否为偶数

            int segmentIndex = 0;
            for (String segment : segments) {
                // 当段落区间中点之前为 (0, segments.length / 2 -1) 往分隔符移动, 点后平移, 段落中点为 (segments.length / 2, segments.length-1)
                int globalOffset;
                // Even count, for example four pieces with midIndex 2: full offsets are 1.5, 0.5,
                // 0.5 and 1.5 gaps (left, left, right, right). Each gap is then LETTER_GAP wide
                // and the block stays centred.
                if (needDraw) {// 当segments 个数为偶数时, 每个segment应该距离中点有个半LETTER_GAP的距离
                    // 绘制偏移
                    globalOffset = (int) (1F * (Math.abs(segmentIndex < midIndex ? (midIndex - segmentIndex - 1) : segmentIndex - midIndex) * LETTER_GAP + LETTER_GAP / 2) * animProgress / (float)ANIMATION_DURATION);
                } else {
                    // Odd count, for example three pieces with midIndex 1: full offsets are 1 gap
                    // left, 0 and 1 gap right, so the middle piece stays put and each gap is
                    // LETTER_GAP.
                    globalOffset = (int) (1F * (Math.abs(segmentIndex < midIndex ? (midIndex - segmentIndex) : segmentIndex - midIndex) * LETTER_GAP) * animProgress / (float)ANIMATION_DURATION);
                }
                // 这里绘制的时候, 先以中点记为0点, 然后整体左移单个reveal * letterGap * progress / duration
                int drawSegmentOffsetFromBase = (int) (segmentIndex < midIndex ? originTextX - globalOffset : globalOffset + originTextX);
                // 这里绘制平移
                canvas.drawText(segment, drawSegmentOffsetFromBase + segmentOffset, originTextY, textPaint);
                // 动画完全展开的时候才绘制分隔线
                if (drawLineEnabled && segmentIndex != 0 && (0F + 1F * animProgress / ANIMATION_DURATION) == 1F) {
                    // The horizontal dash runs from LINE_OFFSET after the gap's start to
                    // LINE_OFFSET before this piece, about LETTER_GAP - 2 * LINE_OFFSET long. The
                    // progress test equals 1 only when animProgress is exactly ANIMATION_DURATION.
                    float x = drawSegmentOffsetFromBase - LETTER_GAP + LINE_OFFSET + segmentOffset;
                    canvas.drawLine(x, lineY, drawSegmentOffsetFromBase + segmentOffset - LINE_OFFSET, lineY, linePaint);
                }
                segmentOffset += textPaint.measureText(segment);
                segmentIndex++;
            }
        } else {
            canvas.drawText(sourceWord, originTextX, originTextY, textPaint);
        }
    }

    /**
     * Start-aligned layout: piece i shifts right by LETTER_GAP * i * fraction, so the first piece
     * never moves and each gap reaches LETTER_GAP at full spread. It checks shouldAnimate and the
     * segment count but not isAnimatingIn.
     */
    public final void drawSegments(Canvas canvas, int baseTextY, float lineY) {
        float segmentOffset = 0;
        if (this.shouldAnimate && segments != null && segments.length >= 2) {
            int segmentIndex = 0;
            for (String segment : segments) {
                // 这里绘制偏移
                float originOffset = 1F * (LETTER_GAP * segmentIndex) * animProgress / (float) ANIMATION_DURATION;
                canvas.drawText(segment, originOffset + segmentOffset, baseTextY, textPaint);
                if (drawLineEnabled && segmentIndex != 0 && (0F + 1F * animProgress / ANIMATION_DURATION) == 1F) {
                    float x = originOffset + segmentOffset - LETTER_GAP + LINE_OFFSET;
                    canvas.drawLine(x, lineY, originOffset + segmentOffset - LINE_OFFSET, lineY, linePaint);
                }
                segmentOffset += textPaint.measureText(segment);
                segmentIndex++;
            }
        } else {
            canvas.drawText(sourceWord, 0, baseTextY, textPaint);
        }

    }

    /**
     * Applies only when lightColorWhenPronounce is set, choosing between two colours by learn
     * mode. The stored normal colours are untouched, so applyColors can restore them.
     */
    public final void applyHighlightColor() {
        if (this.lightColorWhenPronounce) {
            if (ReciteSettings.getInstance().getLearnMode() == 1) {
                textPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.color_tv_en_example));
                linePaint.setColor(ContextCompat.getColor(this.getContext(), R.color.color_tv_en_example));
            } else {
                textPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.app_color_green));
                linePaint.setColor(ContextCompat.getColor(this.getContext(), R.color.app_color_green));
            }
            invalidate();
        }
    }

    /* getter/setter methods */

    public void setDrawLineEnable(boolean enable) {
        this.drawLineEnabled = enable;
    }

    /**
     * @param showLightColorWhenPronounce 设置在发音时是否展示为高亮颜色
     */
    public void setShowLightColorWhenPronounce(boolean showLightColorWhenPronounce) {
        this.lightColorWhenPronounce = showLightColorWhenPronounce;
    }

    /**
     * No-op PlaybackCallback that carries a WordResource, so its anonymous subclass can read the
     * resource when playback events arrive.
     */
    public static class WordAudioListener implements PlaybackCallback {

        public WordResource resource;

        @Override
        public void onPrepared() {
        }

        @Override
        public void onStop() {

        }

        @Override
        public void onError(int i, Bundle bundle) {

        }

        @Override
        public void onStart() {
        }

        @Override
        public void onPause() {

        }

        @Override
        public void onComplete() {

        }
        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {

        }
        public void setResource(WordResource resource) {
            this.resource = resource;
        }
    }

    /**
     * for play word audio, use this runnable to update captions progress
     */
    public static class SyllableTimeRunnable implements Runnable {

        /**
         * Set on each word-resource playback start from the resource's syllable time point.
         */
        public SyllableTimePoint timePoint;

        public SyllableTimePoint getTimePoint() {
            return timePoint;
        }

        public void setTimePoint(SyllableTimePoint timePoint) {
            this.timePoint = timePoint;
        }

        /**
         * Does nothing here; progressRunnable overrides it with the polling logic.
         */
        @Override
        public void run() {

        }
    }

}
