/*
 * Splits a label reply into two ArticleLabel lists, hot and normal.
 */
package com.zenritec.recite.ui.soundread.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述: 返回的标签类
 */
public class ArticleLabelResponse implements Serializable {

    public List<ArticleLabel> hot;
    public List<ArticleLabel> normal;
}
