/*
 * A clickable text span carrying a WordResult; a click hands the span itself to the callback,
 * which reads the result through getResult.
 */
package app.audio;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import callback.ValueCallback2;
import eval.model.WordResult;

public class WordClickSpan extends ClickableSpan {

    public ValueCallback2<WordClickSpan> callback;

    public WordResult result;

    public WordClickSpan(WordResult wordResult,ValueCallback2<WordClickSpan> callback) {
        this.callback = callback;
        result = wordResult;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // With a null callback the click does nothing.
        if (callback != null) callback.accept(this);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Without a super call, ClickableSpan's link colour is not applied; only the underline is
        // turned off.
        ds.setUnderlineText(false);
    }

    public WordResult getResult(){
        return result;
    }
}
