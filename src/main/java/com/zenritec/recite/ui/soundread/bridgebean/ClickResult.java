package com.zenritec.recite.ui.soundread.bridgebean;

import java.io.Serializable;

//点击单词的详细信息
public class ClickResult implements Serializable {
    /**
     * Together with left, top and width, this describes the clicked word's box.
     */
    public float height;  //该单词之字高
    public float left;    //该单词距离左边距
    public String word;  //所点击的单词
    public float top;     //该单词距离上边距
    public float width;  //该单词之字宽
}
