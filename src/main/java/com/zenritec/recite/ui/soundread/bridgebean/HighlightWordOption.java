package com.zenritec.recite.ui.soundread.bridgebean;

import java.io.Serializable;
import java.util.List;

//文本高亮属性
public class HighlightWordOption implements Serializable {
    //自定义单词
    public CustomWord customWord;
    //词频
    public Frequency frequency;
    //	包含的词条等级
    public List<Integer> levels;
    //	是否展示翻译
    public boolean showTranslation;
    //	展示单词的方式
    public int translateStyle;
}
