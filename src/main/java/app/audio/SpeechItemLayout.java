/*
 * A RelativeLayout that holds a word, its speech-mode settings, an active flag and a word/example
 * pair for callers to read and set; the accessors shown simply store and return settings and word.
 */
package app.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.RelativeLayout;

import question.Word;
import app.review.model.SentenceExample;
import com.zenritec.recite.ui.speech.SpeechModeSettings;

public class SpeechItemLayout extends RelativeLayout {
    public SpeechModeSettings settings;
    public Word word;
    public boolean active;

    public Pair<String, SentenceExample> wordPair;

    /**
     * Chains to the two-argument constructor with null attributes.
     */
    public SpeechItemLayout(Context context) {
        this(context, null);
    }

    public SpeechItemLayout(Context context, AttributeSet attrs) {
        // Passes default style 0 straight to RelativeLayout.
        super(context, attrs, 0);
    }

    public SpeechItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateState(boolean translation, boolean speech) {
    }

    public void reset() {
    }

    public SpeechModeSettings getSettings() {
        return settings;
    }

    public Word getWord() {
        return word;
    }

    public void setSettings(SpeechModeSettings settings) {
        this.settings = settings;
    }

    public void setWord(Word word) {
        this.word = word;
    }
}
