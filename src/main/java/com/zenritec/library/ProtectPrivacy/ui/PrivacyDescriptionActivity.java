/*
 * Shows the privacy consent screen and records the user's choice. onCreate reads the new_version
 * and is_oversea extras and picks one of three text layouts: first by whether the app id meta
 * value is "4", then by the oversea flag. In each layout, named phrases in the body text become
 * clickable spans that log an action and open a web page titled with that phrase. Agreeing sends
 * consent through an async task when a user id exists, or stores new_version in shared preferences
 * otherwise, then posts an EventBus message and finishes. Disagreeing passes the same extras on to
 * PrivacyHintActivity and finishes.
 */
package com.zenritec.library.ProtectPrivacy.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
 * Every field below is set in onCreate and then read by the click listeners registered there.
 */
public class PrivacyDescriptionActivity extends FragmentActivity {

    /**
     * Log tag, used only in the agree task's success callback.
     */
    private String TAG = PrivacyDescriptionActivity.class.getSimpleName();
    private TextView mContentTextView;
    private TextView mToCheckTextView;
    private TextView mAgreeBtn;
    private TextView mDisagreeBtn;
    /**
     * Launch extras, kept so the disagree path can pass them on unchanged; null when the activity
     * was started without extras.
     */
    private Bundle mBundle;
    /**
     * Value of the new_version extra, default 0; saved to preferences when the user agrees with no
     * current uid.
     */
    private int mNewVersion;
    /**
     * Value of the is_oversea extra, default false; it hides the to-check line and selects the
     * oversea texts, unless the app id branch is taken first.
     */
    private boolean mIsOversea;

