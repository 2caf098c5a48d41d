/*
 * Uploads local files to object storage with credentials fetched from OssManager. Every upload
 * path first gets an optional upload authorisation, then switches to a callable that, only for
 * file type 10, reads the media duration in milliseconds, puts the file under the bucket and file
 * name given by that authorisation, and pairs the put result, duration and authorisation in a
 * Triple. Results become UploadResult values whose URL is built from bucket, endpoint and file
 * name. uploadPair runs two uploads together, upload and uploadWithProgress subscribe and call
 * back on the main thread, and uploadObservable hands the unsubscribed stream to its caller.
 */
package com.zenritec.recite.net.storage;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenritec.recite.ui.learn.bean.UploadApplyResult;
import com.zenritec.recite.ui.learn.bean.UploadAuth;
import com.zenritec.recite.base.rx.RxSchedulers;

import text.TextBuilder2;
import com.torlalin.enviornment.utils.FileUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

public class NetStorageProxy implements StorageUploader {


    /**
     * Shared by uploadPair; unlike the other paths it returns null rather than an all-null Triple
     * when no authorisation is present.
     */
    private ObservableSource<Triple<PutObjectResult, Long, UploadAuth>> buildUploadObservable(final String filePath, final int sourceFrom, final int fileType) {
        // switchMap drops a running upload if the authorisation stream emits again and starts a
        // new one with the newer credentials.
        return OssManager.getInstance().getUploadAuth(sourceFrom, fileType).switchMap(actAuthOptional -> Observable.fromCallable(() -> {
            if (!actAuthOptional.isPresent()) {
                return null;
            }
            long originDuration = 0;
            // 只有类型 10 需要读取时长
            if (fileType == 10) {
                final MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    // Any failure to open the file or read its duration is ignored, leaving the
                    // duration at 0, and release always runs so the native retriever is freed.
                    mmr.setDataSource(filePath);
                    // 文件时（毫秒）
                    originDuration = Long.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                } catch (final Exception ignored) {

                } finally {
                    mmr.release();
                }
            }
            final UploadAuth actAuthResult = (UploadAuth) actAuthOptional.get();
            final PutObjectRequest put = new PutObjectRequest(
                    actAuthResult.getBucketName(),
                    actAuthResult.getApplyResult().getFileName(),
                    filePath);
            // putObject is a blocking call, so this callable must run off the main thread.
            final PutObjectResult putResult = OssManager.getInstance().ossClient.putObject(put);
            return new Triple<>(putResult, originDuration, actAuthResult);
        }));
    }

    private UploadResult toUploadResult(Triple<PutObjectResult, Long, UploadAuth> putResultLongActAuthResultTriple) {
        UploadResult uploadResult = new UploadResult();
        final UploadApplyResult applyResult = putResultLongActAuthResultTriple.getThird().getApplyResult();
        // The URL is https, then bucket, a dot, the endpoint, a slash and the applied file name;
        // bucket b, endpoint e and file f give b.e/f after the scheme.
        uploadResult.url = TextBuilder2.newBuilder("https://")
                .append(putResultLongActAuthResultTriple.getThird().getBucketName())
                .append(".")
                .append(putResultLongActAuthResultTriple.getThird().getEndPoint())
                .append("/")
                .append(applyResult.getFileName()).toString();
        uploadResult.fileName = applyResult.getFileName();
        // Duration is 0 for any file type other than 10 or when it could not be read.
        uploadResult.duration = putResultLongActAuthResultTriple.getSecond();
        return uploadResult;
    }

    @Override
    public Disposable uploadPair(UploadRequest request1, UploadRequest request2, final UploadCallback callback) {
        // Returns null with no callback when either path is empty, so callers must handle a null
        // Disposable.
        if (TextUtils.isEmpty(request1.filePath)
                || TextUtils.isEmpty(request2.filePath)) return null;
        ObservableSource<Triple<PutObjectResult, Long, UploadAuth>> observable1 = buildUploadObservable(request1.filePath, request1.sourceFrom, request1.fileType);
        ObservableSource<Triple<PutObjectResult, Long, UploadAuth>> observable2 = buildUploadObservable(request2.filePath, request2.sourceFrom, request2.fileType);

        // combineLatest waits until both uploads have emitted, then builds the list in argument
        // order, first request then second.
        return Observable.combineLatest(observable1, observable2, (putResultLongActAuthResultTriple, putResultLongActAuthResultTriple2) -> {
            List<UploadResult> uploadResults = new ArrayList<>();
            UploadResult uploadResult1 = toUploadResult(putResultLongActAuthResultTriple);
            UploadResult uploadResult2 = toUploadResult(putResultLongActAuthResultTriple2);
            uploadResults.add(uploadResult1);
            uploadResults.add(uploadResult2);
            return uploadResults;
        }).compose(RxSchedulers.ioToMain()).subscribe(new Consumer<List<UploadResult>>() {
            @Override
            public void accept(List<UploadResult> uploadResults) throws Exception {
                callback.onSuccess(uploadResults);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callback.onFailure(throwable);
            }
        });
    }

    @Override
    public Disposable upload(String finalLocalFilePath, int sourceFrom, int fileType, UploadCallback callback) {
        return uploadWithProgress(finalLocalFilePath, sourceFrom, fileType, null, callback);
    }

    @Override
    public Disposable uploadWithProgress(String filePath, int sourceFrom, int fileType, Runnable preHandler, UploadCallback callback) {
        if (!FileUtils.isFileExists(filePath)) {
            return null;
        }

        // Returns null with no callback when the local file does not exist.
        return OssManager.getInstance().getUploadAuth(sourceFrom, fileType).switchMap(actAuthOptional -> Observable.fromCallable(() -> {
            if (!actAuthOptional.isPresent()) {
                // A missing authorisation yields a Triple of nulls instead of an error, which the
                // subscriber below turns into onFailure.
                return new Triple<PutObjectResult, Long, UploadAuth>(null, null, null);
            }
            long originDuration = 0;
            if (preHandler != null) {
                // The pre-handler runs inside the callable, after authorisation and before the
                // duration read and upload.
                preHandler.run();
            }
            // 只有类型 10 需要读取时长
            if (fileType == 10) {
                final MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    mmr.setDataSource(filePath);
                    // 文件时（毫秒）
                    originDuration = Long.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                } catch (final Exception ignored) {

                } finally {
                    mmr.release();
                }
            }
            final UploadAuth actAuthResult = (UploadAuth) actAuthOptional.get();
            final PutObjectRequest put = new PutObjectRequest(
                    actAuthResult.getBucketName(),
                    actAuthResult.getApplyResult().getFileName(),
                    filePath);
            if (callback != null) {
                // Progress is forwarded as bytes uploaded so far and total bytes for each chunk
                // the client reports.
                put.setProgressCallback((request, currentSize, totalSize) -> callback.onProgress(currentSize, totalSize));
            }
            final PutObjectResult putResult = OssManager.getInstance().ossClient.putObject(put);
            return new Triple<>(putResult, originDuration, actAuthResult);
        })).compose(RxSchedulers.ioToMain()).subscribe(putResultLongActAuthResultTriple -> {
            if (callback != null) {
                // A null put result marks the missing-authorisation case above and is reported as
                // a failure with a fixed message.
                if (putResultLongActAuthResultTriple == null || putResultLongActAuthResultTriple.getFirst() == null) {
                    callback.onFailure(new Throwable("actAuth is not Present"));
                } else {
                    UploadApplyResult applyResult = ((UploadAuth) putResultLongActAuthResultTriple.getThird()).getApplyResult();
                    String ossUrl = TextBuilder2.newBuilder("https://")
                            .append(((UploadAuth) putResultLongActAuthResultTriple.getThird()).getBucketName())
                            .append(".")
                            .append(((UploadAuth) putResultLongActAuthResultTriple.getThird()).getEndPoint())
                            .append("/")
                            .append(applyResult.getFileName()).toString();
                    List<UploadResult> list = new ArrayList<>();
                    final UploadResult uploadResult = new UploadResult();
                    uploadResult.url = ossUrl;
                    uploadResult.fileName = applyResult.getFileName();
                    // The result list always holds exactly one entry for this single-file upload.
                    uploadResult.duration = (Long) putResultLongActAuthResultTriple.getSecond();
                    list.add(uploadResult);
                    callback.onSuccess(list);
                }
            }
        }, throwable -> {
            // Errors are only reported when a callback was given; otherwise they are dropped.
            if (throwable != null && callback != null) {
                callback.onFailure(throwable);
            }
        });
    }

    @Override
    public Observable<Triple<PutObjectResult, Long, UploadAuth>> uploadObservable(String filePath, int sourceFrom, int fileType, UploadCallback callback) {
        // No schedulers are applied and nothing is subscribed here, so the caller decides threads
        // and gets a Triple of nulls when no authorisation is present.
        return OssManager.getInstance().getUploadAuth(sourceFrom, fileType).switchMap(actAuthOptional -> Observable.fromCallable(() -> {
            if (!actAuthOptional.isPresent()) {
                return new Triple<>(null, null, null);
            }
            long originDuration = 0;
            // 只有类型 10 需要读取时长
            if (fileType == 10) {
                final MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    mmr.setDataSource(filePath);
                    // 文件时（毫秒）
                    originDuration = Long.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                } catch (final Exception ignored) {

                } finally {
                    mmr.release();
                }
            }
            final UploadAuth actAuthResult = (UploadAuth) actAuthOptional.get();
            final PutObjectRequest put = new PutObjectRequest(
                    actAuthResult.getBucketName(),
                    actAuthResult.getApplyResult().getFileName(),
                    filePath);
            if (callback != null) {
                put.setProgressCallback((request, currentSize, totalSize) -> callback.onProgress(currentSize, totalSize));
            }
            final PutObjectResult putResult = OssManager.getInstance().ossClient.putObject(put);
            return new Triple<>(putResult, originDuration, actAuthResult);
        }));
    }
}
