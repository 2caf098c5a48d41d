/*
 * Opens a PDF bundled as an app asset. The asset is first copied into the cache so it can be
 * opened as a read-only file descriptor, which PdfiumCore then reads with the password.
 */
package pdfsource;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import app.util2.FileUtils;

import java.io.File;
import java.io.IOException;

public class AssetSource implements DocumentSource {

    public final String assetPath;

    public AssetSource(String assetPath) {
        this.assetPath = assetPath;
    }

    @Override
    public PdfDocument open(Context context, PdfiumCore pdfiumCore, String password) throws IOException {
        File assetFileCopyInCache = FileUtils.copyAssetToCache(context, assetPath);
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(assetFileCopyInCache, ParcelFileDescriptor.MODE_READ_ONLY);

        try {
            // On success the descriptor stays open for the returned document. It is closed here
            // only when newDocument throws an IOException, which is then rethrown.
            return pdfiumCore.newDocument(pfd, password);
        } catch (IOException e) {
            pfd.close();
            throw e;
        }
    }
}
