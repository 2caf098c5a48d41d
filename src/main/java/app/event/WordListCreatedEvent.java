package app.event;

import app.collect.CollectBook;

/**
 * Posted after a new word list (collect book) was created, carrying the book as the server
 * returned it.
 */
public class WordListCreatedEvent {

    public CollectBook collectBook;

    public WordListCreatedEvent(CollectBook collectBook) {
        this.collectBook = collectBook;
    }

    public CollectBook getCollectBook() {
        return collectBook;
    }
}
