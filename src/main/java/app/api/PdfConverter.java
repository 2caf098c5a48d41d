package app.api;

import android.util.Base64;

import com.torlalin.enviornment.utils.FileUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.net.FileDownloadUtil;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Puts files (exported PDFs, dub sources) into a local directory: downloaded from a URL, or
 * written from base64 data a page hands over. The callback answers on the main thread.
 */
public final class PdfConverter {

    private PdfConverter() {
    }

    /**
     * Downloads url into saveDir (FileDownloadUtil.downloadFile: the URL's suffix is added to
     * fileName). download gets (total, progress) and may be null.
     */
    public static void downloadFile(String url, String fileName, String saveDir,
                                    BiConsumer<Long, Long> download, PdfExportCallback callback) {
        FileDownloadUtil.downloadFile(url, fileName, saveDir, download, callback);
    }

    /**
     * Decodes base64 (a "data:...;base64," prefix is dropped) into saveDir/fileName, replacing an
     * earlier file of that name; onSuccess gets the file's path.
     */
    public static void savePdf(String base64, String fileName, String saveDir, PdfExportCallback callback) {
        Observable.fromCallable(() -> {
                    String data = base64.startsWith("data:") ? base64.substring(base64.indexOf(',') + 1) : base64;
                    byte[] bytes = Base64.decode(data, Base64.DEFAULT);
                    File dir = new File(saveDir);
                    FileUtils.ensureDirectory(dir);
                    File file = new File(dir, fileName);
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(bytes);
                    }
                    return file.getAbsolutePath();
                })
                .compose(RxSchedulers.ioToMain())
                .subscribe(callback::onSuccess, throwable -> callback.onFailure(throwable.getMessage()));
    }

    public interface PdfExportCallback extends FileDownloadUtil.FileDownloadCallback {
    }
}
