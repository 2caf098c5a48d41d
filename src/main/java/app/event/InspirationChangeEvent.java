package app.event;

import app.question.PlanWord;
import app.recite.model.Inspiration;

import java.util.List;

/**
 * Posted when the inspiration (mnemonic note) list of a word was reloaded; the meaning card
 * replaces its inspiration items with these.
 */
public class InspirationChangeEvent {

    private final PlanWord word;

    private final List<Inspiration> items;

    public InspirationChangeEvent(PlanWord word, List<Inspiration> items) {
        this.word = word;
        this.items = items;
    }

    public PlanWord getWord() {
        return word;
    }

    public List<Inspiration> getItems() {
        return items;
    }
}
