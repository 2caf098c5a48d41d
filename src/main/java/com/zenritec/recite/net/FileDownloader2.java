/*
 * Static helpers for moving a book file to and from the server. download hands straight off to
 * FileLoadUtil.downloadFile2. uploadFile wraps the file in a body that reports each write, sends
 * it as a single multipart part named "file" whose file name goes through encodeFileName, and
 * enqueues it on the upload API. The same callback gets both the byte progress, which is moved
 * onto the main thread first, and the final result from enqueue.
 */
package com.zenritec.recite.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.torlalin.netlib.util.FileUploadConsumer;
import com.torlalin.netlib.util.ProgressWrapperReqBody;
import com.torlalin.netlib.bean.NetResponseBean;
import com.zenritec.recite.net.bean.FileLoadBean;
import com.zenritec.recite.net.util.DownloadCallback;

import java.io.File;

import app.api.ApiHolder;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The reader's file transfers: download of a book file (FileLoadUtil.downloadFile2), upload of a
 * local file with its progress delivered on the main thread, and the file-name encoding of upload
 * parts (FileLoadUtil.urlEncode).
 */
public class FileDownloader2 {

    public static String encodeFileName(String fileName) {
        return FileLoadUtil.urlEncode(fileName);
    }

    /**
     * A non-empty path of an existing file.
     */
    public static boolean isValidFile(String filePath) {
        return !TextUtils.isEmpty(filePath) && new File(filePath).isFile();
    }

    public static void download(String savePath, String fileUrl, DownloadCallback<ResponseBody> callback) {
        FileLoadUtil.downloadFile2(savePath, fileUrl, callback);
    }

    public static void uploadFile(Context context, String filePath, DownloadCallback<FileLoadBean> callback) {
        File file = new File(filePath);
        // Body writes report progress off the main thread, so each update is posted through this
        // main-looper handler before it reaches the callback.
        Handler handler = new Handler(Looper.getMainLooper());
        FileUploadConsumer<NetResponseBean<FileLoadBean>> progress = new FileUploadConsumer<NetResponseBean<FileLoadBean>>() {
            @Override
            public void onProgressChange(long bytesWritten, long contentLength) {
                // onLoading takes the total first and the written count second. For example, 4096
                // of 10240 bytes written becomes onLoading(10240, 4096).
                handler.post(() -> callback.onLoading(contentLength, bytesWritten));
            }

            // Percent updates are dropped here; the caller only gets raw byte counts.
            @Override
            public void onProgress(int percent) {
            }

            // The upload result does not come through this consumer; it reaches the callback
            // through enqueue below.
            @Override
            public void accept(NetResponseBean<FileLoadBean> response) {
            }
        };
        // Wrapping the plain file body is what makes each write of the file call onProgressChange
        // on the consumer.
        RequestBody fileBody = new ProgressWrapperReqBody<>(RequestBody.create(MultipartBody.FORM, file), progress);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", encodeFileName(file.getName()), fileBody)
                .build();
        // Runs asynchronously, and the callback receives the success or failure.
        ApiHolder.getUploadApi().uploadBookFile(body).enqueue(callback);
    }
}
