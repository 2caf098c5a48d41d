package com.zenritec.recite.ui.mine.bean;

/**
 * One selectable setting option: a title, its selected flag, and drawable resource ids for both
 * states.
 */
public class GlobalSettingBean {
    /**
     * 标题
     */
    public String title;
    /**
     * 选中状态
     */
    public boolean isSelected;
    /**
     * 选中背景
     */
    public int selectDrawable;
    /**
     * 未选中背景
     */
    public int unSelectDrawable;
}
