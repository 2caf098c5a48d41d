/*
 * One answer option: the option word, a result string, and a flag marking distractor words.
 */
package com.zenritec.recite.ui.video.learn.bean;

import java.io.Serializable;

public class PartAnswerInfo implements Serializable {

    public String value; //选项词

    public String result;

    public boolean prefer;// 是否是干扰词
}
