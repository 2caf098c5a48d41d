/*
 * Event pairing a search key with its list of SearchWordDetail results. The key is fixed at
 * construction, while details stays null when the one-argument constructor is used.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.ui.search.bean.ChnSearchResultBean;

import java.util.List;

public final class ChnSearchEvent {
    public final String key;
    public List<ChnSearchResultBean.SearchWordDetail> details;

    public ChnSearchEvent(String key, List<ChnSearchResultBean.SearchWordDetail> details) {
        this.key = key;
        this.details = details;
    }

    public ChnSearchEvent(String key) {
        this.key = key;
    }

    public List<ChnSearchResultBean.SearchWordDetail> getDetails() {
        return details;
    }

    public String getKey() {
        return key;
    }
}
