package com.zenritec.recite.event;

import com.zenritec.recite.cache.bean.GymScopeBean;

/**
 * Posted when a filter was picked for the practice source; bean is the filtered scope.
 */
public class GymSourceSelectEvent {
    public GymScopeBean bean;
}
