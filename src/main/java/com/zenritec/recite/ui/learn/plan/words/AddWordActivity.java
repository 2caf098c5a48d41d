/*
 * Lets the user type, paste or scan English text, uploads it as a text file to extract words for a
 * word book, and opens PreviewWordListActivity with the result. Submitting writes the trimmed text
 * to a cache file and sends it as a multipart upload whose file body carries uploadListener. The
 * parsed words are filtered in WordBookManager, and the response is handed to uploadListener.
 * Upload percent flows from uploadListener.onPercent through progressSubject to updateProgress,
 * which drives the progress dialog owned by addingWordsHelper. A global layout listener watches
 * the visible window frame to lift the bottom bar above the soft keyboard.
 */
package com.zenritec.recite.ui.learn.plan.words;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.commonconfig.CommonConfigRepository;
import com.zenritec.recite.ui.helper.snaprec.PhotoCropActivity;
import com.zenritec.recite.ui.learn.plan.words.adding.DialogAddingWordsHelper;
import com.zenritec.recite.ui.soundread.widget.PastEditText;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.common.CustomDialog;
import com.torlalin.enviornment.utils.CacheFileUtils;
import com.torlalin.enviornment.utils.KeyboardUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.StringUtils;

import app.analytics.TrackingHelper;

import app.api.ApiHolder;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.Map;

import app.recite.model.ContentFilterRequest;
import app.recite.model.WordListLimitInfo;

import app.base2.ApiResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.upload.ProgressListener;
import app.upload.ProgressRequestBody;

