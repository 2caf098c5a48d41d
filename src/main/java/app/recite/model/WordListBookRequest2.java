/*
 * Builds the parameter map for fetching one word-list book: newInstance sets id and version on a
 * fresh request and returns what build produces from it.
 */
package app.recite.model;

import java.util.Map;

/**
 * 单词书获取请求入参
 */
public class WordListBookRequest2 extends BaseRequest2 {
    public String id;
    public long version;

    public static Map<String, Object> newInstance(String id, long version) {
        WordListBookRequest2 instance = new WordListBookRequest2();
        instance.id = id;
        instance.version = version;
        return instance.build();
    }
}
