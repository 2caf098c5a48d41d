/*
 * Opens a PDF from an InputStream by reading all of its bytes into memory and parsing them as a
 * byte array.
 */
package pdfsource;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import app.util2.ResourceUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * 从流中加载文档
 */
public class StreamSource implements DocumentSource {

    public InputStream stream;

    public StreamSource(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public PdfDocument open(Context context, PdfiumCore pdfiumCore, String password) throws IOException {
        // The whole stream is read before parsing starts, so memory use grows with the document
        // size.
        return pdfiumCore.newDocument(ResourceUtils.readAllBytes(stream), password);
    }
}
