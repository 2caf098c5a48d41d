/*
 * Immutable pairing of a PlanWord with a familiar flag. The constructor passes the word to
 * Objects.requireNonNull, which throws NullPointerException on null, so baseWord is never null.
 */
package app.event;

import androidx.annotation.NonNull;

import java.util.Objects;

import app.question.PlanWord;

public final class WordFamiliarHolder {

    public final boolean familiar;
    @NonNull
    public final PlanWord baseWord;

    public WordFamiliarHolder(@NonNull PlanWord word, boolean familiar) {
        Objects.requireNonNull(word);
        this.baseWord = word;
        this.familiar = familiar;
    }

    public boolean isFamiliar() {
        return familiar;
    }

    public PlanWord getBaseWord() {
        return baseWord;
    }

}
