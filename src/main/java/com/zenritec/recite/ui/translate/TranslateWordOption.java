/*
 * Serializable options for text translation: level list, whether the translation shows, a style
 * code that defaults to 2, and an optional custom word.
 */
package com.zenritec.recite.ui.translate;

import com.zenritec.recite.ui.soundread.bridgebean.CustomWord;

import java.io.Serializable;
import java.util.List;

/**
 * 文本翻译选项
 */
public class TranslateWordOption implements Serializable {
    public List<Integer> levels;
    public boolean showTranslation = false; // 是否显示翻译
    public int translateStyle = 2; // 翻译类型
    public CustomWord customWord; // 自定义单词
}
