/*
 * Serializable holder of a single url string, with no behaviour.
 */
package resource;

import java.io.Serializable;

public class ResourceUrl implements Serializable {
    public String url;
}
