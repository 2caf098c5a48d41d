/*
 * Parsed push payload; isValidMessage requires body and extra to be present.
 */
package app.push;

import java.io.Serializable;

public class PushMessage implements Serializable {
    public PushBody body;
    public PushExtra extra;
    public String display_type;
    public String msg_id; //推送消息的唯一ID
}
