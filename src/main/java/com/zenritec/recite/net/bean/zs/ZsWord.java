/*
 * Plain holder of a word, an update_time string and three float values.
 */
package com.zenritec.recite.net.bean.zs;

public class ZsWord {
    public String word;
    public String update_time;
    public float zwd_know;
    public float zwd_listen;
    public float zwd_speak;
}
