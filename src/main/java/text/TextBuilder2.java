package text;

/**
 * Start of a string concatenation: a StringBuilder that already holds the first part.
 */
public final class TextBuilder2 {

    private TextBuilder2() {
    }

    /** A new builder holding String.valueOf(first) ("null" for null, as string concatenation). */
    public static StringBuilder newBuilder(Object first) {
        return new StringBuilder().append(first);
    }
}
