package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.torlalin.enviornment.utils.BitmapUtils;
import com.torlalin.enviornment.utils.CacheFileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Compresses pictures to JPEG files before they are uploaded (feedback images, snapped photos).
 */
public final class ImageCompressor {

    /** Decoded pictures are sampled down to about this many bytes. */
    private static final long MAX_BITMAP_BYTES = 2000000L;
    /** Compressed files aim at this size in KB. */
    private static final int MAX_FILE_KB = 2000;

    private ImageCompressor() {
    }

    /**
     * Writes the bitmap as JPEG to path, starting at quality and lowering it by 10 while the result
     * is larger than maxKb (never below 10).
     */
    public static File compress(Bitmap bitmap, String path, int quality, int maxKb) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File file = new File(path);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        }
        return file;
    }

    /**
     * Copies the picture behind uri to the cache, decodes it sampled down and compresses it to a new
     * cache file. Returns null when the picture can't be read.
     */
    public static File compress(Uri uri, Context context) throws IOException {
        File source = CacheFileUtils.createDatedCacheFile("tmp");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(source)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        }
        try {
            Bitmap bitmap = BitmapUtils.decodeSampledFile(source.getPath(), MAX_BITMAP_BYTES);
            if (bitmap == null) {
                return null;
            }
            return compress(bitmap, CacheFileUtils.createDatedCacheFile("jpg").getPath(), 100, MAX_FILE_KB);
        } finally {
            source.delete();
        }
    }
}
