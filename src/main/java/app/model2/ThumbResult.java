package app.model2;

import app.base2.BaseModel;

/**
 * The answer to liking or unliking an example: its like count afterwards.
 */
public class ThumbResult extends BaseModel {
  public int thumb_cnt;
}
