/*
 * Serializable type with no fields of its own and a shared DEFAULT_INSTANCE; it carries no data.
 */
package com.zenritec.recite.db.bean;

import java.io.Serializable;

/**
 * 单词组合实体类
 */
public final class Structure implements Serializable {
    public static Structure DEFAULT_INSTANCE = new Structure();
    public static final long serialVersionUID = 1659472657744527567L;
}
