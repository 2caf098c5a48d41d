/*
 * An Inspirable entry with no fields; instances carry no data and differ only by identity.
 */
package app.model;

public class PlaceholderItem implements Inspirable {
    public PlaceholderItem() {
    }
}
