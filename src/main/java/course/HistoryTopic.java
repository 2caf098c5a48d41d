/*
 * Topic tagged as today or earlier, with a display label chosen from that tag.
 */
package course;

public class HistoryTopic extends Topic {
    public int type;
    public static final int TYPE_TODAY = 1;
    public static final int TYPE_BEFORE = 0;

    /**
     * Any value except TYPE_TODAY gives the second label.
     */
    public String getTypeName() {
        return type == TYPE_TODAY ? "\u4eca\u5929" : "\u66f4\u65e9";
    }
}
