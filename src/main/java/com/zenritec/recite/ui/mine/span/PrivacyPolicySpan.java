package com.zenritec.recite.ui.mine.span;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenritec.recite.ui.privacy.PrivacyAnnouncementActivity;

/**
 * The policy title inside a sentence: a tap opens the personal-information protection policy.
 */
public class PrivacyPolicySpan extends ClickableSpan {

    public final Context context;

    public PrivacyPolicySpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        PrivacyAnnouncementActivity.openProtectionAgreement(context);
    }
}
