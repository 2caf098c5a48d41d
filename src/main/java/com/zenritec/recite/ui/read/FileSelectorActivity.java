/*
 * Lists files found on external storage and uploads the one the user taps, then records the
 * server's result as a new book. initRecycler asks for storage permissions, and onGranted scans
 * the storage root with BookFileReader.findFiles for ".pdf", sorts the result on an IO thread and
 * gives it to the adapter on the main thread. A tap runs FileDownloader2.uploadFile. A successful
 * response flagged as text becomes a Book that is inserted on an IO thread; then BookAddedEvent is
 * posted and the screen closes. The uploading flag lets only one upload run at a time, and
 * progressActive with progressDialog controls a progress dialog that the user can close for good.
 */
package com.zenritec.recite.ui.read;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;


import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.db.book.Book;
import com.zenritec.recite.db.book.BookDaoProxy;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.net.BookAddedEvent;
import com.zenritec.recite.net.FileDownloader2;
import com.zenritec.recite.net.bean.FileBean;
import com.zenritec.recite.net.bean.FileLoadBean;
import com.zenritec.recite.net.util.DownloadCallback;
import com.zenritec.recite.ui.read.adapter.FileSelectorAdapter;
import com.zenritec.recite.utils.ActivityUtils;
import com.zenritec.recite.utils.BookFileReader;
import com.torlalin.enviornment.utils.LogUtil;
import com.zenritec.recite.utils.ToastHelper;
import permission2.PermissionHelper;
import com.zenritec.recite.widget.TitleBar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registers itself as the PermissionHelper listener, so the permission request in initRecycler
 * reports back here; only onGranted acts on the answer.
 */
public class FileSelectorActivity extends BaseActivity implements PermissionHelper.PermissionListener {
    @BindView(R.id.title)
    TitleBar mTitle;
    @BindView(R.id.query_edit)
    EditText mQueryEdit;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    FileSelectorAdapter adapter;
    private PermissionHelper permissionHelper;
    /**
     * Replaced as a whole on the IO thread in onGranted and read by position in the click handler;
     * it is empty until the scan has been delivered.
     */
    List<FileBean> fileList = new ArrayList<>();
    /**
     * Built by the first onLoading call of an upload and reused after that; finish dismisses it if
     * it is still showing.
     */
    Dialog progressDialog;
    /**
     * Starts true and becomes false once the user has hidden the progress dialog; nothing here
     * sets it back, so later uploads from this activity show no progress.
     */
    boolean progressActive = true;
    /**
     * Set just before uploadFile and cleared on each finished path: insert success or error, a
     * response that is not text, and onFailure unless the activity is finishing.
     */
    boolean uploading;

