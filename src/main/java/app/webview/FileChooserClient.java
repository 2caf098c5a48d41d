/*
 * Answers WebView file-upload requests by launching picker or camera activities and handing the
 * chosen Uri back to the page. Each request stores its callback, and the subclass's
 * startActivityForResult launches an intent with REQUEST_CODE. The host must forward the result to
 * onActivityResult, which answers the stored callback and clears it. onShowFileChooser serves the
 * Uri-array form and asks for camera and storage permission first for images. openFileChooser,
 * openChooser and openFileBrowser serve the single-Uri form.
 */
package app.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Pair;

import com.torlalin.enviornment.utils.CacheFileUtils;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

import permission2.PermissionHelper;

public abstract class FileChooserClient extends WebChromeClient {

    /**
     * Every launch here uses this code. onActivityResult treats any other code like a cancelled
     * pick.
     */
    public static final int REQUEST_CODE = 4564;
    /**
     * These hold the pending single-Uri and Uri-array callbacks. Each is set to null once
     * answered, so a request is answered at most once.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageArray;

    /**
     * Output location of a pending camera capture. createCameraIntent sets it, and it is cleared
     * when a result arrives for the array callback.
     */
    public Uri cameraImageUri;

    public PermissionHelper permissionHelper;

    public FileChooserClient(Context context) {
        permissionHelper = new PermissionHelper(context);
    }

    public abstract void startActivityForResult(Intent intent, int code);

    public final Intent createContentIntent() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        return i;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent, Activity activity) {
        // Data in a returned intent comes first. The camera Uri is used only by the branch below,
        // when no intent came back.
        if (requestCode == REQUEST_CODE && intent != null) {
            // 单个 Uri 回调
            if (uploadMessage != null) {
                Uri result = intent.getData();
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
            // Uri 数组回调
            else if (uploadMessageArray != null) {
                String dataString = intent.getDataString();
                Uri[] dataUris = null;
                if (dataString != null) {
                    Uri originalUri = Uri.parse(dataString);
                    dataUris = new Uri[] { originalUri };
                }
                // A picked file makes the prepared camera file unneeded, so that file is deleted
                // before answering.
                if (cameraImageUri != null) {
                    CacheFileUtils.deleteUri(activity, cameraImageUri);
                    cameraImageUri = null;
                }
                uploadMessageArray.onReceiveValue(dataUris);
                uploadMessageArray = null;
            }
        }
        // 其他请求或没有返回数据
        else {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            } else if (uploadMessageArray != null) {
                Uri[] dataUris = null;
                if (cameraImageUri != null) {
                    Uri originalUri = cameraImageUri;
                    cameraImageUri = null;
                    // A missing intent with RESULT_OK is read as a finished camera shot and
                    // delivers the prepared Uri. Any other result code answers null.
                    if (resultCode == Activity.RESULT_OK) {
                        dataUris = new Uri[] { originalUri };
                    }
                }
                uploadMessageArray.onReceiveValue(dataUris);
                uploadMessageArray = null;
            }
        }
    }

    public ValueCallback getUploadMessage() {
        return uploadMessage;
    }

    public static int getRequestCode() {
        return REQUEST_CODE;
    }

    public void openChooser(ValueCallback<Uri> uploadMessage) {
        this.uploadMessage = uploadMessage;
        Intent i = createContentIntent();
        Intent chooser = Intent.createChooser(i, "File Chooser");
        startActivityForResult(chooser, REQUEST_CODE);
    }

    public void openFileBrowser(ValueCallback<Uri> uploadMessage, String acceptType) {
        this.uploadMessage = uploadMessage;
        Intent i = createContentIntent();
        Intent chooser = Intent.createChooser(i, "File Browser");
        startActivityForResult(chooser, REQUEST_CODE);
    }

    // 创建拍照 Intent，并授予输出 Uri 的读权限
    public Intent createCameraIntent(Context activity) {
        Pair<Intent, Uri> pair = CacheFileUtils.createCameraIntent(activity, CacheFileUtils.createDatedCacheFile("cache"));
        // The read and write grants let the camera app use the output Uri. The same read grant is
        // then given to this package.
        pair.first.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cameraImageUri = pair.second;
        // Without a Uri there is no camera intent to return, so callers get null.
        if (cameraImageUri == null) {
            return null;
        }
        activity.grantUriPermission(activity.getPackageName(), cameraImageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return pair.first;
    }

    public abstract Intent createGalleryIntent();


    /**
     * 处理网页上发出的上传文件的请求
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Stored first so that any path below, including the permission callbacks, can answer it.
        uploadMessageArray = filePathCallback;
        // A one-element array lets the anonymous listener replace the intent, since captured
        // locals must stay effectively final.
        final Intent[] intent = {null};
        intent[0] = fileChooserParams != null ? fileChooserParams.createIntent() : null;
        if (intent[0] != null && "image/*".equals(intent[0].getType())) {
            permissionHelper.requestPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionHelper.setListener(new PermissionHelper.PermissionListener() {
                @Override
                public void onGranted(List<String> granted) {

                    intent[0] = new Intent(Intent.ACTION_CHOOSER);
                    // (1)Gallery Choose
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    Intent g = createGalleryIntent();
                    // The chooser's main choice is a gallery pick. The subclass's
                    // createGalleryIntent is offered alongside it as an extra option.
                    intent[0].putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {g});
                    intent[0].putExtra(Intent.EXTRA_INTENT, galleryIntent);
                    startActivityForResult(intent[0], REQUEST_CODE);
                }

                @Override
                public void onDenied() {
                    // Denial answers null, so the page's pending upload ends with no file.
                    if (uploadMessageArray != null) {
                        uploadMessageArray.onReceiveValue(null);
                        uploadMessageArray = null;
                    }
                }

                @Override
                public void onCancel() {
                    if (uploadMessageArray != null) {
                        uploadMessageArray.onReceiveValue(null);
                        uploadMessageArray = null;
                    }
                }
            });
        } else {
            if (intent[0] != null && intent[0].getAction() != null) {
                if (intent[0].getType() == null || intent[0].getType().length() <= 0) {
                    intent[0].setType("*/*");
                }
            } else {
                intent[0] = new Intent(Intent.ACTION_GET_CONTENT);
                intent[0].addCategory(Intent.CATEGORY_OPENABLE);
                intent[0].setType("*/*");
            }
            startActivityForResult(intent[0], REQUEST_CODE);
        }
        // Returning true tells the WebView that this client handles the request and will call
        // filePathCallback itself.
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        uploadMessage = valueCallback;
        Intent i = createContentIntent();
        Intent chooser = Intent.createChooser(i, "File Chooser");
        startActivityForResult(chooser, REQUEST_CODE);
    }
}
