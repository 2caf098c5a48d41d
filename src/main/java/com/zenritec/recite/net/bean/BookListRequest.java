/*
 * Sends a list of book ids: they are put in a BookIdList under its bookId field and serialized
 * into req through setJsonReq.
 */
package com.zenritec.recite.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BookListRequest extends BaseRequest {

    public BookListRequest(ArrayList<String> bookIds) {
        BookIdList bookIdList = new BookIdList();
        bookIdList.bookId = bookIds;
        setJsonReq(bookIdList);
    }

    public static class BookIdList implements Serializable {
        public ArrayList<String> bookId = new ArrayList<>();
    }
}
