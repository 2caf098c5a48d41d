// Stand-in for part of the image-crop library the app carried a modified copy of (not served by the registry):
// where and how a cropped image is saved.
package crop.config;

import android.graphics.Bitmap;
import android.net.Uri;

public class CropOptions {
    public final Uri destination;
    public final Bitmap.CompressFormat compressFormat;
    public final int quality;
    /** Output size in pixels; 0 keeps the size of the cropped region. */
    public final int width, height;

    private CropOptions(Builder b) {
        destination = b.destination;
        compressFormat = b.compressFormat;
        quality = b.quality;
        width = b.width;
        height = b.height;
    }

    public static class Builder {
        private final Uri destination;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private int quality = 90;
        private int width, height;

        public Builder(Uri destination) {
            this.destination = destination;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat format) {
            compressFormat = format;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CropOptions build() {
            return new CropOptions(this);
        }
    }
}
