/*
 * Result type for the benefit center list request; it adds no members to BaseResult.
 */
package com.zenritec.library.accountsdk.onekeylogin.task;

import com.zenritec.library.accountsdk.bean.BaseResult;

public class GetBenefitCenterTaskBean extends BaseResult {

}
