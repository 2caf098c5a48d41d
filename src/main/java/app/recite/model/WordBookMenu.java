/*
 * Word-book catalog holding a list of MenuGroup entries and a list of WordBookOverview items. Both
 * fields are public and stay null when absent.
 */
package app.recite.model;

import app.wordbook.WordBookOverview;

import bookmenu.MenuGroup;

import java.io.Serializable;
import java.util.List;

/**
 * 单词本目录
 */
public class WordBookMenu implements Serializable{
    private static final long serialVersionUID = 1528366001448407464L;
    public List<MenuGroup> menuList;//目录列表
    public List<WordBookOverview> wordBookInfo;//单词本列表
}
