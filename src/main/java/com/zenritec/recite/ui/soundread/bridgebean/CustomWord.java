/*
 * Serializable holder for custom word groups: integer entries plus familiar and learning word
 * lists.
 */
package com.zenritec.recite.ui.soundread.bridgebean;

import java.io.Serializable;
import java.util.List;

//自定义单词组
public class CustomWord implements Serializable {
    public List<Integer> customs;
    public List<String> familiars; //熟悉的单词
    public List<String> learnings; //正在学习的单词
}
