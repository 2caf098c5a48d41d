package app.event;

/**
 * Posted when a word is added to (collected) or removed from a word list, so every screen showing
 * the word updates its collect icon.
 */
public class WordCollectEvent {

    public String word;
    public boolean collected;
    /** 单词本 id */
    public String bookId;

    public WordCollectEvent(String word, boolean collected, String bookId) {
        this.word = word;
        this.collected = collected;
        this.bookId = bookId;
    }
}
