// Stand-in for part of the image-crop library the app carried a modified copy of (not served by the registry):
// told when the crop view has loaded its image or failed to.
package crop.image;

import android.graphics.Bitmap;
import android.net.Uri;

public interface ImageLoadListener {

    interface Callback {
        void onImageLoaded(Uri uri, Bitmap bitmap);

        void onLoadFailed(Throwable e);
    }
}
