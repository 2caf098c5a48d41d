/*
 * A ClickableSpan whose tap clears the TextView highlight colour and whose drawing can suppress
 * the underline.
 */
package app.text2;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class ClickSpan extends ClickableSpan {
    public final boolean drawUnderLine;

    public ClickSpan(final boolean drawUnderLine) {
        this.drawUnderLine = drawUnderLine;
    }

    @Override
    public void onClick(@NonNull final View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * Skips super, so ClickableSpan's default link colour and underline are not applied; true
     * leaves the paint's underline setting unchanged.
     */
    @Override
    public void updateDrawState(@NonNull final TextPaint ds) {

        if (!drawUnderLine) {
            ds.setUnderlineText(false);
        }
    }
}
