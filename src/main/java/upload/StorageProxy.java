/*
 * Uploads local files to object storage in two stages. Each path first calls
 * OssClientHolder.fetchUploadAuth, then switchMaps into a fromCallable. For type 10 that callable
 * reads the media duration, then puts the file into the authorized bucket under the file name the
 * server assigned and yields a Triple of put result, duration and auth info. The triple becomes an
 * UploadResult whose url joins the bucket, endpoint and file name. Single uploads and pairs
 * subscribe with RxSchedulers.ioToMain and report to UploadCallback, while prepareUploadFlow and
 * prepareTriple hand the stream back unsubscribed.
 */
package upload;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.torlalin.enviornment.utils.FileUtils;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenritec.recite.ui.learn.bean.FileApplyResult;
import com.zenritec.recite.ui.learn.bean.OssStsInfo;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

import com.zenritec.recite.base.rx.RxSchedulers;

import text.TextBuilder2;

public class StorageProxy implements StorageApi {
    @Override
    public Observable<Triple<PutObjectResult, Long, OssStsInfo>> prepareUploadFlow(String filePath, int moduleId, int type, UploadCallback callback) {
        return OssClientHolder.getInstance().fetchUploadAuth(moduleId, type)
                .switchMap((Optional<OssStsInfo> t) -> prepareDeferred(type, filePath, callback, t));
    }

    @Override
    public Disposable uploadPair(UploadRequest one, UploadRequest two, UploadCallback callback) {
        // An empty path in either request returns null, and the callback is never called.
        if (TextUtils.isEmpty(one.path) || TextUtils.isEmpty(two.path)) {
            return null;
        }
        // combineLatest emits only after both uploads have produced a triple; an error from
        // either, such as absent auth surfacing as a NullPointerException, goes to onFailure.
        return Observable.combineLatest(prepareTriple(one.path, one.moduleId, one.type),
                        prepareTriple(two.path, two.moduleId, two.type),
                        (first, second) -> toUploadResults(first, second))
                .compose(RxSchedulers.ioToMain())
                .subscribe(
                        successBeanList -> callback.onSuccess(successBeanList),
                        throwable -> callback.onFailure(throwable)
                );
    }

    @Override
    public Disposable uploadWithExtra(String filePath, int moduleId, int type, Runnable extra, UploadCallback callback) {
        // If FileUtils.isFileExists rejects the path, null is returned and the callback is never called.
        if (!FileUtils.isFileExists(filePath)) {
            return null;
        }
        // fetchUploadAuth must emit before the upload starts, because uploadWithCallbacks uses the
        // client that the auth step creates.
        return OssClientHolder.getInstance().fetchUploadAuth(moduleId, type)
                .switchMap(t -> uploadDeferredExtra(extra, type, filePath, callback, t))
                .compose(RxSchedulers.ioToMain())
                .subscribe(
                        ret -> notifySuccess(callback, ret),
                        err -> notifyFailure(callback, err));
    }

    @Override
    public Disposable upload(String filePath, int moduleId, int type, UploadCallback callback) {
        return uploadWithExtra(filePath, moduleId, type, null, callback);
    }

    /**
     * Same flow as prepareUploadFlow but without progress reporting, and absent auth ends in an
     * error rather than a triple of nulls.
     */
    public final ObservableSource<Triple<PutObjectResult, Long, OssStsInfo>> prepareTriple(String path, int moduleId, int type) {
        return OssClientHolder.getInstance().fetchUploadAuth(moduleId, type)
                .switchMap(t -> prepareDeferredNoCallback(type, path, t));
    }

    /**
     * Keeps argument order, so the list holds the result for one and then the result for two.
     */
    private List<UploadResult> toUploadResults(Triple<PutObjectResult, Long, OssStsInfo> one, Triple<PutObjectResult, Long, OssStsInfo> two) throws Exception {
        List<UploadResult> retList = new ArrayList();
        UploadResult first = toUploadResult(one);
        UploadResult second = toUploadResult(two);
        retList.add(first);
        retList.add(second);
        return retList;
    }

    public final UploadResult toUploadResult(Triple<PutObjectResult, Long, OssStsInfo> one) {
        UploadResult retBean = new UploadResult();
        OssStsInfo actAuth = one.getThird();
        FileApplyResult applyRet = actAuth.getApplyResult();
        // Joins the scheme, bucket, a dot, endpoint, a slash and file name; for bucket b, endpoint
        // e and name n the part after the scheme is b.e/n, with the endpoint used as is.
        String url = TextBuilder2.newBuilder("https://")
                .append(one.getThird().getBucketName())
                .append(".").append(one.getThird().getEndPoint())
                .append("/").append(applyRet.getFileName()).toString();
        retBean.url = url;
        retBean.fileName = applyRet.getFileName();
        // Unboxes the duration, so a null second element would throw NullPointerException here.
        retBean.size = one.getSecond();
        return retBean;
    }

    private static ObservableSource<Triple<PutObjectResult, Long, OssStsInfo>> prepareDeferred(final int type,
                                                                                           final String filePath, final StorageApi.UploadCallback callback, final Optional<OssStsInfo> actAuth) {
        return Observable.fromCallable(() ->
                uploadSync(actAuth, type, filePath, callback));
    }

