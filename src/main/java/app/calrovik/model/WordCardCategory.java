package app.calrovik.model;

import java.io.Serializable;

/**
 * A word card filter type (all, prefix, root, suffix) and its label.
 */
public class WordCardCategory implements Serializable {
    private int type;
    private String name;

    public WordCardCategory(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