    /**
     * Starts the screen with a plain intent that has no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FileSelectorActivity.class);
        context.startActivity(intent);
    }

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_file_seletor;
    }

    @Override
    public void initData() {
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        mTitle.setLeftImageClickListener(this::onBackClicked);
        initRecycler();
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Permissions are requested before the adapter is attached, but the adapter gets data only
     * from onGranted, so a denied request leaves the list empty.
     */
    protected final void initRecycler() {
        permissionHelper = new PermissionHelper(this);
        permissionHelper.setListener(this);
        permissionHelper.requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileSelectorAdapter(mRecycler);
        adapter.setOnRVItemClickListener(new com.pwrd.baseadapter.OnRVItemClickListener() {
            @Override
            public final void onRVItemClick(ViewGroup parent, View v, final int position) {
                // position indexes fileList, which is the same list handed to the adapter in
                // onGranted.
                if (!uploading) {
                    final FileBean bean = fileList.get(position);
                    // Files that FileDownloader2.isValidFile rejects are ignored without a
                    // message; only the log line at the end runs.
                    if (!uploading && FileDownloader2.isValidFile(bean.getFilePath())) {
                        File file = new File(bean.getFilePath());
                        // length() is in bytes and the limit is 104857600. A 150 MB file
                        // (157286400 bytes) is refused, and the message shows 157286400 / 1024 /
                        // 1024 = 150, with integer division dropping any fraction.
                        long fileSize = file.length();
                        // uploads are limited to 100 MB
                        if (fileSize >= 100 * 1024 * 1024) {
                            ToastHelper.showMessage(FileSelectorActivity.this, "请上传小于100MB的文件，文件大小:" + fileSize / 1024 / 1024 + " MB.");
                        } else {
                            // Set before the call, so taps made while the upload runs are ignored
                            // until a callback clears the flag.
                            uploading = true;
                            FileDownloader2.uploadFile(FileSelectorActivity.this, bean.getFilePath(),
                                    new DownloadCallback<FileLoadBean>() {
                                        @Override
                                        public void onSuccess(Call<FileLoadBean> call, Response<FileLoadBean> response) {
                                            LogUtil.debug("");
                                            final Book book = new Book();
                                            FileLoadBean fileLoadBean = response.body();
                                            // Only a non-null body flagged as text becomes a Book;
                                            // any other response falls through to the "上传失败" toast
                                            // below.
                                            if (fileLoadBean != null && fileLoadBean.isIsTXT()) {
                                                book.setDownloadUrl(fileLoadBean.getFile_url());
                                                // Drops the text after the last dot, so notes.v2.pdf
                                                // becomes notes.v2.
                                                book.setBookName(bean.getFileName().substring(0, bean.getFileName().lastIndexOf(".")));
                                                book.setBookId(fileLoadBean.getFid());
                                                book.setMd5(fileLoadBean.getMd5());
                                                book.setWordCount(Long.parseLong(fileLoadBean.getWordCnt()));
                                                // The insert runs on an IO thread and its result
                                                // arrives on the main thread through ioToMain; the
                                                // AutoDispose binding drops the result if the
                                                // activity's lifecycle ends first.
                                                Observable.create(new ObservableOnSubscribe<Long>() {
                                                    @Override
                                                    public void subscribe(ObservableEmitter<Long> emitter) {
                                                        BookDaoProxy.insert(book);
                                                        // -100 marks the insert as done
                                                        emitter.onNext(-100L);
                                                        emitter.onComplete();
                                                    }
                                                })
                                                        .compose(RxSchedulers.ioToMain())
                                                        .as(AutoDisposeUtils.bindLifecycle(FileSelectorActivity.this))
                                                        .subscribe(new Consumer<Long>() {
                                                            @Override
                                                            public void accept(Long aLong) {
                                                                if (aLong == -100) {
                                                                    RxBus.getDefault().post(new BookAddedEvent());
                                                                }
                                                                // Cleared only after the insert has finished, so
                                                                // another file cannot be uploaded while this book is
                                                                // being saved.
                                                                uploading = false;
                                                                if (!isFinishing()) {
                                                                    onBackPressed();
                                                                }
                                                            }
                                                        }, new Consumer<Throwable>() {
                                                            @Override
                                                            public void accept(Throwable throwable2) {
                                                                // An insert error only logs and clears the flag; the
                                                                // screen stays open and no toast is shown.
                                                                LogUtil.debug("添加书籍失败");
                                                                uploading = false;
                                                            }
                                                        });
                                                // Returns so the failure toast is skipped; the
                                                // subscriber above clears uploading later.
                                                return;
                                            }
                                            uploading = false;
                                            ToastHelper.showMessage(FileSelectorActivity.this, "上传失败");
                                        }

                                        @Override
                                        public void onLoading(long total, long now) {
                                            LogUtil.debug("onLoading total = " + total + " now =" + now);
                                            if (ActivityUtils.isActivityDestroyed(FileSelectorActivity.this)) {
                                                return;
                                            }
                                            // Once the user has opted out, the reference is
                                            // dropped and no new dialog is built for later
                                            // progress calls.
                                            if (!progressActive) {
                                                progressDialog = null;
                                                return;
                                            }
                                            // once the user has closed the dialog it is not shown again
                                            if (progressDialog != null && !progressDialog.isShowing()) {
                                                progressActive = false;
                                                return;
                                            }
                                            if (progressDialog == null) {
                                                Context context = (Context) com.facebook.common.internal.Preconditions.checkNotNull(FileSelectorActivity.this);
                                                progressDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
                                                // A tap outside closes the dialog; the isShowing
                                                // check above then treats that as opting out.
                                                progressDialog.setCanceledOnTouchOutside(true);
                                                LayoutInflater layoutInflater = (LayoutInflater) context
                                                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                View contentView = layoutInflater.inflate(R.layout.dialog_file_upload_progress, null);
                                                Window dialogWindow = progressDialog.getWindow();
                                                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                                                lp.gravity = Gravity.CENTER;
                                                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                                                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                dialogWindow.setAttributes(lp);
                                                progressDialog.setContentView(contentView);
                                                progressDialog.show();
                                            }
                                            TextView progressText = progressDialog.findViewById(R.id.txt_current_progress);
                                            ProgressBar progressBar = progressDialog.findViewById(R.id.progress_bar);
                                            // Example: now = 512000 of total = 2048000 gives 0.25
                                            // * 100 = 25; the int cast truncates, so 99.9 shows as
                                            // 99.
                                            int progress = (int) ((double) now / (double) total * 100);
                                            progressBar.setProgress(progress);
                                            progressText.setText(getString(R.string.file_upload_progress, progress));
                                        }

                                        @Override
                                        public void onFailure(@NonNull Call<FileLoadBean> call, @NonNull Throwable t) {
                                            if (FileSelectorActivity.this.isFinishing()) {
                                                return;
                                            }
                                            LogUtil.debug("");
                                            uploading = false;

                                        }

                                    });
                        }
                    }
                }
                // Logged on every tap, including taps ignored because an upload is running.
                LogUtil.debug(" getFileName = " + fileList.get(position).getFileName() + " getFilePath =" + fileList.get(position).getFilePath());
            }
        });
        mRecycler.setAdapter(adapter);
    }