    private static Triple<PutObjectResult, Long, OssStsInfo> uploadSync(Optional<OssStsInfo> actAuth,
                                                                        int type, String filePath, StorageApi.UploadCallback callback) throws Exception {
        if (!actAuth.isPresent()) {
            // Absent auth produces a Triple of three nulls rather than null, so fromCallable emits
            // a value instead of failing.
            return new Triple(null, null, null);
        }
        Long duration = 0L;
        // Type 10 files carry a media duration
        if (type == 10) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(filePath);
                // METADATA_KEY_DURATION is in milliseconds; a missing value makes
                // Long.valueOf(null) throw NumberFormatException, which, like a bad data source,
                // is swallowed and leaves duration at 0.
                duration = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception e) {
            } finally {
                // release runs even on failure, so the retriever's native resources are freed.
                retriever.release();
            }
        }
        OssStsInfo actifo = actAuth.get();
        // The object key is the file name from the server's apply result, so the server picks the
        // stored path, not filePath.
        PutObjectRequest putRequest = new PutObjectRequest(actifo.getBucketName(), actifo.getApplyResult().getFileName(), filePath);
        if (callback != null) {
            putRequest.setProgressCallback(new OssProgressForwarder(callback));
        }
        // Blocking put on the shared client. It needs a client created by an earlier
        // fetchUploadAuth on the current holder, and SDK exceptions leave the callable as stream
        // errors.
        PutObjectResult putResult = OssClientHolder.getInstance().ossClient.putObject(putRequest);
        return new Triple(putResult, duration, actifo);
    }

    private static ObservableSource<Triple<PutObjectResult, Long, OssStsInfo>> prepareDeferredNoCallback(final int type, final String filePath, final Optional<OssStsInfo> actAuth) {
        return Observable.fromCallable(() -> uploadNoProgress(actAuth, type, filePath));
    }

    private static Triple<PutObjectResult, Long, OssStsInfo> uploadNoProgress(Optional<OssStsInfo> actAuth, int type, String filePath) throws Exception {
        if (!actAuth.isPresent()) {
            // RxJava 2's fromCallable signals a NullPointerException for a null return, so absent
            // auth reaches combineLatest as an error.
            return null;
        }
        Long duration = 0L;
        // Type 10 files carry a media duration
        if (type == 10) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(filePath);
                duration = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception e) {
            } finally {
                retriever.release();
            }
        }
        OssStsInfo actifo = actAuth.get();
        PutObjectRequest putRequest = new PutObjectRequest(actifo.getBucketName(), actifo.getApplyResult().getFileName(), filePath);
        // No progress callback is set here, so pairs report only success or failure.
        PutObjectResult putResult = OssClientHolder.getInstance().ossClient.putObject(putRequest);
        return new Triple(putResult, duration, actifo);
    }

    private static ObservableSource<Triple<PutObjectResult, Long, OssStsInfo>> uploadDeferredExtra(final Runnable extra, final int type,
                                                                                              final String filePath, final StorageApi.UploadCallback callback, final Optional<OssStsInfo> t) {
        return Observable.fromCallable(() -> uploadWithCallbacks(t, extra, type, filePath, callback));
    }

    private static Triple<PutObjectResult, Long, OssStsInfo> uploadWithCallbacks(Optional<OssStsInfo> t, Runnable extra,
                                                                                 int type, String filePath, StorageApi.UploadCallback callback) throws Exception {
        if (!t.isPresent()) {
            // fromCallable turns this null into a NullPointerException, which notifyFailure passes
            // to onFailure; the extra task does not run.
            return null;
        }
        Long duration = 0L;
        // extra runs on the upload's thread after auth succeeds and before the duration read and
        // put; an exception from it aborts the upload and reaches onFailure.
        if (extra != null) {
            extra.run();
        }
        // Type 10 files carry a media duration
        if (type == 10) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(filePath);
                duration = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception e) {
            } finally {
                retriever.release();
            }
        }
        OssStsInfo actifo = t.get();
        PutObjectRequest putRequest = new PutObjectRequest(actifo.getBucketName(), actifo.getApplyResult().getFileName(), filePath);
        if (callback != null) {
            // Progress goes through OssProgressListener, so onProgress calls arrive from the SDK
            // while putObject runs.
            putRequest.setProgressCallback(new OssProgressListener(callback));
        }
        PutObjectResult putResult = OssClientHolder.getInstance().ossClient.putObject(putRequest);
        return new Triple(putResult, duration, actifo);
    }

    private static void notifySuccess(StorageApi.UploadCallback callback, Triple<PutObjectResult, Long, OssStsInfo> ret) {
        if (callback == null) {
            return;
        }
        // Guards against a missing triple or put result, and this message is the only description
        // the callback gets.
        if ((ret == null) || (ret.getFirst() == null)) {
            callback.onFailure(new Throwable("actAuth is not Present"));
            return;
        }
        FileApplyResult applyRet = ret.getThird().getApplyResult();
        // Builds the same url as toUploadResult, and the list holds exactly one result.
        String url = TextBuilder2.newBuilder("https://")
                .append(ret.getThird().getBucketName())
                .append(".").append(ret.getThird().getEndPoint())
                .append("/").append(applyRet.getFileName()).toString();
        List<UploadResult> uploadResultList = new ArrayList();
        UploadResult uploadResult = new UploadResult();
        uploadResult.url = url;
        uploadResult.fileName = applyRet.getFileName();
        uploadResult.size = ret.getSecond();
        uploadResultList.add(uploadResult);
        callback.onSuccess(uploadResultList);
    }

    private static void notifyFailure(StorageApi.UploadCallback callback, Throwable err) {
        // Logs every error, including a null one, before the null checks.
        Log.e("NetStorageProxy", "uploadFileSync: PutObjectResult: ", err);
        // A null err or callback ends the failure path after logging, with no callback.
        if ((err == null) || (callback == null)) {
            return;
        }
        callback.onFailure(err);
    }
}
