/*
 * Hosts a JavaScript-enabled WebView that shows a URL passed in the launch intent, either full
 * screen with an optional colored title bar or as a translucent floating window with margins and a
 * close button. The static openWebView methods build the intent and pick the enter animation, and
 * onCreate then runs initView, setting, setWebclient, setWebChromeClient and loadUrl in that
 * order, because the later steps all use the WebView that initView looks up. File chooser requests
 * from the page are kept in two callback fields and answered in onActivityResult with a gallery
 * pick or a camera photo. A local broadcast whose action equals the URL_TAG string finishes the
 * activity with an exit animation that matches how it was opened.
 */
package com.zenritec.library.accountsdk.ui.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.OperationHelp;
import com.zenritec.recite.R;
import com.zenritec.library.accountsdk.bean.operation.HaveEventBean;
import com.zenritec.library.accountsdk.bean.ui.CustomTitle;
import com.zenritec.library.accountsdk.grant.PermissionsManager;
import com.zenritec.library.accountsdk.modular.operation.WebViewJsBridgeCall;
import com.zenritec.library.accountsdk.modular.webview.JsBridgeWebView;
import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements OnClickListener so the close and back buttons share one onClick handler.
 */
public class ZenritecWebView extends Activity implements View.OnClickListener {
    //进入webview的动画类型
    public static final int ANIMATION_TPYE_DOWN_UP = 1;
    public static final int ANIMATION_TPYE_LEFT_RIGHT = 2;

    //Intent 标签
    public static final String TITLEBAR_TAG = "title_stye";
    /**
     * Besides naming the URL extra, this string is also the local broadcast action that closes the
     * activity (see regiestWevViewStatusBroad).
     */
    public static final String URL_TAG = "jump_url";
    public static final String LAUNCHTYPE_TAG = "launch_anim";
    public static final String FLOATING_TAG = "is_floating";

    /**
     * Sent with the chooser intent and checked in onActivityResult so other results are ignored.
     */
    public static final int INPUT_FILE_REQUEST_CODE = 1;
    /**
     * Global JavaScript name under which the JsBridgeWebView object is exposed to pages.
     */
    private static final String JSBridgeName = "zenritec";

    /**
     * Static font sizes applied to WebSettings in setting(); they are shared by every instance.
     */
    private static int defaultFontSize = 16;
    private static int defaultFixedFontSize = 13;
    private static int minimumFontSize = 8;
    private static int minimumLogicalFontSize = 8;


    private final String TAG = this.getClass().getSimpleName();
    private WebView myWebView;
    private RelativeLayout mRootView;
    private Button mBackBtn;
    private CustomTitle customTitle;

    private Button mCloseBtn;
    private JsBridgeWebView jsBridgeWebView;
    private WebSettings webSettings;
    private ProgressBar mProgressBar;
    /**
     * Single-Uri callback used by the openFileChooser overloads; each openFileInput call stores
     * the callback it was given here and in mFilePathCallback, and the chooser paths pass null for
     * the one they do not use, so only one of the two is set per request.
     */
    private ValueCallback<Uri> mFileUploadCallbackFirst;
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Holds "file:" plus the absolute path of the file the camera should write to; read in
     * onActivityResult when the result carries no data.
     */
    private String mCameraPhotoPath;
    /**
     * Read from the intent in initView and used by the receiver to choose the matching exit
     * animation.
     */
    private int launchType = 0;
    private boolean isFloating = false;
    private RelativeLayout mFloatingRootView;

    private TextView mDebugView;



    /**
     * 打开一个webview
     */
    public static void openWebView(Context context, String url, CustomTitle titlebarStye, int animtype) {
        // Same as the five-argument form with isFloating false.
        openWebView(context, url, titlebarStye, animtype, false);
    }



    /**
     * 打开一个webview
     *
     * @param isFloating   是否是悬浮窗
     */
    public static void openWebView(Context context, String url, CustomTitle titlebarStye, int animtype, boolean isFloating) {
        Intent intent = new Intent(context, ZenritecWebView.class);
        intent.putExtra(URL_TAG, url);
        intent.putExtra(FLOATING_TAG, isFloating);
        if (titlebarStye != null) {
            intent.putExtra(TITLEBAR_TAG, titlebarStye);
        }
        if (animtype != 0) {
            intent.putExtra(LAUNCHTYPE_TAG, animtype);
        }
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, and
        // overridePendingTransition exists only on Activity, so both branches check the context
        // type.
        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The transition must follow startActivity immediately. Floating windows always fade in
        // and ignore animtype; otherwise type 1 slides in from the bottom, type 2 slides in from
        // the right while the caller slides out left, and any other value keeps the system
        // default.
        if (isFloating) {
            if (isActivity) {
                ((Activity) context).overridePendingTransition(R.anim.activity_alpha_in, 0);
            }
        } else {
            if (isActivity) {
                switch (animtype) {
                    case ANIMATION_TPYE_DOWN_UP:
                        ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, 0);
                        break;
                    case ANIMATION_TPYE_LEFT_RIGHT:
                        ((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                }
            }
        }
    }

    /**
     * Returns silently on a null context or an empty URL; opens floating with no title and no
     * launch type.
     */
    public static void showFloatingWebView(Context context, String url) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        openWebView(context, url, null, 0, true);
    }

