/*
 * Runs a feedback screen where the user picks a problem type, writes a description of up to 1000
 * characters, can add a contact and attach images, and then posts everything as one form request.
 * Each image is compressed on a computation thread and uploaded on its own as soon as it is
 * picked; its UploadItem carries the paths, the upload status and the returned URL. On the first
 * submit, any image not yet uploaded is sent again in an upload round, and each success or failure
 * increments finishedCount. When that count reaches the size of uploadList, submitFeedback runs
 * again, and because uploadRound is now nonzero it goes straight to sending the request. A grid of
 * chat groups lets the user copy a group number and open a dialog that launches the matching app.
 */
package com.zenritec.recite.ui.mine.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.mine.SoftObservableFrameLayout;
import com.zenritec.recite.ui.mine.adapter.ContentFeedbackAdapter;
import com.zenritec.recite.ui.mine.adapter.FeedbackUploadImageAdapter;
import com.zenritec.recite.ui.tabmain.adapter.FeedbackCommunicationGroupAdapter;
import com.zenritec.recite.ui.tabmain.bean.GroupItemBean;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.widget.dialog.common.CustomDialog;
import com.zenritec.recite.widget.indexbar.GridDividerItemDecoration;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.BitmapUtils;
import com.torlalin.enviornment.utils.CacheFileUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.KeyboardUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.ViewUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.api.ApiHolder;
import app.api.SignUtil;

import app.recite.model.FeedbackRequest;

import app.learn.model.PageSource;
import app.learn.model.UploadItem;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.uber.autodispose.AutoDispose;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.question.PlanWord;

import permission2.PermissionHelper;

import app.base2.ApiResponse;
import app.share.ShareUtils;
import app.analytics.TrackingHelper;
import events.MediaSelectedEvent;
import compress.ImageCompressor;
import io.reactivex.Observable;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.lifecycle.AutoDisposeUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import throttle.ClickThrottle;

/**
 * Acts as the image adapter's add, preview and delete listener, the permission callback and the
 * soft-keyboard listener, so all four flows report back into this activity.
 */
public class Feedback2Activity extends BaseActivity implements FeedbackUploadImageAdapter.OnImageOperateListener, PermissionHelper.PermissionListener , SoftObservableFrameLayout.SoftStatusListener {
    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(R.id.tv_submit)
    public TextView mSubmitTv; // 提交，完成
    @BindView(R.id.content_feedback_recycler)
    public RecyclerView mContentFeedbackRecycler; // 内容反馈
    @BindView(R.id.upload_img_recycler)
    public RecyclerView uploadImgRecycler; // 图片上传
    @BindView(R.id.tv_num)
    public TextView feedbackContentNum;
    /**
     * 问题分类
     */
    @BindView(R.id.tv_feedback_suggest)
    public TextView suggestTv;
    @BindView(R.id.iv_feedback_suggest)
    public ImageView suggestIv;
    @BindView(R.id.tv_feedback_function)
    public TextView functionTv;
    @BindView(R.id.iv_feedback_function)
    public ImageView functionIv;
    @BindView(R.id.tv_feedback_content)
    public TextView contentTv;
    @BindView(R.id.iv_feedback_content)
    public ImageView contentIv;
    @BindView(R.id.tv_feedback_other)
    public TextView otherTv;
    @BindView(R.id.iv_feedback_other)
    public ImageView otherIv;
    @BindView(R.id.edit_feedback_content)
    public EditText feedbackContentEt;
    @BindView(R.id.et_contact)
    public EditText contactEt;
    @BindView(R.id.group_recycler)
    public RecyclerView groupRecycler;
    @BindView(R.id.root_soft_layout)
    public SoftObservableFrameLayout rootSoftLayout;
    @BindView(R.id.ll_scope_layout)
    public LinearLayout scopeLayout;
    @BindView(R.id.ll_operate)
    public LinearLayout operateLayout;
    @BindView(R.id.tv_word)
    public TextView wordTv; // 查词内容
    @BindView(R.id.tv_word_title)
    public TextView wordTitleTv; // 查词标题
    /**
     * Created in initView; the selected chips are read at submit only when the type is word error.
     */
    public ContentFeedbackAdapter contentAdapter;
    /**
     * Created in initView and filled in initData, so initData depends on initView having run
     * first.
     */
    public FeedbackCommunicationGroupAdapter groupAdapter;
    public FeedbackUploadImageAdapter uploadImageAdapter;
    /**
     * 记录用户查词时的查词信息
     */
    public PlanWord wordInfo;
    // 反馈来源页面
    @PageSource
    public int errorPosition;
    /**
     * 等待上传的图片列表
     */
    public List<UploadItem> uploadList = new ArrayList<>();
    /**
     * Incremented once per finished upload in a resubmit round, on success and on failure alike.
     */
    public volatile int finishedCount = 0;

