package event;

/**
 * Posted after a word's example sentences changed (type 3: rebuild the whole list).
 */
public class ExampleUpdateEvent {

    public final int type;

    public final String word;

    public ExampleUpdateEvent(int type, String word) {
        this.type = type;
        this.word = word;
    }
}
