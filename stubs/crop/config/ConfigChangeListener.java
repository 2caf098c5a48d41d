// Stand-in for part of the image-crop library the app carried a modified copy of (not served by the registry):
// told when a crop config is applied.
package crop.config;

public interface ConfigChangeListener {
    void onConfigChanged();
}
