/*
 * Serializable holder of one local path String, null until setLocalPath is called.
 */
package app.event;

import java.io.Serializable;

public class LocalPathHolder implements Serializable {
    private String localPath;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
