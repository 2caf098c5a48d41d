package com.zenritec.recite.event;

import java.io.Serializable;

/**
 * Posted on the RxBus with the url a pasted share code stands for (CommandManager).
 */
public class UrlEvent implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
