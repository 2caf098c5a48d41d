package app.event;

import app.recite.model.Inspiration;
import question.Word;

/**
 * Posted after the user published or edited an inspiration (mnemonic) for a word, so the lists
 * showing inspirations reload.
 */
public class InspirationSavedEvent {

    public Word word;
    /** Carries the content and template type (and the id on update), not the media. */
    public Inspiration inspiration;

    public InspirationSavedEvent(Word word, Inspiration inspiration) {
        this.word = word;
        this.inspiration = inspiration;
    }
}
