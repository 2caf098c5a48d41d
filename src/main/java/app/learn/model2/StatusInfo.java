/*
 * Serializable carrier of one int status, public and also reachable through its getter and setter.
 */
package app.learn.model2;

import java.io.Serializable;

public class StatusInfo implements Serializable {
    public int status;

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
