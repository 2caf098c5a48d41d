/*
 * Shows the first-launch privacy notice and acts on the user's agree or disagree choice. It turns
 * the two agreement titles inside the notice text into links that open the hosted documents
 * through a VIEW Intent. initView saves the launching Intent's data and extras, and onNewIntent
 * replaces them when a new Intent carries data; both agree paths forward them. On agree, a
 * not-logged-in or visitor user gets third-party SDK and app start-up and then the login screen. A
 * logged-in user instead gets an event posted that carries the saved data. Back presses are
 * ignored, so the screen closes only through its own actions.
 */
package com.zenritec.recite.ui.privacy;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.navigation.ActivityLauncher;

import app.event.UriBundleHolder;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ThirdPartySdkManager;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.defaultresouce.kt.PicturesRepository;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.TrackingUtils;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.utils.LogUtil;

import app.recite.model.UserInfo;

import app.config.env.EnvironmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.update.UpgradeManager;

import app.text2.TextSpanUtils;

import app.analytics.TrackingHelper;

import com.zenritec.recite.channel.ChannelManager;
import throttle.ClickThrottle;

public class PrivacyAnnouncementActivity extends BaseActivity {

    /**
     * Both agreement URLs are this base plus a path after '#', so the path selects a fragment
     * within the same page.
     */
    public static final String PRIVACY_POLICY_BASE_URL = "https://docs.app.example/third/wmusersystem/index.html#";
    public static final String PROTECTION_AGREEMENT_PATH = "/protectionAGRT";
    public static final String SERVICE_AGREEMENT_PATH = "/serviceAGRT";

    /**
     * Mutable. initData may replace it with the Android 10 text, and the link spans and
     * getPrivacyText read whichever text is current.
     */
    public static String privacyText = " 欢迎使用万词王。\n" +
            " 我们深知个人信息的重要性，为了更好地保护您的权益，并依据最新法律法规要求，我们制定了《万词王用户服务协议》和《万词王个人信息保护政策》。\n" +
            "对于其中需要您注意的内容，我们已进行重点标注。请您操作前仔细阅读并充分理解全文，您点击同意表示您已理解并接受上述文件。\n\n\n" +
            "在您使用产品过程中，我们在经您同意后可能会访问如下权限：\n" +
            " • 为了让您缓存文本、图像、音频、视频内容，请授权我们访问您的存储权限。\n" +
            " • 为了保护您的账号及登录安全，请授权我们读取您的设备电话状态。\n" +
            " • 为了让您使用上传头像功能，请授权我们访问您的照相机权限。\n" +
            " • 为了让您使用语音测评功能，请授权我们访问您的录制音频权限。";

    public static String privacyTextAndroid10 = " 欢迎使用万词王。\n" +
            " 我们深知个人信息的重要性，为了更好地保护您的权益，并依据最新法律法规要求，我们制定了《万词王用户服务协议》和《万词王个人信息保护政策》。\n" +
            "对于其中需要您注意的内容，我们已进行重点标注。请您操作前仔细阅读并充分理解全文，您点击同意表示您已理解并接受上述文件。\n\n\n" +
            "在您使用产品过程中，我们在经您同意后可能会访问如下权限：\n" +
            " • 为了让您缓存文本、图像、音频、视频内容，请授权我们访问您的存储权限。\n" +
            " • 为了让您使用上传头像功能，请授权我们访问您的照相机权限。\n" +
            " • 为了让您使用语音测评功能，请授权我们访问您的录制音频权限。";


    /**
     * Must match the bracketed titles in both notice texts character for character. initData finds
     * the link ranges by these strings, and onClick dispatches by equality with them.
     */
    public static final String USER_AGREEMENT_TITLE = "《万词王用户服务协议》";
    public static final String PRIVACY_POLICY_TITLE = "《万词王个人信息保护政策》";


