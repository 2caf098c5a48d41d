package app.text2;

/**
 * A piece of a text that gets its own span: a character range or a text.
 */
public interface SpanSegment {
}
