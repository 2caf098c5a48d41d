/*
 * Declares the upload operations that StorageProxy implements and the plain data types they
 * exchange. Each operation returns an RxJava Disposable that cancels the work and reports through
 * UploadCallback. prepareUploadFlow instead hands back the unsubscribed stream of put result,
 * duration and auth info.
 */
package upload;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenritec.recite.ui.learn.bean.OssStsInfo;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Triple;

public interface StorageApi {

    Disposable upload(String filePath, int moduleId, int type, UploadCallback callback);

    Disposable uploadPair(UploadRequest one, UploadRequest two, UploadCallback callback);

    Disposable uploadWithExtra(String filePath, int moduleId, int type, Runnable extra, UploadCallback callback);

    Observable<Triple<PutObjectResult, Long, OssStsInfo>> prepareUploadFlow(String filePath, int moduleId, int type, UploadCallback callback);

    class UploadResult{
        public String url;
        public String fileName;
        /**
         * StorageProxy stores the triple's duration value here, which is 0 unless the upload type
         * is 10, not the file's byte size.
         */
        public long size;
    }

    class UploadRequest{
        public String path;
        public int moduleId;
        public int type;
    }

    interface UploadCallback {
        void onSuccess(List<UploadResult> uploadResultList);
        void onFailure(Throwable throwable);
        void onProgress(long currentSize, long totalSize);
    }
}
