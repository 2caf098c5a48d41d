package derivative;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import androidx.annotation.NonNull;

/**
 * Bold, underlined text (the key words of a derivative explanation).
 */
public class BoldUnderlineSpan extends CharacterStyle {

    @Override
    public void updateDrawState(@NonNull TextPaint tp) {
        tp.setFakeBoldText(true);
        tp.setUnderlineText(true);
    }
}
