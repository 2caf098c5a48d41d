/*
 * Feedback form screen: the user types a description (length shown against 200), picks a category
 * in a dialog, may give a name and an email, and attaches images chosen in a separate picker
 * activity. Each chosen image comes back as a bus event, is compressed on an I/O thread and
 * uploaded right away, and joins the image grid once its upload starts. On submit, the form is
 * validated first. Images not yet uploaded are then compressed if needed and uploaded, and after
 * every one of them has finished (success or failure) submitFeedback runs again and posts the form
 * with the image URLs gathered so far. A second grid lists community groups whose numbers can be
 * copied and joined.
 */
package com.zenritec.recite.ui.mine.activity;

import com.zenritec.recite.net.FileLoadUtil;
import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ActivityLauncher;
import app.share.ShareUtils;
import app.api.ApiHolder;
import com.torlalin.enviornment.utils.CollectionUtils;
import app.analytics.TrackingHelper;
import events.MediaSelectedEvent;
import com.zenritec.recite.ui.mine.span.PrivacyPolicySpan;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import permission2.PermissionHelper;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.utils.CacheFileUtils;
import com.torlalin.enviornment.utils.GsonUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.net.bean.FeedbackRequest;
import com.zenritec.recite.ui.mine.adapter.FeedbackUploadImageAdapter;
import app.learn.model.UploadItem;
import com.zenritec.recite.ui.tabmain.adapter.FeedbackCommunicationGroupAdapter;
import com.zenritec.recite.ui.tabmain.bean.GroupItemBean;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.FeedbackTypeDialog;
import com.zenritec.recite.widget.dialog.common.CustomDialog;
import com.zenritec.recite.widget.indexbar.GridDividerItemDecoration;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.BitmapUtils;
import compress.ImageCompressor;
import com.torlalin.enviornment.utils.ScreenUtils2;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import throttle.ClickThrottle;

/**
 * Serves as both the image grid's operate listener (add, review, delete) and the permission
 * listener, so the storage-permission result comes back here to open the picker.
 */
public final class FeedbackActivity extends BaseActivity implements FeedbackUploadImageAdapter.OnImageOperateListener, PermissionHelper.PermissionListener {

    @BindView(R.id.tv_privacy_policy)
    public TextView tvPrivacyPolicy;

    /**
     * Created in initData, so onAdd must not be reached before initData has run.
     */
    public PermissionHelper permissionHelper;

    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;

    @BindView(R.id.edit_content)
    public EditText mEditContent;
    @BindView(R.id.txt_statistic)
    public TextView mTxtStatistic;

    @BindView(R.id.edit_name)
    public EditText mEditName;
    @BindView(R.id.edit_email)
    public EditText mEditEmail;

    @BindView(R.id.text_feedback_type)
    public TextView mTextFeedbackType;

    @BindView(R.id.upload_img_recycler)
    public RecyclerView uploadImgRecycler;

    @BindView(R.id.group_recycler)
    public RecyclerView groupRecycler;

    @BindView(R.id.help_container)
    public LinearLayout helpContainer;

    /**
     * Its data list is the one record of attached images; submitFeedback scans it both for images
     * still to upload and for the URLs to send.
     */
    public FeedbackUploadImageAdapter uploadImageAdapter;
    public FeedbackCommunicationGroupAdapter communicationGroupAdapter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 上传图片相关
        int columns = 4;
        // Four images per row, with a 5dp gap from the decoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(this, columns);
        uploadImgRecycler.setLayoutManager(layoutManager);
        int space = ScreenUtils2.dp2px(5.0F);
        uploadImgRecycler.addItemDecoration(new GridDividerItemDecoration(space, 0));
        uploadImageAdapter = new FeedbackUploadImageAdapter(this, this);
        uploadImgRecycler.setAdapter(uploadImageAdapter);

