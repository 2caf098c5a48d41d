package com.zenritec.library.accountsdk.onekeylogin;

import com.zenritec.library.accountsdk.onekeylogin.bean.BenefitBean;

import java.util.Map;

/**
 * Answer of checkUserBenefit: the user's benefits by app id, or null when there are none.
 */
public interface ZenriTecBenefitCallback {
    void getBenefit(Map<Integer, BenefitBean> benefits);
}
