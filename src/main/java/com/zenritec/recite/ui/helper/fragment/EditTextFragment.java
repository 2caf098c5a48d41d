/*
 * Lets the user type or paste up to 50000 characters, optionally preloaded from a text file whose
 * path comes in the arguments, and uploads the trimmed text as a dated cache .txt file. initView
 * sets up the counter and the submit-button rules. After layout, it measures the edit box and
 * installs a global layout listener that resizes the box when the soft keyboard shows or hides.
 * Submitting writes the file, builds a multipart form carrying the file's MD5 and posts it; code 0
 * closes the activity and code 220 shows the server's message. onDestroy disposes the load and
 * submit subscriptions and removes the layout listener.
 */
package com.zenritec.recite.ui.helper.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.recite.model.FileMd5Info;
import app.upload.ProgressListener;
import app.upload.ProgressRequestBody;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.soundread.widget.PastEditText;
import com.zenritec.recite.utils.ConstraintBuilder;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ResourceUtils2;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.BtnTextView;
import com.torlalin.enviornment.utils.FileUtils;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.Callable;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.zenritec.recite.base.rx.RxSchedulers;

public class EditTextFragment extends BaseFragment {
    public static final String TAG = "EditTextFragment";

    @BindView(R.id.top_left_image)
    public ImageView imgBack;
    @BindView(R.id.root_view)
    public ConstraintLayout rootView;
    @BindView(R.id.edit_txt_holder)
    public View edit_txt_holder;
    @BindView(R.id.edit_txt)
    public PastEditText edit_txt;
    @BindView(R.id.current_txt_num)
    public TextView current_txt_num;
    @BindView(R.id.tv_clear_all)
    public TextView tvClearAll;
    @BindView(R.id.btn_submit)
    public BtnTextView btnSubmit;
    @BindView(R.id.top_title_text)
    public TextView tvTitle;

    /**
     * Kept so onDestroy can dispose an upload or file read still in flight.
     */
    public Disposable submitDisposable;
    public Disposable loadDisposable;

    /**
     * Visible frame height from the previous layout pass. The box is resized only when this
     * changes, and it starts at 0, so the first pass always applies one branch.
     */
    public int lastVisibleHeight;
    /**
     * Height of the character counter plus its vertical margins, subtracted when sizing the edit
     * box above the keyboard.
     */
    public int counterHeight;
    /**
     * Edit box position captured in setupKeyboardListener. The layout listener reads its y, so it
     * must be set before the listener is added.
     */
    public ViewUtils.ViewBounds editTextInfo;
    /**
     * Set just before the code replaces the text itself, so the nested afterTextChanged caused by
     * that setText is skipped.
     */
    public boolean truncated;
    /**
     * Whether the counter is currently shown in the warning colour, so the normal colour is
     * restored only once.
     */
    public boolean overLimit;
    /**
     * Set by the paste callback, which fires before the text change; cleared after each handled
     * change.
     */
    public boolean pasted;

    /**
     * Handed to ProgressRequestBody to receive upload progress for the file part.
     */
    public ProgressListener<ApiResponse<FileMd5Info>> uploadProgressListener;

    /**
     * Largest visible-frame bottom seen so far, taken as the bottom of the screen when the
     * keyboard is hidden.
     */
    public int maxVisibleBottom;

