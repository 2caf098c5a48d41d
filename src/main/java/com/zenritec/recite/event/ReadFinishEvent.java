/*
 * Serializable event carrying an ArticleInfo, null until the sender sets it.
 */
package com.zenritec.recite.event;

import com.zenritec.recite.ui.soundread.bean.ArticleInfo;

import java.io.Serializable;

public class ReadFinishEvent implements Serializable {
    public ArticleInfo articleInfo;
}