    public static void launchWebView(Context context, HaveEventBean eventBean) {
        if (context == null) {
            return;
        }
        // An empty result URL opens nothing; otherwise the page opens full screen with no title
        // and the default animation.
        if (TextUtils.isEmpty(eventBean.getResult().getUrl())) {
            return;
        }
        openWebView(context, eventBean.getResult().getUrl(), null, 0);
    }

    @Override
    public void onBackPressed() {
        OperationHelp.getInstance().hideEventView();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The floating flag is read before super.onCreate because the translucent theme has to be
        // set before the window and content view are created.
        isFloating = getIntent().getBooleanExtra(FLOATING_TAG, false);
        if (isFloating) {
            setTheme(R.style.myTransparent);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zenritec_web_view);
        // On API 28 and later, lets the window extend into a display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // Order matters: settings and clients need myWebView from initView, and the page is loaded
        // only after the clients are attached so they see its first events.
        initView();
        setting();
        setWebclient();
        setWebChromeClient();
        loadUrl();
        regiestWevViewStatusBroad();
    }

    private void initDebugModel() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bridge callbacks and unregisters the receiver so the app-wide
        // LocalBroadcastManager stops holding this activity's receiver.
        WebViewJsBridgeCall.getInstance().clearCallBack();
        unRegiestWevViewStatusBroad();
    }

    private void initView() {
        Intent intent = getIntent();
        // Both extras are optional: customTitle is null and launchType is 0 when the caller did
        // not set them.
        customTitle = (CustomTitle) intent.getSerializableExtra(TITLEBAR_TAG);
        launchType = intent.getIntExtra(LAUNCHTYPE_TAG, 0);
        mFloatingRootView = (RelativeLayout) findViewById(R.id.floating_view_root);
        View titleRootView = findViewById(R.id.zenritec_webview_title_root);
        mCloseBtn = (Button) findViewById(R.id.webview_activity_close);
        mCloseBtn.setOnClickListener(this);
        TextView title_tv = (TextView) findViewById(R.id.zenritec_webview_title);
        mBackBtn = (Button) findViewById(R.id.webview_activity_back);
        mProgressBar = (ProgressBar) findViewById(R.id.zenritec_webview_progressbar);
        // The title bar appears only with a non-empty title, and then replaces the close button.
        // Colors must be strings Color.parseColor accepts, such as "#RRGGBB", or it throws
        // IllegalArgumentException.
        if (customTitle != null && !TextUtils.isEmpty(customTitle.getTitle())) {
            titleRootView.setVisibility(View.VISIBLE);
            mCloseBtn.setVisibility(View.GONE);
            title_tv.setText(customTitle.getTitle());
            if (!TextUtils.isEmpty(customTitle.getTitleColor())) {
                title_tv.setTextColor(Color.parseColor(customTitle.getTitleColor()));
            }
            if (!TextUtils.isEmpty(customTitle.getTitleBgColor())) {
                titleRootView.setBackgroundColor(Color.parseColor(customTitle.getTitleBgColor()));
            }
            mBackBtn.setOnClickListener(this);

        } else {
            titleRootView.setVisibility(View.GONE);
            mCloseBtn.setVisibility(View.VISIBLE);
        }

        // Floating mode wins over a custom title: the root gets the same margin on all four sides,
        // the title bar is hidden and the close button shown.
        if (isFloating) {
            ViewGroup.MarginLayoutParams rootViewLayoutParams = (ViewGroup.MarginLayoutParams) mFloatingRootView.getLayoutParams();
            int margin = getResources().getDimensionPixelOffset(R.dimen.floating_webview_margin);
            rootViewLayoutParams.leftMargin = rootViewLayoutParams.rightMargin = rootViewLayoutParams.topMargin = rootViewLayoutParams.bottomMargin = margin;
            mFloatingRootView.setLayoutParams(rootViewLayoutParams);
            titleRootView.setVisibility(View.GONE);
            mCloseBtn.setVisibility(View.VISIBLE);
        }
        // Looked up last; every later step in onCreate depends on this view.
        myWebView = (WebView) findViewById(R.id.operation_webview);
        mRootView = (RelativeLayout) findViewById(R.id.operation_webview_root);

    }

    private void loadUrl() {
        // With no URL extra or an empty one nothing is loaded and the page stays blank.
        if (getIntent() != null) {
            String url = getIntent().getStringExtra(ZenritecWebView.URL_TAG);
            if (!TextUtils.isEmpty(url)) {
                myWebView.loadUrl(url);
            }
        }
    }

    private void setWebChromeClient() {
        myWebView.setWebChromeClient(new WebChromeClient() {

            // Not a framework override; the three-argument override delegates here. Returning true
            // tells WebView the callback will be answered later; below Lollipop it returns false
            // and nothing is opened.
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    openFileInput(null, filePathCallback);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // fileChooserParams is ignored, so the chooser always offers images whatever the
                // page's accept types are.
                return onShowFileChooser(webView, filePathCallback);
            }

            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                super.onConsoleMessage(message, lineNumber, sourceID);
                printJsConsole(message, lineNumber);
            }


            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The callback is answered on every path: OK allows, while Cancel or dismissing
                // the dialog denies. The third argument false means the decision is not remembered
                // for the origin.
                new AlertDialog.Builder(ZenritecWebView.this)
                        .setTitle(origin)
                        .setMessage("Allow this page to access your location?")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Shows the bar while loading and hides it at 100; INVISIBLE keeps its layout
                // space. For example, progress 30 makes it visible at 30, and progress 100 sets
                // 100 and then hides it.
                if (newProgress < 100 && mProgressBar.getVisibility() != View.VISIBLE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
                if (newProgress >= 100) {
                    mProgressBar.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // These overloads funnel into openFileInput with only the single-Uri callback;
            // acceptType and capture are dropped.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                openFileChooser(valueCallback, null);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                openFileChooser(valueCallback, acceptType, null);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                openFileInput(valueCallback, null);
            }

            @SuppressLint("NewApi")
            protected void openFileInput(final ValueCallback<Uri> fileUploadCallbackFirst, final ValueCallback<Uri[]> filePathCallback) {
                // A pending callback is first answered with null so the earlier request is not
                // left waiting, then both fields are replaced by the new pair.
                if (mFileUploadCallbackFirst != null) {
                    mFileUploadCallbackFirst.onReceiveValue(null);
                }
                mFileUploadCallbackFirst = fileUploadCallbackFirst;
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Without the CAMERA permission the camera option is dropped. When a camera app
                // resolves, a file is created first and passed as EXTRA_OUTPUT so the photo is
                // written there, because the camera result may come back with no data.
                if (!PermissionsManager.getInstance().hasPermission(ZenritecWebView.this, Manifest.permission.CAMERA)) {
                    intentCamera = null;
                } else if (intentCamera.resolveActivity(getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                        Log.e(TAG, "Unable to create Image File", ex);
                        intentCamera = null;
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // The "file:" prefix makes Uri.parse in onActivityResult yield a file URI
                        // for the saved photo.
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                        intentCamera.putExtra("PhotoPath", mCameraPhotoPath);
                    } else {
                        intentCamera = null;
                    }
                }
                // Gallery image pick is the chooser's main intent; the camera, when kept, is
                // listed beside it through EXTRA_INITIAL_INTENTS, and an empty array offers the
                // gallery alone.
                Intent contentSelectionIntent = new Intent(Intent.ACTION_PICK);
                contentSelectionIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                Intent[] intentArray;
                if (intentCamera != null) {
                    intentArray = new Intent[]{intentCamera};
                } else {
                    intentArray = new Intent[0];
                }

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                // The selection comes back in onActivityResult under INPUT_FILE_REQUEST_CODE.
                startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

            }


        });
    }

    private void printJsConsole(String message, int lineNumber) {
    }

    private void setWebclient() {
        myWebView.setWebViewClient(new WebViewClient() {
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }


            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An empty URL is cancelled by returning true; any other URL gets the default
                // handling.
                if (TextUtils.isEmpty(url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {

                // The request-based overload just uses the default handling, so the empty-URL
                // check above applies only where WebView calls the String overload.
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }

        });

    }

    private void setting() {
        // JavaScript must stay enabled for the page and the bridge. The wide viewport and overview
        // mode fit the page to the screen width, form data is not saved, and text zoom is fixed at
        // 100 percent.
        webSettings = myWebView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMinimumFontSize(minimumFontSize);
        webSettings.setMinimumLogicalFontSize(minimumLogicalFontSize);
        webSettings.setDefaultFontSize(defaultFontSize);
        webSettings.setDefaultFixedFontSize(defaultFixedFontSize);
        webSettings.setTextZoom(100);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 设置网页自适应

        webSettings.setAllowFileAccess(true);

        // 设置用户标识
        String userAgent = Utils.filterUserAgent();
        webSettings.setUserAgentString(userAgent);

        // Database Storage: if true, user database storage
        webSettings.setDatabaseEnabled(true);
        // Geolocation needs a database path; it lives in the app's private "database" directory.
        final String DATABASE_PATH = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(DATABASE_PATH);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        myWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);


        // Pages can call the bridge object's exposed methods through the global name in
        // JSBridgeName.
        jsBridgeWebView = new JsBridgeWebView(this, myWebView);
        myWebView.addJavascriptInterface(jsBridgeWebView, JSBridgeName);

        try {
            // Disables the over-scroll effect and uses a software layer only on API 19 exactly;
            // any exception here is logged and the remaining setup still stands.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                myWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        } catch (Exception e) {
            L.v("webview:" + e.toString());
        }
    }

    private void regiestWevViewStatusBroad() {
        IntentFilter statusfilter = new IntentFilter();
        // Any component that sends a local broadcast with this action through the same application
        // context closes this page.
        statusfilter.addAction(ZenritecWebView.URL_TAG);
        LocalBroadcastManager.getInstance(AccountHelp.getInstance().mContext).registerReceiver(mWebviewReceiver, statusfilter);
    }

    private void unRegiestWevViewStatusBroad() {
        if (mWebviewReceiver != null) {
            // The same context is used for registering and unregistering so that the same
            // LocalBroadcastManager is used for both calls.
            LocalBroadcastManager.getInstance(AccountHelp.getInstance().mContext).unregisterReceiver(mWebviewReceiver);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores foreign request codes and results that arrive when no page is waiting for a
        // file.
        if (requestCode != INPUT_FILE_REQUEST_CODE || (mFilePathCallback == null && mFileUploadCallbackFirst == null)) {
            return;
        }
        // With OK and no data the camera wrote to mCameraPhotoPath, so that path is delivered.
        // With data, the array callback gets the data string or the photo path, for example a
        // gallery pick gives a one-element array holding its content URI, while the single-Uri
        // callback gets data.getData(). On cancel the waiting callback receives null.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                if (mCameraPhotoPath != null) {
                    // Take a picture rather than data string
                    if (mFileUploadCallbackFirst != null) {
                        mFileUploadCallbackFirst.onReceiveValue(Uri.parse(mCameraPhotoPath));
                    } else if (mFilePathCallback != null) {
                        Uri[] results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                        mFilePathCallback.onReceiveValue(results);
                    }
                }
            } else {
                if (mFileUploadCallbackFirst == null) {
                    String dataString = data.getDataString();
                    if (dataString == null) {
                        // Take a picture rather than data string
                        dataString = mCameraPhotoPath;
                    }
                    if (mFilePathCallback != null) {
                        Uri[] results = dataString != null ? new Uri[]{Uri.parse(dataString)} : null;
                        mFilePathCallback.onReceiveValue(results);
                    }
                } else {
                    mFileUploadCallbackFirst.onReceiveValue(data.getData());
                }
            }
        } else {
            if (mFileUploadCallbackFirst != null) {
                mFileUploadCallbackFirst.onReceiveValue(null);
            } else if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
        }
        // Both fields are cleared so the next chooser request starts with no pending callback.
        mFileUploadCallbackFirst = null;
        mFilePathCallback = null;
    }

    @Override
    public void onClick(View v) {
        // The close button falls through to hideEventView. The back button first steps back in
        // WebView history and falls through only when there is none; clicks from other views are
        // ignored.
        if (v == mCloseBtn) {

        } else if (v == mBackBtn) {
            if (myWebView != null && myWebView.canGoBack()) {
                myWebView.goBack();
                return;
            }
        } else {
            return;
        }
        OperationHelp.getInstance().hideEventView();
    }

    /**
     * Finishes and then sets the exit animation: floating pages fade out, type 1 slides out to the
     * bottom, type 2 slides out to the right, and launch type 0 keeps the system default.
     */
    private BroadcastReceiver mWebviewReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
            if (isFloating) {
                overridePendingTransition(0, R.anim.activity_alpha_out);
            } else {
                if (launchType == ANIMATION_TPYE_DOWN_UP) {
                    overridePendingTransition(0, R.anim.push_bottom_out);
                } else if (launchType == ANIMATION_TPYE_LEFT_RIGHT) {
                    overridePendingTransition(0, R.anim.push_right_out);
                }
            }
        }
    };

    private File createImageFile() throws IOException {
        // A timestamp to the second names the file; createTempFile adds generated characters
        // between prefix and suffix, so two photos taken in the same second still get distinct
        // files in the public Pictures directory.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
        );
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
