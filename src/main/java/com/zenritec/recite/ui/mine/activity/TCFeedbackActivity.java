/*
 * Shows the support FAQ/feedback web page and posts the user's context to it. initData reads the
 * word and source page from the intent, then looks up the active study plan's word book off the
 * main thread. On either a result or an error it calls buildUserInfoContent, which forms a
 * URL-encoded form body (nickname, avatar, openid, client and OS details, and a JSON customInfo
 * built from FeedbackParams); submitFeedback then posts that body to faqUrl. initView sets up the
 * web view, its load and error status handling, and the back/forward buttons. File picks requested
 * by the page go through FeedbackChromeClient, which stores a callback and opens the image picker;
 * onActivityResult hands the picked Uri(s) back through that callback and clears it.
 */
package com.zenritec.recite.ui.mine.activity;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.soundread.BridgeWebUtil;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.webview.bridge.ObservableBridgeWebView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.recite.model.Role;

import app.learn.model.IdentityOption;
import app.learn.model.PageSource;

import java.util.Optional;

import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.question.PlanWord;

import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;

import com.zenritec.recite.base.rx.RxSchedulers;
import app.lifecycle.AutoDisposeUtils;

import permission2.PermissionHelper;
import throttle.ClickThrottle;

/**
 * 腾讯问题反馈
 */
public class TCFeedbackActivity extends BaseActivity implements PermissionHelper.PermissionListener {

    /**
     * The FAQ address is built once, when the class is initialised, as base + "product/" +
     * productId + "/faqs-more", so the system property takes effect only if it is set before this
     * class is first used.
     */
    public static final String productId = "YOUR_PRODUCT_ID";
    // 产品FAQ页面; the page host setting (recite.dataUrl) replaces the support site's host
    public static final String faqUrl = System.getProperty(LearnApp.DATA_URL_PROPERTY, "https://support.qq.com/")
            + "product/" + productId + "/faqs-more";

