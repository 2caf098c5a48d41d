package derivative;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.config.env.EnvironmentManager;

/**
 * Colours the highlighted words of an example sentence; the colour is given as a resource
 * (setColorRes) and read when the text is drawn.
 */
public class SentenceColorSpan extends CharacterStyle {

    @ColorRes
    public int colorRes;

    public void setColorRes(@ColorRes int colorRes) {
        this.colorRes = colorRes;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint tp) {
        if (colorRes != 0) {
            tp.setColor(ContextCompat.getColor(EnvironmentManager.getInstance().getContext(), colorRes));
        }
    }
}
