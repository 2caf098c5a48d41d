package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zenritec.recite.ui.speech.view.GifTextView;
import com.torlalin.enviornment.utils.ScreenUtils2;

import org.jetbrains.annotations.NotNull;

import app.audio.SpeechGifManager;
import app.reading.TextMeasureUtils;
import app.text2.TextSpanUtils;

/**
 * Text view that shows text followed by a gif icon. Window attach, detach and visibility handling
 * is passed on only while relatedWithAnimCall is true.
 */
public class GifTextViewOptmized extends GifTextView {


    public boolean relatedWithAnimCall = false;

    public GifTextViewOptmized(Context context) {
        super(context);
    }

    public GifTextViewOptmized(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifTextViewOptmized(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示一段带有gif的文字,最多两行,超出部分以"..."结尾
     * @param width 文字内容宽度
     * @param text 文字内容
     * @param gifResource gif资源
     * @param desiredTextVrtSizeDp 文字大小
     */
    public void showGifText(int width, @NotNull String text, int gifResource,int desiredTextVrtSizeDp) {
        float iconWidth = ScreenUtils2.dp2px(30f);
        // 30dp is held back for the icon when counting how many lines the text wraps to.
        final int lines = TextMeasureUtils.countWrappedLines(text, iconWidth, width);
        if(lines > 1) {
            int chars = TextMeasureUtils.countLinesLimited(text, ScreenUtils2.dp2px(30f), width, 2);
            // Text is cut only when the two-line character count falls short of the full
            // length. countLinesLimited skips the character at the line break, so text that fits
            // gives length - 1. The last two counted characters give way to "...". For example,
            // with 20 characters and chars = 17, the first 15 are kept and "..." is added.
            if(chars < text.length() - 1) {
                int finalChars = chars - 2;
                // If finalChars is zero or less, the text is left whole.
                if(finalChars > 0) {
                    text = text.substring(0, finalChars) + "...";
                }
            }
        }


        TextSpanUtils.appendSoundIcon(this, text, ScreenUtils2.px2dp(desiredTextVrtSizeDp), gifResource);
        // The shared gif animation is started again every time new text is shown.
        SpeechGifManager.getInstance().startAnimation();
    }


    /**
     * 仅在与动画回调关联时才交给父类处理
     */
    @Override
    public void onAttachedToWindow() {
        if(relatedWithAnimCall) {
            super.onAttachedToWindow();
        }
    }

    /**
     * 仅在与动画回调关联时才交给父类处理
     */
    @Override
    public void onDetachedFromWindow() {
        if(relatedWithAnimCall) {
            super.onDetachedFromWindow();
        }
    }


    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // super is always called; the gif is only paused or resumed when the view is tied to the
        // animation callback.
        if(!relatedWithAnimCall) {
            return;
        }
        //可见时恢复gif播放
        if (visibility == View.VISIBLE) {
            SpeechGifManager.getInstance().startAnimation();
            SpeechGifManager.getInstance().resumeAnimation();
        } else { //不可见时暂停gif播放
            SpeechGifManager.getInstance().pauseAnimation();
        }
    }


    /**
     * 是否与gif动画回调关联,关联时才响应窗口挂载和可见性变化
     */
    public boolean isRelatedWithAnimCall() {
        return relatedWithAnimCall;
    }

    /**
     * The flag is read inside each callback. Changing it while attached means the parent sees only
     * one of the attach and detach calls.
     */
    public void setRelatedWithAnimCall(boolean relatedWithAnimCall) {
        this.relatedWithAnimCall = relatedWithAnimCall;
    }
}
