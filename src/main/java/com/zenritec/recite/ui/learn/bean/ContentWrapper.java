/*
 * Carries one mode-and-URL pair inside a BaseModel subclass. The nested holder is Serializable and
 * is reached only through this wrapper's getter and setter. Until the setters run, the content is
 * null, the mode is 0 and the URL is null.
 */
package com.zenritec.recite.ui.learn.bean;

import app.base2.BaseModel;

import java.io.Serializable;

public class ContentWrapper extends BaseModel {

    private ModeUrlContent content;

    public ModeUrlContent getContent() {
        return content;
    }

    public void setContent(ModeUrlContent content) {
        this.content = content;
    }

    /**
     * Static nested, so a ModeUrlContent can be built and serialized without a ContentWrapper
     * instance.
     */
    public static final class ModeUrlContent implements Serializable {

        private int mode;
        private String url;

        public int getMode() {
            return mode;
        }

        public String getUrl() {
            return url;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