        // 群组相关
        int columnsGroup = 2;
        GridLayoutManager layoutManagerGroup = new GridLayoutManager(this, columnsGroup);
        groupRecycler.setLayoutManager(layoutManagerGroup);
        int spaceGroup = ScreenUtils2.dp2px(20.0F);
        groupRecycler.addItemDecoration(new GridDividerItemDecoration(spaceGroup,0));
        communicationGroupAdapter = new FeedbackCommunicationGroupAdapter(groupRecycler);
        groupRecycler.setAdapter(communicationGroupAdapter);

        SpannableString text = new SpannableString("如希望我们后续与您联系，请您留下邮箱，更多可参见《完美万词王个人信息保护政策》。" +
                "您点击“提交”表示您已知悉并同意上述内容。");
        // 24开始，39结束为《》括起的政策名称部分
        int start = 24;
        int end = 39;
        // The span covers only the characters of the policy title, so only that part of the
        // sentence reacts to taps.
        text.setSpan(new PrivacyPolicySpan(this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacyPolicy.setText(text);
        tvPrivacyPolicy.setHighlightColor(getResources().getColor(2131100273));
        // LinkMovementMethod passes touches on the text to its clickable spans; without it the
        // policy span would not respond.
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initData() {
        permissionHelper = new PermissionHelper(this);
        // 文字输入
        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the length from the field itself; typing "abc" shows "3/200". The limit is
                // only displayed here and is not enforced.
                int i = 0;
                if (mEditContent.getText() != null) {
                    i = mEditContent.getText().length();
                }
                mTxtStatistic.setText(i + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 反馈
        mTitleBar.rightTopText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickThrottle drops taps that come within its interval, so a double tap does not
                // start two submissions.
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                submitFeedback();
                TrackingHelper.trackEvent("feedback_submit_click");
            }
        });


        mTitleBar.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The help entry is hidden when there are no group items; the same list then feeds the
        // group grid.
        if (ShareUtils.getGroupItems().size() > 0) {
            helpContainer.setVisibility(View.VISIBLE);
        } else {
            helpContainer.setVisibility(View.GONE);
        }
        communicationGroupAdapter.setData(ShareUtils.getGroupItems());
        communicationGroupAdapter.setOnRVItemClickListener(this::onGroupItemClick);
    }

