package clickspan;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.question.PlanWord;
import com.zenritec.recite.widget.dialog.business.simplecard.MoreSentenceDialog;

/**
 * Click span on one meaning text of a word: a click opens the word's example sentences filtered
 * by that meaning.
 */
public class WordClickSpan extends ClickableSpan {

    public String text;

    public FragmentManager fragmentManager;

    public PlanWord word;

    @Override
    public void onClick(@NonNull View widget) {
        // Without a word or a fragment manager there is nothing to show.
        if (word == null || fragmentManager == null) return;
        MoreSentenceDialog.newInstanceWithMeaning(word, text).show(fragmentManager, "MoreSentenceDialog");
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // No underline, so clickable meanings look like plain text.
        ds.setUnderlineText(false);
    }
}
