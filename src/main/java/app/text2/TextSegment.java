package app.text2;

/**
 * 文本分段
 */

public class TextSegment implements SpanSegment {
}
