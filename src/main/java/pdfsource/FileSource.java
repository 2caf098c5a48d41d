/*
 * Opens a PDF from a local file through a read-only file descriptor passed to PdfiumCore.
 */
package pdfsource;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;

/** 从文件中加载文档 */
public class FileSource implements DocumentSource {

    public File file;

    public FileSource(File file) {
        this.file = file;
    }

    @Override
    public PdfDocument open(Context context, PdfiumCore pdfiumCore, String password) throws IOException {
        // If the file cannot be opened this throws FileNotFoundException, an IOException, before
        // any descriptor exists.
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);

        try {
            return pdfiumCore.newDocument(pfd, password);
        } catch (IOException | RuntimeException e) {
            try {
                pfd.close();
            } catch (IOException ignored) {
            }
            throw e;
        }
    }
}
