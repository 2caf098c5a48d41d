/*
 * Serializable pair of identifiers, a long level_id and an int main_id. Its accessors keep the
 * snake_case field names.
 */
package app.home.feed;

import java.io.Serializable;

public class LevelInfo implements Serializable {

    private long level_id;
    private int main_id;

    public long getLevel_id() {
        return level_id;
    }

    public int getMain_id() {
        return main_id;
    }

    public void setLevel_id(long level_id) {
        this.level_id = level_id;
    }

    public void setMain_id(int main_id) {
        this.main_id = main_id;
    }
}
