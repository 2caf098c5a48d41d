package com.zenritec.recite.event;

import com.zenritec.recite.cache.bean.GymScopeBean;

/**
 * Posted when a practice source was chosen (bean), or when the source page closes without one
 * (bean unset).
 */
public class GymBookEvent {
    public GymScopeBean bean;
}
