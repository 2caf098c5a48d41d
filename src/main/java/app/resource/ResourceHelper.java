/*
 * Static bind hook for a loader listener and extra data; its body is empty.
 */
package app.resource;

public final class ResourceHelper {

    public static void bind(ResourceLoader.Listener listener, String extraData) {}
}
