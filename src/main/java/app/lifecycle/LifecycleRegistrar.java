/*
 * Accepts and removes activity lifecycle listeners; LifecycleHelper registers its wrappers through
 * it.
 */
package app.lifecycle;

public interface LifecycleRegistrar {

    void registerCallbacks(ActivityCallbacks callbacks);

    void unregisterCallbacks(ActivityCallbacks callbacks);
}
