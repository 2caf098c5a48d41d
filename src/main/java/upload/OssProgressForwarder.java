/*
 * Adapts the storage SDK's per-request progress callback to StorageApi.UploadCallback, passing the
 * current and total counts through unchanged; StorageProxy attaches it in uploadSync.
 */
package upload;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public final class OssProgressForwarder implements OSSProgressCallback {
    public final StorageApi.UploadCallback callback;

    public OssProgressForwarder(StorageApi.UploadCallback uploadCallback) {
        this.callback = uploadCallback;
    }

    @Override
    public final void onProgress(Object reqObj, long current, long total) {
        PutObjectRequest putReq = (PutObjectRequest) reqObj;
        callback.onProgress(current, total);
    }
}