    /**
     * Shows the loading dialog, scans and sorts on an IO thread, then hides the dialog on the main
     * thread and fills the adapter.
     */
    @Override
    public final void onGranted(List<String> dataList) {
        showLoadingDialog();
        Observable.<Long>create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) {
                // Assigned off the main thread; the adapter sees the new list only after the
                // emission reaches the main thread.
                fileList = BookFileReader.findFiles(Environment.getExternalStorageDirectory().getAbsolutePath(),
                        ".pdf");
                // newest files first
                Collections.sort(fileList, new Comparator<Object>() {
                    @Override
                    public int compare(Object arg0, Object arg1) {
                        // Returning 1 when the first file is older puts newer files first: for
                        // update times 100 and 200, compare(100, 200) is 1, so the 200 file sorts
                        // ahead.
                        if (((FileBean) arg0).getUpdateTime() < ((FileBean) arg1).getUpdateTime())
                            return 1;
                        else if (((FileBean) arg0).getUpdateTime() > ((FileBean) arg1).getUpdateTime())
                            return -1;
                        else
                            return 0;
                    }
                });
                emitter.onNext(-100L);
                emitter.onComplete();
            }
        }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long temp) {
                        hiddenLoadingDialog();
                        // -100 is the only value emitted, so each successful scan reaches setData.
                        if (temp == -100) {
                            adapter.setData(fileList);
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
    }

    /**
     * Denial does nothing, so the list stays empty and the screen stays open.
     */
    @Override
    public final void onDenied() {
    }

    @Override
    public final void onCancel() {
    }

    /**
     * Dismisses a progress dialog that is still showing before the activity finishes, so its
     * window does not outlive the activity.
     */
    @Override
    public void finish() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Wired by the view binding to debounced taps on the query field; the body does nothing.
     */
    @OnClick(R.id.query_edit)
    public void onViewClicked() {
    }
}
