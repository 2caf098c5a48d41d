/*
 * Response model that holds the user's messages under the key user_msg_list.
 */
package app.message;

import java.util.ArrayList;

import app.base2.BaseModel;

public class UserMessageListBean extends BaseModel {

    public ArrayList<MessageBean> user_msg_list;

}
