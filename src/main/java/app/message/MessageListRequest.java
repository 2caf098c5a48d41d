/*
 * Paging request for the message list; msg_trans_direct defaults to 1 and templateTypes starts as
 * an empty list.
 */
package app.message;

import java.util.ArrayList;

import app.recite.model.BaseRequest2;

public class MessageListRequest extends BaseRequest2 {

    public int msg_trans_direct = 1;
    public ArrayList<Integer> templateTypes = new ArrayList<>();
    public int page_num;

    public int page_length;
}
