package com.zenritec.recite.event;

import java.io.Serializable;

/**
 * Posted when words were added to or removed from a collect list: operateType 1 adds count words
 * to the list bookId, any other value removes them.
 */
public class CollectCountEvent implements Serializable {
    public int operateType;
    public String bookId;
    public int count;

    public CollectCountEvent(int operateType, String bookId, int count) {
        this.operateType = operateType;
        this.bookId = bookId;
        this.count = count;
    }
}
