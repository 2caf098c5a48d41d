/*
 * Holds the file transfer helpers over ApiHolder's download and upload APIs. downloadFile2 wraps
 * the caller's FileLoadCallBack and, on success, streams the body to disk on an Rx pipeline. Each
 * write there becomes a progress call, and a final sentinel becomes the success call. The upload
 * methods are a chain of overloads that fill in default error and completion handlers. They end in
 * uploadFileWithOptions, which builds a multipart form, maps the ApiResponse into a
 * NetResponseBean and hands it to the caller's consumer.
 */
package com.zenritec.recite.net;

import app.api.ApiHolder;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.base2.ApiResponse;
import app.recite.model.FileMd5Info;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.FileUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.netlib.bean.NetResponseBean;
import com.torlalin.netlib.util.FileLoadCallBack;
import com.torlalin.netlib.util.FileUploadConsumer;
import com.torlalin.netlib.util.ProgressWrapperReqBody;
import com.torlalin.netlib.util.UploadParams;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class FileLoadUtil {

    public static String urlEncode(String value) {
        String encodeValue = null;
        // Null or empty input is returned as it is; otherwise the value is form-encoded as UTF-8,
        // so a space becomes + and é becomes %C3%A9. UTF-8 is always supported by Java, and the
        // catch would only leave null behind.
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            encodeValue = URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodeValue;
    }

    /**
     * 获取 user-agent
     */
    public static String getUserAgent(Context context) {
        // The fields are joined with slashes after a leading slash and include a fixed version
        // text; the SDK level and the release string are concatenated with no separator.
        return "/" + context.getPackageName()
                + "/" + "Android"
                + "/" + "wcwversion=" + "3.1.3" + "/" + 107
                + "/" + "SDK " + Build.VERSION.SDK_INT + Build.VERSION.RELEASE;
    }

    public static void downloadFile2(String savePath, String fileUrl, FileLoadCallBack<ResponseBody> fileLoadCallBack) {
        FileLoadCallBack<ResponseBody> loadCallBack = new FileLoadCallBack<ResponseBody>() {
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                fileLoadCallBack.onFailure(call, t);
            }

            @Override
            public void onLoading(long total, long progress) {
                fileLoadCallBack.onLoading(total, progress);
            }

            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A response without a body returns here, so the caller hears neither success nor
                // failure.
                if (response.body() == null) {
                    return;
                }
                Observable.create(new ObservableOnSubscribe<Long>() {
                    @Override
                    public void subscribe(ObservableEmitter<Long> emitter) {
                        saveResponseBody(savePath, response, emitter);
                        // -100 marks the end of the write; real progress values are cumulative
                        // byte counts and never negative, so they cannot clash with it. If
                        // saveResponseBody already signalled an error, the emitter drops this
                        // value and the completion.
                        emitter.onNext(-100L);
                        emitter.onComplete();
                    }
                })
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long progress) throws Exception {
                                if (progress == -100) {
                                    fileLoadCallBack.onSuccess(call, response);
                                } else {
                                    // Progress goes through this wrapper's own onLoading, which
                                    // forwards it to the caller; contentLength is -1 when the
                                    // server sends no length.
                                    onLoading(response.body().contentLength(), progress);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                fileLoadCallBack.onFailure(call, t);
                            }
                        });
            }
        };
        // The request is only enqueued here; all results arrive through the wrapper above.
        ApiHolder.getDownLoadApi().downloadFile(fileUrl).enqueue(loadCallBack);
    }

    private static void saveResponseBody(String savePath, Response<ResponseBody> response,
                                         ObservableEmitter<Long> emitter) {
        LogUtil.info("保存文件 start");
        File file = new File(savePath);
        // An existing file is removed and recreated so the write starts from an empty file.
        if (file.exists()) {
            file.delete();
        }
        FileUtils.createFile(file);
        // Reads in 8 KB chunks and emits the running total after each write. A 20000-byte body
        // read as 8192, 8192 and 3616 bytes emits 8192, 16384 and 20000.
        byte[] fileReader = new byte[8192];
        try (InputStream is = response.body().byteStream();
             BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(file))) {
            int len;
            long progress = 0;
            while ((len = is.read(fileReader)) != -1) {
                progress += len;
                fos.write(fileReader, 0, len);
                emitter.onNext(progress);
            }
            fos.flush();
            fos.close();
            is.close();
            LogUtil.info("保存文件 end");
        } catch (Exception e) {
            // Exceptions are printed and passed to the emitter, so the completion marker is not delivered.
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    public static Disposable uploadFile2(UploadParams pair, Consumer<NetResponseBean<FileMd5Info>> outerLoadCallBack) {
        // Errors go to RxJava's missing-error handler, which passes them to RxJavaPlugins' global
        // error handler.
        return uploadFileWithErrorHandler(pair, outerLoadCallBack, Functions.ON_ERROR_MISSING);
    }

    public static Disposable uploadFileWithErrorHandler(UploadParams pair, Consumer<NetResponseBean<FileMd5Info>> outerLoadCallBack, Consumer<? super Throwable> onError) {
        // Completion defaults to an action that does nothing.
        return uploadFileWithAction(pair, outerLoadCallBack, onError, Functions.EMPTY_ACTION);
    }

    public static Disposable uploadFileWithAction(UploadParams pair, Consumer<NetResponseBean<FileMd5Info>> outerLoadCallBack, Consumer<? super Throwable> onError, Action onComplete) {
        return uploadFileWithOptions(pair, outerLoadCallBack, onError, onComplete, true);
    }

    public static Disposable uploadFileWithOptions(UploadParams pair,
                                                   Consumer<NetResponseBean<FileMd5Info>> outerLoadCallBack,
                                                   Consumer<? super Throwable> onError,
                                                   Action onComplete,
                                                   boolean isRetry) {
        RequestBody requestBody = RequestBody.create(MultipartBody.FORM, pair.getContent());
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file_type", pair.getFileType())
                .addFormDataPart("md5", pair.getMd5());

        // The file content is added only when the consumer is a FileUploadConsumer, wrapped so
        // upload progress reaches that consumer. Any other consumer sends a form with just
        // file_type and md5.
        if (outerLoadCallBack instanceof FileUploadConsumer) {
            ProgressWrapperReqBody<FileMd5Info> progressReqBody = new ProgressWrapperReqBody<>(requestBody,
                    (FileUploadConsumer) outerLoadCallBack);
            // The part is named fileName, and its file name is the encoded literal text fileName,
            // not a value taken from pair.
            builder.addFormDataPart("fileName", FileLoadUtil.urlEncode("fileName"), progressReqBody);
        }

        // The returned Disposable lets the caller cancel the upload; values, errors and completion
        // reach the three handlers after the ioToMain transformer.
        return ApiHolder.getUploadApi().uploadFile(builder.build())
                .map(FileLoadUtil::toNetResponse)
                .compose(RxSchedulers.ioToMain())
                .subscribe(outerLoadCallBack, onError, onComplete);
    }

    // UploadApi answers ApiResponse: same code and data for the callers' NetResponseBean
    static <T extends java.io.Serializable> NetResponseBean<T> toNetResponse(ApiResponse<T> response) {
        // Only code and data are copied; every other field of the bean keeps its default.
        NetResponseBean<T> bean = new NetResponseBean<>();
        bean.setCode(response.getCode());
        bean.setData(response.getData());
        return bean;
    }
}
