/*
 * Models one example row that reports its adapter row type: a placeholder row when isEmptyItem is
 * set, otherwise a normal example row.
 */
package app.content;

import androidx.room.Ignore;

import app.model2.CommentItem;

public class ExampleItem extends CommentItem {

    public static final int EXAMPLE_ITEM = 1;
    public static final int EMPTY_ITEM = 2;

    @Ignore
    public static final int UGC = 0;
    @Ignore
    public static final int PGC = 1;

    /**
     * False by default, so every item is an example row until this is set.
     */
    public boolean isEmptyItem = false;

    @Override
    public int getItemType() {
        return isEmptyItem ? EMPTY_ITEM : EXAMPLE_ITEM;
    }

}
