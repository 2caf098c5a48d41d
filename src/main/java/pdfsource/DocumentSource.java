/*
 * Shared contract for PDF sources: each one opens its input with the given PdfiumCore and password
 * and returns the document.
 */
package pdfsource;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

/**
 * 打开PDF文档接口
 */
public interface DocumentSource {

    PdfDocument open(Context context, PdfiumCore pdfiumCore, String password) throws IOException;
}
