/*
 * Takes a file URI from the fragment arguments and resolves it to a local path. It rejects any
 * file that is not .txt or .pdf or is over its size limit, then uploads it as a multipart form
 * while a progress bar follows the bytes sent. The flow runs initView, handleUri,
 * handleSelectedFile, checkFileType, checkFileSize, showFileInfo, then startUpload. A rejected
 * file closes the host activity. A failed upload leaves the page open and shows the reload button,
 * which reruns startUpload with the stored filePath.
 */
package com.zenritec.recite.ui.helper.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UriPathUtil;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.TitleBar;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.CacheFileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import app.api.ApiHolder;

import app.recite.model.FileMd5Info;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.base2.ApiResponse;

import app.upload.ProgressListener;
import app.upload.ProgressRequestBody;

import app.analytics.TrackingHelper;

import io.reactivex.disposables.Disposable;

import app.lifecycle.AutoDisposeUtils;

import com.zenritec.recite.base.rx.RxSchedulers;

public class ImportTextFragment extends BaseFragment {
    public static final String TAG = "ImportTextFragment";
    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    @BindView(R.id.tv_upload_info)
    public TextView tvUploadFileName;

    @BindView(R.id.img_file_type)
    public ImageView imgFileType;

    @BindView(R.id.tv_load_progress_info)
    public TextView tvProgressInfo;

    @BindView(R.id.btn_reload)
    public BtnTextView btnTextView;

    /**
     * handleSelectedFile sets this path and the reload button reuses it. checkFileType nulls it on
     * rejection, so any later startUpload returns at its empty-path check.
     */
    public String filePath;
    public String fileName;
    /**
     * Holds the current upload. startUpload disposes an unfinished one before it subscribes again,
     * so a reload never runs two uploads at once.
     */
    public Disposable disposable;

    /**
     * Created on the first upload and reused afterwards. It gets byte progress through
     * ProgressRequestBody and gets the server response as the subscriber's onNext consumer.
     */
    public ProgressListener<ApiResponse<FileMd5Info>> uploadObserver;

    private void handleSelectedFile(String filePath, String name) {
        if (TextUtils.isEmpty(filePath)) {
            getActivity().finish();
            ToastHelper.showSafely("选取文件目录异常");
            return;
        }
        this.filePath = filePath;
        this.fileName = name;
        // 文件类型检测
        if (checkFileType()) {
            return;
        }
        // 检查文件大小
        boolean ret = checkFileSize(new File(filePath));
        if (ret) {
            return;
        }
        // 展示文件信息
        showFileInfo(this.fileName);
        // 开始上传文件
        startUpload(filePath);
    }

    /**
     * Builds a form with the parts type, file_md5, filename and the file itself. The type is "2"
     * for a .txt name and "3" for anything else. The file body is wrapped so uploadObserver hears
     * progress, which means the field must be set before this runs.
     */
    private ObservableSource<ApiResponse<FileMd5Info>> uploadFile2(File file, File tempFile1) throws Exception {
        String tempPath = file.getPath();
        String fileName = this.fileName;
        String md5 = "";
        try {
            md5  = CacheFileUtils.getFileMd5(tempPath);
        } catch (Exception ignored) {
        }
        RequestBody fileTmpBody = RequestBody.create(MultipartBody.FORM, file);
        String type = isTxt(file.getName()) ? "2" : "3";
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", type)
                .addFormDataPart("file_md5", md5)
                .addFormDataPart("filename", fileName);
        RequestBody requestBody = new ProgressRequestBody<>(fileTmpBody, uploadObserver);
        builder.addFormDataPart("file",file.getName(), requestBody);
        return ApiHolder.getUploadApi().uploadFile(builder.build());
    }

