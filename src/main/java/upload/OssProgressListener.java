/*
 * Adapts storage SDK progress reports to StorageApi.UploadCallback.onProgress with the counts
 * unchanged; StorageProxy attaches it in uploadWithCallbacks, the path behind upload and
 * uploadWithExtra.
 */
package upload;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public final class OssProgressListener implements OSSProgressCallback {

    public final StorageApi.UploadCallback callback;

    public OssProgressListener(StorageApi.UploadCallback uploadCallback) {
        this.callback = uploadCallback;
    }

    @Override
    public final void onProgress(Object reqObj, long now, long size) {
        PutObjectRequest putReq = (PutObjectRequest) reqObj;
        callback.onProgress(now, size);
    }
}
