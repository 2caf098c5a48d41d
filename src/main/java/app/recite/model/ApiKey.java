/*
 * Holds one string key that is fixed at construction and exposed through a single getter.
 */
package app.recite.model;

public final class ApiKey {

    private final String key;

    public ApiKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }
}
