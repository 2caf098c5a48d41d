/*
 * Writes a real JPEG to the cache directory and stamps its EXIF orientation as rotated 90 degrees.
 * It then serves those bytes under a content URI through the shadow ContentResolver and checks
 * that decodeSampledBitmap returns the picture with width and height swapped.
 */
package app.qrcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A picture picked from the gallery (a content URI) is turned upright by its EXIF orientation before the crop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeBitmapDecoderTest {

    @Test
    public void aGalleryPictureTakenSidewaysIsCroppedUpright() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "sideways.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 40-wide by 20-tall bitmap is enough, since only its size and orientation
            // matter here, not its pixels.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        // saveAttributes rewrites the file in place, so the bytes must be read only after this
        // call to carry the orientation tag.
        exif.saveAttributes();
        byte[] jpeg = Files.readAllBytes(photo.toPath());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The supplier builds a new stream on each open, so the decoder can open the URI more than
        // once without reading an exhausted stream.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(jpeg));

        // Asks for 20 by 40, the portrait shape the upright picture has.
        Bitmap upright = new QrCodeBitmapDecoder().decodeSampledBitmap(app, uri, 20, 40);
        assertEquals(20, upright.getWidth()); // 40x20 turned by 90 degrees, whole at the 1:2 ratio asked
        assertEquals(40, upright.getHeight());
    }
}
