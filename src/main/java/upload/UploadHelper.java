/*
 * Wraps StorageProxy.upload with fixed module ids and type codes for three upload kinds. Each call
 * uses a fresh StorageProxy, while the client state lives in OssClientHolder. Two of the wrappers
 * first check the upload-audio switch in AppSettings.
 */
package upload;

import com.zenritec.recite.utils.AppSettings;

import io.reactivex.disposables.Disposable;

public class UploadHelper {
    public static Disposable uploadVerified(String filePath, StorageApi.UploadCallback callback) {
        // Only uploads when the switch value is 2; otherwise hands back a no-op disposable
        if(AppSettings.getInstance().getUploadAudioSwitcher() != 2) {
            // The returned disposable ignores dispose and always reports isDisposed false, and the
            // callback is never called in this case.
            return new Disposable() {
                @Override
                public void dispose() {

                }

                @Override
                public boolean isDisposed() {
                    return false;
                }
            };
        }
        return new StorageProxy().upload(filePath, 22, 9, callback);
    }
    /**
     * No switch check here: this upload always proceeds, subject only to the file-existence check
     * in uploadWithExtra.
     */
    public static Disposable uploadPlain(String filePath, StorageApi.UploadCallback callback){
        return new StorageProxy().upload(filePath, 17, 9, callback);
    }

    public static Disposable uploadChecked(String filePath, StorageApi.UploadCallback callback){
        // Only uploads when the switch value is 2; otherwise hands back a no-op disposable
        if(AppSettings.getInstance().getUploadAudioSwitcher() != 2) {
            // Same no-op result as uploadVerified: nothing uploads and the callback is never
            // invoked.
            return new Disposable() {
                @Override
                public void dispose() {

                }

                @Override
                public boolean isDisposed() {
                    return false;
                }
            };
        }
        return new StorageProxy().upload(filePath, 18, 12, callback);
    }

}