    /**
     * These view fields are filled by TCFeedbackActivity_ViewBinding when the layout is bound, and
     * set back to null by its unbind.
     */
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.web_view)
    public ObservableBridgeWebView mObservableBridgeWebView;
    @BindView(R.id.iv_page_back)
    public ImageView pageBackIv;
    @BindView(R.id.iv_page_forward)
    public ImageView pageForwardIv;
    @BindView(R.id.status_view)
    public StatusLayout statusLayout;


    /**
     * Only onError assigns this, setting it to 1. Once set, onPageFinished2 stops hiding the
     * status layout and loading dialog, so the error view stays even if a later page loads.
     */
    public int loadState;// 页面加载状态：1-加载失败

    /**
     * Form body for the POST; it is null until buildUserInfoContent runs, and submitFeedback needs
     * it set.
     */
    public String postContent;
    public PlanWord feedbackWord;
    /**
     * Page the feedback was opened from, read from the "feedback_source" extra (0 when absent) and
     * turned into a label by getSourcePageName.
     */
    @PageSource
    public int feedbackSource;
    /**
     * Filled by initUserIdentities; it must exist before getUserIdentityName loops over it.
     */
    public List<IdentityOption> userIdentities;

    /**
     * The same code launches the picker and recognises its result in onActivityResult and
     * handleFileChooserResult.
     */
    public static final int fileChooserRequestCode = 12; // 请求码

    /**
     * Builds postContent in two passes: first nickname, avatar (a default image when the session
     * has none) and openid, then client version, OS, OS version, network type and customInfo, the
     * JSON form of a FeedbackParams. Every value goes through encodeParam, so the result is a
     * URL-encoded form string. wordBookOverview may be null, as the error path in initData passes;
     * the three book fields then stay null.
     */
    public final void buildUserInfoContent(WordBookOverview wordBookOverview) {
        String userId = UserSession.getInstance().getUuid();
        String userNick = UserSession.getInstance().getNickName();
        String avatar = UserSession.getInstance().getAvatar();
        avatar = TextUtils.isEmpty(avatar) ? "https://cdn.example/user/avatar/default-avatar.png" : avatar;
        StringBuilder params = new StringBuilder();
        params.append("nickname=").append(encodeParam(userNick))
                .append("&avatar=").append(encodeParam(avatar));
        params.append("&openid=").append(encodeParam(userId));
        postContent = params.toString();
        // 客户端版本号
        String clientVersion = "3.24.1";
        // 操作系统
        String os = "android";
        // 操作系统版本号
        String osVersion = Build.VERSION.RELEASE;
        // The network type is sent as the name of its enum constant.
        String netType = NetworkUtils2.getNetworkType().name();
        //手机型号
        FeedbackParams feedbackParams = new FeedbackParams();
        feedbackParams.phoneModel = Build.MODEL;
        feedbackParams.sourcePage = getSourcePageName();
        // A word is only sent when the caller passed a feedback_word extra.
        if (feedbackWord != null) {
            feedbackParams.word = feedbackWord.getWord();
        }
        feedbackParams.userId = UserSession.getInstance().getUuid();
        feedbackParams.userIdentity = getUserIdentityName();
        feedbackParams.versionCode = String.valueOf(295);
        feedbackParams.BookName = wordBookOverview == null ? null : wordBookOverview.getBookName();
        feedbackParams.BookName_level_one = wordBookOverview == null ? null : wordBookOverview.getMenu1();
        feedbackParams.BookName_level_two = wordBookOverview == null ? null : wordBookOverview.getMenu2();
        // True only when the learn mode setting equals 1.
        feedbackParams.liveVideoStatus = ReciteSettings.getInstance().getLearnMode() == 1;
        Role role = UserRightProvider.getInstance().findVipRole();
        // Lifetime members get the lifetime label. Other roles get a date range only when both
        // start and end are positive. With no role, or with missing times, VIPType stays null.
        if (role != null) {
            // 生命周期：1终身会员
            if (role.getLifeTime() == 1) {
                feedbackParams.VIPType = "终身会员";
            } else {
                if (role.getStartTime() > 0 && role.getEndTime() > 0) {
                    feedbackParams.VIPType = "会员 " + TimeUtils.formatDotDate(role.getStartTime()) + "-" + TimeUtils.formatDotDate(role.getEndTime());
                }
            }
        }
        // Register time is kept as a string holding a long. If it is missing or not a number,
        // parseLong throws and RegisterTime is left null instead of failing the whole build.
        try {
            feedbackParams.RegisterTime = TimeUtils.formatChineseDate(Long.parseLong(UserSession.getInstance().getRegisterTime()));
        } catch (Exception e) {

        }
        String customInfo = GsonUtils.toJson2(feedbackParams, false);
        params.append("&clientVersion=").append(encodeParam(clientVersion))
                .append("&os=").append(encodeParam(os))
                .append("&osVersion=").append(encodeParam(osVersion));
        params.append("&netType=").append(encodeParam(netType))
                .append("&customInfo=").append(encodeParam(customInfo));
        // Final body has the shape
        // nickname=…&avatar=…&openid=…&clientVersion=…&os=android&osVersion=…&netType=…&customInfo=…,
        // with each value encoded.
        postContent = params.toString();
    }

    /**
     * String.valueOf turns null into the text "null", so a missing value is sent as "null" rather
     * than dropped. For example, "a b" becomes "a+b" and "&" becomes "%26", so values cannot break
     * the & and = separators. Java requires UTF-8 support, so the fallback return is not expected
     * to run.
     */
    private static String encodeParam(String value) {
        String text = String.valueOf(value);
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * Extra context that GsonUtils.toJson2 turns into JSON, sent as the single customInfo
     * parameter; fields left unset stay null.
     */
    public class FeedbackParams implements Serializable {
        public String phoneModel; // 手机型号
        public String versionCode; // 版本号
        public String sourcePage; // 页面来源
        public String word; // 单词
        public String userId; // 用户ID
        public String userIdentity; // 用户身份
        public String BookName; // 词书名称
        public String BookName_level_one; // 一级分类
        public String BookName_level_two; // 二级分类
        public boolean liveVideoStatus; // 直播状态 true，false
        public String VIPType; // 会员信息
        public String RegisterTime; // 注册时间
    }

    /**
     * Maps identity codes to display names; the codes are not in list order (4 comes first, 1
     * fourth). This must run before getUserIdentityName, which is why initData calls it first.
     */
    public final void initUserIdentities() {
        userIdentities = new ArrayList<>();
        userIdentities.add(new IdentityOption(4, "小学生"));
        userIdentities.add(new IdentityOption(3, "初中生"));
        userIdentities.add(new IdentityOption(2, "高中生"));
        userIdentities.add(new IdentityOption(1, "大学生及以上"));
        userIdentities.add(new IdentityOption(5, "上班族"));
        userIdentities.add(new IdentityOption(6, "家长"));
    }

    /**
     * Linear search of userIdentities for the session's identity code. The first match wins, and
     * an unknown code gives an empty string; for example, code 5 yields "上班族".
     */
    public final String getUserIdentityName() {
        String name = "";
        int identityId = UserSession.getInstance().getIdentityCode();
        for (IdentityOption option : userIdentities) {
            if (option.identityId == identityId) {
                name = option.identityName;
                break;
            }
        }
        return name;
    }

    /**
     * Relies on buildUserInfoContent having run, since postContent is read here. The body is
     * already URL-encoded ASCII, so the default charset used by getBytes does not change it. The
     * dialog is hidden again in onPageFinished2 or onError.
     */
    public final void submitFeedback() {
        // 加载页面loading框
        showLoadingDialog();
        mObservableBridgeWebView.postUrl(faqUrl, postContent.getBytes());
    }

    /**
     * 处理文件上传回调的结果
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Only answers the picker request, and only when a multi-Uri callback is waiting.
        if (requestCode == fileChooserRequestCode && filePathCallback != null) {
            Uri[] results = null;
            // On cancel or missing data, results stay null, and null is still delivered so the
            // pending request gets an answer.
            if (resultCode == RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multi-select picks arrive as ClipData, one Uri per item.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces any ClipData list with a single Uri, so when
                // both are present only that one is delivered.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
            filePathCallback.onReceiveValue(results);
            // Cleared after delivery so a later result is not sent to a callback that has already
            // been answered.
            filePathCallback = null;
        }
    }

    /**
     * 打开文件浏览器选择文件
     */
    public final void openImageChooser() {
        // Picks from external image storage; the chooser's result returns to onActivityResult
        // under fileChooserRequestCode.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), fileChooserRequestCode);
    }

    /**
     * 页面历史记录前进后退按钮状态设置
     */
    public void updateNavButtons(boolean canGoBack, boolean canGoForward) {
        // 后退
        if (canGoBack) {
            // 设置对应按钮透明度
            pageBackIv.setAlpha(1.0f); // 可用
        } else {
            // Dimming is only visual: taps still reach onViewClick, which checks canGoBack and
            // canGoForward itself.
            pageBackIv.setAlpha(0.4f); // 置灰
        }
        // 前进
        if (canGoForward) {
            // 设置对应按钮透明度
            pageForwardIv.setAlpha(1.0f); // 可用
        } else {
            pageForwardIv.setAlpha(0.4f); // 置灰
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_tcfeedback;
    }

    @Override
    public void initData() {
        // The identity list must exist before buildUserInfoContent calls getUserIdentityName.
        initUserIdentities();
        feedbackWord = (PlanWord) getIntent().getSerializableExtra("feedback_word");
        feedbackSource = getIntent().getIntExtra("feedback_source", 0);
        // 用户信息
        // 首先通过当前激活的学习计划找到激活的词书
        StudyPlanRepository.observeFirstActivePlan().map(new Function<Optional<StudyPlan>, Optional<WordBookOverview>>() {
            @Override
            public Optional<WordBookOverview> apply(Optional<StudyPlan> studyPlanOptional) throws Exception {
                // If there is no active plan, get() throws, and Optional.of throws if the lookup
                // gives null; either way the stream goes to the error consumer.
                return Optional.of(WordBookRepository2.getWordBookById(studyPlanOptional.get().getBelong_id()));
            }
        }).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<Optional<WordBookOverview>>() {
                    @Override
                    public void accept(Optional<WordBookOverview> wordBookOverviewOptional) throws Exception {
                        // Runs on the main thread after the IO lookup. Both paths build the body
                        // before posting, which submitFeedback depends on.
                        buildUserInfoContent(wordBookOverviewOptional.get());
                        submitFeedback();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure in the lookup still sends feedback, just without book
                        // details.
                        buildUserInfoContent(null);
                        submitFeedback();
                    }
                });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // JavaScript and DOM storage are turned on for the page. Local file access stays allowed,
        // but file URLs may not reach other origins or other files.
        WebSettings webSettings = mObservableBridgeWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        mObservableBridgeWebView.getSettings().setAllowFileAccess(true);
        mObservableBridgeWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        // 初始化时隐藏，不支持刷新
        statusLayout.setBackViewVisibility(View.GONE);
        // Back and retry are hidden, so an error shows only the error view, with no reload from
        // this screen.
        statusLayout.setRetryViewVisibility(View.GONE);
        // These page callbacks drive the status layout, the loading dialog and the nav buttons.
        BridgeWebUtil.createCachedWebView(this, mObservableBridgeWebView, new BridgeWebUtil.WebStateAdapter() {
            @Override
            public void onPageFinished2(String url) {
                // 加载状态不是失败才隐藏，失败页面直接显示
                if (loadState != 1) {
                    statusLayout.hide();
                    hiddenLoadingDialog();
                }
                // 更新按钮状态
                updateNavButtons(mObservableBridgeWebView.canGoBack(), mObservableBridgeWebView.canGoForward());
            }

            @Override
            public void onPageStarted2(String url) {
            }

            @Override
            public void onError() {
                // 标记加载失败
                loadState = 1;
                statusLayout.showError();
                hiddenLoadingDialog();
            }

            @Override
            public void onProgress(int newProgress) {

            }
        });

        // 处理网页中的文件选择
        mObservableBridgeWebView.setWebChromeClient(new FeedbackChromeClient());
        // 按钮状态初始化
        updateNavButtons(mObservableBridgeWebView.canGoBack(), mObservableBridgeWebView.canGoForward());
    }

    @OnClick({R.id.iv_page_back, R.id.iv_page_forward})
    public void onViewClick(View view) {
        // Drops taps that come too soon after an earlier one.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        switch (view.getId()) {
            // 上一页
            case R.id.iv_page_back:
                if (mObservableBridgeWebView != null) {
                    if (mObservableBridgeWebView.canGoBack()) {
                        mObservableBridgeWebView.goBack();
                        // Buttons are refreshed right after navigating, and again when the page
                        // finishes loading.
                        updateNavButtons(mObservableBridgeWebView.canGoBack(), mObservableBridgeWebView.canGoForward());
                    }
                }
                break;
            case R.id.iv_page_forward:
                // 下一页
                if (mObservableBridgeWebView != null) {
                    if (mObservableBridgeWebView.canGoForward()) {
                        mObservableBridgeWebView.goForward();
                        updateNavButtons(mObservableBridgeWebView.canGoBack(), mObservableBridgeWebView.canGoForward());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The single-Uri callback (openFileChooser path) and the multi-Uri callback
        // (onShowFileChooser) share one request code; the multi-Uri one is served first when both
        // are set.
        if (requestCode == fileChooserRequestCode) {
            if (null == uploadCallback && null == filePathCallback) { // 如果回调函数为空直接返回
                return;
            }
            Uri result = null;
            // A cancel leaves result null, which is still delivered.
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.getData();
            }
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (uploadCallback != null) {
                uploadCallback.onReceiveValue(result);
                // Cleared so the next pick starts fresh.
                uploadCallback = null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the web history first and leaves the activity only when there is none.
        if (mObservableBridgeWebView.canGoBack()) {
            mObservableBridgeWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Routes the page's file-input requests to the activity. It stores the callback in the
     * activity's fields, then either opens the picker directly or asks for storage permission,
     * whose grant opens it through onGranted.
     */
    public class FeedbackChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        public void openUploadChooser(ValueCallback<Uri> uploadMsg) {
            uploadCallback = uploadMsg;
            openImageChooser();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadCallback = uploadMsg;
            // The picker opens only once permission is granted, via onGranted; a denial or cancel
            // closes the whole activity.
            getAiEnglishPermission().requestPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            getAiEnglishPermission().setListener(TCFeedbackActivity.this);
        }

        public void openUploadChooserWithType(ValueCallback uploadMsgs, String acceptType) {
            uploadCallback = uploadMsgs;
            openImageChooser();
        }

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Stored on the activity so onActivityResult can answer it. Returning true tells the
            // web view the request is being handled.
            TCFeedbackActivity.this.filePathCallback = filePathCallback;
            // 申请存储权限，授权后再打开图片选择
            getAiEnglishPermission().requestPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            getAiEnglishPermission().setListener(TCFeedbackActivity.this);
            return true;
        }
    }

    /**
     * Pending file-pick callbacks, single-Uri and multi-Uri; each is answered once and then
     * nulled.
     */
    public ValueCallback<Uri> uploadCallback;
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Maps feedbackSource codes 1 to 13 to page labels. Any other code, including the default 0,
     * gives an empty string; for example, 5 gives "听单词".
     */
    public final String getSourcePageName() {
        String name = "";
        switch (feedbackSource) {
            case 1:
                name = "词义卡";
                break;
            case 2:
                name = "词典详情页";
                break;
            case 5:
                name = "听单词";
                break;
            case 3:
                name = "背单词答题页";
                break;
            case 4:
                name = "复习答题页";
                break;
            case 6:
                name = "个人中心";
                break;
            case 7:
                name = "练习巩固认题型";
                break;
            case 8:
                name = "练习巩固听题型";
                break;
            case 9:
                name = "练习巩固说题型";
                break;
            case 10:
                name = "练习巩固拼写单词";
                break;
            case 11:
                name = "练习巩固全部题型";
                break;
            case 12:
                name = "主流程实验";
                break;
            case 13:
                name = "跟读纠音";
                break;
            default:
                break;
        }
        return name;
    }

    @Override
    public void onGranted(List<String> list) {
        openImageChooser();
    }

    @Override
    public void onDenied() {
        // Refusing storage permission closes the feedback screen.
        finish();
    }

    @Override
    public void onCancel() {
        finish();
    }
}
