package com.zenritec.recite.event;

import java.io.Serializable;

/**
 * Posted when a collect list changed; name, cover and description are the list's new values
 * (unset when only its words changed).
 */
public class CollectChangedEvent implements Serializable {
    public String name;
    public String coverUrl;
    public String description;

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDescription() {
        return description;
    }
}
