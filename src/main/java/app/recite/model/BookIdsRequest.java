/*
 * Wraps a list of word-list ids in a BookIdsBody and passes that body to setJsonReq as the body of
 * this request.
 */
package app.recite.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 词单ID列表请求
 */
public class BookIdsRequest extends BaseRequest2 {
    public BookIdsRequest(ArrayList<String> mBookIds) {
        BookIdsBody bookIds = new BookIdsBody();
        // Stores the caller's list by reference, replacing the empty default list.
        bookIds.bookIds = mBookIds;
        setJsonReq(bookIds);
    }

    public static class BookIdsBody implements Serializable {
        //词单ID列表
        public ArrayList<String> bookIds = new ArrayList<>();
    }
}
