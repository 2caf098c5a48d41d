/*
 * Shows the privacy-policy prompt as a full-screen activity and reports the user's choice.
 * onCreate reads two intent extras, wires the agree and disagree buttons, then fills the body text
 * in one of three ways: an app-id-specific variant with links, a plain overseas variant, or the
 * default variant with links. Each button logs an action, posts a MessageWrap over EventBus (1 for
 * agree, 2 for disagree) and finishes the activity. Agreeing also records consent, either through
 * a server task when a user id exists or in local preferences when none does.
 */
package com.zenritec.library.ProtectPrivacy.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.zenritec.library.ProtectPrivacy.IHPrivacyManager;
import com.zenritec.recite.R;
import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.OperationHelp;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.ui.CustomTitle;
import com.zenritec.library.accountsdk.event.MessageWrap;
import com.zenritec.library.accountsdk.net.HttpTask;
import com.zenritec.library.accountsdk.task.UserAgreePrivacyTask;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.SPUtils;
import com.zenritec.library.accountsdk.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 隐私政策提示
 */
public class PrivacyHintActivity extends FragmentActivity {
    private static final String TAG                  = PrivacyHintActivity.class.getSimpleName();


    private TextView mContentTextView;
    /**
     * Version number from the "new_version" extra. It stays 0 when there are no extras, and it is
     * only written to preferences when agreeing with no logged-in user.
     */
    private int mNewVersion;
    /**
     * Chosen from the "is_oversea" extra. When true, the body is plain text with no clickable
     * links.
     */
    private boolean mIsOversea;
    /**
     * Back is swallowed, so the agree and disagree buttons are the only ways to close this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Builds the whole UI in one pass. Every branch sets the title, both button labels and the
     * body, and the two early returns keep the branches from running into each other.
     */
    @Nullable
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.privacy_hint_dialog);

        // From API 28, the window goes full screen and may lay out into the display cutout on the
        // short edges, so the dialog background can cover the notch area.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // Without extras, both fields keep their defaults: version 0 and not overseas.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            mNewVersion = bundle.getInt("new_version", 0);
            mIsOversea = bundle.getBoolean("is_oversea", false);
        }
        TextView titleTextView = findViewById(R.id.titleTv);
        TextView agreeButton = findViewById(R.id.agreeBtn);
        TextView disagreeButton = findViewById(R.id.disagreeBtn);
        // The consent event is posted and the activity finishes right away. They do not wait for
        // UserAgreePrivacyTask, so the server result arrives after this screen is gone.
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上报隐私政策同意接口
                AccountHelp.getInstance().logAction("1001104",null);
                // A logged-in user's consent is sent to the server. The privacy status is set to 1
                // only in onSuccess. On failure the server message is shown as a toast and nothing
                // is stored.
                if (!TextUtils.isEmpty(AccountHelp.getInstance().getCurrentUid())) {
                    new UserAgreePrivacyTask(new INativeCallback() {
                        @Override
                        public void onFailure(FailMessage failMessage) {
                            ToastUtils.showShortSafe(failMessage.getMessage());
                        }

                        @Override
                        public void onSuccess(HttpTask httpTask) {
                            Log.i(TAG, "UserAgreePrivacyTask onSuccess");
                            IHPrivacyManager.getInstance().setPvcStatus(1);
                        }
                    }).executeAsy();
                } else {
                    // With no current uid, consent is kept locally in the "sp_confirm_privacy"
                    // preferences under the key Global.region, with mNewVersion as the value.
                    SPUtils.getInstance("sp_confirm_privacy").put(Global.region, mNewVersion);
                }
                EventBus.getDefault().post(MessageWrap.getInstance(1, ""));
                finish();
            }
        });

        // Declining records no consent. It only logs, posts message 1's counterpart 2, and closes.
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountHelp.getInstance().logAction("1001103",null);
                EventBus.getDefault().post(MessageWrap.getInstance(2, ""));
                finish();
            }
        });
        mContentTextView = (TextView) findViewById(R.id.contentTv);

        // When the app id in metadata equals "4", the "_word" string variants are used and a
        // different phrase is bolded. This branch returns before the default setup runs.
        if(TextUtils.equals(MetaDataUtil.getAppId(), "4")) {
            final String contentStr = getString(R.string.privacy_hint_content_word);
            titleTextView.setText(R.string.privacy_hint_title);
            agreeButton.setText(R.string.btn_agree);
            disagreeButton.setText(R.string.btn_cancel);
            final String privacyPolicyStr = getString(R.string.hongen_privacy_policy_word);
            final String userProtocolStr = getString(R.string.user_service_protocol_word);
            final String childrenInstructionStr = getString(R.string.children_instruction_word);
            String subContentStr = getString(R.string.privacy_hint_sub_content);

            // This phrase is the one made bold in this branch. subContentStr above is read but not
            // used here.
            String subContentWordStr = getString(R.string.privacy_hint_sub_content_word);
            SpannableString spannableString = new SpannableString(contentStr);

            // Each link span paints its text blue with no underline and does not call super, so
            // the default link look is replaced. A tap logs an action and opens the matching URL
            // from AccountHelp in a web view titled with the link phrase.
            ClickableSpan privacyPolicyClickSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    AccountHelp.getInstance().logAction("1001105",null);
                    String privacyStr = AccountHelp.getInstance().privacyURL();
                    OperationHelp.getInstance().showWebView(PrivacyHintActivity.this, privacyStr, new CustomTitle(privacyPolicyStr), 1);
                }
            };
            ClickableSpan userProtocolClickSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    AccountHelp.getInstance().logAction("1001105",null);
                    String privacyStr = AccountHelp.getInstance().termsURL();
                    OperationHelp.getInstance().showWebView(PrivacyHintActivity.this, privacyStr, new CustomTitle(userProtocolStr), 1);
                }
            };
            // Same target as userProtocolClickSpan. It is placed with lastIndexOf, so a second
            // occurrence of the terms phrase is also clickable.
            ClickableSpan userProtocolClickSpanEnd = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    AccountHelp.getInstance().logAction("1001105",null);
                    String privacyStr = AccountHelp.getInstance().termsURL();
                    OperationHelp.getInstance().showWebView(PrivacyHintActivity.this, privacyStr, new CustomTitle(userProtocolStr), 1);
                }
            };
            ClickableSpan childrenInstructionClickSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    AccountHelp.getInstance().logAction("1001105",null);
                    String privacyStr = AccountHelp.getInstance().privacyKidsURL();
                    OperationHelp.getInstance().showWebView(PrivacyHintActivity.this, privacyStr, new CustomTitle(childrenInstructionStr), 1);
                }
            };



            // A span's range runs from the phrase's first index to index plus length. For example,
            // with content "Read Policy and Terms" and phrase "Policy", the range is 5 to 11. Each
            // phrase must appear in the content string, because indexOf returns -1 otherwise and
            // setSpan rejects a negative start.
            spannableString.setSpan(privacyPolicyClickSpan, contentStr.indexOf(privacyPolicyStr),
                    contentStr.indexOf(privacyPolicyStr) + privacyPolicyStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(userProtocolClickSpan, contentStr.indexOf(userProtocolStr),
                    contentStr.indexOf(userProtocolStr) + userProtocolStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // If the terms phrase appears only once, indexOf and lastIndexOf match. Both spans
            // then cover the same range, and only the placement differs.
            spannableString.setSpan(userProtocolClickSpanEnd, contentStr.lastIndexOf(userProtocolStr),
                    contentStr.lastIndexOf(userProtocolStr) + userProtocolStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(childrenInstructionClickSpan, contentStr.indexOf(childrenInstructionStr),
                    contentStr.indexOf(childrenInstructionStr) + childrenInstructionStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The bold span does not react to taps. It only changes the style of the sub-content
            // phrase inside the body.
            spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), contentStr.indexOf(subContentWordStr), contentStr.indexOf(subContentWordStr) + subContentWordStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // ClickableSpan receives taps only when the TextView uses LinkMovementMethod. Without
            // this line the links show but do nothing.
            mContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
            mContentTextView.setText(spannableString);

            // Returning here keeps the default text below from overwriting this branch's body.
            return;
        }

        String contentStr = getString(R.string.privacy_hint_content);
        // The overseas body has no spans, so it needs no movement method.
        if(mIsOversea) {
            titleTextView.setText(R.string.privacy_hint_title_oversea);
            agreeButton.setText(R.string.btn_agree_oversea);
            disagreeButton.setText(R.string.btn_cancel_oversea);
            mContentTextView.setText(getString(R.string.privacy_hint_content_oversea));
            return;
        }
        titleTextView.setText(R.string.privacy_hint_title);
        agreeButton.setText(R.string.btn_agree);
        disagreeButton.setText(R.string.btn_cancel);
        // The default branch mirrors the app-id branch, using the strings without the "_word"
        // suffix and bolding subContentStr instead.
        final String privacyPolicyStr = getString(R.string.hongen_privacy_policy);
        final String userProtocolStr = getString(R.string.user_service_protocol);
        final String childrenInstructionStr = getString(R.string.children_instruction);
        String subContentStr = getString(R.string.privacy_hint_sub_content);

        SpannableString spannableString = new SpannableString(contentStr);

        ClickableSpan privacyPolicyClickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                AccountHelp.getInstance().logAction("1001105",null);
                String privacyStr = AccountHelp.getInstance().privacyURL();
                OperationHelp.getInstance().showWebView(PrivacyHintActivity.this, privacyStr, new CustomTitle(privacyPolicyStr), 1);
            }
        };
        ClickableSpan userProtocolClickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                AccountHelp.getInstance().logAction("1001105",null);
                String privacyStr = AccountHelp.getInstance().termsURL();
                OperationHelp.getInstance().showWebView(PrivacyHintActivity.this, privacyStr, new CustomTitle(userProtocolStr), 1);
            }
        };
        ClickableSpan userProtocolClickSpanEnd = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                AccountHelp.getInstance().logAction("1001105",null);
                String privacyStr = AccountHelp.getInstance().termsURL();
                OperationHelp.getInstance().showWebView(PrivacyHintActivity.this, privacyStr, new CustomTitle(userProtocolStr), 1);
            }
        };
        ClickableSpan childrenInstructionClickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                AccountHelp.getInstance().logAction("1001105",null);
                String privacyStr = AccountHelp.getInstance().privacyKidsURL();
                OperationHelp.getInstance().showWebView(PrivacyHintActivity.this, privacyStr, new CustomTitle(childrenInstructionStr), 1);
            }
        };



        spannableString.setSpan(privacyPolicyClickSpan, contentStr.indexOf(privacyPolicyStr),
                contentStr.indexOf(privacyPolicyStr) + privacyPolicyStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(userProtocolClickSpan, contentStr.indexOf(userProtocolStr),
                contentStr.indexOf(userProtocolStr) + userProtocolStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // lastIndexOf makes the second occurrence of the terms phrase a link too, as in the app-id
        // branch.
        spannableString.setSpan(userProtocolClickSpanEnd, contentStr.lastIndexOf(userProtocolStr),
                contentStr.lastIndexOf(userProtocolStr) + userProtocolStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(childrenInstructionClickSpan, contentStr.indexOf(childrenInstructionStr),
                contentStr.indexOf(childrenInstructionStr) + childrenInstructionStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // subContentStr must also appear inside contentStr, or the start index is -1.
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), contentStr.indexOf(subContentStr), contentStr.indexOf(subContentStr) + subContentStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mContentTextView.setText(spannableString);
    }

}
