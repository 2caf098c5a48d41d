/*
 * Response body that carries the updated like count in the public field thumb_cnt.
 */
package app.model2;

import app.base2.BaseModel;

public class ThumbCountData extends BaseModel {
    public int thumb_cnt;
}
