/*
 * Serializable holder of six public fields, two ints and four Strings, with no methods or checks.
 */
package com.zenritec.recite.net.bean.message;

import java.io.Serializable;

/**
 * 系统消息  介于消息中心和消息跳转
 */
public class SystemMessage implements Serializable {
    public int action_type;
    public String msg_content;
    public String msg_img;
    public String link_url;
    public int show_top_bar;
    public String params;
}
