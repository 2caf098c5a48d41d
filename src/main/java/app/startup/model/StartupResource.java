/*
 * Serializable model of one startup entry: its id, name and description, type and weight, and
 * three timestamps. It also holds the list of AdResource items it carries. No field is validated,
 * and every field is set only through its setter.
 */
package app.startup.model;

import java.io.Serializable;
import java.util.List;

public class StartupResource implements Serializable {
    private String description;
    private String id;
    private String name;
    /**
     * The three time fields are plain longs; nothing here fixes their unit, nor checks that
     * publish_time comes before off_shelf_time.
     */
    private long off_shelf_time;
    private long publish_time;
    private List<AdResource> resources;
    private int type;
    private long update_time;
    /**
     * Stored as given. No range or selection rule is applied in this class.
     */
    private int weight;

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public long getOff_shelf_time() {
        return this.off_shelf_time;
    }

    public long getPublish_time() {
        return this.publish_time;
    }

    public List<AdResource> getResources() {
        return this.resources;
    }

    public int getType() {
        return this.type;
    }

    public long getUpdate_time() {
        return this.update_time;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOff_shelf_time(long off_shelf_time) {
        this.off_shelf_time = off_shelf_time;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public void setResources(List<AdResource> list) {
        this.resources = list;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
