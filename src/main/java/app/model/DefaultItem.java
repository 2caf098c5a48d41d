/*
 * An Inspirable entry with no fields, so every instance carries the same data.
 */
package app.model;

public class DefaultItem implements Inspirable {
    public DefaultItem() {
    }
}
