package com.zenritec.recite.event;

import com.zenritec.recite.cache.bean.GymScopeBean;

/**
 * Posted when a filtered practice scope matched no words, so the filter is chosen again.
 */
public class GymSourceChangedEvent {
    public GymScopeBean scopeBean;

    public GymScopeBean getScopeBean() {
        return scopeBean;
    }

    public void setScopeBean(GymScopeBean scopeBean) {
        this.scopeBean = scopeBean;
    }
}
