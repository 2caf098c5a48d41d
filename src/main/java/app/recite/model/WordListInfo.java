/*
 * Builds the request map for a word list's details. WordListBuilder collects the name,
 * description, cover, time and group id. build() fills in a missing time with the current
 * milliseconds, copies the values into a new WordListInfo, and returns that object's inherited
 * BaseRequest2.build() map. The constructor is private, so the builder is the only way to create
 * an instance.
 */
package app.recite.model;

import android.text.TextUtils;

import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.net.helper.Exclude;

import java.util.Map;

public class WordListInfo extends BaseRequest2 {
    @Exclude(includeIfNotEmpty = 2)
    public String edit_time;
    @Exclude(includeIfNotEmpty = 2)
    public String word_list_name;
    @Exclude(includeIfNotEmpty = 2)
    public String description;
    @Exclude(includeIfNotEmpty = 2)
    public String word_list_cover;
    @Exclude(includeIfNotEmpty = 2)
    public String word_list_book_id;

    private WordListInfo(WordListBuilder builder) {
        this.word_list_name = builder.name;
        this.description = builder.description;
        this.word_list_cover = builder.cover;
        this.edit_time = builder.time;
        // The builder's groupID is sent as word_list_book_id.
        this.word_list_book_id = builder.groupID;
    }

    public static WordListBuilder create() {
        return new WordListBuilder();
    }

    public static final class WordListBuilder {
        private String name;
        private String description;
        private String cover;
        private String time;
        private String groupID;

        public WordListBuilder name(String val) {
            name = val;
            return this;
        }

        public WordListBuilder description(String val) {
            description = val;
            return this;
        }

        public WordListBuilder cover(String val) {
            cover = val;
            return this;
        }

        public WordListBuilder time(String val) {
            time = val;
            return this;
        }

        public WordListBuilder groupID(String val) {
            groupID = val;
            return this;
        }

        /**
         * 未设置时间时使用当前时间
         */
        public Map<String, Object> build() {
            // TextUtils.isEmpty treats null and "" the same, so time("") also gets the current
            // time. Any other string, such as "abc", is sent unchanged.
            if (TextUtils.isEmpty(time)) {
                // This writes to the builder's own field, so calling build() again on the same
                // builder reuses this first timestamp.
                time = String.valueOf(TimeUtils.getNowMillis());
            }
            return new WordListInfo(this).build();
        }

    }
}
