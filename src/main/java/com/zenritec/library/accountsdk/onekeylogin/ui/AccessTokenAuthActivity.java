/*
 * Consent screen that lets the host app's signed-in user approve a guest app's sign-in. The guest
 * app id comes from the launching URI's user-info or from an int extra and is stored on the
 * IHAuthLoginManager singleton first. With no uid, it calls needAuthLogin and closes. Otherwise it
 * shows both apps' names and icons from Global.ihAppInfo, makes the privacy and terms phrases in
 * the hint open web views, and shows the account's mobile or email. Every user action is logged
 * through logActionData with a fixed event code.
 */
package com.zenritec.library.accountsdk.onekeylogin.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.OperationHelp;
import com.zenritec.recite.R;
import com.zenritec.library.accountsdk.bean.IHLanguageType;
import com.zenritec.library.accountsdk.bean.operation.AppInfoBean;
import com.zenritec.library.accountsdk.bean.ui.CustomTitle;
import com.zenritec.library.accountsdk.onekeylogin.IHAuthLoginManager;
import com.zenritec.library.accountsdk.onekeylogin.ZenriTecAuthLoginCallback;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;

/**
 * Access Token授权Activity
 */

public class AccessTokenAuthActivity extends FragmentActivity {

    /**
     * Key of the int extra read when the activity is launched without a data URI.
     */
    public static final String PARAM_GUEST_APP_ID = "guest_app_id";
    private String TAG = AccessTokenAuthActivity.class.getSimpleName();

    /**
     * Asks the logged-in host user to authorize login into a guest app. The outcome is reported
     * through ZenriTecAuthLoginCallback, then the screen closes.
     */
    @Override
    public @Nullable
    void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView, so the layout inflates with the transparent
        // style.
        setTheme(R.style.myTransparent);
        setContentView(R.layout.access_token_auth);

        // Fetched once and captured by the login button listener. It may be null, so each use is
        // guarded.
        ZenriTecAuthLoginCallback zenriTecAuthLoginCallback = IHAuthLoginManager.getInstance().getZenriTecAuthLoginCallback();

        // From API 28, content is drawn fullscreen and into the short-edge display cutout area.
        if (Build.VERSION.SDK_INT >= 28) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
            //适配刘海屏
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        int guestAppId;

        if (getIntent().getData() != null) {
            try {
                // For a URI with user-info "1234", the guest id is 1234. Missing or non-numeric
                // user-info makes parseInt throw NumberFormatException, and the screen closes.
                guestAppId = Integer.parseInt(getIntent().getData().getUserInfo());
            } catch (NumberFormatException e) {
                finish();
                return;
            }
        } else {
            Bundle mBundle = getIntent().getExtras();
            if (mBundle == null) {
                // With neither data nor extras, this returns without finishing and without storing
                // a guest id.
                return;
            }
            // If the extra is missing, getInt yields 0.
            guestAppId = mBundle.getInt(PARAM_GUEST_APP_ID);
        }
        // The id is stored even if the user turns out to be signed out below, so callback handlers
        // can read it.
        IHAuthLoginManager.getInstance().setGuestAppId(guestAppId);

        //判断用户是否登录
        if (TextUtils.isEmpty(AccountHelp.getInstance().getCurrentUid())) {
            // A null or empty uid counts as signed out: the event is logged, needAuthLogin is
            // called, and the screen closes before any view is set up.
            AccountHelp.getInstance().logActionData("1001311", "");
            if (zenriTecAuthLoginCallback != null) {
                zenriTecAuthLoginCallback.needAuthLogin();
            }
            finish();
            return;
        } else {
            AccountHelp.getInstance().logActionData("1001312", "");
        }

        final TextView hostTv = (TextView) findViewById(R.id.hostTv);
        final TextView guestTv = (TextView) findViewById(R.id.guestTv);

        final ImageView hostIv = (ImageView) findViewById(R.id.hostIv);
        final ImageView guestIv = (ImageView) findViewById(R.id.guestIv);

        TextView loginInfoTv = (TextView) findViewById(R.id.loginInfoTv);
        TextView privacyConfirmTv = (TextView) findViewById(R.id.privacyConfirmTv);

        final String privacyPolicyStr = getString(R.string.one_key_login_privacy_policy);
        final String userProtocolStr = getString(R.string.user_protocol);

