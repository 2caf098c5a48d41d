package com.zenritec.recite.ui.speech.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.audio.SpeechGifManager;

/**
 * Text view whose text may hold animated sound-icon spans (see TextSpanUtils.appendSoundIcon).
 * While attached to a window it is registered with SpeechGifManager, which redraws it on every gif
 * frame; it is unregistered when detached.
 */
public class GifTextView extends AppCompatTextView {

    public GifTextView(Context context) {
        super(context);
    }

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SpeechGifManager.getInstance().attachView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        SpeechGifManager.getInstance().detachView(this);
        super.onDetachedFromWindow();
    }
}
