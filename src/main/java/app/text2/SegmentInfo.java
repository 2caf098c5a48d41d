/*
 * Holds a segment type code with its start and end positions; the type constants are plain,
 * non-final static ints.
 */
package app.text2;

/**
 * 分段信息
 */

public class SegmentInfo{
  public static  int  NONE = 0;
  public static  int  FIRST = 0x00000001;
  public static  int  SECOND = 0x00000002;
  public static  int  THIRD = 0x00000003;

  public int type;
  public int start;
  public int end;

  public SegmentInfo(int type, int start, int end) {
    this.type = type;
    this.start = start;
    this.end = end;
  }
}
