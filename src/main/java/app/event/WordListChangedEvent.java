package app.event;

/**
 * Posted when a word list (collect book) changed: words added (type 1) or removed (type 2), or its
 * name, cover or brief edited. The no-argument form only asks the lists to reload.
 */
public class WordListChangedEvent {

    /** 1 = words added, 2 = words removed; 0 for the other forms. */
    public int type;
    /** 单词本 id */
    public String id;
    /** How many words were added or removed. */
    public int size;
    public String name;
    public String coverId;
    public String brief;

    public WordListChangedEvent() {
    }

    public WordListChangedEvent(String name, String coverId, String brief) {
        this.name = name;
        this.coverId = coverId;
        this.brief = brief;
    }

    public WordListChangedEvent(int type, String id, int size) {
        this.type = type;
        this.id = id;
        this.size = size;
    }
}
