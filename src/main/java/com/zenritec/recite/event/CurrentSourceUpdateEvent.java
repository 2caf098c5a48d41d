package com.zenritec.recite.event;

import com.zenritec.recite.cache.bean.GymScopeBean;

/**
 * Answer to a filter choice: bean is the confirmed new practice source, or null when the choice
 * gave nothing to practise.
 */
public class CurrentSourceUpdateEvent {
    public GymScopeBean bean;

    public GymScopeBean getBean() {
        return bean;
    }
}
