/*
 * Opens a PDF behind a content Uri by asking the ContentResolver for a read-only "r" descriptor
 * and passing it to PdfiumCore.
 */
package pdfsource;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

/** 从URI中加载文档 */
public class UriSource implements DocumentSource {

    public Uri uri;

    public UriSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public PdfDocument open(Context context, PdfiumCore pdfiumCore, String password) throws IOException {
        ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");

        try {
            return pdfiumCore.newDocument(pfd, password);
        } catch (IOException | RuntimeException e) {
            // On an IOException or runtime exception from parsing, the descriptor is closed and
            // the exception rethrown. A successful open leaves it open for the document.
            pfd.close();
            throw e;
        }
    }
}
