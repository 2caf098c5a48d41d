/*
 * Link share content holding a URL, given through the constructor or the setter, and a quote.
 * Either may stay null, as nothing checks them.
 */
package com.zenritec.library.accountsdk.bean.share.fb;

import com.zenritec.library.accountsdk.bean.share.BaseShare;

public class LinkShareFb extends BaseShare {
    String quote;
    String url;

    public LinkShareFb() {
    }

    public LinkShareFb(String url) {
        this.url = url;
    }

    public String getQuote() {
        return quote;
    }

    public String getUrl() {
        return url;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