    /**
     * The title is read back in initView and txt_path in initData.
     */
    public static EditTextFragment newInstance(String title, String scanResultTextFilePath) {
        EditTextFragment fragment = new EditTextFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("txt_path", scanResultTextFilePath);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            final int currentVisibleHeight = rect.height();

            // The visible frame shrinks while the keyboard is up, so the maximum bottom is the
            // best estimate of the keyboard-hidden bottom.
            if (maxVisibleBottom < rect.bottom) {
                maxVisibleBottom = rect.bottom;
            }

            // Example: max bottom 2340 and status bar 80 mean a visible height of 2260 is treated
            // as keyboard hidden.
            final boolean goneKeyboard = currentVisibleHeight == maxVisibleBottom - ScreenUtils2.getStatusBarHeight(getActivity());
            if (goneKeyboard && lastVisibleHeight != currentVisibleHeight) {
                // 收起键盘
                final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) edit_txt.getLayoutParams();
                // Height 0 with weight 1 lets the box fill the remaining space in its
                // LinearLayout.
                layoutParams.height = ScreenUtils2.dp2px(0);
                layoutParams.weight = 1;
                edit_txt.setLayoutParams(layoutParams);
            } else {
                if (lastVisibleHeight != currentVisibleHeight) {
                    // 展开键盘
                    int editMaxHeight = currentVisibleHeight + ScreenUtils2.getStatusBarHeight(getActivity());
                    editMaxHeight = editMaxHeight - editTextInfo.y - counterHeight;
                    final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) edit_txt.getLayoutParams();
                    layoutParams.weight = 0;
                    layoutParams.height = editMaxHeight;
                    edit_txt.setLayoutParams(layoutParams);
                }
            }

            // Recorded on every pass, so repeated layouts with an unchanged height do nothing.
            lastVisibleHeight = currentVisibleHeight;
        }
    };

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_edit_text;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            String txtPath = arguments.getString("txt_path", "");
            // The file is read only for a non-empty path. The loading dialog shows on subscribe
            // and hides in doFinally, on error too.
            if (!StringUtils.isEmpty(txtPath)) {
                loadDisposable = Single.fromCallable(new Callable<String>() {
                    @Override
                    public String call() throws Exception {
                        return readTextFile(txtPath);
                    }
                }).compose(RxSchedulers.ioToMain())
                        .doOnSubscribe(this::showLoadingOnSubscribe)
                        .doFinally(this::hiddenLoadingDialog)
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String contenxt) {
                                // Empty file content leaves the box untouched.
                                if (!StringUtils.isEmpty(contenxt))
                                    edit_txt.setText(contenxt);
                            }
                        }, EditTextFragment::onFileLoadError);
            }
        }
    }

    public static void onFileLoadError(Throwable throwable) throws Exception {
        Log.e(TAG, "initData: ", throwable);
        ToastHelper.showSafely("读取文件失败");
    }

    public static String readTextFile(String txtPath) throws Exception {
        return FileUtils.readFileText(txtPath);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        TrackingHelper.uploadEvent3("read_machine_add_material_t_show");
        adjustLayout();
        // Submit starts disabled and is re-enabled only from the text watcher.
        btnSubmit.setEnabled(false);
        btnSubmit.setUnselectedStyle();
        btnSubmit.setTextColor(ResourceUtils.getColor(R.color.color_4dffffff));
        initEdit();
        // Posted so the edit box and the counter are laid out before they are measured.
        edit_txt_holder.post(() -> setupKeyboardListener());
        Bundle arguments = getArguments();
        if (arguments != null) {
            String title = arguments.getString("title", "");
            if (!StringUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
        }
    }

    public final void initEdit() {
        /**
         * 黏贴时在textchanged 之前 会调用此回调 所以添加此回调 以区分是否是黏贴来的文字
         */
        edit_txt.setOnPasteCallback(this::markPasted);

        edit_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The setText below re-enters this watcher synchronously. This flag swallows that
                // nested call, and the outer call then finishes updating the counter and the
                // button.
                if (truncated) {
                    truncated = false;
                    return;
                }
                if (edit_txt.getText() == null) {
                    return;
                }
                int currentLength = edit_txt.getText().toString().length();
                // Example: pasting 60000 characters shows the toast (or, when typed, turns the
                // counter red), cuts the text to its first 50000 characters, moves the cursor to
                // the end and shows 50000 on the counter.
                if (currentLength > 50000) {
                    overLimit = true;
                    if (pasted) {
                        ToastHelper.showSafely("内容超过字数限制，已为您保留5W字");
                    } else {
                        current_txt_num.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_cc000a));
                    }
                    currentLength = 50000;
                    String limitedClipText = edit_txt.getText().toString().substring(0, currentLength);
                    truncated = true;
                    edit_txt.setText(limitedClipText);
                    edit_txt.setSelection(limitedClipText.length());
                } else {
                    if (overLimit) {
                        overLimit = false;
                        current_txt_num.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_ffbdc2c7));
                    }
                }
                pasted = false;
                current_txt_num.setText(currentLength + "");


                // Whitespace-only text counts as empty, matching the trim check in submitFile.
                if (currentLength == 0 || TextUtils.isEmpty(edit_txt.getText().toString().trim())) {
                    btnSubmit.setTextColor(ResourceUtils.getColor(R.color.color_4dffffff));
                    btnSubmit.setEnabled(false);
                    btnSubmit.setUnselectedStyle();
                } else {
                    btnSubmit.setTextColor(ResourceUtils.getColor(R.color.white));
                    btnSubmit.setEnabled(true);
                    btnSubmit.setSelectedStyle();
                }

            }
        });
    }

    @OnClick({R.id.top_left_image, R.id.tv_clear_all, R.id.btn_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.top_left_image:
                // Back closes the whole activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.tv_clear_all:
                // Clearing fires the watcher, which resets the counter to 0 and disables submit.
                edit_txt.setText("");
                break;
            case R.id.btn_submit:
                submitFile();
                break;
        }
    }

    /**
     * 提交文件
     */
    public final void submitFile() {
        // Whitespace-only text is cleared instead of uploaded.
        if (edit_txt.getText() == null || TextUtils.isEmpty(edit_txt.getText().toString().trim())) {
            edit_txt.setText("");
        } else {
            // The network is checked before any file is written.
            if (!NetworkUtils2.isConnected()) {
                ToastHelper.showNetworkError();
            } else {
                // 保存到本地
                submitDisposable = Observable.fromCallable((Callable<File>) () ->
                        {
                            File tempFile = createTempTextFile();
                            return tempFile;
                        }
                ).switchMap(this::createUploadRequest).compose(RxSchedulers.ioToMain())
                        .doOnSubscribe(this::showLoadingOnSubscribe)
                        .doFinally(this::hiddenLoadingDialog)
                        .subscribe(new Consumer<ApiResponse<FileMd5Info>>() {
                            @Override
                            public void accept(ApiResponse<FileMd5Info> responseBean) throws Exception {
                                // Code 0 closes the activity, 220 shows the server's message near
                                // the top, and any other code shows a generic network toast.
                                if (responseBean.getCode() == 0) {
                                    getActivity().finish();
                                } else if (responseBean.getCode() == 220) {
                                    TrackingHelper.uploadEvent3("read_machine_add_material_20_toast_show");
                                    String msg = responseBean.getMsg();
                                    ToastHelper.showNearTopText(getActivity(), msg);
                                } else {
                                    ToastHelper.showSafely("网络异常，请稍后重试");
                                }
                            }
                        }, EditTextFragment::onUploadError);
            }
        }
    }

    private ObservableSource<ApiResponse<FileMd5Info>> createUploadRequest(File file) throws Exception {
        // Returns null here instead of a request.
        if (!file.exists()) {
            return null;
        }

        String fileMd5 = "";
        // A hashing failure is swallowed, and the form still goes out with fileMd5 at its initial
        // value.
        try {
            fileMd5 = FileUtils.getFileMd5(file.getPath());
        } catch (Exception e) {
        }

        RequestBody body = RequestBody.create(MultipartBody.FORM, file);

        // The form carries type "2", the MD5 and, below, the file part wrapped so upload progress
        // reaches uploadProgressListener.
        final MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", "2")
                .addFormDataPart("file_md5", fileMd5);

        builder.addFormDataPart("file", file.getName(),
                        new ProgressRequestBody<>(body, uploadProgressListener)); // transfer to Progress model

        return ApiHolder.getUploadApi().uploadFile(builder.build());
    }

    private File createTempTextFile() throws Exception {
        File dateCacheFile = FileUtils.createDatedCacheFile("txt");
        // The text is trimmed before writing, so the file matches what the submit check saw.
        return com.torlalin.enviornment.utils.CacheFileUtils.writeStringToFile(dateCacheFile, edit_txt.getText().toString().trim());
    }

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        this.showLoadingDialog();
    }

    /**
     * Any thrown upload error shows the same toast as an unrecognised response code.
     */
    public static void onUploadError(Throwable throwable) throws Exception {
        ToastHelper.showSafely("网络异常，请稍后重试");
    }

    private void showUploadLoadingOnSubscribe(Disposable disposable) throws Exception {
        EditTextFragment.this.showLoadingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both subscriptions are disposed so no callback touches the views after destruction.
        if (submitDisposable != null && !submitDisposable.isDisposed()) {
            submitDisposable.dispose();
        }
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        // Removes the listener from the same decor view observer it was added to, skipped when the
        // fragment no longer has an activity.
        if (getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    private void setupKeyboardListener() {
        editTextInfo = ViewUtils.getViewBounds(edit_txt);
        // Adds the current scroll offset to the measured y used in the keyboard height formula.
        editTextInfo.y = editTextInfo.y + edit_txt.getScrollY();

        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) current_txt_num.getLayoutParams();
        // Margins come from LinearLayout params, so the counter must sit in a LinearLayout.
        counterHeight = current_txt_num.getHeight() + layoutParams.topMargin + layoutParams.bottomMargin;


        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        edit_txt.requestFocus();
    }

    private void markPasted() {
        pasted = true;
    }

    @Override
    public boolean onFragmentBackPressed() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        return true;
    }

    /**
     * 针对pad设备调整layout
     */
    public final void adjustLayout() {
        boolean isPadDevice = ResourceUtils2.isPadDevice();
        // On pad devices with constraint params, the edit holder gets top and bottom margins equal
        // to the horizontal offset.
        if (isPadDevice && edit_txt_holder.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            // 如果是pad设备，controller需要约束起来
            new ConstraintBuilder(rootView)
                    .beginBuild()
                    .setTopMargin(R.id.edit_txt_holder, ResourceUtils2.getHorizontalOffset())
                    .setBottomMargin(R.id.edit_txt_holder, ResourceUtils2.getHorizontalOffset())
                    .apply();
        }
    }

    /**
     * 取出输入框0-44位字符串，并将连续的空白字符替换成一个空格
     * @return 文本内容
     */
    public final String getPreviewText() {
        // Returns null when the box has no text. Example: "  hello\n\n  world  " becomes "hello
        // world". The cut to 44 happens before whitespace is collapsed, so the result can be
        // shorter than 44.
        String previewText = null;
        if (edit_txt.getText() != null) {
            previewText = edit_txt.getText().toString().trim();
            if (previewText.length() > 44) {
                previewText = previewText.substring(0, 44);
            }
            previewText = previewText.replaceAll("\\s+", " ");
        }
        return previewText;
    }
}
