package com.zenritec.recite.ui.soundread.bridgebean;

import java.io.Serializable;

//点击单词
public class WordClick implements Serializable {
    //点击单词的详细信息
    public ClickResult params;
}
