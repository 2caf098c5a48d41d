/*
 * Serializable root of the startup configuration, holding only the list of startup resources.
 */
package app.startup.model;

import java.io.Serializable;
import java.util.List;

public class StartupConfig implements Serializable {
    private List<StartupResource> startup_resources;

    public List<StartupResource> getStartup_resources() {
        return this.startup_resources;
    }

    public void setStartup_resources(List<StartupResource> list) {
        this.startup_resources = list;
    }
}
