/*
 * A BaseResult subtype with no members of its own.
 */
package com.zenritec.library.accountsdk.bean;

public class SendSMSMobileTaskBean extends BaseResult {
}
