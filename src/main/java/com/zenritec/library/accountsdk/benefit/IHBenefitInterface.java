/*
 * Contract for the benefit component: checking the current user's benefits through a callback, and
 * opening the benefit centre page.
 */
package com.zenritec.library.accountsdk.benefit;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenritec.library.accountsdk.onekeylogin.ZenriTecBenefitCallback;

public interface IHBenefitInterface {

    void checkUserBenefit(ZenriTecBenefitCallback callback);

    /**
     * 显示福利中心
     */
    void showBenefitCenter(@NonNull Context context, @NonNull String jumpDesc);

}
