/*
 * Builds the parameter map for a word practice query: newInstance fills order, word, page number,
 * page length and the fixed template list {1, 2, 4}, serializes the request into its own req field
 * and returns build().
 */
package app.recite.model;

import com.zenritec.recite.net.helper.Exclude;

import com.zenritec.recite.utils.UserSession;

import java.util.Map;

public class WordPracticeRequest extends BaseRequest2 {
    private WordPracticeRequest() {
    }

    public static Map<String, Object> newInstance(int orders, String word,
                                                  int page_num, int page_length) {
        WordPracticeRequest request = new  WordPracticeRequest();
        request.orders = orders;
        request.word = word;
        request.page_num = page_num;
        request.page_length = page_length;
        int[] support_template = {1, 2, 4};
        request.support_template = support_template;
        // The same object is serialized into its own req; cmd, subcmd and the session fields are
        // still null at this point, because the private constructor does not call init.
        request.setJsonReq(request);
        return request.build();
    }

    public String uid = UserSession.getInstance().getUuid();
    @Exclude(includeIfNotEmpty = 2)
    public int orders;
    @Exclude(includeIfNotEmpty = 2)
    public String word;
    @Exclude(includeIfNotEmpty = 2)
    public int page_num;
    @Exclude(includeIfNotEmpty = 2)
    public int page_length;
    @Exclude(includeIfNotEmpty = 2)
    public int[] support_template;
}