        String protocolStr = getString(R.string.one_key_login_hint);

        final SpannableString spannableString = new SpannableString(protocolStr);

        // Opens the privacy URL in a web view titled with the same phrase that is linked in the
        // hint.
        ClickableSpan privacyPolicyClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AccountHelp.getInstance().logActionData("1001316", "");
                //加载隐私政策协议
                String privacyURL = AccountHelp.getInstance().privacyURL();
                OperationHelp.getInstance().showWebView(AccessTokenAuthActivity.this, privacyURL, new CustomTitle(privacyPolicyStr), 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link blue with no underline, replacing the default link styling.
                ds.setColor(Color.BLUE);
                //去除下划线
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan userProtocolClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Logs its own event code, then opens the terms URL titled with the user protocol
                // phrase.
                AccountHelp.getInstance().logActionData("1001315", "");
                //加载用户协议
                String protocolURL = AccountHelp.getInstance().termsURL();
                OperationHelp.getInstance().showWebView(AccessTokenAuthActivity.this, protocolURL, new CustomTitle(userProtocolStr), 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.BLUE);
                //去除下划线
                ds.setUnderlineText(false);
            }
        };
        // Each span covers the first occurrence of its phrase in the hint. For "Agree to Privacy
        // Policy and User Agreement", the privacy span runs from index 9 to 23. The hint must
        // contain both phrases: if one is missing, indexOf returns -1 and setSpan rejects the
        // range.
        spannableString.setSpan(privacyPolicyClickSpan, protocolStr.indexOf(privacyPolicyStr), protocolStr.indexOf(privacyPolicyStr) + privacyPolicyStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(userProtocolClickSpan, protocolStr.indexOf(userProtocolStr), protocolStr.indexOf(userProtocolStr) + userProtocolStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick.
        privacyConfirmTv.setMovementMethod(LinkMovementMethod.getInstance());
        privacyConfirmTv.setText(spannableString);

        // The app id metadata must be numeric; otherwise parseInt throws here and the exception is
        // not caught.
        int hostAppId = Integer.parseInt(MetaDataUtil.getAppId());

        //设置Host和Guest的名称和图标
        if (Global.ihAppInfo != null && Global.ihAppInfo.containsKey(guestAppId) && Global.ihAppInfo.containsKey(hostAppId)) {
            AppInfoBean.AppInfo appInfo = Global.ihAppInfo.get(guestAppId);
            AppInfoBean.AppInfo hostAppInfo = Global.ihAppInfo.get(hostAppId);
            // Chinese names are used only for ZH; every other language gets the English names.
            if (Global.LANGUAGE == IHLanguageType.ZH) {
                hostTv.setText(hostAppInfo.getName_cn());
                guestTv.setText(appInfo.getName_cn());
            } else {
                hostTv.setText(hostAppInfo.getName_en());
                guestTv.setText(appInfo.getName_en());
            }
            Glide.with(this).load(hostAppInfo.getIcon_thumb().getUrl()).into(hostIv);
            Glide.with(this).load(appInfo.getIcon_thumb().getUrl()).into(guestIv);
        }

        // Closing does not call any callback; only the logged event marks the outcome.
        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountHelp.getInstance().logActionData("1001314", "");
                finish();
            }
        });

        findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountHelp.getInstance().logActionData("1001313", "");
                // Agreement is reported before finish. If no callback was registered, the screen
                // simply closes.
                if (zenriTecAuthLoginCallback != null) {
                    zenriTecAuthLoginCallback.agreeAuthLogin();
                }

                finish();
            }
        });

        // The mobile number takes precedence over email, each with a fixed label prefix. When both
        // are empty, the text is empty.
        String loginInfo = "";
        if (!TextUtils.isEmpty(AccountHelp.getInstance().getCurrentAccount().getMobile())) {
            loginInfo = "手机号 " + AccountHelp.getInstance().getCurrentAccount().getMobile();
        } else if (!TextUtils.isEmpty(AccountHelp.getInstance().getCurrentAccount().getEmail())) {
            loginInfo = "邮箱 " + AccountHelp.getInstance().getCurrentAccount().getEmail();
        }
        loginInfoTv.setText(loginInfo);

    }

}