    /**
     * 内容最大字符数目
     */
    public int maxContentLength = 1000;
    public FlexboxLayoutManager flexboxLayoutManager;
    /**
     * 反馈问题类型，默认为建议
     */
    public int feedbackType = FeedbackType.TYPE_SUGGEST;
    /**
     * 上传轮次
     */
    public int uploadRound;
    /**
     * Keeps the last built group dialog so dismissDialog can close it.
     */
    public CustomDialog dialog;
    public PermissionHelper permissionHelper;

    /**
     * 选图上传原图最大值
     */
    public static long MAX_FILE_SIZE = 2000_000;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_feedback2;
    }

    @Override
    public void initData() {
        permissionHelper = new PermissionHelper(this);
        updateWordView();
        selectFeedbackType(feedbackType);
        groupAdapter.setData(ShareUtils.getGroupItems());
        groupAdapter.setOnRVItemClickListener(this::onGroupItemClick);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Submit starts dimmed and unclickable; the text watcher is the only shown code that
        // enables it.
        mSubmitTv.setAlpha(0.3f);
        mSubmitTv.setClickable(false);
        // Content chips flow left to right and wrap onto new rows instead of using a fixed column
        // count.
        flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mContentFeedbackRecycler.setLayoutManager(flexboxLayoutManager);
        mContentFeedbackRecycler.addItemDecoration(getFlexboxItemDecoration());
        contentAdapter = new ContentFeedbackAdapter();
        mContentFeedbackRecycler.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter keeps the selection; getSelectedIds collects it at submit time.
                contentAdapter.selectPosition(position);
            }
        });
        // Attached images are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        uploadImgRecycler.setLayoutManager(gridLayoutManager);
        uploadImageAdapter = new FeedbackUploadImageAdapter(this, this);
        uploadImgRecycler.setAdapter(uploadImageAdapter);
        GridLayoutManager groupGridLayoutManager = new GridLayoutManager(this, 2);
        groupRecycler.setLayoutManager(groupGridLayoutManager);
        groupRecycler.addItemDecoration(new GridDividerItemDecoration(ScreenUtils2.dp2px(20), 0));
        groupAdapter = new FeedbackCommunicationGroupAdapter(groupRecycler);
        groupRecycler.setAdapter(groupAdapter);
        // Keyboard show and hide events reach onSoftShow and onSoftHide; the global listener is
        // removed again in onDestroy.
        rootSoftLayout.setSoftStatusListener(this);
        rootSoftLayout.setGlobalListener(this);
        rootSoftLayout.setIncludeEditText(feedbackContentEt);
        feedbackContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Decisions use the trimmed text, so whitespace-only input such as three spaces
                // gives length 0, keeps submit disabled and brings back the suggested word.
                if (!TextUtils.isEmpty(s)) {
                    String content = s.toString().trim();
                    int contentLength = content.length();
                    if (contentLength > 0) {
                        ViewUtils.setGone(wordTv, wordTitleTv);
                        mSubmitTv.setAlpha(1f);
                        mSubmitTv.setClickable(true);
                    } else {
                        updateWordView();
                        mSubmitTv.setAlpha(0.3f);
                        mSubmitTv.setClickable(false);
                    }
                    // Example: pasting 1005 characters trims and cuts to the first 1000, and
                    // setText fires this watcher again with 1000, which passes. Because the cut
                    // works on trimmed text, outer whitespace is dropped too.
                    if (contentLength > maxContentLength) {
                        String newText = content.toString().substring(0, maxContentLength);
                        feedbackContentEt.setText(newText);
                        feedbackContentEt.setSelection(newText.length());
                        content = newText;
                    }
                    // Shows used and maximum length, for example 12/1000.
                    feedbackContentNum.setText(content.length() +"/"+ maxContentLength);
                } else {
                    // With no text, only the maximum is shown.
                    feedbackContentNum.setText("" + maxContentLength);
                    updateWordView();
                    mSubmitTv.setAlpha(0.3f);
                    mSubmitTv.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Once the text has more lines than its max, the parent is told not to intercept touches,
        // so a drag scrolls inside the field; this is released on ACTION_UP. Returning false lets
        // the EditText still handle the event.
        feedbackContentEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.edit_feedback_content && isOverflowing(feedbackContentEt)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Dispatches every bound click by view id; the four type buttons also log a tracking event
     * after restyling.
     */
    @OnClick({R.id.iv_back, R.id.tv_feedback_suggest,R.id.tv_feedback_function,R.id.tv_feedback_content,R.id.tv_feedback_other,R.id.tv_submit,
            R.id.tv_word,R.id.clear_container,R.id.rl_content_layout,R.id.root_soft_layout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideKeyboard(this);
                onBackPressed();
                break;
            case R.id.tv_feedback_suggest:
                selectFeedbackType(FeedbackType.TYPE_SUGGEST);
                TrackingHelper.uploadEvent3("feedback_question_type_suggest_click");
                break;
            case R.id.tv_feedback_function:
                selectFeedbackType(FeedbackType.TYPE_FUNCTION);
                TrackingHelper.uploadEvent3("feedback_question_type_function_error_click");
                break;
            case R.id.tv_feedback_content:
                selectFeedbackType(FeedbackType.TYPE_WORD_ERROR);
                TrackingHelper.uploadEvent3("feedback_question_type_word_error_click");
                break;
            case R.id.tv_feedback_other:
                selectFeedbackType(FeedbackType.TYPE_OTHER);
                TrackingHelper.uploadEvent3("feedback_question_type_other_click");
                break;
            case R.id.tv_submit:
                KeyboardUtils.hideKeyboard(this);
                submitFeedback();
                TrackingHelper.uploadEvent3("feedback_submit_click");
                break;
            // Copies the suggested word into the description with the cursor at the end; the text
            // watcher then hides the suggestion and enables submit.
            case R.id.tv_word:
                feedbackContentEt.setText(wordTv.getText());
                feedbackContentEt.setSelection(wordTv.getText().length());
                break;
            case R.id.clear_container:
                feedbackContentEt.setText("");
                break;
            // Taps on the content area or the root only close the keyboard.
            case R.id.rl_content_layout:
            case R.id.root_soft_layout:
                KeyboardUtils.hideKeyboard(this);
                break;
        }
    }

    @Override
    public void onAdd() {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        permissionHelper.setListener(this);
        permissionHelper.requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onReview(int position) {
        List<UploadItem> data = uploadImageAdapter.getData();
        if (data != null) {
            ImagePreviewActivity.start(this, data.get(position));
        }
    }

    @Override
    public void onDel(int position) {
        List<UploadItem> data = uploadImageAdapter.getData();
        if (data != null) {
            data.remove(position);
            uploadImageAdapter.notifyItemRemoved(position);
            uploadImageAdapter.notifyItemRangeChanged(position, uploadImageAdapter.getItemCount());
        }
    }

    @Override
    public void onGranted(List<String> permissions) {
        if (CollectionUtils.isEmpty(permissions)) {
            return;
        }
        boolean hasStoragePermission = CollectionUtils.anyMatch(permissions, permission -> isStoragePermission(permission));
        if (!hasStoragePermission) {
            return;
        }
        Intent intent = new Intent(this, MediaPickerActivity.class);
        intent.putExtra(MediaPickerActivity.fromKey, FEEDBACK_SOURCE);
        startActivity(intent);
    }

    @Override
    public void onDenied() {

    }

    @Override
    public void onCancel() {

    }

    /**
     * Compares the current line count with the view's max lines; the touch listener uses this to
     * decide scroll handling.
     */
    public final boolean isOverflowing(EditText text) {
        int lineHeight = text.getLineCount();
        return lineHeight > text.getMaxLines();
    }

    /**
     * Shows wordInfo's word with its title, or hides both when there is no word.
     */
    public final void updateWordView() {
        if (wordInfo == null) {
            ViewUtils.setGone(wordTv, wordTitleTv);
        } else {
            ViewUtils.setVisible(wordTv, wordTitleTv);
            wordTv.setText(wordInfo.getWord());
        }
    }

    /**
     * Code 0 counts as success and closes the screen; any other code shows the server message only
     * when it is non-empty.
     */
    private void onSubmitResult(ApiResponse response) throws Exception {
        if (response.getCode() == 0) {
            ToastHelper.showSafely("提交成功啦，感谢有你");
            onBackPressed();
        } else if (!TextUtils.isEmpty(response.getMsg())) {
            showToast(response.getMsg());
        }
    }

    /**
     * Draws the divider drawable between the flexbox content chips.
     */
    public final FlexboxItemDecoration getFlexboxItemDecoration() {
        FlexboxItemDecoration itemDecoration = new FlexboxItemDecoration(this);
        itemDecoration.setDrawable(getDrawable(R.drawable.flexbox_item_decoration));
        return itemDecoration;
    }

    /**
     * Used as the doFinally action in uploadImage.
     */
    private static void noop() throws Exception {

    }

    /**
     * Integer codes for the problem types; the chosen value is sent as a string in advice_type.
     * selectFeedbackType has a view only for the first four.
     */
    public @interface FeedbackType {
        /**
         * 建议
         */
        int TYPE_SUGGEST = 1;
        /**
         * 功能错误
         */
        int TYPE_FUNCTION = 2;
        /**
         * 内容错误
         */
        int TYPE_WORD_ERROR = 3;
        /**
         * 其他
         */
        int TYPE_OTHER = 4;
        int TYPE_RESERVED = 5;
    }

    /**
     * Styles each of the four type buttons as selected or normal, and shows the content chips only
     * for word error. A value outside 1 to 4, such as TYPE_RESERVED, leaves all four in the normal
     * style.
     */
    public final void selectFeedbackType(@FeedbackType int feedbackType) {
        this.feedbackType = feedbackType;
        if (feedbackType == FeedbackType.TYPE_SUGGEST) {
            suggestTv.setBackgroundResource(R.drawable.bg_feedback_type_selected);
            suggestTv.setTextColor(this.getResources().getColor(R.color.color_10CB7D));
            suggestIv.setVisibility(View.VISIBLE);
        } else {
            suggestTv.setBackgroundResource(R.drawable.bg_feedback_type_normal);
            suggestTv.setTextColor(this.getResources().getColor(R.color.color_808090));
            suggestIv.setVisibility(View.INVISIBLE);
        }
        if (feedbackType == FeedbackType.TYPE_FUNCTION) {
            functionTv.setBackgroundResource(R.drawable.bg_feedback_type_selected);
            functionTv.setTextColor(this.getResources().getColor(R.color.color_10CB7D));
            functionIv.setVisibility(View.VISIBLE);
        } else {
            functionTv.setBackgroundResource(R.drawable.bg_feedback_type_normal);
            functionTv.setTextColor(this.getResources().getColor(R.color.color_808090));
            functionIv.setVisibility(View.INVISIBLE);
        }
        if (feedbackType == FeedbackType.TYPE_WORD_ERROR) {
            contentTv.setBackgroundResource(R.drawable.bg_feedback_type_selected);
            contentTv.setTextColor(this.getResources().getColor(R.color.color_10CB7D));
            contentIv.setVisibility(View.VISIBLE);
            scopeLayout.setVisibility(View.VISIBLE);
        } else {
            contentTv.setBackgroundResource(R.drawable.bg_feedback_type_normal);
            contentTv.setTextColor(this.getResources().getColor(R.color.color_808090));
            contentIv.setVisibility(View.INVISIBLE);
            scopeLayout.setVisibility(View.GONE);
        }
        if (feedbackType == FeedbackType.TYPE_OTHER) {
            otherTv.setBackgroundResource(R.drawable.bg_feedback_type_selected);
            otherTv.setTextColor(this.getResources().getColor(R.color.color_10CB7D));
            otherIv.setVisibility(View.VISIBLE);
        } else {
            otherTv.setBackgroundResource(R.drawable.bg_feedback_type_normal);
            otherTv.setTextColor(this.getResources().getColor(R.color.color_808090));
            otherIv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds the copy-group dialog from string resources by group type, with the group number
     * formatted into its text.
     */
    public final void showGroupDialog(GroupItemBean groupItemBean) {
        String title = null;
        String content = null;
        String groupNum = null;
        String action = null;
        // 1：微信群，2：QQ群
        if (groupItemBean.type == 1) {
            title = getString(R.string.feedback_title_copy_wechat);
            content = getString(R.string.feedback_dialog_content);
            groupNum = String.format(getString(R.string.wechat_num2), groupItemBean.groupNum);
            action = getString(R.string.open_wechat);
        } else if (groupItemBean.type == 2) {
            title = getString(R.string.feedback_title_copy_qq);
            content = getString(R.string.feedback_dialog_content);
            groupNum = String.format(getString(R.string.qq_num2), groupItemBean.groupNum);
            action = getString(R.string.open_qq);
        }
        View customView = LayoutInflater.from(this).inflate(R.layout.layout_communication_group_num, null);
        TextView groupNumTv = customView.findViewById(R.id.tv_group_num);
        TextView contentTv = customView.findViewById(R.id.tv_content);
        groupNumTv.setText(groupNum);
        contentTv.setText(content);
        // Cancelling only dismisses the dialog, while the positive button opens the chat app for
        // this group.
        dialog = new CustomDialog.CustomDialogBuilder()
                .setTitle(title)
                .setCustomView(customView)
                .setPositiveText(action)
                .setOnNegative(this::dismissDialog)
                .setOnPositive(() -> joinGroupFromDialog(groupItemBean))
                .build();
        dialog.show(getSupportFragmentManager());
    }

    private void dismissDialog() {
        dialog.dismissSelf();
    }

    private void joinGroupFromDialog(GroupItemBean groupItemBean) {
        joinGroup(groupItemBean.type, groupItemBean.groupNum);
    }

    /**
     * For WeChat only the app is opened, while for QQ the group number is also passed to
     * ShareUtils.
     */
    public final void joinGroup(int groupType, String groupNum) {
        if (groupType == 1) {
            ShareUtils.openWeChat(this);
        } else if (groupType == 2) {
            ShareUtils.openQqChat(this, groupNum, true);
        }
    }

    /**
     * Checks run in order: a description is required, a contact may be empty but not longer than
     * 50 characters, then pending images are uploaded before anything is sent.
     */
    public final void submitFeedback() {
        String content = "";
        if (feedbackContentEt.getText() != null) {
            content = feedbackContentEt.getText().toString();
        }
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showSafely("问题描述为必填项!");
            return;
        }
        String contact = "";
        if (contactEt.getText() != null) {
            contact = contactEt.getText().toString();
        }
        if (!TextUtils.isEmpty(contact)) {
            // Exactly 50 characters is accepted; 51 is rejected.
            if (contact.length() > 50) {
                ToastHelper.showSafely("联系方式不能超过50个字符");
                return;
            }
        }
        // 首次提交时先上传尚未上传成功的图片，上传结束后再提交
        if (uploadRound == 0 && collectPendingImages()) {
            nextUploadRound();
            return;
        }
        FeedbackRequest request = new FeedbackRequest();
        request.advice_contents = content;
        request.advice_type = String.valueOf(feedbackType);
        request.appellation = "";
        request.contact_info = contact;
        request.create_time = String.valueOf(TimeUtils.getNowMillis());
        request.uid = UserSession.getInstance().getUuid();
        // Holds only URLs of images that uploaded successfully; failed ones are left out.
        request.img = getUploadedUrls();
        request.current_version = String.valueOf(295);
        request.model_name = Build.MODEL;
        request.advice_version = "3.24.1";
        // Chip ids are attached only for word-error reports.
        if (feedbackType == FeedbackType.TYPE_WORD_ERROR) {
            if (contentAdapter != null) {
                request.error_id = contentAdapter.getSelectedIds();
            }
        }
        if (wordInfo != null) {
            request.error_word = wordInfo.getWord();
            request.error_belong_id = wordInfo.getBelong_id();
            request.error_belong_type = wordInfo.getBelong_type();
        }
        request.error_position = errorPosition;
        // The whole request goes as one JSON string under req, next to the command fields.
        Map<String, Object> data = new HashMap<>();
        data.put("req", GsonUtils.toJsonSafe(request));
        data.put("cmd", "1700");
        data.put("", "7");
        // The loading dialog shows on subscribe and hides in doFinally; the call is bound to the
        // activity lifecycle, and any error only shows a network error toast.
        ApiHolder.getUserApi()
                .formUserFeedback(data)
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(this::hiddenLoadingDialog)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::onSubmitResult, error -> ToastHelper.showNetworkError());
    }

    /**
     * The counter is raised before uploading, so the submitFeedback fired after the last upload
     * finishes skips the pending-image branch and sends the request.
     */
    public final void nextUploadRound() {
        uploadRound++;
        compressAndUpload(uploadList, true);
    }

    /**
     * Walks the adapter in display order and keeps only non-empty URLs, so failed or still-running
     * uploads add nothing.
     */
    public final List<String> getUploadedUrls() {
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < uploadImageAdapter.getData().size(); i++) {
            UploadItem bean = uploadImageAdapter.getData().get(i);
            if (bean != null && !TextUtils.isEmpty(bean.url)) {
                urls.add(bean.url);
            }
        }
        return urls;
    }

    /**
     * Clears and refills uploadList with every item whose status is not 2, which includes new,
     * in-progress and failed ones; returns whether any were found.
     */
    public final boolean collectPendingImages() {
        uploadList.clear();
        for (int i = 0; i < uploadImageAdapter.getData().size(); i++) {
            UploadItem bean = uploadImageAdapter.getData().get(i);
            // 2：上传成功
            if (bean.uploadStatus != 2) {
                uploadList.add(bean);
            }
        }
        if (uploadList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows the loading dialog with an empty message when a compress-and-upload stream is
     * subscribed.
     */
    private void showEmptyLoading(Disposable disposable) throws Exception {
        showLoadingDialog("");
    }

    /**
     * An item that already has a compressed path is returned as is, so a retry reuses the earlier
     * file. Otherwise the sampled bitmap is written to a new dated jpg cache file, whose path is
     * stored on the item.
     */
    public static UploadItem compressImage(UploadItem uploadItem) throws Exception {
        if (!TextUtils.isEmpty(uploadItem.compressPath)) {
            return uploadItem;
        }
        uploadItem.compressPath = ImageCompressor.compress(
                BitmapUtils.decodeSampledFile(uploadItem.originPath, MAX_FILE_SIZE),
                Uri.fromFile(CacheFileUtils.createDatedCacheFile("jpg")).getPath(), 100, 2000).getPath();
        return uploadItem;
    }

    /**
     * Compression runs off the main thread, and each compressed item reaches uploadImage on the
     * main thread. An error ends the stream and hides the loading dialog, so later items in the
     * list are not processed.
     */
    public final void compressAndUpload(List<UploadItem> uploadList, boolean again) {
        Observable.fromIterable(uploadList)
                .map(Feedback2Activity::compressImage)
                .compose(RxSchedulers.computeToMain())
                .doOnSubscribe(this::showEmptyLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(uploadItem -> uploadImage(uploadItem, again), error -> hiddenLoadingDialog());
    }

    /**
     * Sends the compressed file as a multipart part named file, with its name encoded by SignUtil.
     * On subscribe, the item is marked as uploading and, outside a resubmit round, added to the
     * grid.
     */
    public void uploadImage(UploadItem uploadImageBean, boolean again) {
        File compressed = new File(uploadImageBean.compressPath);
        MediaType mediaType = MultipartBody.FORM;
        RequestBody requestBody = RequestBody.create(mediaType, compressed);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(mediaType);
        builder.addFormDataPart("file", SignUtil.encode(compressed.getName()), requestBody);
        ApiHolder.getUploadApi().uploadFeedBackImg(builder.build())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> onUploadStart(uploadImageBean, compressed, again, disposable))
                .doFinally(Feedback2Activity::noop)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(response -> onUploadResult(uploadImageBean, again, response),
                        error -> onUploadError(uploadImageBean, again, error));
    }

    private void onUploadStart(UploadItem uploadItem, File compressed, boolean again, Disposable disposable) throws Exception {
        onCompressed(uploadItem, compressed.getPath(), again);
    }

    private void onUploadError(UploadItem uploadItem, boolean again, Throwable error) throws Exception {
        onUploadFailure(uploadItem, again, 0, "");
    }

    /**
     * Code 0 means the response data is the image URL as a String; any other code goes to the
     * failure path with the server's code and message.
     */
    private void onUploadResult(UploadItem uploadItem, boolean again, ApiResponse response) throws Exception {
        if (response.getCode() == 0) {
            onUploadSuccess(uploadItem, (String) response.getData(), again);
        } else {
            onUploadFailure(uploadItem, again, response.getCode(), response.getMsg());
        }
    }

    /**
     * A new image appears in the grid only once its upload starts; items in a resubmit round are
     * already there, so they are not added twice.
     */
    public void onCompressed(UploadItem uploadItem, String filePath, boolean again) {
        uploadItem.compressPath = filePath;
        // 1：上传中
        uploadItem.uploadStatus = 1;
        if (!again) {
            uploadImageAdapter.addItem(uploadItem);
        }
    }

    /**
     * In a resubmit round, each success counts toward the total. Example: with 3 pending images,
     * the third completion makes 3 >= 3, which hides loading and calls submitFeedback again.
     * Outside a round, it only hides loading.
     */
    public void onUploadSuccess(UploadItem uploadItem, String remoteUrl, boolean again) {
        uploadItem.url = remoteUrl;
        uploadItem.uploadStatus = 2;
        if (again) {
            finishedCount++;
            if (finishedCount >= uploadList.size()) {
                hiddenLoadingDialog();
                submitFeedback();
            }
        } else {
            hiddenLoadingDialog();
        }
    }

    /**
     * Code 0 comes from onUploadError as a network failure; code 9 also removes the image from the
     * grid. A failure counts toward the round's total just like a success, so the request is still
     * sent, just without that image's URL.
     */
    public void onUploadFailure(UploadItem uploadItem, boolean again, int code, String reason) {
        // 3：上传失败
        uploadItem.uploadStatus = 3;
        if (code == 0) {
            ToastHelper.showNetworkErrorRetry();
        } else if (code == 9) {
            ToastHelper.showSafely(getString(R.string.illegal_picture));
            removeImage(uploadItem);
        } else {
            ToastHelper.showSafely(reason);
        }
        if (again) {
            finishedCount++;
            if (finishedCount >= uploadList.size()) {
                hiddenLoadingDialog();
                submitFeedback();
            }
        } else {
            hiddenLoadingDialog();
        }
    }

    /**
     * Finds the item by compressPath rather than by identity, then deletes it through onDel so the
     * adapter is notified; nothing happens if no item matches.
     */
    public final void removeImage(UploadItem delImage) {
        List<UploadItem> data = uploadImageAdapter.getData();
        if (data != null) {
            int pos = -1;
            for (int i = 0; i < data.size(); i++) {
                UploadItem other = data.get(i);
                if (delImage.compressPath.equals(other.compressPath)) {
                    pos = i;
                    break;
                }
            }
            if (pos == -1) {
                return;
            }
            onDel(pos);
        }
    }

    private void onGroupItemClick(ViewGroup viewGroup, View view, int pos) {
        copyGroupNum(pos);
    }

    /**
     * Copies the group number to the clipboard before showing the dialog; if either step throws, a
     * failure toast for that group type is shown instead.
     */
    public final void copyGroupNum(int pos) {
        GroupItemBean groupItemBean = groupAdapter.getData().get(pos);
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", groupItemBean.groupNum));
            showGroupDialog(groupItemBean);
        } catch (Exception e) {
            if (groupItemBean.type == 1) {
                ToastHelper.showSafely(getString(R.string.copy_wechat_num_failure));
            } else if (groupItemBean.type == 2) {
                ToastHelper.showSafely(getString(R.string.copy_qq_num_failure));
            }
        }
    }

    /**
     * Matches only READ_EXTERNAL_STORAGE exactly; onGranted uses it to look for the storage grant.
     */
    public static Boolean isStoragePermission(String permission) throws Exception {
        return TextUtils.equals(Manifest.permission.READ_EXTERNAL_STORAGE, permission);
    }

    @Override
    public void onSoftShow(View view) {
        if (view.getId() == R.id.edit_feedback_content) {
            operateLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSoftHide(View view) {
        if (view.getId() == R.id.edit_feedback_content) {
            operateLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseImage(MediaSelectedEvent event) {
        if (event == null || TextUtils.isEmpty(Uri.parse(event.media.url).getPath())
                || !FEEDBACK_SOURCE.equals(event.from)) {
            return;
        }
        UploadItem uploadItem = new UploadItem();
        uploadItem.originPath = Uri.parse(event.media.url).getPath();
        List<UploadItem> uploadItemList = new ArrayList<>();
        uploadItemList.add(uploadItem);
        compressAndUpload(uploadItemList, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rootSoftLayout != null) {
            rootSoftLayout.removeGlobalListener(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewImageDel(UploadItem delImage) {
        if (delImage == null) {
            return;
        }
        removeImage(delImage);
    }

    // the picker's feedback channel (MediaPickerActivity: picture checked, previewed, handed back as MediaSelectedEvent);
    // under "feedback" the picker took the picture to its avatar crop and upload
    public static final String FEEDBACK_SOURCE = "feed_back";
}
