/*
 * Request object for a word list. Both constructors set create_time from TimeUtils.getNowMillis,
 * stored as a decimal string, so the timestamp is fixed when the object is built, not when it is
 * sent.
 */
package app.recite.model;

import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.net.helper.Exclude;

public class WordListRequest2 extends BaseRequest2 {
    @Exclude(includeIfNotEmpty = 2)
    public String word_list_name;
    @Exclude(includeIfNotEmpty = 2)
    public String create_time;
    @Exclude(includeIfNotEmpty = 2)
    public String description;
    @Exclude(includeIfNotEmpty = 2)
    public String word_list_cover;

    public WordListRequest2(String wordListName, String description, String word_list_cover) {
        this.word_list_name = wordListName;
        this.description = description;
        this.word_list_cover = word_list_cover;
        this.create_time = String.valueOf(TimeUtils.getNowMillis());
    }

    /**
     * This constructor sets only the name and create_time; description and word_list_cover stay
     * null.
     */
    public WordListRequest2(String wordListName) {
        this.word_list_name = wordListName;
        this.create_time = String.valueOf(TimeUtils.getNowMillis());
    }
}
