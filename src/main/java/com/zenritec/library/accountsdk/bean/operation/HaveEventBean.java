/*
 * Holds the parsed event reply: result carries the event's name, title and url. These are
 * read-only through getters and null when the reply omits them.
 */
package com.zenritec.library.accountsdk.bean.operation;

import com.zenritec.library.accountsdk.bean.BaseResult;

/**
 * Answer of GetGiftWebTask: the event page (name, title, url).
 */
public class HaveEventBean extends BaseResult {
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Not static, so each instance is tied to an enclosing HaveEventBean.
     */
    public class Result {
        private String name;
        private String title;
        private String url;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
