// Stand-in for part of the image-crop library the app carried a modified copy of (not served by the registry):
// where the image is placed when it is loaded. Only the mode the app uses.
package crop.config;

public enum CropMode {
    /** The whole image fits inside the view, centred. */
    CENTER_INSIDE
}
