/*
 * Serializable holder for one text string; it is read-only because it has no setter.
 */
package com.zenritec.recite.ui.learn.bean;

import java.io.Serializable;

public class ContentItem implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
