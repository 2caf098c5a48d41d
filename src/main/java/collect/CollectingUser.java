package collect;

import java.io.Serializable;

/**
 * A user who is collecting the same picture; the jigsaw dialog shows up to three avatars. Field
 * names double as JSON keys.
 */
public class CollectingUser implements Serializable {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
