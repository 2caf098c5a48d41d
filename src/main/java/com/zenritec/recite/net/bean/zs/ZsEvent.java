/*
 * Serializable record of a word, a client_time string, action and id ints, show_content, and two
 * floats.
 */
package com.zenritec.recite.net.bean.zs;

import java.io.Serializable;

public class ZsEvent implements Serializable {

    public String word;
    public String client_time;
    public int action;
    public int id;
    public String show_content;
    public float zwd_know;
    public float zwd_listen;

}