    public final boolean checkFileSize(File file) {
        if (!file.exists()) {
            ToastHelper.showSafely("选取文件目录异常");
            return true;
        }
        // The limits are strict upper bounds chosen by the suffix of this.filePath. A pdf may be
        // up to 10 * 1024 * 1024 = 10,485,760 bytes and a txt up to 1,048,576 bytes. So a
        // 2,000,000-byte file passes as a pdf but fails as a txt, and a file exactly at its limit
        // passes.
        if (10 * 1024 * 1024L < file.length() && isPdf(filePath)) {
            TrackingHelper.trackEvent("read_machine_add_material_d_p_toast_show");
            ToastHelper.showSafely("上传失败，文件大小超出限制");
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return true;
        }
        if (1 * 1024 * 1024L < file.length() && isTxt(filePath)) {
            TrackingHelper.trackEvent("read_machine_add_material_d_t_toast_show");
            ToastHelper.showSafely("上传失败，文件大小超出限制");
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true on rejection, the same convention as checkFileSize, so handleSelectedFile can
     * stop on either check.
     */
    public final boolean checkFileType() {
        // 通过后缀名检查文件类型
        if (isPdf(filePath) || isTxt(filePath)) {
            return false;
        }
        filePath = null;
        ToastHelper.showSafely("只支持上传txt或pdf格式文件");
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        return true;
    }

    public final boolean isPdf(String filePath) {
        // Only the text after the last dot counts, and case is ignored, so "notes.PDF" is a pdf. A
        // path with no dot gets lastIndexOf -1, and the whole path is compared instead.
        String suffix = filePath.substring(filePath.lastIndexOf(".") + 1);
        return "pdf".equalsIgnoreCase(suffix);
    }

    public final boolean isTxt(String filePath) {
        String suffix = filePath.substring(filePath.lastIndexOf(".") + 1);
        return "txt".equalsIgnoreCase(suffix);
    }


    /**
     * 展示文件信息
     */
    public final void showFileInfo(String fileName) {
        if (isTxt(filePath)) {
            imgFileType.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.upload_resource_txt));
        } else if (isPdf(filePath)) {
            imgFileType.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.upload_resource_pdf));
        }
        tvUploadFileName.setText(fileName);
    }

    public static void onUploadError(Throwable throwable) throws Exception {
        Log.e(TAG, "submitFile: ", throwable);
        ToastHelper.showSafely("网络异常，请稍后重试");
    }

    public final void startUpload(final String filePath) {
        // 开始上传文件
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new java.io.File(filePath);

        if (!file.exists()) {
            ToastHelper.showSafely("源文件已被删除");
            return;
        }

        // 检查网络状态
        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showNetworkError();
            return;
        }
        // Created lazily so that repeated reloads share one listener. uploadFile2 reads this
        // field, so it must exist before the Observable below is subscribed.
        if (uploadObserver == null) {
            uploadObserver =  new ProgressListener<ApiResponse<FileMd5Info>>() {
                @Override
                public void onPercent(final int percent) {
                    // Posted to the activity's UI thread because a ProgressBar may only be changed
                    // there.
                    ImportTextFragment.this.getActivity().runOnUiThread(() -> updateProgress(percent));
                }

                private void updateProgress(int percent) {
                    LogUtil.debug(TAG + " onProgress " + percent);
                    if (progressBar != null && progressBar != null) {
                        LogUtil.debug(TAG + " onProgress" + System.currentTimeMillis() + " set" + percent);
                        progressBar.setProgress(percent);
                    }
                }

                @Override
                public void accept(ApiResponse<FileMd5Info> listJsonBean) throws Exception {
                    LogUtil.debug(TAG + " onProgress finish" + System.currentTimeMillis());
                    // Code 0 closes the page. Code 220 shows the server's message and marks the
                    // status text red. Any other code shows a generic network toast. Both failure
                    // branches show the reload button.
                    if (listJsonBean.getCode() == 0) {
                        // 上传成功，关闭当前页面
                        getActivity().finish();
                    } else if (listJsonBean.getCode() == 220) {
                        TrackingHelper.trackEvent("read_machine_add_material_20_toast_show");
                        ToastHelper.showSafely(listJsonBean.getMsg());
                        tvProgressInfo.setText("文档上传失败");
                        tvProgressInfo.setTextColor(ResourceUtils.getColor(R.color.color_fa645f));
                        btnTextView.setVisibility(View.VISIBLE);
                    } else {
                        ToastHelper.showSafely("网络异常，请稍后重试");
                        btnTextView.setVisibility(View.VISIBLE);
                    }
                }
            };
        }

        if (disposable != null && !disposable.isDisposed())
        disposable.dispose();
        // fromCallable with switchMap puts off building the request until subscription. The
        // subscription is tied to the activity through AutoDisposeUtils.
        disposable = Observable
                .fromCallable(() -> file)
                .switchMap(tempFile1 -> uploadFile2(file, tempFile1))
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(getActivity()))
                .subscribe(uploadObserver, throwable -> {
                    btnTextView.setVisibility(View.VISIBLE);
                    onUploadError(throwable);
                });

    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_import_text;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Only the "uri" argument starts the resolve-and-upload chain. Without it, only the
            // progress bar is reset.
            Uri uri = arguments.getParcelable("uri");
            if (uri != null) {
                handleUri(uri);
            }
        }
        progressBar.setProgress(0);
    }

    public final void handleUri(Uri uri) {
        if (uri == null) {
            return;
        }
        UriPathUtil.resolveFilePath(getBaseActivity(), uri, (filePath, name) -> {
            handleSelectedFile(filePath, name);
        });
    }

    @OnClick(R.id.btn_reload)
    public void onViewClick(View view) {
        if (view.getId() == R.id.btn_reload) {
            // The bar is reset and the button hidden before the retry uses the stored path, so a
            // retry shows progress from zero.
            progressBar.setProgress(0);
            btnTextView.setVisibility(View.GONE);
            startUpload(filePath);
        }
    }
}