    /**
     * The group number is copied to the clipboard before the dialog opens. Any exception, such as
     * a null clipboard service, shows a copy-failure toast chosen by type instead of the dialog;
     * types other than 1 and 2 show nothing.
     */
    public void onGroupItemClick(ViewGroup parent, View view, int position) {
        GroupItemBean item = communicationGroupAdapter.getData().get(position);
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", item.groupNum);
            cm.setPrimaryClip(mClipData);
            showGroupDialog(item);
        } catch (Exception e) {
            if (item.type == 1) {
                ToastHelper.showSafely(getString(R.string.qq_group_number_copy_fail));
            } else if (item.type == 2) {
                ToastHelper.showSafely(getString(R.string.wechat_group_number_copy_fail));
            }
        }
    }

    /**
     * The generated binding registers these clicks, routing both containers here.
     */
    @OnClick({R.id.container_feedback_type, R.id.help_container})
    public void onViewClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.container_feedback_type:
                FeedbackTypeDialog dialog = new FeedbackTypeDialog();
                // Passing the current choice lets the dialog reopen on the last selected type.
                dialog.selectedType = selectedFeedbackType;
                dialog.typeListener = this::onFeedbackTypeSelected;
                dialog.show(getSupportFragmentManager());
                break;
            case R.id.help_container:
                // 帮助交流群地址
                String helpUrl = LearnApp.AppUrls.BASE_URL + "jiaoliu/index.html";
                ActivityLauncher.openWebViewTitle(this, helpUrl, true);
                break;
        }
    }

    /**
     * Stays null until a type is chosen; submitFeedback rejects the form while it is null.
     */
    public FeedbackTypeDialog.FeedbackType selectedFeedbackType = null;

    /**
     * A null type leaves the label and its colour unchanged.
     */
    public void onFeedbackTypeSelected(FeedbackTypeDialog.FeedbackType type) {
        selectedFeedbackType = type;
        if (selectedFeedbackType != null) {
            // 选中之后显示
            mTextFeedbackType.setText(selectedFeedbackType.label);
            mTextFeedbackType.setTextColor(ContextCompat.getColor(LearnApp.instance, R.color.colorTextMain));
        }
    }

    public CustomDialog confirmDialog;

    /**
     * Types 1 and 2 choose separate title, tip, content and button strings, and the content
     * template gets the group number filled in. For any other type these strings stay null.
     */
    public final void showGroupDialog(GroupItemBean item) {
        String title = null;
        String tips = null;
        String positiveButton = null;
        String content = null;
        if (item.type == 1) {
            title = getString(R.string.dialog_group_qq_title);
            tips = getString(R.string.dialog_positive_button);
            content = String.format(getString(R.string.dialog_group_qq_content), item.groupNum);
            positiveButton = getString(R.string.dialog_group_qq_positive_button);
        } else if (item.type == 2) {
            title = getString(R.string.dialog_group_wechat_title);
            tips = getString(R.string.dialog_know);
            content = String.format(getString(R.string.dialog_group_wechat_content), item.groupNum);
            positiveButton = getString(R.string.dialog_group_wechat_positive_button);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_feedback_group_custom_content, null);
        TextView groupNumber = view.findViewById(R.id.text_group_number);
        TextView customContent = view.findViewById(R.id.text_group_tips);
        groupNumber.setText(content);
        customContent.setText(tips);
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder();
        builder.setTitle(title);
        builder.setCustomView(view);
        builder.setNegativeText(getString(R.string.dialog_cancel));
        builder.setPositiveText(positiveButton);
        // The lambda reads confirmDialog when it is tapped, and by then the field has been
        // assigned from builder.build().
        builder.onNegative = () -> confirmDialog.dismissSelf();
        builder.onPositive = () -> joinCommunityGroup(item.type, item.groupNum);
        confirmDialog = builder.build();
        confirmDialog.show(getSupportFragmentManager());
    }

    /**
     * 加入交流群
     *
     * @param type 群类型
     * @param number 群号
     */
    public final void joinCommunityGroup(int type, String number) {
        // Any type other than 1 or 2 does nothing.
        if (type == 1) {
            ShareUtils.openWeChat(this);
        } else if (type == 2) {
            ShareUtils.openQqChat(this, number, true);
        }
    }

    // ============================= 上传相关 =============================

    @Override
    public void onAdd() {
        // Throttled like submit, so repeated taps do not stack permission requests.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        permissionHelper.setListener(this);
        // The result returns through onGranted, onDenied or onCancel.
        permissionHelper.requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 当前提交反馈执行到了第几轮. 0: 表示首次执行; >0 表示是经过上传图片之后执行
     */
    public int uploadRound = 0;

    @Override
    public void onGranted(List<String> permissions) {
        // Opens the picker only if the granted list contains the storage permission. The "from"
        // tag lets onChooseImage ignore selections made for other screens.
        if (!CollectionUtils.isEmpty(permissions)
                && CollectionUtils.anyMatch(permissions, permission -> TextUtils.equals(Manifest.permission.READ_EXTERNAL_STORAGE, permission))) {
            // 图片选择
            Intent intent = new Intent(FeedbackActivity.this, MediaPickerActivity.class);
            intent.putExtra("from", "feedback");
            startActivity(intent);
        }
    }

    @Override
    public void onReview(int position) {
        // 展示图片
        List<UploadItem> data = uploadImageAdapter.getData();
        if (data != null) {
            // The position comes from the adapter's callback and indexes the same list.
            UploadItem uploadImageBean = data.get(position);
            ImagePreviewActivity.start(this, uploadImageBean);
        }
    }

    /**
     * Snapshot of the images not yet uploaded when a submit first runs; its size is the count that
     * uploadedCount must reach before the form is posted.
     */
    public List<UploadItem> pendingImages = new ArrayList<>();
    /**
     * 提交反馈时已处理完成（上传成功或失败）的图片张数
     */
    public volatile int uploadedCount = 0;

    /**
     * Denial and cancel are ignored, so the picker simply does not open.
     */
    @Override
    public void onDenied() {
    }

    @Override
    public void onCancel() {
    }


    @Override
    public void onDel(int position) {
        List<UploadItem> data = uploadImageAdapter.getData();
        if (data != null) {
            // The adapter's own list is changed in place. The range refresh rebinds later rows so
            // their callbacks report the new positions; removing item 1 of 4 moves items 2 and 3
            // down to 1 and 2.
            data.remove(position);
            uploadImageAdapter.notifyItemRemoved(position);
            uploadImageAdapter.notifyItemRangeChanged(position, uploadImageAdapter.getItemCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseImage(MediaSelectedEvent event) {
        if (event == null) {
            return;
        }
        // Selections whose URL has no path part are dropped before the source is checked.
        if (TextUtils.isEmpty(Uri.parse(event.media.url).getPath())) {
            // 判断单张图片原始地址是否为空
            return;
        }
        if ("feedback".equals(event.from)) {
            // A single picked image is wrapped in a one-item list and compressed with
            // uploadImmediately false, so it enters the grid as soon as its upload starts.
            UploadItem uploadImageBean = new UploadItem();
            uploadImageBean.originPath = Uri.parse(event.media.url).getPath();
            ArrayList<UploadItem> imgBeans = new ArrayList<>();
            imgBeans.add(uploadImageBean);
            compressImages(imgBeans, false);
        }
    }

    /**
     * 压缩图片
     *
     * @param uploadImages      使用UploadItem包装的原始图片，
     *                          compressPath已有值的会直接跳过压缩步骤
     * @param uploadImmediately 是否需要直接上传。该字段为true时表示发送反馈过程中，
     *                          需要先将图片上传；该字段为false时，表示用户点击添加图片触发的行为
     */
    public final void compressImages(List<UploadItem> uploadImages, boolean uploadImmediately) {
        // The map step runs on an I/O thread via ioToMain and skips images that already have a
        // compressPath, so a later submit reuses earlier compressed files. Each image is decoded
        // with a 2,000,000 size limit and written to a new dated cache jpg at quality 100 with
        // step 2000. Each compressed image starts its own upload on the main thread, and
        // AutoDispose ends the chain with the activity's lifecycle.
        Observable.fromIterable(uploadImages)
                .map(image -> {
                    String compressPath = image.compressPath;
                    if (TextUtils.isEmpty(compressPath)) {
                        long maxSize = 2000000L;
                        int quality = 100;
                        int step = 2000;
                        File file = ImageCompressor.compress(BitmapUtils.decodeSampledFile(image.originPath, maxSize),
                                Uri.fromFile(CacheFileUtils.createDatedCacheFile("jpg")).getPath(), quality, step);
                        compressPath = file.getPath();
                        image.compressPath = compressPath;
                    }
                    return image;
                })
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog("图片上传中..."))
                .as(AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(image -> {
                    uploadImage(image, uploadImmediately);
                }, throwable -> {
                    // A compression error ends this pass; the next submission starts it again.
                    hiddenLoadingDialog();
                    ToastHelper.showSafely(getString(R.string.debrief_error_image));
                    // Only a submit-time pass resets both counters, so the next submit rescans the
                    // grid from scratch.
                    if (uploadImmediately) {
                        uploadRound = 0;
                        uploadedCount = 0;
                    }
                });
    }

    /**
     * 开始上传前记录压缩后的路径并标记为上传中；用户添加的图片同时加入图片列表
     *
     * @param image        待上传图片
     * @param uploadedFile 压缩后的图片文件
     * @param oneShot      true: 提交反馈过程中上传；false: 用户添加图片触发的上传
     * @param disposable   本次上传的订阅
     */
    public void prepareUploadImage(UploadItem image,
                                     File uploadedFile,
                                     boolean oneShot,
                                     Disposable disposable) throws Exception {
        // Runs from doOnSubscribe, before the request is sent, so an image added by the user shows
        // in the grid as uploading and stays there with status 3 if the upload later fails, unless
        // the server code is 9.
        image.compressPath = uploadedFile.getPath();
        // 1: 上传中
        image.uploadStatus = 1;
        if (!oneShot) {
            // 用户添加的图片才需要加入列表
            uploadImageAdapter.addItem(image);
        }
    }

    /**
     * 上传单张图片
     * @param image   待上传图片
     * @param oneShot true: 提交反馈过程中上传；false: 用户添加图片触发的上传
     */
    public void uploadImage(UploadItem image, boolean oneShot) {
        // Sends the compressed file as a multipart form part named "file", with its file name
        // URL-encoded.
        File file = new File(image.compressPath);
        RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        String name = FileLoadUtil.urlEncode(file.getName());
        builder.addFormDataPart("file", name, requestFile);

        ApiHolder.getUploadApi()
                .uploadFeedBackImg(builder.build())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> prepareUploadImage(image, file, oneShot, disposable)).doFinally(() -> {})
                .as(AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(response -> {
                    // Code 0 means success and the data is kept as the image URL. Any other code
                    // goes to onUploadFailure with the server's code and message, and a thrown
                    // error is passed as code 0, which shows the network-error toast.
                    if (response.getCode() == 0) {
                        String msg = response.getData();
                        onUploadSuccess(image, msg, oneShot);
                    } else {
                        onUploadFailure(image, oneShot, response.getCode(), response.getMsg());
                    }
                }, throwable -> {
                    onUploadFailure(image, oneShot, 0, "");
                });
    }

    /**
     * Status 2 marks the image as done, so later submits leave it out of pendingImages. During a
     * submit each result adds one to uploadedCount; with 3 pending images where 2 succeed and 1
     * fails, the count reaches 3 and submitFeedback runs again. Since uploadRound is then above 0,
     * it skips the scan and posts with the 2 new URLs plus any from earlier uploads.
     */
    public void onUploadSuccess(UploadItem image, String msg, boolean oneShot) {
        image.url = msg;
        // 上传图片成功
        image.uploadStatus = 2;
        if (oneShot) {
            uploadedCount += 1;
            // 待上传的图片全部处理完，再去提交
            if (uploadedCount >= pendingImages.size()) {
                hiddenLoadingDialog();
                submitFeedback();
            }
        } else {
            hiddenLoadingDialog();
        }
    }

    /**
     * Failures count toward uploadedCount the same way as successes, so submission goes ahead
     * without the failed image.
     */
    public void onUploadFailure(UploadItem image, boolean oneShot, int code, String msg) {
        // 上传图片失败
        image.uploadStatus = 3;
        if (code == 0) {
            ToastHelper.showNetworkError();
        } else if (code == 9) {
            ToastHelper.showSafely(getString(R.string.debrief_error_image));
            // Code 9 also takes the image out of the grid.
            removeImage(image);
        } else {
            ToastHelper.showSafely(msg);
        }
        if (oneShot) {
            uploadedCount += 1;
            if (uploadedCount >= pendingImages.size()) {
                hiddenLoadingDialog();
                submitFeedback();
            }
        } else {
            hiddenLoadingDialog();
        }
    }

    /**
     * Finds the first grid item with the same compressPath and deletes it through onDel; if there
     * is no match, nothing changes. image.compressPath must be non-null.
     */
    public final void removeImage(UploadItem image) {
        List<UploadItem> data = uploadImageAdapter.getData();
        if (data != null) {
            int pos = -1;
            for (int index = 0; index < data.size(); index++) {
                UploadItem item = data.get(index);
                if (image.compressPath.equals(item.compressPath)) {
                    pos = index;
                    break;
                }
            }
            if (pos == -1) {
                return;
            }
            onDel(pos);
        }
    }

    /**
     * An UploadItem posted on the bus is removed from the grid by matching its compressPath.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewImageDel(UploadItem bean) {
        if (bean == null) {
            return;
        }
        removeImage(bean);
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns: a non-empty
     * description of at least 4 characters ("abc" is rejected), a chosen type, an email only if
     * one was typed, and then network connectivity. Only after these does the image phase start.
     */
    public final void submitFeedback() {
        String details = "";
        if (mEditContent.getText() != null) {
            details = mEditContent.getText().toString();
        }
        String userName = "";
        if (mEditName.getText() != null) {
            userName = mEditName.getText().toString();
        }
        String userEmail = "";
        if (mEditEmail.getText() != null) {
            userEmail = mEditEmail.getText().toString();
        }
        String category = "";
        if (selectedFeedbackType != null) {
            category = selectedFeedbackType.label;
        }
        // 检查描述不为空且不少于4个字符
        if (TextUtils.isEmpty(details)) {
            showToast("问题描述为必填项!");
            return;
        } else if (details.length() < 4) {
            showToast("问题描述需在4-200字之间!");
            return;
        }
        if (TextUtils.isEmpty(category)) {
            showToast("问题类型为必填项!");
            return;
        }
        // 邮箱格式不为空，才判断是否符合规范
        boolean emailError;
        if (TextUtils.isEmpty(userEmail)) {
            emailError = false;
        } else {
            emailError = userEmail == null || userEmail.length() <= 0 || !Pattern.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", userEmail);
        }
        if (emailError) {
            showToast("邮箱格式有误!");
            return;
        }
        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showNetworkError();
            return;
        }
        // 判断图片是否上传
        if (uploadRound == 0) {
            // 本次为首次执行
            pendingImages.clear();
            for (int index = 0; index < uploadImageAdapter.getData().size(); index++) {
                UploadItem item = uploadImageAdapter.getData().get(index);
                if (item.uploadStatus != 2) {
                    pendingImages.add(item);
                }
            }
            final boolean needUpload = pendingImages.size() > 0;
            if (needUpload) {
                // 开始上传
                uploadRound += 1;
                compressImages(pendingImages, true);
                return;
            }
        }
        FeedbackRequest feedbackRequest = new FeedbackRequest();
        feedbackRequest.advice_contents = details; // 详细描述
        feedbackRequest.advice_type = category; // 分类
        feedbackRequest.appellation = userName; // 称呼
        feedbackRequest.contact_info = userEmail; // 邮箱
        feedbackRequest.create_time = String.valueOf(TimeUtils.getNowMillis());
        feedbackRequest.uid = UserSession.getInstance().getUid();
        // Only images with a non-empty URL are sent, so images whose upload failed are left out.
        ArrayList<String> imageSet = new ArrayList<>();
        for (int i = 0; i < uploadImageAdapter.getData().size(); i++) {
            UploadItem imageBean = uploadImageAdapter.getData().get(i);
            if (imageBean != null && !TextUtils.isEmpty(imageBean.url)) {
                imageSet.add(imageBean.url);
            }
        }
        feedbackRequest.img = imageSet;
        feedbackRequest.current_version = String.valueOf(49);
        feedbackRequest.model_name = Build.MODEL;
        feedbackRequest.advice_version = "1.6.1";
        HashMap<String, Object> requestBodyBeanMap = new HashMap<>();
        // The request travels as a JSON string under "req", next to fixed "cmd" and "subcmd"
        // values.
        requestBodyBeanMap.put("req", GsonUtils.toJsonSafe(feedbackRequest));
        requestBodyBeanMap.put("cmd", "1700");
        requestBodyBeanMap.put("subcmd", "7");
        // The loading dialog shows on subscribe and hides on finish. Code 0 shows a toast and
        // leaves the screen; any other code shows the server message only if it is non-empty.
        ApiHolder.getUserApi().formUserFeedback(requestBodyBeanMap)
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(() -> hiddenLoadingDialog())
                .compose(RxSchedulers.ioToMain())
                .subscribe(response -> {
                    if (response.getCode() == 0) {
                        //反馈成功，跳回前页面
                        ToastHelper.showMessage(this, "提交成功");
                        onBackPressed();
                    } else {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            showToast(response.getMsg());
                        }
                    }
                }, this::onSubmitError);
    }

    /**
     * Every error from the submit call shows the same generic network toast.
     */
    public void onSubmitError(Throwable error) throws Exception {
        // 提交反馈请求错误
        ToastHelper.showMessage(this, "网络连接异常");
    }
}
