/*
 * Segment marking a start and an end position.
 */
package app.text2;

public class RangeSegment implements SpanSegment {
  public int start;
  public int end;

  public RangeSegment(int start, int end) {
    this.start = start;
    this.end = end;
  }
}
