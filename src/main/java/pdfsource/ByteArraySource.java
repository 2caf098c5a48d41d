/*
 * Opens a PDF held fully in memory by handing the byte array and password straight to PdfiumCore.
 */
package pdfsource;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

/** 从字节数组加载文档 */
public class ByteArraySource implements DocumentSource {

    /**
     * Public and non-final, so it can be replaced before open runs. The constructor keeps the
     * caller's array, not a copy.
     */
    public byte[] data;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }

    @Override
    public PdfDocument open(Context context, PdfiumCore pdfiumCore, String password) throws
            IOException {
        return pdfiumCore.newDocument(data, password);
    }
}
