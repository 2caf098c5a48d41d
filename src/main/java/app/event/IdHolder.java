/*
 * Holds one final String id, so it cannot change after construction.
 */
package app.event;

public class IdHolder {

    public final String id;

    public IdHolder(String id) {
        this.id = id;
    }
}