    /**
     * Left empty and does not call super, so the back key neither closes this screen nor returns
     * to the previous one; the screen is left through the two buttons, and both call finish.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public @Nullable
    void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_dialog);
        AccountHelp.getInstance().logAction("1001100", null);
        // The display cutout field used below exists only from Android P, so older devices keep
        // their default window and status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // lay out behind status bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // SHORT_EDGES lets the fullscreen layout extend into the cutout area on the short
            // screen edges instead of being kept below it.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        mAgreeBtn = (TextView) findViewById(R.id.agreeBtn);
        mContentTextView = (TextView) findViewById(R.id.contentTv);
        mToCheckTextView = (TextView) findViewById(R.id.toCheckTv);
        mDisagreeBtn = (TextView) findViewById(R.id.disagreeBtn);
        TextView tvTitle = (TextView) findViewById(R.id.titleTv);
        // These look up the same ids as mAgreeBtn and mDisagreeBtn, so they are the same views;
        // the text set on them below becomes the button labels.
        TextView tvAgree = (TextView) findViewById(R.id.agreeBtn);
        TextView tvDisagree = (TextView) findViewById(R.id.disagreeBtn);
        mBundle = getIntent().getExtras();
        // With no extras, mNewVersion stays 0 and mIsOversea stays false, which selects the
        // default layout unless the app id is "4".
        if (mBundle != null) {
            mNewVersion = mBundle.getInt("new_version", 0);
            mIsOversea = mBundle.getBoolean("is_oversea", false);
        }

        // The to-check line is filled only in the final default branch; in the other two branches
        // it is hidden and its text is never set.
        mToCheckTextView.setVisibility(mIsOversea || TextUtils.equals(MetaDataUtil.getAppId(), "4")? View.GONE : View.VISIBLE);
        mAgreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountHelp.getInstance().logAction("1001102", null);
                // With a non-empty uid, consent is sent by UserAgreePrivacyTask; the privacy
                // status is set to 1 only in its success callback, and a failure only shows the
                // returned message.
                String currentUid = AccountHelp.getInstance().getCurrentUid();
                if (!TextUtils.isEmpty(currentUid)) {
                    new UserAgreePrivacyTask(new INativeCallback() {
                        @Override
                        public void onSuccess(HttpTask task) {
                            Log.i(TAG, "UserAgreePrivacyTask onSuccess");
                            IHPrivacyManager.getInstance().setPvcStatus(1);
                        }

                        @Override
                        public void onFailure(FailMessage failMessage) {
                            ToastUtils.showShortSafe(failMessage.getMessage());
                        }
                    }).executeAsy();
                } else {
                    //未登录
                    SPUtils.getInstance("sp_confirm_privacy").put(Global.region, mNewVersion);
                }
                // This runs right after the task is started, not after it returns, so the event is
                // posted and the screen finishes whatever the server result is; the task callbacks
                // may run after finish.
                EventBus.getDefault().post(MessageWrap.getInstance(1, ""));
                finish();
            }
        });
        mDisagreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountHelp.getInstance().logAction("1001101", null);
                // The extras are copied across so PrivacyHintActivity receives the same
                // new_version and is_oversea values this screen was given.
                Intent intent = new Intent(PrivacyDescriptionActivity.this, PrivacyHintActivity.class);
                if (mBundle != null) {
                    intent.putExtras(mBundle);
                }
                startActivity(intent);
                finish();
            }
        });

        // The app id test comes before the oversea flag, so with app id "4" the oversea texts are
        // never used, even when is_oversea is true.
        if (TextUtils.equals(MetaDataUtil.getAppId(), "4")) {
            String content = getString(R.string.privacy_content_word);
            tvTitle.setText(R.string.privacy_title);
            tvAgree.setText(R.string.btn_agree);
            tvDisagree.setText(R.string.btn_cancel);
            //隐私政策
            String systemPrivacy = getString(R.string.hongen_privacy_policy_word);
            //服务协议
            String userServiceProtocol = getString(R.string.user_service_protocol_word);
            //儿童政策
            String childrenPrivacy = getString(R.string.children_instruction_word);
            String clearNotify = getString(R.string.privacy_sub_content_word);
            // Each phrase fetched above must occur verbatim in content; indexOf returns -1 for a
            // missing phrase, and the negative span start makes setSpan throw.
            SpannableString spannableString = new SpannableString(content);
            // 设置ClickableSpan
            ClickableSpan systemPrivacyClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    AccountHelp.getInstance().logAction("1001105", null);
                    String privacyURL = AccountHelp.getInstance().privacyURL();
                    OperationHelp.getInstance().showWebView(PrivacyDescriptionActivity.this, privacyURL, new CustomTitle(systemPrivacy), 1);

                }

                // Does not call super, so the theme's link color and underline are not applied;
                // every span in this activity paints blue with no underline.
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.BLUE); // 设置文字颜色
                    ds.setUnderlineText(false); // 去除下划线
                }
            };
            // Opens termsURL, with the service phrase as the web page title.
            ClickableSpan serviceProtocolClickSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    AccountHelp.getInstance().logAction("1001105", null);
                    String privacyURL = AccountHelp.getInstance().termsURL();
                    OperationHelp.getInstance().showWebView(PrivacyDescriptionActivity.this, privacyURL, new CustomTitle(userServiceProtocol), 1);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.BLUE); // 设置文字颜色
                    ds.setUnderlineText(false); // 去除下划线
                }
            };
            // Opens privacyKidsURL, with the children phrase as the web page title.
            ClickableSpan childrenPrivacyClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    AccountHelp.getInstance().logAction("1001105", null);
                    String privacyURL = AccountHelp.getInstance().privacyKidsURL();
                    OperationHelp.getInstance().showWebView(PrivacyDescriptionActivity.this, privacyURL, new CustomTitle(childrenPrivacy), 1);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.BLUE); // 设置文字颜色
                    ds.setUnderlineText(false); // 去除下划线
                }
            };
            // Same behaviour as systemPrivacyClickableSpan; it is placed on the last occurrence of
            // the privacy phrase.
            ClickableSpan systemPrivacyClickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    AccountHelp.getInstance().logAction("1001105", null);
                    String privacyURL = AccountHelp.getInstance().privacyURL();
                    OperationHelp.getInstance().showWebView(PrivacyDescriptionActivity.this, privacyURL, new CustomTitle(systemPrivacy), 1);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.BLUE); // 设置文字颜色
                    ds.setUnderlineText(false); // 去除下划线
                }
            };
            // Same behaviour as childrenPrivacyClickableSpan; it is placed on the last occurrence
            // of the children phrase.
            ClickableSpan childrenPrivacyClickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    AccountHelp.getInstance().logAction("1001105", null);
                    String privacyURL = AccountHelp.getInstance().privacyKidsURL();
                    OperationHelp.getInstance().showWebView(PrivacyDescriptionActivity.this, privacyURL, new CustomTitle(childrenPrivacy), 1);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.BLUE); // 设置文字颜色
                    ds.setUnderlineText(false); // 去除下划线
                }
            };
            // Example: if systemPrivacy is 4 characters long and first appears at index 10, the
            // span covers 10 to 14 with the end excluded; INCLUSIVE_EXCLUSIVE means text inserted
            // at 10 would join the span and text inserted at 14 would not.
            spannableString.setSpan(systemPrivacyClickableSpan, content.indexOf(systemPrivacy), content.indexOf(systemPrivacy) + systemPrivacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(serviceProtocolClickSpan, content.indexOf(userServiceProtocol), content.indexOf(userServiceProtocol) + userServiceProtocol.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(childrenPrivacyClickableSpan, content.indexOf(childrenPrivacy), content.indexOf(childrenPrivacy) + childrenPrivacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // lastIndexOf finds the final occurrence; when a phrase appears only once it equals
            // indexOf, and this second span lands on exactly the same range as the first.
            spannableString.setSpan(systemPrivacyClickableSpan1, content.lastIndexOf(systemPrivacy), content.lastIndexOf(systemPrivacy) + systemPrivacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(childrenPrivacyClickableSpan1, content.lastIndexOf(childrenPrivacy), content.lastIndexOf(childrenPrivacy) + childrenPrivacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 设置字体样式为粗体
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD); // Typeface.BOLD 表示粗体
            // clearNotify is made bold at its first occurrence only and has no click handler; the
            // same rule about missing phrases applies.
            spannableString.setSpan(boldSpan, content.indexOf(clearNotify), content.indexOf(clearNotify) + clearNotify.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 设置移动方法（使文本可点击）
            mContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // Without the LinkMovementMethod set just above, taps on the text would not reach the
            // ClickableSpan onClick methods.
            mContentTextView.setText(spannableString);

        } else {
            // The oversea layout links only the policy phrase, at its first and last occurrence,
            // and both links open privacyURL.
            if (mIsOversea) {
                String content = getString(R.string.privacy_content_oversea);
                String policyString = getString(R.string.privacy_policy_oversea);

                SpannableString spannableString = new SpannableString(content);

                tvTitle.setText(R.string.privacy_title_oversea);
                tvAgree.setText(R.string.btn_agree_oversea);
                tvDisagree.setText(R.string.btn_cancel_oversea);

                // 设置ClickableSpan
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        AccountHelp.getInstance().logAction("1001105", null);
                        String privacyURL = AccountHelp.getInstance().privacyURL();
                        OperationHelp.getInstance().showWebView(PrivacyDescriptionActivity.this, privacyURL, new CustomTitle(policyString), 1);

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.BLUE); // 设置文字颜色
                        ds.setUnderlineText(false); // 去除下划线
                    }
                };
                // A second instance so the last occurrence of the policy phrase gets its own range
                // rather than moving the first span.
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        AccountHelp.getInstance().logAction("1001105", null);
                        String privacyURL = AccountHelp.getInstance().privacyURL();
                        OperationHelp.getInstance().showWebView(PrivacyDescriptionActivity.this, privacyURL, new CustomTitle(policyString), 1);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.BLUE); // 设置文字颜色
                        ds.setUnderlineText(false); // 去除下划线
                    }
                };
                spannableString.setSpan(clickableSpan, content.indexOf(policyString), content.indexOf(policyString) + policyString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // If policyString appears only once, this range is identical to the one set by the
                // line above.
                spannableString.setSpan(clickableSpan1, content.lastIndexOf(policyString), content.lastIndexOf(policyString) + policyString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // 设置移动方法（使文本可点击）
                mContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
                mContentTextView.setText(spannableString);

            } else {

                // The default layout links the privacy, service and children phrases at their
                // first occurrence only, and links the privacy phrase again in the separate
                // to-check text.
                String content = getString(R.string.privacy_content);
                tvTitle.setText(R.string.privacy_title);
                tvAgree.setText(R.string.btn_agree);
                tvDisagree.setText(R.string.btn_cancel);
                String toCheck = getString(R.string.privacy_to_check);
                String policyString = getString(R.string.hongen_privacy_policy);
                String userServiceProtocolString = getString(R.string.user_service_protocol);
                String userChildProtocol = getString(R.string.children_instruction);
                SpannableString spannableString = new SpannableString(content);

                // A separate spannable for the to-check line; it is styled and shown in its own
                // TextView below.
                SpannableString toCheckSpannableString = new SpannableString(toCheck);

                // 设置ClickableSpan
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        AccountHelp.getInstance().logAction("1001105", null);
                        String privacyURL = AccountHelp.getInstance().privacyURL();
                        OperationHelp.getInstance().showWebView(PrivacyDescriptionActivity.this, privacyURL, new CustomTitle(policyString), 1);

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.BLUE); // 设置文字颜色
                        ds.setUnderlineText(false); // 去除下划线
                    }
                };
                // Opens termsURL, with the service phrase as the web page title.
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        AccountHelp.getInstance().logAction("1001105", null);
                        String privacyURL = AccountHelp.getInstance().termsURL();
                        OperationHelp.getInstance().showWebView(PrivacyDescriptionActivity.this, privacyURL, new CustomTitle(userServiceProtocolString), 1);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.BLUE); // 设置文字颜色
                        ds.setUnderlineText(false); // 去除下划线
                    }
                };
                // Opens privacyKidsURL, with the children phrase as the web page title.
                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        AccountHelp.getInstance().logAction("1001105", null);
                        String privacyURL = AccountHelp.getInstance().privacyKidsURL();
                        OperationHelp.getInstance().showWebView(PrivacyDescriptionActivity.this, privacyURL, new CustomTitle(userChildProtocol), 1);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.BLUE); // 设置文字颜色
                        ds.setUnderlineText(false); // 去除下划线
                    }
                };
                spannableString.setSpan(clickableSpan, content.indexOf(policyString), content.indexOf(policyString) + policyString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The same span object is also attached to a second SpannableString; span ranges
                // belong to each string, so this does not move it out of content. toCheck must
                // also contain policyString.
                toCheckSpannableString.setSpan(clickableSpan, toCheck.indexOf(policyString), toCheck.indexOf(policyString) + policyString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(clickableSpan1, content.indexOf(userServiceProtocolString), content.indexOf(userServiceProtocolString) + userServiceProtocolString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(clickableSpan2, content.indexOf(userChildProtocol), content.indexOf(userChildProtocol) + userChildProtocol.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // 设置移动方法（使文本可点击）
                mContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
                mContentTextView.setText(spannableString);
                // The movement method belongs to each TextView, so the to-check view needs its own
                // for its policy link to respond to taps.
                mToCheckTextView.setMovementMethod(LinkMovementMethod.getInstance());
                mToCheckTextView.setText(toCheckSpannableString);
            }
        }

    }
}
