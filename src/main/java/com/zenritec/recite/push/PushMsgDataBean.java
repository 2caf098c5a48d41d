/*
 * Serializable holder that nests a MsgBodyBean body and a MsgExtraBean extra beside two strings.
 */
package com.zenritec.recite.push;

import java.io.Serializable;

public class PushMsgDataBean implements Serializable {
    public String display_type;
    public MsgBodyBean body;
    public MsgExtraBean extra;
    public String msg_id;
}
