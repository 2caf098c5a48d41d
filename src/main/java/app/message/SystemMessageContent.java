/*
 * Serializable content of a system message; MessageBean keeps one in its transient mSystemMessage
 * field.
 */
package app.message;

import java.io.Serializable;

public class SystemMessageContent implements Serializable {

    public String msg_content;
    public String msg_img;
    public int action_type;
    public String link_url; // 跳转的链接
    public String params;
    public int show_top_bar;

}
