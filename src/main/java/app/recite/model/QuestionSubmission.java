/*
 * Plain data carrier with public mutable fields and no behaviour; unset ints stay 0,
 * liveVideoStatus false, and references null.
 */
package app.recite.model;

import java.io.Serializable;
import java.util.List;

public class QuestionSubmission implements Serializable {

    public String content;

    public List<String> imageUrls;

    public int contentTypeCode;

    public int questionTypeCode;

    public String word;

    public int wordBookId;

    public int sourceTypeCode;
    //是否开启直播
    public boolean liveVideoStatus;

}