    @BindView(R.id.content)
    public TextView mContent;
    @BindView(R.id.tv_not_agree)
    public TextView mTvNotAgree;
    /**
     * Taken from the launching Intent and handed on unchanged to the login screen or to the posted
     * UriBundleHolder.
     */
    public Uri intentData;
    public Bundle intentExtras;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_privacy_announcement;

    }

    /**
     * Left empty so the notice cannot be dismissed with Back.
     */
    @Override
    public void onBackPressed() {
        //不做任何处理
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sends one 'warm_show' event per onCreate, which includes each time the activity is
        // recreated.
        TrackingHelper.uploadEvent3("warm_show");
    }

    @Override
    public void initData() {

        // Android 10 及以上使用不含设备电话状态说明的文案
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            privacyText = privacyTextAndroid10;
        }

        ArrayList<String> linkList = new ArrayList<>();
        linkList.add(USER_AGREEMENT_TITLE);
        linkList.add(PRIVACY_POLICY_TITLE);
        // Each returned pair is used as a start-inclusive, end-exclusive range, both for setSpan
        // and for substring in onClick.
        List<Pair<Integer, Integer> > mStartEndPairs = TextSpanUtils.findAllIndexes(privacyText,
                linkList);


        SpannableString spanText = new SpannableString(privacyText);
        //对关键词进行着色
        for(Pair<Integer, Integer> pair : mStartEndPairs) {
            spanText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Re-reads the static privacyText at click time instead of storing the title.
                    // The text therefore has to stay the same text the ranges were found in.
                    String title = privacyText.substring(pair.first, pair.second);
                    if(!TextUtils.isEmpty(title)) {
                        if(title.equals(USER_AGREEMENT_TITLE)) {
                           openServiceAgreement(PrivacyAnnouncementActivity.this);
                        }

                        if(title.equals(PRIVACY_POLICY_TITLE)) {
                           openProtectionAgreement(PrivacyAnnouncementActivity.this);
                        }

                    }

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(getResources().getColor(R.color.color_1d1c25));
                    ds.setFakeBoldText(true);

                }
            },pair.first,pair.second,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        mContent.setText(spanText);
        //去除点击后的背景色
        mContent.setHighlightColor(getResources().getColor(R.color.transparent));
        //设置TextView可点击
        mContent.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * The content view is bound here but matches no case in the switch, so taps on the links are
     * handled only by the spans.
     */
    @OnClick({R.id.tv_agree, R.id.tv_not_agree, R.id.content})
    public void onViewClicked(View view) {
        // A click that ClickThrottle reports as inside its interval is ignored entirely, including
        // its tracking event.
        if(ClickThrottle.isWithinInterval()) {
            return;
        }

        HashMap<String, Object> map = new HashMap<>();

        switch (view.getId()) {
            case R.id.tv_agree:

                // 未登录或游客身份
                if(ReciteSettings.getInstance().getLoginPlatform().equals(UserInfo.LoginPlatform.NoInfo) ||
                        ReciteSettings.getInstance().getLoginPlatform().equals(UserInfo.LoginPlatform.Visitor)) {
                    // Both agree branches store the same value 3 as the consent setting.
                    AppSettings.getInstance().setPrivacyAgreed(3);

                    LearnApp.getInstance().setPrivacyAgreed(true);
                    // The third-party SDK calls start only after consent has been recorded above.
                    // Each call fetches the manager singleton again from the environment's
                    // application context.
                    ThirdPartySdkManager.getInstance((Application) EnvironmentManager.getInstance().getContext())
                            .enableDataCollect2();
                    ThirdPartySdkManager.getInstance((Application) EnvironmentManager.getInstance().getContext())
                            .initSdks();
                    ThirdPartySdkManager.getInstance((Application) EnvironmentManager.getInstance().getContext())
                            .startSpeech();
                    ThirdPartySdkManager.getInstance((Application) EnvironmentManager.getInstance().getContext())
                            .initWebViewSettings();
                    ThirdPartySdkManager.getInstance((Application) EnvironmentManager.getInstance().getContext())
                            .initXhsShare();

                    TrackingUtils.fetchDeviceUuid();
                    UpgradeManager.SingletonHolder.INSTANCE
                            .checkUpgrade(
                                    false,
                                    false,
                                    false);

                    PicturesRepository.INSTANCE.loadPictures();

                    ChannelManager.loadChannel();

                    LearnApp.instance.initAfterPrivacyAgreed();

                    // Login opens one second later with the saved Intent data and extras, and the
                    // notice finishes only in that runnable.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityLauncher.openLogin(PrivacyAnnouncementActivity.this, intentData, intentExtras, "");
                            finish();
                        }
                    }, 1000);

                } else {
                    AppSettings.getInstance().setPrivacyAgreed(3);

                    // Logged-in users skip the SDK start-up here. The event carries loaded=true
                    // plus the saved data, and whatever subscribes decides what follows.
                    UriBundleHolder agreePrivacyEvent = new UriBundleHolder(intentData, intentExtras);
                    agreePrivacyEvent.loaded = true;
                    org.greenrobot.eventbus.EventBus.getDefault().post(agreePrivacyEvent);
                    LogUtil.debug("send agreePrivacyEvent");

                    // Only this branch records a 'warm_click' agree event. The visitor branch
                    // sends none.
                    map.put("position", "agree");
                    TrackingHelper.uploadEventWithParams("warm_click", map);
                    finish();
                }
                break;
            case R.id.tv_not_agree:

                // Declining also runs the upgrade check with all three flags false before any
                // state changes, and this repeats on each decline tap.
                UpgradeManager.SingletonHolder.INSTANCE.checkUpgrade(false, false, false);

                map.put("position", "disagree");
                TrackingHelper.uploadEventWithParams("warm_click", map);

                // Declining takes two steps. The first tap only relabels the button. A second tap
                // sees the new label, loads pictures, sets login platform type 13 and opens the
                // learn tab. If the button's starting text is not exactly "不同意", the first tap
                // already goes to the second step.
                if(mTvNotAgree.getText().toString().equals("不同意")) {
                    mTvNotAgree.setText("不同意，仅使用部分功能");
                } else {
                    PicturesRepository.INSTANCE.loadPictures();
                    ReciteSettings.getInstance().setLoginPlatformType(13);
                    returnToLearnHome();
                }
                break;
        }
    }

    /**
     * The positive action posts the event with loaded=false and finishes the notice. The negative
     * action is empty.
     */
    public final void showNotAgreeDialog() {
        new SelectDialog.Builder()
                .setTitle("温馨提示")
                .setContent(getResources().getString(R.string.txt_privacy_not_agree_note))
                .setPositiveText("退出应用")
                .setNegativeText("再考虑一下")
                .setCancelable(true)
                .setOnPositive(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {
                        UriBundleHolder agreePrivacyEvent = new UriBundleHolder(intentData, intentExtras);
                        agreePrivacyEvent.loaded = false;
                        org.greenrobot.eventbus.EventBus.getDefault().post(agreePrivacyEvent);
                        finish();

                    }
                })
                .setOnNegative(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {

                    }
                })
                .create()
                .show(getSupportFragmentManager());
    }

    /**
     * Opens the main screen on the 'tag_learn' tab and then finishes, so the notice is not left in
     * the back stack.
     */
    public final void returnToLearnHome() {
        ActivityLauncher.openTabMain(
                PrivacyAnnouncementActivity.this,
                "tag_learn");
        finish();
    }

    public static String getPrivacyText() {
        return privacyText;
    }

    public static String getProtectionAgreementUrl() {
        return PRIVACY_POLICY_BASE_URL + PROTECTION_AGREEMENT_PATH;
    }

    public static String getServiceAgreementUrl() {
        return PRIVACY_POLICY_BASE_URL + SERVICE_AGREEMENT_PATH;
    }

    public static void openProtectionAgreement(@NonNull Context context) {
        PrivacyAnnouncementActivity.openUrl(getProtectionAgreementUrl());
    }

    public static void openUrl(String url) {
        // A null or empty URL is ignored.
        if(TextUtils.isEmpty(url)) {
            return;
        }

        // Any exception while parsing or launching is printed and swallowed, so a failed open
        // never reaches the clicked span.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            ActivityLauncher.startActivityChecked(EnvironmentManager.getInstance().getContext(), intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void openServiceAgreement(@NonNull Context context) {
        PrivacyAnnouncementActivity.openUrl(getServiceAgreementUrl());
    }

    public static void doNothing() {
        //nothing to do here
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Captured from the launching Intent. onNewIntent may replace both later.
        intentData = getIntent().getData();
        intentExtras = getIntent().getExtras();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An Intent without data is ignored, so the earlier data and extras stay, even if the new
        // extras differ.
        if(intent != null && intent.getData() != null) {
            intentData = intent.getData();
            intentExtras = intent.getExtras();
        }

    }
}
