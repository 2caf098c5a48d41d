/*
 * Downloads a file over a dedicated Retrofit client whose network interceptor reports byte
 * progress to a caller-supplied BiConsumer, then writes the body to a temporary file and moves it
 * to its final path. downloadFile subscribes by itself and reports the saved absolute path or the
 * error message through FileDownloadCallback. downloadFileAsObservable returns an Observable that
 * does nothing until the caller subscribes, and renames its temp file instead of copying it.
 * getFileSuffix derives the extension that downloadFile may add to the result name.
 */
package com.zenritec.recite.net;

import app.api.NetworkClientFactory;
import android.text.TextUtils;

import com.zenritec.recite.net.api.DownLoadProgressApi;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.FileUtils;
import com.torlalin.enviornment.utils.LogUtil;
import app.network.interceptor.ProgressResponseInterceptor;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.ResponseBody;

public class FileDownloadUtil {

    public static void downloadFile(String url,
                                    String fileName,
                                    String saveDir,
                                    final BiConsumer<Long, Long> download,
                                    final FileDownloadCallback callback) {
        LogUtil.info("start->" + TimeUtils.getNowMillis());
        // The suffix is read from the URL before fileName is defaulted, and nameFromUrl records
        // whether the name was derived, which later decides whether the suffix is appended.
        String suffix = getFileSuffix(url);
        final boolean nameFromUrl = TextUtils.isEmpty(fileName);
        if (TextUtils.isEmpty(fileName)) {
            fileName = FileUtils.getFileNameFromUrl(url);
        }
        final File dic = new File(saveDir);
        final File tempFile = FileUtils.createTempFile("temp_", ".tmp", fileName, dic);
        final String finalFileName = fileName;
        // The temp file's current length, narrowed to int, and the progress consumer configure the
        // interceptor, which is added only to the fresh OkHttp client built for this download.
        long length = tempFile.length();
        ProgressResponseInterceptor interceptor = new ProgressResponseInterceptor();
        interceptor.configure((int) length,
                download);

        NetworkClientFactory.getInstance()
                .createRetrofitBuilder(null)
                .client(NetworkClientFactory
                        .getInstance()
                        .createOkHttpBuilder(1)
                        .addNetworkInterceptor(interceptor)
                        .build())
                .build()
                .create(DownLoadProgressApi.class)
                .downloadFileAsync(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody body) throws Exception {
                        LogUtil.info("save File start->" + TimeUtils.getNowMillis());
                        FileUtils.ensureDirectory(dic);
                        FileUtils.writeToFile(body.source(), tempFile);
                        LogUtil.info("save File complete->" + TimeUtils.getNowMillis());
                        return tempFile;
                    }
                })
                .map(new Function<File, String>() {
                    @Override
                    public String apply(File file) throws Exception {
                        /**
                         * 响应成功，根据tmp文件 生成目标文件
                         */
                        String targetPath = saveDir + File.separator + finalFileName;
                        // The URL suffix is appended unless the name came from the URL and already
                        // ends with it. Example: for .../song.mp3, a fileName of "song" gives
                        // song.mp3 and an empty fileName keeps a derived name ending in .mp3 as it
                        // is. A passed-in "song.mp3" is not derived, so it becomes song.mp3.mp3.
                        if (!TextUtils.isEmpty(suffix) && !(nameFromUrl && finalFileName.endsWith("." + suffix))) {
                            targetPath = targetPath + "." + suffix;
                        }

                        File targetFile = new File(targetPath);
                        // Any existing file at the target path is deleted first, so the copy
                        // writes a fresh file.
                        if (targetFile.exists()) {
                            targetFile.delete();
                        }

                        targetFile = new File(targetPath);
                        FileUtils.copyFile(file, targetFile);
                        // The temp file is deleted only after the copy returns; if copyFile
                        // throws, the chain goes to the error consumer and the temp file stays.
                        file.delete();//删除tmp文件
                        return targetFile.getAbsolutePath();
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .subscribe(s -> {
                    if (callback != null) {
                        callback.onSuccess(s);
                    }
                    LogUtil.info("complete!->" + TimeUtils.getNowMillis());
                }, throwable -> {
                    // Only the throwable's message reaches the callback, and it may be null; a
                    // null callback simply skips reporting.
                    if (callback != null) {
                        callback.onFailure(throwable.getMessage());
                    }
                    LogUtil.info("fail!->" + TimeUtils.getNowMillis());
                });
    }


    public static Observable<String> downloadFileAsObservable(String url,
                                                              String fileName,
                                                              String saveDir,
                                                              final BiConsumer<Long, Long> download) {
        LogUtil.debug("download2 start-> name" + fileName + "time" + TimeUtils.getNowMillis());
        LogUtil.debug("download2 start-> url" + url);
        // Unlike downloadFile, the name is defaulted from the URL with no suffix handling, and the
        // directory is created right away on the calling thread.
        if (TextUtils.isEmpty(fileName)) {
            fileName = FileUtils.getFileNameFromUrl(url);
        }
        final File dic = new File(saveDir);
        if (!dic.exists()) {
            dic.mkdirs();
        }
        // The temp file is fileName plus .tmp in saveDir, and any leftover is removed so every
        // call writes into an empty file; the interceptor below is configured with 0 rather than a
        // file length.
        String tmpName = fileName + ".tmp";
        final File tmpFile = new File(dic, tmpName);
        if (tmpFile.exists()) {
            tmpFile.delete();
        }
        final String finalFileName = fileName;

        ProgressResponseInterceptor interceptor = new ProgressResponseInterceptor();
        interceptor.configure(0,
                download);

        // No subscribeOn is applied here, so the caller decides the threads; the map writes and
        // renames on whatever thread delivers the body.
        return NetworkClientFactory.getInstance()
                .createRetrofitBuilder(null)
                .client(NetworkClientFactory
                        .getInstance()
                        .createOkHttpBuilder(1)
                        .addNetworkInterceptor(interceptor)
                        .build())
                .build()
                .create(DownLoadProgressApi.class)
                .downloadFileAsync(url)
                .map(body -> {
                    if (FileUtils.writeToFile(body.source(), tmpFile)) {
                        String filePath = saveDir + File.separator + finalFileName;
                        final File targetFile = new File(filePath);
                        if (targetFile.exists()) {
                            targetFile.delete();
                        }
                        File renameFile = new File(filePath);
                        // renameTo moves the temp file instead of copying it, so the temp file is
                        // gone on success; a false result becomes an exception for the subscriber.
                        if (tmpFile.renameTo(renameFile)) {
                            return renameFile.getAbsolutePath();
                        } else {
                            LogUtil.debug("download2 end->" + finalFileName + "time" + TimeUtils.getNowMillis());
                            throw new Exception(" FileDownloadUtil file Rename failed");
                        }
                    } else {
                        // A failed write throws the same message as a failed rename, and the temp
                        // file is left in place.
                        LogUtil.debug("download2 end->" + finalFileName + "time" + TimeUtils.getNowMillis());
                        throw new Exception(" FileDownloadUtil file Rename failed");
                    }
                });
    }

    /**
     * Returns the text after the last dot of the last path segment, e.g. "a/b/c.mp3" gives "mp3";
     * any query or fragment is ignored, and a segment without a dot gives an empty string.
     */
    public static String getFileSuffix(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            String[] split = url.split("[?#]", 2)[0].split("/");
            if (split.length > 0) {
                String[] ss = split[split.length - 1].split("\\.");
                if (ss.length > 1) {
                    int length = ss.length;
                    return ss[length - 1];
                }
                return "";
            } else {
                return "";
            }
        }
    }

    /**
     * In downloadFile at most one of these is called per download, after the ioToMain transformer,
     * and only when a callback was given.
     */
    public interface FileDownloadCallback {
        void onSuccess(String fileSavedPath);

        void onFailure(String errMsg);
    }
}