public class AddWordActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.edit_txt)
    public PastEditText pastEditText;
    @BindView(R.id.rl_bottom_bar)
    public RelativeLayout mRlBottomBar;
    @BindView(R.id.iv_photo)
    public ImageView mIvPhoto;
    @BindView(R.id.tv_hide_software)
    public TextView mTvHideSoftware;

    /**
     * Word book id from the launching intent; it is sent in the upload request and passed on to
     * the preview screen.
     */
    public String collectId;
    /**
     * Set from each parsed response before the listener runs; the preview receives it both raw and
     * capped by the per-submission maximum.
     */
    public int allowedWordCount;
    /**
     * The current submission stream; a new submission disposes the previous one, and onDestroy
     * disposes it as well.
     */
    public Disposable disposable;
    /**
     * True only between a paste callback and the next afterTextChanged, so the length-limit toast
     * can tell a truncated paste from typing.
     */
    public boolean pasted;
    public CustomDialog customDialog;
    public DialogAddingWordsHelper addingWordsHelper;
    public ProgressListener<ApiResponse<WordListLimitInfo>> uploadListener;
    public String hintText = "请输入或粘贴英文内容";
    public ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Character cap enforced by the LengthFilter; afterTextChanged treats reaching it as having
     * been cut off.
     */
    public static final int MAX_TEXT_LENGTH = 60000;

    public static final String EXTRA_COLLECT_ID = "collectId";
    public static final String EXTRA_LEFT_COUNT = "left_count";
    public static final String EXTRA_ALLOW_CAPACITY = "ALLOW_CAPACITY";

    // 已存在的单词数
    public static final String EXTRA_EXIST_WORD_COUNT = "KEY_EXIST_WORD_COUNT";

    /**
     * Carries upload percent from the listener to updateProgress, which observes it on the main
     * thread.
     */
    public PublishSubject<Integer> progressSubject = PublishSubject.create();

    /**
     * Largest visible-frame bottom seen so far, taken as the bottom edge with no keyboard open.
     */
    public int fullBottom;
    /**
     * Visible height from the previous layout pass; work is done only when it changes, so repeated
     * layout passes do not redo margins or resend the tracking event.
     */
    public int lastHeight;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_add_word;
    }

    @Override
    public int getLayoutType() {
        return 2;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    @Override
    public void onResume() {
        // Dismisses the progress dialog whenever the activity returns to the front, such as after
        // coming back from the preview screen opened on success.
        super.onResume();
        if (addingWordsHelper.getDialog() != null) {
            addingWordsHelper.getDialog().dismiss();
        }
    }

    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Compares the visible window frame with the keyboard-free bottom to decide whether
            // the soft keyboard is open.
            try {
                // 获取根视图在屏幕上显示的大小
                Rect r = new Rect();
                AddWordActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // 没有弹出键盘时为屏高。
                if (AddWordActivity.this.fullBottom < r.bottom) {
                    AddWordActivity.this.fullBottom = r.bottom;
                }
                // The keyboard counts as hidden when the visible height equals fullBottom minus
                // the status bar, e.g. fullBottom 2340 and status bar 80 with a visible height of
                // 2260.
                if (visibleHeight == AddWordActivity.this.fullBottom - ScreenUtils2.getStatusBarHeight(AddWordActivity.this)) {
                    // 键盘隐藏
                    if (AddWordActivity.this.lastHeight != visibleHeight) {
                        mTvHideSoftware.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlBottomBar.getLayoutParams();
                        layoutParams.bottomMargin = 0;
                        mRlBottomBar.requestLayout();
                    }
                } else if (AddWordActivity.this.lastHeight != visibleHeight) {
                    // 键盘显示
                    mTvHideSoftware.setVisibility(View.VISIBLE);
                    TrackingHelper.uploadEvent3("addwords_textbox_click");
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlBottomBar.getLayoutParams();
                    // Lifts the bar by the height the keyboard covers: fullBottom 2340 and a
                    // visible bottom of 1440 give a 900 px margin.
                    layoutParams.bottomMargin = AddWordActivity.this.fullBottom - r.bottom;
                    mRlBottomBar.requestLayout();
                }
                AddWordActivity.this.lastHeight = visibleHeight;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }; // 监听器

    @Override
    public void initView(Bundle savedInstanceState) {

        // A paste sets pasted so that the following text change can show the paste-specific limit
        // message.
        pastEditText.setOnPasteCallback(this::markPasted);

        // Focus is requested after the view is laid out, and the keyboard is shown 60 ms later so
        // it opens on the focused field.
        pastEditText.post(this::requestEditFocus);
        pastEditText.setHintTextColor(getResources().getColor(R.color.color_adding_words_hint_text_color));

        titleBar.setTitle(ResourceUtils.getString2(R.string.collect_add_word));
        titleBar.setRightTopText(ResourceUtils.getString2(R.string.submit));
        titleBar.setRightTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        // Submit text starts dimmed at 0.3 alpha unless the field already holds non-blank text;
        // the text watcher keeps this in step afterwards.
        if (pastEditText.getText() != null) {
            if (!pastEditText.getText().toString().trim().isEmpty()) {
                titleBar.getRightTopTextView().setAlpha(1.0f);
            } else {
                titleBar.getRightTopTextView().setAlpha(0.3f);
            }
        } else {
            titleBar.getRightTopTextView().setAlpha(0.3f);
        }
        titleBar.setRightTopClickListener(this::onSubmitClick);
        addingWordsHelper = new DialogAddingWordsHelper();
        addingWordsHelper.buildAddingWordsDialog(this);

        setupTextWatcher();

        TrackingHelper.uploadEvent3("notebook_Details_add_show");
        mHandler.postDelayed(this::showKeyboard, 60);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        mTvHideSoftware.setOnClickListener(this::onHideKeyboardClick);
        mIvPhoto.setOnClickListener(this::onCameraClick);
        // Photo crop results come back through onCropResult.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCropResult);
    }

    private void markPasted() {
        pasted = true;
    }

    private void requestEditFocus() {
        pastEditText.requestFocus();
    }

    private void showKeyboard() {
        KeyboardUtils.showKeyboard(this);
    }


    public final void setupTextWatcher() {
        // The filter truncates longer input, including pasted text and setText content, so the
        // length can reach MAX_TEXT_LENGTH but never exceed it.
        pastEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_TEXT_LENGTH)});
        pastEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                if (length >= MAX_TEXT_LENGTH) {
                    if (pasted) {
                        ToastHelper.showSafely("已为你保留60000字");
                    } else {
                        ToastHelper.showSafely("最多填写60000字符");
                    }
                }
                // Reset on every change so that only the edit directly following a paste counts as
                // pasted.
                pasted = false;
                // Whitespace-only text dims submit the same way as empty text, matching the trim
                // check in onSubmitClick.
                float alpha = (length == 0 || TextUtils.isEmpty(pastEditText.getText().toString().trim())) ? 0.3f : 1f;
                titleBar.getRightTopTextView().setAlpha(alpha);
            }
        });
    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        collectId = intent.getStringExtra(EXTRA_COLLECT_ID);
        int words = intent.getIntExtra(EXTRA_EXIST_WORD_COUNT, 0);
        // Remaining room is the configured maximum capacity minus the words already in the book,
        // e.g. 2000 - 1800 leaves 200; the hint shows this together with the per-submission
        // maximum.
        int residue = CommonConfigRepository.INSTANCE.getAddingWordsConfig().getMaxWordCapacity() - words;
        // A full or overfull book closes the screen.
        if (residue <= 0) {
            finish();
        }
        String hint = String.format(getString(R.string.adding_words_hint), residue, CommonConfigRepository.INSTANCE.getAddingWordsConfig().getMaxPerCapacity());
        pastEditText.setHint(hint);

        // Progress forwarding is set up here, before any submission can start.
        subscribeProgress();
    }


    /**
     * Hides the keyboard on every tap while the text is non-null, but submits only when the
     * trimmed text is non-empty; the click is tracked either way.
     */
    private void onSubmitClick(View view) {
        Editable editable = pastEditText.getText();
        if (editable != null) {
            //在点击之后，立即收起键盘
            KeyboardUtils.hideKeyboard(pastEditText);
            mTvHideSoftware.setVisibility(View.GONE);

            String content = editable.toString().trim();
            if (!content.isEmpty()) {
                submitContent(editable.toString().trim());
            }
            TrackingHelper.uploadEvent3("addwords_submit_click");
        }
    }

    /**
     * 隐藏键盘
     *
     * @param view view
     */
    private void onHideKeyboardClick(View view) {
        KeyboardUtils.hideKeyboard(pastEditText);
        // 点击收键盘按钮埋点
        TrackingHelper.uploadEvent3("addwords_closekeyboard_click");
    }

    /**
     * 打开拍照识别页面
     *
     * @param view view
     */
    private void onCameraClick(View view) {
        KeyboardUtils.hideKeyboard(pastEditText);
        Intent intent = new Intent(this, PhotoCropActivity.class);
        String fromTag = "add_word"; //标记文件来自添加单词
        intent.putExtra("from", fromTag);
        activityLauncher.launch(intent);
        TrackingHelper.uploadEvent3("addwords_camera_click");
    }

    /**
     * Replaces the field with the text read from the file path returned by PhotoCropActivity.
     * setText runs the length filter and watcher, so long scans are cut to MAX_TEXT_LENGTH. A
     * non-OK result does nothing; missing data, a missing path and an empty file each show their
     * own toast.
     */
    private void onCropResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                LogUtil.debug("data: " + data);
                String filePath = data.getStringExtra("result_file_path");
                if (!StringUtils.isEmpty(filePath)) {
                    String content = CacheFileUtils.readFileText(filePath);
                    LogUtil.debug("content: " + content);
                    if (StringUtils.isEmpty(content)) {
                        ToastHelper.showSafely("扫描数据结果为空");
                    } else {
                        pastEditText.setText(content);
                    }
                } else {
                    ToastHelper.showSafely("扫描数据为空");
                }
            } else {
                ToastHelper.showSafely("数据为空");
            }
        }
    }


    public final void showProgressDialog() {
        if (addingWordsHelper.getDialog() != null) {
            addingWordsHelper.getDialog().show();
        }
    }

    /**
     * 提交文本内容
     *
     * @param content content
     */
    public final void submitContent(String content) {
        // Without a connection, nothing is written or sent.
        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showNetworkErrorFor(this);
            return;
        }
        // Clears not-found words left from an earlier submission before new ones are filtered.
        WordBookManager.getInstance().clearNotFoundWords();
        // Created again for each submission, so progress starts from 0. The same object reports
        // upload percent through the request body and receives the parsed response.
        uploadListener = null;
        if (uploadListener == null) {
            uploadListener = new ProgressListener<ApiResponse<WordListLimitInfo>>() {
                // Starts below any real percent so the first report, even 0, is forwarded; after
                // that only rising values reach progressSubject.
                public int lastProgress = -1;
                @Override
                public void onPercent(int progress) {
                    if (lastProgress < progress) {
                        progressSubject.onNext(progress);
                        lastProgress = progress;
                    }
                    LogUtil.infoChunked("PPPP", "" + progress);
                }

                @Override
                public void accept(ApiResponse<WordListLimitInfo> mulWordsNetResponseBean) throws Exception {
                    // Runs with the final response: closes the dialog and resets lastProgress
                    // before branching on the response code.
                    if (addingWordsHelper.getDialog() != null && addingWordsHelper.getDialog().isShowing()) {
                        addingWordsHelper.getDialog().dismiss();
                    }
                    lastProgress = -1;
                    if (mulWordsNetResponseBean.getCode() == 0) {
                        // Code 0 opens the preview, noting first when the server filtered out
                        // words already in the book.
                        if (mulWordsNetResponseBean.getData().getFilterListSize() > 0) {
                            ToastHelper.showNearTopText(AddWordActivity.this, "已过滤已存在的单词");
                        }
                        Intent intent = new Intent(AddWordActivity.this, PreviewWordListActivity.class);
                        intent.putExtra(AddWordActivity.EXTRA_COLLECT_ID, collectId);
                        // Example: allowedWordCount 500 with a per-submission maximum of 200
                        // passes 200 as the allowed capacity and 500 as the left count.
                        intent.putExtra(AddWordActivity.EXTRA_ALLOW_CAPACITY, Math.min(allowedWordCount, CommonConfigRepository.INSTANCE.getAddingWordsConfig().getMaxPerCapacity()));
                        intent.putExtra(AddWordActivity.EXTRA_LEFT_COUNT, allowedWordCount);
                        startActivity(intent);
                    } else if (mulWordsNetResponseBean.getCode() == 220) {
                        String errorMsg = mulWordsNetResponseBean.getMsg();
                        ToastHelper.showNearTopText(AddWordActivity.this, errorMsg);
                    } else if (mulWordsNetResponseBean.getCode() == 78) {
                        ToastHelper.showSafely("单词本可添加词量已达上限");
                    } else {
                        ToastHelper.showNetworkErrorRetry();
                    }
                }
            };
        }
        // Cancels any earlier submission still running, so only one response reaches the listener.
        if (disposable != null && !this.disposable.isDisposed()) {
            disposable.dispose();
        }
        // File write, upload and word filtering run in this chain; an exception at any step,
        // including a response without word data, goes to onSubmitError instead of the listener.
        this.disposable = Observable
                .fromCallable(() -> createContentFile(content))
                .switchMap(this::uploadFile)
                .map(new Function<ApiResponse<WordListLimitInfo>, ApiResponse<WordListLimitInfo>>() {
                    @Override
                    public ApiResponse<WordListLimitInfo> apply(ApiResponse<WordListLimitInfo> parsedWordNetResponseBean) throws Exception {
                        WordListLimitInfo data = parsedWordNetResponseBean.getData();
                        if (data == null || data.getWords() == null) {
                            // Throwing here sends a response without word data to onSubmitError
                            // rather than opening an empty preview.
                            throw new Exception("data is null");
                        }
                        allowedWordCount = data.getAllowedWordCount();
                        WordBookManager.getInstance().setCollectId(collectId);
                        // Filtering is limited to the smaller of the server's allowance and the
                        // configured per-submission maximum.
                        int allowCapacity = Math.min(data.getAllowedWordCount(), CommonConfigRepository.INSTANCE.getAddingWordsConfig().getMaxPerCapacity());
                        WordBookManager.getInstance().filterWordsAndKeepNotFound(data, allowCapacity);
                        WordBookManager.getInstance().setWordData(data);
                        return parsedWordNetResponseBean;
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .subscribe(this.uploadListener, this::onSubmitError);
    }

    /**
     * 反馈异常信息处理方法
     */
    private void onSubmitError(Throwable throwable) throws Exception {
        // Any failure in the submission chain closes the dialog and shows the retry toast; the
        // throwable itself is not shown to the user.
        if (addingWordsHelper.getDialog() != null) {
            addingWordsHelper.getDialog().dismiss();
        }
        ToastHelper.showNetworkErrorRetry();
    }

    /**
     * 创建单词文本内容
     *
     * @param content content
     * @return file
     * @throws Exception e
     */
    public static File createContentFile(String content) throws Exception {
        // Writes the text to a new dated .txt cache file and returns the written file.
        File contentFile = CacheFileUtils.createDatedCacheFile("txt");
        return CacheFileUtils.writeStringToFile(contentFile, content);
    }

    /**
     * 文件上传
     *
     * @param file file
     * @return 上传请求
     * @throws Exception e
     */
    private ObservableSource<ApiResponse<WordListLimitInfo>> uploadFile(File file) throws Exception{
        // A missing file yields null; switchMap rejects a null source, so the stream ends in
        // onSubmitError.
        if (file == null || !file.exists()) {
            return null;
        }
        MediaType mParse = MultipartBody.FORM;
        RequestBody requestFile = RequestBody.create(mParse, file);
        ContentFilterRequest contentFilterRequest = new ContentFilterRequest();
        contentFilterRequest.setUid(UserSession.getInstance().getUuid());
        contentFilterRequest.setContentType(1);
        contentFilterRequest.setFilterStatus(1);
        contentFilterRequest.setWordListBookId(collectId);
        // The request fields travel as a single "req" form part taken from the request's map, next
        // to the file part.
        Map<String, Object> multiPartMap = contentFilterRequest.getReqMap();
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("req", (String) multiPartMap.get("req"));
        // The file body receives uploadListener, which is how onPercent values reach the dialog;
        // submitContent assigns the listener before subscribing, and this step relies on that
        // order.
        ProgressRequestBody fileRequestBody = new ProgressRequestBody<>(requestFile, uploadListener);
        multipartBodyBuilder.addFormDataPart("file", file.getName(), fileRequestBody);
        return ApiHolder.getUploadApi().uploadAddWordFile(multipartBodyBuilder.build());
    }

    private void updateProgress(Integer progress) throws Exception {
        // Below 100, the dialog is shown if needed and set to the percent; at 100, the helper's
        // fakeProgress(1000) is called and the dialog stays until accept or onSubmitError
        // dismisses it.
        if (progress < 100 && addingWordsHelper.getDialog() != null) {
            if(!addingWordsHelper.getDialog().isShowing()) {
                addingWordsHelper.getDialog().show();
            }
            addingWordsHelper.updateProgress(progress);
        }
        if (progress == 100) {
            addingWordsHelper.fakeProgress(1000);
        }
    }

    @SuppressLint("CheckResult")
    public final void subscribeProgress(){
        // Subscribed once from initData for the activity's lifetime, so updateProgress runs on the
        // main thread.
        progressSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateProgress);
    }


}
