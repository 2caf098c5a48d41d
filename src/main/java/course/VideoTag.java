package course;

import java.io.Serializable;

/**
 * A tag of a video topic or scene; the snake_case-free names are also the Gson keys.
 */
public class VideoTag implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
